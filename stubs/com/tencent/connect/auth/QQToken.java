// Stand-in for the QQ SDK (com.tencent.connect.auth.QQToken): the session of a Tencent instance.
package com.tencent.connect.auth;

import android.text.TextUtils;

public class QQToken {
    private final String openId;
    private final String accessToken;
    private final long expiresAtMillis;

    /**
     * appId is dropped here, whereas the real token keeps it.
     */
    public QQToken(String appId, String openId, String accessToken, long expiresAtMillis) {
        this.openId = openId;
        this.accessToken = accessToken;
        this.expiresAtMillis = expiresAtMillis;
    }

    public String getOpenId() {
        return openId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public boolean isSessionValid() {
        return !TextUtils.isEmpty(openId) && !TextUtils.isEmpty(accessToken)
                && System.currentTimeMillis() < expiresAtMillis;
    }
}
