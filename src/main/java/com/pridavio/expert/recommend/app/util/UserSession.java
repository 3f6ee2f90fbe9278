/*
 * Keeps the signed-in user's profile in a DataCache under the "user_info" key and notifies
 * registered listeners when it changes. openLogin starts a login screen for a result. saveUserInfo
 * takes an Intent carrying USERID, ICONURL and NICKNAME extras, caches them at once and, when an
 * id is present, asks the server for expert details. A reply with code 9999 or 0000 overwrites the
 * cached entry, and every non-null reply fires the listeners; clearUserInfo removes the entry.
 */
package com.pridavio.expert.recommend.app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.pridavio.expert.recommend.app.api.ApiClient;
import com.pridavio.expert.recommend.app.callback.ApiCallback;
import com.pridavio.expert.recommend.app.listener.UserInfoChangeListener;
import com.pridavio.expert.recommend.app.model.UserBaseInfo;

import org.local.cache.DataCache;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 处理用户信息相关的会话系统。
 */

public class UserSession {

    /**
     * Static and shared across calls; replaced only when saveUserInfo receives a non-null list,
     * and read later from the network callback.
     */
    private static ArrayList<UserInfoChangeListener> listeners;

    /**
     * 获取用户信息。
     */
    public static UserBaseInfo.UserInfo getUserInfo(Context context) {
        // The cached object is cast to UserInfo; it may hold either a locally built UserInfo or
        // the server's result.
        return (UserBaseInfo.UserInfo) DataCache.get(context.getApplicationContext()).getAsObject("user_info");
    }


    /**
     * 打开登录
     */
    public static void openLogin(Activity activity) {

        Intent intent = null;
        try {
            // The login activity is loaded by class name through reflection and started with an
            // EXPERT extra.
            intent = new Intent(activity, Class.forName("com.sylevo.cp365.ui.activity.LoginActivity"));
            intent.putExtra("EXPERT", "expert");
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        // The result comes back to this activity with request code 51.
        activity.startActivityForResult(intent, 51);
    }

    /**
     * 缓存并保存用户信息。
     */
    public static void saveUserInfo(Context context, Intent data, ArrayList<UserInfoChangeListener> listeners) {

        Logger.debug("saveUserInfo运行了");
        if (data != null) {
            if (listeners != null) {
                // A null argument keeps the previously stored listeners.
                UserSession.listeners = listeners;
            }
            DataCache $cache = DataCache.get(context.getApplicationContext());
            //登陆成功，userId 取到用户id
            String userId = "";
            //头像url
            String imgUrl = "";
            //用户名
            String userName = "";

            if (data.hasExtra("USERID")) {
                userId = data.getStringExtra("USERID");
            }
            if (data.hasExtra("ICONURL")) {
                imgUrl = data.getStringExtra("ICONURL");
            }
            if (data.hasExtra("NICKNAME")) {
                userName = data.getStringExtra("NICKNAME");
            }

            // The basic entry is written before the server call, so readers see id, nickname and
            // avatar even if the request fails.
            $cache.put("user_info", new UserBaseInfo.UserInfo(userId, userName, imgUrl));
            // A missing or empty USERID skips the expert lookup, leaving only the basic entry.
            if (!TextUtils.isEmpty(userId)) {
                fetchExpertInfo(context, $cache, userId, userName, imgUrl);
            }

            Logger.debug("userId = " + userId);
            Logger.debug("iconUrl = " + imgUrl);
            Logger.debug("nickName = " + userName);
        } else {
            Logger.debug("data == null");
        }

    }

    /**
     * 该方法主要是调用 判断用户是否为专家接口
     * 从接口返回用户信息，然后把专家编号、昵称、头像存入缓存中
     *
     * @param userName 昵称
     */
    private static void fetchExpertInfo(Context context, final DataCache $cache, final String expertName, final String userName, final String imgUrl) {

        Map<String, Object> map = new HashMap<String, Object>();
        // The user id arrives in the expertName parameter and is sent as the expertsName field.
        map.put("expertsName", expertName);
        ApiClient.getInstance(context.getApplicationContext()).request("expertService,getExpertBaseInfo", map, new ApiCallback() {
            public void handleUserBaseInfo(UserBaseInfo userBaseInfo) {
                if (userBaseInfo != null) {
                    Logger.debug("userBaseInfo = " + userBaseInfo.toString());
                    // "9999" keeps the login's own id, nickname and avatar, with expert code "-1"
                    // and an empty source. "0000" caches the server's result instead.
                    if (userBaseInfo.getResultCode().equals("9999")) {
                        //返回数据为空如果不是专家 也设置昵称和头像
                        UserBaseInfo.UserInfo setInfo = new UserBaseInfo.UserInfo(expertName, userName, imgUrl);
                        setInfo.setExpertCodeArray("-1");
                        setInfo.setSource("");
                        $cache.put("user_info", setInfo);
                    } else if (userBaseInfo.getResultCode().equals("0000")) {
                        //专家编号、昵称、头像存入缓存中
                        $cache.put("user_info", userBaseInfo.getResult());
                    }
                    // Listeners fire for any non-null response, including result codes other than
                    // 9999 and 0000, which leave the cache unchanged.
                    if (listeners != null) {
                        for (UserInfoChangeListener listener : listeners) {
                            listener.onUserInfochanged();
                        }
                    }
                }
            }

            @Override
            public void onSuccess(Object object) {
                handleUserBaseInfo((UserBaseInfo) object);
            }

            @Override
            public void onFailed() {

            }
        });
    }


    /**
     * 清除缓存中的用户信息。
     */
    public static void clearUserInfo(Context context) {
        // Listeners are not notified when the entry is removed.
        DataCache.get(context.getApplicationContext()).remove("user_info");
    }
}
