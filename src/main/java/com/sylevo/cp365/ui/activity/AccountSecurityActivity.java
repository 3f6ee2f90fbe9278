/*
 * Shows which sign-in methods (phone, WeChat, Weibo, QQ) are linked to the current account, and
 * lets the user link or unlink them. onCreate sets up the three social SDKs and then
 * initComponent, which asks the server for link status and fills the bound flags, union ids and
 * login-source codes. A tap either unlinks the account through bindAccount or starts that SDK's
 * authorization. Each authorization callback (WeiboAuthListener, QqLoginListener, and
 * WechatTokenTask after a KeyHolder event) ends in bindAccount. A successful bindAccount reloads
 * the status through initComponent.
 */
package com.sylevo.cp365.ui.activity;

import android.content.BroadcastReceiver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.auth.AccessTokenKeeper;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.R;
import com.sylevo.caibo.activity.PreferenceUtils;
import com.sylevo.common.wxapi.Constants;
import com.sylevo.cp365.event.LogoutEvent;
import com.sylevo.cp365.event.KeyHolder;
import com.sylevo.cp365.event.TokenHolder;
import com.sylevo.cp365.caibodata.BindOrUnbindData;
import com.sylevo.cp365.caibodata.CheckAccountBindData;
import com.sylevo.cp365.api.ErrorConsumer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The phoneBound, wechatBound, weiboBound and qqBound flags are shared by the click handler,
 * hasSingleBinding and the auth callbacks; initComponent and bindAccount are the code that changes
 * the social flags.
 */
public class AccountSecurityActivity extends BaseActivity {

    /**
     * Because the field is static final, the value is made once per process: a random UUID plus a
     * fixed suffix. loginWechat sends it as the state of every WeChat auth request.
     */
    public static final String wechatLoginState = UUID.randomUUID() + "wechat_login_byCp365";
    @BindView(R.id.rl_change_psw)
    RelativeLayout rlChangePsw;
    @BindView(R.id.rl_phone)
    RelativeLayout rlPhone;
    @BindView(R.id.tv_phone_bind)
    TextView tvPhoneBind;
    @BindView(R.id.rl_wechat)
    RelativeLayout rlWechat;
    @BindView(R.id.tv_wechat)
    TextView tvWechat;
    @BindView(R.id.rl_weibo)
    RelativeLayout rlWeibo;
    @BindView(R.id.tv_weibo)
    TextView tvWeibo;
    @BindView(R.id.rl_qq)
    RelativeLayout rlQq;
    @BindView(R.id.tv_qq)
    TextView tvQq;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    private IWXAPI wxApi;
    private AuthInfo weiboAuthInfo;
    private SsoHandler weiboSsoHandler;
    private Oauth2AccessToken weiboToken;
    private Tencent tencent;
    /**
     * Set only by refreshPhoneStatus and onEvent; true when bindMobileStatus equals "1".
     */
    private boolean phoneBound;
    /**
     * Keeps its last value when neither the account nor preferences supply one, so a "1" set by
     * onEvent survives a later refresh.
     */
    private String bindMobileStatus;
    private boolean wechatBound;
    private boolean weiboBound;
    private boolean qqBound;
    /**
     * Expected to hold at least 11 characters when phoneBound is true, because refreshPhoneStatus
     * masks it by fixed character positions.
     */
    private String phoneNumber;
    BroadcastReceiver receiver;

    /**
     * Union ids start as null. They are filled only when the status response has a non-empty
     * value, and they are sent when unlinking.
     */
    private String wechatUnionid;
    private String weiboUnionid;
    private String qqUnionid;
    /**
     * These defaults are also the codes that bindAccount compares against to decide which flag to
     * flip. If the server returns a different source code, no flag is flipped.
     */
    private String wechatLoginSource = "10";
    private String weiboLoginSource = "1";
    private String qqLoginSource = "3";
    /**
     * Created anew by each loginQq call; onActivityResult passes this same instance to the QQ SDK.
     */
    private QqLoginListener qqListener;

    /**
     * The SDKs are set up before initComponent, so they exist before any row can be tapped.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_security);
        setTitle("账号与安全");

        initWechat();
        initTencent();
        initWeibo();
        initComponent();
    }

    /**
     * The null check lets the activity close even when no receiver was ever assigned.
     */
    @Override
    protected void onDestroy() {
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        super.onDestroy();
    }

    /**
     * Runs on every return to this screen, for example after BindMobileActivity, so the phone row
     * reflects preferences changed there. On first start it runs a second time, right after the
     * call inside initComponent.
     */
    @Override
    protected void onResume() {
        super.onResume();
        refreshPhoneStatus();
    }

    /**
     * Builds the whole screen state. It is called again after each successful bind or unbind, so
     * it reloads all three social rows from the server.
     */
    private void initComponent() {

        // The change-password row shows only when the stored flag is exactly "1"; a missing value
        // reads as "" and hides it.
        if (PreferenceUtils.getString(this, "issetpwd", "").equals("1")) {
            rlChangePsw.setVisibility(View.VISIBLE);
        } else {
            rlChangePsw.setVisibility(View.GONE);
        }

        refreshPhoneStatus();

        // The request runs on the io scheduler, and its result is applied on the main thread
        // because the callback changes views.
        apiService.checkAccountBindStatus(getUserName2(), getUserId2())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CheckAccountBindData>() {
                    @Override
                    public void accept(CheckAccountBindData data) {
                        if (data != null) {
                            // Only code "0000" updates the rows; any other code just shows the
                            // server message, and the existing flags stay as they were.
                            if (data.getCode().equals("0000")) {
                                //qq
                                if (data.getData().getQq().getBindstatus().equals("Y")) {
                                    qqBound = true;
                                    tvQq.setBackgroundResource(R.drawable.ic_safe_unbind);
                                    tvQq.setText("解绑");
                                    tvQq.setTextColor(getResources().getColor(R.color.color_f95133));
                                } else {
                                    qqBound = false;
                                    tvQq.setBackgroundResource(R.drawable.ic_safe_bind);
                                    tvQq.setText("绑定");
                                    tvQq.setTextColor(getResources().getColor(R.color.white));
                                }

                                // Union id and login source are overwritten only by non-empty
                                // values, so a blank field keeps the previous value or the
                                // default.
                                if (!TextUtils.isEmpty(data.getData().getQq().getUnionid())) {
                                    qqUnionid = data.getData().getQq().getUnionid();
                                }

                                if (!TextUtils.isEmpty(data.getData().getQq().getLoginsource())) {
                                    qqLoginSource = data.getData().getQq().getLoginsource();
                                }

                                //wechat
                                if (data.getData().getWeixin().getBindstatus().equals("Y")) {
                                    tvWechat.setBackgroundResource(R.drawable.ic_safe_unbind);
                                    tvWechat.setText("解绑");
                                    wechatBound = true;
                                    tvWechat.setTextColor(getResources().getColor(R.color.color_f95133));
                                } else {
                                    wechatBound = false;
                                    tvWechat.setBackgroundResource(R.drawable.ic_safe_bind);
                                    tvWechat.setText("绑定");
                                    tvWechat.setTextColor(getResources().getColor(R.color.white));
                                }

                                if (!TextUtils.isEmpty(data.getData().getWeixin().getUnionid())) {
                                    wechatUnionid = data.getData().getWeixin().getUnionid();
                                }

                                if (!TextUtils.isEmpty(data.getData().getWeixin().getLoginsource())) {
                                    wechatLoginSource = data.getData().getWeixin().getLoginsource();
                                }

                                //weibo
                                if (data.getData().getWeibo().getBindstatus().equals("Y")) {
                                    tvWeibo.setBackgroundResource(R.drawable.ic_safe_unbind);
                                    tvWeibo.setText("解绑");
                                    weiboBound = true;
                                    tvWeibo.setTextColor(getResources().getColor(R.color.color_f95133));
                                } else {
                                    weiboBound = false;
                                    tvWeibo.setBackgroundResource(R.drawable.ic_safe_bind);
                                    tvWeibo.setText("绑定");
                                    tvWeibo.setTextColor(getResources().getColor(R.color.white));
                                }

                                if (!TextUtils.isEmpty(data.getData().getWeibo().getUnionid())) {
                                    weiboUnionid = data.getData().getWeibo().getUnionid();
                                }

                                if (!TextUtils.isEmpty(data.getData().getWeibo().getLoginsource())) {
                                    weiboLoginSource = data.getData().getWeibo().getLoginsource();
                                }
                            } else {
                                showToast(data.getMessage());
                            }

                        }
                    }
                }, new ErrorConsumer(this));
    }

    /**
     * Resolves the link status and number from the current account first, then from preferences.
     * Example: account isBindMobile empty and preference "1" gives bindMobileStatus "1", so
     * phoneBound is true.
     */
    private void refreshPhoneStatus() {
        String isBindMobile = PreferenceUtils.getString(this, "isbindmobile_str", "");
        if (!TextUtils.isEmpty(caiboApp.getCurrentAccount().isBindMobile)) {
            bindMobileStatus = caiboApp.getCurrentAccount().isBindMobile;
        } else if (!TextUtils.isEmpty(isBindMobile)) {
            bindMobileStatus = isBindMobile;
        }
        phoneBound = "1".equals(bindMobileStatus);

        // Same precedence for the number: the account's mobile field wins over the stored
        // preference.
        String mobilephonenum = PreferenceUtils.getString(this, "mobilephonenum", "");
        String mobile = caiboApp.getCurrentAccount().mobile;
        if (!TextUtils.isEmpty(mobile)) {
            phoneNumber = mobile;
        } else if (!TextUtils.isEmpty(mobilephonenum)) {
            phoneNumber = mobilephonenum;
        }
        // A bound phone hides the bind button and shows the masked number. Otherwise the bind
        // button shows and the row is clickable again.
        if (phoneBound) {
            tvPhoneBind.setVisibility(View.GONE);
            tvPhone.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(phoneNumber)) {
                // Masks characters 4 to 7, so "12345678901" becomes "123****8901". A value shorter
                // than 11 characters makes substring throw.
                String introduce = phoneNumber.substring(0, 3) + "****" + phoneNumber.substring(7, 11);
                tvPhone.setText(introduce);
                // The row is disabled only once a number is shown. A bound phone with no known
                // number leaves the row's enabled state as it was.
                rlPhone.setEnabled(false);
            }
        } else {
            tvPhoneBind.setVisibility(View.VISIBLE);
            tvPhoneBind.setText("绑定");
            tvPhoneBind.setBackgroundResource(R.drawable.ic_safe_bind);
            tvPhone.setVisibility(View.GONE);
            rlPhone.setEnabled(true);
        }
    }

    /**
     * A bound social row unlinks, unless it is the only linked method, in which case the user is
     * asked to link a phone. An unbound row starts that platform's authorization.
     */
    @OnClick({R.id.rl_phone, R.id.rl_wechat, R.id.rl_weibo, R.id.rl_qq, R.id.rl_change_psw, R.id.tv_logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_phone:
                startActivity(new Intent(this, BindMobileActivity.class));
                break;
            case R.id.rl_wechat:
                if (wechatBound) {
                    if (hasSingleBinding()) {
                        showBindPhoneDialog();
                    } else {
                        bindAccount(wechatLoginSource, wechatUnionid, "1");
                    }

                } else {
                    loginWechat();
                }
                break;
            case R.id.rl_weibo:
                if (weiboBound) {
                    if (hasSingleBinding()) {
                        showBindPhoneDialog();
                    } else {
                        bindAccount(weiboLoginSource, weiboUnionid, "1");
                    }
                } else {
                    loginWeibo();
                }
                break;
            case R.id.rl_qq:
                if (qqBound) {
                    if (hasSingleBinding()) {
                        showBindPhoneDialog();
                    } else {
                        bindAccount(qqLoginSource, qqUnionid, "1");
                    }
                } else {
                    // When the QQ package is absent, BindSinaActivity is opened with login source
                    // "3" instead of the SDK login.
                    if (isQqInstalled()) {
                        loginQq();
                    } else {
                        Intent intent = new Intent(this, BindSinaActivity.class);
                        intent.putExtra("key_loginsource", "3");
                        startActivity(intent);
                    }
                }
                break;
            case R.id.rl_change_psw:
                startActivity(new Intent(this, ChangePswActivity.class));
                break;
            case R.id.tv_logout:
                // The login change is applied before LogoutEvent is posted, so subscribers see the
                // new state; then the screen closes.
                CaiboApp.getInstance().onLoginChanged();
                EventBus.getDefault().post(new LogoutEvent());
                // Nothing here is valid without an account.
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * True when exactly one of the four methods is linked. Example: only wechatBound true gives
     * onlyWechat, so tapping WeChat shows the dialog and does not unlink. If no method is linked,
     * it returns false.
     */
    private boolean hasSingleBinding() {
        boolean onlyPhone = phoneBound && !wechatBound && !weiboBound && !qqBound;
        boolean onlyWechat = !phoneBound && wechatBound && !weiboBound && !qqBound;
        boolean onlyWeibo = !phoneBound && !wechatBound && weiboBound && !qqBound;
        boolean onlyQq = !phoneBound && !wechatBound && !weiboBound && qqBound;

        return (onlyPhone || onlyWechat || onlyWeibo || onlyQq);
    }

    /**
     * The positive button opens BindMobileActivity. Either button closes the dialog; the account
     * stays linked.
     */
    private void showBindPhoneDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setMessage("至少需要绑定一个社交账号或手机号，否则无法登录。立刻绑定手机号？");
        alertDialogBuilder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        alertDialogBuilder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                startActivity(new Intent(AccountSecurityActivity.this, BindMobileActivity.class));
                dialog.dismiss();
            }
        });
        AlertDialog ad = alertDialogBuilder.create();
        ad.show();
    }

    /**
     * Sends a user-info scope request carrying wechatLoginState. The auth code comes back later as
     * a KeyHolder event, which onWechatLoginEvent handles.
     */
    private void loginWechat() {
        if (wxApi != null && wxApi.isWXAppInstalled()) {
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = wechatLoginState;
            wxApi.sendReq(req);
        } else {
            showToast("用户未安装微信");
        }
    }

    /**
     * Creates the API with the app id and registers it, so loginWechat can call isWXAppInstalled
     * and sendReq.
     */
    private void initWechat() {
        wxApi = WXAPIFactory.createWXAPI(this, Constants.WeChat_APP_ID, false);
        wxApi.registerApp(Constants.WeChat_APP_ID);
    }

    /**
     * A new SsoHandler is kept in a field so onActivityResult can forward the platform's result to
     * it.
     */
    private void loginWeibo() {
        weiboSsoHandler = new SsoHandler(this);

        weiboSsoHandler.authorize(new WeiboAuthListener());
    }

    /**
     * Loads any saved Weibo token and installs the SDK with the app's id, redirect and scope. This
     * happens in onCreate, before loginWeibo can build an SsoHandler.
     */
    private void initWeibo() {
        weiboToken = AccessTokenKeeper.readAccessToken(this);
        weiboAuthInfo = new AuthInfo(this, Constants.WeiBo_APP_ID, Constants.WeiBo_REDIRECT_URL, Constants.WeiBo_SCOPE);
        WbSdk.install(this, weiboAuthInfo);
    }

    private void loginQq() {
        qqListener = new QqLoginListener();
        // An existing valid QQ session is logged out before login is started with qqListener.
        if (tencent.isSessionValid()) {
            tencent.logout(this);
        }
        tencent.login(this, Constants.QQ_SCOPE, qqListener);
    }

    private void initTencent() {
        tencent = Tencent.createInstance(Constants.QQ_APP_ID, this);
    }

    /**
     * Scans every installed package and compares its lower-cased name with the QQ package name. It
     * returns false when no PackageManager is available.
     */
    private boolean isQqInstalled() {
        final PackageManager packageManager = getApplicationContext().getPackageManager();//获取packagemanager
        if (packageManager != null) {
            List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);//获取所有已安装程序的包信息
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if ("com.tencent.mobileqq".equals(pn.toLowerCase(Locale.ENGLISH))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The callers pass "1" to unlink an account that is currently bound, and "0" with a new openid
     * or uid to link one. loginSource picks the platform: "1" Weibo, "3" QQ, "10" WeChat by
     * default.
     */
    private void bindAccount(final String loginSource, String userNumber, String isBindAccount) {
        apiService.bindOrUnbindAccount(getUserName2(), getUserId2(), loginSource, userNumber, isBindAccount)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BindOrUnbindData>() {
                    @Override
                    public void accept(BindOrUnbindData data) {
                        if (data != null) {
                            if (data.getCode().equals("0000")) {
                                showToast(data.getMessage());
                                // initComponent only starts a new status request. The flag flip
                                // below applies at once and lasts until that response arrives and
                                // sets all three flags from the server.
                                initComponent();
                                // Flips only the flag of the platform just changed. Example:
                                // loginSource "3" with qqBound true sets qqBound to false.
                                if (loginSource.equals("1")) {
                                    weiboBound = weiboBound ? false : true;
                                } else if (loginSource.equals("3")) {
                                    qqBound = qqBound ? false : true;
                                } else if (loginSource.equals("10")) {
                                    wechatBound = wechatBound ? false : true;
                                }
                            } else {
                                showToast(data.getMessage());
                            }
                        }
                    }
                }, new ErrorConsumer(this));
    }

    /**
     * Delivered on the main thread. The key is used as the auth code in WechatTokenTask's token
     * request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWechatLoginEvent(KeyHolder keyHolder) {
        // The String[] is passed as the varargs array itself, so doInBackground can cast params
        // back to String[].
        new WechatTokenTask().execute(new String[]{keyHolder.getKey()});
    }

    /**
     * No thread mode is given, so it runs on the posting thread. It stores the new number, marks
     * the phone bound, saves both fields on the account, and then redraws the row.
     */
    @Subscribe
    public void onEvent(TokenHolder tokenHolder) {
        phoneNumber = tokenHolder.getToken();
        phoneBound = true;
        bindMobileStatus = "1";
        caiboApp.saveAccountFields(new String[]{"mobile," + tokenHolder.getToken(), "isbindmobile,1"});
        refreshPhoneStatus();
    }

    /**
     * Handles the Weibo authorization result: a valid token is saved and then used to link or
     * unlink.
     */
    private class WeiboAuthListener implements WbAuthListener {
        @Override
        public void onSuccess(final Oauth2AccessToken token) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    weiboToken = token;
                    // An invalid session does nothing after the token is stored in the field: no
                    // save, no toast, no bind.
                    if (weiboToken.isSessionValid()) {
                        AccessTokenKeeper.writeAccessToken(AccountSecurityActivity.this, weiboToken);
                        showToast("授权成功");
                        PreferenceUtils.putString(AccountSecurityActivity.this, "weiboopenid", token.getUid());
                        PreferenceUtils.putString(AccountSecurityActivity.this, "weibotoken", token.getToken());
                        // If weiboBound is already true, the account is unlinked by its stored
                        // union id. Otherwise it is linked with the uid from the new token.
                        if (weiboBound) {
                            bindAccount(weiboLoginSource, weiboUnionid, "1");
                        } else {
                            bindAccount(weiboLoginSource, token.getUid(), "0");
                        }
                    }
                }
            });
        }

        @Override
        public void onFailure(WbConnectErrorMessage errorMessage) {
            showToast(errorMessage.getErrorMessage());
        }

        @Override
        public void cancel() {
            showToast("授权取消");
        }
    }

    /**
     * Handles the QQ authorization result, which onActivityResult forwards through
     * Tencent.onActivityResultData.
     */
    private class QqLoginListener implements IUiListener {

        @Override
        public void onError(UiError uiError) {
            showToast("授权失败");
        }

        @Override
        public void onComplete(Object response) {
            // The success toast appears before parsing, so it also shows when a key is missing and
            // the bind is skipped.
            showToast("授权成功");
            JSONObject obj = (JSONObject) response;
            String openID;
            String accessToken;
            try {
                // getString throws when openid, access_token or expires_in is absent. The catch
                // then skips both the saved preferences and bindAccount.
                openID = obj.getString("openid");
                accessToken = obj.getString("access_token");
                obj.getString("expires_in");
                PreferenceUtils.putString(AccountSecurityActivity.this, "qqopenid", openID);
                PreferenceUtils.putString(AccountSecurityActivity.this, "qqtoken", accessToken);
                if (qqBound) {
                    bindAccount(qqLoginSource, qqUnionid, "1");
                } else {
                    bindAccount(qqLoginSource, openID, "0");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        public void onCancel() {
            showToast("授权取消");
        }
    }

    /**
     * Each result is offered to both SDKs: QQ only for its request code, and Weibo whenever a
     * handler exists, leaving the matching to the handler.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // request code of the QQ login
        if (requestCode == 11101) {
            Tencent.onActivityResultData(requestCode, resultCode, data, qqListener);
        }

        super.onActivityResult(requestCode, resultCode, data);

        if (weiboSsoHandler != null) {
            weiboSsoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }

    /**
     * Exchanges a WeChat auth code for a token on a background thread, then links or unlinks on
     * the main thread in onPostExecute.
     */
    public class WechatTokenTask extends AsyncTask {
        @Override
        protected Object doInBackground(Object[] params) {
            return requestAccessToken((String[]) params);
        }

        @Override
        protected void onPostExecute(Object o) {
            onTokenResult((String) o);
        }

        /**
         * Returns the joined response body, "error" for any non-200 status, or "exception" when
         * the request or read throws. Lines are joined without newlines.
         */
        protected String requestAccessToken(String... params) {
            String result = "";
            String paramCode = params[0];
            String accessTokenAddress = Constants.weixinApi() + "sns/oauth2/access_token" + "?appid="
                    + Constants.WeChat_APP_ID + "&secret=" + Constants.WeChat_AppSecret + "&code=" + paramCode + "&grant_type=authorization_code";
            HttpGet httpGet = new HttpGet(accessTokenAddress);
            httpGet.getParams().getParameter("true");
            HttpClient client = new DefaultHttpClient();
            InputStream inputStream = null;
            BufferedReader reader = null;
            try {
                HttpResponse httpResponse = client.execute(httpGet);
                if (httpResponse.getStatusLine().getStatusCode() == 200) {
                    HttpEntity entity = httpResponse.getEntity();
                    inputStream = entity.getContent();
                    reader = new BufferedReader(new InputStreamReader(inputStream));
                    String line = "";
                    while ((line = reader.readLine()) != null) {
                        result += line;
                    }
                    inputStream.close();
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
                // Closing the reader also closes the wrapped stream. The stream is closed directly
                // only when no reader was created.
                try {
                    if (reader != null) {
                        reader.close();
                    } else if (inputStream != null) {
                        inputStream.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // The client is shut down whatever the outcome, so each task uses its own
                // connection manager.
                client.getConnectionManager().shutdown();
            }
            return result;
        }

        /**
         * Skips everything when result is one of the two sentinel strings. optString yields an
         * empty string for any missing key, and JSON that fails to parse is caught and ignored.
         */
        protected void onTokenResult(String result) {
            super.onPostExecute(result);
            String openID;
            String accessToken;
            if (!result.equals("error") && !result.equals("exception")) {
                try {
                    JSONObject json = new JSONObject(result);
                    accessToken = json.optString("access_token");
                    openID = json.optString("openid");
                    PreferenceUtils.putString(AccountSecurityActivity.this, "wechatopenid", openID);
                    PreferenceUtils.putString(AccountSecurityActivity.this, "wechattoken", accessToken);
                    // The openid passed to bindAccount is read back from the preference saved just
                    // above.
                    String openid = PreferenceUtils.readString(AccountSecurityActivity.this, "wechatopenid");

                    // Like the other callbacks: a bound WeChat account is unlinked by its stored
                    // union id, and an unbound one is linked with the new openid.
                    if (wechatBound) {
                        bindAccount(wechatLoginSource, wechatUnionid, "1");
                    } else {
                        bindAccount(wechatLoginSource, openid, "0");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
