/*
 * Refreshes the signed-in account's login data through dataRepository.saveLogin. A user_status of
 * "0" logs the user out, opens the login screen and shows a locked-account toast. Any other
 * response saves the login data, three preference flags and the access token, may start
 * WechatHeaderIntentService, starts PushSyncIntentService and posts LoginSaveEvent. Nothing runs
 * when no account is signed in.
 */
package com.sylevo.cp365.service;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.activity.PreferenceUtils;
import com.sylevo.cp365.caibodata.LoginSaveData;
import com.sylevo.cp365.event.LoginSaveEvent;
import com.sylevo.cp365.util.IntentHelper;

import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import org.greenrobot.eventbus.EventBus;

public class LoginSaveIntentService extends BaseIntentService {

    public LoginSaveIntentService() {
        super("loginsave");

    }

    /**
     * The subscription is not stored, so the CheckResult lint warning is suppressed.
     */
    @SuppressLint("CheckResult")
    private void checkAccountStatus() {

        if (CaiboApp.getInstance().isLoggedIn()) {
            String username = CaiboApp.getInstance().getCurrentAccount().userName;
            dataRepository.saveLogin(username)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<LoginSaveData>() {
                        @Override
                        public void accept(LoginSaveData data) {
                            // user_status "0" means the account is locked
                            if (!TextUtils.isEmpty(data.user_status) && data.user_status.equals("0")) {
                                CaiboApp.getInstance().onLogoutRequested();
                                Intent intent = IntentHelper.createLoginIntent(LoginSaveIntentService.this);
                                // This intent is created by IntentHelper and started from the
                                // service context.
                                startActivity(intent);
                                Toast.makeText(LoginSaveIntentService.this, "您的账号已被锁定，请联系客服", Toast.LENGTH_SHORT).show();
                            } else {
                                CaiboApp.getInstance().saveLoginData(data);
                                PreferenceUtils.putString(LoginSaveIntentService.this, "iso2oversion", data.isO2OVersion);
                                PreferenceUtils.putString(LoginSaveIntentService.this, "addictSwitch", data.addictSwitch);
                                PreferenceUtils.putString(LoginSaveIntentService.this, "issetpwd", data.isForgetPD);
                                // The access token from the response is stored through
                                // saveUserPassword.
                                CaiboApp.getInstance().saveUserPassword(data.accesstoken);

                                // A mid_image_state of "0" also starts WechatHeaderIntentService.
                                if (!TextUtils.isEmpty(data.mid_image_state) && data.mid_image_state.equals("0")) {
                                    Intent intentwechatserver = new Intent(LoginSaveIntentService.this, WechatHeaderIntentService.class);
                                    startService(intentwechatserver);
                                }
                                // The refreshed login also brings the push switches up to date.
                                startService(new Intent(LoginSaveIntentService.this, PushSyncIntentService.class));
                                EventBus.getDefault().post(new LoginSaveEvent());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        // Request errors are ignored, so the stored login data stays as it was.
                        @Override
                        public void accept(Throwable throwable) {

                        }
                    });

        }

    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Skips super.onHandleIntent, which is empty in BaseIntentService, so nothing is lost.
        checkAccountStatus();
    }


}
