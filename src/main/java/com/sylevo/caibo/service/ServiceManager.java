package com.sylevo.caibo.service;

import android.content.Context;
import android.content.Intent;

/**
 * Starts and stops the app's background work (BackgroundService) for the home screens, and
 * remembers whether it is running in this process.
 */
public class ServiceManager {

    private static ServiceManager instance;

    private Context context;
    private boolean started;

    public static synchronized ServiceManager getInstance() {
        if (instance == null) {
            instance = new ServiceManager();
        }
        return instance;
    }

    /**
     * Marks the background work started; with runNow the service is started at once.
     */
    public synchronized void start(boolean runNow, Context context) {
        this.context = context.getApplicationContext();
        started = true;
        if (runNow) {
            this.context.startService(new Intent(this.context, BackgroundService.class));
        }
    }

    public synchronized void stop() {
        if (started && context != null) {
            context.stopService(new Intent(context, BackgroundService.class));
        }
        started = false;
    }

    public synchronized boolean isStarted() {
        return started;
    }
}
