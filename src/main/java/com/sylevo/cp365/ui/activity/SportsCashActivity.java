/*
 * Shows the cash wallet's balances and links to the withdrawal and ledger screens. The amounts are
 * fetched again on every resume, so they are current after the user returns from a withdrawal.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.sylevo.caibo.R;
import com.sylevo.caibo.activity.DrawMoneyActivity;
import com.sylevo.cp365.api.ErrorConsumer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The step-to-win cash wallet: cash won and the part that can be withdrawn; "withdraw" opens
 * DrawMoneyActivity, "details" the ledger.
 */
public class SportsCashActivity extends BaseActivity {

    public static Intent createIntent(Context context) {
        return new Intent(context, SportsCashActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sports_cash);
        setTitle("现金");
        findViewById(R.id.btn_ok).setOnClickListener(v -> startActivity(new Intent(this, DrawMoneyActivity.class)));
        // Opens the cash ledger with type "0".
        findViewById(R.id.tv_details).setOnClickListener(v -> startActivity(CashFlowActivity.newIntent(this, "0")));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs in onResume, not onCreate, so each return to this screen reloads the balances.
        // bindToLifecycle ties the request to this activity's lifecycle.
        apiService.getGoldenMoney(getUserName2())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(money -> {
                    // A non-"0000" code or missing data leaves both texts as the layout set them.
                    if ("0000".equals(money.getCode()) && money.getData() != null) {
                        ((TextView) findViewById(R.id.tv_money)).setText(money.getData().getBbwy_amount() + "元");
                        ((TextView) findViewById(R.id.tv_desc)).setText("可提现" + money.getData().getBbwy_extract_amount() + "元");
                    }
                }, new ErrorConsumer(this));
    }
}
