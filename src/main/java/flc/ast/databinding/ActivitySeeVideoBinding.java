/*
 * Abstract binding whose only view is a StandardGSYVideoPlayer. The constructor gives
 * ViewDataBinding the component, root and field count, then stores the player in a final field.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * Holds the player of the video viewer.
 */
public abstract class ActivitySeeVideoBinding extends ViewDataBinding {
    @NonNull
    public final StandardGSYVideoPlayer videoPlayer;

    public ActivitySeeVideoBinding(Object bindingComponent, View view, int localFieldCount, StandardGSYVideoPlayer videoPlayer) {
        super(bindingComponent, view, localFieldCount);
        this.videoPlayer = videoPlayer;
    }
}
