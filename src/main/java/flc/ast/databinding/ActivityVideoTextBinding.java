/*
 * Holds typed references to the views of a screen layout that combines a video view with text
 * entry: an edit field, a TextStickerView, a RecyclerView, a seek bar with total and current time
 * labels, four images and a container. A concrete subclass finds these views in the inflated
 * layout and passes them to the constructor, which stores each in a public final field so screen
 * code can use them without looking them up again.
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

import com.stark.imgedit.view.TextStickerView;

import stark.common.basic.view.StkEditText;

/**
 * Holds the views of the video text screen.
 */
public abstract class ActivityVideoTextBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final StkEditText etVideoText;
    @NonNull
    public final ImageView ivVideoTextBack;
    @NonNull
    public final ImageView ivVideoTextConfirm;
    @NonNull
    public final ImageView ivVideoTextPlay;
    @NonNull
    public final ImageView ivVideoTextRight;
    @NonNull
    public final RecyclerView rvVideoTextColor;
    @NonNull
    public final SeekBar sbVideoText;
    @NonNull
    public final TextView tvVideoTextTotalTime;
    @NonNull
    public final TextView tvVideoTextCurrentTime;
    @NonNull
    public final TextStickerView tvVideoTextSticker;
    @NonNull
    public final VideoView vvVideoText;

    /**
     * The twelve views are matched by position only. Four parameters are ImageView and two are
     * TextView, and tvVideoTextTotalTime comes before tvVideoTextCurrentTime, so an argument
     * swapped with another of its type compiles but binds the wrong view.
     */
    public ActivityVideoTextBinding(Object bindingComponent, View view, int localFieldCount, RelativeLayout container, StkEditText etVideoText, ImageView ivVideoTextBack, ImageView ivVideoTextConfirm, ImageView ivVideoTextPlay, ImageView ivVideoTextRight, RecyclerView rvVideoTextColor, SeekBar sbVideoText, TextView tvVideoTextTotalTime, TextView tvVideoTextCurrentTime, TextStickerView tvVideoTextSticker, VideoView vvVideoText) {
        super(bindingComponent, view, localFieldCount);
        this.container = container;
        this.etVideoText = etVideoText;
        this.ivVideoTextBack = ivVideoTextBack;
        this.ivVideoTextConfirm = ivVideoTextConfirm;
        this.ivVideoTextPlay = ivVideoTextPlay;
        this.ivVideoTextRight = ivVideoTextRight;
        this.rvVideoTextColor = rvVideoTextColor;
        this.sbVideoText = sbVideoText;
        this.tvVideoTextTotalTime = tvVideoTextTotalTime;
        this.tvVideoTextCurrentTime = tvVideoTextCurrentTime;
        this.tvVideoTextSticker = tvVideoTextSticker;
        this.vvVideoText = vvVideoText;
    }
}
