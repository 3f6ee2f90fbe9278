// Stand-in for the Tencent IM SDK (com.tencent.TIMValueCallBack): result callback carrying a value.
package com.tencent;

public interface TIMValueCallBack<T> {
    void onError(int code, String desc);

    void onSuccess(T t);
}
