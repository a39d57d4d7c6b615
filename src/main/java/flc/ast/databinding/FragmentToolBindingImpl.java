/*
 * Ties a tool-screen layout to a container and six image views. The static table gives each view
 * id a slot. The public constructor gathers the views into an array by slot and hands them to the
 * superclass before tagging the root and requesting a first rebind. A single flag, read and
 * written under the instance lock, marks whether that rebind is still pending. executeBindings
 * only clears the flag and touches no view.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import video.jiujiu.palyer.R;

public class FragmentToolBindingImpl extends FragmentToolBinding {

    @Nullable
    public static final SparseIntArray toolViewIndexMap;

    static {
        // Slot 0 is left for the root view; the container takes slot 1 and the six images take
        // slots 2 to 7.
        toolViewIndexMap = new SparseIntArray();
        toolViewIndexMap.put(R.id.container, 1);
        toolViewIndexMap.put(video.jiujiu.palyer.R.id.ivToolAudioExtract, 2);
        toolViewIndexMap.put(video.jiujiu.palyer.R.id.ivToolAudioMix, 3);
        toolViewIndexMap.put(video.jiujiu.palyer.R.id.ivToolPicNineGrid, 4);
        toolViewIndexMap.put(video.jiujiu.palyer.R.id.ivToolPicTailor, 5);
        toolViewIndexMap.put(video.jiujiu.palyer.R.id.ivToolPicFrame, 6);
        toolViewIndexMap.put(video.jiujiu.palyer.R.id.ivToolPicText, 7);
    }

    public long toolDirtyFlags = -1;

    public FragmentToolBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: root, container and six image views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, toolViewIndexMap));
    }

    private FragmentToolBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order differs from slot order. For example, ivToolPicFrame sits in slot 6 but
        // is the fourth image argument, ahead of slots 4 and 5.
        super(bindingComponent, root, 0, (RelativeLayout) bindings[1], (ImageView) bindings[2],
                (ImageView) bindings[3], (ImageView) bindings[6], (ImageView) bindings[4],
                (ImageView) bindings[5], (ImageView) bindings[7]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Runs after setRootTag so the root is tagged before the flag goes to 1 and a rebind is
        // requested.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.toolDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return toolDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.toolDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int fieldId, @Nullable Object localField, int fieldType) {
        // Always false, since the superclass was given a field count of 0 and no field is
        // observed.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        return true;
    }
}
