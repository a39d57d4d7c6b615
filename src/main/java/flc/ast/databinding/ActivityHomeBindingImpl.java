/*
 * Builds the start screen binding from an inflated root view. The static table names the view ids
 * to collect, mapBindings walks the view tree and fills an array by slot, and the private
 * constructor hands each slot to the parent's final fields. The layout has no variables and no
 * observed fields, so the only state is mDirtyFlags. invalidateAll sets it and requests a rebind,
 * and executeBindings clears it without touching any view.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binds activity_home.xml. There are no variables, so only the dirty flag is kept.
 */
public class ActivityHomeBindingImpl extends ActivityHomeBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to a slot in the bindings array, in layout order. Slot 0 is the root view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(video.jiujiu.palyer.R.id.tvHomeVideoFilter, 1);
        sViewsWithIds.put(video.jiujiu.palyer.R.id.tvHomeVideoSticker, 2);
        sViewsWithIds.put(video.jiujiu.palyer.R.id.tvHomeVideoTailor, 3);
        sViewsWithIds.put(video.jiujiu.palyer.R.id.tvHomeVideoInverted, 4);
        sViewsWithIds.put(video.jiujiu.palyer.R.id.tvHomeVideoSpeed, 5);
        sViewsWithIds.put(video.jiujiu.palyer.R.id.tvHomeVideoText, 6);
        sViewsWithIds.put(video.jiujiu.palyer.R.id.flHomeContent, 7);
        sViewsWithIds.put(video.jiujiu.palyer.R.id.tvHomeTool, 8);
        sViewsWithIds.put(video.jiujiu.palyer.R.id.tvHomeFolder, 9);
    }
    /**
     * -1 sets every bit, so the binding counts as pending even before the constructor runs
     * invalidateAll. invalidateAll then narrows it to the single flag 0x1.
     */
    public long mDirtyFlags = -1L;

    public ActivityHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the highest slot (9) plus root slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private ActivityHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the constructor of ActivityHomeBinding; the indices follow sViewsWithIds.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view so the data binding library can find it again from
        // that view.
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so hasPendingBindings returns true until
        // the first executeBindings.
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

    /**
     * Accepts any variable id and value and stores nothing, since the layout declares no
     * variables; every call returns true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldCount is 0, so no field is observed and no change can trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clears the flag under the same lock that invalidateAll and hasPendingBindings use, so
        // all three see each other's writes to this 64-bit value.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
