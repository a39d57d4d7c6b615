/*
 * Abstract binding that stores four views of one layout in final fields: a RelativeLayout
 * container, two ImageViews and a RecyclerView. The generated subclass passes them all in once.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views of the picture picker.
 */
public abstract class ActivitySelectPicBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final ImageView ivSelectPicBack;
    @NonNull
    public final ImageView ivSelectPicConfirm;
    @NonNull
    public final RecyclerView rvSelectPicList;

    /**
     * ViewDataBinding receives the component, root and local field count first. The two ImageViews
     * are then told apart only by argument order.
     */
    public ActivitySelectPicBinding(Object bindingComponent, View view, int localFieldCount, RelativeLayout container, ImageView ivSelectPicBack, ImageView ivSelectPicConfirm, RecyclerView rvSelectPicList) {
        super(bindingComponent, view, localFieldCount);
        this.container = container;
        this.ivSelectPicBack = ivSelectPicBack;
        this.ivSelectPicConfirm = ivSelectPicConfirm;
        this.rvSelectPicList = rvSelectPicList;
    }
}
