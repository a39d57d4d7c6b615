/*
 * Binds a my-audio item layout whose root is a StkLinearLayout containing name and time texts and
 * play and selector images. A static table assigns slots 1 to 4. The constructor gathers the views
 * into a five-slot array, forwards them to the superclass, tags the root and marks everything
 * dirty. One lock-guarded flag then tracks the pending rebind until executeBindings clears it.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkLinearLayout;

import video.jiujiu.palyer.R;

public class ItemMyAudioBindingImpl extends ItemMyAudioBinding {

    @Nullable
    public static final SparseIntArray myAudioViewIndexMap;

    static {
        myAudioViewIndexMap = new SparseIntArray();
        // Slot order is name, time, play, selector; slot 0 is the root.
        myAudioViewIndexMap.put(R.id.tvMyAudioName, 1);
        myAudioViewIndexMap.put(R.id.tvMyAudioTime, 2);
        myAudioViewIndexMap.put(R.id.ivMyAudioPlay, 3);
        myAudioViewIndexMap.put(R.id.ivMyAudioSelector, 4);
    }

    public long myAudioDirtyFlags = -1;

    public ItemMyAudioBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, myAudioViewIndexMap));
    }

    private ItemMyAudioBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Images come first in the superclass arguments: play from slot 3, selector from slot 4,
        // then the texts from slots 1 and 2.
        super(bindingComponent, root, 0, (ImageView) bindings[3], (ImageView) bindings[4],
                (TextView) bindings[1], (TextView) bindings[2]);
        ((StkLinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.myAudioDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return myAudioDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets 1, not the initial -1; both are nonzero, so either leaves a rebind pending.
            this.myAudioDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int fieldId, @Nullable Object localField, int fieldType) {
        // False for every change, as a field count of 0 means nothing is observed.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        return true;
    }
}
