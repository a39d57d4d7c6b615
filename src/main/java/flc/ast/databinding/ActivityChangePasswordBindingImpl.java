/*
 * Concrete binding for the change-password screen. viewIdMap gives each of eight view ids a slot,
 * mapBindings fills a nine-slot array from the inflated layout, and the private constructor casts
 * the slots and hands them to ActivityChangePasswordBinding. No variables or observable fields are
 * bound, so the remaining methods only maintain one pending-rebind flag.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import video.jiujiu.palyer.R;

public class ActivityChangePasswordBindingImpl extends ActivityChangePasswordBinding {
    @Nullable
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    // Maps view ids to their index in the bound views array
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.ivChangePasswordBack, 1);
        viewIdMap.put(R.id.tvChangePasswordTitle, 2);
        viewIdMap.put(video.jiujiu.palyer.R.id.container, 3);
        viewIdMap.put(R.id.tvChangePasswordProblem, 4);
        viewIdMap.put(R.id.etChangePasswordAnswer, 5);
        viewIdMap.put(R.id.etChangePassword, 6);
        viewIdMap.put(R.id.etChangePasswordAgain, 7);
        viewIdMap.put(R.id.ivChangePasswordConfirm, 8);
    }

    public ActivityChangePasswordBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        // Nine slots: index 0 for the root and 1 to 8 for the ids registered above.
        this(component, view, ViewDataBinding.mapBindings(component, view, 9, null, viewIdMap));
    }

    private ActivityChangePasswordBindingImpl(DataBindingComponent component, View view, Object[] views) {
        // Argument order differs from slot order; for example, the three EditTexts go in as slots
        // 6, 7 and 5, which are password, repeat and answer.
        super(component, view, 0, (RelativeLayout) views[3], (EditText) views[6], (EditText) views[7], (EditText) views[5], (ImageView) views[1], (ImageView) views[8], (TextView) views[4], (TextView) views[2]);
        // Set to all bits so the binding counts as dirty before invalidateAll narrows the flags to
        // 1.
        this.dirtyFlags = -1L;
        ((LinearLayout) views[0]).setTag((Object) null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction until executeBindings clears the flag.
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // Schedules executeBindings for a later pass instead of running it right away.
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
