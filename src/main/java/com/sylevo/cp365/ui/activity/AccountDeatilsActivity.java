/*
 * Builds an account-details screen with two swipeable pages: a CrystalDetailsFragment page and a
 * CashFlowFragment page created with "1". Each page gets a matching title in a tab strip. onCreate
 * sets the layout before initComponent, so the bound pager and tab views exist when the adapter is
 * attached. The tab layout then takes its tab count and texts from the adapter's page count and
 * page titles.
 */
package com.sylevo.cp365.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.sylevo.caibo.R;
import com.sylevo.cp365.ui.fragment.CashFlowFragment;
import com.sylevo.cp365.ui.fragment.CrystalDetailsFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 账户明细页面
 */

public class AccountDeatilsActivity extends BaseActivity {

    @BindView(R.id.tablayout_flow)
    XTabLayout mTablayout;
    @BindView(R.id.viewpager_flow)
    ViewPager mViewPager;

    /**
     * Parallel lists: the title at index i is the tab text for the fragment at the same index.
     */
    private List<Fragment> fragments;
    private List<String> titles;
    private FlowPagerAdapter pagerAdapter;

    @BindView(R.id.indicator)
    ImageView indicator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_details);
        setTitle("账户明细");

        initComponent();
    }

    private void initComponent() {

        fragments =new ArrayList<>();
        titles =new ArrayList<>();
        fragments.add(CrystalDetailsFragment.newInstance());
        fragments.add(CashFlowFragment.newInstance("1"));
        titles.add("水晶明细");
        titles.add("金豆明细");
        // The adapter keeps references to these two lists rather than copies, so the lists must
        // not change independently of each other afterwards.
        pagerAdapter =new FlowPagerAdapter(getSupportFragmentManager(),fragments,titles);
        mViewPager.setAdapter(pagerAdapter);
        // Must follow setAdapter, because the tabs are built from the adapter that is already set
        // on the pager.
        mTablayout.setupWithViewPager(mViewPager);
    }

     /**
      * Serves pages straight from the given lists. getCount uses only the fragment list's size, so
      * the titles list needs at least as many entries or getPageTitle would throw for the extra
      * positions.
      */
     static class FlowPagerAdapter extends FragmentPagerAdapter {
        List<Fragment> fragments;
        List<String> titles;
        public FlowPagerAdapter(FragmentManager fm,List<Fragment> fragments,List<String> titles) {
            super(fm);
            this.fragments = fragments;
            this.titles = titles;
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
            return titles.get(position);
        }

    }
}
