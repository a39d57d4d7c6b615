/*
 * Stores the audio extract screen's views as final fields, each set once in the constructor, so
 * screen code can reach every view by name without a findViewById lookup. The super call keeps the
 * root view and the binding component, and no field changes after construction.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the audio extract / mix result screen, named after their layout ids.
 */
public abstract class ActivityAudioExtractBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final ImageView ivAudioExtractBack;
    @NonNull
    public final ImageView ivAudioExtractConfirm;
    @NonNull
    public final ImageView ivAudioExtractPlay;
    @NonNull
    public final SeekBar sbAudioExtract;
    @NonNull
    public final TextView tvAudioExtractEndTime;
    @NonNull
    public final TextView tvAudioExtractName;
    @NonNull
    public final TextView tvAudioExtractSize;
    @NonNull
    public final TextView tvAudioExtractStartTime;
    @NonNull
    public final TextView tvAudioExtractTitle;

    /**
     * Views arrive in alphabetical order of their field names, not in layout order, so each
     * argument must be matched to its parameter by name. Swapping two views of one type, such as
     * any of the five TextViews, would still compile but would bind the wrong view to each field.
     */
    public ActivityAudioExtractBinding(Object bindingComponent, View view, int localFieldCount, RelativeLayout container, ImageView ivAudioExtractBack, ImageView ivAudioExtractConfirm, ImageView ivAudioExtractPlay, SeekBar sbAudioExtract, TextView tvAudioExtractEndTime, TextView tvAudioExtractName, TextView tvAudioExtractSize, TextView tvAudioExtractStartTime, TextView tvAudioExtractTitle) {
        super(bindingComponent, view, localFieldCount);
        this.container = container;
        this.ivAudioExtractBack = ivAudioExtractBack;
        this.ivAudioExtractConfirm = ivAudioExtractConfirm;
        this.ivAudioExtractPlay = ivAudioExtractPlay;
        this.sbAudioExtract = sbAudioExtract;
        this.tvAudioExtractEndTime = tvAudioExtractEndTime;
        this.tvAudioExtractName = tvAudioExtractName;
        this.tvAudioExtractSize = tvAudioExtractSize;
        this.tvAudioExtractStartTime = tvAudioExtractStartTime;
        this.tvAudioExtractTitle = tvAudioExtractTitle;
    }
}
