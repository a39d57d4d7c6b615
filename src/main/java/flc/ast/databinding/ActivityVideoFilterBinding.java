/*
 * Holds typed references to the nine views of the video-filter screen. A subclass fills them once
 * through the constructor after looking them up in the inflated layout. The fields are final, so
 * they never change after construction.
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

public abstract class ActivityVideoFilterBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout containerLayout;
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final ImageView confirmImage;
    @NonNull
    public final ImageView playImage;
    @NonNull
    public final RecyclerView filterRecyclerView;
    @NonNull
    public final SeekBar progressSeekBar;
    @NonNull
    public final TextView endTimeText;
    @NonNull
    public final TextView startTimeText;
    @NonNull
    public final VideoView videoView;

    /**
     * Argument order must match the subclass's super call, which passes the views by position
     * after the component, root and observable-field count. Swapping two views of the same type,
     * such as the two TextViews, would compile but bind the wrong view.
     */
    public ActivityVideoFilterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout containerLayout
        , ImageView backImage
        , ImageView confirmImage
        , ImageView playImage
        , RecyclerView filterRecyclerView
        , SeekBar progressSeekBar
        , TextView endTimeText
        , TextView startTimeText
        , VideoView videoView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerLayout = containerLayout;
        this.backImage = backImage;
        this.confirmImage = confirmImage;
        this.playImage = playImage;
        this.filterRecyclerView = filterRecyclerView;
        this.progressSeekBar = progressSeekBar;
        this.endTimeText = endTimeText;
        this.startTimeText = startTimeText;
        this.videoView = videoView;
    }
}
