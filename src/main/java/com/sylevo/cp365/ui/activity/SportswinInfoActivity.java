/*
 * Shows the step-to-win rules as fixed text set in code on the layout's description view.
 */
package com.sylevo.cp365.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.sylevo.caibo.R;

/**
 * The rules of step-to-win.
 */
public class SportswinInfoActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sportswin_info);
        setTitle("活动规则");
        ((TextView) findViewById(R.id.tv_desc)).setText("每天走满目标步数即可领取现金奖励；使用道具卡可提高奖励倍数；"
                + "领取时需验证绑定的手机号；奖励可在钱包中提现。");
    }
}
