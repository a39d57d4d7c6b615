/*
 * Abstract ViewDataBinding base for a video-filter item; its constructor accepts a selector image,
 * a CircleImageView preview and a name text and passes the component, root and field count to the
 * superclass.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.CircleImageView;

public abstract class ItemVideoFilterBinding extends ViewDataBinding {

    public ItemVideoFilterBinding(Object bindingComponent, View root, int localFieldCount, ImageView ivPicFilterSelector, CircleImageView ivPicFilterShowImage, TextView tvPicFilterName) {
        super(bindingComponent, root, localFieldCount);

    }
}
