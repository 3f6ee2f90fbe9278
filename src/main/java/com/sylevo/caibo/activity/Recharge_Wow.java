package com.sylevo.caibo.activity;

import android.content.Context;
import android.content.Intent;

/**
 * Recharge by 联通话费 (way "12"): the common recharge form.
 */
public class Recharge_Wow extends RechargeFormActivity {

    @Override
    protected String wayCode() {
        return "12";
    }

    @Override
    protected String wayName() {
        return "联通话费";
    }
}
