/*
 * Lists the delivery addresses stored on the device under "treasure_address", shown as the raw
 * stored text with the entries separated by blank lines.
 */
package com.sylevo.cp365.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.sylevo.caibo.R;
import com.sylevo.caibo.activity.PreferenceUtils;

/**
 * The delivery addresses the user gave for won treasure prizes (TreasureAddAddressActivity), one
 * block per period.
 */
public class TreasureAddressListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_treasure_address_list);
        setTitle("收货地址");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read in onResume, so an address just added is shown on return. An empty or missing value
        // shows the placeholder instead.
        String saved = PreferenceUtils.getString(this, "treasure_address", "");
        ((TextView) findViewById(R.id.tv_desc)).setText(TextUtils.isEmpty(saved) ? "暂无收货地址" : saved);
    }
}
