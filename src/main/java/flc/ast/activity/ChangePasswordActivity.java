/*
 * Sets a new stored password after checking the user's security answer. The title depends on the
 * static type: 1 for changing a password, anything else for a forgotten one. The saved question is
 * read from SharedPreferences through SPUtils and shown as plain text. On confirm the inputs are
 * checked in a fixed order, and the first failed check shows a toast and stops: all three fields
 * filled, then the answer matches the stored one, then the new password matches its repeat. Only
 * when every check passes are the password, question and answer written back and the screen
 * closed.
 */
package flc.ast.activity;

import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.SPUtils;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityChangePasswordBinding;

import video.jiujiu.palyer.R;

public class ChangePasswordActivity extends BaseAc<ActivityChangePasswordBinding> {

    /**
     * Set by the caller before launch and read once in initView to choose the title.
     */
    public static int type;

    @Override
    public int onCreate() {
        return R.layout.activity_change_password;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.changePsdContainer);
        if (type == 1) {
            mDataBinding.tvChangePasswordTitle.setText(R.string.change_password_title);
        } else {
            mDataBinding.tvChangePasswordTitle.setText(R.string.forget_password_title);
        }
        mDataBinding.tvChangePasswordProblem.setText(SPUtils.getInstance().getString("problem",""));
        mDataBinding.ivChangePasswordBack.setOnClickListener(this);
        mDataBinding.ivChangePasswordConfirm.setOnClickListener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivChangePasswordBack:
                finish();
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.ivChangePasswordConfirm) {
            // The emptiness checks run first, so a blank field is reported before any comparison.
            if (TextUtils.isEmpty(mDataBinding.etChangePasswordAnswer.getText().toString())) {
                ToastUtils.showShort(R.string.et_answer_tips2);
                return;
            }
            if (TextUtils.isEmpty(mDataBinding.etChangePassword.getText().toString())) {
                ToastUtils.showShort(R.string.et_passwrod_tips2);
                return;
            }
            if (TextUtils.isEmpty(mDataBinding.etChangePasswordAgain.getText().toString())) {
                ToastUtils.showShort(R.string.et_again_password_tips2);
                return;
            }
            // Compares with the value stored under the answer key; a wrong answer stops before the
            // two new passwords are compared.
            if (!mDataBinding.etChangePasswordAnswer.getText().toString().equals(SPUtils.getInstance().getString("answer",""))) {
                ToastUtils.showShort(R.string.et_answer_fail);
                return;
            }
            if (!mDataBinding.etChangePasswordAgain.getText().toString().equals(mDataBinding.etChangePassword.getText().toString())) {
                ToastUtils.showShort(R.string.et_password_fail);
                return;
            }
            // Question and answer are saved again next to the new password, so the stored question
            // stays as shown.
            SPUtils.getInstance().put("password", mDataBinding.etChangePassword.getText().toString());
            SPUtils.getInstance().put("problem", mDataBinding.tvChangePasswordProblem.getText().toString());
            SPUtils.getInstance().put("answer", mDataBinding.etChangePasswordAnswer.getText().toString());
            ToastUtils.showShort(R.string.change_password_success);
            finish();
        }
    }

}
