package com.sylevo.caibo.activity;

import android.content.Context;
import android.content.Intent;

/**
 * Recharge by 彩金卡 (way "7"): the common recharge form with the card number and password.
 */
public class PaymentByDiyicaiCardActivity extends RechargeFormActivity {

    public static Intent newIntent(Context context) {
        return new Intent(context, PaymentByDiyicaiCardActivity.class);
    }

    @Override
    protected String wayCode() {
        return "7";
    }

    @Override
    protected String wayName() {
        return "彩金卡";
    }

    @Override
    protected boolean needsCard() {
        return true;
    }
}
