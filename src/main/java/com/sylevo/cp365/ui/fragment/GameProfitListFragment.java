/*
 * Shows four ranking pages for one ranking type in a ViewPager: day, week, month and total, each a
 * GameProfitItemFragment built from the type and a period code "0" to "3". onCreate reads the type
 * from the "type" argument and otherwise keeps "2". onViewCreated then calls initPages, which
 * creates the pages, attaches them through the child fragment manager, links the XTabLayout and
 * listens for page changes. Four image tabs mirror the pager. selectTab moves the pager and marks
 * only the matching image as selected, and it runs on both tab clicks and swipes, so the images
 * and the pager stay in agreement.
 */
package com.sylevo.cp365.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.sylevo.caibo.R;

import java.util.ArrayList;
import java.util.List;

public class GameProfitListFragment  extends BaseFragment {

    @BindView(R.id.kinds_of_ranking_viewpager)
    ViewPager mViewpager;
    @BindView(R.id.tab1)
    ImageView mTab1;
    @BindView(R.id.tab2)
    ImageView mTab2;
    @BindView(R.id.tab3)
    ImageView mTab3;
    @BindView(R.id.tab4)
    ImageView mTab4;
    @BindView(R.id.kinds_of_ranking)
    XTabLayout mTab;

    /**
     * Used when the fragment has no arguments or its arguments lack "type".
     */
    private String rankingType="2";

    /**
     * Stores the type under the "type" key that onCreate reads back, so the value survives the
     * framework recreating the fragment.
     */
    public static GameProfitListFragment newInstance(String type) {
        Bundle args = new Bundle();
        args.putString("type", type);
        GameProfitListFragment fragment = new GameProfitListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Position 0 to 3 maps to tab1 to tab4. For example, selectTab(2) selects only mTab3, and a
     * position outside that range leaves all four images unselected.
     */
    private void selectTab(int position) {
        mViewpager.setCurrentItem(position);
        mTab1.setSelected(position == 0);
        mTab2.setSelected(position == 1);
        mTab3.setSelected(position == 2);
        mTab4.setSelected(position == 3);
    }


    GameProfitItemFragment dayFragment;
    GameProfitItemFragment weekFragment;
    GameProfitItemFragment monthFragment;
    GameProfitItemFragment totalFragment;

    List<Fragment> fragments;
    /**
     * The page selected when initPages first sets up the pager. Only initPages reads it.
     */
    int currentPage = 0;
    ProfitAdapter adapter;

    /**
     * Titles are matched to pages by index. getPageTitle supports only positions 0 to 3, so the
     * list must not grow past four entries without adding titles.
     */
    static class ProfitAdapter extends FragmentPagerAdapter {
        String[] pageTitles = new String[]{"日榜", "周榜", "月榜", "总榜"};
        List<Fragment> pageFragments;

        public ProfitAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.pageFragments = fragments;
        }

        @Override
        public int getCount() {
            return pageFragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return pageFragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return pageTitles[position];
        }
    }

    /**
     * Needs mViewpager and mTab to be bound, which is why it runs from onViewCreated after the
     * super call.
     */
    private void initPages() {
        fragments = new ArrayList<>();

        // The second argument is the period code, and it must match the list order below: "0" is
        // at index 0 (day), up to "3" at index 3 (total).
        dayFragment = GameProfitItemFragment.newInstance(rankingType, "0");
        weekFragment = GameProfitItemFragment.newInstance( rankingType, "1");
        monthFragment = GameProfitItemFragment.newInstance(rankingType, "2");
        totalFragment = GameProfitItemFragment.newInstance(rankingType, "3");

        fragments.add(dayFragment);
        fragments.add(weekFragment);
        fragments.add(monthFragment);
        fragments.add(totalFragment);
        // The child fragment manager keeps the pages tied to this fragment's lifecycle rather than
        // the activity's.
        adapter = new ProfitAdapter(getChildFragmentManager(), fragments);
        mViewpager.setAdapter(adapter);
        // Runs after setAdapter so the pager has pages to move to when setCurrentItem is called.
        selectTab(currentPage);
        // With four pages, a limit of three keeps every other page alive, so switching between
        // rankings does not recreate them.
        mViewpager.setOffscreenPageLimit(3);

        // The tab layout takes its labels from the adapter's getPageTitle.
        mTab.setupWithViewPager(mViewpager);

        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Updates the image tabs when the user swipes instead of tapping.
                selectTab(position);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null when the fragment is created directly rather than through
        // newInstance, and in that case the default type is kept.
        if (getArguments() != null) {
            rankingType = getArguments().getString("type", rankingType);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_game_profit_list, container, false);
    }

    @OnClick({ R.id.tab1, R.id.tab2, R.id.tab3, R.id.tab4})
    public void onTabClick(View view) {
        // Any id other than the four tabs falls through and changes nothing.
        switch (view.getId()) {
            case R.id.tab1:
                selectTab(0);
                break;
            case R.id.tab2:
                selectTab(1);
                break;
            case R.id.tab3:
                selectTab(2);
                break;
            case R.id.tab4:
                selectTab(3);
                break;

        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initPages();

    }

}
