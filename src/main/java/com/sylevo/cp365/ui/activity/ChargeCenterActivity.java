/*
 * Recharge centre screen with two swipeable tabs, the charge page and the crystal mall, which stay
 * in sync with a two-button RadioGroup. The header shows the user's nickname, avatar and crystal,
 * bean and package balances. The balances reload on every onResume, so they refresh after
 * returning from the exchange and showcase screens. The "position" extra picks the opening tab.
 * Only an opening on tab 0 checks whether to show the first-charge offer dialog.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.RadioGroup;

import com.sylevo.caibo.R;
import com.sylevo.caibo.databinding.ActivityChargeCenterBinding;
import com.sylevo.cp365.caibodata.GoldenMoney;
import com.sylevo.cp365.dialog.ChargeFirstDialog;
import com.sylevo.cp365.api.ErrorConsumer;
import com.sylevo.cp365.image.ImageLoader;
import com.sylevo.cp365.ui.fragment.ChargeCenterFragment;
import com.sylevo.cp365.ui.fragment.CrystalMallFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ChargeCenterActivity extends BaseActivity {

    private ActivityChargeCenterBinding binding;
    private int currentPosition = 0;
    public String chargeSource = "";

    /**
     * Opens the screen on a tab: 0 for charge, 1 for crystal mall.
     */
    public static void start(Context context, int position) {
        Intent intent = new Intent(context, ChargeCenterActivity.class);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    /**
     * Shows the first-charge dialog, with its gold amount, only when the response reports
     * isRecharged as "0"; errors are ignored.
     */
    private void initComponent() {
        apiService.getFirstCharge(this, getUserName(), charge -> {
            if ("0".equalsIgnoreCase(charge.getData().getIsRecharged())) {
                ChargeFirstDialog dialog = ChargeFirstDialog.newInstance(charge.getData().getGoldCount_one());
                dialog.show(getSupportFragmentManager(), "charge");
            }
        }, e -> {
        });

    }

    /**
     * Updates the three balance texts only when the response code is "0000"; other codes leave the
     * old values on screen.
     */
    private void loadGoldenMoney() {
        apiService.getGoldenMoney(getUserName())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Consumer<GoldenMoney>() {
                    @Override
                    public void accept(GoldenMoney goldenMoney) {
                        if (goldenMoney != null && "0000".equals(goldenMoney.getCode())) {
                            binding.crystalCount.setText(goldenMoney.getData().getCrystal_amount());
                            binding.beanCount.setText(goldenMoney.getData().getGold_amount());
                            binding.packageCount.setText(goldenMoney.getData().getCoin_amount());
                        }
                    }
                }, new ErrorConsumer(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // An OK result for request code 2 closes this screen as well.
        if (resultCode == RESULT_OK && requestCode == 2) {
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_charge_center);
        setTitle("充值中心");
        List<Fragment> fragments = new ArrayList<>();
        ChargeCenterFragment centerFragment = ChargeCenterFragment.newInstance();
        CrystalMallFragment mallFragment = CrystalMallFragment.newInstance(true);
        fragments.add(centerFragment);
        fragments.add(mallFragment);
        // Page 0 is the charge fragment and page 1 is the crystal mall; the radio handlers and the
        // position extra rely on this order.
        binding.viewPager.setAdapter(new BasketballPagerAdapter(getSupportFragmentManager(), fragments));
        // The radio buttons drive the pager and the page listener below drives the radio buttons.
        // Setting a page that is already current changes nothing, so the two do not loop.
        binding.group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.first) {
                    binding.viewPager.setCurrentItem(0);
                } else if (checkedId == R.id.second) {
                    binding.viewPager.setCurrentItem(1);
                }
            }
        });
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        binding.first.setChecked(true);
                        break;
                    case 1:
                        binding.second.setChecked(true);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        binding.liveRechargeNickName.setText(getNickName());
        ImageLoader.loadAvatar(this, getUserAvatar()
                , binding.liveRechargeHead, R.drawable.sports_default_header_new, -1);
        binding.chargeChangeBean.setOnClickListener((view) -> GoldExchangeActivity.start(this, 0));
        binding.chargePackages.setOnClickListener((view) -> ShowCaseActivity.start(this));
        // the crystal balance opens the crystal packs list (balance, help, buy)
        binding.crystalCount.setOnClickListener((view) -> startActivity(new Intent(this, CrystalListActivity.class)));
        if(getIntent()!=null){
            // Jumps to the requested tab without animation; a missing extra means tab 0.
            binding.viewPager.setCurrentItem(getIntent().getIntExtra("position",0),false);
        }
        currentPosition = getIntent().getIntExtra("position",0);
        // The first-charge check runs only for the charge tab. For tab 1 the page is set a second
        // time, which has no further effect.
        if(0 == currentPosition){
            initComponent();
        }else if(1 == currentPosition){
            binding.viewPager.setCurrentItem(currentPosition, false);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here, not only in onCreate, makes the balances refresh after any screen opened
        // from here is closed.
        loadGoldenMoney();
    }

    /**
     * Returns the fragment instances it was built with, so the pager always shows the same two
     * fragments.
     */
    private static class BasketballPagerAdapter extends FragmentStatePagerAdapter {
        private List<Fragment> fragments = new ArrayList<>();

        public BasketballPagerAdapter(FragmentManager fragmentManager, List<Fragment> fragmentList) {
            super(fragmentManager);
            fragments = fragmentList;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }

}
