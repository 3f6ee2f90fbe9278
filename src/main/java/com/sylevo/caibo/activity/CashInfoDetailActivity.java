package com.sylevo.caibo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.sylevo.caibo.R;
import com.sylevo.cp365.ui.activity.BaseActivity;
import com.sylevo.data.model.CashFlowRecord;

/**
 * One cash-flow record (extra "cashflow") in full: kind, amount with its direction, reward part,
 * balance after and time. "type" tells the record kind (17 cash flow).
 */
public class CashInfoDetailActivity extends BaseActivity {

    public static Intent newIntent(Context context, CashFlowRecord.CashFlowDetail detail, byte type) {
        Intent intent = new Intent(context, CashInfoDetailActivity.class);
        intent.putExtra("cashflow", detail);
        intent.putExtra("type", type);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash_info_detail);
        setTitle("明细详情");
        CashFlowRecord.CashFlowDetail d = (CashFlowRecord.CashFlowDetail) getIntent().getSerializableExtra("cashflow");
        if (d == null) {
            finish();
            return;
        }
        String sign = "1".equals(d.direction) ? "+" : "2".equals(d.direction) ? "-" : "";
        ((TextView) findViewById(R.id.tv_title)).setText(d.typeName);
        ((TextView) findViewById(R.id.tv_money)).setText(sign + d.amount + "元");
        ((TextView) findViewById(R.id.tv_desc)).setText("奖励金额：" + d.rewardAmount + "元\n余额：" + d.balance
                + "元\n时间：" + d.createTime);
    }
}
