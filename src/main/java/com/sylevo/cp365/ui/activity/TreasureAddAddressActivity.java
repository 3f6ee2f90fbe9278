package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.sylevo.caibo.R;
import com.sylevo.caibo.activity.PreferenceUtils;

/**
 * Claim screen for a won treasure period (extras issue, product_no): the delivery address for a won physical prize (name, phone, address); it is kept on the device under the period and listed by TreasureAddressListActivity.
 */
public class TreasureAddAddressActivity extends BaseActivity {

    public static void start(Context context, String issue, String productNo) {
        Intent intent = new Intent(context, TreasureAddAddressActivity.class);
        intent.putExtra("issue", issue);
        intent.putExtra("product_no", productNo);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_treasure_add_address);
        setTitle("填写收货地址");
        findViewById(R.id.btn_ok).setOnClickListener(v -> save());
    }

    private void save() {
        StringBuilder value = new StringBuilder();
        String et_name = ((EditText) findViewById(R.id.et_name)).getText().toString().trim();
        if (TextUtils.isEmpty(et_name)) {
            showToast("请填写完整信息");
            return;
        }
        value.append(value.length() == 0 ? "" : "\n").append(et_name);
        String et_phone = ((EditText) findViewById(R.id.et_phone)).getText().toString().trim();
        if (TextUtils.isEmpty(et_phone)) {
            showToast("请填写完整信息");
            return;
        }
        value.append(value.length() == 0 ? "" : "\n").append(et_phone);
        String et_address = ((EditText) findViewById(R.id.et_address)).getText().toString().trim();
        if (TextUtils.isEmpty(et_address)) {
            showToast("请填写完整信息");
            return;
        }
        value.append(value.length() == 0 ? "" : "\n").append(et_address);
        String period = getIntent().getStringExtra("product_no") + "-" + getIntent().getStringExtra("issue");
        String saved = PreferenceUtils.getString(this, "treasure_address", "");
        PreferenceUtils.putString(this, "treasure_address", saved + (saved.isEmpty() ? "" : "\n\n") + period + "\n" + value);
        showToast("提交成功");
        finish();
    }
}
