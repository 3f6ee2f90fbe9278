// Stand-in for Umeng push (com.umeng.message.PushAgent): no push service here, so a no-op.
package com.umeng.message;

import android.content.Context;

public class PushAgent {
    private static PushAgent instance;

    private PushAgent() {
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    /** Reports an app start to the push service: nothing to report to. */
    public void onAppStart() {
    }
}
