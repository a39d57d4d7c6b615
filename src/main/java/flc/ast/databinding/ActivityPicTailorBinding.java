/*
 * Abstract binding that stores five views of one layout in final fields: a RelativeLayout
 * container, the CropImageView cropPanel, two ImageViews and an ImageViewTouch. The generated
 * subclass looks them up and passes them to the constructor. The constructor forwards the
 * component, root and field count to ViewDataBinding first.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.stark.imgedit.view.CropImageView;
import com.stark.imgedit.view.imagezoom.ImageViewTouch;

/**
 * Holds the views of the picture crop screen.
 */
public abstract class ActivityPicTailorBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final CropImageView cropPanel;
    @NonNull
    public final ImageView ivPicTailorBack;
    @NonNull
    public final ImageView ivPicTailorConfirm;
    @NonNull
    public final ImageViewTouch ivPicTailorImg;

    /**
     * Argument order decides which field gets which view, and the two ImageViews are told apart
     * only by position.
     */
    public ActivityPicTailorBinding(Object bindingComponent, View view, int localFieldCount, RelativeLayout container, CropImageView cropPanel, ImageView ivPicTailorBack, ImageView ivPicTailorConfirm, ImageViewTouch ivPicTailorImg) {
        super(bindingComponent, view, localFieldCount);
        this.container = container;
        this.cropPanel = cropPanel;
        this.ivPicTailorBack = ivPicTailorBack;
        this.ivPicTailorConfirm = ivPicTailorConfirm;
        this.ivPicTailorImg = ivPicTailorImg;
    }
}
