/*
 * Binds a text item whose LinearLayout root holds a StkLinearLayout background and a
 * CircleRelativeLayout selector. A static table places the two ids in slots 1 and 2. The
 * constructor fills a three-slot array, passes both views to the superclass, clears the root tag,
 * tags the root with the binding and invalidates. A lock-guarded flag marks a pending rebind.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.CircleRelativeLayout;
import stark.common.basic.view.container.StkLinearLayout;

import video.jiujiu.palyer.R;

public class ItemTextBindingImpl extends ItemTextBinding {

    @Nullable
    public static final SparseIntArray textViewIndexMap;

    static {
        textViewIndexMap = new SparseIntArray();
        // Slots follow the superclass order: background 1, selector 2.
        textViewIndexMap.put(R.id.rlTextBg, 1);
        textViewIndexMap.put(R.id.rlTextSelector, 2);
    }

    public long textDirtyFlags = -1;

    public ItemTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, textViewIndexMap));
    }

    private ItemTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type in the layout, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0, (StkLinearLayout) bindings[1], (CircleRelativeLayout) bindings[2]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.textDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads the flag under the same lock that invalidateAll and executeBindings use.
            return textDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.textDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int fieldId, @Nullable Object localField, int fieldType) {
        // Always false; no observable fields were registered, as the field count passed up is 0.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        return true;
    }
}
