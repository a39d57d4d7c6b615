/*
 * Connects the video-text layout to its binding superclass. Twelve view ids get slots 1 to 12, and
 * mapBindings fills a thirteen-element array from the root. The private constructor casts each
 * slot to its view type, including a StkEditText and a TextStickerView, and passes them to super
 * in the superclass's order. A lock-guarded dirty flag marks a pending pass; executeBindings only
 * clears it, because there are no variables or observable fields.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ActivityVideoTextBindingImpl extends ActivityVideoTextBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The superclass order differs from the slot order. The StkEditText at slot 10 is passed
        // second, right after the container at slot 3. The TextStickerView at slot 5 goes next to
        // last, before the VideoView at slot 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(video.jiujiu.palyer.R.id.ivVideoTextBack, 1);
        sViewsWithIds.put(video.jiujiu.palyer.R.id.ivVideoTextConfirm, 2);
        sViewsWithIds.put(video.jiujiu.palyer.R.id.container, 3);
        sViewsWithIds.put(video.jiujiu.palyer.R.id.videoView, 4);
        sViewsWithIds.put(video.jiujiu.palyer.R.id.txtStickerView, 5);
        sViewsWithIds.put(video.jiujiu.palyer.R.id.tvVideoTextStartTime, 6);
        sViewsWithIds.put(video.jiujiu.palyer.R.id.sbVideoText, 7);
        sViewsWithIds.put(video.jiujiu.palyer.R.id.tvVideoTextEndTime, 8);
        sViewsWithIds.put(video.jiujiu.palyer.R.id.ivVideoTextPlay, 9);
        sViewsWithIds.put(video.jiujiu.palyer.R.id.etVideoTextContent, 10);
        sViewsWithIds.put(video.jiujiu.palyer.R.id.ivVideoTextRight, 11);
        sViewsWithIds.put(video.jiujiu.palyer.R.id.rvVideoText, 12);
    }
    public long mDirtyFlags = -1L;

    public ActivityVideoTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root at 0 plus the twelve ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private ActivityVideoTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[3]
            , (stark.common.basic.view.StkEditText) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.SeekBar) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (com.stark.imgedit.view.TextStickerView) bindings[5]
            , (android.widget.VideoView) bindings[4]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Runs last so that every view field is set before the first pass is scheduled.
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

    /**
     * The pass has no bound expressions, so it only clears the flags; after that,
     * hasPendingBindings returns false.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
