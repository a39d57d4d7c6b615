/*
 * Abstract ViewDataBinding base for a my-audio item; its constructor accepts two image views and
 * two text views and passes the component, root and field count to ViewDataBinding.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemMyAudioBinding extends ViewDataBinding {

    public ItemMyAudioBinding(Object bindingComponent, View root, int localFieldCount, ImageView ivMyAudioPlay, ImageView ivMyAudioSelector, TextView tvMyAudioName, TextView tvMyAudioTime) {
        super(bindingComponent, root, localFieldCount);

    }
}
