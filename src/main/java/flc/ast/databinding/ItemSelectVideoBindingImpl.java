/*
 * Binds a select-video item whose FrameLayout root holds a rounded image, a selector image and a
 * StkTextView time. The static table gives these three ids slots 1 to 3. The constructor fills a
 * four-slot array, hands the views to the superclass in the same order and then tags the root and
 * invalidates. A long flag guarded by the instance lock marks whether executeBindings still has to
 * run.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.StkTextView;

import video.jiujiu.palyer.R;

public class ItemSelectVideoBindingImpl extends ItemSelectVideoBinding {

    @Nullable
    public static final SparseIntArray selectVideoViewIndexMap;

    static {
        selectVideoViewIndexMap = new SparseIntArray();
        // Slots 1, 2 and 3 here line up with the superclass parameter order, unlike in most
        // sibling bindings.
        selectVideoViewIndexMap.put(R.id.ivSelectVideoImage, 1);
        selectVideoViewIndexMap.put(R.id.ivSelectVideoSelector, 2);
        selectVideoViewIndexMap.put(R.id.tvSelectVideoTime, 3);
    }

    public long selectVideoDirtyFlags = -1;

    public ItemSelectVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: slot 0 for the FrameLayout root and three mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, selectVideoViewIndexMap));
    }

    private ItemSelectVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RoundImageView) bindings[1], (ImageView) bindings[2],
                (StkTextView) bindings[3]);
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.selectVideoDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return selectVideoDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Written under the lock so a concurrent executeBindings cannot interleave with the
            // write.
            this.selectVideoDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int fieldId, @Nullable Object localField, int fieldType) {
        // Returns false, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        return true;
    }
}
