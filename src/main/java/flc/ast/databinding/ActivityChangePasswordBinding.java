/*
 * Abstract data binding base for the change-password screen. It exposes the container, three text
 * inputs, back and confirm buttons, and the question and title labels as final fields, each set
 * once in the constructor. The subclass resolves these views from the layout and passes them in
 * parameter order, which differs from the order the fields are declared in here.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityChangePasswordBinding extends ViewDataBinding {
    @NonNull
    public final EditText etChangePassword;
    @NonNull
    public final EditText etChangePasswordAgain;
    @NonNull
    public final EditText etChangePasswordAnswer;
    @NonNull
    public final RelativeLayout changePsdContainer;
    @NonNull
    public final ImageView ivChangePasswordBack;
    @NonNull
    public final ImageView ivChangePasswordConfirm;
    @NonNull
    public final TextView tvChangePasswordProblem;
    @NonNull
    public final TextView tvChangePasswordTitle;

    public ActivityChangePasswordBinding(Object bindingComponent, View view, int localFieldCount, RelativeLayout changePsdContainer, EditText etChangePassword, EditText etChangePasswordAgain, EditText etChangePasswordAnswer, ImageView ivChangePasswordBack, ImageView ivChangePasswordConfirm, TextView tvChangePasswordProblem, TextView tvChangePasswordTitle) {
        super(bindingComponent, view, localFieldCount);
        // The constructor takes changePsdContainer first although its field is declared fourth;
        // callers must match this parameter order, not the field order.
        this.changePsdContainer = changePsdContainer;
        this.etChangePassword = etChangePassword;
        this.etChangePasswordAgain = etChangePasswordAgain;
        this.etChangePasswordAnswer = etChangePasswordAnswer;
        this.ivChangePasswordBack = ivChangePasswordBack;
        this.ivChangePasswordConfirm = ivChangePasswordConfirm;
        this.tvChangePasswordProblem = tvChangePasswordProblem;
        this.tvChangePasswordTitle = tvChangePasswordTitle;
    }
}
