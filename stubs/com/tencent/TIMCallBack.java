// Stand-in for the Tencent IM SDK (com.tencent.TIMCallBack): result callback without a value.
package com.tencent;

public interface TIMCallBack {
    void onError(int code, String desc);

    void onSuccess();
}
