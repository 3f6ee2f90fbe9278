/*
 * Hosts the gold-bean ledger: it puts a CashFlowFragment of the "type" extra, or "0" when that
 * extra is absent, into the shared wallet host layout.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.sylevo.caibo.R;
import com.sylevo.cp365.ui.fragment.CashFlowFragment;

/**
 * The wallet's gold beans: their ledger (CashFlowFragment, all types).
 */
public class SportsGoldActivity extends BaseActivity {

    public static Intent createIntent(Context context) {
        return new Intent(context, SportsGoldActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_host);
        setTitle("金豆明细");
        FragmentManager fm = getSupportFragmentManager();
        // The fragment is added only when the container is empty, so after recreation the restored
        // one is kept.
        if (fm.findFragmentById(R.id.content) == null) {
            // createIntent sets no "type", so screens opened through it show type "0".
            String type = getIntent().getStringExtra("type");
            fm.beginTransaction().replace(R.id.content, CashFlowFragment.newInstance(type == null ? "0" : type))
                    .commitAllowingStateLoss();
        }
    }
}
