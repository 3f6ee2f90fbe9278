package com.sylevo.caibo.service;

import android.app.IntentService;
import android.content.Intent;
import android.text.TextUtils;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.cp365.caibodata.Account;
import com.sylevo.cp365.caibodata.FastLoginData;

/**
 * Started by the splash: for a logged-in user, renews the server session id (used by the web
 * pages as jsessionid) with the stored access token. Nothing is done for guests or when the
 * request fails; the old session id then stays.
 */
public class LoadDataService extends IntentService {

    public LoadDataService() {
        super("LoadDataService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        CaiboApp app = CaiboApp.getInstance();
        if (app == null || app.getDataManager() == null) {
            return;
        }
        Account account = app.getCurrentAccount();
        String token = app.getAccessToken();
        if (account == null || TextUtils.isEmpty(token)) {
            return;
        }
        try {
            FastLoginData data = app.getDataManager().getSessionId(account.userName, token).blockingFirst();
            if (data != null && !TextUtils.isEmpty(data.sessionId)) {
                app.setSessionId(data.sessionId);
            }
        } catch (RuntimeException e) {
            // offline or refused: keep the stored session id
        }
    }
}
