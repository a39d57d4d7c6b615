/*
 * Stand-in for the vendor video-editor facade's com.stark.ve.core.EditorListener (not served by any
 * registry). Called on the Android main thread.
 */
package com.stark.ve.core;

public interface EditorListener {
    /** percent runs from 0 to 100 */
    void onProgress(int percent);

    void onFail(String msg);

    void onSuccess(String outPath);
}
