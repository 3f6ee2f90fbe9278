package com.pridavio.expert.recommend.app.manager;

import android.content.Context;

/**
 * Process-wide entry of the expert module, created on first use. release() drops it when the
 * home screen goes away, so the next use starts afresh.
 */
public class ExpertManager {

    private static ExpertManager instance;

    private ExpertManager() {
    }

    /**
     * @param context any context of the app; the instance keeps none
     */
    public static synchronized ExpertManager getInstance(Context context) {
        if (instance == null) {
            instance = new ExpertManager();
        }
        return instance;
    }

    public void release() {
        synchronized (ExpertManager.class) {
            if (instance == this) {
                instance = null;
            }
        }
    }
}
