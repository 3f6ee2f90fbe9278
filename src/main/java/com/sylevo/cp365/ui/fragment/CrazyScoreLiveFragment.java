/*
 * Hosts six score-live tabs in a ViewPager with a TabLayout: followed matches, football,
 * basketball and three ScoreLiveFragment variants. The tabs are built the first time the fragment
 * is visible after its view exists. Later shows and hides are passed on to the current page, and
 * so are options-menu creation and item selection. Selecting a tab switches pages without
 * animation and invalidates the options menu so the current page can rebuild it. An EventBus
 * subscriber jumps to the football tab.
 */
package com.sylevo.cp365.ui.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.sylevo.caibo.R;
import com.sylevo.caibo.databinding.ScoreLiveTabBinding;
import com.sylevo.cp365.event.GoFootballEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CrazyScoreLiveFragment extends LazyLoadFragment {


    ScoreLiveAttentionFragment attentionFragment;
    ScoreLiveBasketBallFragment basketballFragment;

    // 足球
    ScoreLiveFootballFragment footballFragment;
    ScoreLiveFragment scoreLive300Fragment;
    ScoreLiveFragment scoreLive201Fragment;
    ScoreLiveFragment scoreLive400Fragment;

    ScoreLiveTabBinding binding;
    /**
     * Filled once and reused whenever the pager adapter is rebuilt for a new view.
     */
    List<LazyLoadFragment> fragments = new ArrayList<>();
    /**
     * Set in onViewCreated; onVisible does nothing until then.
     */
    boolean viewCreated;
    /**
     * Makes the logged-out jump to football happen only on the first build.
     */
    boolean firstShow = true;

    public static CrazyScoreLiveFragment newInstance() {
        Bundle bundle = new Bundle();
        CrazyScoreLiveFragment fragment = new CrazyScoreLiveFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onVisible() {
        if (viewCreated && isVisibleToUser) {
            // A null adapter means this view has not been set up yet, so the tabs are built;
            // otherwise the show is passed to the current page.
            if (binding.viewPager.getAdapter() == null) {
                // The size check keeps the same page instances when the view is recreated.
                if (fragments.size() == 0) {
                attentionFragment = ScoreLiveAttentionFragment.newInstance();
                footballFragment = ScoreLiveFootballFragment.newInstance();
                scoreLive300Fragment = ScoreLiveFragment.newInstance("300");
                scoreLive201Fragment = ScoreLiveFragment.newInstance("201");
                scoreLive400Fragment = ScoreLiveFragment.newInstance("400");
                basketballFragment = ScoreLiveBasketBallFragment.newInstance();
                Collections.addAll(fragments, attentionFragment, footballFragment, basketballFragment, scoreLive300Fragment, scoreLive201Fragment, scoreLive400Fragment);
                }
                binding.viewPager.setAdapter(new ScoreLivePagerAdapter(getChildFragmentManager(), fragments));
                binding.tabLayout.setupWithViewPager(binding.viewPager);
                // With six pages, a limit of 5 on each side keeps every page attached from any
                // position; e.g. from page 0 it keeps pages 1 to 5.
                binding.viewPager.setOffscreenPageLimit(5);

                // The TabLayout's first child holds the tab views; the first tab gets weight 3 and
                // the other five get 2, so it takes 3 of 13 units.
                LinearLayout llTabs = (LinearLayout) binding.tabLayout.getChildAt(0);
                for (int i = 0; i < llTabs.getChildCount(); i++) {
                    ((LinearLayout.LayoutParams) llTabs.getChildAt(i).getLayoutParams()).weight = (i == 0 ? 3 : 2);
                }
                llTabs.requestLayout();
                // A logged-out user starts on page 1, the football tab, with no scroll animation.
                if (!isLoggedIn() && firstShow) {
                    firstShow = false;
                    binding.viewPager.setCurrentItem(1, false);
                }
            } else {
                fragments.get(binding.viewPager.getCurrentItem()).onVisible();
            }
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // The size check guards hides that come before the pages exist.
        if (fragments.size() > 0) {
            fragments.get(binding.viewPager.getCurrentItem()).onInvisible();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void goFootball(GoFootballEvent event) {
        // Index 1 is football, in the order the pages were added.
        binding.viewPager.setCurrentItem(1, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Covers a fragment that is already visible when its activity is created.
        onVisible();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        if (fragments.size() > 0) {
            fragments.get(binding.viewPager.getCurrentItem()).onCreateOptionsMenu(menu, inflater);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_scorelive_tab, container, false);

        return binding.getRoot();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (fragments.size() > 0) {
            fragments.get(binding.viewPager.getCurrentItem()).onOptionsItemSelected(item);
        }
        // Always reports the item as handled, whatever the current page does with it.
        return true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
        // Jumps without animation and rebuilds the menu, so the options match the newly selected
        // page.
        binding.tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                binding.viewPager.setCurrentItem(tab.getPosition(), false);
                getActivity().invalidateOptionsMenu();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    static class ScoreLivePagerAdapter extends FragmentPagerAdapter {
        List<LazyLoadFragment> fragments;
        /**
         * The order matches the order the pages are added in onVisible.
         */
        String[] titles = {"关注", "足球", "篮球", "足彩", "竞彩", "北单"};

        public ScoreLivePagerAdapter(FragmentManager fm, List<LazyLoadFragment> fragments) {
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
}
