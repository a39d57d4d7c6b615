/*
 * Connects the video-tailor layout to ActivityVideoTailorBinding. Nine view ids get slots 1 to 9,
 * and mapBindings fills a ten-element array from the root. The private constructor casts each slot
 * and passes it to super, starting with the track view. One dirty-flag word, guarded by this
 * object's lock, tracks whether a binding pass is pending. The pass itself only clears it, since
 * no variables or observable fields exist.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ActivityVideoTailorBindingImpl extends ActivityVideoTailorBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // bottomTrackView at slot 9 is cast to ScrollClipVideoTrackView and passed first to super,
        // matching trackView's position in the superclass constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(video.jiujiu.palyer.R.id.ivVideoTailorBack, 1);
        sViewsWithIds.put(video.jiujiu.palyer.R.id.ivVideoTailorConfirm, 2);
        sViewsWithIds.put(video.jiujiu.palyer.R.id.container, 3);
        sViewsWithIds.put(video.jiujiu.palyer.R.id.videoView, 4);
        sViewsWithIds.put(video.jiujiu.palyer.R.id.tvVideoTailorStartTime, 5);
        sViewsWithIds.put(video.jiujiu.palyer.R.id.sbVideoTailor, 6);
        sViewsWithIds.put(video.jiujiu.palyer.R.id.tvVideoTailorEndTime, 7);
        sViewsWithIds.put(video.jiujiu.palyer.R.id.ivVideoTailorPlay, 8);
        sViewsWithIds.put(video.jiujiu.palyer.R.id.bottomTrackView, 9);
    }
    /**
     * Guarded by this object's lock. 0 means nothing is pending; the value is -1L until
     * invalidateAll runs in the constructor.
     */
    public long mDirtyFlags = -1L;

    public ActivityVideoTailorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private ActivityVideoTailorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.banshengyanyu.bottomtrackviewlib.clip.ScrollClipVideoTrackView) bindings[9]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.SeekBar) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.VideoView) bindings[4]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the lock so that a flag set by invalidateAll on another thread is seen here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
