/*
 * Shows three SockerBallListFragment pages in a ViewPager that a radio group switches between. The
 * header avatar opens a BetPopupWindow offering recharge, records and play rules. The gold balance
 * is fetched by initComponent on create and again on each IdTitleItem event, then formatted by
 * accept and shown in the popup. A logged-out user who taps the header or the record action is
 * sent to the login screen instead.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;

import com.sylevo.caibo.R;
import com.sylevo.caibo.activity.CustomWebActivity;
import com.sylevo.caibo.databinding.SoccerBallGameTabBinding;
import com.sylevo.cp365.api.ErrorConsumer;
import com.sylevo.cp365.caibodata.GoldenMoney;
import com.sylevo.cp365.customview.BetPopupWindow;
import com.sylevo.cp365.event.CocosHomeExitEvent;
import com.sylevo.cp365.event.IdTitleItem;
import com.sylevo.cp365.image.ImageLoader;
import com.sylevo.cp365.ui.fragment.SockerBallListFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

public class SockerBallListActivity extends BaseActivity {

    ArrayList<Fragment> fragments = new ArrayList<>();
    TabAdapter tabAdapter;
    SoccerBallGameTabBinding binding;
    boolean fromHome;
    private BetPopupWindow popup;
    boolean cocosExited;

    /**
     * Marks the launch with FROMHOME set to true, which onCreate reads into fromHome.
     */
    public static Intent createIntent(Context context){
        Intent intent = new Intent(context, SockerBallListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("FROMHOME",true);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * Formats the gold amount for the popup. Values above 9999 are divided by 10000 and shown with
     * two decimals followed by "万", so "123456" becomes 12.3456 and then "12.35万". Smaller values
     * such as "8500" are passed through unchanged. Double.parseDouble throws NumberFormatException
     * on text that is not a number.
     */
    private void accept(String content) {
        double golden = Double.parseDouble(content);
        if (golden > 9999) {
            DecimalFormat decimalFormat = new DecimalFormat("##0.00");
            String finalCoins = decimalFormat.format(golden / 10000);
            if (popup != null) {
                popup.setCoins(finalCoins + "万");
            }
        } else {
            if (popup != null) {
                popup.setCoins(content + "");
            }
        }
    }

    /**
     * Requests the current user's gold balance, tied to the activity's lifecycle. The amount
     * reaches accept only when the response is non-null and its code is "0000". Errors go to
     * ErrorConsumer.
     */
    private void initComponent(){
        apiService.getGoldenMoney(getUserName2())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Consumer<GoldenMoney>() {
                    @Override
                    public void accept(GoldenMoney caiBall) {
                        if (caiBall != null&& "0000".equals(caiBall.getCode())){
                            SockerBallListActivity.this.accept(caiBall.getData().getGold_amount());
                        }
                    }
                },
                new ErrorConsumer());
    }

    @Subscribe
    public void onCocosHomeExit(CocosHomeExitEvent event){
        cocosExited = true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // fromHome stays false when the activity is launched without extras.
        if (getIntent() != null && getIntent().getExtras() != null) {
            fromHome = getIntent().getExtras().getBoolean("FROMHOME");
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_soccerballgametab);
        // The order of these fragments sets the page indexes 0, 1 and 2 that the radio group and
        // TabAdapter's titles rely on.
        fragments.add(SockerBallListFragment.newInstance(0));
        fragments.add(SockerBallListFragment.newInstance(1));
        fragments.add(SockerBallListFragment.newInstance(2));
        tabAdapter = new TabAdapter(getSupportFragmentManager(), fragments);
        binding.viewPager.setAdapter(tabAdapter);
        // Maps the checked radio id to a page: football to 0, all to 1 and basketball to 2; any
        // other id leaves the page unchanged.
        binding.group.setOnCheckedChangeListener((radioGroup, i) -> {
            switch (i) {
                case R.id.football:
                    binding.viewPager.setCurrentItem(0);
                    break;
                case R.id.all:
                    binding.viewPager.setCurrentItem(1);
                    break;
                case R.id.basketball:
                    binding.viewPager.setCurrentItem(2);
                    break;
                default:
                    break;
            }
        });
        binding.returnIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        binding.header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isLoggedIn()) {
                    LoginActivity.launchHomeFromContext(view.getContext());
                    return;
                }
                // popup is assigned further down in onCreate, and click events are delivered on
                // the main thread after onCreate returns.
                if (popup.isShowing()) {
                    popup.dismissPopup();
                } else {
                    popup.showPopup(binding.headerTop);
                }
            }
        });

        // The three actions open recharge, the guess records, or a web page with the play rules;
        // dismissing the popup does nothing extra.
        popup = new BetPopupWindow(getApplicationContext(), new BetPopupWindow.BetPopupListener() {
            @Override
            public void onRechargeClick() {
                CrystalMallActivity.start(SockerBallListActivity.this);
            }

            @Override
            public void onRecordClick() {
                Bundle bundle = new Bundle();
                if (!isLoggedIn()) {
                    LoginActivity.launchHome(SockerBallListActivity.this);
                } else {
                    Intent intent = new Intent(SockerBallListActivity.this, GuessRecordActivity.class);
                    bundle.putInt("position", 3);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }

            @Override
            public void onPlayWayClick() {
                Intent intent = CustomWebActivity.createIntent(SockerBallListActivity.this, "http://news.sports.example/yuecai/zqyx.shtml", "玩法说明");
                startActivity(intent);
            }

            @Override
            public void onDismiss() {

            }
        });

        initComponent();
    }

    /**
     * The avatar is reloaded on every resume, so a login completed elsewhere shows on return;
     * while logged out, the current image is left as it is.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if(isLoggedIn()) {
            ImageLoader.loadImageWithDefault(this, getMidImage(), binding.header, R.drawable.ic_head_default_icon, -1);
        }
    }

    /**
     * Serves the prebuilt fragments from the shared list. Titles are looked up by the same
     * position, so there must be no more than three fragments.
     */
    class TabAdapter extends FragmentPagerAdapter {
        String[] titles = {"热门", "全部", "关注"};
        ArrayList<Fragment> fragments;

        public TabAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }

    /**
     * Any IdTitleItem event fetches the gold balance again and updates the popup.
     */
    @Subscribe
    public void refreshGold(IdTitleItem idTitleItem) {
        initComponent();
    }

}
