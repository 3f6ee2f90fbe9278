/*
 * Serves pager pages from a list of fragments, taking each tab title from a titles list at the
 * same index.
 */
package com.sylevo.cp365.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

public class CrazyFragmentAdapter extends FragmentStatePagerAdapter {

    private List<String> titles;
    private List<Fragment> fragments;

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
        // titles needs an entry for each fragment position, or this throws.
        return titles.get(position);
    }

    protected CrazyFragmentAdapter() {
        super(null);
    }
}
