/*
 * Stand-in for the vendor video-editor facade's EpEditorListenerAdapter (not served by any
 * registry): turns EpEditor's callbacks into an EditorListener's.
 */
package com.stark.ve.core.epeditor;

import com.stark.ve.core.EditorListener;

import VideoHandle.OnEditorListener;

public class EpEditorListenerAdapter implements OnEditorListener {
    private final EditorListener listener;
    private final String outPath;

    public EpEditorListenerAdapter(EditorListener listener, String outPath) {
        this.listener = listener;
        this.outPath = outPath;
    }

    @Override
    public void onSuccess() {
        if (listener != null) listener.onSuccess(outPath);
    }

    @Override
    public void onFailure() {
        if (listener != null) listener.onFail("video edit failed: " + outPath);
    }

    @Override
    public void onProgress(float percent) {
        if (listener != null) listener.onProgress((int) percent);
    }
}
