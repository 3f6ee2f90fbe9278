/*
 * Shows a user's bet records as fragment pages in a ViewPager with tabs, plus a lottery filter
 * that applies to the current page. Launch extras choose the mode. A non-empty isChange shows one
 * exchange page with the tabs hidden. Otherwise there are three pages: orders, joined follow bets
 * and launched follow bets. In the three-page mode, the ISFOLLOW value picks the starting page.
 * The fragments, the view pager and the filter list are built in that order in onCreate. The
 * chosen filter row is remembered and reapplied whenever another page is selected.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.R;
import com.sylevo.cp365.adapter.BetRecordPagerAdapter;
import com.sylevo.cp365.caibodata.LotteryChooseData;
import com.sylevo.cp365.customview.LotteryChoosePopWindow;
import com.sylevo.cp365.ui.fragment.BetExChangeFragment;
import com.sylevo.cp365.ui.fragment.BetGendanFragment;
import com.sylevo.cp365.ui.fragment.BetOrderFragment;
import com.valrovo.corelib.customview.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class BetRecordActivity extends BaseActivity {

    @BindView(R.id.tablayout_betrecord)
    TabLayout mTabLayout;

    @BindView(R.id.vp_betrecord)
    ViewPager mViewPager;
    private BetRecordPagerAdapter pagerAdapter;
    /**
     * fragments and titles are parallel lists. The page index equals the list index, and the
     * lottery filter relies on that.
     */
    List<Fragment> fragments;
    List<String> titles;
    /**
     * An empty value starts on page 0. A numeric value n starts on page n+1.
     */
    String followFlag = "";
    FragmentManager fragmentManager;
    /**
     * Split from comma-separated string resources and passed unchanged to every fragment.
     */
    String[] shuzicaiLotteries;
    String[] zucaiLotteries;
    private String isChangeFlag;
    private String betType;
    BetExChangeFragment exChangeFragment;
    BetOrderFragment orderFragment;
    BetGendanFragment launchGendanFragment;
    BetGendanFragment joinGendanFragment;
    LotteryChoosePopWindow lotteryPopWindow;
    /**
     * The row index here equals the position the pop window reports, and getLotteryId relies on
     * that.
     */
    ArrayList<LotteryChooseData> lotteryList;

    /**
     * Remembers the last chosen filter row so onPageSelected can apply it to the newly shown page.
     * It stays 0 until the user chooses.
     */
    int selectedIndex = 0;

    /**
     * Its keys are the ones onCreate reads. It sets no isChange, so the activity opens in
     * three-page mode.
     */
    public static Intent newFollowIntent(Context context, String follow, String types) {
        Intent intent = new Intent(context, BetRecordActivity.class);
        Bundle b = new Bundle();
        b.putString("ISFOLLOW", follow);
        b.putString("types", types);
        intent.putExtras(b);
        return intent;
    }

    /**
     * A non-empty isChange puts the activity in single exchange-page mode.
     */
    public static Intent newChangeIntent(Context context, String types, String isChange) {
        Intent intent = new Intent(context, BetRecordActivity.class);
        Bundle b = new Bundle();
        b.putString("types", types);
        b.putString("isChange", isChange);
        intent.putExtras(b);
        return intent;
    }

    private void initComponent() {
        lotteryList = new ArrayList<>();
        lotteryList.clear();
        // The first row carries an empty lottery id. Every other row carries a code string that is
        // passed to the fragments as-is.
        lotteryList.add(new LotteryChooseData("", "\u5168\u90e8\u5f69\u79cd"));
        lotteryList.add(new LotteryChooseData("201", "\u7ade\u5f69\u8db3\u7403"));
        lotteryList.add(new LotteryChooseData("200", "\u7ade\u5f69\u7bee\u7403"));
        lotteryList.add(new LotteryChooseData("300", "\u80dc\u8d1f\u5f69"));
        lotteryList.add(new LotteryChooseData("301", "\u4efb\u9009\u4e5d"));
        lotteryList.add(new LotteryChooseData("110", "\u4e03\u661f\u5f69"));
        lotteryList.add(new LotteryChooseData("001", "\u53cc\u8272\u7403"));
        lotteryList.add(new LotteryChooseData("113", "\u5927\u4e50\u900f"));
        lotteryList.add(new LotteryChooseData("003", "\u4e03\u4e50\u5f69"));
        lotteryList.add(new LotteryChooseData("002", "3D"));
        lotteryList.add(new LotteryChooseData("108", "\u6392\u5217\u4e09"));
        lotteryList.add(new LotteryChooseData("109", "\u6392\u5217\u4e94"));
        lotteryList.add(new LotteryChooseData("400", "\u5317\u4eac\u5355\u573a"));
        lotteryPopWindow = new LotteryChoosePopWindow(this, lotteryList, lotteryListener);

    }

    /**
     * Only the current page is filtered right away. Other pages pick up selectedIndex when they
     * become selected.
     */
    OnItemClickListener lotteryListener = (v, position) -> {
        selectedIndex = position;
        lotteryPopWindow.hideWithAnimation(v);
        int pos = mViewPager.getCurrentItem();
        // Page 0 is cast to BetOrderFragment and every other page to BetGendanFragment, which
        // matches the three-page order.
        if (pos == 0) {
            BetOrderFragment fragment = (BetOrderFragment) fragments.get(pos);
            fragment.filterByLottery(getLotteryId(position));
        } else {
            BetGendanFragment fragment = (BetGendanFragment) fragments.get(pos);
            fragment.filterByLottery(getLotteryId(position));
        }
    };

    /**
     * pos must lie within lotteryList. Otherwise the list lookup throws.
     */
    public String getLotteryId(int pos) {
        return lotteryList.get(pos).lotteryId;
    }

    private void initFragments() {
        fragments = new ArrayList<>();
        titles = new ArrayList<>();

        // Exchange mode has one page, so the tab strip is hidden.
        if (!TextUtils.isEmpty(isChangeFlag)) {
            exChangeFragment = BetExChangeFragment.newInstance(betType, "2", getUserName2(),
                                                     CaiboApp.getInstance().getCurrentAccount().userId,
                                                     CaiboApp.getInstance().getCurrentAccount().nickName,
                                                     shuzicaiLotteries,
                                                     zucaiLotteries, isChangeFlag);

            fragments.add(exChangeFragment);
            titles.add("\u666e\u901a\u9884\u7ea6");
            mTabLayout.setVisibility(View.GONE);
        } else {
            orderFragment = BetOrderFragment.newInstance(betType, "2", getUserName2(),
                                               CaiboApp.getInstance().getCurrentAccount().userId,
                                               CaiboApp.getInstance().getCurrentAccount().nickName,
                                               shuzicaiLotteries,
                                               zucaiLotteries);
            // Both follow fragments are built the same way except for the second argument: "0" for
            // this one, "1" for the joined one.
            launchGendanFragment = BetGendanFragment.newInstance(betType, "0",
                                                       getUserName2(),
                                                       CaiboApp.getInstance().getCurrentAccount().userId,
                                                       CaiboApp.getInstance().getCurrentAccount().nickName,
                                                       shuzicaiLotteries,
                                                       zucaiLotteries);
            joinGendanFragment = BetGendanFragment.newInstance(betType, "1",
                                                     getUserName2(),
                                                     CaiboApp.getInstance().getCurrentAccount().userId,
                                                     CaiboApp.getInstance().getCurrentAccount().nickName,
                                                     shuzicaiLotteries,
                                                     zucaiLotteries);

            // Joined comes before launched, so page 1 is the "1" fragment and page 2 is the "0"
            // fragment. The titles are added in the same order.
            fragments.add(orderFragment);
            fragments.add(joinGendanFragment);
            fragments.add(launchGendanFragment);
            titles.add("\u666e\u901a\u9884\u7ea6");
            titles.add("\u53c2\u4e0e\u8ddf\u5355");
            titles.add("\u53d1\u8d77\u8ddf\u5355");
        }

    }

    private void initViewPager() {
        fragmentManager = getSupportFragmentManager();
        pagerAdapter = new BetRecordPagerAdapter(fragmentManager, fragments, titles);
        mViewPager.setAdapter(pagerAdapter);
        // Three pages or fewer all stay alive with this limit, so switching pages does not
        // recreate fragments.
        mViewPager.setOffscreenPageLimit(3);
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_betrecord);
        setTitle("\u5151\u6362\u8bb0\u5f55");

        // onCreate expects extras to be present. "types" has no default, so it is null when the
        // key is missing.
        betType = getIntent().getExtras().getString("types");
        isChangeFlag = getIntent().getExtras().getString("isChange", "");
        followFlag = getIntent().getExtras().getString("ISFOLLOW", "");
        zucaiLotteries = getString(R.string.zucailotterys).split(",");
        shuzicaiLotteries = getString(R.string.shuzicailotterys).split(",");


        initFragments();
        initViewPager();
        // The filter list is built after the pager. That is enough, because only the pop window
        // and the page listener read it.
        initComponent();

        if (TextUtils.isEmpty(followFlag)) {
            mViewPager.setCurrentItem(0);
        } else {
            // Example: ISFOLLOW "1" opens page 2, the launched follow list. A non-numeric value
            // makes parseInt throw.
            mViewPager.setCurrentItem(Integer.parseInt(followFlag) + 1);
        }

        // The listener is added after the starting page is set, so that first jump does not
        // trigger a filter call.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Reapplies the remembered filter to the page being shown. Before any choice, this
                // passes row 0's empty id.
                if (i == 0) {
                    BetOrderFragment fragment = (BetOrderFragment) fragments.get(i);
                    fragment.filterByLottery(getLotteryId(selectedIndex));
                } else {
                    BetGendanFragment fragment = (BetGendanFragment) fragments.get(i);
                    fragment.filterByLottery(getLotteryId(selectedIndex));
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });


    }


}
