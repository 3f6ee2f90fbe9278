// Stand-in for the QQ SDK (com.tencent.tauth.Tencent): QQ login and share. There is no QQ app or
// server: login answers at once with a session made locally - an openid kept per app id on this
// device (so the same "QQ user" comes back) and a fresh access token - and a share is accepted
// when it carries what QQ requires. Answers come on the main thread.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.connect.auth.QQToken;
import com.tencent.open.utils.ThreadManager;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class Tencent {
    private static final String PREFS = "qq_sdk_standin";
    private static final long EXPIRES_IN_SECONDS = 7776000L;
    private static final Map<String, Tencent> INSTANCES = new HashMap<>();

    private final String appId;
    private final Context appContext;
    private String openId;
    private String accessToken;
    private long expiresAtMillis;

    private Tencent(String appId, Context context) {
        this.appId = appId;
        this.appContext = context.getApplicationContext();
    }

    /** One instance per app id, shared by every caller. */
    public static synchronized Tencent createInstance(String appId, Context context) {
        Tencent tencent = INSTANCES.get(appId);
        if (tencent == null) {
            tencent = new Tencent(appId, context);
            INSTANCES.put(appId, tencent);
        }
        return tencent;
    }

    public synchronized boolean isSessionValid() {
        return getQQToken().isSessionValid();
    }

    /**
     * Logs in: answers listener.onComplete with {"ret":0, "openid", "access_token", "pay_token",
     * "expires_in"} and keeps the session. Returns 0.
     */
    public int login(Activity activity, String scope, IUiListener listener) {
        final JSONObject json = new JSONObject();
        synchronized (this) {
            SharedPreferences prefs = appContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            String id = prefs.getString("openid_" + appId, null);
            if (id == null) {
                id = UUID.randomUUID().toString().replace("-", "").toUpperCase();
                prefs.edit().putString("openid_" + appId, id).apply();
            }
            openId = id;
            accessToken = UUID.randomUUID().toString().replace("-", "").toUpperCase();
            expiresAtMillis = System.currentTimeMillis() + EXPIRES_IN_SECONDS * 1000;
            try {
                json.put("ret", 0);
                json.put("openid", openId);
                json.put("access_token", accessToken);
                json.put("pay_token", UUID.randomUUID().toString().replace("-", "").toUpperCase());
                json.put("expires_in", String.valueOf(EXPIRES_IN_SECONDS));
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        complete(listener, json);
        return 0;
    }

    /** Authorizes again (e.g. for more scope): answers as login does. */
    public int reAuth(Activity activity, String scope, IUiListener listener) {
        return login(activity, scope, listener);
    }

    public synchronized void logout(Context context) {
        openId = null;
        accessToken = null;
        expiresAtMillis = 0;
    }

    public synchronized void setOpenId(String openId) {
        this.openId = openId;
    }

    /** expiresIn is in seconds, as a decimal string. */
    public synchronized void setAccessToken(String accessToken, String expiresIn) {
        this.accessToken = accessToken;
        long seconds;
        try {
            seconds = Long.parseLong(expiresIn);
        } catch (NumberFormatException e) {
            seconds = 0;
        }
        expiresAtMillis = System.currentTimeMillis() + seconds * 1000;
    }

    public synchronized QQToken getQQToken() {
        return new QQToken(appId, openId, accessToken, expiresAtMillis);
    }

    /**
     * Shares to QQ. A share of type 1 (text and picture) needs "title" and "targetUrl"; it answers
     * onComplete with {"ret":0}, and a share missing them answers onError.
     */
    public void shareToQQ(Activity activity, Bundle params, final IUiListener listener) {
        int type = params == null ? 0 : params.getInt("req_type", 1);
        final String missing;
        if (params == null) {
            missing = "params";
        } else if (type == 1 && TextUtils.isEmpty(params.getString("title"))) {
            missing = "title";
        } else if (type == 1 && TextUtils.isEmpty(params.getString("targetUrl"))) {
            missing = "targetUrl";
        } else {
            missing = null;
        }
        if (missing != null) {
            ThreadManager.getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    listener.onError(new UiError(-6, "share without " + missing, null));
                }
            });
            return;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("ret", 0);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        complete(listener, json);
    }

    /**
     * Forwards an activity result of the QQ screens. The stand-in has no such screens (it answers
     * the listener directly), so there is never anything to forward: returns false.
     */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    /** As onActivityResultData: nothing to forward, returns false. */
    public static boolean handleResultData(Intent data, IUiListener listener) {
        return false;
    }

    private static void complete(final IUiListener listener, final JSONObject json) {
        ThreadManager.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onComplete(json);
                }
            }
        });
    }
}
