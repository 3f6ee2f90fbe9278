/*
 * Signs a user in by SMS code, by name and password, or through Weibo, QQ or WeChat, then records
 * the account and starts follow-up services. Each path ends in an apiService call (fastLogin,
 * login or unionLogin) whose result is handled on the main thread. On success the handler fills an
 * Account for accountStore, writes keys such as current_account and logintype through
 * PreferenceUtils, starts intent services, and opens either the main screen or
 * AvatarAndGenderActivity when the server has no nickname. The third-party paths first get an
 * openid and token from the platform SDK, fetch the platform profile, and pass both to
 * loginWithUnion with source code 1, 3 or 10. Extras read in onCreate set fromLive,
 * reloginRequired and sourceValue, which decide whether LiveLoginIntentService starts and how a
 * union login leaves this screen; onActivityResult forwards SDK results, and WeChat codes arrive
 * as a ValueCarrier event.
 */
package com.sylevo.cp365.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import okhttp3.Response;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.tencent.connect.UserInfo;
import com.tencent.connect.auth.QQToken;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.R;
import com.sylevo.caibo.activity.CustomWebActivity;
import com.sylevo.caibo.activity.PreferenceUtils;
import com.sylevo.caibo.service.BackgroundService;
import com.sylevo.common.wxapi.Constants;
import com.sylevo.cp365.event.AccountChangedEvent;
import com.sylevo.cp365.event.LoginFinishedEvent;
import com.sylevo.cp365.event.LoginSuccessEvent;
import com.sylevo.cp365.event.TextBox;
import com.sylevo.cp365.event.ValueCarrier;
import com.sylevo.cp365.caibodata.Account;
import com.sylevo.cp365.caibodata.FastLoginData;
import com.sylevo.cp365.caibodata.GetVerifiCodeData;
import com.sylevo.cp365.caibodata.LoginCheckNickNameData;
import com.sylevo.cp365.caibodata.LoginData;
import com.sylevo.cp365.caibodata.SSOUnionLoginData;
import com.sylevo.cp365.api.ErrorConsumer;
import com.sylevo.cp365.util.CountDownBase;
import com.sylevo.cp365.util.IntentHelper;
import com.sylevo.cp365.util.SecurityHelper;
import com.sylevo.cp365.service.LiveLoginIntentService;
import com.sylevo.cp365.service.LoginIntentService;
import com.sylevo.cp365.service.LoginSaveIntentService;
import com.sylevo.cp365.service.SessionIdIntentService;
import com.sylevo.cp365.service.StepIntentService;
import com.sylevo.cp365.service.StepService;
import com.windo.common.util.StringUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.UUID;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpParams;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class CrazyGuessHomeActivity extends BaseActivity {
    int loginMode = 1;
    /**
     * Set in onCreate from the RELOGIN extra, which only launchForRelogin puts; only the SMS-code
     * success path reads it, and it then starts the main intent before the nickname branch runs.
     */
    boolean reloginRequired;
    /**
     * True when the intent carries fromlive, as launchFromLive sets it; each success path that
     * starts services then skips LiveLoginIntentService, and the visitor button finishes without
     * opening the main screen.
     */
    public boolean fromLive = false;
    /**
     * Eye icon that onViewClicked swaps together with passwordHidden and the password field's
     * transformation method.
     */
    @BindView(R.id.btn_psw_close)
    ImageView mBtnPswClose;
    private IWXAPI wxApi;
    /**
     * Built once when the class loads, from a random UUID plus a fixed suffix, so every WeChat
     * auth request in one process sends the same state and a new process gets a new value.
     */
    public static final String wechatState = UUID.randomUUID() + "wechat_login_byCp365";
    private Tencent tencent;
    private UserInfo qqUserInfo;
    /**
     * Kept as a field because onActivityResult hands it to Tencent.onActivityResultData; it stays
     * null until loginQq runs.
     */
    private QqAuthCallback qqListener;
    /**
     * Replaced on each Weibo tap and kept so onActivityResult can pass results to
     * authorizeCallBack; null before the first Weibo login.
     */
    private com.sina.weibo.sdk.auth.sso.SsoHandler weiboSsoHandler;
    /**
     * Read back from AccessTokenKeeper in initWeibo and replaced by the token from a successful
     * authorization.
     */
    private com.sina.weibo.sdk.auth.Oauth2AccessToken weiboToken;
    private AuthInfo weiboAuthInfo;
    /**
     * The other_value extra, 0 when absent; only launchFromLive and launchWithSource set it, to
     * dialogSource, and only loginWithUnion compares it.
     */
    private int sourceValue;
    /**
     * Public, static and not final, so launchers and loginWithUnion always read its current value.
     * Example: launchWithSource puts 1, onCreate reads sourceValue 1, which equals dialogSource,
     * so a union login with a nickname posts LoginFinishedEvent and finishes instead of opening
     * the main screen.
     */
    public static int dialogSource = 1;

    /**
     * Holds the title text that the two mode switches in onViewClicked rewrite.
     */
    @BindView(R.id.iv_logo)
    TextView mTypeTv;

    @BindView(R.id.login_fast_bg)
    ImageView mLoginFastBg;

    @BindView(R.id.ll_type_phone)
    LinearLayout mLlTypePhone;

    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.tv_get_code)
    TextView mTvGetCode;
    @BindView(R.id.iv_phone_phone_clear)
    ImageView mIvPhonePhoneClear;
    @BindView(R.id.iv_phone_code_clear)
    ImageView mIvPhoneCodeClear;
    @BindView(R.id.iv_phone_go)
    TextView mIvPhoneGo;
    @BindView(R.id.ll_type_psw)
    LinearLayout mLlTypePsw;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.et_password)
    EditText mEtPassword;
    @BindView(R.id.iv_psw_go)
    TextView mIvPswGo;
    @BindView(R.id.iv_psw_name_clear)
    ImageView mIvPswNameClear;
    @BindView(R.id.iv_psw_psw_clear)
    ImageView mIvPswPswClear;
    @BindView(R.id.tv_type_phone)
    TextView mTvTypePhone;
    @BindView(R.id.tv_type_psw)
    TextView mTvTypePsw;
    @BindView(R.id.check_agree)
    CheckBox mCheckAgree;

    /**
     * Called from onCreate; loginQq and the QQ callbacks use tencent without a null check, so this
     * must run first.
     */
    private void initTencent() {
        tencent = Tencent.createInstance(Constants.QQ_APP_ID, this.getApplicationContext());
    }


    /**
     * Validates the phone, shows a non-cancelable progress dialog and asks the server to send an
     * SMS code. The call runs on the io scheduler, delivers on the main thread, and is tied to the
     * activity through bindToLifecycle; status 0000 starts the countdown on the get-code button.
     */
    private void requestVerifyCode() {

        String phone = StringUtils.stripSpaces(mEtPhone.getText().toString());
        // The number must start with 1 and be exactly 11 characters after StringUtils.stripSpaces;
        // a 10-digit entry stops here with a toast and no request.
        if (!phone.startsWith("1") || phone.length() != 11) {
            showToast("手机号有误，请输入正确号码");
            return;
        }
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("正在获取，请稍后...");
        builder.setCancelable(false);
        // show() both builds and displays the dialog, and the returned handle is the one both
        // consumers dismiss.
        final AlertDialog dialog = builder.show();
        apiService.getVerifyCode(phone)
                .compose(this.<GetVerifiCodeData>bindToLifecycle())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<GetVerifiCodeData>() {
                    @Override
                    public void accept(GetVerifiCodeData getVerifiCodeData) {
                        dismissLoading();
                        dialog.dismiss();
                        // Only status 0000 counts as sent; any other status, or a null reply,
                        // reaches the failure branch, which still prefers the server's message
                        // when it has one.
                        if (getVerifiCodeData != null && getVerifiCodeData.getStatus().equals("0000")) {
                            // 60000 ms with a 1000 ms interval gives about sixty once-a-second
                            // updates of the button text before onFinish.
                            new GetCodeCountDown(60000, 1000).start();
                            if (getVerifiCodeData != null && !TextUtils.isEmpty(getVerifiCodeData.getMessage())) {
                                showToast(getVerifiCodeData.getMessage());
                            } else {
                                showToast("获取成功");
                            }
                        } else {
                            if (getVerifiCodeData != null && !TextUtils.isEmpty(getVerifiCodeData.getMessage())) {
                                showToast(getVerifiCodeData.getMessage());
                            } else {
                                showToast("获取失败");
                            }
                        }
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // the progress dialog is not cancelable, so close it on failure too
                        dialog.dismiss();
                        showToast("获取失败");
                    }
                });
    }

    /**
     * Countdown on the get-code button: each tick makes the button unclickable and shows the
     * seconds left, and onFinish restores it so a new code can be asked for.
     */
    class GetCodeCountDown extends CountDownBase {

        public GetCodeCountDown(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Re-enables the button so a new code can be requested.
            mTvGetCode.setText("重新获取");
            mTvGetCode.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Once the activity is finishing, the countdown cancels itself instead of touching the
            // views.
            if (!isFinishing()) {
                mTvGetCode.setClickable(false);
                // Integer division shows whole seconds: 42750 ms left displays 42 followed by a
                // quote mark.
                mTvGetCode.setText(millisUntilFinished / 1000 + "\"");
            } else {
                cancel();
            }
        }

    }

    /**
     * Validates the phone and code and calls fastLogin. The boolean only says whether the request
     * was sent (true) or the input was rejected (false), not whether login worked; onViewClicked
     * ignores it, and the outcome arrives in the consumers below.
     */
    @SuppressLint("CheckResult")
    private boolean loginWithPhoneCode() {
        final String phone = StringUtils.stripSpaces(mEtPhone.getText().toString());
        String code = StringUtils.stripSpaces(mEtCode.getText().toString());
        // Unlike requestVerifyCode, only the leading 1 is checked here, not the length.
        if (!phone.startsWith("1")) {
            showToast("手机号有误，请重新输入");
            return false;
        }
        // An empty code after stripping is rejected before any network call.
        if (code.length() <= 0) {
            showToast("验证码不能为空");
            return false;
        }
        apiService.fastLogin(phone, code)
                .compose(this.<FastLoginData>bindToLifecycle())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<FastLoginData>() {
                    @Override
                    public void accept(FastLoginData fastLoginData) {
                        dismissLoading();
                        // Success is code 0; the null checks on the reply and its code send a
                        // missing code to the failure toast instead of throwing.
                        if (null != fastLoginData && fastLoginData.code != null && fastLoginData.code.equals("0")) {
                            // The access token goes through saveUserPassword and the session id
                            // beside it, before userInfo is checked, so both are stored even when
                            // the reply has no userInfo.
                            CaiboApp.getInstance().saveUserPassword(fastLoginData.accesstoken);
                            CaiboApp.getInstance().setSessionId(fastLoginData.sessionId);
                            com.sylevo.cp365.caibodata.UserInfo userInfo = fastLoginData.userInfo;
                            Log.e("LoginActivity", "++++fastLoginData.activityGold+++" + fastLoginData.activityGold);
                            // A positive activityGold posts a TextBox event carrying the amount,
                            // e.g. a reply with 50 posts TextBox("50"); zero posts nothing.
                            if (Integer.parseInt(fastLoginData.activityGold) > 0) {
                                org.greenrobot.eventbus.EventBus.getDefault().post(new TextBox(fastLoginData.activityGold));
                            }
                            // With no userInfo nothing further happens: no account, no navigation,
                            // and the screen stays open.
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
                                // The server's mobile wins; when it is empty, the number typed on
                                // this screen is used.
                                if (!TextUtils.isEmpty(userInfo.mobile)) {
                                    account.mobile = userInfo.mobile;
                                } else {
                                    account.mobile = phone;
                                }
                                account.register_source = userInfo.register_source;
                                account.authentication = userInfo.authentication;
                                account.isBindMobile = userInfo.isbindmobile;
                                accountStore.setCurrentAccount(account);

                                PreferenceUtils.putString(CrazyGuessHomeActivity.this, "current_account", account.userId);
                                PreferenceUtils.putString(CrazyGuessHomeActivity.this, "lastAccout_loginname", account.nickName);
                                // logintype 0 marks a phone or password login; union logins write
                                // their source code (1, 3 or 10) under the same key.
                                PreferenceUtils.putString(CrazyGuessHomeActivity.this, "logintype", "0");


                                // Services start in a fixed order: save, background, then
                                // AccountChangedEvent, the two step services and the login
                                // service. The password path starts a different set, without the
                                // step services.
                                Intent i = new Intent(CrazyGuessHomeActivity.this, LoginSaveIntentService.class);
                                startService(i);
                                Intent intentService = new Intent(CrazyGuessHomeActivity.this, BackgroundService.class);
                                startService(intentService);
                                org.greenrobot.eventbus.EventBus.getDefault().post(new AccountChangedEvent());
                                Intent stepService = new Intent(CrazyGuessHomeActivity.this, StepService.class);
                                startService(stepService);
                                Intent intent = new Intent(CrazyGuessHomeActivity.this, StepIntentService.class);
                                startService(intent);
                                Intent loginService = new Intent(CrazyGuessHomeActivity.this, LoginIntentService.class);
                                startService(loginService);
                                // As in the password and union paths, the live-login service is
                                // skipped when this screen was opened from live.
                                if (!fromLive) {
                                    Intent liveLoginService = new Intent(CrazyGuessHomeActivity.this, LiveLoginIntentService.class);
                                    startService(liveLoginService);
                                }
                                // RESULT_OK is set before finish so a caller that started this
                                // screen for a result sees the login.
                                setResult(RESULT_OK);

                                // When RELOGIN was set, the main screen is started here, and the
                                // branch below then starts it again or opens profile setup.
                                if (reloginRequired) {
                                    startActivity(IntentHelper.getMainIntent(CrazyGuessHomeActivity.this));
                                }

                                // An empty nickname sends the user to AvatarAndGenderActivity with
                                // the user fields; since nick_name is empty in this branch,
                                // oldUser is always 3 here.
                                if (TextUtils.isEmpty(userInfo.nick_name)) {
                                    Intent mIntent = new Intent(CrazyGuessHomeActivity.this, AvatarAndGenderActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("nickname", userInfo.nick_name);
                                    bundle.putString("image", userInfo.mid_image);
                                    bundle.putString("sex", userInfo.sex);
                                    bundle.putString("userId", userInfo.id);
                                    bundle.putString("userName", userInfo.user_name);
                                    bundle.putString("loginSource", "");
                                    if (!TextUtils.isEmpty(userInfo.nick_name))
                                        bundle.putString("oldUser", "0");
                                    else
                                        bundle.putString("oldUser", "3");
                                    mIntent.putExtras(bundle);
                                    startActivity(mIntent);
                                    // finish() also plays animateExit through the override further
                                    // down.
                                    finish();

                                } else {
                                    // A user with a nickname goes to the main screen, and
                                    // LoginFinishedEvent is posted for its subscribers before this
                                    // screen closes.
                                    Intent mIntent = IntentHelper.getMainIntent(CrazyGuessHomeActivity.this);
                                    startActivity(mIntent);
                                    org.greenrobot.eventbus.EventBus.getDefault().post(new LoginFinishedEvent());
                                    finish();
                                }
                                showToast("登录成功");

                            }
                        } else {
                            // The server's msg is preferred; otherwise a generic failure toast is
                            // shown.
                            if (fastLoginData != null && !TextUtils.isEmpty(fastLoginData.msg)) {
                                showToast(fastLoginData.msg);
                            } else {
                                showToast("登录失败");
                            }
                        }
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // Any error from fastLogin ends with a generic failure toast.
                        showToast("登录失败");
                    }
                });
        return true;

    }

    /**
     * Password login: returns false without a request when checkPasswordInput rejects the input;
     * otherwise it shows the loading view, calls login and returns true at once, with the outcome
     * handled in the consumers.
     */
    private boolean loginWithPassword() {

        if (checkPasswordInput()) {
            final String name = StringUtils.stripSpaces(mEtName.getText().toString());
            String password = StringUtils.stripSpaces(mEtPassword.getText().toString());
            // The typed name is stored as the last login name before the request, so it is kept
            // even if login fails; success overwrites it with the server nickname.
            PreferenceUtils.putString(this, "lastAccout_loginname", name);

            showLoading("正在登录");
            apiService.login(name, password)
                    .compose(this.<LoginData>bindToLifecycle())
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new io.reactivex.functions.Consumer<LoginData>() {
                        @Override
                        public void accept(LoginData loginData) {
                            dismissLoading();

                            // Success is code 0; a null reply or any other code shows the server's
                            // msg or the wrong-password toast.
                            if (null != loginData && loginData.code.equals("0")) {
                                // Token and session id are stored before userInfo is checked, as
                                // in the SMS path.
                                CaiboApp.getInstance().saveUserPassword(loginData.accesstoken);
                                CaiboApp.getInstance().setSessionId(loginData.sessionId);
                                com.sylevo.cp365.caibodata.UserInfo userInfo = loginData.userInfo;
                                if (userInfo != null) {

                                    Account account = new Account();

                                    // This path also copies sex and writes the isbindmobile_str
                                    // and gender preferences; mobile comes only from the server,
                                    // with no fallback to typed text.
                                    account.sex = userInfo.sex;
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
                                    account.mobile = userInfo.mobile;
                                    account.register_source = userInfo.register_source;
                                    account.authentication = userInfo.authentication;
                                    account.isBindMobile = userInfo.isbindmobile;
                                    PreferenceUtils.putString(CrazyGuessHomeActivity.this, "isbindmobile_str", userInfo.isbindmobile);
                                    PreferenceUtils.putString(CrazyGuessHomeActivity.this, "gender", userInfo.sex);
                                    accountStore.setCurrentAccount(account);

                                    PreferenceUtils.putString(CrazyGuessHomeActivity.this, "current_account", userInfo.id);
                                    PreferenceUtils.putString(CrazyGuessHomeActivity.this, "lastAccout_loginname", userInfo.nick_name);
                                    PreferenceUtils.putString(CrazyGuessHomeActivity.this, "logintype", "0");


                                    // Save and live-login services start before the background
                                    // service, the AccountChangedEvent and the login service; no
                                    // step services start on this path.
                                    Intent saveService = new Intent(CrazyGuessHomeActivity.this, LoginSaveIntentService.class);
                                    startService(saveService);
                                    if (!fromLive) {
                                        Intent loginService = new Intent(CrazyGuessHomeActivity.this, LiveLoginIntentService.class);
                                        startService(loginService);
                                    }
                                    Intent intentService = new Intent(CrazyGuessHomeActivity.this, BackgroundService.class);
                                    startService(intentService);

                                    showToast("登录成功");
                                    org.greenrobot.eventbus.EventBus.getDefault().post(new AccountChangedEvent());
                                    Intent loginService = new Intent(CrazyGuessHomeActivity.this, LoginIntentService.class);
                                    startService(loginService);
                                    setResult(RESULT_OK);
                                    // The raw password is checked after login succeeds. Example:
                                    // name abc with password 123456 matches [0-9]*, and name abc
                                    // with password abc is equal to the name; both show the
                                    // change-password toast, and login still proceeds.
                                    if (isDigitsOnly(mEtPassword.getText().toString()) || equalsText(mEtName.getText().toString(), mEtPassword.getText().toString())) {
                                        showToast("需要修改密码");
                                    }

                                    // Same nickname branch as the SMS path: an empty nickname
                                    // opens profile setup with oldUser 3, otherwise the main
                                    // screen opens and LoginFinishedEvent is posted.
                                    if (TextUtils.isEmpty(userInfo.nick_name)) {
                                        Intent mIntent = new Intent(CrazyGuessHomeActivity.this, AvatarAndGenderActivity.class);
                                        Bundle bundle = new Bundle();
                                        bundle.putString("nickname", userInfo.nick_name);
                                        bundle.putString("image", userInfo.mid_image);
                                        bundle.putString("sex", userInfo.sex);
                                        bundle.putString("userId", userInfo.id);
                                        bundle.putString("userName", userInfo.user_name);
                                        bundle.putString("loginSource", "");
                                        if (!TextUtils.isEmpty(userInfo.nick_name))
                                            bundle.putString("oldUser", "0");
                                        else
                                            bundle.putString("oldUser", "3");
                                        mIntent.putExtras(bundle);
                                        startActivity(mIntent);
                                        finish();

                                    } else {
                                        Intent mIntent = IntentHelper.getMainIntent(CrazyGuessHomeActivity.this);
                                        startActivity(mIntent);
                                        org.greenrobot.eventbus.EventBus.getDefault().post(new LoginFinishedEvent());
                                        finish();
                                    }

                                }
                            } else {
                                // The server's msg is preferred; otherwise the wrong-password
                                // toast is shown.
                                if (loginData != null && !TextUtils.isEmpty(loginData.msg)) {
                                    showToast(loginData.msg);
                                } else {
                                    showToast("密码有误，请重试~");
                                }
                            }


                        }
                    }, new io.reactivex.functions.Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                            // Errors remove the loading view shown before the request.
                            dismissLoading();
                            showToast("登录失败");
                        }
                    });

            return true;
        } else return false;
    }

    /**
     * Checks the raw text before spaces are stripped, so only truly empty fields are rejected
     * here.
     */
    private boolean checkPasswordInput() {
        String name = mEtName.getText().toString();
        String password = mEtPassword.getText().toString();
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(password)) {
            showToast("用户名和密码不能为空");
            return false;
        }
        return true;
    }


    /**
     * Starts Weibo SSO; the loading view stays up until a callback or the profile request removes
     * it. Each call builds a new SsoHandler, so onActivityResult always reaches the latest one.
     */
    private void loginWeibo() {
        showLoading(getString(R.string.str_please_wait));
        weiboSsoHandler = new com.sina.weibo.sdk.auth.sso.SsoHandler(this);
        weiboSsoHandler.authorize(new WeiboAuthCallback());
    }

    /**
     * Receives the Weibo authorization: a valid token is stored, the Weibo profile is fetched, and
     * both go to loginWithUnion with source 1.
     */
    private class WeiboAuthCallback implements com.sina.weibo.sdk.auth.WbAuthListener {

        @Override
        public void onSuccess(final com.sina.weibo.sdk.auth.Oauth2AccessToken token) {
            // The handling runs via runOnUiThread, so the toast, preference writes and the enqueue
            // of the profile request start from the UI thread.
            CrazyGuessHomeActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    weiboToken = token;
                    // Only a token with a valid session continues; otherwise nothing else happens
                    // here.
                    if (weiboToken.isSessionValid()) {
                        // Persisted through AccessTokenKeeper so initWeibo can read it back on a
                        // later start; uid and token are also kept under weiboopenid and
                        // weibotoken.
                        com.sina.weibo.sdk.auth.AccessTokenKeeper.writeAccessToken(CrazyGuessHomeActivity.this, weiboToken);
                        showToast("授权成功");
                        PreferenceUtils.putString(CrazyGuessHomeActivity.this, "weiboopenid", token.getUid());
                        PreferenceUtils.putString(CrazyGuessHomeActivity.this, "weibotoken", token.getToken());
                        // The users/show.json request carries the token and uid as query
                        // parameters under Constants.weiboApi().
                        String url = Constants.weiboApi() + "2/users/show.json" + "?access_token=" + token.getToken() + "&uid=" + token.getUid();
                        OkHttpClient client = new OkHttpClient();
                        Request request = new Request.Builder().url(url).build();
                        // OkHttp runs enqueue callbacks on a background thread; loginWithUnion
                        // observes its result on the main thread, so its UI work happens there.
                        client.newCall(request).enqueue(new Callback() {
                            @Override
                            public void onFailure(okhttp3.Call call, IOException e) {
                                // A failed profile request only removes the loading view, with no
                                // toast.
                                dismissLoading();
                            }

                            @Override
                            public void onResponse(okhttp3.Call call, Response response) throws IOException {

                                try {
                                    // name, gender and profile_image_url must all be present;
                                    // getString throws JSONException for a missing key, which only
                                    // removes the loading view.
                                    JSONObject jo = new JSONObject(response.body().string());
                                    String nickname = jo.getString("name");
                                    String sex = jo.getString("gender");
                                    String image = jo.getString("profile_image_url");
                                    // Source 1 marks a Weibo union login.
                                    loginWithUnion("1", token.getUid(), token.getToken(), nickname, sex, image);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    dismissLoading();
                                }


                            }
                        });
                    }
                }
            });

        }

        @Override
        public void cancel() {
            showToast("授权取消");
            dismissLoading();
        }

        @Override
        public void onFailure(com.sina.weibo.sdk.auth.WbConnectErrorMessage e) {
            // Shows the SDK's own error message.
            showToast(e.getErrorMessage());
            dismissLoading();
        }
    }

    /**
     * With no valid QQ session it starts the SDK login with qqListener; with a valid one it only
     * logs out and removes the loading view, so a second tap is needed to log in.
     */
    private void loginQq() {
        showLoading(getString(R.string.str_please_wait));
        // A fresh listener per tap; this object is what onActivityResult passes to the SDK.
        qqListener = new QqAuthCallback();
        if (!tencent.isSessionValid()) {
            tencent.login(CrazyGuessHomeActivity.this, Constants.QQ_SCOPE, qqListener);
        } else {
            tencent.logout(CrazyGuessHomeActivity.this);
            dismissLoading();
        }
    }

    /**
     * Handles the QQ login result: saves openid and token, loads the QQ profile, and passes it to
     * loginWithUnion with source 3.
     */
    private class QqAuthCallback implements IUiListener {
        @Override
        public void onComplete(Object o) {

            showToast("授权成功");
            showLoadingView();
            // The result is cast to JSONObject; a missing openid, access_token or expires_in ends
            // in the outer catch, which removes the loading view.
            JSONObject jo = (JSONObject) o;
            try {
                String openidString = jo.getString("openid");
                String accessToken = jo.getString("access_token");
                String expiresIn = jo.getString("expires_in");
                PreferenceUtils.putString(CrazyGuessHomeActivity.this, "qqopenid", openidString);
                PreferenceUtils.putString(CrazyGuessHomeActivity.this, "qqtoken", accessToken);
                // Setting openid and token on tencent is what lets getQQToken return a token for
                // the UserInfo request.
                tencent.setOpenId(openidString);
                tencent.setAccessToken(accessToken, expiresIn);
                QQToken qqToken = tencent.getQQToken();
                qqUserInfo = new UserInfo(getApplicationContext(), qqToken);
                qqUserInfo.getUserInfo(new IUiListener() {
                    @Override
                    public void onComplete(Object o) {

                        try {
                            JSONObject jo = (JSONObject) o;
                            int ret = jo.getInt("ret");
                            // For ret 100030 the profile is not used; a reAuth with scope all runs
                            // on the UI thread and its own result drives the login.
                            if (ret == 100030) {
                                Runnable mRunnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        // reAuth returns a new openid and token, which are stored
                                        // as in the first login before the profile is loaded
                                        // again.
                                        tencent.reAuth(CrazyGuessHomeActivity.this, "all", new IUiListener() {
                                            @Override
                                            public void onComplete(Object o) {

                                                try {
                                                    JSONObject jo = (JSONObject) o;
                                                    String openidString = jo.getString("openid");
                                                    String accessToken = jo.getString("access_token");
                                                    String expiresIn = jo.getString("expires_in");
                                                    PreferenceUtils.putString(CrazyGuessHomeActivity.this, "qqopenid", openidString);
                                                    PreferenceUtils.putString(CrazyGuessHomeActivity.this, "qqtoken", accessToken);

                                                    tencent.setOpenId(openidString);
                                                    tencent.setAccessToken(accessToken, expiresIn);
                                                    QQToken qqToken = tencent.getQQToken();
                                                    qqUserInfo = new UserInfo(getApplicationContext(), qqToken);
                                                    qqUserInfo.getUserInfo(new IUiListener() {
                                                        @Override
                                                        public void onComplete(final Object o) {
                                                            hideLoadingView();

                                                            try {
                                                                JSONObject jo = (JSONObject) o;

                                                                String nickname = jo.getString("nickname");
                                                                String sex = jo.getString("gender");
                                                                String image = jo.getString("figureurl_qq_2");
                                                                // Source 3 marks a QQ union login.
                                                                loginWithUnion("3", openidString, accessToken, nickname, sex, image);
                                                            } catch (Exception e) {
                                                                e.printStackTrace();
                                                            }
                                                        }

                                                        @Override
                                                        public void onError(UiError uiError) {
                                                            dismissLoading();
                                                        }

                                                        @Override
                                                        public void onCancel() {
                                                            dismissLoading();

                                                        }
                                                    });


                                                    String nickname = jo.getString("nickname");
                                                    String sex = jo.getString("gender");
                                                    String image = jo.getString("figureurl_qq_2");
                                                    loginWithUnion("3", openidString, accessToken, nickname, sex, image);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }

                                            }

                                            @Override
                                            public void onError(UiError uiError) {
                                                dismissLoading();
                                            }

                                            @Override
                                            public void onCancel() {
                                                dismissLoading();

                                            }
                                        });
                                    }

                                };
                                runOnUiThread(mRunnable);

                            } else {
                                // Any other ret reads nickname, gender and figureurl_qq_2 from
                                // this profile and logs in at once.
                                hideLoadingView();
                                String nickname = jo.getString("nickname");
                                String sex = jo.getString("gender");
                                String image = jo.getString("figureurl_qq_2");
                                loginWithUnion("3", openidString, accessToken, nickname, sex, image);
                            }
                        } catch (Exception e) {
                            // Parse errors here are only printed.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(UiError uiError) {
                        dismissLoading();

                    }

                    @Override
                    public void onCancel() {
                        dismissLoading();
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
                dismissLoading();
            }


        }

        @Override
        public void onError(UiError uiError) {
            // SDK errors and cancellation both show a toast and remove the loading view.
            showToast("授权失败");
            dismissLoading();
        }

        @Override
        public void onCancel() {
            showToast("授权取消");
            dismissLoading();
        }
    }

    /**
     * Creates the WeChat API handle and registers the app id; loginWechat treats a null handle
     * like a missing WeChat app.
     */
    private void initWxApi() {
        wxApi = WXAPIFactory.createWXAPI(this, Constants.WeChat_APP_ID, false);
        wxApi.registerApp(Constants.WeChat_APP_ID);
    }

    /**
     * Receives the WeChat auth code as a ValueCarrier on the main thread; a non-empty code starts
     * WechatTokenTask, an empty one only removes the loading view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWechatLoginEvent(ValueCarrier valueCarrier) {
        String code = valueCarrier.getValue();
        if (!TextUtils.isEmpty(code)) {
            new WechatTokenTask().execute(new String[]{code});
        } else {
            dismissLoading();

        }
    }

    /**
     * Sends an auth request with scope snsapi_userinfo and wechatState; the code comes back
     * through onWechatLoginEvent. The loading view appears first and is removed right away if
     * WeChat is not installed.
     */
    private void loginWechat() {
        showLoading(getString(R.string.str_please_wait));
        if (wxApi == null || !wxApi.isWXAppInstalled()) {
            dismissLoading();
            showToast("用户未安装微信");
            return;
        }

        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = wechatState;
        wxApi.sendReq(req);
    }

    /**
     * Plain start without extras, so sourceValue is 0 and fromLive is false.
     */
    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, CrazyGuessHomeActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Marks the screen as opened from live and with dialogSource, so a union login with a nickname
     * finishes back to the caller and LiveLoginIntentService is skipped.
     */
    public static void launchFromLive(Context context) {
        Intent intent = new Intent(context, CrazyGuessHomeActivity.class);
        intent.putExtra("other_value", dialogSource);
        intent.putExtra("fromlive", true);
        context.startActivity(intent);
    }

    /**
     * Logs out through CaiboApp first, then opens this screen with RELOGIN true.
     * FLAG_ACTIVITY_NEW_TASK lets the start work from a context that is not an activity.
     */
    public static void launchForRelogin(Context context) {
        CaiboApp.getInstance().onLogoutRequested();
        Intent intent = new Intent(context, CrazyGuessHomeActivity.class);
        Bundle data = new Bundle();
        data.putBoolean("RELOGIN", true);
        intent.putExtras(data);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Shows the given message with a cancel button and a register button; the register button
     * opens RegisterAcitivity and both close the dialog.
     */
    private void accept(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(message);
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        builder.setPositiveButton("去注册", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                startActivity(new Intent(CrazyGuessHomeActivity.this, RegisterAcitivity.class));
                dialogInterface.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * Raw AsyncTask: doInBackground trades the WeChat code for a token on a worker thread, and
     * onPostExecute on the UI thread uses the reply to load the profile and log in.
     */
    public class WechatTokenTask extends AsyncTask {
        @Override
        protected Object doInBackground(Object[] params) {

            // params arrive as the String[] built in onWechatLoginEvent, with the code at index 0.
            return fetchAccessToken((String[]) params);
        }

        @Override
        protected void onPostExecute(Object s) {
            handleTokenResponse((String) s);
        }

        /**
         * Builds the oauth2 access_token URL from the app id, secret and code, runs a blocking
         * GET, and returns the body, or the sentinel error for a non-200 status or exception for a
         * network failure.
         */
        protected String fetchAccessToken(String... strings) {
            String resultString = "";
            String code = strings[0];
            String wapURL = Constants.weixinApi() + "sns/oauth2/access_token?appid=" + Constants.WeChat_APP_ID +
                    "&secret=" + Constants.WeChat_AppSecret + "&code=" + code + "&grant_type=authorization_code";
            HttpGet httpGet = new HttpGet(wapURL);
            HttpParams httpParameters = httpGet.getParams();
            httpParameters.getParameter("true");

            HttpClient httpClient = new DefaultHttpClient();

            try {
                HttpResponse response = httpClient.execute(httpGet);
                if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
                    InputStream inputStream = response.getEntity().getContent();
                    resultString = "";
                    // The body is read line by line and joined without line breaks, which leaves a
                    // JSON reply intact.
                    BufferedReader br = new BufferedReader(new InputStreamReader(inputStream));
                    try {
                        String data = "";
                        while ((data = br.readLine()) != null) {
                            resultString += data;
                        }
                    } finally {
                        inputStream.close();
                        br.close();
                    }
                    return resultString;
                } else {
                    dismissLoading();
                    return "error";
                }
            } catch (ClientProtocolException e) {
                e.printStackTrace();
                dismissLoading();
                return "exception";
            } catch (IOException e) {
                e.printStackTrace();
                dismissLoading();
                return "exception";
            } finally {
                // The connection manager is shut down on every exit, including the returns inside
                // try.
                httpClient.getConnectionManager().shutdown();
            }

        }

        /**
         * Runs on the UI thread: parses the token reply, saves openid and token, then requests the
         * WeChat profile and hands it to loginWithUnion.
         */
        protected void handleTokenResponse(String s) {
            super.onPostExecute(s);
            // The two sentinels from fetchAccessToken end the flow with a failure toast.
            if (s.equals("error") || s.equals("exception")) {
                dismissLoading();
                showToast("登录失败");
                return;
            }

            JSONObject jsonObject = null;
            String access_token = "";
            String openid = "";

            try {
                jsonObject = new JSONObject(s);
                // optString returns an empty string for a missing key, so only text that is not
                // JSON reaches the catch.
                access_token = jsonObject.optString("access_token");
                openid = jsonObject.optString("openid");
                PreferenceUtils.putString(CrazyGuessHomeActivity.this, "wechatopenid", openid);
                PreferenceUtils.putString(CrazyGuessHomeActivity.this, "wechattoken", access_token);
            } catch (JSONException e) {
                e.printStackTrace();
                dismissLoading();
                showToast("登录失败");
                return;
            }

            // Final copies let the OkHttp callback read the values.
            final String openid_temp = openid;
            final String access_token_temp = access_token;

            // The userinfo request passes the token and openid as query parameters under
            // Constants.weixinApi().
            String wapURL = Constants.weixinApi() + "sns/userinfo?access_token=" + access_token + "&openid=" + openid;
            OkHttpClient client = new OkHttpClient();
            Request request = new Request.Builder().url(wapURL).build();
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(okhttp3.Call call, IOException e) {
                    dismissLoading();
                }

                @Override
                public void onResponse(okhttp3.Call call, Response response) throws IOException {
                    try {

                        JSONObject data = new JSONObject(response.body().string());
                        String nickname = data.getString("nickname");
                        // sex may be a number or a string in the JSON; toString then parseInt
                        // turns 1 or "1" into 1, and a value that is not an integer falls to the
                        // catch.
                        int sex = Integer.parseInt(data.get("sex").toString());
                        String image = data.getString("headimgurl");
                        // Source 10 marks a WeChat union login.
                        loginWithUnion("10", openid_temp, access_token_temp, nickname, String.valueOf(sex), image);

                    } catch (Exception e) {
                        e.printStackTrace();
                        dismissLoading();
                    }
                }
            });


        }


    }

    /**
     * Shared end of the Weibo, QQ and WeChat paths: unionLogin gets the source code, openid and
     * token, and the platform profile serves only as defaults for profile setup. An empty server
     * nickname opens AvatarAndGenderActivity and leaves this screen open; otherwise the account is
     * stored, services start, and the screen finishes or opens the main screen depending on
     * sourceValue.
     */
    public void loginWithUnion(String source, String openId, String token, final String defaultNickname, final String sex, final String image) {
        apiService.unionLogin(source, openId, token)
                .compose(this.<SSOUnionLoginData>bindToLifecycle())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<SSOUnionLoginData>() {
                    @Override
                    public void accept(SSOUnionLoginData ssoUnionLoginData) {
                        dismissLoading();
                        // The token is saved only when the reply carries a non-empty one.
                        if (!StringUtils.isEmpty((Object) ssoUnionLoginData.accesstoken))
                            CaiboApp.getInstance().saveUserPassword(ssoUnionLoginData.accesstoken);
                        // No server nickname: open profile setup. No Account is put into
                        // accountStore and no services start here; this screen stays until the
                        // LoginSuccessEvent handler finishes it.
                        if (TextUtils.isEmpty(ssoUnionLoginData.nickName)) {
                            Intent mIntent = new Intent(CrazyGuessHomeActivity.this, AvatarAndGenderActivity.class);
                            Bundle bundle = new Bundle();
                            // When opened through launchFromLive or launchWithSource, the setup
                            // screen is told it came from the dialog and whether it came from
                            // live.
                            if (sourceValue == dialogSource) {
                                bundle.putBoolean("fromdialog", true);
                                bundle.putBoolean("fromlive", fromLive);
                            }
                            bundle.putString("loginSource", source);
                            // Inside this branch the server nickname is empty, so the platform
                            // nickname is passed and oldUser is 3.
                            if (!TextUtils.isEmpty(ssoUnionLoginData.nickName)) {
                                bundle.putString("nickname", ssoUnionLoginData.nickName);
                                bundle.putString("oldUser", "0");
                            } else {
                                bundle.putString("nickname", defaultNickname);
                                bundle.putString("oldUser", "3");
                            }

                            bundle.putString("sex", sex);
                            bundle.putString("image", image);
                            bundle.putString("userId", ssoUnionLoginData.userId);
                            bundle.putString("userName", ssoUnionLoginData.userName);
                            mIntent.putExtras(bundle);
                            PreferenceUtils.putString(CrazyGuessHomeActivity.this, "lastAccout_loginname", ssoUnionLoginData.nickName);
                            PreferenceUtils.putString(CrazyGuessHomeActivity.this, "current_account", ssoUnionLoginData.userId);
                            PreferenceUtils.putString(CrazyGuessHomeActivity.this, "gender", ssoUnionLoginData.sex);
                            // logintype stores the source code, e.g. 3 after a QQ login.
                            PreferenceUtils.putString(CrazyGuessHomeActivity.this, "logintype", source);

                            startActivity(mIntent);

                        } else if (!TextUtils.isEmpty(ssoUnionLoginData.nickName)) {
                            // Only some Account fields are filled here: mid_image is the only
                            // image, and mobile and sex are not set.
                            Account account = new Account();
                            account.userId = ssoUnionLoginData.userId;

                            account.nickName = ssoUnionLoginData.nickName;
                            account.unionStatus = ssoUnionLoginData.untion_status;
                            account.userName = ssoUnionLoginData.userName;
                            account.trueName = ssoUnionLoginData.trueName;
                            account.mid_image = ssoUnionLoginData.midImage;
                            account.isBindMobile = ssoUnionLoginData.isBindMobile;
                            accountStore.setCurrentAccount(account);
                            PreferenceUtils.putString(CrazyGuessHomeActivity.this, "current_account", account.userId);
                            PreferenceUtils.putString(CrazyGuessHomeActivity.this, "isbindmobile_str", account.isBindMobile);
                            PreferenceUtils.putString(CrazyGuessHomeActivity.this, "lastAccout_loginname", ssoUnionLoginData.nickName);
                            PreferenceUtils.putString(CrazyGuessHomeActivity.this, "gender", ssoUnionLoginData.sex);
                            PreferenceUtils.putString(CrazyGuessHomeActivity.this, "logintype", source);
                            // SessionIdIntentService starts only on this path; the SMS and
                            // password logins take the session id from their login reply.
                            Intent i = new Intent(CrazyGuessHomeActivity.this, SessionIdIntentService.class);
                            startService(i);


                            Intent loginIntentService = new Intent(CrazyGuessHomeActivity.this, LoginSaveIntentService.class);
                            startService(loginIntentService);
                            if (!fromLive) {
                                Intent liveLoginService = new Intent(CrazyGuessHomeActivity.this, LiveLoginIntentService.class);
                                startService(liveLoginService);
                            }
                            showToast(getString(R.string.login_succeed));
                            // Example: opened through launchWithSource, sourceValue 1 equals
                            // dialogSource, so LoginFinishedEvent is posted and the screen
                            // finishes; opened through launch, sourceValue is 0 and the main
                            // screen opens while this one stays in the back stack.
                            if (sourceValue == dialogSource) {
                                org.greenrobot.eventbus.EventBus.getDefault().post(new LoginFinishedEvent());
                                finish();
                            } else {
                                Intent mainIntent = IntentHelper.getMainIntent(CrazyGuessHomeActivity.this);
                                startActivity(mainIntent);
                            }


                            // The login service starts last, after the navigation above.
                            Intent loginService = new Intent(CrazyGuessHomeActivity.this, LoginIntentService.class);
                            startService(loginService);
                        } else {
                            showToast("登录失败");
                        }

                    }
                }, new ErrorConsumer(CrazyGuessHomeActivity.this) {
                    // ErrorConsumer handles the error first, then the loading view is removed.
                    @Override
                    public void accept(Throwable throwable) {
                        super.accept(throwable);
                        dismissLoading();
                    }
                });
    }

    /**
     * Sets the phone button state once, then lets phoneWatcher keep it and the clear icons
     * current.
     */
    public void initComponent() {
        updatePhoneButton();
        mEtPhone.addTextChangedListener(phoneWatcher);
        mEtCode.addTextChangedListener(phoneWatcher);
    }


    private boolean equalsText(String s1, String s2) {
        return s1.equals(s2);
    }

    /**
     * [0-9]* also matches empty text; the only caller passes a password already checked as
     * non-empty.
     */
    private boolean isDigitsOnly(String text) {
        return text.matches("[0-9]*");
    }


    /**
     * Wires the name-field focus check and the password watchers, then initComponent does the same
     * setup for the phone fields.
     */
    private void bindListeners() {
        mEtName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // When the name field loses focus with non-blank text, it is checked against the
                // server: a name starting with 1 must be 11 characters (e.g. 1380 shows the
                // wrong-length toast), and any other non-empty name is checked as a nickname.
                if (!hasFocus) {
                    if (mEtName.getText().toString().trim().length() != 0) {
                        if (mEtName.getText().toString().trim().startsWith("1")) {
                            if (mEtName.getText().toString().trim().length() == 11) {
                                checkNickname();
                            } else {
                                showToast("手机号位数不对，请重输~");
                            }
                        } else if (mEtName.getText().toString().trim().startsWith("\\d")) {
                        } else if (!TextUtils.isEmpty(mEtName.getText())) {
                            checkNickname();
                        }
                    }
                }
            }
        });
        // Sets the password button state once before the watchers take over.
        updatePasswordButton();
        mEtName.addTextChangedListener(accountWatcher);
        mEtPassword.addTextChangedListener(accountWatcher);

        initComponent();

    }

    /**
     * Phone login is enabled only while both the phone and code fields are non-empty.
     */
    private void updatePhoneButton() {
        if (StringUtils.isEmpty(mEtPhone.getText()) || StringUtils.isEmpty(mEtCode.getText())) {
            mIvPhoneGo.setEnabled(false);

        } else {
            mIvPhoneGo.setEnabled(true);
        }

    }

    /**
     * Password login is enabled only while both the name and password fields are non-empty.
     */
    private void updatePasswordButton() {
        if (StringUtils.isEmpty(mEtName.getText()) || StringUtils.isEmpty(mEtPassword.getText())) {
            mIvPswGo.setEnabled(false);
        } else {
            mIvPswGo.setEnabled(true);
        }
    }

    /**
     * Shared by the phone and code fields, so an edit in either re-checks both fields, the go
     * button and both clear icons.
     */
    TextWatcher phoneWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            updatePhoneButton();
            if (!StringUtils.isEmpty(mEtPhone.getText())) {
                mIvPhonePhoneClear.setVisibility(View.VISIBLE);
            } else {
                mIvPhonePhoneClear.setVisibility(View.GONE);
            }
            if (!StringUtils.isEmpty(mEtCode.getText())) {
                mIvPhoneCodeClear.setVisibility(View.VISIBLE);
            } else {
                mIvPhoneCodeClear.setVisibility(View.GONE);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Shared by the name and password fields, so an edit in either re-checks both fields, the go
     * button and both clear icons.
     */
    TextWatcher accountWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            updatePasswordButton();
            if (!StringUtils.isEmpty(mEtName.getText())) {
                mIvPswNameClear.setVisibility(View.VISIBLE);
            } else {
                mIvPswNameClear.setVisibility(View.GONE);
            }
            if (!StringUtils.isEmpty(mEtPassword.getText())) {
                mIvPswPswClear.setVisibility(View.VISIBLE);
            } else {
                mIvPswPswClear.setVisibility(View.GONE);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Same as launch, but takes any Context.
     */
    public static void launchPlain(Context context) {
        context.startActivity(new Intent(context, CrazyGuessHomeActivity.class));
    }

    /**
     * Sets only other_value, so a union login finishes this screen, while fromLive stays false.
     */
    public static void launchWithSource(Context context) {
        context.startActivity(new Intent(context, CrazyGuessHomeActivity.class).putExtra("other_value", dialogSource));
    }

    /**
     * Asks the server whether the trimmed name is known; any code other than 0000 shows the
     * server's message or a not-registered toast, while success and a null reply show nothing.
     */
    private void checkNickname() {

        String checknickname = mEtName.getText().toString().trim();
        apiService.checkNickName(checknickname)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<LoginCheckNickNameData>() {
                    @Override
                    public void accept(LoginCheckNickNameData json) {
                        if (json != null && !json.getCode().equals("0000")) {
                            if (!TextUtils.isEmpty(json.getMessage())) {
                                showToast(json.getMessage());
                            } else {
                                showToast("该手机号（昵称）还没有注册过哦~");
                            }
                        }
                    }
                }, new ErrorConsumer(CrazyGuessHomeActivity.this));
    }


    /**
     * Loads any stored Weibo token and installs the Weibo SDK with the app id, redirect URL and
     * scope; onCreate runs it before any login button can be tapped.
     */
    private void initWeibo() {
        weiboToken = com.sina.weibo.sdk.auth.AccessTokenKeeper.readAccessToken(this);
        weiboAuthInfo = new AuthInfo(this, Constants.WeiBo_APP_ID, Constants.WeiBo_REDIRECT_URL, Constants.WeiBo_SCOPE);
        com.sina.weibo.sdk.WbSdk.install(this, weiboAuthInfo);

    }

    /**
     * Runs the base handler, then closes this screen.
     */
    @Override
    protected void onMainThreadEvent() {
        super.onMainThreadEvent();
        finish();
    }

    /** A login finished on a screen opened from here (register, password reset, new profile). */
    @Subscribe
    public void onEvent(LoginSuccessEvent event) {
        // Subscribe has no threadMode here, so EventBus calls this on the posting thread.
        onMainThreadEvent();
    }

    /**
     * Every finish path, including back, visitor and login success, plays animateExit after
     * closing.
     */
    @Override
    public void finish() {
        super.finish();
        animateExit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        //qq登录回调
        if (requestCode == 11101) {
            // qqListener is the listener built in the latest loginQq call.
            Tencent.onActivityResultData(requestCode, resultCode, data, qqListener);
        }
        super.onActivityResult(requestCode, resultCode, data);
        //微博登录回调
        if (weiboSsoHandler != null) {
            // Once a Weibo login has started, every result is also offered to its handler, after
            // the base class has seen it.
            weiboSsoHandler.authorizeCallBack(requestCode, resultCode, data);
        }

    }

    /**
     * Sets up the window, the three SDKs and the layout, then reads the launch extras that steer
     * the login paths.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // animateEnter runs before super.onCreate.
        animateEnter();
        super.onCreate(savedInstanceState);
        // requestFeature has to come before setContentView; the platform rejects it once content
        // is added.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // SDK setup runs in onCreate, before any tap can reach loginWechat, loginQq or loginWeibo.
        initWxApi();
        initTencent();
        initWeibo();
        if ("com.toutiao.yazhoubei".equals("com.toutiao.yazhoubei")) {
            setContentView(R.layout.activity_sports_login);
        } else {
            setContentView(R.layout.activity_sports_login);
        }

        // bindListeners reads the bound fields, so it comes after setContentView.
        bindListeners();

        // RELOGIN shows a security toast, resets SecurityHelper and sets reloginRequired for the
        // SMS path.
        if (getIntent().getExtras() != null && getIntent().getExtras().getBoolean("RELOGIN", false)) {
            reloginRequired = true;
            showToast("基于安全因素，请重新登录");
            SecurityHelper.reset();
        }
        // Extras are read last; they are only used after user actions.
        sourceValue = getIntent().getIntExtra("other_value", 0);
        fromLive = getIntent().getBooleanExtra("fromlive", false);
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * One handler for all buttons; the five login actions only run with the agreement box checked,
     * otherwise a toast asks for agreement.
     */
    @OnClick({R.id.btn_back, R.id.tv_get_code, R.id.tv_register, R.id.tv_forget, R.id.tv_protocol,
            R.id.btn_login_visitor, R.id.btn_psw_close, R.id.iv_phone_phone_clear, R.id.iv_psw_name_clear,
            R.id.iv_psw_psw_clear, R.id.iv_psw_go, R.id.tv_type_phone, R.id.iv_phone_code_clear,
            R.id.iv_phone_go, R.id.tv_type_psw, R.id.iv_wechat, R.id.iv_qq, R.id.iv_weibo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_register:
                startActivity(new Intent(CrazyGuessHomeActivity.this, RegisterAcitivity.class));
                break;
            case R.id.tv_forget:
                startActivity(new Intent(CrazyGuessHomeActivity.this, ForgetPassWordActivity.class));
                break;
            case R.id.tv_protocol:
                startActivity(CustomWebActivity.createIntent(this, "http://www.sportsapp.example/anew.shtml", "用户注册协议"));
                break;
            case R.id.tv_get_code:
                if (mEtPhone.getText() != null) {
                    requestVerifyCode();
                }
                break;
            case R.id.btn_login_visitor:
                // Visitor mode opens the main screen unless opened from live, and always closes
                // this screen.
                if (!fromLive) {
                    startActivity(IntentHelper.getMainIntent(CrazyGuessHomeActivity.this));
                }
                finish();
                break;

            case R.id.btn_psw_close:
                // Each tap flips passwordHidden, swaps the eye icon and switches the field between
                // plain and masked text.
                if (passwordHidden) {
                    mBtnPswClose.setImageResource(R.drawable.ic_eye_open);
                    passwordHidden = false;
                    mEtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    mBtnPswClose.setImageResource(R.drawable.ic_eye_close);
                    passwordHidden = true;
                    mEtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }

                break;
            case R.id.iv_phone_phone_clear:
                mEtPhone.setText("");
                break;
            case R.id.iv_psw_name_clear:
                mEtName.setText("");
                break;
            case R.id.iv_psw_psw_clear:
                mEtPassword.setText("");
                break;
            case R.id.iv_psw_go:
                if (mCheckAgree.isChecked()) {
                    loginWithPassword();
                } else showToast("请同意服务协议");

                break;
            case R.id.tv_type_phone:
                // Switching to SMS mode clears the name and password, which through accountWatcher
                // disables the password button.
                mTypeTv.setText("短信快捷登录");
                mLlTypePhone.setVisibility(View.VISIBLE);
                mLlTypePsw.setVisibility(View.GONE);
                mEtName.setText("");
                mEtPassword.setText("");
                break;
            case R.id.iv_phone_code_clear:
                mEtCode.setText("");
                break;
            case R.id.iv_phone_go:
                if (mCheckAgree.isChecked()) {
                    loginWithPhoneCode();
                } else showToast("请同意服务协议");
                break;
            case R.id.tv_type_psw:
                // Switching to password mode clears the phone and code, which through phoneWatcher
                // disables the phone button.
                mTypeTv.setText("账号密码登录");
                mLlTypePhone.setVisibility(View.GONE);
                mLlTypePsw.setVisibility(View.VISIBLE);
                mEtPhone.setText("");
                mEtCode.setText("");
                break;
            case R.id.iv_wechat:
                if (mCheckAgree.isChecked()) {
                    loginWechat();
                } else showToast("请同意服务协议");
                break;
            case R.id.iv_qq:
                if (mCheckAgree.isChecked()) {
                    loginQq();
                } else showToast("请同意服务协议");
                break;
            case R.id.iv_weibo:
                if (mCheckAgree.isChecked()) {
                    loginWeibo();
                } else showToast("请同意服务协议");
                break;
        }
    }

    /**
     * Starts true, so the first eye tap reveals the password.
     */
    private boolean passwordHidden = true;

}
