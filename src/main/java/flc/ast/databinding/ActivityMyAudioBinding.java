/*
 * Stores the saved audio list screen's views as final fields set once in the constructor, so
 * screen code reaches each view by name. Among them are a RecyclerView for the list, a
 * FrameLayout, three ImageViews and four TextViews.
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
 * Holds the views of the saved audio list screen.
 */
public abstract class ActivityMyAudioBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final FrameLayout flMyAudioBottom;
    @NonNull
    public final ImageView ivMyAudioBack;
    @NonNull
    public final ImageView ivMyAudioSelect;
    @NonNull
    public final ImageView ivMyAudioNoData;
    @NonNull
    public final RecyclerView rvMyAudioList;
    @NonNull
    public final TextView tvMyAudioDelete;
    @NonNull
    public final TextView tvMyAudioDownload;
    @NonNull
    public final TextView tvMyAudioEncrypt;
    @NonNull
    public final TextView tvMyAudioSelectAll;

    /**
     * Parameters follow alphabetical field order, not layout order. The four TextViews share one
     * type, so passing them in the wrong order would still compile but would bind the wrong text
     * action to each field.
     */
    public ActivityMyAudioBinding(Object bindingComponent, View view, int localFieldCount, RelativeLayout container, FrameLayout flMyAudioBottom, ImageView ivMyAudioBack, ImageView ivMyAudioSelect, ImageView ivMyAudioNoData, RecyclerView rvMyAudioList, TextView tvMyAudioDelete, TextView tvMyAudioDownload, TextView tvMyAudioEncrypt, TextView tvMyAudioSelectAll) {
        super(bindingComponent, view, localFieldCount);
        this.container = container;
        this.flMyAudioBottom = flMyAudioBottom;
        this.ivMyAudioBack = ivMyAudioBack;
        this.ivMyAudioSelect = ivMyAudioSelect;
        this.ivMyAudioNoData = ivMyAudioNoData;
        this.rvMyAudioList = rvMyAudioList;
        this.tvMyAudioDelete = tvMyAudioDelete;
        this.tvMyAudioDownload = tvMyAudioDownload;
        this.tvMyAudioEncrypt = tvMyAudioEncrypt;
        this.tvMyAudioSelectAll = tvMyAudioSelectAll;
    }
}
