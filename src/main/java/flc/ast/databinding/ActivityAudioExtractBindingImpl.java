/*
 * Concrete data binding for the audio extract screen. It finds the screen's views once and exposes
 * them through superclass fields; it has no bound variables or expressions. A static table gives
 * each view id a slot, mapBindings fills an 11-slot array from the inflated tree, and the private
 * constructor hands those slots to the superclass. The dirty-flag methods only track whether a
 * rebind is pending, and running the rebind just clears the flag.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import video.jiujiu.palyer.R;

public class ActivityAudioExtractBindingImpl extends ActivityAudioExtractBinding {
    @Nullable
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    // Maps view ids to their index in the bound views array
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.ivAudioExtractBack, 1);
        viewIdMap.put(R.id.tvAudioExtractTitle, 2);
        viewIdMap.put(R.id.ivAudioExtractConfirm, 3);
        // Slot 4 is the container, which the private constructor passes to the superclass as its
        // first view.
        viewIdMap.put(video.jiujiu.palyer.R.id.container, 4);
        viewIdMap.put(R.id.tvAudioExtractName, 5);
        viewIdMap.put(R.id.tvAudioExtractSize, 6);
        viewIdMap.put(R.id.tvAudioExtractStartTime, 7);
        viewIdMap.put(R.id.sbAudioExtract, 8);
        viewIdMap.put(R.id.tvAudioExtractEndTime, 9);
        viewIdMap.put(R.id.ivAudioExtractPlay, 10);
    }

    public ActivityAudioExtractBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        // 11 slots: index 0 for the root plus the ten ids in viewIdMap; the null argument means no
        // included layouts are mapped.
        this(component, view, ViewDataBinding.mapBindings(component, view, 11, null, viewIdMap));
    }

    private ActivityAudioExtractBindingImpl(DataBindingComponent component, View view, Object[] views) {
        // Arguments follow the superclass parameter order, not slot order: views[4], the
        // container, comes first, then the ImageViews from slots 1, 3 and 10, then the SeekBar
        // from 8.
        super(component, view, 0, (RelativeLayout) views[4], (ImageView) views[1], (ImageView) views[3], (ImageView) views[10], (SeekBar) views[8], (TextView) views[9], (TextView) views[5], (TextView) views[6], (TextView) views[7], (TextView) views[2]);
        // All bits set here; invalidateAll below then resets the flags to 1 and schedules a
        // rebind.
        this.dirtyFlags = -1L;
        ((LinearLayout) views[0]).setTag((Object) null);
        // Associates this binding with the root view so it can be found from that view later.
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            // There are no variables or expressions, so executing bindings only marks the binding
            // clean.
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a change never triggers a rebind.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports any variable id as set without storing anything.
        return true;
    }
}
