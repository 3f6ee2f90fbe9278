/*
 * Shows the result of a successful payment. createIntent packs the product number, issue, title,
 * subtitle, win count and remaining count as string extras. onCreate reads them back under the
 * same keys and initComponent renders them. Three buttons lead to other screens, and one of them
 * forwards the stored values to TreasureNumberActivity.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylevo.caibo.R;

public class PaySuccessActivity extends BaseActivity {

    /**
     * onCreate reads each value with an empty-string default, so these stay non-null for the
     * concatenation and length arithmetic in initComponent.
     */
    String issue = "", productNum = "", productTitle = "", productSubtitle = "", winCount = "", surplusCount = "";
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_count)
    TextView mTvCount;
    @BindView(R.id.tv_tips)
    TextView mTvTips;
    @BindView(R.id.line)
    View mLine;
    @BindView(R.id.tv_number)
    TextView mTvNumber;

    public static Intent createIntent(
            Context context,
            String productNum,
            String issue,
            String title,
            String subTitle,
            String winCount,
            String surplusCount) {

        Intent intent = new Intent(context, PaySuccessActivity.class);
        Bundle b = new Bundle();
        b.putString("productNum", productNum);
        b.putString("issue", issue);
        b.putString("title", title);
        b.putString("subtitle", subTitle);
        b.putString("count", winCount);
        b.putString("surplusCount", surplusCount);
        intent.putExtras(b);

        return intent;
    }

    private void initComponent() {
        mTvTitle.setText("参与商品:第" + issue + "期 " + productTitle + productSubtitle);
        String textCount = "您夺宝了" + winCount + "次";
        SpannableStringBuilder builder = new SpannableStringBuilder(textCount);
        ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.RED);

        String textFront = "您夺宝了";
        // The span covers only the count. For winCount "12" the prefix length is 4, so characters
        // 4 to 6 are red and the prefix keeps the default colour.
        builder.setSpan(redSpan, textFront.length(), textFront.length() + winCount.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        mTvCount.setText(builder);

        String tips = "";

        // An empty remaining count leaves the tip blank, "0" means the draw happens at once, and
        // any other value is shown as given.
        if (!TextUtils.isEmpty(surplusCount)) {
            if (surplusCount.equals("0")) {

                tips = "您已成功参与夺宝，即刻开奖";
            } else {

                tips = "您已成功参与夺宝，还剩" + surplusCount + "人次即可开奖";
            }
        }

        mTvTips.setText(tips);
    }

    @OnClick(R.id.cb_continue)
    public void goToContinue(View view) {
        startActivity(new Intent(this, TreasureNewActivity.class));
    }

    @OnClick(R.id.cb_view)
    public void goToTeasureNumber(View view) {
        // Passes issue before productNum, the reverse of the order this class's own createIntent
        // takes.
        startActivity(TreasureNumberActivity.createIntent(this, issue, productNum, productTitle, productSubtitle, winCount));
    }

    @OnClick(R.id.cb_record)
    public void goToTreasureRecord(View view) {
        startActivity(new Intent(this, TreasureRecordActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paysuccess);
        ButterKnife.bind(this);
        setTitle("支付结果");

        //获取参数数据
        productNum = getIntent().getExtras().getString("productNum", "");//商品num
        issue = getIntent().getExtras().getString("issue", "");//期数
        productTitle = getIntent().getExtras().getString("title", "");//商品名称
        productSubtitle = getIntent().getExtras().getString("subtitle", "");//商品子标题
        winCount = getIntent().getExtras().getString("count", "");//夺宝次数
        surplusCount = getIntent().getExtras().getString("surplusCount", "");//剩余多少人可开奖
        // Runs last because it needs both the bound views and every value read above.
        initComponent();
    }
}
