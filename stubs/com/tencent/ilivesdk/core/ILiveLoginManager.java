// Stand-in for the Tencent iLive SDK (com.tencent.ilivesdk.core.ILiveLoginManager): logs the app's
// IM session (com.tencent.TIMManager.getInstance(), in memory) in and out and keeps the AV context
// in step. Callbacks come on the main thread.
package com.tencent.ilivesdk.core;

import com.tencent.TIMCallBack;
import com.tencent.TIMManager;
import com.tencent.av.sdk.AVContext;
import com.tencent.ilivesdk.ILiveCallBack;
import com.tencent.ilivesdk.ILiveSDK;

public class ILiveLoginManager {
    /** Told when the session is ended from elsewhere. */
    public interface TILVBStatusListener {
        void onForceOffline(int error, String message);
    }

    public static final String MODULE = "ILiveLogin";

    private static final ILiveLoginManager INSTANCE = new ILiveLoginManager();

    private TILVBStatusListener statusListener;

    private ILiveLoginManager() {
    }

    public static ILiveLoginManager getInstance() {
        return INSTANCE;
    }

    /**
     * The listener is only stored: nothing in this stub calls onForceOffline, whereas the real SDK
     * reports through it when the session is ended from elsewhere.
     */
    public void setUserStatusListener(TILVBStatusListener listener) {
        statusListener = listener;
    }

    public void iLiveLogin(final String id, String sig, final ILiveCallBack cb) {
        TIMManager.getInstance().login(id, sig, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                if (cb != null) {
                    cb.onError(MODULE, code, desc);
                }
            }

            @Override
            public void onSuccess() {
                ILiveSDK.getInstance().setAVContext(new AVContext());
                if (cb != null) {
                    cb.onSuccess(null);
                }
            }
        });
    }

    public void iLiveLogout(final ILiveCallBack cb) {
        ILiveSDK.getInstance().setAVContext(null);
        TIMManager.getInstance().logout(new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                if (cb != null) {
                    cb.onError(MODULE, code, desc);
                }
            }

            @Override
            public void onSuccess() {
                if (cb != null) {
                    cb.onSuccess(null);
                }
            }
        });
    }
}
