// Stand-in for the QQ SDK (com.tencent.tauth.IUiListener): answer of a login, share or API call.
package com.tencent.tauth;

public interface IUiListener {
    /** response is an org.json.JSONObject. */
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
