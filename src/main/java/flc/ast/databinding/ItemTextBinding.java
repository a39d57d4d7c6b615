/*
 * Abstract ViewDataBinding base for a text item; its constructor accepts a StkLinearLayout
 * background and a CircleRelativeLayout selector and forwards the component, root and field count.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.CircleRelativeLayout;
import stark.common.basic.view.container.StkLinearLayout;

public abstract class ItemTextBinding extends ViewDataBinding {

    public ItemTextBinding(Object bindingComponent, View root, int localFieldCount, StkLinearLayout rlTextBg, CircleRelativeLayout rlTextSelector) {
        super(bindingComponent, root, localFieldCount);

    }
}
