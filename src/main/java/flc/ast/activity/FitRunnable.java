package flc.ast.activity;

import android.graphics.Matrix;

/**
 * Runs once the picture of the crop screen is shown: lays the crop panel over the picture as the
 * image view shows it.
 */
public class FitRunnable implements Runnable {

    private final PicTailorActivity activity;

    public FitRunnable(PicTailorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // A copy, so whatever the crop panel later does to its matrix leaves the image view's
        // matrix as it is.
        Matrix outerMatrix = new Matrix(activity.mDataBinding.ivPicTailorImg.getImageViewMatrix());
        activity.mDataBinding.cropPanel.setImageMatrix(outerMatrix);
        activity.mDataBinding.cropPanel.zoomTo(1.0f, activity.mDataBinding.cropPanel.getCenterPoint());
    }
}
