/*
 * Holds typed references to the views of a screen layout with a video view, a seek bar, start and
 * end time labels, three images, a RecyclerView and a container. A concrete subclass finds the
 * views in the inflated layout and hands them to the constructor, which keeps each in a public
 * final field for screen code to use.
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
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the speed screen's views.
 */
public abstract class ActivityVideoSpeedBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout containerLayout;
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final ImageView confirmImage;
    @NonNull
    public final ImageView playImage;
    @NonNull
    public final RecyclerView speedRecyclerView;
    @NonNull
    public final SeekBar progressSeekBar;
    @NonNull
    public final TextView endTimeText;
    @NonNull
    public final TextView startTimeText;
    @NonNull
    public final VideoView videoView;

    /**
     * endTimeText comes before startTimeText in this parameter list; arguments are matched by
     * position, so swapping the two compiles but shows each time in the other label.
     */
    public ActivityVideoSpeedBinding(Object bindingComponent, View view, int localFieldCount, RelativeLayout containerLayout, ImageView backImage, ImageView confirmImage, ImageView playImage, RecyclerView speedRecyclerView, SeekBar progressSeekBar, TextView endTimeText, TextView startTimeText, VideoView videoView) {
        super(bindingComponent, view, localFieldCount);
        this.containerLayout = containerLayout;
        this.backImage = backImage;
        this.confirmImage = confirmImage;
        this.playImage = playImage;
        this.speedRecyclerView = speedRecyclerView;
        this.progressSeekBar = progressSeekBar;
        this.endTimeText = endTimeText;
        this.startTimeText = startTimeText;
        this.videoView = videoView;
    }
}
