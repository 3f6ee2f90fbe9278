/*
 * Hosts the football guessing screens: a two-page pager (hot and all matches) switched by a radio
 * group, and an avatar that opens a gold popup. The popup's buttons lead to recharge, the guess
 * records (login needed) and a rules web page. The gold balance is loaded when the screen is
 * created, again in each onResume while logged in, and again after each bet event, with large
 * amounts shortened to 万.
 */
package com.sylevo.cp365.footballgame;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.sylevo.caibo.R;
import com.sylevo.caibo.activity.CustomWebActivity;
import com.sylevo.caibo.databinding.ActivityFootballGameTabBinding;
import com.sylevo.cp365.api.ErrorConsumer;
import com.sylevo.cp365.customview.BetPopupWindow;
import com.sylevo.cp365.event.IdTitleItem;
import com.sylevo.cp365.image.ImageLoader;
import com.sylevo.cp365.ui.activity.BaseActivity;
import com.sylevo.cp365.ui.activity.CrystalMallActivity;
import com.sylevo.cp365.ui.activity.GuessRecordActivity;
import com.sylevo.cp365.ui.activity.LoginActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

/**
 * Football guessing host: a pager with the hot matches (FootballGameHotFragment) and all matches
 * (FootballGameAllFragment); the avatar opens the gold menu (recharge, records, rules).
 */
public class FootballGameTabActivity extends BaseActivity {
    /**
     * The list order is the page order: index 0 is hot and index 1 is all, matching the radio
     * group mapping and the titles in TabAdapter.
     */
    private final ArrayList<Fragment> fragments = new ArrayList<>();
    private ActivityFootballGameTabBinding binding;
    private BetPopupWindow goldPopup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding holds the views every later call uses, so it is set up before anything else.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_footballgametab);
        fragments.add(FootballGameHotFragment.newInstance());
        fragments.add(FootballGameAllFragment.newInstance());
        binding.viewPager.setAdapter(new TabAdapter(getSupportFragmentManager()));
        // The two radio buttons are the page tabs: hot (0) and all (1).
        binding.group.setOnCheckedChangeListener((group, checkedId) ->
                binding.viewPager.setCurrentItem(checkedId == R.id.basketball ? 1 : 0));
        binding.returnIv.setOnClickListener(v -> finish());
        // One popup is made per activity; the header click toggles it and loadGold writes the
        // coins shown in it.
        goldPopup = new BetPopupWindow(this, new BetPopupWindow.BetPopupListener() {
            @Override
            public void onRechargeClick() {
                CrystalMallActivity.start(FootballGameTabActivity.this);
            }

            @Override
            public void onRecordClick() {
                // Records require login; a logged-out user is sent to login and the records screen
                // is not opened.
                if (!isLoggedIn()) {
                    LoginActivity.launchHomeFromContext(FootballGameTabActivity.this);
                    return;
                }
                Intent intent = new Intent(FootballGameTabActivity.this, GuessRecordActivity.class);
                // The records screen is opened with the extra "position" set to 2.
                intent.putExtra("position", 2);
                startActivity(intent);
            }

            @Override
            public void onPlayWayClick() {
                // Opens the rules page in the in-app web activity with the title "玩法说明".
                startActivity(CustomWebActivity.createIntent(FootballGameTabActivity.this,
                        "http://news.sportsapp.example/football/rules.shtml", "玩法说明"));
            }

            @Override
            public void onDismiss() {
            }
        });
        // Logged out: open login. Logged in: a click dismisses the popup when it is showing and
        // otherwise shows it anchored at headerTop.
        binding.header.setOnClickListener(v -> {
            if (!isLoggedIn()) {
                LoginActivity.launchHomeFromContext(this);
            } else if (goldPopup.isShowing()) {
                goldPopup.dismissPopup();
            } else {
                goldPopup.showPopup(binding.headerTop);
            }
        });
        loadGold();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The avatar and balance are refreshed only for a logged-in user, so both catch up after a
        // login made on another screen.
        if (isLoggedIn()) {
            ImageLoader.loadImage(this, getMidImage(), binding.header, R.drawable.ic_head_default_icon, -1);
            loadGold();
        }
    }

    private void loadGold() {
        if (!isLoggedIn()) {
            return;
        }
        // bindToLifecycle stops the reply from reaching the popup once the activity's lifecycle
        // ends.
        apiService.getGoldenMoney(getUserName2())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(goldenMoney -> {
                    // Only the reply code "0000" updates the coins. A gold amount that is not a
                    // number makes parseDouble throw, and RxJava passes that to the ErrorConsumer.
                    if (goldenMoney != null && "0000".equals(goldenMoney.getCode())) {
                        double gold = Double.parseDouble(goldenMoney.getData().getGold_amount());
                        // Amounts above 9999 are shown in 万 with two decimals, e.g. 12345 → 1.2345
                        // → "1.23万"; smaller amounts are shown as the server text.
                        goldPopup.setCoins(gold > 9999 ? new DecimalFormat("##0.00").format(gold / 10000) + "万"
                                : goldenMoney.getData().getGold_amount());
                    }
                }, new ErrorConsumer());
    }

    /** A bet was placed on one of the pages: the balance changed. */
    @Subscribe
    public void onBetPlaced(IdTitleItem event) {
        // Any IdTitleItem posted on the event bus triggers a new balance request; the event's
        // contents are not read.
        loadGold();
    }

    private class TabAdapter extends FragmentPagerAdapter {
        private final String[] titles = {"热门赛事", "全部赛事"};

        TabAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // The fragments are built once in onCreate and returned by index here.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
}
