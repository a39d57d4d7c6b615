/*
 * Holds final references to the nine views of the video-tailor screen, led by a
 * ScrollClipVideoTrackView. A subclass constructor sets them once from the inflated layout.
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

import com.banshengyanyu.bottomtrackviewlib.clip.ScrollClipVideoTrackView;

public abstract class ActivityVideoTailorBinding extends ViewDataBinding {

    /**
     * Set once from the view mapped as bottomTrackView and never reassigned.
     */
    @NonNull
    public final ScrollClipVideoTrackView trackView;
    @NonNull
    public final RelativeLayout containerLayout;
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final ImageView confirmImage;
    @NonNull
    public final ImageView playImage;
    @NonNull
    public final SeekBar progressSeekBar;
    @NonNull
    public final TextView endTimeText;
    @NonNull
    public final TextView startTimeText;
    @NonNull
    public final VideoView videoView;

    /**
     * The track view comes first here, unlike the container-first order of the sibling bindings.
     * So the subclass passes bindings[9] ahead of the container at bindings[3].
     */
    public ActivityVideoTailorBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ScrollClipVideoTrackView trackView
        , RelativeLayout containerLayout
        , ImageView backImage
        , ImageView confirmImage
        , ImageView playImage
        , SeekBar progressSeekBar
        , TextView endTimeText
        , TextView startTimeText
        , VideoView videoView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.trackView = trackView;
        this.containerLayout = containerLayout;
        this.backImage = backImage;
        this.confirmImage = confirmImage;
        this.playImage = playImage;
        this.progressSeekBar = progressSeekBar;
        this.endTimeText = endTimeText;
        this.startTimeText = startTimeText;
        this.videoView = videoView;
    }
}
