/*
 * Entry screen for third-party and phone sign-in. A WeChat tap sends an auth request tagged with
 * wechatState. The reply arrives as a local broadcast whose code WeChatTokenTask trades for an
 * access token over HTTP in the background, and loginWithUnion then posts the open id and token to
 * the server. The server's type picks either a binding screen or a finished login that saves the
 * account, starts the session and step services and closes this screen. The receiver registered in
 * onCreate is removed in onDestroy.
 */
package com.sylevo.cp365.ui.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import butterknife.OnClick;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.R;
import com.sylevo.caibo.activity.PreferenceUtils;
import com.sylevo.common.wxapi.Constants;
import com.sylevo.cp365.event.LoginSuccessEvent;
import com.sylevo.cp365.api.ErrorConsumer;
import com.sylevo.cp365.caibodata.Account;
import com.sylevo.cp365.caibodata.SSOUnionLoginData;
import com.sylevo.cp365.util.IntentHelper;
import com.sylevo.cp365.util.SecurityHelper;
import com.sylevo.cp365.service.LoginIntentService;
import com.sylevo.cp365.service.LoginSaveIntentService;
import com.sylevo.cp365.service.SessionIdIntentService;
import com.sylevo.cp365.service.StepIntentService;
import com.sylevo.cp365.service.StepService;
import com.sylevo.cp365.suixinbo.chat.UserCache;
import com.windo.common.util.StringUtils;
import com.windo.common.util.json.JsonHelper;
import com.windo.common.util.json.JsonParseException;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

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

public class LoginActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Set from the RELOGIN extra; after a successful union login it forces the home screen to
     * open.
     */
    boolean reLogin;
    private IWXAPI wxApi;
    /**
     * 接收微信授权code的广播
     */
    BroadcastReceiver receiver;

    /**微信登录回调标识*/
    public static final String wechatState = UUID.randomUUID() + "wechat_login_byCp365";

    /**
     * Opens home from an activity; the next two helpers differ only in waiting for a result under
     * requestCode or starting from a plain Context.
     */
    public static void launchHome(@NonNull Activity activity) {
        activity.startActivity(new Intent(activity, CrazyGuessHomeActivity.class));
    }

    public static void launchHomeForResult(@NonNull Activity activity, int requestCode) {
        Intent intent = new Intent(activity, CrazyGuessHomeActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void launchHomeFromContext(@NonNull Context context) {
        Intent intent = new Intent(context, CrazyGuessHomeActivity.class);
        context.startActivity(intent);
    }

    /**
     * 打开首页
     *
     * @param context
     */
    public static void openHome(Context context) {
        CrazyGuessHomeActivity.launchForRelogin(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWeChat();
        setContentView(R.layout.login_new_dialog);
        initComponent();
        // A RELOGIN extra marks a forced sign-in: the flag is kept for loginWithUnion, a notice is
        // shown and the security state is reset.
        if (getIntent().getExtras() != null && getIntent().getExtras().getBoolean("RELOGIN", false)) {
            reLogin = true;
            showToast("基于安全因素，请重新登录");
            SecurityHelper.reset();
        }

        // The stored last login name is dropped every time this screen is created.
        PreferenceUtils.remove(this,"lastAccout_loginname");

    }

    private void initWeChat() {
        // Only broadcasts whose state equals wechatState start a token exchange; any other reply
        // on this action is ignored.
        wxApi = WXAPIFactory.createWXAPI(LoginActivity.this, Constants.APP_ID, false);
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String code = intent.getStringExtra("code");
                if (wechatState.equals(intent.getStringExtra("state"))) {
                    new WeChatTokenTask().execute(new String[]{code});
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.sylevo.o2o.customer.weixinauth.RECEIVER_ACTION");
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, filter);
    }

    /**
     * 跳转qq绑定界面
     */
    private void openBindSinaQq() {
        Intent intent = new Intent();
        intent.setClass(LoginActivity.this, BindSinaActivity.class);
        // The QQ and Weibo helpers both open BindSinaActivity and differ only in key_loginsource,
        // "3" here and "1" below.
        intent.putExtra("key_loginsource", "3");
        startActivity(intent);
    }

    /**
     * 跳转新浪绑定界面
     */

    private void openBindSinaWeibo() {
        Intent intent = new Intent();
        intent.setClass(LoginActivity.this, BindSinaActivity.class);
        intent.putExtra("key_loginsource", "1");
        startActivity(intent);
    }

    /**
     * 发送微信认证
     */
    private void sendWeChatAuth() {
        SendAuth.Req req = new SendAuth.Req();
        //用于保持请求和回调的状态
        req.state = wechatState;
        // wechatState is built once per class load from a random UUID, so every request in this
        // process shares it and a reply from before a restart no longer matches; snsapi_userinfo
        // asks for the user's profile scope.
        req.scope = "snsapi_userinfo";
        wxApi.sendReq(req);
    }

    /**
     * 联合登录
     *
     * @param loginSource 登录方式
     */
    public void loginWithUnion(final String loginSource, String openId, String token) {
        // A non-empty access token is saved before the type is checked, whatever the type turns
        // out to be.
        showLoading("正在登录");
        apiService.unionLogin(loginSource, openId, token).compose(bindToLifecycle()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<SSOUnionLoginData>() {
            @Override
            public void accept(SSOUnionLoginData unionEntity) {
                dismissLoading();
                if (!StringUtils.isEmpty((Object) unionEntity.accesstoken)) {
                    CaiboApp.getInstance().saveUserPassword(unionEntity.accesstoken);
                }
                // Type "1" sends the name, partner id, source and union id to
                // BindSinaFinishInformation and closes this screen; type "0" is a completed login;
                // any other type shows a failure toast.
                if (unionEntity.type.equals("1")) {
                    Intent intent = new Intent(LoginActivity.this, BindSinaFinishInformation.class);
                    intent.putExtra("wb_name", unionEntity.wbName);
                    intent.putExtra("partenerid", unionEntity.partenerId);
                    intent.putExtra("loginSource", loginSource);
                    intent.putExtra("unionId", unionEntity.unionId);
                    Toast.makeText(LoginActivity.this, R.string.login_succeed, Toast.LENGTH_LONG).show();
                    startActivity(intent);
                    finish();
                } else if (unionEntity.type.equals("0")) {
                    // The account built from the response is saved, its userId becomes the
                    // current_account preference and the session id and login-save services start;
                    // the source is stored as logintype, for example "10" after WeChat.
                    Account account = new Account();
                    account.userId = unionEntity.userId;
                    account.nickName = unionEntity.nickName;
                    account.unionStatus = unionEntity.untion_status;
                    account.userName = unionEntity.userName;
                    account.trueName = unionEntity.trueName;
                    account.isBindMobile = unionEntity.isBindMobile;
                    accountStore.save(account);
                    PreferenceUtils.putString(LoginActivity.this, "current_account", account.userId);
                    startService(new Intent(LoginActivity.this, SessionIdIntentService.class));
                    startService(new Intent(LoginActivity.this, LoginSaveIntentService.class));

                    PreferenceUtils.putString(LoginActivity.this,"logintype", loginSource);

                    showToast(getString(R.string.login_succeed));

                    // Home opens only on a forced re-login or when UserCache already holds a user
                    // id; otherwise finishing returns to the previous screen.
                    if (reLogin || !TextUtils.isEmpty(UserCache.getInstance().getUserId())) {
                        Intent intent = IntentHelper.createHomeIntent(LoginActivity.this);
                        startActivity(intent);
                    }
                    Intent loginIntent = new Intent(LoginActivity.this, LoginIntentService.class);
                    startService(loginIntent);
                    // finish only schedules the close, so the two step services below are still
                    // started.
                    finish();
                    Intent stepIntentService = new Intent(LoginActivity.this, StepIntentService.class);
                    startService(stepIntentService);
                    Intent stepService = new Intent(LoginActivity.this, StepService.class);
                    startService(stepService);
                } else {
                    showToast("登录失败");
                }

            }
        }, new ErrorConsumer(this) {
            @Override
            public void accept(Throwable throwable) {
                super.accept(throwable);
                dismissLoading();
            }
        });
    }

    public void initComponent() {
    }

    @Override
    @OnClick({R.id.iv_login_wechat, R.id.iv_login_qq, R.id.iv_login_weibo, R.id.tv_login_phone, R.id.iv_login_close, R.id.tv_login_tourist})
    public void onClick(View v) {
        // Phone login swaps this screen for LoginAccountActivity, tourist mode opens home while
        // keeping this screen, close just finishes, and the QQ, Weibo and WeChat icons start their
        // own flows.
        switch (v.getId()) {
            case R.id.tv_login_phone:
                startActivity(new Intent(this, LoginAccountActivity.class));
                finish();
                break;
            case R.id.iv_login_qq:
                openBindSinaQq();
                break;
            case R.id.iv_login_wechat:
                sendWeChatAuth();
                break;
            case R.id.iv_login_weibo:
                openBindSinaWeibo();
                break;
            case R.id.tv_login_tourist:
                Intent intent = IntentHelper.createHomeIntent(this);
                startActivity(intent);
                break;
            case R.id.iv_login_close:
                finish();
                break;
        }
    }


    @Override
    protected void onDestroy() {
        // The check covers a destroy before initWeChat assigned the receiver.
        if (receiver != null) LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        super.onDestroy();
    }

    @Subscribe
    public void onEvent(LoginSuccessEvent event) {
        // Closes this screen when a LoginSuccessEvent is delivered to it.
        finish();
    }

    //通过WeChatTokenTask可获取access_token
    public class WeChatTokenTask extends AsyncTask {
        /**
         * Builds the access_token URL from the app id, secret and code and runs a blocking GET on
         * a new client. A 200 body comes back with its lines joined without separators. Any other
         * status gives "error", and a protocol or IO failure gives "exception": the two markers
         * handleTokenResponse checks. The connection manager is shut down in every case.
         */
        protected String requestAccessToken(String... codes) {
            String result = "", code = codes[0];
            String url = Constants.weixinApi() + "sns/oauth2/access_token?appid=" + Constants.APP_ID + "&secret=" +
                    Constants.WeChat_AppSecret + "&code=" + code + "&grant_type=authorization_code";
            HttpGet httpRequest = new HttpGet(url);
            HttpParams httpParameters = httpRequest.getParams();
            httpParameters.getParameter("true");

            HttpClient httpClient = new DefaultHttpClient();
            try {
                HttpResponse httpResponse = httpClient.execute(httpRequest);
                if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
                    InputStream is = httpResponse.getEntity().getContent();
                    BufferedReader reader = new BufferedReader(new InputStreamReader(is));
                    try {
                        String inputLine;
                        while ((inputLine = reader.readLine()) != null) {
                            result += inputLine;
                        }
                    } finally {
                        is.close();
                        reader.close();
                    }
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
                httpClient.getConnectionManager().shutdown();
            }
            return result;
        }

        //将获取到的access_token保存Sharedpreference
        protected void handleTokenResponse(String response) {
            super.onPostExecute(response);
            // Any other body is parsed as JSON; access_token and openid are saved as wechattoken
            // and wechatopenid and sent to loginWithUnion with source "10". A parse failure or
            // either marker shows a failure toast.
            if (!response.equals("error") && !response.equals("exception")) {
                JsonHelper json = null;
                try {
                    json = new JsonHelper(response);
                    String accessToken = json.getString("access_token");
                    String openid = json.getString("openid");
                    PreferenceUtils.putString(LoginActivity.this, "wechatopenid", openid);
                    PreferenceUtils.putString(LoginActivity.this, "wechattoken", accessToken);
                    loginWithUnion("10", openid, accessToken);
                } catch (JsonParseException e) {
                    e.printStackTrace();
                    showToast("登录失败");
                }

            } else {
                showToast("登录失败");
            }
        }

        @Override
        protected Object doInBackground(Object... params) {
            // Runs off the main thread. execute received a String array as its Object varargs, so
            // params is that same array and the cast back to String[] succeeds.
            return requestAccessToken((String[]) params);
        }

        @Override
        protected void onPostExecute(Object o) {
            // Runs on the main thread, which lets handleTokenResponse show toasts and start the
            // login request.
            handleTokenResponse((String) o);
        }
    }


}
