package com.sylevo.cp365.util;

import android.os.CountDownTimer;

/**
 * Base of the app's countdowns (splash skip, verification-code resend): ticks every
 * countDownInterval ms on the main thread until millisInFuture has passed, then onFinish.
 * Subclasses implement onTick and onFinish; start() and cancel() control it.
 */
public abstract class CountDownBase extends CountDownTimer {

    public CountDownBase(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }
}
