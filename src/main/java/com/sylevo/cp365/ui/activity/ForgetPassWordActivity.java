/*
 * Drives a password-reset screen that takes a phone number, an SMS verification code and a new
 * password, then signs the user in with the session the reset call returns. One text watcher on
 * all three fields keeps the submit button and the phone clear icon in step with what is typed.
 * The code request and the reset request both run on the io scheduler, report on the main thread
 * and are tied to the activity lifecycle. A successful reset stores an Account and login
 * preferences, starts the login-related services, posts login events, opens CrazyGuessHomeActivity
 * and finishes.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.R;
import com.sylevo.caibo.activity.PreferenceUtils;
import com.sylevo.caibo.service.BackgroundService;
import com.sylevo.cp365.event.LoginSuccessEvent;
import com.sylevo.cp365.event.LoginFinishEvent;
import com.sylevo.cp365.event.TextBox;
import com.sylevo.cp365.caibodata.Account;
import com.sylevo.cp365.caibodata.FastLoginData;
import com.sylevo.cp365.caibodata.GetVerifiCodeData;
import com.sylevo.cp365.caibodata.UserInfo;
import com.sylevo.cp365.api.ErrorConsumer;
import com.sylevo.cp365.util.CountDownBase;
import com.sylevo.cp365.service.LiveLoginIntentService;
import com.sylevo.cp365.service.LoginIntentService;
import com.sylevo.cp365.service.LoginSaveIntentService;
import com.windo.common.util.StringUtils;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

public class ForgetPassWordActivity extends BaseActivity {
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_verification)
    EditText etVerification;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.btn_getcode)
    TextView btnGetcode;
    @BindView(R.id.btn_ok)
    TextView btnOk;
    @BindView(R.id.btn_psw_close)
    ImageView btnPswClose;
    @BindView(R.id.iv_phone_phone_clear)
    ImageView mIvPhonePhoneClear;
    int countdownSeconds = 60;

    String verifyCodeText = "0";
    String storedCodeText = "0";
    /**
     * True means the next tap on the eye button reveals the password; onViewClicked flips it after
     * each tap, so the first tap shows plain text.
     */
    private boolean passwordVisible = true;

    // Counts down until a new verification code may be requested.
    class ResendCodeTimer extends CountDownBase {
        public ResendCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Runs when the countdown ends and re-enables the button that onTick kept unclickable.
            btnGetcode.setText("重新获取");
            btnGetcode.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The timer outlives a closing activity, so it cancels itself rather than touching the
            // views of a finishing screen.
            if (isFinishing()) {
                cancel();
                return;
            }
            btnGetcode.setClickable(false);
            // Shows whole seconds left, for example 59400 ms becomes 59 followed by a double-quote
            // mark.
            btnGetcode.setText((millisUntilFinished / 1000) + "\"");
        }
    }

    /**
     * One instance is shared by the phone, code and password fields, so a change in any of them
     * re-checks the submit button and the clear icon.
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            updateSubmitButton();
            // initComponent can only enable the button, so it cannot undo a disable that
            // updateSubmitButton has just set.
            initComponent();
            if (!StringUtils.isEmpty(etPhone.getText())) {
                mIvPhonePhoneClear.setVisibility(View.VISIBLE);
            } else {
                mIvPhonePhoneClear.setVisibility(View.GONE);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Returns true only when the phone starts with "1" and RegisterAcitivity.checkPasswordRule returns
     * 0. A non-zero result is a string resource id; it is shown as a toast and the password field
     * shakes.
     */
    private boolean validateInput(String phone, String password, String verf) {
        boolean result = false;
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(password) || TextUtils.isEmpty(verf)) {
            showToast("手机号、验证码或密码不能为空");
        }
        if (!phone.startsWith("1")) {
            showToast("手机号不正确");
        } else {
            int msgRes = RegisterAcitivity.checkPasswordRule(password);
            if (msgRes != 0) {
                showToast(getString(msgRes).toString());
                Animation shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.register_psw_shake);
                etPassword.startAnimation(shakeAnimation);
            } else {
                result = true;
            }
        }
        return result;
    }

    private void restoreLastAccount() {
        String lastLoginName = PreferenceUtils.getString(this, "lastAccout_loginname");
        // Only an all-digit name is restored; the isEmpty guard stops an empty string from
        // matching the \d* pattern.
        if (!TextUtils.isEmpty(lastLoginName) && lastLoginName.matches("\\d*")) {
            etPhone.setText(lastLoginName);
        }
    }

    /**
     * Must run after the views are bound, because etPhone and the other fields are null before
     * that.
     */
    private void bindTextWatchers() {
        etPhone.addTextChangedListener(textWatcher);
        etVerification.addTextChangedListener(textWatcher);
        etPassword.addTextChangedListener(textWatcher);
    }

    /**
     * Enables submit exactly when all three fields hold text; length and format are checked later
     * by validateInput.
     */
    private void updateSubmitButton() {
        if (!StringUtils.isEmpty(etPhone.getText()) && !StringUtils.isEmpty(etPassword.getText())
                && !StringUtils.isEmpty(etVerification.getText())) {
            btnOk.setEnabled(true);
        } else {
            btnOk.setEnabled(false);
        }
    }

    /**
     * Sends an SMS code request after a local format check and starts the resend countdown only
     * when the server reports success.
     */
    private void requestVerifyCode() {
        final String phone = StringUtils.normalize(etPhone.getText().toString());
        // Accepts only an 11-character number beginning with 1; a 10-digit number or one starting
        // with 2 gets the error toast and no request.
        if ((phone != null) && phone.startsWith("1") && (phone.length() == 11)) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("正在获取，请稍后...");
            builder.setCancelable(false);
            // show() returns the dialog so both consumers can dismiss it; because it is not
            // cancelable, the user waits for a reply.
            final AlertDialog dialog = builder.show();
            apiService.getVerifyCode(phone)
                    .compose(bindToLifecycle())
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<GetVerifiCodeData>() {
                        @Override
                        public void accept(GetVerifiCodeData data) {
                            dismissLoading();
                            dialog.dismiss();
                            // "0000" is the only status treated as success; any other status shows
                            // the server message when present, or a generic failure.
                            if (data != null && data.getStatus().equals("0000")) {
                                // 60000 ms with 1000 ms ticks gives about 60 updates before
                                // onFinish makes the button clickable again.
                                new ResendCodeTimer(60000, 1000).start();
                                if (data != null && !TextUtils.isEmpty(data.getMessage())) {
                                    showToast(data.getMessage());
                                } else {
                                    showToast("获取成功");
                                }
                            } else if (data != null && !TextUtils.isEmpty(data.getMessage())) {
                                showToast(data.getMessage());
                            } else {
                                showToast("获取失败");
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable error) {
                            // On error the dialog closes with a failure toast, and the button stays
                            // clickable because no timer was started.
                            dialog.dismiss();
                            showToast("获取失败");
                        }
                    });
        } else {
            showToast("手机号有误，请输入正确号码");
        }
    }

    /**
     * Checks the fields, validates them, then calls the reset API and on success turns the
     * response into a signed-in session.
     */
    private void resetPassword() {
        if (StringUtils.isEmpty(etPhone.getText()) || StringUtils.isEmpty(etPassword.getText()) || StringUtils.isEmpty(etVerification.getText())) {
            showToast("手机号、验证码或密码不能为空");
        } else {
            final String phone = etPhone.getText().toString();
            final String password = etPassword.getText().toString();
            final String verctf = etVerification.getText().toString();
            // validateInput has already shown its own toast when it returns false, so this only
            // stops the request.
            if (!validateInput(phone, password, verctf)) {
                return;
            }
            showLoading("重置中，请稍后");
            // The API takes phone, code and then password, which differs from the order of the
            // locals above; results still arrive on the main thread whatever the order of
            // observeOn and subscribeOn.
            apiService.resetPassword(phone, verctf, password)
                    .compose(bindToLifecycle())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .subscribe(new Consumer<FastLoginData>() {
                        @Override
                        public void accept(FastLoginData data) {
                            dismissLoading();
                            // Success is code "0"; the tokens are saved before the userInfo check,
                            // so they are set even when the response has no user.
                            if (data != null && data.code != null && data.code.equals("0")) {
                                showToast("重置成功");
                                CaiboApp.getInstance().setAccessToken(data.accesstoken);
                                CaiboApp.getInstance().setSessionId(data.sessionId);
                                UserInfo userInfo = data.userInfo;
                                // activityGold may be missing; when present it must be a numeric
                                // string. A positive amount is posted as a TextBox event.
                                if (!TextUtils.isEmpty(data.activityGold) && Integer.parseInt(data.activityGold) > 0)
                                    EventBus.getDefault().post(new TextBox(data.activityGold));

                                // With no userInfo the success toast still shows, but no account
                                // is saved and the screen stays open.
                                if (userInfo != null) {
                                    Account account = new Account();
                                    account.image = userInfo.image;
                                    account.big_img = userInfo.big_image;
                                    account.mid_image = userInfo.mid_image;
                                    account.small_image = userInfo.sma_image;
                                    account.trueName = userInfo.true_name;
                                    account.identitynumber = userInfo.id_number;
                                    account.userId = userInfo.id;
                                    account.userName = userInfo.user_name;
                                    account.nickName = userInfo.nick_name;
                                    account.unionStatus = userInfo.unionStatus;
                                    // Falls back to the phone number the user typed when the
                                    // server sends no mobile.
                                    if (!TextUtils.isEmpty(userInfo.mobile))
                                        account.mobile = userInfo.mobile;
                                    else
                                        account.mobile = phone;
                                    account.register_source = userInfo.register_source;
                                    account.authentication = userInfo.authentication;
                                    account.isBindMobile = userInfo.isbindmobile;
                                    accountStore.saveAccount(account);
                                    PreferenceUtils.putString(ForgetPassWordActivity.this, "current_account", account.userId);
                                    // The nickname is saved as the last login name, and
                                    // restoreLastAccount refills the phone field only when that
                                    // value is all digits.
                                    PreferenceUtils.putString(ForgetPassWordActivity.this, "lastAccout_loginname", account.nickName);
                                    PreferenceUtils.putString(ForgetPassWordActivity.this, "logintype", "0");


                                    // Each service is started with a bare intent, so they get no
                                    // data beyond what was just written to the account store and
                                    // preferences.
                                    Intent intent = new Intent(ForgetPassWordActivity.this, LoginSaveIntentService.class);
                                    startService(intent);

                                    Intent liveLoginService = new Intent(ForgetPassWordActivity.this, LiveLoginIntentService.class);
                                    startService(liveLoginService);

                                    Intent backgroundService = new Intent(ForgetPassWordActivity.this, BackgroundService.class);
                                    startService(backgroundService);

                                    EventBus.getDefault().post(new LoginSuccessEvent());
                                    Intent loginIntent = new Intent(ForgetPassWordActivity.this, LoginIntentService.class);
                                    startService(loginIntent);
                                    // The result is set before finish() so the calling activity
                                    // receives RESULT_OK.
                                    setResult(RESULT_OK);

                                    EventBus.getDefault().post(new LoginFinishEvent());
                                    startActivity(new Intent(ForgetPassWordActivity.this, CrazyGuessHomeActivity.class));
                                    finish();
                                }
                            } else if (data != null && !TextUtils.isEmpty(data.msg)) {
                                showToast(data.msg);
                            } else {
                                showToast("重置失败");
                            }
                        }
                    }, new ErrorConsumer(this) {
                        @Override
                        public void accept(Throwable throwable) {
                            // The base consumer handles the error first, then the loading
                            // indicator opened by showLoading is closed.
                            super.accept(throwable);
                            dismissLoading();
                        }
                    });
        }
    }

    /**
     * Enables submit once the phone has 11 characters, the password at least 6 and the code
     * exactly 6; it never disables it.
     */
    public void initComponent() {
        if (etPhone.getText().length() == 11) {
            if (etPassword.getText().length() >= 6) {
                if (etVerification.getText().length() == 6) {
                    btnOk.setEnabled(true);
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both branches load the same layout.
        if ("com.toutiao.yazhoubei".equals("com.toutiao.yazhoubei")) {
            setContentView(R.layout.activity_forget_pass_word_crazy);
        } else {
            setContentView(R.layout.activity_forget_pass_word_crazy);
        }
        // Watchers are attached before the last account is restored, so the setText call there
        // fires the watcher and shows the clear icon.
        bindTextWatchers();
        restoreLastAccount();
    }

    @OnClick({R.id.btn_back, R.id.btn_getcode, R.id.btn_psw_close, R.id.btn_ok, R.id.iv_phone_phone_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_getcode:
                requestVerifyCode();
                break;
            case R.id.btn_psw_close:
                // HideReturnsTransformationMethod shows the text as typed, and
                // PasswordTransformationMethod masks it again.
                if (passwordVisible) {
                    btnPswClose.setBackgroundResource(R.drawable.ic_eye_open);
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    btnPswClose.setBackgroundResource(R.drawable.ic_eye_close);
                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                passwordVisible = !passwordVisible;
                break;
            case R.id.btn_ok:
                resetPassword();
                break;
            case R.id.iv_phone_phone_clear:
                // Clearing the field fires the watcher, which hides this icon and disables the
                // submit button.
                etPhone.setText("");
                break;
        }
    }
}
