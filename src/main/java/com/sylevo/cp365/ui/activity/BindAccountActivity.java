/*
 * Shows whether the current account has a phone number and a WeChat account linked, and lets the
 * user link or unlink WeChat. Phone status is read from the account store, with saved preferences
 * as a fallback; WeChat status, unionId and loginSource come from the checkAccountBind request.
 * Tapping the WeChat row unlinks through bindAccount when it is already linked, or otherwise sends
 * a WeChat authorization request. A KeyHolder event then carries the authorization code to
 * WechatTokenTask, which exchanges it over HTTP for an openid and calls bindAccount. A TokenHolder
 * event records a newly linked phone number and redraws the phone row.
 */
package com.sylevo.cp365.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.sylevo.caibo.R;
import com.sylevo.caibo.activity.PreferenceUtils;
import com.sylevo.common.wxapi.Constants;
import com.sylevo.cp365.api.ErrorConsumer;
import com.sylevo.cp365.event.KeyHolder;
import com.sylevo.cp365.event.TokenHolder;
import com.sylevo.cp365.caibodata.BindOrUnbindData;
import com.sylevo.cp365.caibodata.CheckAccountBindData;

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
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class BindAccountActivity extends BaseActivity {
    // OAuth state sent with WeChat authorization requests
    public static final String wechatState = UUID.randomUUID() + "wechat_login_byCp365";

    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_phone_bind)
    TextView tvPhoneBind;
    @BindView(R.id.tv_wechat)
    TextView tvWechat;

    private IWXAPI wxApi;

    /**
     * "1" means a phone is linked; refreshPhoneView() and the TokenHolder event are the only
     * writers.
     */
    private String isBindMobileFlag;

    private String mobile;

    private boolean mobileBound;
    private boolean wechatBound;

    /**
     * unionId and loginSource are filled from the WeChat bind status and reused when unlinking; an
     * empty value from the server never clears an earlier one.
     */
    private String unionId;

    private String loginSource;

    /**
     * Sends the link or unlink request for the given login source, third-party id and isbind flag;
     * code "0000" counts as success, and either way the server message is shown as a toast.
     */
    private void bindAccount(final String loginSource, final String thirdAccountId, final String isbind) {
        apiService.bindThirdAccount(getUserName2(), getUserId2(), loginSource, thirdAccountId, isbind)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BindOrUnbindData>() {
                    @Override
                    public void accept(BindOrUnbindData data) {
                        if (data == null) return;
                        if (data.getCode().equals("0000")) {
                            showToast(data.getMessage());
                            initComponent();

                            // initComponent() only starts a request, so this toggle is immediate,
                            // and the server-reported status then overwrites wechatBound when that
                            // response arrives.
                            if ("10".equals(loginSource)) {
                                wechatBound = !wechatBound;
                            }
                        } else {
                            showToast(data.getMessage());
                        }
                    }
                }, new ErrorConsumer(this));
    }

    /**
     * Redraws the phone row from local data at once, then asks the server for the WeChat bind
     * status and sets the WeChat button and wechatBound from it.
     */
    private void initComponent() {
        refreshPhoneView();
        apiService.checkAccountBind(getUserName2(), getUserId2())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CheckAccountBindData>() {
                    @Override
                    public void accept(CheckAccountBindData data) {
                        if (data == null) return;
                        if (data.getCode().equals("0000")) {
                            // Bind status "Y" shows the unlink drawable with 解绑 and marks WeChat
                            // as linked; any other value shows the link drawable with 绑定.
                            if (data.getData().getWeixin().getBindstatus().equals("Y")) {
                                tvWechat.setBackgroundResource(R.drawable.ic_safe_unbind);
                                tvWechat.setText("解绑");
                                wechatBound = true;
                            } else {
                                wechatBound = false;
                                tvWechat.setBackgroundResource(R.drawable.ic_safe_bind);
                                tvWechat.setText("绑定");

                            }
                            if (!TextUtils.isEmpty(data.getData().getWeixin().getUnionid())) {
                                unionId = data.getData().getWeixin().getUnionid();
                            }
                            if (!TextUtils.isEmpty(data.getData().getWeixin().getLoginsource())) {
                                loginSource = data.getData().getWeixin().getLoginsource();
                            }
                        } else {
                            showToast(data.getMessage());
                        }
                    }
                }, new ErrorConsumer(this));
    }

    /**
     * Must run before requestWechatLogin(); until then wxApi is null and the request falls back to
     * the "not installed" toast.
     */
    private void initWxApi() {
        wxApi = WXAPIFactory.createWXAPI(this, Constants.WeChat_APP_ID, false);
        wxApi.registerApp(Constants.WeChat_APP_ID);

    }

    private void refreshPhoneView() {
        // Account-store values win over preferences; if both are empty, the field keeps its
        // earlier value, such as the one set by the TokenHolder event.
        String value = PreferenceUtils.getString(BindAccountActivity.this, "isbindmobile_str", "");
        if (!TextUtils.isEmpty(accountStore.getCurrentAccount().isBindMobile)) {
            isBindMobileFlag = accountStore.getCurrentAccount().isBindMobile;
        } else if (!TextUtils.isEmpty(value)) {
            isBindMobileFlag = value;
        }
        mobileBound = "1".equals(isBindMobileFlag);
        final String mvalue = PreferenceUtils.getString(BindAccountActivity.this, "mobilephonenum", "");
        final String mobileStr = accountStore.getCurrentAccount().mobile;
        if (!TextUtils.isEmpty(mobileStr)) {
            mobile = mobileStr;
        } else if (!TextUtils.isEmpty(mvalue)) {
            mobile = mvalue;
        }

        if (mobileBound) {
            tvPhoneBind.setVisibility(View.GONE);
            tvPhone.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(mobile)) {
                // Masks the middle of the number and expects at least 11 characters, e.g.
                // "abcdefghijk" becomes "abc****hijk"; a shorter value throws
                // StringIndexOutOfBoundsException.
                tvPhone.setText(mobile.substring(0, 3) + "****" + mobile.substring(7, 11));
            }
        } else {
            tvPhoneBind.setVisibility(View.VISIBLE);
            tvPhoneBind.setText("绑定");
            tvPhoneBind.setBackgroundResource(R.drawable.ic_safe_bind);
            tvPhone.setVisibility(View.GONE);
        }
    }

    /**
     * True when exactly one of phone and WeChat is linked. It is only called while WeChat is
     * linked, so there it is true exactly when no phone is linked, e.g. mobileBound false and
     * wechatBound true gives true.
     */
    private boolean hasPhoneMismatch() {
        boolean mobileOnly = mobileBound && !wechatBound;
        boolean wechatOnly = !mobileBound && wechatBound;
        return mobileOnly || wechatOnly;
    }

    /**
     * Two-button prompt: cancel closes it, and the positive button opens BindMobileActivity before
     * closing.
     */
    private void showBindPhoneDialog() {
        AlertDialog.Builder alert = new AlertDialog.Builder(BindAccountActivity.this);
        alert.setMessage("为保障账号安全，请先绑定手机号后再解绑");
        alert.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        alert.setPositiveButton("绑定手机号", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                startActivity(new Intent(BindAccountActivity.this, BindMobileActivity.class));
                dialogInterface.dismiss();
            }
        });
        AlertDialog alertDialog = alert.create();
        alertDialog.show();
    }

    /**
     * Sends an OAuth request with the userinfo scope and the shared state value; the returned code
     * only comes back through the KeyHolder event.
     */
    private void requestWechatLogin() {
        if (wxApi != null && wxApi.isWXAppInstalled()) {
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = wechatState;
            wxApi.sendReq(req);
        } else {
            showToast("用户未安装微信");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_account);

        setTitle("绑定账号");
        setTitleColor(R.color.white);

        // Starts the status request before the WeChat API is registered; the two do not depend on
        // each other.
        initComponent();
        initWxApi();
    }

    @Subscribe
    public void onEvent(TokenHolder tokenHolder) {
        mobile = tokenHolder.getToken();
        mobileBound = true;
        isBindMobileFlag = "1";
        accountStore.updateAccount(new String[]{"mobile," + tokenHolder.getToken(), "isbindmobile," + 1});
        refreshPhoneView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes phone status on each return, for example after BindMobileActivity.
        refreshPhoneView();
    }

    @OnClick(R.id.tv_phone_bind)
    public void onViewClick() {
        startActivity(new Intent(this, BindMobileActivity.class));
    }

    @OnClick({R.id.rl_wechat})
    public void onViewClicked() {
        if (wechatBound) {
            if (hasPhoneMismatch()) {
                showBindPhoneDialog();
            } else {
                bindAccount(loginSource, unionId, "1");
            }
        } else {
            requestWechatLogin();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWechatLoginEvent(KeyHolder keyHolder) {
        WechatTokenTask wechatTokenTask = new WechatTokenTask();
        if (!TextUtils.isEmpty(keyHolder.getKey())) {
            wechatTokenTask.execute(keyHolder.getKey());
        }
    }


    /**
     * Exchanges an authorization code for an access token and openid. The HTTP call runs in
     * doInBackground, and the bind request is sent from onPostExecute on the main thread.
     */
    public class WechatTokenTask extends AsyncTask<String, Integer, String> {
        @Override
        protected String doInBackground(String... params) {
            String result = "";
            String code = params[0];
            // The token URL joins the app credentials from Constants with the code and grant_type
            // authorization_code.
            String url = Constants.weixinApi() + "sns/oauth2/access_token?"
                    + "appid=" + Constants.WeChat_APP_ID + "&secret=" + Constants.WeChat_AppSecret + "&code=" + code + "&grant_type=authorization_code";
            // 设置访问路径
            HttpGet httpGet = new HttpGet(url);
            httpGet.getParams().getParameter("true");

            HttpClient client = new DefaultHttpClient();
            // 获取 HttpResponse 实例
            HttpResponse httpResp;

            try {
                httpResp = client.execute(httpGet);
                // A 200 response body is joined line by line with the line breaks dropped; any
                // other status gives the marker "error", and protocol or IO failures give
                // "exception".
                if (httpResp.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
                    // 获取返回的数据
                    InputStream in = httpResp.getEntity().getContent();
                    BufferedReader reader = new BufferedReader(new InputStreamReader(in));
                    String line = null;
                    while ((line = reader.readLine()) != null) {
                        result += line;
                    }
                    in.close();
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
                // Shuts the client down on every path, including after an exception.
                client.getConnectionManager().shutdown();
            }
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // The two marker strings end the flow with no message; any other string is parsed as
            // JSON.
            if (result.equals("error") || result.equals("exception"))
                return;
            try {
                JSONObject json = new JSONObject(result);
                // optString returns an empty string for missing keys, so a reply without openid
                // still reaches bindAccount, with an empty id.
                String access_token = json.optString("access_token");
                String openid = json.optString("openid");

                PreferenceUtils.putString(BindAccountActivity.this, "wechatopenid", openid);
                PreferenceUtils.putString(BindAccountActivity.this, "wechattoken", access_token);

                // The openid sent to the server is the one just saved, read back from preferences.
                final String wechatOpenId = PreferenceUtils.readString(BindAccountActivity.this, "wechatopenid");

                // If WeChat is already linked, the stored loginSource and unionId are sent with
                // flag "1"; otherwise the new openid is sent with flag "0" and loginSource
                // defaults to "10" when null.
                if (wechatBound) {
                    bindAccount(loginSource, unionId, "1");
                } else {
                    bindAccount(loginSource != null ? loginSource : "10", wechatOpenId, "0");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
