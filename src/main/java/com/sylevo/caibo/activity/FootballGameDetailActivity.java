package com.sylevo.caibo.activity;

import android.content.Context;
import android.content.Intent;

import com.sylevo.cp365.ui.activity.BasketballGameDetailActivity;

/**
 * One football bet order (status, amount, bet rows). The order detail reply has the same shape for
 * both sports, so the page is the basketball order page started for a football order id.
 */
public class FootballGameDetailActivity extends BasketballGameDetailActivity {

    public static Intent newIntent(Context context, String orderId) {
        Intent intent = new Intent(context, FootballGameDetailActivity.class);
        intent.putExtra("orderId", orderId);
        return intent;
    }
}
