/*
 * Connects the password-input dialog layout to DialogInputPasswordBinding. Four view ids get slots
 * 1 to 4, mapBindings gathers them with the root into a five-element array, and the private
 * constructor casts and forwards them. A dirty flag under this object's lock marks a pending pass,
 * which only resets the flag.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class DialogInputPasswordBindingImpl extends DialogInputPasswordBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot order follows this table, not the constructor. The forget text at slot 2 is passed
        // last, after cancel at 3 and confirm at 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(video.jiujiu.palyer.R.id.etInputPassword, 1);
        sViewsWithIds.put(video.jiujiu.palyer.R.id.tvInputPasswordForget, 2);
        sViewsWithIds.put(video.jiujiu.palyer.R.id.ivInputPasswordCancel, 3);
        sViewsWithIds.put(video.jiujiu.palyer.R.id.ivInputPasswordConfirm, 4);
    }
    public long mDirtyFlags = -1L;

    public DialogInputPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root plus four ids. The root in slot 0 is cast to StkFrameLayout before its
        // tag is cleared.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private DialogInputPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (stark.common.basic.view.StkEditText) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        ((stark.common.basic.view.container.StkFrameLayout) bindings[0]).setTag(null);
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
