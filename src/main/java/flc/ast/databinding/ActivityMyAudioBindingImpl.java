/*
 * Concrete binding for the my-audio screen. That screen has back and select buttons, the audio
 * list, the ivNoData image and a bottom bar of select-all, delete, encrypt and download labels.
 * viewIdMap assigns slots 1 to 10, mapBindings fills an eleven-slot array, and the private
 * constructor casts each slot and passes it to the superclass. There are no variables, so the
 * dirty-flag methods only track whether a rebind is pending.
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

public class ActivityMyAudioBindingImpl extends ActivityMyAudioBinding {
    @Nullable
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    // Maps view ids to their index in the bound views array
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.ivMyAudioBack, 1);
        viewIdMap.put(R.id.ivMyAudioSelect, 2);
        viewIdMap.put(video.jiujiu.palyer.R.id.container, 3);
        viewIdMap.put(R.id.rvMyAudio, 4);
        viewIdMap.put(R.id.ivNoData, 5);
        viewIdMap.put(R.id.flMyAudioBottom, 6);
        viewIdMap.put(R.id.tvMyAudioSelectAll, 7);
        viewIdMap.put(R.id.tvMyAudioDelete, 8);
        viewIdMap.put(R.id.tvMyAudioEncrypt, 9);
        viewIdMap.put(R.id.tvMyAudioDownload, 10);
    }

    public ActivityMyAudioBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        // Eleven slots: the root at 0 and ten ids at 1 to 10; no included layouts.
        this(component, view, ViewDataBinding.mapBindings(component, view, 11, null, viewIdMap));
    }

    private ActivityMyAudioBindingImpl(DataBindingComponent component, View view, Object[] views) {
        // The four TextViews are passed as slots 8, 10, 9 and 7 (delete, download, encrypt,
        // select-all), following the superclass parameter order rather than slot order.
        super(component, view, 0, (RelativeLayout) views[3], (FrameLayout) views[6], (ImageView) views[1], (ImageView) views[2], (ImageView) views[5], (RecyclerView) views[4], (TextView) views[8], (TextView) views[10], (TextView) views[9], (TextView) views[7]);
        // Marks everything dirty before invalidateAll below sets the flags to 1 and requests a
        // rebind.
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
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields, a change is never reported as needing a rebind.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
