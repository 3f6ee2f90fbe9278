package com.sylevo.caibo.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.sylevo.common.wxapi.Constants;
import com.sylevo.cp365.event.KeyHolder;
import com.sylevo.cp365.event.ValueCarrier;
import com.sylevo.cp365.ui.activity.AccountSecurityActivity;
import com.sylevo.cp365.ui.activity.BindAccountActivity;
import com.sylevo.cp365.ui.activity.CrazyGuessHomeActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat calls this screen back with the result of an auth (login/bind) or share request. An auth
 * code goes to the screen that asked, told by the request's state: the main login screen gets a
 * ValueCarrier, the binding screens a KeyHolder, the older login screens the in-app (local)
 * broadcast {@link #ACTION_WEIXIN_AUTH} with the extras "code" and "state". A failed auth delivers
 * an empty code.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    public static final String ACTION_WEIXIN_AUTH = "com.sylevo.o2o.customer.weixinauth.RECEIVER_ACTION";

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, Constants.APP_ID, false);
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp) {
            SendAuth.Resp auth = (SendAuth.Resp) resp;
            String code = auth.errCode == BaseResp.ErrCode.ERR_OK && auth.code != null ? auth.code : "";
            deliverAuthCode(auth.state, code);
        }
        finish();
    }

    private void deliverAuthCode(String state, String code) {
        if (CrazyGuessHomeActivity.wechatState.equals(state)) {
            EventBus.getDefault().post(new ValueCarrier(code));
        } else if (BindAccountActivity.wechatState.equals(state)
                || AccountSecurityActivity.wechatLoginState.equals(state)) {
            if (code.length() > 0) {
                EventBus.getDefault().post(new KeyHolder(code));
            }
        } else if (code.length() > 0) {
            Intent intent = new Intent(ACTION_WEIXIN_AUTH);
            intent.putExtra("code", code);
            intent.putExtra("state", state);
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        }
    }
}
