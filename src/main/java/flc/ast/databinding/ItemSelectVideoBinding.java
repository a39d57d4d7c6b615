/*
 * Abstract ViewDataBinding base for a select-video item; its constructor accepts a RoundImageView,
 * an ImageView and a StkTextView and passes the component, root and field count to
 * ViewDataBinding.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.StkTextView;

public abstract class ItemSelectVideoBinding extends ViewDataBinding {

    public ItemSelectVideoBinding(Object bindingComponent, View root, int localFieldCount, RoundImageView ivSelectVideoImage, ImageView ivSelectVideoSelector, StkTextView tvSelectVideoTime) {
        super(bindingComponent, root, localFieldCount);

    }
}
