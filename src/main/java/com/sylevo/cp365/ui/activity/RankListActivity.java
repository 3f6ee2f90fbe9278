/*
 * Shows two ranking lists, each a fragment, in a ViewPager and keeps the current page and a
 * two-button radio group in step. Selecting a page checks the matching radio button, and checking
 * a button moves the pager to its page. Tapping the back image finishes the activity.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.sylevo.caibo.R;
import com.sylevo.cp365.ui.fragment.GameProfitListFragment;
import com.sylevo.cp365.ui.fragment.GameTuHaoListFragment;

import java.util.ArrayList;
import java.util.List;

public class RankListActivity extends BaseActivity {

    @BindView(R.id.ranking_return)
    ImageView back;
    @BindView(R.id.ranking_tab)
    TabLayout rankingTab;
    @BindView(R.id.ranking_viewpager)
    ViewPager rankingViewpager;


    @BindView(R.id.first)
    RadioButton mFirstBtn;
    @BindView(R.id.second)
    RadioButton mSecondBtn;
    @BindView(R.id.group)
    RadioGroup mGroup;

    /**
     * fragments and titles are filled in the same order; the adapter counts pages from titles but
     * fetches them from fragments, so both lists must stay the same length.
     */
    List<Fragment> fragments;
    List<String> titles;
    GameTuHaoListFragment tuHaoFragment;
    GameProfitListFragment profitFragment;
    RankingAdapter pagerAdapter;

    int selectedIndex = 0;
    int previousIndex = 0;
    float tabScale = 1;
    @BindView(R.id.ranking_tab_indicator)
    ImageView rankingTabIndicator;
    @BindView(R.id.ranking_fl)
    RelativeLayout ranking_fl;


    /**
     * Carries an empty bundle; the activity reads no extras.
     */
    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, RankListActivity.class);
        Bundle bundle = new Bundle();
        intent.putExtras(bundle);
        return intent;
    }

    private void initComponent() {
        fragments = new ArrayList<>();
        titles = new ArrayList<>();
        tuHaoFragment = GameTuHaoListFragment.newInstance("1");
        profitFragment = GameProfitListFragment.newInstance("2");
        fragments.add(tuHaoFragment);
        fragments.add(profitFragment);
        titles.add("土豪榜");
        titles.add("盈利榜");
        pagerAdapter = new RankingAdapter(getSupportFragmentManager(), fragments, titles);
        rankingViewpager.setAdapter(pagerAdapter);
        // The offscreen limit equals the page count, so both fragments stay alive when the user
        // switches pages.
        rankingViewpager.setOffscreenPageLimit(fragments.size());

        rankingViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Checking a button triggers the group's listener, which asks for the page that is
                // already current.
                if (position == 0) {
                    //土豪榜
                    mFirstBtn.setChecked(true);
                } else if (1 == position) {
                    //盈利榜
                    mSecondBtn.setChecked(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Buttons map to pages by id, first to page 0 and second to page 1; any other id is
        // ignored.
        mGroup.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.first:
                    rankingViewpager.setCurrentItem(0);
                    break;
                case R.id.second:
                    rankingViewpager.setCurrentItem(1);
                    break;
                default:
                    break;
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rank_list);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        initComponent();

    }

    /**
     * FragmentPagerAdapter calls getItem only when its manager has no fragment for that position
     * yet, so each prebuilt instance is handed over at most once per position.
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
        public int getCount() {
            // The page count comes from titles, which holds two entries here.
            return titles.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

    }
}
