/*
 * Hosts the exchange page: a GoldExchangeFragment created with false is placed in the wallet host
 * layout.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.sylevo.caibo.R;
import com.sylevo.cp365.ui.fragment.GoldExchangeFragment;

/**
 * Exchange gold beans for goods (GoldExchangeFragment), reached from the treasure menu and the treasure personal centre.
 */
public class TreasureExchangeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_host);
        setTitle("奖品兑换");
        FragmentManager fm = getSupportFragmentManager();
        // The fragment is added only into an empty container, so one restored after recreation is
        // not doubled.
        if (fm.findFragmentById(R.id.content) == null) {
            fm.beginTransaction().replace(R.id.content, GoldExchangeFragment.newInstance(false)).commitAllowingStateLoss();
        }
    }
}
