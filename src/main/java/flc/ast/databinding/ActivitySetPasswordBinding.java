/*
 * Abstract binding that stores seven views of one layout in final fields: a RelativeLayout
 * container, three EditTexts, two ImageViews and a TextView. A subclass supplies every view
 * through the constructor. The constructor forwards the component, root and local field count to
 * ViewDataBinding before assigning the fields.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the set password screen: password, repeat and answer fields, back and
 * confirm buttons and the security question.
 */
public abstract class ActivitySetPasswordBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final EditText etSetPassword;
    @NonNull
    public final EditText etSetPasswordAgain;
    @NonNull
    public final EditText etSetPasswordAnswer;
    @NonNull
    public final ImageView ivSetPasswordBack;
    @NonNull
    public final ImageView ivSetPasswordConfirm;
    @NonNull
    public final TextView tvSetPasswordProblem;

    /**
     * The three EditTexts are matched to etSetPassword, etSetPasswordAgain and etSetPasswordAnswer
     * by position alone. Reordering the call wires the wrong field without a compile error.
     */
    public ActivitySetPasswordBinding(Object bindingComponent, View view, int localFieldCount, RelativeLayout container, EditText etSetPassword, EditText etSetPasswordAgain, EditText etSetPasswordAnswer, ImageView ivSetPasswordBack, ImageView ivSetPasswordConfirm, TextView tvSetPasswordProblem) {
        super(bindingComponent, view, localFieldCount);
        this.container = container;
        this.etSetPassword = etSetPassword;
        this.etSetPasswordAgain = etSetPasswordAgain;
        this.etSetPasswordAnswer = etSetPasswordAnswer;
        this.ivSetPasswordBack = ivSetPasswordBack;
        this.ivSetPasswordConfirm = ivSetPasswordConfirm;
        this.tvSetPasswordProblem = tvSetPasswordProblem;
    }
}
