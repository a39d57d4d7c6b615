/*
 * Stores the saved video grid screen's views as final fields set once in the constructor.
 * ActivityMyVideoBindingImpl collects the views from the layout and passes them in.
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
 * Holds the views of the saved video grid screen, named after their layout ids.
 */
public abstract class ActivityMyVideoBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final FrameLayout flMyVideoBottom;
    @NonNull
    public final ImageView ivMyVideoBack;
    @NonNull
    public final ImageView ivMyVideoSelect;
    /**
     * Unlike its neighbours, this field has no MyVideo prefix. It sorts after ivMyVideoSelect, so
     * it is the fifth view argument.
     */
    @NonNull
    public final ImageView ivNoData;
    @NonNull
    public final RecyclerView rvMyVideo;
    @NonNull
    public final TextView tvMyVideoDelete;
    @NonNull
    public final TextView tvMyVideoDownload;
    @NonNull
    public final TextView tvMyVideoEncrypt;
    @NonNull
    public final TextView tvMyVideoSelectAll;

    /**
     * Parameters follow alphabetical field order, not layout order. The four TextViews share a
     * type, so the caller must match them by name, or the delete, download, encrypt and select all
     * fields would point at the wrong views.
     */
    public ActivityMyVideoBinding(Object bindingComponent, View view, int localFieldCount, RelativeLayout container, FrameLayout flMyVideoBottom, ImageView ivMyVideoBack, ImageView ivMyVideoSelect, ImageView ivNoData, RecyclerView rvMyVideo, TextView tvMyVideoDelete, TextView tvMyVideoDownload, TextView tvMyVideoEncrypt, TextView tvMyVideoSelectAll) {
        super(bindingComponent, view, localFieldCount);
        this.container = container;
        this.flMyVideoBottom = flMyVideoBottom;
        this.ivMyVideoBack = ivMyVideoBack;
        this.ivMyVideoSelect = ivMyVideoSelect;
        this.ivNoData = ivNoData;
        this.rvMyVideo = rvMyVideo;
        this.tvMyVideoDelete = tvMyVideoDelete;
        this.tvMyVideoDownload = tvMyVideoDownload;
        this.tvMyVideoEncrypt = tvMyVideoEncrypt;
        this.tvMyVideoSelectAll = tvMyVideoSelectAll;
    }
}
