// Stand-in for the Weibo SDK 4.x (com.sina.weibo.sdk.auth.AccessTokenKeeper): keeps the Weibo
// session in the app's preferences.
package com.sina.weibo.sdk.auth;

import android.content.Context;
import android.content.SharedPreferences;

public class AccessTokenKeeper {
    private static final String PREFS = "com_weibo_sdk_android";

    public static void writeAccessToken(Context context, Oauth2AccessToken token) {
        if (context == null || token == null) {
            return;
        }
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putString("uid", token.getUid())
                .putString("access_token", token.getToken())
                .putLong("expires_in", token.getExpiresTime())
                .apply();
    }

    /** The kept session; an empty, invalid one when none was written. */
    public static Oauth2AccessToken readAccessToken(Context context) {
        if (context == null) {
            return new Oauth2AccessToken("", "", 0);
        }
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        return new Oauth2AccessToken(prefs.getString("uid", ""), prefs.getString("access_token", ""),
                prefs.getLong("expires_in", 0));
    }
}
