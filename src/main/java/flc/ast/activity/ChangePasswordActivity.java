package flc.ast.activity;

import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.b0;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityChangePasswordBinding;

import video.jiujiu.palyer.R;

public class ChangePasswordActivity extends BaseAc<ActivityChangePasswordBinding> {

    public static int type;

    @Override
    public int onCreate() {
        return R.layout.activity_change_password;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.a);
        if (type == 1) {
            mDataBinding.h.setText(R.string.change_password_title);
        } else {
            mDataBinding.h.setText(R.string.forget_password_title);
        }
        mDataBinding.g.setText(b0.b().a.getString("problem",""));
        mDataBinding.e.setOnClickListener(this);
        mDataBinding.f.setOnClickListener(this);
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
            if (TextUtils.isEmpty(mDataBinding.d.getText().toString())) {
                ToastUtils.d(R.string.et_answer_tips2);
                return;
            }
            if (TextUtils.isEmpty(mDataBinding.b.getText().toString())) {
                ToastUtils.d(R.string.et_passwrod_tips2);
                return;
            }
            if (TextUtils.isEmpty(mDataBinding.c.getText().toString())) {
                ToastUtils.d(R.string.et_again_password_tips2);
                return;
            }
            if (!mDataBinding.d.getText().toString().equals(b0.b().a.getString("answer",""))) {
                ToastUtils.d(R.string.et_answer_fail);
                return;
            }
            if (!mDataBinding.c.getText().toString().equals(mDataBinding.b.getText().toString())) {
                ToastUtils.d(R.string.et_password_fail);
                return;
            }
            b0.b().a.edit().putString("password", mDataBinding.b.getText().toString()).apply();
            b0.b().a.edit().putString("problem", mDataBinding.g.getText().toString()).apply();
            b0.b().a.edit().putString("answer", mDataBinding.d.getText().toString()).apply();
            ToastUtils.d(R.string.change_password_success);
            finish();
        }
    }

}
