/*
 * Shows the balance passed by the caller straight away. On every resume it requests the current
 * gold, crystal and balance amounts and overwrites the three counters when the reply code is
 * "0000". Each counter opens its own screen, and the crystal screen receives getUserName2() for
 * the user name.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.sylevo.caibo.R;
import com.sylevo.cp365.api.ErrorConsumer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * "My wealth": the user's gold, crystals and cash (extras userName, hasCash, balance as known to
 * the caller, then reloaded); each opens its own screen.
 */
public class MyWealthActivity extends BaseActivity {

    public static Intent createIntent(Context context, String userName, String hasCash, String balance) {
        Intent intent = new Intent(context, MyWealthActivity.class);
        intent.putExtra("username", userName);
        intent.putExtra("hasCash", hasCash);
        intent.putExtra("balance", balance);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_wealth);
        setTitle("我的财富");
        ((TextView) findViewById(R.id.tv_money)).setText(getIntent().getStringExtra("balance"));
        findViewById(R.id.wallet_gold_view).setOnClickListener(v -> startActivity(MyGoldActivity.newIntent(this)));
        findViewById(R.id.tv_mine_crystal).setOnClickListener(v -> startActivity(MyCrystalActivity.newIntent(this, getUserName2())));
        findViewById(R.id.wallet_cash_view).setOnClickListener(v -> startActivity(SportsCashActivity.createIntent(this)));
        // the balance row opens the sports wallet (gold and cash, withdraw)
        findViewById(R.id.tv_money).setOnClickListener(v -> startActivity(new Intent(this, SportsWalletActivity.class)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The request runs in onResume rather than onCreate, so the amounts refresh on return from
        // the gold, crystal, cash or wallet screens; bindToLifecycle ends the subscription with
        // the activity's lifecycle.
        apiService.getGoldenMoney(getUserName2())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(money -> {
                    // Any other code, or a reply with null data, leaves the values already shown
                    // in place.
                    if ("0000".equals(money.getCode()) && money.getData() != null) {
                        ((TextView) findViewById(R.id.gold_money_count_tv)).setText(money.getData().getGold_amount());
                        ((TextView) findViewById(R.id.diamond_money_count_tv)).setText(money.getData().getCrystal_amount());
                        ((TextView) findViewById(R.id.tv_money)).setText(money.getData().getBbwy_amount());
                    }
                }, new ErrorConsumer(this));
    }
}
