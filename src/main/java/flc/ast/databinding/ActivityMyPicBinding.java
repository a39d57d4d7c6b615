/*
 * Stores the saved picture grid screen's views as final fields set once in the constructor, so
 * screen code reaches each view by name. The fields are a RecyclerView, a FrameLayout, three
 * ImageViews and four TextViews, all fixed after construction.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views of the saved picture grid screen.
 */
public abstract class ActivityMyPicBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final FrameLayout flMyPicBottom;
    @NonNull
    public final ImageView ivMyPicBack;
    @NonNull
    public final ImageView ivMyPicSelect;
    @NonNull
    public final ImageView ivMyPicNoData;
    @NonNull
    public final RecyclerView rvMyPicList;
    @NonNull
    public final TextView tvMyPicDelete;
    @NonNull
    public final TextView tvMyPicDownload;
    @NonNull
    public final TextView tvMyPicEncrypt;
    @NonNull
    public final TextView tvMyPicSelectAll;

    /**
     * Parameters follow alphabetical field order, not layout order. The three ImageViews and the
     * four TextViews each share a type, so a swap within either group would compile but would bind
     * the wrong view.
     */
    public ActivityMyPicBinding(Object bindingComponent, View view, int localFieldCount, RelativeLayout container, FrameLayout flMyPicBottom, ImageView ivMyPicBack, ImageView ivMyPicSelect, ImageView ivMyPicNoData, RecyclerView rvMyPicList, TextView tvMyPicDelete, TextView tvMyPicDownload, TextView tvMyPicEncrypt, TextView tvMyPicSelectAll) {
        super(bindingComponent, view, localFieldCount);
        this.container = container;
        this.flMyPicBottom = flMyPicBottom;
        this.ivMyPicBack = ivMyPicBack;
        this.ivMyPicSelect = ivMyPicSelect;
        this.ivMyPicNoData = ivMyPicNoData;
        this.rvMyPicList = rvMyPicList;
        this.tvMyPicDelete = tvMyPicDelete;
        this.tvMyPicDownload = tvMyPicDownload;
        this.tvMyPicEncrypt = tvMyPicEncrypt;
        this.tvMyPicSelectAll = tvMyPicSelectAll;
    }
}
