/*
 * Concrete binding for the audio mix screen. viewIdMap assigns slots 1 to 5 to the screen's views,
 * mapBindings fills a six-slot array from the inflated tree, and the private constructor casts
 * each slot and passes it to ActivityAudioMixBinding. There are no variables, so the dirty-flag
 * methods only record whether a rebind is still pending.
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
import androidx.recyclerview.widget.RecyclerView;

import video.jiujiu.palyer.R;

public class ActivityAudioMixBindingImpl extends ActivityAudioMixBinding {
    @Nullable
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    // Maps view ids to their index in the bound views array
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.ivAudioMixBack, 1);
        viewIdMap.put(R.id.ivAudioMixConfirm, 2);
        viewIdMap.put(video.jiujiu.palyer.R.id.container, 3);
        viewIdMap.put(R.id.rvAudioMix, 4);
        viewIdMap.put(R.id.ivAudioMixAdd, 5);
    }

    public ActivityAudioMixBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        // Six slots: the root at 0 plus five mapped ids; null means no included layouts.
        this(component, view, ViewDataBinding.mapBindings(component, view, 6, null, viewIdMap));
    }

    private ActivityAudioMixBindingImpl(DataBindingComponent component, View view, Object[] views) {
        // Slots are reordered to match the superclass constructor: container (3), add (5), back
        // (1), confirm (2), list (4).
        super(component, view, 0, (RelativeLayout) views[3], (ImageView) views[5], (ImageView) views[1], (ImageView) views[2], (RecyclerView) views[4]);
        // Starts fully dirty; the invalidateAll call right after narrows the flags to 1 and
        // requests a rebind.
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
            // True from construction until executeBindings has run once.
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
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
