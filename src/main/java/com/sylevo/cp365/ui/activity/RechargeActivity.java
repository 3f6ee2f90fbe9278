package com.sylevo.cp365.ui.activity;

import android.app.Activity;
import android.os.Bundle;

/**
 * Opened by the "recharge" prompts of bet and treasure screens: shows the recharge centre on its
 * recharge page.
 */
public class RechargeActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ChargeCenterActivity.start(this, 0);
        finish();
    }
}
