/*
 * Shows the won periods by placing TreasureRecordFragment.newInstance("3") in the content
 * container of the same wallet host layout the all-records screen uses.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.sylevo.caibo.R;
import com.sylevo.cp365.ui.fragment.TreasureRecordFragment;

/**
 * The treasure periods the user has won (records of type "3"), with their claim buttons.
 */
public class TreasureWinRecordActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_host);
        setTitle("中奖记录");
        FragmentManager fm = getSupportFragmentManager();
        // Adds the fragment only on a fresh start; on recreation the restored one is found here
        // and kept.
        if (fm.findFragmentById(R.id.content) == null) {
            fm.beginTransaction().replace(R.id.content, TreasureRecordFragment.newInstance("3")).commitAllowingStateLoss();
        }
    }
}
