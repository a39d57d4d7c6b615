/*
 * Stores the vault screen's fifteen views as final fields set once in the constructor. The screen
 * has three parallel sets of views named for audio, pictures and video: one ImageView and one
 * RecyclerView for each. It also has a shared FrameLayout and three TextViews.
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
 * Holds the views of the vault screen, named after their layout ids.
 */
public abstract class ActivityMyPrivateBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final FrameLayout flMyPrivateBottom;
    @NonNull
    public final ImageView ivMyPrivateAdd;
    @NonNull
    public final ImageView ivMyPrivateAudio;
    @NonNull
    public final ImageView ivMyPrivateBack;
    @NonNull
    public final ImageView ivMyPrivatePic;
    @NonNull
    public final ImageView ivMyPrivateSelect;
    @NonNull
    public final ImageView ivMyPrivateVideo;
    /**
     * ivNoData is the only field without the MyPrivate prefix. It sorts after ivMyPrivateVideo, so
     * it is the ninth view argument of the constructor.
     */
    @NonNull
    public final ImageView ivNoData;
    /**
     * The three RecyclerViews share one type and take constructor slots in the order audio, pic,
     * video. Mixing them up would compile but would show one kind of media in another kind's list.
     */
    @NonNull
    public final RecyclerView rvMyPrivateAudio;
    @NonNull
    public final RecyclerView rvMyPrivatePic;
    @NonNull
    public final RecyclerView rvMyPrivateVideo;
    @NonNull
    public final TextView tvMyPrivateDelete;
    @NonNull
    public final TextView tvMyPrivateDownload;
    @NonNull
    public final TextView tvMyPrivateSelectAll;

    /**
     * Parameters follow alphabetical field order, not layout order. With six ImageViews, three
     * RecyclerViews and three TextViews of like types, each argument must be matched by name.
     */
    public ActivityMyPrivateBinding(Object bindingComponent, View view, int localFieldCount, RelativeLayout container, FrameLayout flMyPrivateBottom, ImageView ivMyPrivateAdd, ImageView ivMyPrivateAudio, ImageView ivMyPrivateBack, ImageView ivMyPrivatePic, ImageView ivMyPrivateSelect, ImageView ivMyPrivateVideo, ImageView ivNoData, RecyclerView rvMyPrivateAudio, RecyclerView rvMyPrivatePic, RecyclerView rvMyPrivateVideo, TextView tvMyPrivateDelete, TextView tvMyPrivateDownload, TextView tvMyPrivateSelectAll) {
        super(bindingComponent, view, localFieldCount);
        this.container = container;
        this.flMyPrivateBottom = flMyPrivateBottom;
        this.ivMyPrivateAdd = ivMyPrivateAdd;
        this.ivMyPrivateAudio = ivMyPrivateAudio;
        this.ivMyPrivateBack = ivMyPrivateBack;
        this.ivMyPrivatePic = ivMyPrivatePic;
        this.ivMyPrivateSelect = ivMyPrivateSelect;
        this.ivMyPrivateVideo = ivMyPrivateVideo;
        this.ivNoData = ivNoData;
        this.rvMyPrivateAudio = rvMyPrivateAudio;
        this.rvMyPrivatePic = rvMyPrivatePic;
        this.rvMyPrivateVideo = rvMyPrivateVideo;
        this.tvMyPrivateDelete = tvMyPrivateDelete;
        this.tvMyPrivateDownload = tvMyPrivateDownload;
        this.tvMyPrivateSelectAll = tvMyPrivateSelectAll;
    }
}
