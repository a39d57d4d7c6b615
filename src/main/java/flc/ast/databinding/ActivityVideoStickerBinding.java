/*
 * Holds final references to the ten views of the video-sticker screen, including a StickerView
 * from the image-editing library. A subclass constructor hands them all in once the layout is
 * inflated.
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

import com.stark.imgedit.view.StickerView;

public abstract class ActivityVideoStickerBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout containerLayout;
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final ImageView confirmImage;
    @NonNull
    public final ImageView playImage;
    @NonNull
    public final RecyclerView stickerRecyclerView;
    @NonNull
    public final SeekBar progressSeekBar;
    @NonNull
    public final StickerView stickerView;
    @NonNull
    public final TextView endTimeText;
    @NonNull
    public final TextView startTimeText;
    @NonNull
    public final VideoView videoView;

    /**
     * Views are assigned in parameter order after super records the component, root and local
     * field count; the subclass passes 0 for that count. The order of the three ImageViews and the
     * two TextViews must stay in step with the fields, because same-typed views would swap
     * silently.
     */
    public ActivityVideoStickerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout containerLayout
        , ImageView backImage
        , ImageView confirmImage
        , ImageView playImage
        , RecyclerView stickerRecyclerView
        , SeekBar progressSeekBar
        , StickerView stickerView
        , TextView endTimeText
        , TextView startTimeText
        , VideoView videoView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerLayout = containerLayout;
        this.backImage = backImage;
        this.confirmImage = confirmImage;
        this.playImage = playImage;
        this.stickerRecyclerView = stickerRecyclerView;
        this.progressSeekBar = progressSeekBar;
        this.stickerView = stickerView;
        this.endTimeText = endTimeText;
        this.startTimeText = startTimeText;
        this.videoView = videoView;
    }
}
