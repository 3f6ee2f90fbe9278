/*
 * Singleton holding the logged-in live account: id, signature, token, nickname, avatar, signature
 * text, last room number and log level, plus the role in the current room. saveToPrefs writes most
 * of these to the "user_info" SharedPreferences and loadFromPrefs reads them back. init loads them
 * only when no user id is in memory yet.
 */
package com.sylevo.cp365.suixinbo.chat;

import android.content.Context;
import android.content.SharedPreferences;

import com.sylevo.cp365.suixinbo.utils.LiveLogger;

public class UserCache {
    private static final String TAG = UserCache.class.getSimpleName();
    /**
     * Static, so it is shared across all callers even though it is reached through instance
     * methods; it is never persisted, unlike liveAnimator.
     */
    private static boolean animatorEnabled = false;
    private static UserCache instance = new UserCache();
    private String userId = "";
    private String userSig = "";
    private String nickName = "";      //上次登录的昵称
    private String avatar = "";            //上次登录的头像
    private String sign = "";              //签名
    private String appKey = "";
    private String userToken = "";
    private int roomNum = -1;             //上次登录的roomNum
    private boolean liveAnimator;     //直播动画开关
    private LiveLogger.LogLevel logLevel = LiveLogger.LogLevel.INFO;   //上次log等级设置
    private int level;                    //0 viewer, 1 anchor (the room list sets it on entering a room)
    /**
     * Set independently of level and not persisted, so it resets with each new process.
     */
    private boolean host;

    public static UserCache getInstance() {
        return instance;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserSig(String userSig) {
        this.userSig = userSig;
    }

    public String getUserSig() {
        return userSig;
    }

    public void setAnimatorEnabled(boolean enabled) {
        animatorEnabled = enabled;
    }

    public boolean isAnimatorEnabled() {
        return animatorEnabled;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getLevel() {
        return level;
    }

    /** The live (IM) identifier; same as getUserId. */
    public String getId() {
        return userId;
    }

    /** The role in the current room, as the room list set it with setLevel: 0 viewer, 1 anchor. */
    public int getIdStatus() {
        return level;
    }

    public void setIdStatus(int idStatus) {
        this.level = idStatus;
    }

    public boolean isHost() {
        return host;
    }

    public void setHost(boolean host) {
        this.host = host;
    }

    /** Loads the saved live account when none is in memory yet. */
    public void init(Context context) {
        // Checks for null as well, because loadFromPrefs sets userId to null when nothing is
        // saved; a later init then tries loading again.
        if (userId == null || userId.isEmpty()) {
            loadFromPrefs(context);
        }
    }

    public void setRoomNum(int roomNum) {
        this.roomNum = roomNum;
    }

    //写入sharedPreference缓存
    public void saveToPrefs(Context context) {
        // level and appKey are not saved.
        SharedPreferences userInfo = context.getSharedPreferences("user_info",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = userInfo.edit();
        editor.putString("user_id", userId);
        editor.putString("user_sig", userSig);
        editor.putString("user_token", userToken);
        editor.putString("user_nick", nickName);
        editor.putString("user_avatar", avatar);
        editor.putString("user_sign", sign);
        editor.putInt("user_room_num", roomNum);
        editor.putBoolean("live_animator", liveAnimator);
        editor.putInt("log_level", logLevel.ordinal());
        // commit writes synchronously on the calling thread.
        editor.commit();

        LiveLogger.log(TAG, " writeToCache id: " + userId);
    }

    //从shareferece读取
    public void loadFromPrefs(Context context) {
        SharedPreferences userInfo = context.getSharedPreferences("user_info",
                Context.MODE_PRIVATE);
        // Missing keys load as null, not as the "" the fields start with, so getters may return
        // null after loading from empty preferences.
        userId = userInfo.getString("user_id", null);
        userSig = userInfo.getString("user_sig", null);
        userToken = userInfo.getString("user_token", null);
        // A stored -1, or a missing key (the default is the current value), keeps the roomNum
        // already in memory.
        int cacheRoomNum = userInfo.getInt("user_room_num", roomNum);
        if (-1 != cacheRoomNum) roomNum = cacheRoomNum;
        nickName = userInfo.getString("user_nick", null);
        avatar = userInfo.getString("user_avatar", null);
        sign = userInfo.getString("user_sign", null);
        liveAnimator = userInfo.getBoolean("live_animator", false);
        int levelValue = userInfo.getInt("log_level", LiveLogger.LogLevel.INFO.ordinal());
        // An ordinal outside the OFF..INFO range, such as 99, falls back to INFO; values inside
        // the range map to the enum constant at that position.
        if (levelValue < LiveLogger.LogLevel.OFF.ordinal() || levelValue > LiveLogger.LogLevel.INFO.ordinal()) {
            logLevel = LiveLogger.LogLevel.INFO;
        } else {
            logLevel = LiveLogger.LogLevel.values()[levelValue];
        }
        // Applies the loaded level to the logger right away, not only to this cache.
        LiveLogger.setLogLevel(logLevel);

        LiveLogger.log(TAG, " getCache id: " + userId);
    }

    //清空SharedPreference
    public void clearPrefs(Context context) {
        SharedPreferences userInfo = context.getSharedPreferences("user_info",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = userInfo.edit();
        // Clears only the stored copy; the in-memory fields keep their values, so init will not
        // reload until userId is emptied.
        editor.clear();
        editor.commit();
    }

    //获取昵称
    public String getNickName() {
        return nickName;
    }

    public int getRoomNum() {
        return roomNum;
    }

    //获取log等级设置
    public LiveLogger.LogLevel getLogLevel() {
        return logLevel;
    }
}
