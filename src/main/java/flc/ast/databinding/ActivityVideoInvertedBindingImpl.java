/*
 * Wires the inverted-video layout into its binding superclass. A static table gives nine view ids
 * fixed slots, and mapBindings collects the views from the root into a ten-element array. The
 * private constructor casts each slot and passes it to super by position. Binding state is one
 * dirty-flag word, read and written under this object's lock. There are no variables or observable
 * fields, so a binding pass only resets that word.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ActivityVideoInvertedBindingImpl extends ActivityVideoInvertedBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // ivVideoInvertedStatus at slot 9 returns as bindings[9] and is passed as the fourth
        // ImageView, right after the play button at slot 8. These numbers and the casts in the
        // constructor must change together.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(video.jiujiu.palyer.R.id.ivVideoInvertedBack, 1);
        sViewsWithIds.put(video.jiujiu.palyer.R.id.ivVideoInvertedConfirm, 2);
        sViewsWithIds.put(video.jiujiu.palyer.R.id.container, 3);
        sViewsWithIds.put(video.jiujiu.palyer.R.id.videoView, 4);
        sViewsWithIds.put(video.jiujiu.palyer.R.id.tvVideoInvertedStartTime, 5);
        sViewsWithIds.put(video.jiujiu.palyer.R.id.sbVideoInverted, 6);
        sViewsWithIds.put(video.jiujiu.palyer.R.id.tvVideoInvertedEndTime, 7);
        sViewsWithIds.put(video.jiujiu.palyer.R.id.ivVideoInvertedPlay, 8);
        sViewsWithIds.put(video.jiujiu.palyer.R.id.ivVideoInvertedStatus, 9);
    }
    public long mDirtyFlags = -1L;

    public ActivityVideoInvertedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    /**
     * The root in slot 0 must be a LinearLayout, or the cast throws ClassCastException before its
     * tag is cleared.
     */
    private ActivityVideoInvertedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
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
        // Sets exactly bit 0 so hasPendingBindings turns true. requestRebind then schedules
        // executeBindings instead of running it at once.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
