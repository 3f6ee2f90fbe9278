// Stand-in for the QQ SDK (com.tencent.connect.UserInfo): the user-info API of a QQ session. The
// profile is made locally from the session's openid (there is no QQ server).
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.open.utils.ThreadManager;
import com.tencent.tauth.IUiListener;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfo {
    /** ret of an answer whose access token is missing, expired or unknown. */
    private static final int RET_TOKEN_INVALID = 100013;

    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    /**
     * Answers listener.onComplete on the main thread with {"ret":0, "msg", "nickname", "gender",
     * "figureurl_qq_1", "figureurl_qq_2"} - or {"ret":100013, "msg"} when the session isn't valid.
     */
    public void getUserInfo(final IUiListener listener) {
        final JSONObject json = new JSONObject();
        try {
            if (token == null || !token.isSessionValid()) {
                json.put("ret", RET_TOKEN_INVALID);
                json.put("msg", "access token invalid");
            } else {
                String openId = token.getOpenId();
                json.put("ret", 0);
                json.put("msg", "");
                json.put("nickname", "QQ用户" + openId.substring(Math.max(0, openId.length() - 4)));
                json.put("gender", "男");
                json.put("figureurl_qq_1", "");
                json.put("figureurl_qq_2", "");
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        ThreadManager.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(json);
            }
        });
    }
}
