/*
 * Shows an order number and a bet amount in two text rows built in code. Callers build the Intent
 * with newIntent, and onCreate reads the values back under the same extra keys.
 */
package com.sylevo.horse;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Details of one horse race bet: its order number and the amount bet, in gold beans.
 */
public class HorseBetRecordInfo extends AppCompatActivity {

    private static final String EXTRA_ORDER_ID = "order_id";
    private static final String EXTRA_AMOUNT = "amount";
    private static final String EXTRA_FROM_LIVE_ROOM = "from_live_room";

    /**
     * @param amount       the raw amount string of the record
     * @param fromLiveRoom true when opened from a live room's bet list
     */
    public static Intent newIntent(Context context, String orderId, String amount, boolean fromLiveRoom) {
        Intent intent = new Intent(context, HorseBetRecordInfo.class);
        intent.putExtra(EXTRA_ORDER_ID, orderId);
        intent.putExtra(EXTRA_AMOUNT, amount);
        intent.putExtra(EXTRA_FROM_LIVE_ROOM, fromLiveRoom);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("投注详情");
        String orderId = getIntent().getStringExtra(EXTRA_ORDER_ID);
        String amount = getIntent().getStringExtra(EXTRA_AMOUNT);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        // 16dp converted to pixels for the screen's density.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                getResources().getDisplayMetrics());
        root.setPadding(padding, padding, padding, padding);
        // A missing extra comes back as null; the order id then shows empty and the amount shows
        // 0.
        root.addView(row("订单号：" + (orderId == null ? "" : orderId)));
        root.addView(row("投注金额：" + (amount == null ? "0" : amount) + "金豆"));
        setContentView(root);
    }

    private TextView row(String text) {
        TextView view = new TextView(this);
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        // Unlike the root padding, this padding is in raw pixels, not dp.
        view.setPadding(0, 8, 0, 8);
        return view;
    }
}
