// Stand-in for the Tencent iLive SDK (com.tencent.ilivesdk.ILiveCallBack): result callback.
package com.tencent.ilivesdk;

public interface ILiveCallBack {
    void onSuccess(Object data);

    void onError(String module, int errCode, String errMsg);
}
