/*
 * Fills in the three hooks of the shared RechargeFormActivity: a way code taken from the launching
 * Intent, a fixed display name and a card requirement. newIntent stores way under the key that
 * wayCode reads, and wayCode falls back to 4 when the extra is absent.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;

import com.sylevo.caibo.activity.RechargeFormActivity;

/**
 * Recharge by 银行卡 (way String.valueOf(getIntent().getIntExtra("way", 4))): the common recharge form with the card number and password.
 */
public class RechargeDetailsActivity extends RechargeFormActivity {

    public static Intent newIntent(Context context, int way) {
        Intent intent = new Intent(context, RechargeDetailsActivity.class);
        intent.putExtra("way", way);
        return intent;
    }

    @Override
    protected String wayCode() {
        return String.valueOf(getIntent().getIntExtra("way", 4));
    }

    @Override
    protected String wayName() {
        return "银行卡";
    }

    @Override
    protected boolean needsCard() {
        return true;
    }
}
