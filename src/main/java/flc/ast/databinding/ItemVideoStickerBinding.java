/*
 * Abstract ViewDataBinding base for a video-sticker item; its constructor accepts one image view
 * and forwards the component, root and field count.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemVideoStickerBinding extends ViewDataBinding {

    public ItemVideoStickerBinding(Object bindingComponent, View root, int localFieldCount, ImageView ivPicStickerShowImage) {
        super(bindingComponent, root, localFieldCount);

    }
}
