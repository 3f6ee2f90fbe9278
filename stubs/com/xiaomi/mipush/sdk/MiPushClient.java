// Stand-in for Xiaomi push (com.xiaomi.mipush.sdk.MiPushClient): no push service here, so a no-op.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class MiPushClient {
    /** Stops push for this app: nothing is registered. */
    public static void unregisterPush(Context context) {
    }
}
