// Stand-in for the Tencent iLive SDK (com.tencent.ilivesdk.ILiveSDK): SDK entry. The AV context
// exists while ILiveLoginManager has a user logged in.
package com.tencent.ilivesdk;

import android.content.Context;

import com.tencent.av.sdk.AVContext;
import com.tencent.av.sdk.AVVideoCtrl;

public class ILiveSDK {
    private static final ILiveSDK INSTANCE = new ILiveSDK();

    private final AVVideoCtrl videoCtrl = new AVVideoCtrl();
    private AVContext avContext;

    private ILiveSDK() {
    }

    public static ILiveSDK getInstance() {
        return INSTANCE;
    }

    /** Nothing to set up: the IM side lives in memory (com.tencent.TIMManager). */
    public void initSdk(Context context, int appId, int accountType) {
    }

    /** Null while nobody is logged in. */
    public synchronized AVContext getAVContext() {
        return avContext;
    }

    public AVVideoCtrl getAvVideoCtrl() {
        return videoCtrl;
    }

    /** Called by ILiveLoginManager on login (a context) and logout (null). */
    public synchronized void setAVContext(AVContext context) {
        avContext = context;
    }
}
