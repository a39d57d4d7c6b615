/*
 * Binds a speed item whose FrameLayout root holds a selector image and a name text. Each view id
 * has a slot in the static table. The constructor builds a three-slot array, passes both views to
 * the superclass, tags the root and calls invalidateAll. The dirty flag, guarded by the instance
 * lock, is then set until executeBindings zeroes it.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import video.jiujiu.palyer.R;

public class ItemSpeedBindingImpl extends ItemSpeedBinding {

    @Nullable
    public static final SparseIntArray speedViewIndexMap;

    static {
        speedViewIndexMap = new SparseIntArray();
        // The selector takes slot 1 and the name slot 2, matching the superclass order.
        speedViewIndexMap.put(R.id.ivSpeedSelector, 1);
        speedViewIndexMap.put(R.id.tvSpeedName, 2);
    }

    public long speedDirtyFlags = -1;

    public ItemSpeedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root, selector and name.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, speedViewIndexMap));
    }

    private ItemSpeedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2]);
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Must follow setRootTag; it sets the flag to 1 and asks for a rebind, whose
        // executeBindings returns the flag to 0.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.speedDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return speedDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.speedDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int fieldId, @Nullable Object localField, int fieldType) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Returns true whatever id and value are passed, and keeps nothing.
        return true;
    }
}
