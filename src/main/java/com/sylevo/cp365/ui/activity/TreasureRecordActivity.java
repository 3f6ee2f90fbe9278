/*
 * Shows the user's treasure-draw records by placing a TreasureRecordsFragment in the content
 * container of the shared wallet host layout.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.sylevo.caibo.R;
import com.sylevo.cp365.ui.fragment.TreasureRecordsFragment;

/**
 * The user's treasure-draw records: all, ongoing and revealed periods (TreasureRecordsFragment).
 */
public class TreasureRecordActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_host);
        setTitle("夺宝记录");
        FragmentManager fm = getSupportFragmentManager();
        // After recreation the fragment manager has already restored the fragment, so this check
        // keeps a second copy from being stacked on top of it.
        if (fm.findFragmentById(R.id.content) == null) {
            fm.beginTransaction().replace(R.id.content, new TreasureRecordsFragment()).commitAllowingStateLoss();
        }
    }
}
