/*
 * Hosts nothing but the recharge dialog: onCreate shows a ChargeTypeItemDialog for the "amount"
 * extra. A fragment lifecycle callback finishes the activity once that dialog is destroyed, so
 * dismissing the dialog also leaves this screen.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.sylevo.caibo.R;
import com.sylevo.cp365.dialog.ChargeTypeItemDialog;

/**
 * Recharge of a given amount of crystals (extra "amount", e.g. the shortfall of a purchase): the
 * recharge-way dialog for that amount; the screen closes with the dialog.
 */
public class SportsCrystalRechargeActivity extends BaseActivity {

    public static Intent newIntent(Context context, String amount) {
        Intent intent = new Intent(context, SportsCrystalRechargeActivity.class);
        intent.putExtra("amount", amount);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_host);
        setTitle("充值");
        FragmentManager fm = getSupportFragmentManager();
        // The false flag limits the callback to fragments of this manager, not nested ones, and
        // only a ChargeTypeItemDialog triggers finish().
        fm.registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentDestroyed(FragmentManager fm, Fragment f) {
                if (f instanceof ChargeTypeItemDialog) {
                    finish();
                }
            }
        }, false);
        // The tag lookup stops a second dialog from being shown when the manager already holds
        // one, for example one restored from saved state.
        if (fm.findFragmentByTag("charge_type") == null) {
            String amount = getIntent().getStringExtra("amount");
            // The same amount string is passed as both arguments.
            ChargeTypeItemDialog.newInstance(amount, amount).show(fm, "charge_type");
        }
    }
}
