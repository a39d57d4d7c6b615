/*
 * Abstract view-holder binding that keeps final references to five views from one layout: a
 * RelativeLayout container, a CropImageView, two plain ImageViews and an ImageViewTouch. A
 * generated subclass finds the views and passes them in. This class hands the rest to
 * ViewDataBinding and then only stores them.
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
 * Holds the views of the nine grid screen.
 */
public abstract class ActivityPicNineGridBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final CropImageView cropImgView;
    @NonNull
    public final ImageView ivPicNineGridBack;
    @NonNull
    public final ImageView ivPicNineGridConfirm;
    @NonNull
    public final ImageViewTouch ivPicNineGridImage;

    /**
     * Each view goes to the field of the same name. The caller must pass the two ImageViews in the
     * order back, then confirm, because only their position tells them apart.
     */
    public ActivityPicNineGridBinding(Object bindingComponent, View view, int localFieldCount, RelativeLayout container, CropImageView cropImgView, ImageView ivPicNineGridBack, ImageView ivPicNineGridConfirm, ImageViewTouch ivPicNineGridImage) {
        super(bindingComponent, view, localFieldCount);
        this.container = container;
        this.cropImgView = cropImgView;
        this.ivPicNineGridBack = ivPicNineGridBack;
        this.ivPicNineGridConfirm = ivPicNineGridConfirm;
        this.ivPicNineGridImage = ivPicNineGridImage;
    }
}
