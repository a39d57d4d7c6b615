/*
 * Stand-in for the stark common library's ViewUtil (not served by any registry): maps a rectangle
 * on a video view to the video's pixel coordinates.
 */
package stark.common.basic.utils;

import android.graphics.RectF;
import android.view.View;

public class ViewUtil {

    /**
     * The video is shown fit-centre (aspect kept, letterboxed) inside videoView; rectOnView is in
     * the view's coordinates. Returns a new rect in video pixels (rectOnView is not changed).
     */
    public static RectF getRealRect(View videoView, int videoWidth, int videoHeight, RectF rectOnView) {
        RectF result = new RectF(rectOnView);
        int viewWidth = videoView.getWidth();
        int viewHeight = videoView.getHeight();
        if (viewWidth <= 0 || viewHeight <= 0 || videoWidth <= 0 || videoHeight <= 0) {
            return result;
        }
        float scale = Math.min((float) viewWidth / videoWidth, (float) viewHeight / videoHeight);
        float offsetX = (viewWidth - videoWidth * scale) / 2f;
        float offsetY = (viewHeight - videoHeight * scale) / 2f;
        result.left = (rectOnView.left - offsetX) / scale;
        result.top = (rectOnView.top - offsetY) / scale;
        result.right = (rectOnView.right - offsetX) / scale;
        result.bottom = (rectOnView.bottom - offsetY) / scale;
        return result;
    }
}
