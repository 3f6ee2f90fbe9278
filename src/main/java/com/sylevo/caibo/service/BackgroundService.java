/*
 * Refreshes the stored login once per start. For a logged-in user, it fetches that user's login
 * info on an io thread, saves the reply and stops itself, whether the fetch succeeds or fails.
 * Only one fetch is in flight at a time.
 */
package com.sylevo.caibo.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.cp365.caibodata.LoginSaveData;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Started after a login and when home opens: brings the stored account up to date with the
 * server (mobile, avatar, bindings and the access token). A locked account is left to the screens
 * that check it (HomeTabActivity, LoginSaveIntentService).
 */
public class BackgroundService extends Service {

    /**
     * The running fetch. onDestroy disposes it, so no callback saves data after the service is
     * gone.
     */
    private Disposable refresh;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        CaiboApp app = CaiboApp.getInstance();
        // With no logged-in user or data manager there is nothing to refresh. Stopping with
        // startId ends the service only if no later start has arrived.
        if (app == null || !app.isLoggedIn() || app.getDataManager() == null) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        // A start while a fetch is pending is ignored; that fetch's own stopSelf ends the service.
        if (refresh != null && !refresh.isDisposed()) {
            return START_NOT_STICKY;
        }
        refresh = app.getDataManager().getLoginInfo(app.getCurrentAccount().userName)
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<LoginSaveData>() {
                    @Override
                    public void accept(LoginSaveData data) {
                        // A null reply or user_status "0" saves nothing. Any other status
                        // overwrites the stored login, and a non-empty accesstoken is stored
                        // through saveUserPassword.
                        if (data != null && !"0".equals(data.user_status)) {
                            CaiboApp.getInstance().saveLoginData(data);
                            if (!TextUtils.isEmpty(data.accesstoken)) {
                                CaiboApp.getInstance().saveUserPassword(data.accesstoken);
                            }
                        }
                        stopSelf();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        stopSelf();
                    }
                });
        // Not sticky: if the process is killed, the service is not restarted.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        if (refresh != null) {
            refresh.dispose();
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
