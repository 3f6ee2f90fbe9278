package com.sylevo.caibo.activity;

import android.content.Context;
import android.content.Intent;

/**
 * Recharge by 银联卡 (way "1".equals(getIntent().getStringExtra("tag_yinliann")) ? "3" : "2"): the common recharge form with the card number and password.
 */
public class Recharge_UnionPay_NewActivity extends RechargeFormActivity {

    @Override
    protected String wayCode() {
        return "1".equals(getIntent().getStringExtra("tag_yinliann")) ? "3" : "2";
    }

    @Override
    protected String wayName() {
        return "银联卡";
    }

    @Override
    protected boolean needsCard() {
        return true;
    }
}
