/*
 * Shows the user's gold and cash balances and sends taps to the detail, mall, withdrawal and rules
 * screens. onCreate binds the layout and makes the activity the click listener for five views.
 * onResume calls initComponent each time the screen comes to the front, so balances changed on a
 * child screen are fetched again. initComponent requests the balances on an IO thread and handles
 * the reply on the main thread, tied to the activity lifecycle. The reply sets the balance texts,
 * the visibility of the cash tips icon and the visibility of the cash claim link.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.sylevo.caibo.R;
import com.sylevo.caibo.activity.CustomWebActivity;
import com.sylevo.caibo.activity.DrawMoneyActivity;
import com.sylevo.caibo.databinding.SportsWalletBinding;
import com.sylevo.cp365.api.ErrorConsumer;
import com.sylevo.cp365.caibodata.GoldenMoney;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 运动钱包
 */
public class SportsWalletActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Set in onCreate before any request is sent. The response callback writes through it, so
     * setContentView must have run first.
     */
    SportsWalletBinding binding;
    /**
     * Last displayed gold balance, or "--" when the server sent none. It is used only to build the
     * label text.
     */
    private String goldAmount;
    private String bonusAmount;


    /**
     * Only a non-null response with code "0000" changes the views. Any other reply leaves the
     * values from the previous visit, and failures go to ErrorConsumer.
     */
    private void initComponent() {
        apiService.getGoldenMoney(getUserName2()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Consumer<GoldenMoney>() {
                    @Override
                    public void accept(GoldenMoney money) throws Exception {
                        if (money == null) return;
                        if ("0000".equals(money.getCode())) {
                            // A null or empty amount is shown as "--", so the unit suffix always
                            // follows some text.
                            goldAmount = TextUtils.isEmpty(money.getData().getGold_amount()) ? "--" : money.getData().getGold_amount();
                            bonusAmount = TextUtils.isEmpty(money.getData().getBonus_amount()) ? "--" : money.getData().getBonus_amount();
                            binding.walletGoldAmountTv.setText(goldAmount + " " + "金豆");
                            binding.walletCashAmountTv.setText(bonusAmount + " " + "元");

                            try {
                                // An empty cash amount skips this block, so both views keep the
                                // visibility they already had.
                                if (!TextUtils.isEmpty(money.getData().getBonus_amount())) {

                                    // The comparison is on the parsed number, so "0", "0.0" and
                                    // "0.00" all show the tips icon and hide the claim link. Any
                                    // other value, e.g. "12.50", hides the icon and shows the
                                    // link.
                                    if (0d == Double.parseDouble(money.getData().getBonus_amount())) {
                                        binding.walletCashTipsIv.setVisibility(View.VISIBLE);
                                        binding.walletCashGetTv.setVisibility(View.GONE);
                                    } else {
                                        binding.walletCashTipsIv.setVisibility(View.GONE);
                                        binding.walletCashGetTv.setVisibility(View.VISIBLE);
                                    }
                                }

                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }


                        }


                    }
                }, new ErrorConsumer(this));
    }

    @Override
    public void onClick(View view) {
        // Every view registered in onCreate is matched here by id. Any other id falls through and
        // does nothing.
        int i = view.getId();
        if (i == R.id.wallet_gold_view) {
            startActivity(SportsGoldActivity.createIntent(view.getContext()));

        } else if (i == R.id.wallet_gold_get_tv) {
            CrystalMallActivity.start(view.getContext());

        } else if (i == R.id.wallet_cash_view) {
            startActivity(SportsCashActivity.createIntent(view.getContext()));

        } else if (i == R.id.wallet_cash_get_tv) {
            startActivity(new Intent(view.getContext(), DrawMoneyActivity.class));

        } else if (i == R.id.wallet_cash_tips_iv) {
            // Opens the cash rules page in the in-app web view.
            startActivity(CustomWebActivity.createUrlIntent(view.getContext(), "http://www.sportsvendor.example/guize/jiangjinguize2.shtml"));

        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sports_wallet);

        ((TextView) findViewById(R.id.treasuretitle)).getPaint().setFakeBoldText(true);
        binding.walletGoldTitleTv.getPaint().setFakeBoldText(true);
        binding.walletCashTitleTv.getPaint().setFakeBoldText(true);

        // All five listeners point at this activity, so onClick must handle each of these ids.
        binding.walletGoldGetTv.setOnClickListener(this);
        binding.walletCashGetTv.setOnClickListener(this);
        binding.walletGoldView.setOnClickListener(this);
        binding.walletCashView.setOnClickListener(this);
        binding.walletCashTipsIv.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreate.
        initComponent();

    }
}
