/*
 * Shows a scrollable nine-page pager of record lists, each page a fragment created with its own
 * type code, under white custom tab labels and a moving indicator image. onCreate first reads the
 * starting page from the "index" extra, then setupPager builds the fragments, titles and adapter.
 * setupPager also styles the tabs and positions the indicator once the strip is laid out.
 * Selecting a tab enlarges its label to 16sp, shrinks the previous one to 14sp and slides the
 * indicator by whole tab widths.
 */
package com.sylevo.cp365.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sylevo.caibo.R;
import com.sylevo.cp365.ui.fragment.BasketballGameRecordFragment;
import com.sylevo.cp365.ui.fragment.FindBetRecordFragment;
import com.sylevo.cp365.ui.fragment.FootballGameRecordFragment;
import com.sylevo.cp365.ui.fragment.HorseLiveRecordFragment;
import com.sylevo.cp365.ui.fragment.HorseRecordFragment;
import com.sylevo.cp365.ui.fragment.LiveGuessBallRecordFragment;
import com.sylevo.cp365.ui.fragment.TreasureRecordFragment;
import com.valrovo.corelib.util.AppUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 对战记录页面
 */
public class GameRecordActivity extends BaseActivity {

    public static int TAB_ONE = 1;
    public static int TAB_TWO = 2;
    public static int TAB_THREE = 3;
    public static int TAB_FOUR = 4;
    public static int TAB_FIVE = 5;
    public static int TAB_SIX = 6;
    public static int TAB_SEVEN = 7;
    public static int TAB_EIGHT = 8;

    @BindView(R.id.matchdetail_indicator)ImageView indicator;
    @BindView(R.id.recordtab)TabLayout mTab;
    @BindView(R.id.mViewPager)ViewPager mViewPager;
    /**
     * Starting page taken from the "index" extra; it is 0 when the key is absent.
     */
    int currentIndex = 0;
    int tabWidth = 0;
    /**
     * One sixth of the measured strip width, computed after layout; it stays 1 until then.
     */
    float tabItemWidth = 1f;
    List<Fragment> fragments;
    List<String> titles;
    GameRecordAdapter adapter;


    LiveGuessBallRecordFragment liveBallFragment;           //直播猜球 - 0002
    LiveGuessBallRecordFragment dailyBallFragment;          //天天猜球 - 0003
    HorseLiveRecordFragment horseLiveFragment;              //直播赛马 - 0001
    FootballGameRecordFragment footballFragment;            //足球竞猜
    HorseRecordFragment horseRecordFragment;              //疯狂赛马
    TreasureRecordFragment treasureFragment;

    private void initComponent() {
        // getExtras() is dereferenced directly, so the intent must carry extras. Only a missing
        // "index" key falls back to page 0.
        currentIndex = getIntent().getExtras().getInt("index",0);
    }

    private void setupPager(){

        fragments = new ArrayList<Fragment>();
        titles = new ArrayList<>();

        liveBallFragment = LiveGuessBallRecordFragment.newInstance("0002");
        dailyBallFragment = LiveGuessBallRecordFragment.newInstance("0003");
        horseLiveFragment = HorseLiveRecordFragment.newInstance("0001");
        footballFragment = FootballGameRecordFragment.newInstance();
        horseRecordFragment = HorseRecordFragment.newInstance();
        treasureFragment = TreasureRecordFragment.newInstance("2");

        // The order here must match the title order below. Pager position i shows fragments[i]
        // under titles[i].
        fragments.add(liveBallFragment);
        fragments.add(dailyBallFragment);
        fragments.add(horseLiveFragment);
        fragments.add(FindBetRecordFragment.newInstance("0004"));
        fragments.add(FindBetRecordFragment.newInstance("0005"));
        fragments.add(footballFragment);
        fragments.add(BasketballGameRecordFragment.newInstance());
        fragments.add(horseRecordFragment);
        fragments.add(treasureFragment);

        titles.add("直播猜球");
        titles.add("天天猜球");
        titles.add("直播赛马");
        titles.add("你问我猜");
        titles.add("赛事竞猜");
        titles.add("足球竞猜");
        titles.add("篮球竞猜");
        titles.add("疯狂赛马");
        titles.add("兑换记录");

        adapter = new GameRecordAdapter(fragments,getSupportFragmentManager(),titles);
        mViewPager.setAdapter(adapter);
        // The current item is set before setupWithViewPager, so the tab strip starts with that
        // same tab selected.
        mViewPager.setCurrentItem(currentIndex);
        mTab.setupWithViewPager(mViewPager);
        // Scrollable mode lets the nine tabs extend past the strip's visible width.
        mTab.setTabMode(TabLayout.MODE_SCROLLABLE);
        // Widths read 0 before layout, so measuring is posted to run after it. Example: a 1080px
        // strip gives tabItemWidth 180. currentIndex 2 then places the indicator's left edge at
        // 360 + 90, minus half the indicator width, plus 10dp.
        mTab.post(new Runnable() {
            @Override
            public void run() {
                tabWidth = mTab.getWidth();
                tabItemWidth = tabWidth * 1.0f / 6;
                switch (currentIndex){
                    case 0:
                        indicator.setX(tabItemWidth / 2 - indicator.getWidth() / 2 + AppUtil.dpToPx(10));
                        break;
                    case 1:
                        indicator.setX(tabItemWidth + tabItemWidth / 2 - indicator.getWidth() / 2 + AppUtil.dpToPx(10));
                        break;
                    case 2:
                        indicator.setX(tabItemWidth * 2 + tabItemWidth / 2 - indicator.getWidth() / 2 + AppUtil.dpToPx(10));
                        break;
                    case 3:
                        indicator.setX(tabItemWidth * 3 + tabItemWidth / 2 - indicator.getWidth() / 2 + AppUtil.dpToPx(10));
                        break;
                    case 4:
                        indicator.setX(tabItemWidth * 4 + tabItemWidth / 2 - indicator.getWidth() / 2 + AppUtil.dpToPx(10));
                        break;
                    case 5:
                        indicator.setX(tabItemWidth * 5 + tabItemWidth / 2 - indicator.getWidth() / 2 + AppUtil.dpToPx(10));
                        break;
                    case 6:
                        indicator.setX(tabItemWidth * 6 + tabItemWidth / 2 - indicator.getWidth() / 2 + AppUtil.dpToPx(10));
                        break;
                }
            }
        });

        // getTabCount equals the adapter's page count of nine. titles.get(i) therefore needs
        // titles to have at least that many entries.
        for (int i = 0; i < mTab.getTabCount(); i++) {
            TextView tabItemHeaderView = new TextView(this);
            tabItemHeaderView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            tabItemHeaderView.setTextColor(Color.WHITE);
            // The starting tab gets a 16sp label and the others 14sp. All labels stay white; only
            // their size marks the selection.
            if (i == mViewPager.getCurrentItem()) {
                tabItemHeaderView.setTextSize(16);
            } else {
                tabItemHeaderView.setTextSize(14);
            }
            tabItemHeaderView.setText(titles.get(i));
            mTab.getTabAt(i).setCustomView(tabItemHeaderView);
        }

        mTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getCustomView() instanceof TextView){
                    TextView textView = (TextView) tab.getCustomView();
                    textView.setTextSize(16);
                }

                // The indicator moves to the chosen tab's centre, measured in whole tab widths
                // from the strip's left edge, plus the same 10dp nudge used at startup.
                if (tab.getPosition() == 0) {
                    indicator.setX(tabItemWidth / 2 - indicator.getWidth() / 2 + AppUtil.dpToPx(10));
                } else if (tab.getPosition() == 1) {
                    indicator.setX(tabItemWidth + tabItemWidth / 2 - indicator.getWidth() / 2 + AppUtil.dpToPx(10));
                } else if (tab.getPosition() == 2) {
                    indicator.setX(tabItemWidth * 2 + tabItemWidth / 2 - indicator.getWidth() / 2 + AppUtil.dpToPx(10));
                } else if (tab.getPosition() == 3) {
                    indicator.setX(tabItemWidth * 3 + tabItemWidth / 2 - indicator.getWidth() / 2 + AppUtil.dpToPx(10));
                } else if (tab.getPosition() == 4) {
                    indicator.setX(tabItemWidth * 4 + tabItemWidth / 2 - indicator.getWidth() / 2 + AppUtil.dpToPx(10));
                } else if (tab.getPosition() == 5) {
                    indicator.setX(tabItemWidth * 5 + tabItemWidth / 2 - indicator.getWidth() / 2 + AppUtil.dpToPx(10));
                } else if (tab.getPosition() == 6) {
                    indicator.setX(tabItemWidth * 6 + tabItemWidth / 2 - indicator.getWidth() / 2 + AppUtil.dpToPx(10));
                }
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() instanceof TextView){
                    TextView textView = (TextView) tab.getCustomView();
                    textView.setTextSize(14);
                }
            }
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * The layout's back image closes the activity.
     */
    @OnClick(R.id.top_left_back)void back(){
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setupPager uses the bound view fields, so it runs only after setContentView.
        setContentView(R.layout.activity_gamerecord);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        // initComponent must run before setupPager, because setupPager reads currentIndex for both
        // the start page and the first indicator position.
        initComponent();
        setupPager();
    }

    /**
     * Pager adapter over the fragment list. Unlike the ranking adapter, it counts pages from
     * fragments, and titles is kept only for reference.
     */
    static class GameRecordAdapter extends FragmentPagerAdapter{

        List<Fragment> fragments;
        List<String> titles;

        public GameRecordAdapter(List<Fragment> fragments, FragmentManager fm,List<String> titles) {
            super(fm);
            this.fragments = fragments;
            this.titles = titles;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }
}
