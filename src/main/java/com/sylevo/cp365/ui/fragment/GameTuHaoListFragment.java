/*
 * Shows a four-page ranking screen in which each page is a GameProfitItemFragment built from the
 * same type value and its own position string, "0" to "3". onCreate reads type from the arguments,
 * and onViewCreated later builds the pages from it, so the argument must be in place before the
 * view is created. The four ImageView tabs and the ViewPager stay in step through selectTab. A tap
 * on an image calls it with that tab's index, and a swipe reaches it through onPageSelected. The
 * XTabLayout takes its labels from the adapter's page titles.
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

public class GameTuHaoListFragment extends BaseFragment{
    @BindView(R.id.kinds_of_ranking_viewpager)
    ViewPager mViewpager;
    @BindView(R.id.kinds_of_ranking)
    XTabLayout mTab;
    @BindView(R.id.tab1)
    ImageView mTab1;
    @BindView(R.id.tab2)
    ImageView mTab2;
    @BindView(R.id.tab3)
    ImageView mTab3;
    @BindView(R.id.tab4)
    ImageView mTab4;
    List<Fragment> fragments;
    GameProfitItemFragment dayFragment;
    GameProfitItemFragment weekFragment;
    GameProfitItemFragment monthFragment;
    GameProfitItemFragment totalFragment;
    ProfitAdapter profitAdapter;
    /**
     * Used as is when no arguments were set or the "type" key is absent.
     */
    private String type="1";
    /**
     * Stores type in the fragment's arguments bundle, which the framework keeps when it recreates
     * the fragment.
     */
    public static GameTuHaoListFragment newInstance(String type){
        Bundle bundle = new Bundle();
        bundle.putString("type",type);
        GameTuHaoListFragment myProfitListFragment = new GameTuHaoListFragment();
        myProfitListFragment.setArguments(bundle);
        return  myProfitListFragment;
    }
    /**
     * Serves pages straight from the list it is given. titles has four entries and getPageTitle
     * indexes it directly, so the list must not grow past four pages. As a static nested class it
     * holds no reference to the outer fragment.
     */
    private static class ProfitAdapter extends FragmentPagerAdapter {
        List<Fragment> fragments;
        String[] titles={"日榜","周榜","月榜","总榜"};

        private ProfitAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            // The page count comes from the list, not from titles.
            return this.fragments.size();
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

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The default argument keeps the current "1" when the bundle lacks the key.
            type = getArguments().getString("type", type);
        }

    }

    /**
     * Moves the pager and marks exactly one image as selected. If the page changes, ViewPager
     * fires onPageSelected, which calls back here with the same index. That second setCurrentItem
     * does not change the item, so it fires nothing and the calls stop.
     */
    private void selectTab(int index) {
        mViewpager.setCurrentItem(index);
        mTab1.setSelected(index == 0);
        mTab2.setSelected(index == 1);
        mTab3.setSelected(index == 2);
        mTab4.setSelected(index == 3);
    }

    @OnClick({R.id.tab1, R.id.tab2, R.id.tab3, R.id.tab4})
    public void onTabClick(View v) {
        switch (v.getId()){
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
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_game_profit_list, container, false);
    }
    /**
     * Index of the page shown first each time the pages are built; 0 is the first page.
     */
    int currentIndex=0;
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initPages();
    }
    /**
     * Runs on every view creation and makes new page fragments, a new list and a new adapter each
     * time.
     */
    private void initPages() {
        fragments=new ArrayList<>();
        // The second argument is the page's position, so it matches the pager index and the title
        // order.
        dayFragment = GameProfitItemFragment.newInstance(type,"0");
        weekFragment = GameProfitItemFragment.newInstance(type,"1");
        monthFragment = GameProfitItemFragment.newInstance(type,"2");
        totalFragment = GameProfitItemFragment.newInstance(type,"3");
        fragments.add(dayFragment);
        fragments.add(weekFragment);
        fragments.add(monthFragment);
        fragments.add(totalFragment);
        profitAdapter = new ProfitAdapter(getChildFragmentManager(), fragments);

        mViewpager.setAdapter(profitAdapter);

        // Runs before the page listener is attached, so the initial image state is set here
        // directly.
        selectTab(currentIndex);
        // A limit of 3 next to the current page keeps all four pages alive, so switching tabs does
        // not rebuild them.
        mViewpager.setOffscreenPageLimit(3);
        // The tab labels come from ProfitAdapter.getPageTitle.
        mTab.setupWithViewPager(mViewpager);

        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // A swipe updates the image tabs the same way a tap does.
                selectTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
