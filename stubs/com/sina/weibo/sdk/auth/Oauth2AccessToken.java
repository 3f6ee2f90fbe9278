// Stand-in for the Weibo SDK 4.x (com.sina.weibo.sdk.auth.Oauth2AccessToken): a Weibo session.
package com.sina.weibo.sdk.auth;

import android.text.TextUtils;

public class Oauth2AccessToken {
    private final String uid;
    private final String token;
    private final long expiresTime;

    /** expiresTime is in epoch milliseconds. */
    public Oauth2AccessToken(String uid, String token, long expiresTime) {
        this.uid = uid == null ? "" : uid;
        this.token = token == null ? "" : token;
        this.expiresTime = expiresTime;
    }

    public String getUid() {
        return uid;
    }

    public String getToken() {
        return token;
    }

    public long getExpiresTime() {
        return expiresTime;
    }

    /** A token is set and not expired. */
    public boolean isSessionValid() {
        return !TextUtils.isEmpty(token) && System.currentTimeMillis() < expiresTime;
    }
}
