/*
 * Hosts the full ranking list in the wallet host layout. A single boolean extra chooses both the
 * title and the ranking the SportswinRankFragment shows.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.sylevo.caibo.R;
import com.sylevo.cp365.ui.fragment.SportswinRankFragment;

/**
 * The whole step-to-win ranking (extra "money": by money won, else by steps), paged.
 */
public class SportsWinRankListActivity extends BaseActivity {

    public static Intent newIntent(Context context, boolean isMoneyRank) {
        Intent intent = new Intent(context, SportsWinRankListActivity.class);
        intent.putExtra("money", isMoneyRank);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_host);
        // A missing extra reads as false, which means the step ranking.
        boolean money = getIntent().getBooleanExtra("money", false);
        setTitle(money ? "财富榜" : "步数榜");
        FragmentManager fm = getSupportFragmentManager();
        // Adding only into an empty container keeps a restored fragment from being doubled.
        if (fm.findFragmentById(R.id.content) == null) {
            fm.beginTransaction().replace(R.id.content, SportswinRankFragment.newInstance(money, true)).commitAllowingStateLoss();
        }
    }
}
