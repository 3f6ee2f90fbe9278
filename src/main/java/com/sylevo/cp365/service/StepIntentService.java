package com.sylevo.cp365.service;

import android.app.IntentService;
import android.content.Intent;

import com.sylevo.cp365.customview.StepDetector;

/**
 * Started on login and by the step-to-win screen: makes sure the counting service runs and
 * stores the count so far under the current account for today.
 */
public class StepIntentService extends IntentService {

    public StepIntentService() {
        super("StepIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        startService(new Intent(this, StepService.class));
        new StepDetector(this).saveSteps();
    }
}
