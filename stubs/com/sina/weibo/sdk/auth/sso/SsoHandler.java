// Stand-in for the Weibo SDK 4.x (com.sina.weibo.sdk.auth.sso.SsoHandler): Weibo authorization.
// There is no Weibo app or server: authorize answers at once with a session made locally - a uid
// kept per app key on this device (so the same "Weibo user" comes back) and a fresh token valid
// for 30 days. Answers come on the main thread.
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;

import java.util.Random;
import java.util.UUID;

public class SsoHandler {
    private static final String PREFS = "weibo_sdk_standin";
    private static final long EXPIRES_MILLIS = 30L * 24 * 3600 * 1000;

    private final Activity activity;

    public SsoHandler(Activity activity) {
        this.activity = activity;
    }

    /** Fails when WbSdk.install wasn't called first; otherwise answers onSuccess with a session. */
    public void authorize(final WbAuthListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        final AuthInfo info = WbSdk.getAuthInfo();
        if (info == null) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    listener.onFailure(new WbConnectErrorMessage("-1", "WbSdk.install was not called"));
                }
            });
            return;
        }
        SharedPreferences prefs = activity.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String key = "uid_" + info.getAppKey();
        String uid = prefs.getString(key, null);
        if (uid == null) {
            uid = String.valueOf(1000000000L + new Random().nextInt(999999999));
            prefs.edit().putString(key, uid).apply();
        }
        final Oauth2AccessToken token = new Oauth2AccessToken(uid,
                "2.00" + UUID.randomUUID().toString().replace("-", ""),
                System.currentTimeMillis() + EXPIRES_MILLIS);
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onSuccess(token);
            }
        });
    }

    /**
     * Forwards an activity result of the Weibo screens. The stand-in has none (authorize answers
     * directly), so there is nothing to forward.
     */
    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
