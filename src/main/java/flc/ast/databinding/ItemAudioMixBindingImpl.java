/*
 * Binds an audio-mix item layout whose root is a LinearLayout holding a name, a time, a play and a
 * delete view. The static table maps the view ids to slots 1 to 4. The constructor collects the
 * views by slot, passes them to the superclass, tags the root and calls invalidateAll. The flag
 * then stays at 1 until executeBindings resets it to 0, which is all that method does.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import video.jiujiu.palyer.R;

public class ItemAudioMixBindingImpl extends ItemAudioMixBinding {

    @Nullable
    public static final SparseIntArray audioMixViewIndexMap;

    static {
        audioMixViewIndexMap = new SparseIntArray();
        // There is no container entry here; the four child views fill slots 1 to 4 in the order
        // name, time, play, delete.
        audioMixViewIndexMap.put(R.id.tvAudioMixName, 1);
        audioMixViewIndexMap.put(R.id.tvAudioMixTime, 2);
        audioMixViewIndexMap.put(R.id.ivAudioMixPlay, 3);
        audioMixViewIndexMap.put(R.id.ivAudioMixDelete, 4);
    }

    public long audioMixDirtyFlags = -1;

    public ItemAudioMixBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root in slot 0 plus four views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, audioMixViewIndexMap));
    }

    private ItemAudioMixBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass wants delete, play, name, time, so the slots passed are 4, 3, 1, 2.
        super(bindingComponent, root, 0, (ImageView) bindings[4], (ImageView) bindings[3],
                (TextView) bindings[1], (TextView) bindings[2]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.audioMixDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while the flag is nonzero, that is from construction or invalidateAll until the
            // next executeBindings.
            return audioMixDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.audioMixDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int fieldId, @Nullable Object localField, int fieldType) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Returns true for any id and value and keeps nothing.
        return true;
    }
}
