package com.sylevo.cp365.util;

import com.sylevo.caibo.CaiboApp;

/**
 * Security re-login: when the server asks the user to log in again, the stored login (account,
 * token, session) is dropped first, so nothing keeps using it.
 */
public final class SecurityHelper {

    private SecurityHelper() {
    }

    public static void reset() {
        CaiboApp app = CaiboApp.getInstance();
        if (app != null && app.isLoggedIn()) {
            app.onLogoutRequested();
        }
    }
}
