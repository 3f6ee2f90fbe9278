/*
 * Shows a fixed explanation for one period: the title reads 第<issue>期 from the issue extra, and
 * the description states the lucky-number rule as text only. For example, a sum of 123456789 over
 * 100 needed shares leaves 89, giving 10000090.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.sylevo.caibo.R;

/**
 * How a treasure period's winning number is worked out, for the period in extras issue and
 * product_no.
 */
public class CalculateFormulaActivity extends BaseActivity {

    /**
     * Builds the launch intent; the issue and productNo values go into the extras that onCreate
     * reads.
     */
    public static Intent createIntent(Context context, String issue, String productNo) {
        Intent intent = new Intent(context, CalculateFormulaActivity.class);
        intent.putExtra("issue", issue);
        intent.putExtra("product_no", productNo);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calculate_formula);
        setTitle("计算详情");
        ((TextView) findViewById(R.id.tv_title)).setText("第" + getIntent().getStringExtra("issue") + "期");
        ((TextView) findViewById(R.id.tv_desc)).setText(
                "幸运号码 = (最后50条参与时间之和 ÷ 总需人次)取余数 + 10000001");
    }
}
