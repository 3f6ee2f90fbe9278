/*
 * Form for changing the login password, with old, new and repeat fields. The watchers enable the
 * OK button once all three fields hold text. submitPasswordChange runs a fixed sequence of local
 * checks, and the first one that fails shows a message, clears fields and moves focus. When every
 * check passes, it sets passwordSubmitted and sends the change request through requestManager. The
 * server's reply comes back through onHandlerMessage, which closes the screen on success and
 * otherwise reports an error based on passwordSubmitted.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylevo.caibo.R;
import com.sylevo.common.request.RequestBuilder;
import com.sylevo.common.response.ResultData;

public class ChangePswActivity extends com.sylevo.caibo.activity.BaseActivity {

    @BindView(R.id.et_old)
    EditText etOld;
    @BindView(R.id.et_new1)
    EditText etNew1;
    @BindView(R.id.et_new2)
    EditText etNew2;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    /**
     * Set just before the request is sent; onHandlerMessage uses it to choose between the two
     * failure messages for status 2.
     */
    private boolean passwordSubmitted;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_psw);
        setTitleText("");
        // Binding has to follow setContentView so the annotated views can be found in the inflated
        // layout.
        ButterKnife.bind(this);
        initTitleBar();
        // Starts with OK disabled and installs the text watchers that can enable it.
        watchInputs();
    }

    @OnClick({R.id.iv_back, R.id.tv_forget, R.id.tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_forget:
                startActivity(new Intent(this, ForgetPassWordActivity.class));
                break;
            case R.id.tv_ok:
                submitPasswordChange();
                break;
        }
    }

    /**
     * Check order: all fields filled, new and repeat equal, new differs from the account name, new
     * is not digits only, new differs from old, then validatePassword. Only the first failing
     * check is reported. Everything except the mismatch check compares trimmed text.
     */
    private void submitPasswordChange() {
        if (etOld.getText().length() == 0 || etNew1.getText().length() == 0 || etNew2.getText().length() == 0) {
            showToast("请输入完整的修改密码信息");

        } else if (!newPasswordsMatch()) {

            showToast("您的输入有误，请重新输入。");
            etOld.getText().clear();
            etNew1.getText().clear();
            etOld.requestFocus();
            etNew2.getText().clear();
        } else if (isSameAsUsername(getAccountName())) {
            showToast("密码不能与用户名重复。");
            etNew1.getText().clear();
            etNew2.getText().clear();
            etNew1.requestFocus();
        } else if (!hasNonDigit(etNew1.getText().toString().trim())) {
            showToast("密码不能由纯数字构成，请输入6-16位字符。");
            etNew1.getText().clear();
            etNew2.getText().clear();
            etNew1.requestFocus();
        } else if (isEqual(etOld.getText().toString().trim(),
                etNew1.getText().toString().trim())) {
            showToast("新密码不能与原密码重复");
            etNew1.getText().clear();
            etNew2.getText().clear();
            etOld.getText().clear();
            etOld.requestFocus();
        } else {
            // validatePassword returns 0 when the password passes all its rules, which falls
            // through to the send branch.
            int result = validatePassword(etNew1.getText().toString().trim());
            if (result == R.string.password_same_number) {
                showToast(result + "");
                etNew1.getText().clear();
                etNew2.getText().clear();
                etNew1.requestFocus();
            } else if (result == R.string.password_consecutive_number) {

                String string = "密码不能由纯数字构成，请输入6-16位字符。";
                Toast.makeText(this, string, Toast.LENGTH_SHORT)
                        .show();
                etNew1.getText().clear();
                etNew2.getText().clear();
                etNew1.requestFocus();
            } else if (result == R.string.password_length_limit || result == R.string.password_feifa) {
                // The int overload of makeText treats result as a string resource id and shows
                // that text.
                Toast.makeText(this, result, Toast.LENGTH_SHORT).show();
                etNew1.getText().clear();
                etNew2.getText().clear();
                etNew1.requestFocus();

            } else {
                passwordSubmitted = true;
                // Both passwords are sent trimmed, the same form the checks above used.
                requestManager.send(getCallbackHandler(), RequestBuilder.changePassword(getUserId2(), getSessionId(), etOld.getText().toString()
                        .trim(), etNew1.getText().toString().trim()));

            }
        }
    }

    /**
     * Compares the trimmed new and repeat fields.
     */
    private boolean newPasswordsMatch() {
        return etNew1.getText().toString().trim().equals(
                etNew2.getText().toString().trim());
    }

    /**
     * Each watcher tries to enable OK only after its own field goes past 5 characters, and
     * enableSubmitIfFilled also needs all three fields non-empty. Nothing here disables the button
     * again, so submitPasswordChange repeats the emptiness check.
     */
    private void watchInputs() {
        tvOk.setEnabled(false);
        etOld.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (etOld.getText().length() > 5)
                    enableSubmitIfFilled();
            }
        });

        etNew1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (etNew1.getText().length() > 5)
                    enableSubmitIfFilled();
            }
        });

        etNew2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (etNew2.getText().length() > 5)
                    enableSubmitIfFilled();
            }
        });
    }

    /**
     * 连续递增连续递减
     */
    private boolean isSequential(String password, int step) {
        // Walks the string digit by digit and requires each digit to equal the previous one plus
        // step. With step 1, "123456" is true and "1235" is false. With step -1, "654321" is true.
        // A non-digit anywhere gives false, and a single digit gives true.
        int c0 = password.charAt(0);
        boolean isSequential = true;
        // Character codes 48 to 57 are '0' to '9'; subtracting 48 gives the digit value.
        if (c0 >= 48 && c0 <= 57) {
            c0 -= 48;
            for (int j = 1; j < password.length(); j++) {
                int c1 = password.charAt(j);
                if (c1 >= 48 && c1 <= 57) {
                    c1 -= 48;

                    if (c1 != (c0 + step)) {
                        return false;
                    }

                    c0 = c1;
                } else {
                    return false;
                }
            }
        } else {
            isSequential = false;
        }

        return isSequential;
    }

    /**
     * Only ever enables the button, with its active background, when all three fields are
     * non-empty.
     */
    private void enableSubmitIfFilled() {
        if (!TextUtils.isEmpty(etOld.getText())
                && !TextUtils.isEmpty(etNew1.getText())
                && !TextUtils.isEmpty(etNew2.getText())) {
            tvOk.setBackgroundResource(R.drawable.bg_changepsw_ok);
            tvOk.setEnabled(true);
        }
    }

    /**
     * 密码是否与用户名相同
     */
    private boolean isSameAsUsername(String username) {
        // Compares the account name with the trimmed new password, exactly and case-sensitively.
        if (username.equals(etNew1.getText().toString().trim())) {
            return true;
        }
        return false;
    }

    private boolean hasNonDigit(String password) {
        // The pattern [0-9]* also matches the empty string, so an empty password counts as having
        // no non-digit.
        if (!password.matches("[0-9]*")) {
            return true;
        }
        return false;
    }

    /**
     * Returns the string resource id of the first broken rule, or 0. The rules, in order, are: one
     * repeated digit, characters outside letters, digits and underscore, an ascending or
     * descending digit run, and a length outside 6 to 16.
     */
    public int validatePassword(String password) {
        int result = 0;
        // The quantifier follows the length. For "111111" the pattern is ([0-9])\1{5}, one digit
        // followed by five copies of it, which matches only a string made of a single repeated
        // digit.
        String reg = "([0-9])\\1{" + (password.length() - 1) + "}";
        // 重复数字
        if (password.matches(reg)) {
            result = R.string.password_same_number;
        }
        // 判断非法字符
        else if (!password.matches("[A-Za-z0-9_]+")) {
            result = R.string.password_feifa;
        }
        // 判断连续递增连续递减
        else if (isSequential(password, -1) || isSequential(password, 1)) {
            result = R.string.password_consecutive_number;
        }
        // 判断长度
        else if (!(password.length() >= 6 && password.length() <= 16)) {
            result = R.string.password_length_limit;
        }
        return result;
    }

    @Override
    public void onHandlerMessage(int what, Message message) {
        // Only the reply with what 1105 is handled. Status 1 means the change succeeded and closes
        // the screen, status 2 is a failure, and any other status is ignored.
        if (what == 1105) {
            int status = ((ResultData) (message.obj)).status;
            if (status == 1) {
                showToast("密码已修改");
                finish();
            } else if (status == 2) {
                if (passwordSubmitted) {
                    showToast("您的输入有误，请重新输入。");
                    etOld.getText().clear();
                    etNew1.getText().clear();
                    etNew2.getText().clear();
                    etOld.requestFocus();
                } else {
                    showToast("修改密码失败");
                }
            }
        }
    }

    public boolean isEqual(String pwd1, String pwd2) {
        return pwd1.equals(pwd2);
    }

    /**
     * Required by the base activity; this screen does not use these message paths.
     */
    @Override
    public void onHandlerMessageWithFlag(int i, Message message, boolean success) {

    }

    @Override
    public void onHandlerMessageAlt(int i, Message message) {

    }
}
