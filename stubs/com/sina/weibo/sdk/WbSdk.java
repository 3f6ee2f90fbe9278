// Stand-in for the Weibo SDK 4.x (com.sina.weibo.sdk.WbSdk): SDK set-up with the app's AuthInfo.
package com.sina.weibo.sdk;

import android.content.Context;

import com.sina.weibo.sdk.auth.AuthInfo;

public class WbSdk {
    private static AuthInfo authInfo;

    public static synchronized void install(Context context, AuthInfo info) {
        authInfo = info;
    }

    /** The AuthInfo given to install, or null before it. */
    public static synchronized AuthInfo getAuthInfo() {
        return authInfo;
    }
}
