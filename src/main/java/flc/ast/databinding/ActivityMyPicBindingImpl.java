/*
 * Concrete binding for the my-pictures screen, laid out like the my-audio binding. It has back and
 * select buttons, the picture list, the ivNoData image and a bottom bar with select-all, delete,
 * encrypt and download labels. Ids get slots 1 to 10, mapBindings fills an eleven-slot array, and
 * the private constructor casts and reorders the slots for the superclass. No variables exist, so
 * dirtyFlags only signals whether a rebind is pending.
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

public class ActivityMyPicBindingImpl extends ActivityMyPicBinding {
    @Nullable
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    // Maps view ids to their index in the bound views array
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.ivMyPicBack, 1);
        viewIdMap.put(R.id.ivMyPicSelect, 2);
        viewIdMap.put(video.jiujiu.palyer.R.id.container, 3);
        viewIdMap.put(R.id.rvMyPic, 4);
        viewIdMap.put(R.id.ivNoData, 5);
        viewIdMap.put(R.id.flMyPicBottom, 6);
        viewIdMap.put(R.id.tvMyPicSelectAll, 7);
        viewIdMap.put(R.id.tvMyPicDelete, 8);
        viewIdMap.put(R.id.tvMyPicEncrypt, 9);
        viewIdMap.put(R.id.tvMyPicDownload, 10);
    }

    public ActivityMyPicBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        // Eleven slots: root at index 0 plus the ten registered ids; null means no included
        // layouts.
        this(component, view, ViewDataBinding.mapBindings(component, view, 11, null, viewIdMap));
    }

    private ActivityMyPicBindingImpl(DataBindingComponent component, View view, Object[] views) {
        // Order follows the superclass: container (3), bottom FrameLayout (6), then ImageViews 1,
        // 2 and 5, the list (4), and TextViews 8, 10, 9 and 7.
        super(component, view, 0, (RelativeLayout) views[3], (FrameLayout) views[6], (ImageView) views[1], (ImageView) views[2], (ImageView) views[5], (RecyclerView) views[4], (TextView) views[8], (TextView) views[10], (TextView) views[9], (TextView) views[7]);
        // All bits are set so the binding is dirty until invalidateAll resets the flags to 1.
        this.dirtyFlags = -1L;
        ((LinearLayout) views[0]).setTag((Object) null);
        // Links the root view to this binding so the binding can be retrieved from the view.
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
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id is accepted and reported as set, but nothing is stored.
        return true;
    }
}
