/*
 * Binds a video-sticker item whose StkFrameLayout root holds a single image. A one-entry static
 * table gives the image slot 1. The constructor builds a two-slot array, hands the image to the
 * superclass, tags the root and invalidates. The lock-guarded flag stays set until executeBindings
 * clears it.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkFrameLayout;

import video.jiujiu.palyer.R;

public class ItemVideoStickerBindingImpl extends ItemVideoStickerBinding {

    @Nullable
    public static final SparseIntArray videoStickerViewIndexMap;

    static {
        videoStickerViewIndexMap = new SparseIntArray();
        // Slot 1 is the only mapped view; slot 0 is the root.
        videoStickerViewIndexMap.put(R.id.ivPicStickerShowImage, 1);
    }

    public long videoStickerDirtyFlags = -1;

    public ItemVideoStickerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root and the image.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, videoStickerViewIndexMap));
    }

    private ItemVideoStickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1]);
        ((StkFrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.videoStickerDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return videoStickerDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Set under the lock before requestRebind, so a rebind that runs executeBindings finds
            // the flag already set.
            this.videoStickerDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int fieldId, @Nullable Object localField, int fieldType) {
        // False for every field, since none are observed.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        return true;
    }
}
