/*
 * Abstract binding that keeps seven views of one layout in final fields: a RelativeLayout
 * container, a FrameLayout, four ImageViews and a RecyclerView. The generated subclass finds them
 * and passes them to the constructor. The constructor forwards the component, root and field count
 * to ViewDataBinding before storing each view.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views of the video picker.
 */
public abstract class ActivitySelectVideoBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final FrameLayout flSelectVideoPreview;
    @NonNull
    public final ImageView ivSelectVideoBack;
    @NonNull
    public final ImageView ivSelectVideoConfirm;
    @NonNull
    public final ImageView ivSelectVideoDelete;
    @NonNull
    public final ImageView ivSelectVideoImg;
    @NonNull
    public final RecyclerView rvSelectVideoList;

    /**
     * Four parameters are ImageViews, and their order (back, confirm, delete, img) alone decides
     * which field each view lands in.
     */
    public ActivitySelectVideoBinding(Object bindingComponent, View view, int localFieldCount, RelativeLayout container, FrameLayout flSelectVideoPreview, ImageView ivSelectVideoBack, ImageView ivSelectVideoConfirm, ImageView ivSelectVideoDelete, ImageView ivSelectVideoImg, RecyclerView rvSelectVideoList) {
        super(bindingComponent, view, localFieldCount);
        this.container = container;
        this.flSelectVideoPreview = flSelectVideoPreview;
        this.ivSelectVideoBack = ivSelectVideoBack;
        this.ivSelectVideoConfirm = ivSelectVideoConfirm;
        this.ivSelectVideoDelete = ivSelectVideoDelete;
        this.ivSelectVideoImg = ivSelectVideoImg;
        this.rvSelectVideoList = rvSelectVideoList;
    }
}
