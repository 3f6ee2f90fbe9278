package com.sylevo.caibo;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.sylevo.caibo.activity.PreferenceUtils;
import com.sylevo.cp365.api.ApiService;
import com.sylevo.cp365.caibodata.Account;
import com.sylevo.cp365.caibodata.LoginSaveData;
import com.sylevo.cp365.di.component.ApplicationComponent;
import com.sylevo.cp365.di.component.DaggerApplicationComponent;
import com.sylevo.cp365.di.module.AppModule;
import com.sylevo.cp365.image.AccountStore;
import com.sylevo.cp365.service.LiveLoginIntentService;
import com.sylevo.cp365.suixinbo.chat.UserCache;
import com.windo.common.ChannelUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

/**
 * The application: builds the Dagger application component, holds the API service and the
 * account store, the login session and the live (IM) login state.
 */
public class CaiboApp extends Application {

    private static final String KEY_ACCESS_TOKEN = "accesstoken";
    private static final String KEY_SESSION_ID = "sessionId";
    private static final String KEY_UNLOGIN_ID = "unloginid";
    private static final String KEY_DEVICE_SUFFIX = "device_suffix";

    private static CaiboApp instance;

    @Inject
    public ApiService dataManager;
    @Inject
    public AccountStore accountManager;

    private ApplicationComponent applicationComponent;
    private PatchManager patchManager;

    private volatile boolean liveLoggingIn;
    private volatile boolean liveReloginNeeded;
    private volatile boolean liveLoggedIn;
    private int startedActivities;

    public static CaiboApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        applicationComponent = DaggerApplicationComponent.builder()
                .appModule(new AppModule(this))
                .build();
        applicationComponent.inject(this);
        registerActivityLifecycleCallbacks(new ForegroundTracker());
        com.sylevo.cp365.download.ApkDownloadStarter.register(this);
    }

    public ApplicationComponent getApplicationComponent() {
        return applicationComponent;
    }

    public ApplicationComponent getAppComponent() {
        return applicationComponent;
    }

    public ApiService getDataManager() {
        return dataManager;
    }

    // ---- account ----

    /**
     * The logged-in account, or null when nobody is logged in.
     */
    public Account getCurrentAccount() {
        return accountManager == null ? null : accountManager.getCurrentAccount();
    }

    public Account getCurrentUser() {
        return getCurrentAccount();
    }

    public Account getAccount() {
        return getCurrentAccount();
    }

    public boolean isLoggedIn() {
        return getCurrentAccount() != null;
    }

    public boolean isLogin() {
        return isLoggedIn();
    }

    /**
     * Changes fields of the current account; each entry is "field,value".
     */
    public void saveAccountFields(String[] fields) {
        accountManager.updateAccount(fields);
    }

    /**
     * Copies the account fields of a login refresh onto the current account. Empty values keep
     * what is stored.
     */
    public void saveLoginData(LoginSaveData data) {
        if (data == null || !isLoggedIn()) {
            return;
        }
        List<String> fields = new ArrayList<>();
        addField(fields, "mobile", data.mobile);
        addField(fields, "mid_image", data.mid_image);
        addField(fields, "register_source", data.register_source);
        addField(fields, "authentication", data.authentication);
        addField(fields, "isBindMobile", data.isbindmobile);
        addField(fields, "unionStatus", data.untion_status);
        accountManager.updateAccount(fields.toArray(new String[0]));
    }

    private static void addField(List<String> fields, String name, String value) {
        if (!TextUtils.isEmpty(value)) {
            fields.add(name + "," + value);
        }
    }

    /**
     * Keeps the access token the server issued at login.
     */
    public void saveUserPassword(String token) {
        PreferenceUtils.putString(this, KEY_ACCESS_TOKEN, token);
    }

    public void setAccessToken(String token) {
        saveUserPassword(token);
    }

    public String getAccessToken() {
        return PreferenceUtils.getString(this, KEY_ACCESS_TOKEN, "");
    }

    public void setSessionId(String sessionId) {
        PreferenceUtils.putString(this, KEY_SESSION_ID, sessionId);
    }

    /**
     * The server session id of the login, or "" when there is none.
     */
    public static String getSessionId() {
        return instance == null ? "" : PreferenceUtils.getString(instance, KEY_SESSION_ID, "");
    }

    public static String getJsessionId() {
        return getSessionId();
    }

    /**
     * Keeps the guest id the server gave this device; guests log in to live rooms as "游客" + id.
     */
    public void saveUnloginId(String unloginId) {
        PreferenceUtils.putString(this, KEY_UNLOGIN_ID, unloginId);
    }

    /**
     * The account was logged out or replaced: forgets the account, its token and session, and the
     * live identity of the old user.
     */
    public void onLoginChanged() {
        accountManager.clear();
        PreferenceUtils.remove(this, KEY_ACCESS_TOKEN);
        PreferenceUtils.remove(this, KEY_SESSION_ID);
        PreferenceUtils.remove(this, "current_account");
        UserCache.getInstance().clearPrefs(this);
        liveLoggedIn = false;
        liveLoggingIn = false;
        liveReloginNeeded = false;
    }

    /**
     * The server or the user asked for a logout (locked account, re-login).
     */
    public void onLogoutRequested() {
        onLoginChanged();
    }

    // ---- live (IM) login state ----

    public boolean isLiveLoggingIn() {
        return liveLoggingIn;
    }

    public void setLiveLoggingIn(boolean loggingIn) {
        liveLoggingIn = loggingIn;
    }

    public boolean isLiveReloginNeeded() {
        return liveReloginNeeded;
    }

    public void setLiveReloginNeeded(boolean reloginNeeded) {
        liveReloginNeeded = reloginNeeded;
    }

    public boolean isLiveLoggedIn() {
        return liveLoggedIn;
    }

    public void setLiveLoggedIn(boolean loggedIn) {
        liveLoggedIn = loggedIn;
    }

    /**
     * Starts the live login for the current user (or guest) unless one is already running.
     */
    public void loginLiveAccount() {
        if (liveLoggingIn) {
            return;
        }
        liveReloginNeeded = false;
        liveLoggingIn = true;
        startService(new Intent(this, LiveLoginIntentService.class));
    }

    /**
     * The cached live identity belongs to another user: drops it and logs in again.
     */
    public void resetLiveLogin() {
        UserCache.getInstance().clearPrefs(this);
        liveLoggedIn = false;
        liveLoggingIn = false;
        loginLiveAccount();
    }

    /**
     * A live room was left; a re-login asked for while in the room runs now.
     */
    public void onLiveQuit() {
        liveLoggedIn = false;
        if (liveReloginNeeded && !liveLoggingIn) {
            loginLiveAccount();
        }
    }

    /**
     * True while at least one activity of the app is started (visible).
     */
    public boolean isAppForeground() {
        return startedActivities > 0;
    }

    // ---- device and app info ----

    /**
     * The distribution channel (sid) from the manifest.
     */
    public String getChannel() {
        return ChannelUtils.getChannel(this);
    }

    public String getSid() {
        return getChannel();
    }

    public String getAppVersion() {
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public String getVersionName() {
        return getAppVersion();
    }

    /**
     * The SIM's subscriber id, or null when it cannot be read.
     */
    public String getImsi() {
        try {
            TelephonyManager manager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            return manager == null ? null : manager.getSubscriberId();
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * This device's Android id ("" when unknown). Context.getDeviceId() is another thing (the
     * virtual device number), hence the name.
     */
    public String getUniqueDeviceId() {
        String id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /**
     * A suffix made once per install, appended to the device id where one device may hold several
     * installs.
     */
    public String getDeviceSuffix() {
        String suffix = PreferenceUtils.getString(this, KEY_DEVICE_SUFFIX, "");
        if (TextUtils.isEmpty(suffix)) {
            suffix = UUID.randomUUID().toString().substring(0, 8);
            PreferenceUtils.putString(this, KEY_DEVICE_SUFFIX, suffix);
        }
        return suffix;
    }

    // ---- hot-fix patches ----

    public synchronized PatchManager getPatchManager() {
        if (patchManager == null) {
            patchManager = new PatchManager(this);
        }
        return patchManager;
    }

    /**
     * Starts over with the patch now on disk.
     */
    public synchronized void initPatch() {
        patchManager = new PatchManager(this);
        patchManager.apply();
    }

    private class ForegroundTracker implements ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
            startedActivities++;
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
            if (startedActivities > 0) {
                startedActivities--;
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
