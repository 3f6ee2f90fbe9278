/*
 * Runs a third-party login inside this screen. onCreate reads the source and starts the Weibo or
 * QQ authorization. Each success path passes the provider's user id and token to unionLogin, while
 * any failure toasts and closes. The server's reply decides the rest: type "1" opens the nickname
 * screen with the server's data, and any other type becomes the stored Account, preferences,
 * session id and login services. loginSource is read once and reused for the request, the next
 * screen and the stored login type.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.activity.PreferenceUtils;
import com.sylevo.common.wxapi.Constants;
import com.sylevo.cp365.api.ErrorConsumer;
import com.sylevo.cp365.caibodata.Account;
import com.sylevo.cp365.caibodata.SSOUnionLoginData;
import com.sylevo.cp365.service.LoginIntentService;
import com.sylevo.cp365.service.LoginSaveIntentService;
import com.sylevo.cp365.service.SessionIdIntentService;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Logs in with a third-party account when its app is not installed: authorizes through the
 * account's web login (extra "key_loginsource": "1" Weibo, "3" QQ, "4" Alipay, which is not
 * offered), then makes the union login. A new account goes on to BindSinaFinishInformation to
 * choose its nickname; a known one is logged in and the screen closes.
 */
public class BindSinaActivity extends BaseActivity {

    public static final String KEY_LOGIN_SOURCE = "key_loginsource";

    private String loginSource;
    private Tencent tencent;
    private IUiListener qqListener;
    private TextView statusView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loginSource = getIntent().getStringExtra(KEY_LOGIN_SOURCE);
        statusView = new TextView(this);
        statusView.setGravity(Gravity.CENTER);
        statusView.setText("正在授权...");
        setContentView(statusView);
        // Only "1" and "3" start an authorization; "4", null or any other value toasts and closes
        // at once.
        if ("1".equals(loginSource)) {
            setTitle("微博登录");
            authorizeWeibo();
        } else if ("3".equals(loginSource)) {
            setTitle("QQ登录");
            authorizeQq();
        } else {
            showToast("暂不支持该登录方式");
            finish();
        }
    }

    private void authorizeWeibo() {
        // The SDK is installed with the app id, redirect URL and scope before the SsoHandler
        // authorizes.
        WbSdk.install(this, new AuthInfo(this, Constants.WeiBo_APP_ID, Constants.WeiBo_REDIRECT_URL, Constants.WeiBo_SCOPE));
        new SsoHandler(this).authorize(new WbAuthListener() {
            @Override
            public void onSuccess(Oauth2AccessToken token) {
                // A token that is missing or no longer valid counts as a failure; a valid one
                // gives its uid as the open id.
                if (token != null && token.isSessionValid()) {
                    unionLogin(token.getUid(), token.getToken());
                } else {
                    authFailed("授权失败");
                }
            }

            @Override
            public void cancel() {
                authFailed("授权取消");
            }

            @Override
            public void onFailure(WbConnectErrorMessage errorMessage) {
                authFailed(errorMessage == null ? "授权失败" : errorMessage.getErrorMessage());
            }
        });
    }

    private void authorizeQq() {
        // Kept in a field because the listener stores the openid and token on it.
        tencent = Tencent.createInstance(Constants.QQ_APP_ID, getApplicationContext());
        qqListener = new IUiListener() {
            @Override
            public void onComplete(Object response) {
                try {
                    // A response that is not a JSONObject, or that lacks openid or access_token,
                    // throws. The catch turns it into an authorization failure.
                    JSONObject json = (JSONObject) response;
                    String openId = json.getString("openid");
                    String token = json.getString("access_token");
                    tencent.setOpenId(openId);
                    // optString yields an empty string when expires_in is absent, so a missing
                    // expiry doesn't abort the login.
                    tencent.setAccessToken(token, json.optString("expires_in"));
                    unionLogin(openId, token);
                } catch (Exception e) {
                    authFailed("授权失败");
                }
            }

            @Override
            public void onError(UiError error) {
                authFailed("授权失败");
            }

            @Override
            public void onCancel() {
                authFailed("授权取消");
            }
        };
        tencent.login(this, Constants.QQ_SCOPE, qqListener);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // QQ returns its result through this callback, so it must be handed to the listener. The
        // Weibo path leaves qqListener null and skips this.
        if (qqListener != null) {
            Tencent.onActivityResultData(requestCode, resultCode, data, qqListener);
        }
    }

    /**
     * Every failure path ends here, so no failed login leaves this screen open.
     */
    private void authFailed(String message) {
        showToast(message);
        finish();
    }

    private void unionLogin(String openId, String token) {
        statusView.setText("正在登录...");
        apiService.unionLogin(loginSource, openId, token)
                .compose(this.<SSOUnionLoginData>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SSOUnionLoginData>() {
                    @Override
                    public void accept(SSOUnionLoginData data) {
                        onUnionLogin(data);
                    }
                }, new ErrorConsumer(this) {
                    @Override
                    public void accept(Throwable throwable) {
                        super.accept(throwable);
                        finish();
                    }
                });
    }

    private void onUnionLogin(SSOUnionLoginData data) {
        // A reply without a type counts as failed, because the type selects the branch below.
        if (data == null || TextUtils.isEmpty(data.type)) {
            authFailed("登录失败");
            return;
        }
        // The token is saved for both branches, before the choice of screen.
        if (!TextUtils.isEmpty(data.accesstoken)) {
            CaiboApp.getInstance().saveUserPassword(data.accesstoken);
        }
        // Type "1" is a new account. The reply's wbName, partner id and union id go to the
        // nickname screen, together with the login source.
        if ("1".equals(data.type)) {
            Intent intent = new Intent(this, BindSinaFinishInformation.class);
            intent.putExtra("wb_name", data.wbName);
            intent.putExtra("partenerid", data.partenerId);
            intent.putExtra("loginSource", loginSource);
            intent.putExtra("unionId", data.unionId);
            startActivity(intent);
        } else {
            // Any other type is a known account. It is copied field by field from the reply and
            // saved through accountStore.
            Account account = new Account();
            account.userId = data.userId;
            account.userName = data.userName;
            account.nickName = data.nickName;
            account.unionStatus = data.untion_status;
            account.trueName = data.trueName;
            account.mid_image = data.midImage;
            account.isBindMobile = data.isBindMobile;
            account.sex = data.sex;
            accountStore.save(account);
            // These preferences store the user id as the current account, the bind flag, the
            // nickname and the login source.
            PreferenceUtils.putString(this, "current_account", account.userId);
            PreferenceUtils.putString(this, "isbindmobile_str", account.isBindMobile);
            PreferenceUtils.putString(this, "lastAccout_loginname", account.nickName);
            PreferenceUtils.putString(this, "logintype", loginSource);
            // Uses the session id from the reply when present; otherwise SessionIdIntentService is
            // started instead.
            if (!TextUtils.isEmpty(data.sessionId)) {
                CaiboApp.getInstance().setSessionId(data.sessionId);
            } else {
                startService(new Intent(this, SessionIdIntentService.class));
            }
            startService(new Intent(this, LoginSaveIntentService.class));
            startService(new Intent(this, LoginIntentService.class));
            showToast("登录成功");
        }
        // Runs for both branches; for a new account, the nickname screen has already been started.
        finish();
    }
}
