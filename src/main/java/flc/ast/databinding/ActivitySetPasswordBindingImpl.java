/*
 * Binds the set-password screen's layout to typed view fields. A static table gives seven view ids
 * fixed slots in a bindings array, and the constructor casts those slots into its superclass's
 * fields. A dirty-flag word records whether a binding pass is pending. No variables or observable
 * fields take part, so executeBindings only clears the flag that invalidateAll sets.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ActivitySetPasswordBindingImpl extends ActivitySetPasswordBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each id maps to its index in the array that mapBindings fills. Slot 0 is the root, so
        // ids start at 1; R.id.container at 2 comes back as bindings[2] and is passed on as the
        // RelativeLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(video.jiujiu.palyer.R.id.ivSetPasswordBack, 1);
        sViewsWithIds.put(video.jiujiu.palyer.R.id.container, 2);
        sViewsWithIds.put(video.jiujiu.palyer.R.id.etSetPassword, 3);
        sViewsWithIds.put(video.jiujiu.palyer.R.id.etSetPasswordAgain, 4);
        sViewsWithIds.put(video.jiujiu.palyer.R.id.tvSetPasswordProblem, 5);
        sViewsWithIds.put(video.jiujiu.palyer.R.id.etSetPasswordAnswer, 6);
        sViewsWithIds.put(video.jiujiu.palyer.R.id.ivSetPasswordConfirm, 7);
    }
    /**
     * -1L has all 64 bits set, so the binding reports pending work from creation until the first
     * executeBindings.
     */
    public long mDirtyFlags = -1L;

    public ActivitySetPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the array size: root slot 0 plus the seven mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private ActivitySetPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Attaches this binding to the root view so it can be found from the view later.
        // invalidateAll then sets the flag and schedules the first pass.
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
