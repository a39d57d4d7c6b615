/*
 * Ties a folder-screen layout to its views. A static table assigns each view id an array slot. The
 * public constructor collects the views by slot and passes them to the superclass. One flag
 * records whether a rebind is pending: invalidateAll sets it, executeBindings clears it and
 * hasPendingBindings reads it, each under the instance lock.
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

public class FragmentFolderBindingImpl extends FragmentFolderBinding {

    @Nullable
    public static final SparseIntArray viewIndexMap;

    static {
        // Numbering starts at 1 because slot 0 holds the root view, which the constructor casts to
        // LinearLayout and clears the tag of.
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.container, 1);
        viewIndexMap.put(video.jiujiu.palyer.R.id.ivFolderVideo, 2);
        viewIndexMap.put(video.jiujiu.palyer.R.id.ivFolderPicture, 3);
        viewIndexMap.put(video.jiujiu.palyer.R.id.ivFolderAudio, 4);
        viewIndexMap.put(video.jiujiu.palyer.R.id.ivFolderPrivate, 5);
    }

    /**
     * Starts at -1, so hasPendingBindings already reports true before invalidateAll sets the flag
     * to 1.
     */
    public long dirtyFlags = -1;

    public FragmentFolderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root in slot 0 plus the five mapped views in slots 1 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIndexMap));
    }

    private FragmentFolderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the image views in the order slot 4, 3, 5, 2, not slot order, so
        // any change to the table must keep these indices matched.
        super(bindingComponent, root, 0, (RelativeLayout) bindings[1], (ImageView) bindings[4],
                (ImageView) bindings[3], (ImageView) bindings[5], (ImageView) bindings[2]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int fieldId, @Nullable Object localField, int fieldType) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        return true;
    }
}
