/*
 * Holds final references to the four views of the password-entry dialog: a StkEditText for the
 * input, cancel and confirm images, and a forget-password text. A subclass constructor sets them
 * once.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.StkEditText;

public abstract class DialogInputPasswordBinding extends ViewDataBinding {

    @NonNull
    public final StkEditText passwordEditText;
    @NonNull
    public final ImageView cancelImage;
    @NonNull
    public final ImageView confirmImage;
    @NonNull
    public final TextView forgetText;

    /**
     * The two ImageViews share a type, so cancel and confirm must be passed in this order.
     */
    public DialogInputPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , StkEditText passwordEditText
        , ImageView cancelImage
        , ImageView confirmImage
        , TextView forgetText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.passwordEditText = passwordEditText;
        this.cancelImage = cancelImage;
        this.confirmImage = confirmImage;
        this.forgetText = forgetText;
    }
}
