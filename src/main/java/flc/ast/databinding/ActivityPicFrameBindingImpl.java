/*
 * Builds the picture frame binding from an inflated root view. The static table gives each view id
 * a slot, mapBindings fills the array, and the private constructor casts each slot into the
 * parent's fields. The layout has no variables, so mDirtyFlags is the only state: invalidateAll
 * sets it and schedules a rebind, and executeBindings clears it without touching any view.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binds activity_pic_frame.xml. There are no variables, so only the dirty flag is kept.
 */
public class ActivityPicFrameBindingImpl extends ActivityPicFrameBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to a slot in the bindings array, in layout order. Slot 0 is the root view.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots follow the order of the views in the layout, starting at 1 because slot 0 holds
        // the root.
        sViewsWithIds.put(video.jiujiu.palyer.R.id.ivPicFrameBack, 1);
        sViewsWithIds.put(video.jiujiu.palyer.R.id.ivPicFrameConfirm, 2);
        sViewsWithIds.put(video.jiujiu.palyer.R.id.container, 3);
        sViewsWithIds.put(video.jiujiu.palyer.R.id.flPicFrame, 4);
        sViewsWithIds.put(video.jiujiu.palyer.R.id.ivFrameImage, 5);
        sViewsWithIds.put(video.jiujiu.palyer.R.id.ivFrameColor, 6);
        sViewsWithIds.put(video.jiujiu.palyer.R.id.ivFrameSize, 7);
        sViewsWithIds.put(video.jiujiu.palyer.R.id.rvPicFrameColor, 8);
        sViewsWithIds.put(video.jiujiu.palyer.R.id.sbPicFrameSize, 9);
    }
    /**
     * -1 marks every bit pending until invalidateAll in the constructor sets the single flag 0x1.
     */
    public long mDirtyFlags = -1L;

    public ActivityPicFrameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the highest slot (9) plus root slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    /**
     * Example: ivFrameColor holds slot 6 in layout order but is the third view argument, because
     * the parent's parameters sort it after container and flPicFrame. It therefore receives
     * bindings[6] in that position, and ivFrameImage receives bindings[5] right after it.
     */
    private ActivityPicFrameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the constructor of ActivityPicFrameBinding; the indices follow sViewsWithIds.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.SeekBar) bindings[9]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Records this binding on the root view so the data binding library can find it from that
        // view.
        setRootTag(root);
        // Sets the dirty flag and schedules a rebind, so hasPendingBindings reports true until the
        // first executeBindings.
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
        // No variables exist in this layout, so every id is accepted and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With localFieldCount 0, nothing is observed and this never requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clears the flag under the same lock as invalidateAll and hasPendingBindings, so each
        // sees the others' writes.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
