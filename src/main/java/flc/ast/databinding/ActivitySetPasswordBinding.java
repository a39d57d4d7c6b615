package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the set password screen: password, repeat and answer fields, back
 * (ivPasswordOne) and confirm (ivPasswordTwo) buttons and the security question (tvPasswordTip).
 */
public abstract class ActivitySetPasswordBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final EditText etPasswordOne;
    @NonNull
    public final EditText etPasswordTwo;
    @NonNull
    public final EditText etPasswordThree;
    @NonNull
    public final ImageView ivPasswordOne;
    @NonNull
    public final ImageView ivPasswordTwo;
    @NonNull
    public final TextView tvPasswordTip;

    /**
     * The views arrive in parameter order, which the Impl class fills from its index map.
     */
    public ActivitySetPasswordBinding(Object bindingComponent, View view, int localFieldCount, RelativeLayout container, EditText etPasswordOne, EditText etPasswordTwo, EditText etPasswordThree, ImageView ivPasswordOne, ImageView ivPasswordTwo, TextView tvPasswordTip) {
        super(bindingComponent, view, localFieldCount);
        this.container = container;
        this.etPasswordOne = etPasswordOne;
        this.etPasswordTwo = etPasswordTwo;
        this.etPasswordThree = etPasswordThree;
        this.ivPasswordOne = ivPasswordOne;
        this.ivPasswordTwo = ivPasswordTwo;
        this.tvPasswordTip = tvPasswordTip;
    }
}
