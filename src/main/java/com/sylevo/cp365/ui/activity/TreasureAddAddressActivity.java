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
        findViewById(R.id.btn_ok).setOnClickListener(v -> save(this, "treasure_address", R.id.et_name, R.id.et_phone,
                R.id.et_address));
    }

    /**
     * Keeps the fields' text (each required), one a line, on the device under key after the period
     * "product_no-issue" of the activity's extras, and closes the activity.
     */
    static void save(BaseActivity activity, String key, int... fieldIds) {
        StringBuilder value = new StringBuilder();
        for (int id : fieldIds) {
            String text = ((EditText) activity.findViewById(id)).getText().toString().trim();
            if (TextUtils.isEmpty(text)) {
                activity.showToast("请填写完整信息");
                return;
            }
            value.append(value.length() == 0 ? "" : "\n").append(text);
        }
        Intent intent = activity.getIntent();
        String period = intent.getStringExtra("product_no") + "-" + intent.getStringExtra("issue");
        String saved = PreferenceUtils.getString(activity, key, "");
        PreferenceUtils.putString(activity, key, saved + (saved.isEmpty() ? "" : "\n\n") + period + "\n" + value);
        activity.showToast("提交成功");
        activity.finish();
    }
}
