package com.valrovo.expert.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.cp365.ui.activity.LoginActivity;

/**
 * Login checks for the expert screens, which use the app's own account.
 */
public class LoginGuard {

    private LoginGuard() {
    }

    /**
     * The access token saved at the last login (CaiboApp.getAccessToken), or "" when
     * no one is logged in.
     */
    public static String getToken(Context context) {
        Context appContext = context.getApplicationContext();
        if (!(appContext instanceof CaiboApp) || !((CaiboApp) appContext).isLoggedIn()) {
            return "";
        }
        String token = ((CaiboApp) appContext).getAccessToken();
        return token == null ? "" : token;
    }

    /**
     * Opens the app's login screen.
     */
    public static void goLogin(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        activity.startActivity(new Intent(activity, LoginActivity.class));
    }
}
