/*
 * Holds the single title TextView of the preserve dialog, set once through the constructor by a
 * subclass after inflation.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogPreserveBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;

    public DialogPreserveBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
    }
}
