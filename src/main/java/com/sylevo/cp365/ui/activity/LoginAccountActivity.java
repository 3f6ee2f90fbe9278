/*
 * Drives a login screen with three ways in: account name and password, phone number plus a
 * verification code requested from the server, and third-party sign-in that either opens
 * BindSinaActivity or runs a WeChat OAuth exchange. Text watchers enable each login button only
 * when its inputs are filled, and onClick dispatches every tap by comparing the clicked view with
 * the stored fields. Each login path sends a request through apiService on an I/O thread and
 * handles the reply on the main thread; a successful reply stores the token, saves an Account,
 * writes preference keys and starts background services before finishing. The WeChat path runs in
 * stages: sendWechatAuth sends a request tagged with wechatState, the local broadcast receiver
 * checks that tag, WeChatTokenTask swaps the returned code for an access token, and ssoLogin
 * completes the sign-in. The receiver is registered in onCreate and unregistered in onDestroy.
 */
package com.sylevo.cp365.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.R;
import com.sylevo.caibo.activity.CustomWebActivity;
import com.sylevo.caibo.activity.FindPassWordLogin;
import com.sylevo.caibo.activity.PreferenceUtils;
import com.sylevo.caibo.service.BackgroundService;
import com.sylevo.common.wxapi.Constants;
import com.sylevo.cp365.event.LoginSuccessEvent;
import com.sylevo.cp365.event.TextBox;
import com.sylevo.cp365.caibodata.Account;
import com.sylevo.cp365.caibodata.FastLoginData;
import com.sylevo.cp365.caibodata.GetVerifiCodeData;
import com.sylevo.cp365.caibodata.LoginData;
import com.sylevo.cp365.caibodata.SSOUnionLoginData;
import com.sylevo.cp365.caibodata.UserInfo;
import com.sylevo.cp365.customview.EditTextWithCloseIcon;
import com.sylevo.cp365.api.ErrorConsumer;
import com.sylevo.cp365.util.IntentHelper;
import com.sylevo.cp365.util.CountDownBase;
import com.sylevo.cp365.util.SecurityHelper;
import com.sylevo.cp365.service.LiveLoginIntentService;
import com.sylevo.cp365.service.LoginIntentService;
import com.sylevo.cp365.service.LoginSaveIntentService;
import com.sylevo.cp365.service.SessionIdIntentService;
import com.sylevo.cp365.service.StepIntentService;
import com.sylevo.cp365.service.StepService;
import com.sylevo.cp365.suixinbo.chat.UserCache;
import com.windo.common.ChannelUtils;
import com.windo.common.util.PageTracker;
import com.windo.common.util.StringUtils;
import com.windo.common.util.json.JsonHelper;
import com.windo.common.util.json.JsonParseException;
import com.valrovo.corelib.util.AppUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.UUID;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpParams;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LoginAccountActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Built once, when the class is initialised, from a random UUID plus a fixed suffix, and
     * shared by every instance. sendWechatAuth sends it as the request state, and the receiver
     * ignores any authorisation broadcast whose state differs.
     */
    public static final String wechatState = UUID.randomUUID() + "wechat_login_byCp365";
    private EditTextWithCloseIcon userNameEdit;
    private EditText passwordEdit;
    private Button loginButton;
    ImageView sinaLoginIcon;
    ImageView qqLoginIcon;
    ImageView alipayLoginIcon;
    ImageView wechatLoginIcon;
    private TextView forgetPwdText;
    private RelativeLayout userPwdLayout;
    private TextView registerText;
    private IWXAPI wxApi;
    /**
     * Set from the "RELOGIN" intent extra in onCreate. Each success path reads it to decide
     * whether to open the main screen before this one finishes.
     */
    boolean reloginRequired;
    /**
     * Created and registered in initWechat and unregistered in onDestroy, so its lifetime matches
     * the activity's.
     */
    BroadcastReceiver wxAuthReceiver;


    @OnClick(R.id.login_close)
    public void onClick() {
        startActivity(IntentHelper.createMainIntent(this));
    }

    /**
     * These ButterKnife-bound views are used by initComponent right after setContentView, so they
     * must already be bound by then or the listener calls fail with a null reference.
     */
    @BindView(R.id.login_ll_dynamic)
    LinearLayout ll_dynamic;//动态

    @BindView(R.id.login_ll_account)
    LinearLayout ll_account;//账户

    @BindView(R.id.login_ll_dynamic_edit)
    LinearLayout ll_dynamicEdit;//动态登录框

    @BindView(R.id.login_ll_account_edit)
    LinearLayout ll_accountEdit;//账号登录框

    @BindView(R.id.login_et_phone)
    EditTextWithCloseIcon et_phone;

    @BindView(R.id.login_et_verification)
    EditTextWithCloseIcon et_setCode;

    @BindView(R.id.login_tv_dynamic)
    TextView tv_dynamic;//动态

    @BindView(R.id.login_tv_account)
    TextView tv_account;//账户

    @BindView(R.id.login_tv_dynamic_notice)
    TextView tv_dynamic_notice;//动态提示

    @BindView(R.id.cb_shifoutongyi1)
    CheckBox shifoutongyi1;

    @BindView(R.id.btn_login1)
    Button mbtnLogin1;

    @BindView(R.id.login_tv_agreement)
    TextView tv_agreement;

    @BindView(R.id.login_view_dynamic)
    View view_dynamic;

    @BindView(R.id.login_view_account)
    View view_account;

    @BindView(R.id.login_btn_getCode)
    Button btn_getCode;

    /**
     * Attached to both the user name and the password fields. Both update calls set the enabled
     * state of loginButton, and since they apply the same both-non-empty rule the button ends up
     * enabled only when neither field is empty.
     */
    TextWatcher passwordWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            updateAccountButton();
            updateAccountLoginButton();
        }

        @Override
        public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
        }

        @Override
        public void afterTextChanged(Editable arg0) {
        }
    };

    /**
     * Attached to both et_phone and et_setCode. updatePhoneLoginButton runs last and therefore
     * decides the result: with an 11-character phone and a 4-character code, updatePhoneButton
     * enables the button, but updatePhoneLoginButton then disables it again.
     */
    TextWatcher phoneWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            updatePhoneButton();
            updatePhoneLoginButton();
        }

        @Override
        public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
        }

        @Override
        public void afterTextChanged(Editable arg0) {
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the layout is inflated because it only creates the WeChat API handle and
        // registers the receiver, neither of which needs views.
        initWechat();
        setContentView(R.layout.login_new);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        setTitle("");
        findViewById(R.id.login_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Must follow setContentView, because initComponent looks up views by id and attaches
        // listeners to them.
        initComponent();
        // The extras bundle can be null when the screen is opened without extras, so it is checked
        // before reading the flag. A true "RELOGIN" value sets reloginRequired, shows a toast and
        // calls SecurityHelper.reset().
        if (getIntent().getExtras() != null && getIntent().getExtras().getBoolean("RELOGIN", false)) {
            reloginRequired = true;
            showToast("基于安全因素，请重新登录");
            SecurityHelper.reset();
        }
        // Prefills the name last stored under "lastAccout_loginname". Because this runs after
        // initComponent, setText fires the attached watchers, so the login button state is
        // recomputed for the restored text.
        String lastAccount = PreferenceUtils.getString(LoginAccountActivity.this, "lastAccout_loginname");
        if (!TextUtils.isEmpty(lastAccount)) {
            userNameEdit.setText(lastAccount);
        }
    }

    /**
     * 初始化微信登陆
     */
    private void initWechat() {
        // The third argument to WXAPIFactory.createWXAPI is the checkSignature flag, passed here
        // as false.
        wxApi = WXAPIFactory.createWXAPI(LoginAccountActivity.this, Constants.APP_ID, false);
        wxAuthReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String code = intent.getStringExtra("code");
                // The state comparison ties the broadcast to a request made by this class. Only
                // then is the code handed to a new WeChatTokenTask, which performs the network
                // exchange off the main thread.
                if (wechatState.equals(intent.getStringExtra("state"))) {
                    new WeChatTokenTask().execute(code);
                }

            }
        };
        IntentFilter filter = new IntentFilter();
        // Only local broadcasts carrying exactly this action reach the receiver, so whichever
        // component relays the WeChat response has to use the same string.
        filter.addAction("com.sylevo.o2o.customer.weixinauth.RECEIVER_ACTION");
        LocalBroadcastManager.getInstance(this).registerReceiver(wxAuthReceiver, filter);
    }

    public void initComponent() {
        userPwdLayout = (RelativeLayout) findViewById(R.id.relative_userpwd);
        userNameEdit = (EditTextWithCloseIcon) findViewById(R.id.UserName);
        passwordEdit = (EditText) findViewById(R.id.edit_loginpwd);
        loginButton = (Button) findViewById(R.id.btn_login);
        sinaLoginIcon = (ImageView) findViewById(R.id.img_login_sina);
        alipayLoginIcon = (ImageView) findViewById(R.id.img_login_alipay);
        qqLoginIcon = (ImageView) findViewById(R.id.img_login_qq);
        wechatLoginIcon = (ImageView) findViewById(R.id.img_login_wechat);
        forgetPwdText = (TextView) findViewById(R.id.login_forget_pwd);

        // Runs once at start-up so the button reflects the current (normally empty) fields before
        // the user types; after that the watchers keep it up to date.
        updateAccountButton();
        userNameEdit.setMaxWidth(10);
        userNameEdit.setMaxEms(10);
        passwordEdit.addTextChangedListener(passwordWatcher);
        userNameEdit.addTextChangedListener(passwordWatcher);
        loginButton.setOnClickListener(this);
        sinaLoginIcon.setOnClickListener(this);
        qqLoginIcon.setOnClickListener(this);
        alipayLoginIcon.setOnClickListener(this);
        wechatLoginIcon.setOnClickListener(this);
        forgetPwdText.setOnClickListener(this);
        userPwdLayout.setOnClickListener(this);
        registerText = (TextView) findViewById(R.id.tv_login_register);
        registerText.setOnClickListener(this);

        updatePhoneButton();

        ll_dynamic.setOnClickListener(this);
        ll_account.setOnClickListener(this);
        btn_getCode.setOnClickListener(this);
        tv_agreement.setOnClickListener(this);
        mbtnLogin1.setOnClickListener(this);

        et_phone.addTextChangedListener(phoneWatcher);
        et_setCode.addTextChangedListener(phoneWatcher);

        //用户协议
        PageTracker tracker = new PageTracker();
        tv_agreement.setText(tracker.format("我同意" + tracker.styleText("#6e29bd", AppUtil.dpToPx(12), "《用户服务协议》")));

        userNameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // In onTextChanged, count is the number of new characters that replaced old text.
                // Typing or deleting a single character gives 1 or 0 and clears the password,
                // while pasting a whole name (count above 1) keeps it. Example: typing one letter
                // gives count 1, so the password field is emptied.
                if (count == 0 || count == 1) {
                    passwordEdit.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        passwordEdit = (EditText) findViewById(R.id.edit_loginpwd);
        // Routes taps on the password field itself to onClick, which compares the view against the
        // known fields; the password field matches none of those branches.
        passwordEdit.setOnClickListener(this);

        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Uses the same count rule as the user name watcher: editing the phone one
                // character at a time clears the entered verification code, so an old code is not
                // sent with a changed number.
                if (count == 0 || count == 1) {
                    et_setCode.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    /**
     * Dispatches by comparing the clicked view with each stored field in turn. The first match
     * wins, and a view that matches no branch does nothing.
     */
    @Override
    public void onClick(View v) {
        if (v.equals(registerText)) {
            goRegister();
        } else if (v.equals(loginButton)) {
            // Records an analytics event for the account login tap before the login attempt
            // itself.
            MobclickAgent.onEvent(this, "event_denglujiemian_denglu");
            loginWithAccount();
        } else if (v.equals(sinaLoginIcon)) {
            Intent intent = new Intent();
            intent.setClass(this, BindSinaActivity.class);
            // The "key_loginsource" extra tells BindSinaActivity which sign-in source was tapped:
            // "1" for sinaLoginIcon, "3" for qqLoginIcon, and "4" through startBindSina for
            // alipayLoginIcon. ssoLogin uses "10" for WeChat.
            intent.putExtra("key_loginsource", "1");

            startActivity(intent);
        } else if (v.equals(qqLoginIcon)) {
            Intent intent = new Intent();
            intent.setClass(this, BindSinaActivity.class);
            intent.putExtra("key_loginsource", "3");

            startActivity(intent);

        } else if (v.equals(alipayLoginIcon)) {
            startBindSina();
        } else if (v.equals(wechatLoginIcon)) {
            sendWechatAuth();
        } else if (v.equals(forgetPwdText)) {
            reportEvent(ChannelUtils.getEventId(forgetPwdText.getId()));
            Intent intent = new Intent();
            intent.setClass(this, FindPassWordLogin.class);
            startActivity(intent);
        } else if (v.equals(userPwdLayout)) {

            // Tapping anywhere on the user and password row makes the password field focusable,
            // focuses it, and then asks the input method to show the soft keyboard for it.
            passwordEdit.setFocusable(true);
            passwordEdit.setFocusableInTouchMode(true);
            passwordEdit.requestFocus();

            InputMethodManager inputManager = (InputMethodManager) passwordEdit.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(passwordEdit, 0);

        } else if (v.equals(ll_dynamic)) {//动态
            // The dynamic and account tabs are mirror images of each other: each one swaps the
            // highlight colour, which edit panel is visible and which indicator view is shown.
            // Both branches must be changed together to keep exactly one panel visible.
            tv_dynamic.setTextColor(getResources().getColor(R.color.color_6e29bd));
            tv_account.setTextColor(getResources().getColor(R.color.black_87));

            ll_dynamicEdit.setVisibility(View.VISIBLE);
            ll_accountEdit.setVisibility(View.GONE);
            view_dynamic.setVisibility(View.VISIBLE);
            view_account.setVisibility(View.GONE);

        } else if (v.equals(ll_account)) {//账户
            tv_dynamic.setTextColor(getResources().getColor(R.color.black_87));
            tv_account.setTextColor(getResources().getColor(R.color.color_6e29bd));

            ll_dynamicEdit.setVisibility(View.GONE);
            ll_accountEdit.setVisibility(View.VISIBLE);
            view_dynamic.setVisibility(View.GONE);
            view_account.setVisibility(View.VISIBLE);

        } else if (v.equals(btn_getCode)) {
            if (et_phone.getText() != null) {
                // requestVerifyCode performs the real phone validation, so this check only guards
                // against a null Editable.
                requestVerifyCode();
            }

        } else if (v.equals(tv_agreement)) {
            startActivity(CustomWebActivity.createAgreementIntent(this));

        } else if (v.equals(mbtnLogin1)) {
            // The boolean returned by loginWithPhone is not used here; all feedback to the user is
            // given through toasts.
            loginWithPhone();
        }
    }

    /**
     * Returns false when the agreement box is unchecked or the phone fails validation. Otherwise
     * it returns true as soon as the request is subscribed, before any server reply, so the return
     * value never reports whether the login itself succeeded.
     */
    private boolean loginWithPhone() {
        boolean isValidate = true;
        if (!shifoutongyi1.isChecked()) {
            showToast("请同意使用协议");
            return !isValidate;
        } else {
            // StringUtils.trim is applied to both inputs, which is why the result is checked for
            // null below.
            String phone = StringUtils.trim(et_phone.getText().toString());
            String verificationCode = StringUtils.trim(et_setCode.getText().toString());


            // Only the leading "1" is checked here. Length is enforced indirectly, because
            // updatePhoneLoginButton enables the button only for an 11-character phone and a
            // 6-character code.
            if (phone == null || !phone.startsWith("1")) {
                showToast("手机号有误，请重新输入");
                return !isValidate;
            } else if (verificationCode == null) {
                showToast("验证码不能为空");
                return !isValidate;
            }
            // bindToLifecycle ties the subscription to the activity lifecycle. The request runs on
            // the I/O scheduler, and both callbacks run on the main thread, where they are allowed
            // to touch views and show toasts.
            apiService.fastLogin(phone, verificationCode)
                    .compose(bindToLifecycle())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<FastLoginData>() {
                        @Override
                        public void accept(FastLoginData fastLoginData) {
                            dismissLoading();

                            // The server signals success with code "0". The null checks let a
                            // missing reply or missing code fall through to the message or generic
                            // failure branches.
                            if (fastLoginData != null && fastLoginData.code != null && fastLoginData.code.equals("0")) {
                                // The access token is stored via saveUserPassword and the session
                                // id via setSessionId before the Account is built, so both are set
                                // even when userInfo turns out to be null.
                                CaiboApp.getInstance().saveUserPassword(fastLoginData.accesstoken);
                                CaiboApp.getInstance().setSessionId(fastLoginData.sessionId);

                                UserInfo userInfo = fastLoginData.userInfo;
                                Log.e("LoginActivity", "++++fastLoginData.activityGold+++" + fastLoginData.activityGold);
                                // activityGold is parsed as a decimal integer. Example: "5" is
                                // greater than 0, so a TextBox carrying "5" is posted on the
                                // default EventBus.
                                if (Integer.parseInt(fastLoginData.activityGold) > 0)
                                    EventBus.getDefault().post(new TextBox(fastLoginData.activityGold));
                                // When userInfo is null nothing further happens: no Account is
                                // saved, no toast appears and the screen stays open.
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
                                    // Falls back to the number the user typed when the server
                                    // returns no mobile. Example: an empty userInfo.mobile stores
                                    // the trimmed et_phone text.
                                    if (!TextUtils.isEmpty(userInfo.mobile)) {
                                        account.mobile = userInfo.mobile;
                                    } else {
                                        account.mobile = phone;
                                    }
                                    account.register_source = userInfo.register_source;
                                    account.authentication = userInfo.authentication;
                                    account.isBindMobile = userInfo.isbindmobile;


                                    accountStore.saveAccount(account);
                                    PreferenceUtils.putString(LoginAccountActivity.this, "current_account", account.userId);

                                    // Overwrites the saved last login name with the nickname, so
                                    // the next time this screen opens, onCreate prefills the
                                    // nickname.
                                    PreferenceUtils.putString(LoginAccountActivity.this, "lastAccout_loginname", account.nickName);
                                    // Saves "0" as logintype for phone login, the same value the
                                    // account path uses. ssoLogin instead stores its own
                                    // loginSource.
                                    PreferenceUtils.putString(LoginAccountActivity.this, "logintype", "0");

                                    // Starts the post-login services one after another with no
                                    // result awaited. The LoginSuccessEvent sits among these
                                    // calls, so any subscriber runs while the later services are
                                    // still being started.
                                    Intent intentSaveIntent = new Intent(LoginAccountActivity.this, LoginSaveIntentService.class);
                                    startService(intentSaveIntent);
                                    Intent liveintent = new Intent(LoginAccountActivity.this, LiveLoginIntentService.class);
                                    startService(liveintent);
                                    Intent backgroundService = new Intent(LoginAccountActivity.this, BackgroundService.class);
                                    startService(backgroundService);

                                    EventBus.getDefault().post(new LoginSuccessEvent());

                                    Intent stepService = new Intent(LoginAccountActivity.this, StepService.class);
                                    startService(stepService);

                                    Intent stepIntentService = new Intent(LoginAccountActivity.this, StepIntentService.class);
                                    startService(stepIntentService);

                                    Intent intentLogin = new Intent(LoginAccountActivity.this, LoginIntentService.class);
                                    startService(intentLogin);

                                    // Sets RESULT_OK before finish so that a caller that started
                                    // this screen for a result receives it.
                                    setResult(RESULT_OK);
                                    if (reloginRequired) {
                                        startActivity(IntentHelper.createMainIntent(LoginAccountActivity.this));
                                    }
                                    // The toast is shown after finish; it uses the application's
                                    // toast machinery, so it can still appear as the screen
                                    // closes.
                                    finish();
                                    showToast("登录成功");

                                }


                            } else if (fastLoginData != null && !TextUtils.isEmpty(fastLoginData.msg)) {
                                showToast(fastLoginData.msg);
                            } else {
                                showToast("登录失败");
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                            dismissLoading();
                            showToast("登录失败");
                        }
                    });
        }


        // Reached only after the request has been sent, so true means "submitted", not "logged
        // in".
        return isValidate;
    }


    /**
     * Follows the same pattern as loginWithPhone: false for an unchecked agreement or failed input
     * check, true once the request is sent. The result of the request is handled only in the
     * callbacks.
     */
    private boolean loginWithAccount() {
        boolean isValidate = true;

        if (!shifoutongyi1.isChecked()) {
            showToast("请同意使用协议");
            return !isValidate;
        }


        if (checkAccountInput()) {

            String userName = StringUtils.trim(userNameEdit.getText().toString());

            String userPwd = StringUtils.trim(passwordEdit.getText().toString());

            // 记录最后登录的名称
            PreferenceUtils.putString(LoginAccountActivity.this,
                    "lastAccout_loginname", userName);
            // The loading indicator shown here is dismissed in both the success and the error
            // callback.
            showLoading("正在登录");

            apiService.login(userName, userPwd)
                    .compose(bindToLifecycle())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<LoginData>() {
                        @Override
                        public void accept(LoginData loginData) {
                            dismissLoading();

                            // Unlike the phone path, this reads loginData.code without a null
                            // check, so a reply that has no code cannot reach the message
                            // branches.
                            if (loginData != null && loginData.code.equals("0")) {

                                CaiboApp.getInstance().saveUserPassword(loginData.accesstoken);
                                CaiboApp.getInstance().setSessionId(loginData.sessionId);
                                UserInfo userInfo = loginData.userInfo;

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
                                    // Copies the server mobile as is, with no fallback, because
                                    // this path has no typed phone number to use instead.
                                    account.mobile = userInfo.mobile;
                                    account.register_source = userInfo.register_source;
                                    account.authentication = userInfo.authentication;
                                    account.isBindMobile = userInfo.isbindmobile;

                                    accountStore.saveAccount(account);

                                    PreferenceUtils.putString(LoginAccountActivity.this, "current_account", account.userId);

                                    PreferenceUtils.putString(LoginAccountActivity.this, "lastAccout_loginname", account.nickName);
                                    //添加登录方式
                                    PreferenceUtils.putString(LoginAccountActivity.this, "logintype", "0");

                                    Intent intentSaveIntent = new Intent(LoginAccountActivity.this, LoginSaveIntentService.class);
                                    startService(intentSaveIntent);
                                    Intent backgroundService = new Intent(LoginAccountActivity.this, BackgroundService.class);
                                    startService(backgroundService);
                                    showToast("登录成功");
                                    //发送登录成功消息
                                    EventBus.getDefault().post(new LoginSuccessEvent());
                                    Intent stepService = new Intent(LoginAccountActivity.this, StepService.class);
                                    startService(stepService);
                                    Intent stepIntentService = new Intent(LoginAccountActivity.this, StepIntentService.class);
                                    startService(stepIntentService);
                                    Intent intentLogin = new Intent(LoginAccountActivity.this, LoginIntentService.class);
                                    startService(intentLogin);
                                    setResult(RESULT_OK);
                                    // Shows a warning toast when the typed password is all digits
                                    // or equals the user name. Example: the password "123456"
                                    // matches the regex [0-9]*, so "需要修改密码" is shown; the login
                                    // has already completed and still goes on.
                                    if (LoginAccountActivity.this.accept(passwordEdit.getText().toString()) || isSameText(userNameEdit.getText().toString(), passwordEdit.getText().toString()))
                                        showToast("需要修改密码");
                                    // The main screen is also opened when UserCache already holds
                                    // a user id, not only when a relogin was requested.
                                    if (reloginRequired || !TextUtils.isEmpty(UserCache.getInstance().getUserId())) {
                                        Intent intent = IntentHelper.createMainIntent(LoginAccountActivity.this);
                                        startActivity(intent);
                                    }
                                    finish();
                                }
                            } else if (loginData != null && !TextUtils.isEmpty(loginData.msg)) {
                                showToast(loginData.msg);
                            } else {
                                showToast("登录失败");
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                            dismissLoading();
                            showToast("登录失败");
                        }
                    })
            ;
        } else {
            // checkAccountInput has already shown its dialog by this point, so the method only
            // reports failure.
            isValidate = false;
        }
        return isValidate;
    }

    /**
     * Checks the untrimmed text, so a name made of spaces passes this check even though
     * loginWithAccount trims it before sending. On failure it shows a dialog built from the
     * notnull and common_tips strings.
     */
    private boolean checkAccountInput() {
        boolean isOK = true;
        String userName = userNameEdit.getText().toString();
        String password = passwordEdit.getText().toString();

        if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(password)) {
            showMessageDialog(getString(R.string.notnull),
                    getString(R.string.common_tips));
            isOK = false;
        }
        return isOK;
    }

    /**
     * Disables the button if either field is empty. StringUtils.isEmpty is passed the Editable
     * directly, not a String.
     */
    private void updateAccountButton() {
        if (StringUtils.isEmpty(passwordEdit.getText())
                || StringUtils.isEmpty(userNameEdit.getText())) {
            loginButton.setEnabled(false);
        } else {
            loginButton.setEnabled(true);
        }
    }

    public void updateAccountLoginButton() {

        // Produces the same outcome as updateAccountButton. Both run on every change because
        // passwordWatcher calls them in sequence.
        if (userNameEdit.getText().length() > 0 && passwordEdit.getText().length() > 0) {
            loginButton.setEnabled(true);
        } else {
            loginButton.setEnabled(false);
        }

    }

    private void updatePhoneButton() {
        if (StringUtils.isEmpty(et_phone.getText())
                || StringUtils.isEmpty(et_setCode.getText())) {
            mbtnLogin1.setEnabled(false);
        } else {
            mbtnLogin1.setEnabled(true);
        }
    }

    public void updatePhoneLoginButton() {
        // Requires exact lengths, an 11-character phone and a 6-character code, for example 11 and
        // 6 enables the button while 11 and 5 disables it. This is stricter than
        // updatePhoneButton, and the order in phoneWatcher lets it override.
        if (et_phone.getText().length() == 11 && et_setCode.getText().length() == 6) {
            mbtnLogin1.setEnabled(true);
        } else {
            mbtnLogin1.setEnabled(false);
        }
    }

    private boolean accept(String s) {
        // String.matches must match the whole string, so "1234" gives true and "12ab" gives false.
        // An empty string also matches, because * allows zero digits.
        return s.matches("[0-9]*");
    }

    private boolean isSameText(String name, String text) {
        // Uses exact, case-sensitive equality: "Abc" and "abc" count as different.
        if (name.equals(text)) {
            return true;
        }
        return false;
    }



    private void goRegister() {
        // Finishing first keeps this screen off the back stack; startActivity still works
        // afterwards because the activity is not destroyed until this call returns.
        finish();
        startActivity(new Intent(LoginAccountActivity.this, RegisterAcitivity.class));
    }

    @Override
    protected void onDestroy() {
        // The null check guards against unregistering when initWechat did not create the receiver;
        // unregistering before super.onDestroy() stops broadcasts from reaching a destroyed
        // activity.
        if (wxAuthReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(wxAuthReceiver);
        }
        super.onDestroy();

    }

    private void startBindSina() {
        Intent intent = new Intent();
        intent.setClass(this, BindSinaActivity.class);
        intent.putExtra("key_loginsource", "4");
        startActivity(intent);
    }

    /**
     * Finishes this screen whenever a LoginSuccessEvent is delivered to it, including one posted
     * by another screen's login.
     */
    @Subscribe
    public void onEvent(LoginSuccessEvent url) {
        finish();
    }

    /**
     * A non-static inner AsyncTask, so it can call the activity's showToast and ssoLogin.
     * doInBackground runs on a worker thread and onPostExecute on the main thread; the two helpers
     * keep the actual work.
     */
    public class WeChatTokenTask extends AsyncTask<String, Void, String> {

        protected String fetchAccessToken(String... params) {
            // Returns the response body as one string, or one of the sentinels "error" (status
            // other than 200) and "exception" (request failed), which handleTokenResult checks
            // for.
            String result = "";
            String code = params[0];
            // The authorisation code goes into an OAuth access_token request with
            // grant_type=authorization_code, built from values held in Constants.
            String url = Constants.weixinApi() + "sns/oauth2/access_token?appid="
                    + Constants.APP_ID
                    + "&secret="
                    + Constants.WeChat_AppSecret
                    + "&code="
                    + code
                    + "&grant_type=authorization_code";
            HttpGet request = new HttpGet(url);
            HttpParams httpParameters = request
                    .getParams();
            httpParameters.getParameter("true");
            HttpClient httpClient = new DefaultHttpClient();
            HttpResponse response;

            try {
                response = httpClient.execute(request);
                int status = response.getStatusLine().getStatusCode();
                // Only a 200 response has its body read; any other status becomes "error" without
                // reading the entity.
                if (status == 200) {
                    HttpEntity entity = response.getEntity();

                    InputStream is = entity.getContent();

                    BufferedReader reader = new BufferedReader(
                            new InputStreamReader(is));
                    String line = "";

                    // Lines are joined without separators, which does not change the meaning of a
                    // JSON body but does drop its newline characters.
                    while ((line = reader.readLine()) != null) {
                        result += line;
                    }
                    is.close();

                    reader.close();
                } else {
                    result = "error";
                }

            } catch (ClientProtocolException e) {
                e.printStackTrace();
                result = "exception";
            } catch (IOException e) {
                e.printStackTrace();
                result = "exception";
            } finally {
                // Shutting down the connection manager in finally releases the client's
                // connections on both success and failure.
                httpClient.getConnectionManager().shutdown();
            }

            return result;
        }

        protected void handleTokenResult(String result) {

            super.onPostExecute(result);

            // Any sentinel stops the flow with a failure toast, so ssoLogin is reached only when a
            // body was actually read.
            if (result.equals("error") || result.equals("exception")) {
                showToast("登录失败");
                return;
            }
            String openid = null;
            String access_token = null;

            try {
                JsonHelper helper = new JsonHelper(result);
                access_token = helper.getString("access_token");
                // JsonHelper reads access_token and openid; a parse failure jumps to the catch
                // block, where a failure toast is shown and nothing is saved.
                openid = helper.getString("openid");

                // The openid and token are stored under "wechatopenid" and "wechattoken" before
                // the server login, so they persist even if ssoLogin fails.
                PreferenceUtils.putString(LoginAccountActivity.this, "wechatopenid", openid);
                PreferenceUtils.putString(LoginAccountActivity.this, "wechattoken", access_token);

                // Source "10" marks WeChat in this class. ssoLogin passes it to the server and
                // later stores it as logintype.
                ssoLogin("10", openid, access_token);

            } catch (JsonParseException e) {
                e.printStackTrace();
                showToast("登录失败");
            }

        }


        @Override
        protected String doInBackground(String... params) {
            return fetchAccessToken(params);
        }


        @Override
        protected void onPostExecute(String result) {
            handleTokenResult(result);
        }

    }

    private void requestVerifyCode() {
        final String phone = StringUtils.trim(et_phone.getText().toString());
        // Accepts only a trimmed value of exactly 11 characters that starts with "1". Anything
        // else gets a toast and sends no request.
        if (phone != null && phone.startsWith("1") && phone.length() == 11) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("正在获取，请稍后...");
            builder.setCancelable(false);
            // The dialog is non-cancelable and kept in a final local so both callbacks can close
            // it; without that, the user could not get rid of it.
            final AlertDialog dialog = builder.show();
            apiService.getVerifyCode(phone)
                    .compose(bindToLifecycle())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<GetVerifiCodeData>() {
                        @Override
                        public void accept(GetVerifiCodeData getVerifiCodeData) {
                            dismissLoading();
                            dialog.dismiss();
                            // This endpoint signals success with status "0000", unlike the "0"
                            // code used by the login replies.
                            if (getVerifiCodeData != null && getVerifiCodeData.getStatus().equals("0000")) {
                                // Starts a 60000 ms countdown with 1000 ms ticks. While it runs,
                                // btn_getCode is not clickable, which stops repeated code
                                // requests.
                                VerifyCodeCountDown countDown = new VerifyCodeCountDown(60000, 1000);
                                countDown.start();

                                if (getVerifiCodeData != null && !TextUtils.isEmpty(getVerifiCodeData.getMessage())) {
                                    showToast(getVerifiCodeData.getMessage());
                                } else {
                                    showToast("获取成功");
                                }

                            } else if (getVerifiCodeData != null && !TextUtils.isEmpty(getVerifiCodeData.getMessage())) {
                                showToast(getVerifiCodeData.getMessage());
                            } else {
                                showToast("获取失败");
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                            // the progress dialog is not cancelable, so close it on failure too
                            dialog.dismiss();
                            showToast("获取失败");
                        }
                    });
        } else {
            showToast("手机号有误，请输入正确号码");
        }
    }

    /**
     * An inner class, so every tick and finish updates this activity's btn_getCode directly.
     */
    class VerifyCodeCountDown extends CountDownBase {

        public VerifyCodeCountDown(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Restores the button text and makes it clickable again, so the user can ask for a new
            // code.
            btn_getCode.setText("重新获取验证码");
            btn_getCode.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (!isFinishing()) {
                btn_getCode.setClickable(false);
                // Shows the remaining whole seconds using integer division. Example: 42999 ms left
                // gives 42999 / 1000 = 42, so the text is "42秒".
                btn_getCode.setText(millisUntilFinished / 1000 + "秒");
            } else {
                // stop counting once the screen is closing
                cancel();
            }
        }

    }

    private void sendWechatAuth() {
        SendAuth.Req req = new SendAuth.Req();
        // Requests the snsapi_userinfo scope. The state field carries wechatState so the receiver
        // can match the response to this request.
        req.scope = "snsapi_userinfo";
        req.state = wechatState;
        wxApi.sendReq(req);
    }

    /**
     * Logs in on the server with a third-party identity. A type of "1" sends the user to
     * BindSinaFinishInformation to complete the account, "0" means a known account and the login
     * finishes here, and any other type shows a failure toast.
     */
    public void ssoLogin(final String loginSource, String openid, String access_token) {
        showLoading("正在登录");
        apiService.ssoUnionLogin(loginSource, openid, access_token)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SSOUnionLoginData>() {
                    @Override
                    public void accept(SSOUnionLoginData SSOUnionLoginData) {
                        dismissLoading();
                        // The access token is stored only when the reply carries a non-empty one;
                        // an empty value leaves any earlier stored token in place.
                        if (!StringUtils.isEmpty((Object) SSOUnionLoginData.accesstoken)) {
                            CaiboApp.getInstance().saveUserPassword(SSOUnionLoginData.accesstoken);
                        }

                        // Passes wbName, partenerId, the source and unionId to
                        // BindSinaFinishInformation, then finishes, so going back does not return
                        // to this login screen.
                        if (SSOUnionLoginData.type.equals("1")) {
                            Intent intent = new Intent(LoginAccountActivity.this, BindSinaFinishInformation.class);
                            intent.putExtra("wb_name", SSOUnionLoginData.wbName);
                            intent.putExtra("partenerid", SSOUnionLoginData.partenerId);
                            intent.putExtra("loginSource", loginSource);
                            intent.putExtra("unionId", SSOUnionLoginData.unionId);
                            Toast.makeText(LoginAccountActivity.this, R.string.login_succeed, Toast.LENGTH_LONG).show();

                            startActivity(intent);
                            finish();
                        } else if (SSOUnionLoginData.type.equals("0")) {

                            // Builds an Account from the fields the SSO reply carries: the id,
                            // names, union status and bind flag only, with no images or mobile.
                            Account account = new Account();
                            account.userId = SSOUnionLoginData.userId;
                            account.nickName = SSOUnionLoginData.nickName;
                            account.unionStatus = SSOUnionLoginData.untion_status;
                            account.userName = SSOUnionLoginData.userName;
                            account.trueName = SSOUnionLoginData.trueName;
                            account.isBindMobile = SSOUnionLoginData.isBindMobile;
                            accountStore.saveAccount(account);
                            PreferenceUtils.putString(LoginAccountActivity.this, "current_account", account.userId);
                            // Starts SessionIdIntentService, because this path receives no session
                            // id in the reply, unlike the password and phone logins.
                            startService(new Intent(LoginAccountActivity.this, SessionIdIntentService.class));
                            Intent intent = new Intent(LoginAccountActivity.this, LoginSaveIntentService.class);
                            startService(intent);
                            // Stores the source as logintype, for example "10" after a WeChat
                            // login, where the password and phone paths store "0".
                            PreferenceUtils.putString(LoginAccountActivity.this, "logintype", loginSource);

                            showToast(getString(R.string.login_succeed));
                            if (reloginRequired || !TextUtils.isEmpty(UserCache.getInstance().getUserId())) {
                                Intent intenta = IntentHelper.createMainIntent(LoginAccountActivity.this);
                                startActivity(intenta);
                            }
                            Intent intentLogin = new Intent(LoginAccountActivity.this, LoginIntentService.class);
                            startService(intentLogin);
                            // The remaining startService calls after finish still run, because
                            // finish only schedules the activity to close.
                            finish();

                            Intent stepIntentService = new Intent(LoginAccountActivity.this, StepIntentService.class);
                            startService(stepIntentService);
                            Intent stepService = new Intent(LoginAccountActivity.this, StepService.class);
                            startService(stepService);


                        } else {
                            showToast("登录失败");
                        }


                    }
                }, new ErrorConsumer(LoginAccountActivity.this) {
                    @Override
                    public void accept(Throwable throwable) {
                        // Lets ErrorConsumer handle the error first, then dismisses the loading
                        // indicator shown at the start of ssoLogin.
                        super.accept(throwable);
                        dismissLoading();
                    }
                });
    }
}
