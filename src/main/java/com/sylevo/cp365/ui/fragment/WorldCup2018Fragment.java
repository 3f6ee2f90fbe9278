/*
 * Hosts a six-tab pager for the World Cup section, with one child fragment per tab: the news,
 * video, match, rank, champion and national team fragments. The layout is inflated through data
 * binding in onCreateView. onViewCreated then pads the title bar for the status bar, builds the
 * page list and links the tab layout to the pager. The news page is kept in a field so that hiding
 * this fragment can clear its adapter data.
 */
package com.sylevo.cp365.ui.fragment;

import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sylevo.caibo.R;
import com.sylevo.caibo.databinding.FragmentWorldCup2018Binding;
import com.valrovo.corelib.util.AppUtil;

import java.util.ArrayList;
import java.util.List;

public class WorldCup2018Fragment extends BaseFragment {

    FragmentWorldCup2018Binding binding;
    private String mParam1;
    private String mParam2;

    /**
     * Static, so every instance shares it; it is passed as the id argument to both the match page
     * and the rank page.
     */
    public static String worldCupId = "95";


    public WorldCup2018Fragment() {
        // Required empty public constructor
    }

    /**
     * Stores the two values under "param1" and "param2", and onCreate reads them back under the
     * same keys; keeping them in the arguments bundle lets them survive fragment recreation.
     */
    public static WorldCup2018Fragment newInstance(String param1, String param2) {
        WorldCup2018Fragment fragment = new WorldCup2018Fragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString("param1");
            mParam2 = getArguments().getString("param2");
        }
    }

    String[] titles = {"头条", "视频", "赛程", "排行", "历届冠军", "国家队介绍"};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_world_cup2018, container, false);

        return binding.getRoot();
    }


    private WorldCupNewsFragment newsFragment;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // From API 21 the title bar grows by the status bar height and gets the same amount as top
        // padding, so its content sits below the status bar; for example, a 150 px bar with a 60
        // px status bar becomes 210 px with 60 px top padding.
        if (Build.VERSION.SDK_INT >= 21) {
            int statusBarHeight = AppUtil.getStatusBarHeight();
            binding.titleView.getLayoutParams().height = binding.titleView.getLayoutParams().height + statusBarHeight;
            binding.titleView.setPadding(0, statusBarHeight, 0, 0);
        }

        // Page order here must match the title order in MyPagerAdapter, because the page at
        // position i gets titles[i] as its tab label.
        List<Fragment> fragments = new ArrayList<>();
        newsFragment = WorldCupNewsFragment.newInstance();
        fragments.add(newsFragment);
        fragments.add(WorldCupVideoFragment.newInstance());
        fragments.add(WorldCupMatchFragment.newInstance(worldCupId));
        fragments.add(WorldCupRankFragment.newInstance(worldCupId, "1", "0"));
        fragments.add(WorldCupChampionFragment.newInstance());
        fragments.add(WorldCupNationalTeamFragment.newInstance());
        // The child fragment manager is used because these pages are nested inside this fragment.
        binding.viewPager.setAdapter(new MyPagerAdapter(getChildFragmentManager(), fragments));
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // A limit of 6 with six pages keeps every page alive whichever tab is selected, so pages
        // are not rebuilt when the user switches tabs.
        binding.viewPager.setOffscreenPageLimit(6);
    }

    /**
     * When this fragment stops being visible, the news page's adapter data is cleared; the null
     * check covers calls made before onViewCreated has created the news page.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!getUserVisibleHint() && newsFragment != null) {
            newsFragment.clearAdapterData();
        }
    }

    /**
     * Takes its pages from the list it is given, while the page count and tab labels come from its
     * own title array.
     */
    static class MyPagerAdapter extends FragmentStatePagerAdapter {
        private String[] titles = {"头条", "视频", "赛程", "排行", "历届冠军", "国家队介绍"};
        private List<Fragment> fragments;

        public MyPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            // Always 6, taken from the title array rather than the list, so the list passed in
            // must hold at least six fragments or getItem fails at the missing positions.
            return titles.length;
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
