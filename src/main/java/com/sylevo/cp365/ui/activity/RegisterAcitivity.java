/*
 * Runs the quick-registration screen: the user enters a phone number, an SMS verification code and
 * a password. The password is checked locally by checkPasswordRule, both when its field loses
 * focus and again before submitting. The get-code button requests a code and then runs a 60-second
 * countdown on itself. Submitting calls apiService.register on an IO thread and handles the result
 * on the main thread; a "0" response stores the tokens and an Account, writes preferences, starts
 * services, posts LoginSuccessEvent and opens the next screen. inputWatcher keeps the register
 * button's enabled state in step with the three fields, and clicks arrive through onViewClicked.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.R;
import com.sylevo.caibo.activity.CustomWebActivity;
import com.sylevo.caibo.activity.PreferenceUtils;
import com.sylevo.caibo.service.BackgroundService;
import com.sylevo.cp365.api.ErrorConsumer;
import com.sylevo.cp365.caibodata.Account;
import com.sylevo.cp365.caibodata.FastLoginData;
import com.sylevo.cp365.caibodata.GetVerifiCodeData;
import com.sylevo.cp365.caibodata.UserInfo;
import com.sylevo.cp365.event.LoginSuccessEvent;
import com.sylevo.cp365.event.TextBox;
import com.sylevo.cp365.util.CountDownBase;
import com.sylevo.cp365.service.LoginIntentService;
import com.sylevo.cp365.service.LoginSaveIntentService;
import com.windo.common.ChannelUtils;
import com.windo.common.util.StringUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 快速注册
 */
public class RegisterAcitivity extends BaseActivity {

    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_verification)
    EditText etVerification;
    @BindView(R.id.btn_getcode)
    TextView btnGetcode;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.btn_psw_close)
    ImageView btnPswClose;
    @BindView(R.id.btn_register)
    TextView btnRegister;
    @BindView(R.id.check_agree)
    CheckBox mCheckAgree;
    @BindView(R.id.tv_protocol)
    TextView tvProtocol;

    private PopupWindow popupWindow;
    private boolean passwordHidden = true;

    /**
     * On a message with what == 0, dismisses the popup if it is showing and sets popupWindow to
     * null, so a later check sees no popup.
     */
    Handler dismissHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
            }
        }

    };

    /**
     * Returns 0 when the password passes, otherwise the string resource id of the first rule it
     * breaks, tested in the order below. For example, "111111" hits the same-digit rule before the
     * all-digit rule, "Abc123" hits the upper-case rule, "ab-123" hits the character rule because
     * '-' is outside [a-z0-9_], "abc" reaches only the length rule, and "abc_12" returns 0. The
     * callers pass only non-empty strings.
     */
    public static int checkPasswordRule(String password) {

        int resultCode = 0;
        // Builds a pattern of one digit repeated length-1 more times, so for "111111" it is
        // ([0-9])\1{5}, which matches a string made of a single repeated digit.
        if (password.matches("([0-9])\\1{" + (password.length() - 1) + "}")) {
            resultCode = R.string.password_same_number;
        } else if (password.matches(".*[A-Z].*")) {
            resultCode = R.string.password_upper_case;
        } else if (password.matches("[0-9]*")) {
            resultCode = R.string.password_allnum;
        } else if (!password.matches("[a-z0-9_]+")) {
            resultCode = R.string.password_char_limit;
        } else if (isConsecutiveSequence(password, -1) || isConsecutiveSequence(password, 1)) {
            resultCode = R.string.password_consecutive_number;
        } else if (password.length() < 6 || password.length() > 16) {
            resultCode = R.string.password_length_limit;
        }
        return resultCode;
    }

    /**
     * Returns true only if every character is a digit and each one equals the previous one plus
     * initSeqNumber. A step of 1 matches "1234" and a step of -1 matches "4321". It returns false
     * at the first non-digit. A single digit returns true because the loop never runs.
     */
    private static boolean isConsecutiveSequence(String arg, int initSeqNumber) {
        int n = arg.charAt(0);
        // 数字的 ascii 码 0x30 - 0x39
        if (n < 0x30 || n > 0x39) {
            return false;
        }

        // Converts the first character code to its digit value so it can be compared with the
        // following digits.
        n -= 0x30;
        for (int i = 1; i < arg.length(); i++) {
            int ascii = arg.charAt(i);
            if (ascii < 0x30 || ascii > 0x39) {
                return false;
            }
            int num = arg.charAt(i) - 0x30;
            if (num != (n + initSeqNumber)) {
                return false;
            }
            // Moves the comparison base forward, so every step is measured against the digit just
            // before it.
            n = num;
        }

        return true;
    }

    /**
     * Returns true only when the phone number starts with "1" and checkPasswordRule returns 0. The
     * empty-field toast does not stop the checks that follow; doRegister already filters out empty
     * input before it calls this method.
     */
    private boolean checkRegisterInput(String phoneNumber, String password, String verificationCode) {
        // 判断手机手机
        boolean flag = false;
        if (TextUtils.isEmpty(phoneNumber) || TextUtils.isEmpty(password) || TextUtils.isEmpty(verificationCode)) {
            showToast("手机号、验证码或密码不能为空");
        }
        if (!phoneNumber.startsWith("1")) {
            showToast("手机号不正确");
        } else if (checkPasswordRule(password) == 0) {
            // 判断密码是否符合规则
            flag = true;
        } else {
            // The rule is evaluated a second time here to get the resource id of its message. The
            // shake animation then points the user to the password field.
            int resultCode = checkPasswordRule(password);
            showToast(getString(resultCode).toString());
            // 密码输入框抖动
            Animation mShakeAnimation = AnimationUtils.loadAnimation(this, R.anim.register_psw_shake);
            etPassword.startAnimation(mShakeAnimation);

        }
        return flag;
    }

    private void setupListeners() {
        //注册协议跳转
        if (!"com.example.yazhoubei".equals("com.example.yazhoubei")) {
            // Characters 13 to 17 and 18 to 22 of this text are the two clickable terms. Each
            // range gets a LinkSpan that opens its page in CustomWebActivity and a grey colour
            // span.
            SpannableString spanableInfo = new SpannableString("注册即代表同意 蓝鲸赛事 服务条款和隐私条款");
            spanableInfo.setSpan(new LinkSpan(
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent webIntent = CustomWebActivity.createUrlIntent(RegisterAcitivity.this, "http://www.lanjing.example/xieyi/yhxy.shtml");
                                    startActivity(webIntent);
                                }
                            }),
                    13, 17, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spanableInfo.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_999999)),
                    13, 17, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spanableInfo.setSpan(new LinkSpan(
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent webIntent = CustomWebActivity.createUrlIntent(RegisterAcitivity.this, "http://www.lanjing.example/xieyi/ystk.shtml");
                                    startActivity(webIntent);
                                }
                            }),
                    18, 22, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spanableInfo.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_999999)),
                    18, 22, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tvProtocol.setText(spanableInfo);
        }
        //注册按钮状态监听
        etPhone.addTextChangedListener(inputWatcher); //手机号输入框
        // One shared watcher on all three fields, so an edit in any of them re-evaluates the
        // register button.
        etVerification.addTextChangedListener(inputWatcher); //验证码输入框
        etPassword.addTextChangedListener(inputWatcher); //密码输入框

        //手机号输入变化时清空验证码和密码
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // count is the number of characters inserted. A deletion (0) or a single typed
                // character (1) clears the code and password fields, while a paste of several
                // characters leaves them as they are. Clearing those fields fires inputWatcher
                // again, which disables the register button.
                if (count == 0) {
                    etVerification.setText("");
                    etPassword.setText("");
                } else if (count == 1) {
                    etVerification.setText("");
                    etPassword.setText("");
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });
        /*
        手机号输入框焦点改变监听
         */
        etPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Warns only when the field loses focus with non-blank text whose trimmed length
                // is not 11. An empty field gives no warning.
                if (!hasFocus && etPhone.getText().toString().trim().length() > 0
                        && etPhone.getText().toString().trim().length() != 11) {
                    showToast("手机号位数不对，请重输~");
                }
            }
        });

        /*
        密码输入框焦点改变监听
         */
        etPassword.setOnFocusChangeListener(
                new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        //密码输入框如果失焦
                        if (!hasFocus && !TextUtils.isEmpty(etPassword.getText())) {
                            // 显示密码规则的提醒
                            int resultCode = checkPasswordRule(etPassword.getText()
                                    .toString());
                            // A result of 0 means the password passed, so the user sees the toast
                            // and shake only for a failing password.
                            if (resultCode != 0) {
                                showToast(getString(resultCode).toString());
                                Animation mShakeAnimation = AnimationUtils
                                        .loadAnimation(RegisterAcitivity.this,
                                                R.anim.register_psw_shake);
                                etPassword.startAnimation(mShakeAnimation);
                            }
                        }
                    }
                }
        );
    }

    /**
     * 注册方法
     */
    private void doRegister() {
        // Reads the three fields fresh on each call, so validation uses whatever is on screen when
        // the register button is pressed.
        Editable phone = etPhone.getText();
        Editable password = etPassword.getText();
        Editable yzm = etVerification.getText();
        if (StringUtils.isEmpty(phone) || StringUtils.isEmpty(password) || StringUtils.isEmpty(yzm)) {
            showToast("手机号、验证码或密码不能为空");
        } else {
            final String phoNo = phone.toString();
            String pass = password.toString();
            String code = yzm.toString();
            if (checkRegisterInput(phoNo, pass, code)) {
                showProgressDialog("注册中，请稍后");
                // The request runs on an IO thread, and both callbacks run on the main thread
                // because of observeOn, so they can touch views and show toasts.
                apiService.register(phoNo, code, pass)
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(bindToLifecycle())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new Consumer<FastLoginData>() {
                            @Override
                            public void accept(FastLoginData data) {
                                dismissLoading();
                                // The server marks success with code "0". Any other response shows
                                // the server's msg if it has one, otherwise a generic failure
                                // toast.
                                if (data != null && data.code != null && data.code.equals("0")) {
                                    showToast("注册成功");
                                    CaiboApp.getInstance().setAccessToken(data.accesstoken);
                                    CaiboApp.getInstance().setSessionId(data.sessionId);
                                    UserInfo userInfo = data.userInfo;
                                    // activityGold is parsed as an integer, so a null or
                                    // non-numeric value throws here before the account is saved. A
                                    // positive amount is posted as a TextBox event.
                                    if (Integer.parseInt(data.activityGold) > 0) {
                                        EventBus.getDefault().post(new TextBox(data.activityGold));
                                    }
                                    // When userInfo is missing, the user sees only the success
                                    // toast: nothing is saved and no navigation happens.
                                    if (userInfo != null) {
                                        Log.e("RegisterAcitivity", "-注册-userInfo.nick_name--" + userInfo.nick_name);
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
                                        // Falls back to the number the user typed when the server
                                        // returns no mobile number.
                                        if (!TextUtils.isEmpty(userInfo.mobile)) {
                                            account.mobile = userInfo.mobile;
                                        } else {
                                            account.mobile = phoNo;
                                        }
                                        account.register_source = userInfo.register_source;
                                        account.authentication = userInfo.authentication;
                                        account.isBindMobile = userInfo.isbindmobile;
                                        account.sex = userInfo.sex;
                                        // The saved account's userId and nickname are also written
                                        // to preferences, along with logintype "0", so later
                                        // screens can find the current account.
                                        accountStore.saveAccount(account);
                                        PreferenceUtils.putString(RegisterAcitivity.this,
                                                "current_account", account.userId);
                                        PreferenceUtils.putString(RegisterAcitivity.this,
                                                "lastAccout_loginname", account.nickName);
                                        PreferenceUtils.putString(RegisterAcitivity.this,
                                                "logintype", "0");
                                        // A user who already has a nickname goes straight to the
                                        // home screen. Otherwise the avatar-and-gender screen
                                        // receives the profile fields in a bundle.
                                        if (!TextUtils.isEmpty(userInfo.nick_name)) {
                                            Intent intent = com.sylevo.cp365.util.IntentHelper.getHomeIntent(RegisterAcitivity.this);
                                            startActivity(intent);
                                        } else {
                                            Intent intent = new Intent(RegisterAcitivity.this, AvatarAndGenderActivity.class);
                                            Bundle bundle = new Bundle();
                                            bundle.putString("loginSource", "");
                                            bundle.putString("nickname", userInfo.nick_name);
                                            bundle.putString("sex", userInfo.sex);
                                            bundle.putString("image", userInfo.mid_image);
                                            bundle.putString("userId", userInfo.id);
                                            bundle.putString("userName", userInfo.user_name);
                                            // In this branch nick_name is empty, so oldUser is
                                            // always set to "3" here.
                                            if (!TextUtils.isEmpty(userInfo.nick_name)) {
                                                bundle.putString("oldUser", "0");
                                            } else {
                                                bundle.putString("oldUser", "3");
                                            }
                                            intent.putExtras(bundle);
                                            startActivity(intent);
                                        }

                                        Intent msgintent = new Intent(RegisterAcitivity.this, LoginSaveIntentService.class);
                                        startService(msgintent);

                                        Intent channelService = new Intent(RegisterAcitivity.this, BackgroundService.class);
                                        startService(channelService);

                                        // The services are started before LoginSuccessEvent is
                                        // posted. That event's handler in this class calls
                                        // finish().
                                        EventBus.getDefault().post(new LoginSuccessEvent());

                                        Intent loginIntent = new Intent(RegisterAcitivity.this, LoginIntentService.class);
                                        startService(loginIntent);

                                        setResult(RESULT_OK);

                                    }
                                } else if (data != null && !TextUtils.isEmpty(data.msg)) {
                                    showToast(data.msg);
                                } else {
                                    showToast("注册失败");
                                }
                            }
                        }
                                , new ErrorConsumer(this) {
                                    @Override
                                    public void accept(Throwable throwable) {
                                        super.accept(throwable);
                                        dismissLoading();
                                    }
                                });

            }
        }
    }

    private void requestVerifyCode() {
        // A valid number is non-null, starts with "1" and is exactly 11 characters long after
        // normalizing; anything else only gets an error toast.
        String phoneNum = StringUtils.normalize(etPhone.getText().toString());
        //验证手机号码的合法性
        if (phoneNum != null && phoneNum.startsWith("1") && phoneNum.length() == 11) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            dialog.setMessage("正在获取，请稍后...");
            dialog.setCancelable(false);
            // A non-cancelable dialog blocks input while the request runs. Both the success and
            // the error callbacks dismiss it.
            final AlertDialog dialog2 = dialog.show();
            apiService.getVerifyCode(phoneNum)
                    .compose(bindToLifecycle())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<GetVerifiCodeData>() {
                        @Override
                        public void accept(GetVerifiCodeData data) {
                            dismissLoading();
                            dialog2.dismiss();
                            // Status "0000" means the code was sent. That starts a countdown of
                            // 60000 ms with 1000 ms ticks and shows the server message or a
                            // default one.
                            if (data != null && data.getStatus().equals("0000")) {
                                VerifyCountDown countDownTimer = new VerifyCountDown(60000L, 1000L);
                                countDownTimer.start();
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
                        public void accept(Throwable throwable) {
                            dialog2.dismiss();
                            showToast("获取失败");
                        }
                    });
        } else {
            showToast("手机号有误，请输入正确号码");
        }
    }

    /**
     * Enables the register button only when all three fields are non-empty.
     */
    private void updateRegisterButtonState() {
        Editable phone = etPhone.getText();
        Editable password = etPassword.getText();
        Editable yzm = etVerification.getText();
        if (StringUtils.isEmpty(phone) || StringUtils.isEmpty(password) || StringUtils.isEmpty(yzm)) {
            btnRegister.setEnabled(false);
        } else {
            btnRegister.setEnabled(true);
        }
    }

    /**
     * Only ever enables the button, and only when the phone has 11 characters, the password at
     * least 6 and the code exactly 6. It never disables it; updateRegisterButtonState does that.
     */
    public void initComponent() {
        if (etPhone.getText().length() == 11 &&
                etPassword.getText().length() >= 6 &&
                etVerification.getText().length() == 6) {
            btnRegister.setEnabled(true);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 3 clears the three input fields; other results are ignored.
        if (requestCode == 3) {
            //清空注册输入框
            etPhone.setText(null);
            etPassword.setText(null);
            etVerification.setText(null);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if ("com.example.yazhoubei".equals("com.example.yazhoubei")) {
            setContentView(R.layout.activity_register_crazy);
        } else {
            setContentView(R.layout.activity_register_crazy);
        }
        // setupListeners attaches listeners to the view fields, so it runs after setContentView.
        setupListeners();
        reportEvent(ChannelUtils.getChannel(RegisterAcitivity.this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * A finished login (LoginSuccessEvent, also posted by this screen after registering) finishes
     * this screen.
     */
    @Subscribe
    public void onEvent(LoginSuccessEvent event) {
        finish();
    }

    @OnClick({
            R.id.btn_back, R.id.tv_protocol, R.id.btn_getcode,
            R.id.btn_psw_close, R.id.btn_register})
    public void onViewClicked(View view) {
        // Dispatches every click wired by the view binding, choosing the action by view id.
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_protocol:
                startActivity(CustomWebActivity.createIntent(this, "http://www.lanjing.example/anew.shtml", "用户注册协议"));
                break;
            case R.id.btn_getcode: //获取验证码
                requestVerifyCode();
                break;
            case R.id.btn_psw_close:
                // passwordHidden tracks the current mode. When hidden, it switches to plain text
                // with the open-eye icon; otherwise it masks the text again with the closed-eye
                // icon.
                if (passwordHidden == true) {
                    btnPswClose.setImageResource(R.drawable.ic_eye_open);
                    passwordHidden = false;
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    btnPswClose.setImageResource(R.drawable.ic_eye_close);
                    passwordHidden = true;
                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }

                break;
            case R.id.btn_register:
                // Registration starts only when the agreement box is checked; otherwise the user
                // is asked to accept the terms.
                if (mCheckAgree.isChecked()) {
                    doRegister();
                } else {
                    showToast("请同意服务协议");
                }
                break;
        }
    }

    /**
     * A ClickableSpan that forwards its click to the wrapped listener, so an ordinary
     * OnClickListener can handle a tap on a range of text.
     */
    class LinkSpan extends ClickableSpan implements View.OnClickListener {

        private final View.OnClickListener listener;

        public LinkSpan(View.OnClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void onClick(View widget) {
            listener.onClick(widget);
        }
    }

    /**
     * Drives the get-code button during the wait after a code is sent. It is created and started
     * by requestVerifyCode.
     */
    class VerifyCountDown extends CountDownBase {
        public VerifyCountDown(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // When the countdown ends, the button is restored with retry text and made clickable
            // again.
            btnGetcode.setText("重新获取");
            btnGetcode.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Each tick keeps the button unclickable and shows the whole seconds left; for example
            // 59000 ms shows 59". If the activity is finishing, the timer cancels itself instead
            // of touching the view.
            if (!isFinishing()) {
                btnGetcode.setClickable(false);
                btnGetcode.setText(millisUntilFinished / 1000L + "\"");
            } else {
                cancel();
            }
        }
    }

    TextWatcher inputWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // updateRegisterButtonState runs first and sets enabled or disabled from emptiness;
            // initComponent can then only turn the button on.
            updateRegisterButtonState();
            initComponent();

        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

}
