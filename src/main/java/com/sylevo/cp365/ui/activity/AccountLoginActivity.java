/*
 * Runs the password login screen: it picks a layout, makes part of the agreement line clickable,
 * refills the last login name, and keeps the login button enabled only while both fields have
 * text. When the name field loses focus, the name is sent to a remote nickname check. Clicking
 * login validates the input and sends the credentials. On a "0" response it stores the token,
 * session and account, writes preferences, starts services and posts login events. It then routes
 * to profile setup, back to the caller, or home. fromDialog and fromLive, read from the launch
 * extras, steer that routing.
 */
package com.sylevo.cp365.ui.activity;

import android.content.DialogInterface;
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
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.sylevo.cp365.caibodata.LoginCheckNickNameData;
import com.sylevo.cp365.caibodata.LoginData;
import com.sylevo.cp365.caibodata.UserInfo;
import com.sylevo.cp365.event.LoginEvent;
import com.sylevo.cp365.event.LoginRefreshEvent;
import com.sylevo.cp365.util.IntentHelper;
import com.sylevo.cp365.service.LiveLoginIntentService;
import com.sylevo.cp365.service.LoginIntentService;
import com.sylevo.cp365.service.LoginSaveIntentService;
import com.windo.common.util.StringUtils;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

public class AccountLoginActivity extends BaseActivity {
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.btn_login)
    TextView btnLogin;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.tv_forget)
    TextView tvForget;
    @BindView(R.id.tv_protocol)
    TextView tvProtocol;

    /**
     * Set from the "key_fromdialog" extra. When true, a successful login just finishes instead of
     * opening home, and the flag is forwarded to profile setup.
     */
    boolean fromDialog;
    /**
     * Set from the "key_fromlive" extra. When true, the live-login service is not started after a
     * successful login.
     */
    boolean fromLive;


    /**
     * ClickableSpan that forwards taps to a plain View.OnClickListener, so each agreement link is
     * defined as an ordinary click listener.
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
     * Matches zero or more ASCII digits, so an empty string also counts as all digits.
     */
    private boolean isAllDigits(String input) {
        return input.matches("[0-9]*");
    }

    /**
     * Exact, case-sensitive comparison of the two raw strings.
     */
    private boolean isEqual(String name, String password) {
        return name.equals(password);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The first branch uses the layout carrying the agreement line and makes that line
        // visible; the other branch uses the plain layout.
        if ("com.example.sports".equals("com.example.sports")) {
            setContentView(R.layout.activity_account_login_crazy);
            tvProtocol.setVisibility(View.VISIBLE);
        } else {
            setContentView(R.layout.activity_account_login);
        }

        // Runs before the saved name is refilled, so the text watcher is already attached and
        // setting the name below re-evaluates the login button.
        initComponent();

        if (getIntent().getExtras() != null) {
            fromDialog = getIntent().getExtras().getBoolean("key_fromdialog", false);
            fromLive = getIntent().getExtras().getBoolean("key_fromlive", false);
        }

        // Holds the name typed on the last attempt, or the nick name saved by the last successful
        // login.
        String lastLogin = PreferenceUtils.getString(this, "lastAccout_loginname");
        if (!TextUtils.isEmpty(lastLogin)) {
            etName.setText(lastLogin);
        }
    }

    private void initComponent() {
        // Without LinkMovementMethod the TextView would not deliver taps to the ClickableSpans.
        tvProtocol.setMovementMethod(LinkMovementMethod.getInstance());
        if ("com.example.sports".equals("com.example.sports")) {
            SpannableString spannableString = new SpannableString("登录即代表同意 星辰体育 用户服务协议");
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = CustomWebActivity.createUrlIntent(AccountLoginActivity.this, "http://www.sports.example/anew.shtml");
                    startActivity(intent);
                }
            };
            // Offsets 13 to 19 (end exclusive) cover the six-character agreement title: seven
            // leading characters, a space at 7, four characters at 8–11, and a space at 12.
            spannableString.setSpan(new LinkSpan(listener), 13, 19, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_999999)), 13, 19, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tvProtocol.setText(spannableString);
        } else {
            SpannableString spannableString = new SpannableString("登录即代表同意 星辰竞猜 服务条款和隐私条款");
            View.OnClickListener listener1 = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = CustomWebActivity.createUrlIntent(AccountLoginActivity.this, "http://www.sports.example/xieyi/fkzbyhxy.shtml");
                    startActivity(intent);
                }
            };
            View.OnClickListener listener2 = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = CustomWebActivity.createUrlIntent(AccountLoginActivity.this, "http://www.sports.example/xieyi/fkzbystk.shtml");
                    startActivity(intent);
                }
            };
            // Here offsets 13–17 cover the first four-character term and 18–22 the second,
            // skipping the one-character conjunction at 17.
            spannableString.setSpan(new LinkSpan(listener1), 13, 17, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_999999)), 13, 17, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new LinkSpan(listener2), 18, 22, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_999999)), 18, 22, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tvProtocol.setText(spannableString);
        }
        // Validates only when focus leaves the field. Empty text shows a toast. Text starting with
        // "1" is treated as a phone number and checked remotely only at exactly 11 characters, so
        // a 10-character entry such as "1380013800" gets the wrong-length toast instead.
        etName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (etName.getText().toString().trim().length() != 0) {
                        if (etName.getText().toString().trim().startsWith("1")) {
                            if (etName.getText().toString().trim().length() == 11) {
                                checkNickName();
                            } else {
                                showToast("手机号位数不对，请重输~");
                            }
                        } else if (!etName.getText().toString().trim().startsWith("\\d") && !TextUtils.isEmpty(etName.getText())) {
                            checkNickName();
                        }
                    } else {
                        showToast("手机号/昵称不能为空哦~");
                    }
                }
            }
        });
        // One watcher is shared by both fields, so an edit to either one re-evaluates the button.
        etName.addTextChangedListener(textWatcher);
        etPassword.addTextChangedListener(textWatcher);
    }

    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            updateLoginButton();
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * The button is enabled only while neither field is empty per StringUtils.isEmpty.
     * checkInputFilled repeats a similar check at click time.
     */
    private void updateLoginButton() {
        if (StringUtils.isEmpty(etName.getText())
                || StringUtils.isEmpty(etPassword.getText())) {
            btnLogin.setEnabled(false);
        } else {
            btnLogin.setEnabled(true);
        }
    }

    /**
     * Lookup runs on the io scheduler with the result delivered on the main thread. A null
     * response or code "0000" shows nothing; any other code shows the server message or a
     * not-registered fallback. Errors go to ErrorConsumer.
     */
    private void checkNickName() {
        String nickName = etName.getText().toString().trim();
        apiService.checkNickName(nickName).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Consumer<LoginCheckNickNameData>() {
            @Override
            public void accept(LoginCheckNickNameData loginCheckNickNameData) {
                if (loginCheckNickNameData != null) {
                    if (!loginCheckNickNameData.getCode().equals("0000")) {
                        if (!TextUtils.isEmpty(loginCheckNickNameData.getMessage())) {
                            showToast(loginCheckNickNameData.getMessage());
                        } else {
                            showToast("该手机号（昵称）还没有注册过哦~");
                        }
                    }
                }
            }
        }, new ErrorConsumer(this));
    }


    /**
     * The generated binding wires these four views to this method, each through a debouncing
     * listener.
     */
    @OnClick({R.id.tv_register, R.id.tv_forget, R.id.btn_back, R.id.btn_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_register:
                startActivity(new Intent(this, RegisterAcitivity.class));
                break;
            case R.id.tv_forget:
                startActivity(new Intent(this, ForgetPassWordActivity.class));
                break;

            case R.id.btn_login:
                doLogin();
                break;
        }
    }

    /**
     * Returns true once the request has been sent and false if a field was empty. The login
     * outcome arrives later on the main thread.
     */
    private boolean doLogin() {
        if (checkInputFilled()) {
            final String username = StringUtils.normalize(etName.getText().toString());
            String password = StringUtils.normalize(etPassword.getText().toString());
            // Saved before the request is sent, so even a failed attempt refills this name on the
            // next visit.
            PreferenceUtils.putString(AccountLoginActivity.this, "lastAccout_loginname", username);
            showLoading("正在登录");
            // The request runs on the io scheduler and results come back on the main thread.
            // bindToLifecycle from the base class ties the subscription to this activity.
            apiService.login(username, password)
                    .compose(bindToLifecycle())
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<LoginData>() {
                        @Override
                        public void accept(LoginData loginData) {
                            // Dismissed first in both the success and the error consumer, so the
                            // loading indicator is closed whatever the outcome.
                            dismissLoading();
                            // Success here is code "0", unlike the "0000" used by the nickname
                            // check.
                            if (loginData != null && loginData.code.equals("0")) {
                                CaiboApp.getInstance().saveUserPassword(loginData.accesstoken);
                                CaiboApp.getInstance().setSessionId(loginData.sessionId);
                                UserInfo userInfo = loginData.userInfo;
                                if (userInfo != null) {
                                    // Copies the returned profile field by field into an Account
                                    // for accountStore, with renames such as sma_image to
                                    // small_image and id_number to identitynumber.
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
                                    account.mobile = userInfo.mobile;
                                    account.register_source = userInfo.register_source;
                                    account.authentication = userInfo.authentication;
                                    account.isBindMobile = userInfo.isbindmobile;
                                    account.sex = userInfo.sex;
                                    PreferenceUtils.putString(AccountLoginActivity.this, "isbindmobile_str", userInfo.isbindmobile);
                                    PreferenceUtils.putString(AccountLoginActivity.this, "gender", userInfo.sex);
                                    accountStore.saveAccount(account);
                                    // current_account holds the user id, the last login name is
                                    // replaced by the nick name, and logintype "0" is stored for
                                    // this password login.
                                    PreferenceUtils.putString(AccountLoginActivity.this, "current_account", userInfo.id);
                                    PreferenceUtils.putString(AccountLoginActivity.this, "lastAccout_loginname", userInfo.nick_name);
                                    PreferenceUtils.putString(AccountLoginActivity.this, "logintype", "0");
                                    // Services start in this order: save, live (unless fromLive),
                                    // background; then both events are posted, and finally
                                    // LoginIntentService starts.
                                    Intent ihu = new Intent(AccountLoginActivity.this, LoginSaveIntentService.class);
                                    startService(ihu);

                                    /**** 通知直播模块登录 ****/
                                    if (!fromLive) {
                                        Intent intent = new Intent(AccountLoginActivity.this, LiveLoginIntentService.class);
                                        startService(intent);
                                    }

                                    Intent intent = new Intent(AccountLoginActivity.this, BackgroundService.class);
                                    startService(intent);

                                    showToast("登录成功");

                                    // Both events go to the default EventBus, so any registered
                                    // subscribers can react to the new login.
                                    EventBus.getDefault().post(new LoginEvent());
                                    EventBus.getDefault().post(new LoginRefreshEvent());

                                    Intent loginIntent = new Intent(AccountLoginActivity.this, LoginIntentService.class);
                                    startService(loginIntent);
                                    // RESULT_OK is set before any finish below, so a caller that
                                    // started this screen for a result sees success on every path.
                                    setResult(RESULT_OK);

                                     // Shows only a toast and reads the raw field text, not the
                                     // normalized values sent; for example, password "123456", or
                                     // a password equal to the name, triggers it.
                                     if (isAllDigits(etPassword.getText().toString()) || isEqual(etName.getText().toString(), etPassword.getText().toString())) {
                                        showToast("需要修改密码");
                                    }
                                    // A user without a nick name is sent to
                                    // AvatarAndGenderActivity with profile extras, and this screen
                                    // closes.
                                    if (TextUtils.isEmpty(userInfo.nick_name)) {
                                        Intent i = new Intent(AccountLoginActivity.this, AvatarAndGenderActivity.class);
                                        Bundle b = new Bundle();
                                        // The origin flags are forwarded only when the login came
                                        // from a dialog.
                                        if (fromDialog) {
                                            b.putBoolean("fromdialog", true);
                                            b.putBoolean("fromlive", fromLive);
                                        }
                                        b.putString("nickname", userInfo.nick_name);
                                        b.putString("image", userInfo.mid_image);
                                        b.putString("sex", userInfo.sex);
                                        b.putString("userId", userInfo.id);
                                        b.putString("userName", userInfo.user_name);
                                        b.putString("loginSource", "");
                                        if (!TextUtils.isEmpty(userInfo.nick_name)) {
                                            b.putString("oldUser", "0");
                                        } else {
                                            b.putString("oldUser", "3");
                                        }
                                        i.putExtras(b);
                                        startActivity(i);
                                        finish();
                                    } else if (fromDialog) {
                                        finish();
                                    } else {
                                        Intent home = IntentHelper.createHomeIntent(AccountLoginActivity.this);
                                        startActivity(home);
                                        finish();
                                    }
                                }
                            } else {
                                // A failure response shows the server message when present,
                                // otherwise a wrong-password fallback.
                                if (loginData != null && !TextUtils.isEmpty(loginData.msg)) {
                                    showToast(loginData.msg);
                                } else {
                                    showToast("密码有误，请重试~");
                                }
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                            // Any Throwable from the request or the chain ends here with a generic
                            // retry toast.
                            dismissLoading();
                            showToast("登录失败，请稍后重试~");
                        }
                    });
            return true;
        }
        return false;
    }

    /**
     * Uses the raw text, so a field holding only spaces still counts as filled.
     */
    private boolean checkInputFilled() {
        // 判断用户名，密码是否为空
        String name = etName.getText().toString();
        String password = etPassword.getText().toString();
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(password)) {
            showToast("用户名和密码不能为空");
            return false;
        }
        return true;
    }

    /**
     * Builds a two-button dialog: cancel only dismisses it, while the other button opens
     * registration and then dismisses.
     */
    private void accept(String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(AccountLoginActivity.this);
        builder.setMessage(msg);
        builder.setNegativeButton("取消", (new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
            }
        }));
        builder.setPositiveButton("去注册", (new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                Intent intent = new Intent(AccountLoginActivity.this, RegisterAcitivity.class);
                startActivity(intent);
                dialog.dismiss();
            }
        }));
        builder.create().show();
    }

}
