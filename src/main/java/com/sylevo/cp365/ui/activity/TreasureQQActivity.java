package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.sylevo.caibo.R;

/**
 * Claim screen for a won treasure period (extras issue, product_no): the QQ number a won QQ-coin prize is sent to; it is kept on the device under the period.
 */
public class TreasureQQActivity extends BaseActivity {

    public static void start(Context context, String issue, String productNo) {
        Intent intent = new Intent(context, TreasureQQActivity.class);
        intent.putExtra("issue", issue);
        intent.putExtra("product_no", productNo);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_treasure_qq);
        setTitle("填写QQ号码");
        findViewById(R.id.btn_ok).setOnClickListener(v -> TreasureAddAddressActivity.save(this, "treasure_qq", R.id.et_qq));
    }
}
