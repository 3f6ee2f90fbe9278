/*
 * Hosts CashFlowFragment in R.id.content, passing the type extra, or "0" when the extra is absent.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.sylevo.caibo.R;
import com.sylevo.cp365.ui.fragment.CashFlowFragment;

/**
 * The gold-bean ledger on its own screen (CashFlowFragment). Extra "type": the flow type, "0" all.
 */
public class CashFlowActivity extends BaseActivity {

    /**
     * Builds the launch intent; a null type is allowed and becomes "0" in onCreate.
     */
    public static Intent newIntent(Context context, String type) {
        Intent intent = new Intent(context, CashFlowActivity.class);
        intent.putExtra("type", type);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_host);
        setTitle("金豆明细");
        FragmentManager fm = getSupportFragmentManager();
        // The fragment is added only when the container is empty; after recreation a restored
        // fragment is kept instead of being replaced by a new one.
        if (fm.findFragmentById(R.id.content) == null) {
            // commitAllowingStateLoss does not throw if state was already saved, though the
            // transaction may then be lost.
            fm.beginTransaction().replace(R.id.content, CashFlowFragment.newInstance(getIntent().getStringExtra("type") == null ? "0" : getIntent().getStringExtra("type"))).commitAllowingStateLoss();
        }
    }
}
