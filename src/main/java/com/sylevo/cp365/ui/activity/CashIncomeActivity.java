/*
 * Same host as CashFlowActivity under the title 收入明细: CashFlowFragment goes into R.id.content with
 * the type extra, or "0" when absent.
 */
package com.sylevo.cp365.ui.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.sylevo.caibo.R;
import com.sylevo.cp365.ui.fragment.CashFlowFragment;

/**
 * Income ledger opened from the personal centre (extra "type", the flow type; "0" all).
 */
public class CashIncomeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_host);
        setTitle("收入明细");
        FragmentManager fm = getSupportFragmentManager();
        // Skipped after recreation, when the restored fragment already fills the container.
        if (fm.findFragmentById(R.id.content) == null) {
            String type = getIntent().getStringExtra("type");
            fm.beginTransaction().replace(R.id.content, CashFlowFragment.newInstance(type == null ? "0" : type))
                    .commitAllowingStateLoss();
        }
    }
}
