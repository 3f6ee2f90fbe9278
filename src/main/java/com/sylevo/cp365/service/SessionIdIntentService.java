package com.sylevo.cp365.service;

import android.content.Intent;
import android.text.TextUtils;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.cp365.caibodata.Account;
import com.sylevo.cp365.caibodata.FastLoginData;

/**
 * After a login with a third-party account (which answers no web session), asks the server for
 * the session of the logged-in user and keeps it (CaiboApp.setSessionId).
 */
public class SessionIdIntentService extends BaseIntentService {

    public SessionIdIntentService() {
        super("sessionId");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        super.onHandleIntent(intent);
        CaiboApp app = CaiboApp.getInstance();
        Account account = app.getCurrentAccount();
        if (account == null) {
            return;
        }
        try {
            FastLoginData data = dataRepository.getSessionId(account.userName, app.getAccessToken()).blockingFirst();
            if (data != null && "0".equals(data.code) && !TextUtils.isEmpty(data.sessionId)) {
                app.setSessionId(data.sessionId);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }
}
