/*
 * Shows three child pages in a ViewPager tied to a TabLayout, where each tab's label is a custom
 * TextView recolored on selection and a separate indicator view under the tabs slides with the
 * page scroll. The indicator's starting X is worked out once after layout and stored in
 * indicatorOffset, and every scroll event adds the scrolled distance to it. The host activity must
 * implement SelectListener: onAttach casts to it and the close button calls it. The search button
 * opens SearchGameActivity.
 */
package com.sylevo.cp365.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sylevo.caibo.R;
import com.sylevo.caibo.databinding.FragmentHometab3Binding;
import com.sylevo.cp365.callback.SelectListener;
import com.sylevo.cp365.ui.activity.SearchGameActivity;

import java.util.ArrayList;
import java.util.List;

public class HomeTabThreeFragment extends BaseFragment {

    private HomeTabAdapter pagerAdapter;

    public FragmentHometab3Binding binding;
    private SelectListener callback;
    private List<Fragment> fragments;
    /**
     * Indexed by tab position when the custom tab labels are built, so it needs one entry per
     * child page.
     */
    private String[] tabTitles = {"推荐", "分类", "排行"};
    //底部指示线的初始X方向的偏移量
    private float indicatorOffset;

    public static HomeTabThreeFragment newInstance() {
        Bundle args = new Bundle();
        HomeTabThreeFragment fragment = new HomeTabThreeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException if the host activity does not implement
        // SelectListener.
        callback = (SelectListener) activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_hometab_3, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // List order fixes the page and tab order, matched by index to tabTitles.
        fragments = new ArrayList<>();
        fragments.add(GameTabFragment.newInstance());
        fragments.add(ZhongChaoGameFragment.newInstance());
        fragments.add(GameDownLoadFragment.newInstance());
        pagerAdapter = new HomeTabAdapter(getChildFragmentManager(), fragments);
        binding.viewPager.setAdapter(pagerAdapter);
        // A limit equal to the page count keeps all three pages alive while swiping instead of
        // recreating their views.
        binding.viewPager.setOffscreenPageLimit(fragments.size());
        // setupWithViewPager rebuilds the tabs from the adapter, so the custom views below must be
        // set after this call.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        for (int i = 0; i < binding.tabLayout.getTabCount(); i++) {
            TextView ctv = new TextView(getActivity());
            ctv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // Both branches use size 16, so only the color marks the tab of the current page.
            if (i == binding.viewPager.getCurrentItem()) {
                ctv.setTextSize(16);
                ctv.setTextColor(getResources().getColor(R.color.color_crazy));
            } else {
                ctv.setTextSize(16);
                ctv.setTextColor(getResources().getColor(R.color.color_121212));
            }
            ctv.setText(tabTitles[i]);
            binding.tabLayout.getTabAt(i).setCustomView(ctv);
        }
        // Swaps label colors as the selection moves; a tab whose custom view is not a TextView is
        // left alone.
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getCustomView() instanceof TextView) {
                    TextView ctv = (TextView) tab.getCustomView();
                    ctv.setTextSize(16);
                    ctv.setTextColor(getResources().getColor(R.color.color_crazy));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() instanceof TextView) {
                    TextView ctv = (TextView) tab.getCustomView();
                    ctv.setTextSize(16);
                    ctv.setTextColor(getResources().getColor(R.color.color_121212));
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Posted so it runs after layout, when the widths are no longer zero. It centers the
        // indicator under the first tab: with left 0, tab layout width 900, three pages and
        // indicator width 40, the offset is 0 + 900/6 - 40/2 = 130, using integer division.
        binding.tabLayout.post(new Runnable() {
            @Override
            public void run() {
                indicatorOffset = binding.tabLayout.getLeft() + binding.tabLayout.getWidth() / (fragments.size() * 2) - binding.attenIndicator.getWidth() / 2;
                binding.attenIndicator.setX(indicatorOffset);
            }
        });
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Distance from the first tab is the whole tabs passed plus the scrolled fraction
                // of the current page, scaled to one tab width. With a tab layout width of 900
                // (300 per tab), position 1 and 540 pixels scrolled of a 1080-pixel pager, this is
                // 300 + 0.5 × 300 = 450.
                float compWidth = binding.tabLayout.getWidth() / fragments.size() * position + positionOffsetPixels * 1.0F / binding.viewPager.getWidth() * (binding.tabLayout.getWidth() / fragments.size());
                binding.attenIndicator.setX(compWidth + indicatorOffset);
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

        });

        binding.gameSearch.setOnClickListener(v -> startActivity(new Intent(getActivity(), SearchGameActivity.class)));

        // Close does nothing here but notify the host through SelectListener.
        binding.closePage.setOnClickListener(v -> {
            if (callback != null) {
                callback.onSelected();
            }
        });
    }

    /**
     * Serves the given fragment list in order. Its page titles feed setupWithViewPager, but the
     * tabs display the custom TextViews set afterwards.
     */
    private static class HomeTabAdapter extends FragmentPagerAdapter {
        String[] tabTitles = {"推荐", "分类", "排行"};
        List<Fragment> fragments;

        public HomeTabAdapter(FragmentManager fm, List<Fragment> fragments) {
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
            // The modulo wraps positions past the three titles back to the start instead of
            // indexing beyond the array.
            return tabTitles[position % tabTitles.length];
        }
    }

}
