/*
 * Binds a video-filter item whose LinearLayout root holds a circular preview, a selector image and
 * a name text. The static table assigns those ids slots 1 to 3. The constructor gathers a
 * four-slot array, passes the views to the superclass in its own order, tags the root and marks
 * the binding dirty. executeBindings only resets that lock-guarded flag to 0.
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

import stark.common.basic.view.CircleImageView;

import video.jiujiu.palyer.R;

public class ItemVideoFilterBindingImpl extends ItemVideoFilterBinding {

    @Nullable
    public static final SparseIntArray videoFilterViewIndexMap;

    static {
        videoFilterViewIndexMap = new SparseIntArray();
        // Preview in slot 1, selector in slot 2 and name in slot 3; slot 0 is the root.
        videoFilterViewIndexMap.put(R.id.ivPicFilterShowImage, 1);
        videoFilterViewIndexMap.put(R.id.ivPicFilterSelector, 2);
        videoFilterViewIndexMap.put(R.id.tvPicFilterName, 3);
    }

    public long videoFilterDirtyFlags = -1;

    public ItemVideoFilterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus the three mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, videoFilterViewIndexMap));
    }

    private ItemVideoFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass lists the selector before the preview, so slot 2 is passed ahead of slot
        // 1, then slot 3.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (CircleImageView) bindings[1],
                (TextView) bindings[3]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.videoFilterDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero means pending; the flag starts at -1 and invalidateAll writes 1.
            return videoFilterDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.videoFilterDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int fieldId, @Nullable Object localField, int fieldType) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Reports any variable as set and stores nothing.
        return true;
    }
}
