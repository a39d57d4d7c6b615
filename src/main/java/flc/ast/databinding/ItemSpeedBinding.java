/*
 * Abstract ViewDataBinding base for a speed item; its constructor accepts a selector image and a
 * name text and passes the component, root and field count on.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemSpeedBinding extends ViewDataBinding {

    public ItemSpeedBinding(Object bindingComponent, View root, int localFieldCount, ImageView ivSpeedSelector, TextView tvSpeedName) {
        super(bindingComponent, root, localFieldCount);

    }
}
