/*
 * Abstract binding that keeps a RelativeLayout container and two ImageViews from one layout in
 * final fields. The subclass assigns them once through the constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the picture viewer.
 */
public abstract class ActivitySeePhotoBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final ImageView ivSeePhotoBack;
    @NonNull
    public final ImageView ivSeePhotoImg;

    /**
     * The two ImageViews go to ivSeePhotoBack and then ivSeePhotoImg purely by argument position.
     */
    public ActivitySeePhotoBinding(Object bindingComponent, View view, int localFieldCount, RelativeLayout container, ImageView ivSeePhotoBack, ImageView ivSeePhotoImg) {
        super(bindingComponent, view, localFieldCount);
        this.container = container;
        this.ivSeePhotoBack = ivSeePhotoBack;
        this.ivSeePhotoImg = ivSeePhotoImg;
    }
}
