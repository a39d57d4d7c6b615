/*
 * Connects the video-filter layout to ActivityVideoFilterBinding. Nine view ids get fixed slots in
 * a static table, mapBindings fills a ten-element array from the root view, and the private
 * constructor casts each slot to its view type and hands the views on in field order. A single
 * dirty flag, guarded by the instance's own lock, records whether a binding pass is pending. With
 * no variables or observable fields, executeBindings has nothing to write and just clears the
 * flag.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ActivityVideoFilterBindingImpl extends ActivityVideoFilterBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers are array indexes: sbVideoFilter at 6 becomes bindings[6], which is passed
        // on as the SeekBar.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(video.jiujiu.palyer.R.id.ivVideoFilterBack, 1);
        sViewsWithIds.put(video.jiujiu.palyer.R.id.ivVideoFilterConfirm, 2);
        sViewsWithIds.put(video.jiujiu.palyer.R.id.container, 3);
        sViewsWithIds.put(video.jiujiu.palyer.R.id.videoView, 4);
        sViewsWithIds.put(video.jiujiu.palyer.R.id.tvVideoFilterStartTime, 5);
        sViewsWithIds.put(video.jiujiu.palyer.R.id.sbVideoFilter, 6);
        sViewsWithIds.put(video.jiujiu.palyer.R.id.tvVideoFilterEndTime, 7);
        sViewsWithIds.put(video.jiujiu.palyer.R.id.ivVideoFilterPlay, 8);
        sViewsWithIds.put(video.jiujiu.palyer.R.id.rvVideoFilter, 9);
    }
    public long mDirtyFlags = -1L;

    public ActivityVideoFilterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root at 0 plus the nine ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private ActivityVideoFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.SeekBar) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.VideoView) bindings[4]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Attaches this binding to the root so it can be looked up from the view. invalidateAll
        // then sets the flag and schedules the first pass.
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
        synchronized(this) {
            // Any non-zero value, including the starting -1L, means a pass is still pending.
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
