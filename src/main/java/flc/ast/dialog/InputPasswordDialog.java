/*
 * Gates the private area behind a password kept in the default SPUtils preferences under
 * "password". The layout is inflated once in the constructor, and clicks on its three controls all
 * arrive at onClick. Cancel only closes the dialog. The forgot link sets a static mode on
 * ChangePasswordActivity and opens it. Confirm compares the typed text with the stored value and
 * opens MyPrivateActivity on a match.
 */
package flc.ast.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;

import flc.ast.activity.ChangePasswordActivity;
import flc.ast.activity.MyPrivateActivity;
import flc.ast.databinding.DialogInputPasswordBinding;

import video.jiujiu.palyer.R;

/**
 * Asks for the vault password stored under "password". The right one opens the vault; "forgot"
 * opens the screen that resets it through the security question.
 */
public class InputPasswordDialog extends Dialog implements View.OnClickListener {

    private final DialogInputPasswordBinding mDataBinding;

    public InputPasswordDialog(@NonNull Context context) {
        super(context);
        mDataBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_input_password, null, false);
        setContentView(mDataBinding.getRoot());
        mDataBinding.cancelImage.setOnClickListener(this);
        mDataBinding.confirmImage.setOnClickListener(this);
        mDataBinding.forgetText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == mDataBinding.cancelImage) {
            dismiss();
        } else if (v == mDataBinding.forgetText) {
            // ChangePasswordActivity gets its mode only through this static, since the Intent
            // carries no extra, so the value has to be set before the start call.
            ChangePasswordActivity.type = 2;
            getContext().startActivity(new Intent(getContext(), ChangePasswordActivity.class));
            dismiss();
        } else if (v == mDataBinding.confirmImage) {
            String password = mDataBinding.passwordEditText.getText().toString();
            // An empty entry shows a hint toast and returns early, keeping the dialog open without
            // any comparison.
            if (TextUtils.isEmpty(password)) {
                ToastUtils.showShort(R.string.et_passwrod_tips2);
                return;
            }
            // Exact, case-sensitive match with the stored text; a mismatch shows a toast and
            // leaves the dialog open for another try.
            if (!password.equals(SPUtils.getInstance().getString("password", ""))) {
                ToastUtils.showShort(R.string.input_password_fail);
                return;
            }
            // The dialog closes only after the private screen is started, so a wrong or empty
            // entry never dismisses it.
            getContext().startActivity(new Intent(getContext(), MyPrivateActivity.class));
            dismiss();
        }
    }
}
