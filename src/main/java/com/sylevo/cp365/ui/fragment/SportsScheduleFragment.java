/*
 * Hosts two child pages, a score-live page and a match-center page, in a ViewPager whose tabs live
 * in a TabLayout owned by the caller. The pages are built only on the first lazyLoad that finds
 * the view created and the fragment visible; later visibility changes, options-menu creation and
 * menu item clicks are forwarded to whichever page is current. When a tab layout was supplied
 * beforehand, each tab shows a custom TextView that grows when its tab is selected and shrinks
 * when it is not. A live icon logs an analytics event and opens the live activity.
 */
package com.sylevo.cp365.ui.fragment;

import android.content.Intent;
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
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.sylevo.caibo.R;
import com.sylevo.caibo.databinding.FragmentSportsScheduleBinding;
import com.sylevo.cp365.ui.activity.CrazyLiveActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SportsScheduleFragment extends LazyLoadFragment {

    CrazyScoreLiveFragment scoreLiveFragment;
    MatchCenterFragment matchCenterFragment;
    /**
     * Pages in tab order; this list is also the built flag, since empty means the pages have not
     * been created yet. The pager adapter holds this same list object.
     */
    List<LazyLoadFragment> fragments = new ArrayList<>();
    /**
     * One title per page, indexed by position for both the adapter's page titles and the custom
     * tab views, so it needs at least as many entries as fragments.
     */
    String tabTitles[] = {"比分", "数据"};
    /**
     * Set in onViewCreated; lazyLoad does nothing before then because it works on
     * binding.viewPager.
     */
    boolean viewCreated;

    TabLayout tabLayout;

    public static SportsScheduleFragment newInstance() {
        Bundle args = new Bundle();
        SportsScheduleFragment sportsScheduleFragment = new SportsScheduleFragment();
        sportsScheduleFragment.setArguments(args);
        return sportsScheduleFragment;
    }

    FragmentSportsScheduleBinding binding;

    /**
     * Must be called before the lazyLoad that builds the pages: tabs are wired only in that one
     * call, so a layout passed later is stored but never set up.
     */
    public void setTabLayout(TabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }


    @Override
    protected void lazyLoad() {
        if (viewCreated && isVisible) {
            // The first qualifying call builds both pages under the child fragment manager,
            // because they are nested inside this fragment.
            if (fragments.size() == 0) {
                scoreLiveFragment = CrazyScoreLiveFragment.newInstance();
                matchCenterFragment = MatchCenterFragment.newInstance();

                Collections.addAll(fragments, scoreLiveFragment, matchCenterFragment);
                binding.viewPager.setAdapter(new ScoreLivePagerAdapter(this.getChildFragmentManager(), fragments));
                if (tabLayout != null) {
                    tabLayout.setupWithViewPager(binding.viewPager);
                    // A tab change rebuilds the options menu so that onCreateOptionsMenu forwards
                    // to the now-current page, and the selected tab's text grows to 17 sp while
                    // the deselected one drops back to 14.
                    tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                        @Override
                        public void onTabSelected(TabLayout.Tab tab) {
                            getActivity().invalidateOptionsMenu();
                            if (tab.getCustomView() instanceof TextView) {
                                ((TextView) tab.getCustomView()).setTextSize(17);
                            }
                        }

                        @Override
                        public void onTabUnselected(TabLayout.Tab tab) {
                            if (tab.getCustomView() instanceof TextView) {
                                ((TextView) tab.getCustomView()).setTextSize(14);
                            }
                        }

                        @Override
                        public void onTabReselected(TabLayout.Tab tab) {

                        }
                    });
                    // setupWithViewPager created tabs from the adapter's titles; each is swapped
                    // for a TextView so the listener above can resize it. With current item 0, tab
                    // 0 starts at 17 sp and tab 1 at 14 sp, and both are white.
                    for (int i = 0; i < tabLayout.getTabCount(); i++) {
                        TextView textView = new TextView(getActivity());
                        textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        if (i == binding.viewPager.getCurrentItem()) {
                            textView.setTextSize(17);
                            textView.setTextColor(getResources().getColor(R.color.white));
                        } else {
                            textView.setTextSize(14);
                            textView.setTextColor(getResources().getColor(R.color.white));
                        }
                        textView.setText(tabTitles[i]);
                        tabLayout.getTabAt(i).setCustomView(textView);
                    }
                }

                // A limit of 2 with only two pages keeps both alive, so switching tabs never
                // destroys a page.
                binding.viewPager.setOffscreenPageLimit(2);
            } else {
                // Later visible calls forward lazyLoad only to the current page; the other page is
                // not told.
                fragments.get(binding.viewPager.getCurrentItem()).lazyLoad();
            }
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // Forwards only to the current page, and only once the pages exist.
        if (fragments.size() > 0) {
            fragments.get(binding.viewPager.getCurrentItem()).onInvisible();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, the menu callbacks below would not be called for this fragment.
        setHasOptionsMenu(true);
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
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sports_schedule, container, false);
        return binding.getRoot();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The size check keeps the index in range; true is returned whatever the page does, so the
        // item counts as handled here.
        if (fragments.size() > binding.viewPager.getCurrentItem()) {
            Fragment cur = fragments.get(binding.viewPager.getCurrentItem());
            if (cur != null) {
                cur.onOptionsItemSelected(item);
            }
        }

        return true;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
        binding.ivLive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MobclickAgent.onEvent(view.getContext(), "event_livescore_live");
                startActivity(new Intent(view.getContext(), CrazyLiveActivity.class));
            }
        });
    }

    /**
     * Serves pages straight from the shared list and titles from the outer tabTitles, so the two
     * must stay in the same order.
     */
    class ScoreLivePagerAdapter extends FragmentPagerAdapter {

        List<LazyLoadFragment> fragments;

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
            return tabTitles[position];
        }
    }

}
