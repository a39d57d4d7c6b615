/*
 * Holds typed references to the views of one screen layout: a video view, a seek bar, two time
 * labels, four images and a container. A concrete subclass finds these views in the inflated
 * layout and passes them to the constructor, which stores each in a public final field so screen
 * code can reach them directly instead of searching the view tree.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the reverse video screen.
 */
public abstract class ActivityVideoInvertedBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final ImageView ivVideoInvertedBack;
    @NonNull
    public final ImageView ivVideoInvertedConfirm;
    @NonNull
    public final ImageView ivVideoInvertedPlay;
    @NonNull
    public final ImageView ivVideoInvertedStatus;
    @NonNull
    public final SeekBar seekBar;
    @NonNull
    public final TextView tvVideoInvertedDuration;
    @NonNull
    public final TextView tvVideoInvertedTime;
    @NonNull
    public final VideoView videoView;

    /**
     * Views are matched by position only; four parameters are ImageView and two are TextView, so
     * passing two of the same type in swapped order still compiles but wires each field to the
     * wrong view.
     */
    public ActivityVideoInvertedBinding(Object bindingComponent, View view, int localFieldCount, RelativeLayout container, ImageView ivVideoInvertedBack, ImageView ivVideoInvertedConfirm, ImageView ivVideoInvertedPlay, ImageView ivVideoInvertedStatus, SeekBar seekBar, TextView tvVideoInvertedDuration, TextView tvVideoInvertedTime, VideoView videoView) {
        super(bindingComponent, view, localFieldCount);
        this.container = container;
        this.ivVideoInvertedBack = ivVideoInvertedBack;
        this.ivVideoInvertedConfirm = ivVideoInvertedConfirm;
        this.ivVideoInvertedPlay = ivVideoInvertedPlay;
        this.ivVideoInvertedStatus = ivVideoInvertedStatus;
        this.seekBar = seekBar;
        this.tvVideoInvertedDuration = tvVideoInvertedDuration;
        this.tvVideoInvertedTime = tvVideoInvertedTime;
        this.videoView = videoView;
    }
}
