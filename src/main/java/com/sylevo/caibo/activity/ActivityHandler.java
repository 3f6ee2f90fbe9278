package com.sylevo.caibo.activity;

import android.os.Handler;
import android.os.Looper;

/**
 * Handler for replies of the old request stack, delivered on the main thread; screens override
 * handleMessage.
 */
public class ActivityHandler extends Handler {

    public ActivityHandler() {
        super(Looper.getMainLooper());
    }
}
