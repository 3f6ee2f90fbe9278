/*
 * Hosts a ranking pager with custom tab labels and a sliding indicator image. The "onlydownload"
 * extra picks the pages: either one download list under a plain title, or two ranking lists with
 * the tab frame shown. onCreate reads the flag first, then updateConfirmState builds the
 * fragments, titles, adapter and tab styling that depend on it. Selecting a tab restyles its label
 * and moves the indicator to that tab's centre. As a StringIntListener it remembers the chosen
 * position and passes the value to accept; after info is saved, that position goes to the download
 * fragment.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.sylevo.caibo.R;
import com.sylevo.cp365.callback.StringIntListener;
import com.sylevo.cp365.ui.fragment.GameDownLoadFragment;
import com.sylevo.cp365.ui.fragment.GameProfitListFragment;
import com.sylevo.cp365.ui.fragment.GameTuHaoListFragment;
import com.valrovo.corelib.util.AppUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 人气排行榜
 */
public class GameRankingListActivity extends BaseCompleteInfoActivity implements StringIntListener{

    /**
     * Half the width difference between ranking_fl and the tab strip. It lets the indicator be
     * placed relative to the strip's left edge inside the frame.
     */
    int indicatorOffset = 0;
    int tabWidth = 0;
    /**
     * Width of one tab in pixels. It stays 1 until the posted runnable measures the laid-out
     * strip.
     */
    float tabItemWidth = 1f;
    List<Fragment> fragments;
    List<String> titles;
    GameTuHaoListFragment tuHaoFragment;
    GameProfitListFragment profitFragment;
    GameDownLoadFragment downloadFragment;
    RankingAdapter adapter;

    @BindView(R.id.ranking_tab)
    TabLayout rankingTab;
    @BindView(R.id.ranking_tab_indicator)
    ImageView rankingTabIndicator;
    @BindView(R.id.ranking_viewpager)
    ViewPager rankingViewpager;
    @BindView(R.id.ranking_fl)
    FrameLayout ranking_fl;
    @BindView(R.id.ranking_return)
    ImageView back;
    @BindView(R.id.treasuretitle)
    TextView mTitle;

    boolean onlyDownload;
    /**
     * -1 until onValueChanged records a position; onInfoSaved forwards whatever value it holds.
     */
    private int selectedPosition = -1;

    public static Intent createIntent(Context context,boolean onlyDownload){
        Intent intent = new Intent(context, GameRankingListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("onlydownload",onlyDownload);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    public void onValueChanged(String value, int position) {
        selectedPosition = position;
        accept(value);
    }

    @Override
    protected void onAuthenticated() {}

    @Override
    protected void onInfoSaved() {
        super.onInfoSaved();
        // downloadFragment is null only until updateConfirmState has run in onCreate.
        if (downloadFragment != null)
            downloadFragment.setItemAppointed(selectedPosition);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_ranking_list);
        // The layout's own title view and back image take the place of the action bar title and up
        // arrow.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) { finish(); }
        });
        // Only reads the "onlydownload" extra. It must run before updateConfirmState, which
        // branches on that flag.
        showCompleteInfoDialog();
        updateConfirmState();
    }

    private void showCompleteInfoDialog() {
        onlyDownload = getIntent().getExtras().getBoolean("onlydownload");
    }

    private void updateConfirmState() {
        fragments = new ArrayList<>();
        titles = new ArrayList<>();

        setTitle("人气榜");

        downloadFragment = GameDownLoadFragment.newInstance();
        tuHaoFragment = GameTuHaoListFragment.newInstance("1");
        profitFragment = GameProfitListFragment.newInstance("2");

        // fragments and titles are filled in parallel. The adapter counts pages from titles, so
        // both lists must stay the same length.
        if (onlyDownload){
            fragments.add(downloadFragment);
        } else{
            fragments.add(tuHaoFragment);
            fragments.add(profitFragment);
    	}

        if (onlyDownload){
            titles.add("人气榜");
            // In download-only mode the tab frame is hidden and the plain title view shows
            // instead.
            ranking_fl.setVisibility(View.GONE);
            mTitle.setVisibility(View.VISIBLE);
        } else{
            ranking_fl.setVisibility(View.VISIBLE);
            mTitle.setVisibility(View.GONE);
            titles.add("土豪榜");
            titles.add("盈利榜");
        }

        adapter = new RankingAdapter(getSupportFragmentManager(), fragments, titles);
        rankingViewpager.setAdapter(adapter);
        // With at most two pages, a limit of 2 keeps every page alive while the user switches
        // between them.
        rankingViewpager.setOffscreenPageLimit(2);
        rankingTab.setupWithViewPager(rankingViewpager);

        // Widths read 0 before layout, so measuring is posted until after the strip is laid out.
        // Example: a 600px strip in a 720px frame with two titles gives tabItemWidth 300 and
        // indicatorOffset 60, which centres the indicator at 210px plus 3dp.
        rankingTab.post(new Runnable() {
            @Override
            public void run() {
                tabWidth = rankingTab.getWidth();
                tabItemWidth = tabWidth * 1.0f / titles.size();
                indicatorOffset = (ranking_fl.getWidth() - tabWidth)/2;
                // Starts under the first tab, matching the pager's initial item 0.
                rankingTabIndicator.setX(indicatorOffset + tabItemWidth / 2 - rankingTabIndicator.getWidth() / 2 + AppUtil.dpToPx(3));
            }
        });

        // Replaces each tab's default label with a TextView so its size, colour and weight can
        // change. The current tab gets 17sp bold text in the selected colour; the others get 14sp
        // normal text.
        for (int i = 0; i < titles.size(); i++) {
            TextView tabItemHeaderView = new TextView(this);
            tabItemHeaderView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            if (i == rankingViewpager.getCurrentItem()) {
                tabItemHeaderView.setTextSize(17);
                tabItemHeaderView.setTextColor(getResources().getColor(R.color.ranking_selected));
                tabItemHeaderView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                tabItemHeaderView.setTextSize(14);
                tabItemHeaderView.setTextColor(getResources().getColor(R.color.ranking_normal));
                tabItemHeaderView.setTypeface(Typeface.DEFAULT);
            }
            tabItemHeaderView.setText(titles.get(i));
            // getTabAt(i) exists because setupWithViewPager creates one tab per adapter page, and
            // the adapter counts titles.size() pages.
            rankingTab.getTabAt(i).setCustomView(tabItemHeaderView);
        }

        rankingTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getCustomView() instanceof TextView) {
                    TextView textView = (TextView) tab.getCustomView();
                    textView.setTextSize(17);
                    textView.setTextColor(getResources().getColor(R.color.ranking_selected));
                    textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                }
                // Each position shifts the indicator by whole tab widths. The first and third
                // positions get ±3dp nudges that the middle one does not. With at most two pages,
                // position 2 is not reached here.
                if (tab.getPosition() == 0) {
                    rankingTabIndicator.setX(indicatorOffset + tabItemWidth / 2 - rankingTabIndicator.getWidth() / 2 + AppUtil.dpToPx(3));
                } else if (tab.getPosition() == 1) {
                    rankingTabIndicator.setX(indicatorOffset + tabItemWidth + tabItemWidth / 2 - rankingTabIndicator.getWidth() / 2);
                } else if (tab.getPosition() == 2) {
                    rankingTabIndicator.setX(indicatorOffset + tabItemWidth * 2 + tabItemWidth / 2 - rankingTabIndicator.getWidth() / 2 - AppUtil.dpToPx(3));
                }

            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Restores the unselected style, so exactly one label stays large and bold at a
                // time.
                if (tab.getCustomView() instanceof TextView) {
                    TextView textView = (TextView) tab.getCustomView();
                    textView.setTextSize(14);
                    textView.setTextColor(getResources().getColor(R.color.ranking_normal));
                    textView.setTypeface(Typeface.DEFAULT);
                }
            }
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Pager adapter over the fragment and title lists built in updateConfirmState.
     */
    static class RankingAdapter extends FragmentPagerAdapter {

        List<Fragment> fragments;
        List<String> titles;

        public RankingAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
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
            // The page count comes from titles, so getItem relies on fragments having at least as
            // many entries.
            return titles.size();
        }
    }
}
