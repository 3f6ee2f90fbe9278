package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.sylevo.caibo.R;
import com.sylevo.caibo.activity.PreferenceUtils;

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
        findViewById(R.id.btn_ok).setOnClickListener(v -> save());
    }

    private void save() {
        StringBuilder value = new StringBuilder();
        String et_qq = ((EditText) findViewById(R.id.et_qq)).getText().toString().trim();
        if (TextUtils.isEmpty(et_qq)) {
            showToast("请填写完整信息");
            return;
        }
        value.append(value.length() == 0 ? "" : "\n").append(et_qq);
        String period = getIntent().getStringExtra("product_no") + "-" + getIntent().getStringExtra("issue");
        String saved = PreferenceUtils.getString(this, "treasure_qq", "");
        PreferenceUtils.putString(this, "treasure_qq", saved + (saved.isEmpty() ? "" : "\n\n") + period + "\n" + value);
        showToast("提交成功");
        finish();
    }
}
