/*
 * Concrete binding for the private-items screen. That screen has separate video, picture and audio
 * tabs and lists, an add button, the ivNoData image and a bottom bar with select-all, delete and
 * download labels. viewIdMap assigns fifteen ids to slots 1 to 15, mapBindings fills a
 * sixteen-slot array, and the private constructor casts and reorders the slots for the superclass.
 * No variables are bound, so the dirty-flag methods only report whether a rebind is still pending.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import video.jiujiu.palyer.R;

public class ActivityMyPrivateBindingImpl extends ActivityMyPrivateBinding {
    @Nullable
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    // Maps view ids to their index in the bound views array
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.ivMyPrivateBack, 1);
        viewIdMap.put(R.id.ivMyPrivateSelect, 2);
        viewIdMap.put(video.jiujiu.palyer.R.id.container, 3);
        viewIdMap.put(R.id.ivMyPrivateVideo, 4);
        viewIdMap.put(R.id.ivMyPrivatePic, 5);
        viewIdMap.put(R.id.ivMyPrivateAudio, 6);
        viewIdMap.put(R.id.rvMyPrivateVideo, 7);
        viewIdMap.put(R.id.rvMyPrivatePic, 8);
        viewIdMap.put(R.id.rvMyPrivateAudio, 9);
        viewIdMap.put(R.id.ivNoData, 10);
        viewIdMap.put(R.id.ivMyPrivateAdd, 11);
        viewIdMap.put(R.id.flMyPrivateBottom, 12);
        viewIdMap.put(R.id.tvMyPrivateSelectAll, 13);
        viewIdMap.put(R.id.tvMyPrivateDelete, 14);
        viewIdMap.put(R.id.tvMyPrivateDownload, 15);
    }

    public ActivityMyPrivateBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        // Sixteen slots: the root at 0 plus the fifteen ids above; no included layouts.
        this(component, view, ViewDataBinding.mapBindings(component, view, 16, null, viewIdMap));
    }

    private ActivityMyPrivateBindingImpl(DataBindingComponent component, View view, Object[] views) {
        // Arguments follow the superclass order, not slot order: the ImageViews go in as slots 11,
        // 6, 1, 5, 2, 4 and 10, and the three RecyclerViews as 9, 8 and 7 (audio, picture, video).
        super(component, view, 0, (RelativeLayout) views[3], (FrameLayout) views[12], (ImageView) views[11], (ImageView) views[6], (ImageView) views[1], (ImageView) views[5], (ImageView) views[2], (ImageView) views[4], (ImageView) views[10], (RecyclerView) views[9], (RecyclerView) views[8], (RecyclerView) views[7], (TextView) views[14], (TextView) views[15], (TextView) views[13]);
        // Fully dirty at first; invalidateAll below narrows the flags to 1 and requests a rebind.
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
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // Queues executeBindings, which here only sets dirtyFlags back to 0.
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports success for every variable id without keeping the value.
        return true;
    }
}
