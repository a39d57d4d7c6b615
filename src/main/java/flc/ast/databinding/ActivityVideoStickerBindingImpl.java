/*
 * Connects the video-sticker layout to ActivityVideoStickerBinding. Ten view ids are mapped to
 * slots 1 to 10, and mapBindings gathers them with the root into an eleven-element array. The
 * private constructor casts each slot, including a StickerView, and passes the views to super in
 * field order. A lock-guarded dirty flag is set by invalidateAll and cleared by executeBindings,
 * which has no variables to write.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ActivityVideoStickerBindingImpl extends ActivityVideoStickerBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // stickerView gets slot 5 and comes back as bindings[5], cast to StickerView. A view of
        // another type under that id would fail the cast during construction.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(video.jiujiu.palyer.R.id.ivVideoStickerBack, 1);
        sViewsWithIds.put(video.jiujiu.palyer.R.id.ivVideoStickerConfirm, 2);
        sViewsWithIds.put(video.jiujiu.palyer.R.id.container, 3);
        sViewsWithIds.put(video.jiujiu.palyer.R.id.videoView, 4);
        sViewsWithIds.put(video.jiujiu.palyer.R.id.stickerView, 5);
        sViewsWithIds.put(video.jiujiu.palyer.R.id.tvVideoStickerStartTime, 6);
        sViewsWithIds.put(video.jiujiu.palyer.R.id.sbVideoSticker, 7);
        sViewsWithIds.put(video.jiujiu.palyer.R.id.tvVideoStickerEndTime, 8);
        sViewsWithIds.put(video.jiujiu.palyer.R.id.ivVideoStickerPlay, 9);
        sViewsWithIds.put(video.jiujiu.palyer.R.id.rvVideoSticker, 10);
    }
    public long mDirtyFlags = -1L;

    public ActivityVideoStickerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 = the root slot plus the ten mapped ids. A slot number above 10 without growing this
        // size would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private ActivityVideoStickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.SeekBar) bindings[7]
            , (com.stark.imgedit.view.StickerView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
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

    /**
     * Returns false for every field, so no field change ever triggers a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clears every dirty bit; nothing else is bound because this class holds no variables.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
