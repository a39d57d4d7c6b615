/*
 * Stand-in for the video-editing library's VideoHandle.OnEditorListener (not served by any registry).
 * EpEditor calls it on the Android main thread.
 */
package VideoHandle;

public interface OnEditorListener {
    void onSuccess();

    void onFailure();

    /** percent runs from 0 to 100 */
    void onProgress(float percent);
}
