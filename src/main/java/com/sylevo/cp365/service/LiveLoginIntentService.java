/*
 * Logs the user into the live backend, either under the signed-in account's nickname or under a
 * stored guest id. onHandleIntent loads UserCache, marks a live login as in progress on CaiboApp,
 * and creates a login presenter and a logout presenter. If the cached live user differs from the
 * current identity, that user is logged out first. Otherwise loginIfNeeded runs at once. A failed
 * login calls loginIfNeeded again, up to three times. A successful login posts
 * LiveLoginSuccessEvent and sets the relogin-needed flag, and the failure paths clear both flags.
 */
package com.sylevo.cp365.service;

import android.content.Intent;
import android.text.TextUtils;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.activity.PreferenceUtils;
import com.sylevo.cp365.caibodata.UnLoginData;
import com.sylevo.cp365.event.LiveLoginSuccessEvent;
import com.sylevo.cp365.suixinbo.chat.UserCache;
import com.sylevo.cp365.suixinbo.login.LiveLoginPresenter;
import com.sylevo.cp365.suixinbo.login.view.LiveMemberListener;
import com.sylevo.cp365.suixinbo.login.view.LoginView;

import com.windo.common.util.device.DeviceIdUtil;

import com.valrovo.corelib.util.LogUtil;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import org.greenrobot.eventbus.EventBus;

public class LiveLoginIntentService extends BaseIntentService {
    /**
     * Recreated on each intent. Its listener decides whether to retry through loginIfNeeded.
     */
    private LiveLoginPresenter loginHelper;
    /**
     * Reset to 0 for each intent. With the limit of 3, a user gets one first attempt plus three
     * retries, four login attempts in all.
     */
    int retryCount = 0;

    public LiveLoginIntentService() {
        super("LiveLogin");
    }

    // Logs in directly when an identity exists, otherwise requests a guest id first
    private void loginIfNeeded() {

        // An identity exists when signed in with a non-empty nickname, or when a guest id is
        // stored. If the app reports a signed-in account with an empty nickname, neither branch
        // runs and the in-progress flag stays set.
        if(!TextUtils.isEmpty(getCurrentUserId())){
            loginHelper.loginAccount();
        }else{
            if(!CaiboApp.getInstance().isLoggedIn()) {
                dataRepository.unLogin(getUniqueId())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<UnLoginData>() {
                            @Override
                            public void accept(@NonNull UnLoginData data) throws Exception {
                                // Code "1" means a guest id was issued. It is saved before
                                // loginAccount runs. Any other code ends the attempt without a
                                // retry.
                                if (data.code.equals("1")) {
                                    CaiboApp.getInstance().saveUnloginId(data.unloginid);
                                    loginHelper.loginAccount();

                                } else {
                                    loginHelper.clear();
                                    CaiboApp.getInstance().setLiveLoggingIn(false);
                                    CaiboApp.getInstance().setLiveReloginNeeded(false);
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(@NonNull Throwable throwable) throws Exception {
                                LogUtil.logError("live guest id request failed");
                                loginHelper.clear();
                                CaiboApp.getInstance().setLiveLoggingIn(false);
                                CaiboApp.getInstance().setLiveReloginNeeded(false);
                            }
                        });
            }

        }


    }

    public String getUniqueId() {
        String unloginid = DeviceIdUtil.getDeviceId();
        // Falls back to the current time in milliseconds, so the guest request always carries an
        // id, though the fallback changes on each call.
        if (unloginid == null) {
            unloginid = "" + System.currentTimeMillis();

        }
        return unloginid;
    }

    public String getCurrentUserId() {
        String currentUserId = "";
        if (CaiboApp.getInstance().isLoggedIn()) {
            currentUserId = CaiboApp.getInstance().getCurrentAccount().nickName;
        } else {
            String unloginid = PreferenceUtils.getString(this, "unloginid", "");
            if (!TextUtils.isEmpty(unloginid)) {
                // A guest identity is the stored guest id after a fixed prefix, for example the
                // prefix followed by "123" when "123" is stored.
                currentUserId = "游客" + unloginid;
            }
        }
        return currentUserId;
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        super.onHandleIntent(intent);
        // This is loaded first, because the identity check at the end of this method reads
        // UserCache's user id.
        UserCache.getInstance().loadFromPrefs(getApplicationContext());
        retryCount = 0;
        CaiboApp.getInstance().setLiveLoggingIn(true);
        CaiboApp.getInstance().setLiveReloginNeeded(false);
        loginHelper = new LiveLoginPresenter(this, new LiveMemberListener() {
            @Override
            public void onLoginFailed(String userId, int resultCode, String resultMsg) {
                LogUtil.logError("login tx faile");
                // Example: failures at retryCount 0, 1 and 2 each retry. The fourth failure, at
                // retryCount 3, clears the presenter and both flags.
                if (retryCount < 3) {
                    retryCount++;
                    loginIfNeeded();
                } else {
                    loginHelper.clear();
                    CaiboApp.getInstance().setLiveLoggingIn(false);
                    CaiboApp.getInstance().setLiveReloginNeeded(false);
                }


            }

            @Override
            public void onLoginSuccess() {
                LogUtil.logError("login tx success");
                EventBus.getDefault().post(new LiveLoginSuccessEvent());
                loginHelper.clear();
                CaiboApp.getInstance().setLiveLoggingIn(false);
                CaiboApp.getInstance().setLiveReloginNeeded(true);
            }
        });

        LiveLoginPresenter logoutHelper = new LiveLoginPresenter(this, new LoginView() {
            @Override
            public void onLogoutFailed() {
                LogUtil.logError("logout tx faile...");
                CaiboApp.getInstance().setLiveLoggingIn(false);
                CaiboApp.getInstance().setLiveReloginNeeded(false);
            }

            @Override
            public void onLogoutSuccess() {
                LogUtil.logError("logout tx success...");
                // A successful logout always goes on to loginIfNeeded, so the new identity is
                // logged in after the old one is gone.
                loginIfNeeded();
            }
        });

        // A different cached live user is logged out before logging in again
        if (!TextUtils.isEmpty(UserCache.getInstance().getUserId()) && !TextUtils.equals(UserCache.getInstance().getUserId(), getCurrentUserId())) {
            // A delay of 0 starts the logout at once. Login then continues from the logout
            // presenter's success callback.
            logoutHelper.logoutAfterDelay(0);
        } else {
            loginIfNeeded();
        }
    }
}
