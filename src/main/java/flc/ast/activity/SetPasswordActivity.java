/*
 * Lets the user set a password with a confirmation entry, pick one of three security questions by
 * tapping the question label, and type an answer. On confirm, the input is checked and, if it
 * passes, the password, the shown question text and the answer are stored through SPUtils under
 * the keys "password", "problem" and "answer", and the screen closes. initData fills mProblemList,
 * which initView creates, and onClick reads it to cycle the label.
 */
package flc.ast.activity;

import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.SPUtils;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivitySetPasswordBinding;

import java.util.ArrayList;
import java.util.List;

import video.jiujiu.palyer.R;

public class SetPasswordActivity extends BaseAc<ActivitySetPasswordBinding> {

    /**
     * Holds the three question strings; the label's current text is matched against this list to
     * find which question is showing.
     */
    private List<String> mProblemList;

    @Override
    public int onCreate() {
        return R.layout.activity_set_password;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.container);
        mProblemList = new ArrayList<>();
        mDataBinding.ivSetPasswordBack.setOnClickListener(this);
        mDataBinding.tvSetPasswordProblem.setOnClickListener(this);
        mDataBinding.ivSetPasswordConfirm.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Only the first three entries of problem_list are used, so the array must hold at least
        // three or the indexing throws; the label starts on the first.
        String[] problem = getResources().getStringArray(R.array.problem_list);
        mProblemList.add(problem[0]);
        mProblemList.add(problem[1]);
        mProblemList.add(problem[2]);
        mDataBinding.tvSetPasswordProblem.setText(mProblemList.get(0));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivSetPasswordBack:
                finish();
                break;
            case R.id.tvSetPasswordProblem:
                // Cycle to the next security question, wrapping around at the end
                for (int i = 0; i < mProblemList.size(); i++) {
                    // Example: if the label shows entry 1, it changes to entry 2; if it shows
                    // entry 2, it wraps to entry 0. If the text matches no entry, the label stays
                    // as it is.
                    if (mDataBinding.tvSetPasswordProblem.getText().toString().equals(mProblemList.get(i))) {
                        if (i == mProblemList.size() - 1) {
                            mDataBinding.tvSetPasswordProblem.setText(mProblemList.get(0));
                            return;
                        }
                        mDataBinding.tvSetPasswordProblem.setText(mProblemList.get(i + 1));
                        return;
                    }
                }
                break;
            default:
                // The confirm button reaches this branch; its saving logic lives in
                // onClickCallback.
                super.onClick(view);
                break;
        }
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.ivSetPasswordConfirm) {
            // The checks run in order and the first failure shows its toast and stops, so the two
            // passwords are compared only once all three fields are non-empty.
            if (TextUtils.isEmpty(mDataBinding.etSetPassword.getText().toString())) {
                ToastUtils.showShort(R.string.et_passwrod_tips2);
                return;
            }
            if (TextUtils.isEmpty(mDataBinding.etSetPasswordAgain.getText().toString())) {
                ToastUtils.showShort(R.string.et_again_password_tips2);
                return;
            }
            if (TextUtils.isEmpty(mDataBinding.etSetPasswordAnswer.getText().toString())) {
                ToastUtils.showShort(R.string.et_answer_tips2);
                return;
            }
            if (!mDataBinding.etSetPasswordAgain.getText().toString().equals(mDataBinding.etSetPassword.getText().toString())) {
                ToastUtils.showShort(R.string.et_password_fail);
                return;
            }
            SPUtils.getInstance().put("password", mDataBinding.etSetPassword.getText().toString());
            // The question is saved as its displayed text, not as an index into the list.
            SPUtils.getInstance().put("problem", mDataBinding.tvSetPasswordProblem.getText().toString());
            SPUtils.getInstance().put("answer", mDataBinding.etSetPasswordAnswer.getText().toString());
            ToastUtils.showShort(R.string.set_password_success);
            finish();
        }
    }
}
