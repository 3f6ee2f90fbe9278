/*
 * Supplies RechargeFormActivity with this screen's way code and display name through the two
 * overrides, which the base form reads; newIntent only builds the explicit intent that opens the
 * screen.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.content.Intent;

/**
 * Recharge by 银联卡语音回拨 (way "5"): the common recharge form.
 */
public class Recharge_UnionPayActivity extends RechargeFormActivity {

    public static Intent newIntent(Context context) {
        return new Intent(context, Recharge_UnionPayActivity.class);
    }

    @Override
    protected String wayCode() {
        return "5";
    }

    @Override
    protected String wayName() {
        return "银联卡语音回拨";
    }
}
