package com.sylevo.cp365.suixinbo.login;

import android.content.Context;

import com.tencent.ilivesdk.ILiveSDK;
import com.sylevo.cp365.suixinbo.chat.UserCache;

/**
 * Starts the live/IM SDK and loads the cached live account before a login is retried.
 */
public class ImLoginHelper {

    private static final int SDK_APP_ID = 1400000000;
    private static final int ACCOUNT_TYPE = 0;
    private static boolean initialized;

    public static synchronized void init(Context context) {
        if (!initialized) {
            ILiveSDK.getInstance().initSdk(context.getApplicationContext(), SDK_APP_ID, ACCOUNT_TYPE);
            initialized = true;
        }
        UserCache.getInstance().loadFromPrefs(context.getApplicationContext());
    }
}
