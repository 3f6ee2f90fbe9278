/*
 * Shows the user's participation in one period using only its intent extras, with no request. The
 * title line joins the issue, the title and an optional subtitle, and the second line shows the
 * count.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.sylevo.caibo.R;

/**
 * The user's part in one treasure period: the good (title + subtitle), the period and the shares
 * the user holds (extras issue, product_no, title, subtitle, count).
 */
public class TreasureNumberActivity extends BaseActivity {

    public static Intent createIntent(Context context, String issue, String productNo, String title,
                                      String subtitle, String count) {
        Intent intent = new Intent(context, TreasureNumberActivity.class);
        intent.putExtra("issue", issue);
        intent.putExtra("product_no", productNo);
        intent.putExtra("title", title);
        intent.putExtra("subtitle", subtitle);
        intent.putExtra("count", count);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_treasure_number);
        setTitle("夺宝号码");
        // Issue "12", title "X" and a null subtitle give "第12期 X", because a null subtitle is
        // replaced by an empty string. The count is shown exactly as passed.
        Intent in = getIntent();
        ((TextView) findViewById(R.id.tv_title)).setText("第" + in.getStringExtra("issue") + "期 "
                + in.getStringExtra("title") + (in.getStringExtra("subtitle") == null ? "" : in.getStringExtra("subtitle")));
        ((TextView) findViewById(R.id.tv_desc)).setText("您本期参与了" + in.getStringExtra("count") + "人次");
    }
}
