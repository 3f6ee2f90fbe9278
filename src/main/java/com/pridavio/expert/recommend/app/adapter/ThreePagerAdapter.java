/*
 * Serves a fixed, caller-supplied list of fragments as pager pages, one page per list entry in
 * list order.
 */
package com.pridavio.expert.recommend.app.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class ThreePagerAdapter extends FragmentPagerAdapter {
    private ArrayList<Fragment> fragments;
    public ThreePagerAdapter(FragmentManager fm,ArrayList<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }
    @Override
    public int getCount() {
        // The list must be non-null; its size is the page count.
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position)
    {
        return fragments.get(position);
    }
}
