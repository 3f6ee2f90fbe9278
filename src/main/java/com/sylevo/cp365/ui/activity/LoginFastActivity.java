/*
 * Signs a user in with a phone number and a one-time SMS code. A shared text watcher keeps the
 * login button's enabled state in step with both inputs. The get-code button asks the server for a
 * code, then locks itself for a 60-second countdown. The login button sends phone and code to the
 * server. On success the returned tokens and profile are stored, background services are started,
 * login events are posted on EventBus, and the screen moves on to profile setup or the main
 * screen, or just closes, depending on the nickname and the launch extras.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.R;
import com.sylevo.caibo.activity.CustomWebActivity;
import com.sylevo.caibo.activity.PreferenceUtils;
import com.sylevo.caibo.service.BackgroundService;
import com.sylevo.cp365.event.LoginRefreshEvent;
import com.sylevo.cp365.event.LoginStateEvent;
import com.sylevo.cp365.event.TextBox;
import com.sylevo.cp365.event.LoginSuccessEvent;
import com.sylevo.cp365.caibodata.Account;
import com.sylevo.cp365.caibodata.FastLoginData;
import com.sylevo.cp365.caibodata.GetVerifiCodeData;
import com.sylevo.cp365.caibodata.UserInfo;
import com.sylevo.cp365.util.CountDownBase;
import com.sylevo.cp365.util.IntentHelper;
import com.sylevo.cp365.util.SecurityHelper;
import com.sylevo.cp365.service.LiveLoginIntentService;
import com.sylevo.cp365.service.LoginIntentService;
import com.sylevo.cp365.service.LoginSaveIntentService;
import com.sylevo.cp365.service.StepIntentService;
import com.sylevo.cp365.service.StepService;
import com.sylevo.cp365.suixinbo.login.view.LoginView;
import com.sylevo.cp365.suixinbo.login.LiveLoginPresenter;
import com.windo.common.util.StringUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Phone-and-code login screen. It reads three extras in onCreate. "RELOGIN" calls
 * SecurityHelper.reset at once and opens the main screen after a successful login.
 * "key_from_other" makes success just finish. "key_from_live" skips starting
 * LiveLoginIntentService.
 */
public class LoginFastActivity extends BaseActivity implements LoginView{

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_verification)
    EditText etVerification;
    @BindView(R.id.btn_getcode)
    TextView btnGetcode;
    @BindView(R.id.btn_login1)
    TextView btnLogin1;
    @BindView(R.id.tv_protocol)
    TextView tvProtocol;

    boolean isRelogin;
    boolean fromOther;
    LiveLoginPresenter presenter;
    boolean fromLive;

    /**
     * Both inputs share this one watcher, so an edit to either field re-runs both enabled-state
     * checks.
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // checkLoginEnabled runs second and overwrites what updateLoginButton set. The button
            // therefore ends up enabled only for an 11-character phone and a 6-character code;
            // e.g. 11 digits with a 5-digit code leaves it disabled.
            updateLoginButton();
            checkLoginEnabled();
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }
    };

    /**
     * Enables login whenever both fields are non-empty, with no length rule of its own.
     */
    private void updateLoginButton() {
        boolean enable = true;
        if (StringUtils.isEmpty(etPhone.getText())) {
            enable = false;
        } else {
            if (StringUtils.isEmpty(etVerification.getText())) {
                enable = false;
            }
        }
        btnLogin1.setEnabled(enable);
    }

    @Override
    public void onLoginStart() {

    }

    @Override
    public void onLoginFinish() {

    }

    /**
     * Runs from onCreate after setContentView, so the bound views exist. The first call disables
     * the button for the empty fields, since the watcher only fires on later edits.
     */
    public void setupInputListeners() {
        updateLoginButton();
        etPhone.addTextChangedListener(textWatcher);
        etVerification.addTextChangedListener(textWatcher);
    }


    /**
     * Compares raw text lengths without normalizing, so any spaces typed into a field count toward
     * the 11 and 6.
     */
    public void checkLoginEnabled() {
        if (etPhone.getText().length() == 11 && etVerification.getText().length() == 6) {
            btnLogin1.setEnabled(true);
        } else {
            btnLogin1.setEnabled(false);
        }
    }

    /**
     * Lets a range inside tvProtocol's text act as a link by forwarding its click to a plain
     * OnClickListener.
     */
    class ProtocolSpan extends ClickableSpan implements View.OnClickListener {
        private final View.OnClickListener listener;

        public ProtocolSpan(View.OnClickListener mListener) {
            listener = mListener;
        }

        @Override
        public  void onClick(View widget) {
            listener.onClick(widget);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fastlogin_crazy);
        presenter = new LiveLoginPresenter(this, this);
        setTitle("");
        // Listeners are wired before the extras are read because they depend only on the bound
        // views.
        setupInputListeners();
        if (getIntent().getExtras() != null) {
            // A relogin clears SecurityHelper state and shows a "please log in again for security"
            // toast before anything else happens.
            if (getIntent().getExtras().getBoolean("RELOGIN", false)) {
                isRelogin = true;
                showToast("基于安全因素，请重新登录");
                SecurityHelper.reset();
            }
        }
        // The extras are read a second time on their own. When the activity starts with no extras,
        // both flags stay false.
        if (getIntent().getExtras()!=null){
            fromOther = getIntent().getExtras().getBoolean("key_from_other", false);
            fromLive = getIntent().getExtras().getBoolean("key_from_live", false);
        }
        setupProtocolText();
    }



    private void setupProtocolText() {
        // Without LinkMovementMethod a ClickableSpan in a TextView is drawn but never receives
        // taps.
        tvProtocol.setMovementMethod(LinkMovementMethod.getInstance());
        SpannableString protocolText = new SpannableString("注册即代表同意 示例应用 用户服务协议");
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = CustomWebActivity.createUrlIntent(LoginFastActivity.this, "http://www.app.example/anew.shtml");
                startActivity(intent);
            }
        };

        // Offsets 13 to 19 cover the last six characters of the 19-character text, the agreement
        // title. Indexes 0 to 12 hold seven characters, a space, four characters and a space.
        protocolText.setSpan(new ProtocolSpan(listener), 13, 19, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // The same range is recolored so the clickable part stands apart from the rest of the
        // sentence.
        protocolText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_999999)), 13, 19, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvProtocol.setText(protocolText);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Any LoginSuccessEvent delivered to this screen closes it, independent of its own login
     * request.
     */
    @Subscribe
    public void onEvent(LoginSuccessEvent event) {
        finish();
    }


    /**
     * The generated binding attaches debounced click listeners for these three ids.
     */
    @OnClick({R.id.login_close, R.id.btn_getcode, R.id.btn_login1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_close:
                finish();
                break;
            case R.id.btn_getcode:
                // This only checks for null. An empty number is rejected by the format check in
                // requestVerifyCode.
                if (etPhone.getText() != null) {
                    requestVerifyCode();
                }
                break;
            case R.id.btn_login1:
                doFastLogin();
                break;
        }
    }

    /**
     * Only numbers that, after StringUtils.normalize, start with 1 and have exactly 11 characters
     * are sent. Anything else only shows a wrong-number toast.
     */
    private void requestVerifyCode() {

        String phone = StringUtils.normalize(etPhone.getText().toString());
        if (phone.startsWith("1") && phone.length() == 11) {
            AlertDialog.Builder builder = new AlertDialog.Builder(LoginFastActivity.this);
            builder.setMessage("正在获取，请稍后...");
            // The waiting dialog cannot be cancelled, so the user stays blocked until one of the
            // two consumers dismisses it.
            builder.setCancelable(false);
            final AlertDialog dialog = builder.show();
            // bindToLifecycle ties the request to this activity's lifecycle. The call runs on the
            // io scheduler, and both consumers run on the main thread, where they can update
            // views.
            apiService.getVerifyCode(phone).compose(bindToLifecycle()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<GetVerifiCodeData>() {
                        @Override
                        public void accept(GetVerifiCodeData getVerifiCodeData) {
                            dismissLoading();
                            dialog.dismiss();
                            // Any status other than "0000" is a failure. The server's message is
                            // shown when present, otherwise a generic failure toast.
                            if (getVerifiCodeData == null || !getVerifiCodeData.getStatus().equals("0000")) {
                                if (getVerifiCodeData == null || TextUtils.isEmpty(getVerifiCodeData.getMessage())) {
                                    showToast("获取失败");
                                } else {
                                    showToast(getVerifiCodeData.getMessage());
                                }
                            } else {
                                // Each successful request starts a new countdown of 60000 ms with
                                // 1000 ms ticks, which keeps the button unclickable until it ends.
                                GetCodeCountDown getCodeCountDown = new GetCodeCountDown(60000L, 1000L);
                                getCodeCountDown.start();
                                if (getVerifiCodeData == null || TextUtils.isEmpty(getVerifiCodeData.getMessage())) {
                                    showToast("获取成功");
                                } else {
                                    showToast(getVerifiCodeData.getMessage());
                                }
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                            dismissLoading();
                            dialog.dismiss();
                            showToast("获取失败");
                        }
                    });
        } else {
            showToast("手机号有误，请输入正确号码");
        }
    }


    /**
     * Drives the get-code button's label and clickability while a code is pending.
     */
    class GetCodeCountDown extends CountDownBase {
        public GetCodeCountDown(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Cancels itself once the activity is finishing, so no further ticks update the
            // closing screen's button.
            if (LoginFastActivity.this.isFinishing()) {
                cancel();
            } else {
                btnGetcode.setClickable(false);
                // Whole seconds left, truncated: 59400 ms left shows as 59秒.
                long s = millisUntilFinished / 1000;
                btnGetcode.setText(s + "秒");
            }
        }

        @Override
        public void onFinish() {
            // After the full countdown the retry label is shown and the button becomes clickable
            // again.
            btnGetcode.setText("重新获取");
            btnGetcode.setClickable(true);
        }
    }

    /**
     * Checks only that the normalized phone starts with 1 and that the code is non-empty, then
     * fires the request. The returned boolean says whether a request was sent, not whether login
     * succeeded, and onViewClicked ignores it.
     */
    private boolean doFastLogin() {

        String phone = StringUtils.normalize(etPhone.getText().toString());
        String code = StringUtils.normalize(etVerification.getText().toString());
        if (!phone.startsWith("1")) {
            showToast("手机号有误，请重新输入");
            return false;
        }
        if (code.length() > 0) {
            apiService.fastLogin(phone, code).compose(bindToLifecycle()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<FastLoginData>() {
                        @Override
                        public void accept(FastLoginData fastLoginData) {
                            dismissLoading();
                            // Success needs code equal to "0". A null response, a null code or any
                            // other value falls to the failure toast, which uses msg when it is
                            // non-empty.
                            if (fastLoginData == null || fastLoginData.code == null || !fastLoginData.code.equals("0")) {
                                if (fastLoginData == null || TextUtils.isEmpty(fastLoginData.msg)) {
                                    showToast("登录失败");
                                } else {
                                    showToast(fastLoginData.msg);
                                }
                            } else {
                                // Access token and session id are stored before userInfo is
                                // checked, so they are kept even when the profile is null.
                                CaiboApp.getInstance().saveUserPassword(fastLoginData.accesstoken);
                                CaiboApp.getInstance().setSessionId(fastLoginData.sessionId);
                                UserInfo userInfo = fastLoginData.userInfo;
                                Log.e("LoginActivity", "++++fastLoginData.activityGold+++" + fastLoginData.activityGold);
                                // activityGold is parsed as a decimal int. A positive amount such
                                // as "5" posts a TextBox event carrying the original string.
                                if (Integer.parseInt(fastLoginData.activityGold) > 0) {
                                    EventBus.getDefault().post(new TextBox(fastLoginData.activityGold));
                                }

                                // With no userInfo, nothing happens beyond storing the tokens: no
                                // account, no services, no navigation and no success toast.
                                if (userInfo != null) {
                                    Account account = new Account();
                                    account.image = userInfo.image;
                                    account.big_img = userInfo.big_image;
                                    Log.e("LoginActivity", "-+-+userInfo.mid_image" + userInfo.mid_image);
                                    account.mid_image = userInfo.mid_image;
                                    account.small_image = userInfo.sma_image;
                                    account.trueName = userInfo.true_name;
                                    account.identitynumber = userInfo.id_number;
                                    account.userId = userInfo.id;
                                    account.userName = userInfo.user_name;
                                    account.nickName = userInfo.nick_name;
                                    account.unionStatus = userInfo.unionStatus;
                                    // Falls back to the number typed on this screen when the
                                    // profile has no mobile.
                                    String mobile = userInfo.mobile;
                                    if (!TextUtils.isEmpty(mobile)) {
                                        account.mobile = userInfo.mobile;
                                    } else {
                                        account.mobile = phone;
                                    }
                                    account.register_source = userInfo.register_source;
                                    account.authentication = userInfo.authentication;
                                    account.isBindMobile = userInfo.isbindmobile;

                                    accountStore.saveAccount(account);
                                    PreferenceUtils.save(LoginFastActivity.this, "current_account", account.userId);
                                    PreferenceUtils.save(LoginFastActivity.this, "lastAccout_loginname", account.nickName);
                                    // logintype "0" is what this phone-and-code path records.
                                    PreferenceUtils.save(LoginFastActivity.this, "logintype", "0");
                                    Intent loginSaveIntent = new Intent(LoginFastActivity.this, LoginSaveIntentService.class);
                                    startService(loginSaveIntent);

                                    Intent mIntentbk = new Intent(LoginFastActivity.this, BackgroundService.class);
                                    startService(mIntentbk);

                                    // Screens subscribed on EventBus learn of the new login
                                    // through these two events.
                                    EventBus.getDefault().post(new LoginStateEvent());
                                    EventBus.getDefault().post(new LoginRefreshEvent());
                                    Intent mIntent = new Intent(LoginFastActivity.this, StepService.class);
                                    startService(mIntent);
                                    Intent svsr = new Intent(LoginFastActivity.this, StepIntentService.class);
                                    startService(svsr);

                                    Intent loginServiceIntent = new Intent(LoginFastActivity.this, LoginIntentService.class);
                                    startService(loginServiceIntent);

                                    // LiveLoginIntentService is started only when the screen was
                                    // not opened from the live flow.
                                    if (!fromLive) {
                                        startService(new Intent(LoginFastActivity.this, LiveLoginIntentService.class));
                                    }

                                    // RESULT_OK is set before any finish below, so the calling
                                    // activity receives it.
                                    setResult(RESULT_OK);
                                    // For a relogin the main screen is started here. The branch
                                    // below may then start another activity on top of it.
                                    if (isRelogin) {
                                        Intent intent = IntentHelper.getMainIntent(LoginFastActivity.this);
                                        startActivity(intent);
                                    }
                                    // An empty nickname sends the user to avatar and gender setup
                                    // whatever fromOther or isRelogin are. Since the nickname is
                                    // empty inside this branch, oldUser is always "3" here.
                                    if (TextUtils.isEmpty(userInfo.nick_name)) {
                                        Intent intent = new Intent(LoginFastActivity.this, AvatarAndGenderActivity.class);
                                        Bundle bundle = new Bundle();
                                        // The dialog and live flags are passed on only when the
                                        // screen was opened from elsewhere.
                                        if (fromOther) {
                                            bundle.putBoolean("fromdialog", true);
                                            bundle.putBoolean("fromlive", fromLive);
                                        }
                                        bundle.putString("nickname", userInfo.nick_name);
                                        bundle.putString("image", userInfo.mid_image);
                                        bundle.putString("sex", userInfo.sex);
                                        bundle.putString("userId", userInfo.id);
                                        bundle.putString("userName", userInfo.user_name);
                                        bundle.putString("loginSource", "");
                                        if (!TextUtils.isEmpty(userInfo.nick_name)) {
                                            bundle.putString("oldUser", "0");
                                        } else {
                                            bundle.putString("oldUser", "3");
                                        }
                                        intent.putExtras(bundle);
                                        startActivity(intent);
                                        finish();
                                    } else if (fromOther) {
                                        finish();
                                    } else {
                                        Intent intent = IntentHelper.getMainIntent(LoginFastActivity.this);
                                        startActivity(intent);
                                        finish();
                                    }
                                    // The toast comes after finish was requested; finish does not
                                    // stop this method from running to the end.
                                    showToast("登录成功");
                                }
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                            // Network and conversion errors from the login request end here with a
                            // generic failure toast.
                            dismissLoading();
                            showToast("登录失败");
                        }
                    });

        } else {
            // An empty code is rejected locally without contacting the server.
            showToast("验证码不能为空");
            return false;
        }
        return true;
    }
}
