/*
 * Shows two tabs, the goods list and the user's centre, over a ViewPager. PagerAdapter supplies
 * the fragment and title for each position, and TabLayout takes its tabs from that adapter.
 */
package com.sylevo.cp365.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.sylevo.caibo.R;
import com.sylevo.cp365.ui.fragment.AllGoodsFragment;
import com.sylevo.cp365.ui.fragment.PersonCenterFragment;

/**
 * The treasure-draw hall: the goods whose periods can be joined (AllGoodsFragment; a good opens
 * its period to join) and the user's treasure centre (PersonCenterFragment: records, wins,
 * addresses, exchange).
 */
public class TreasureNewActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_treasure_new);
        setTitle("一元夺宝");
        ViewPager pager = (ViewPager) findViewById(R.id.viewpager);
        TabLayout tabs = (TabLayout) findViewById(R.id.tablayout);
        pager.setAdapter(new PagerAdapter(getSupportFragmentManager()));
        tabs.setupWithViewPager(pager);
    }

    /**
     * Static, so the adapter holds no reference to the activity, only to the FragmentManager.
     */
    private static class PagerAdapter extends FragmentPagerAdapter {
        PagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return position == 0 ? AllGoodsFragment.newInstance() : PersonCenterFragment.newInstance();
        }

        @Override
        public int getCount() {
            // Must match the positions handled by getItem and getPageTitle: 0 is the goods list
            // and any other position is the user's centre.
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return position == 0 ? "夺宝" : "我的";
        }
    }
}
