package com.sylevo.caibo.activity;

import android.content.Context;
import android.content.Intent;

/**
 * Recharge by 充值卡 (way "6"): the common recharge form with the card number and password.
 */
public class PaymentByMoblieCardActivity extends RechargeFormActivity {

    public static Intent newIntent(Context context, int cardType) {
        Intent intent = new Intent(context, PaymentByMoblieCardActivity.class);
        intent.putExtra("card_type", cardType);
        return intent;
    }

    @Override
    protected String wayCode() {
        return "6";
    }

    @Override
    protected String wayName() {
        return "充值卡";
    }

    @Override
    protected boolean needsCard() {
        return true;
    }
}
