/*
 * Prize-exchange screen that shows the user's nickname, avatar and three balances. It hosts a
 * GoldExchangeFragment for the exchange content and links to GameGoldExchangeActivity. The
 * balances are fetched on every onResume and written into three text views, with the subscription
 * tied to the activity lifecycle. A selection reported through SelectListener closes the screen.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.sylevo.caibo.R;
import com.sylevo.caibo.databinding.GoldExchangeBinding;
import com.sylevo.cp365.api.ErrorConsumer;
import com.sylevo.cp365.callback.SelectListener;
import com.sylevo.cp365.caibodata.GoldenMoney;
import com.sylevo.cp365.image.ImageLoader;
import com.sylevo.cp365.ui.fragment.GoldExchangeFragment;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

/**
 * 奖品兑换的Activity
 */
public class GoldExchangeActivity extends BaseActivity implements SelectListener {

    private GoldExchangeBinding binding;

    /**
     * Launch helper; the position is stored in the intent under "to_position".
     */
    public static void start(@NonNull Context context, int toPosition) {
        Intent intent = new Intent(context, GoldExchangeActivity.class);
        intent.putExtra("to_position", toPosition);
        context.startActivity(intent);
    }

    private void initComponent() {
        // bindToLifecycle ties the request to the activity's lifecycle so it is disposed along
        // with the screen instead of writing to a finished binding.
        apiService.getGoldenMoney(getUserName2()).subscribeOn(io.reactivex.schedulers.Schedulers
                .io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new Consumer<GoldenMoney>() {
                    @Override
                    public void accept(GoldenMoney goldenMoney) {
                        // Null replies and any code other than "0000" are ignored, so the previous
                        // counts stay on screen.
                        if (goldenMoney == null || !"0000".equals(goldenMoney.getCode())) {
                            return;
                        }
                        // Crystal, gold and coin amounts go to the crystal, bean and package views
                        // respectively.
                        binding.crystalCount.setText(goldenMoney.getData().getCrystal_amount());
                        binding.beanCount.setText(goldenMoney.getData().getGold_amount());
                        binding.packageCount.setText(goldenMoney.getData().getCoin_amount());
                    }
                }, new ErrorConsumer(GoldExchangeActivity.this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_gold_exchange);
        setTitle("奖品兑换");
        Bundle bundle = getIntent().getExtras();

        binding.liveRechargeNickName.setText(getNickName2());
        ImageLoader.loadImage(this, getMidImageOrEmpty(),
                binding.liveRechargeHead, R.drawable.sports_default_header_new, -1);
        FragmentManager fm = getSupportFragmentManager();
        // Adds the fragment only when the container is empty. After the activity is recreated, the
        // fragment manager restores the earlier fragment, and replacing it unconditionally would
        // discard that one and build a new instance.
        if (fm.findFragmentById(R.id.content) == null) {
            // commitAllowingStateLoss lets the commit proceed even after state has been saved, at
            // the cost of losing this transaction if the activity is later restored from that
            // state.
            fm.beginTransaction().replace(R.id.content, GoldExchangeFragment.newInstance(true)).commitAllowingStateLoss();
        }


        binding.accountDetailTv.setOnClickListener(v -> {
            Bundle extras = new Bundle();
            Intent intent = new Intent(GoldExchangeActivity.this, GameGoldExchangeActivity.class);
            intent.putExtras(extras);
            GoldExchangeActivity.this.startActivity(intent);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the balances every time the screen returns, for example after coming back from
        // the account details screen.
        initComponent();
    }

    @Override
    public void onSelected() {
        // Closes the screen when a selection is reported.
        finish();
    }
}
