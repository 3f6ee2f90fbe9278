/*
 * Hosts three TreasureRecordFragment tabs in a ViewPager linked to a TabLayout: all records (empty
 * type), in progress ("1") and drawn ("2"). initFragments builds the page list once the view
 * exists and reuses pages the child fragment manager still holds. It hands that same list to the
 * pager adapter, so the parent can call reload on the visible page each time it resumes after the
 * first.
 */
package com.sylevo.cp365.ui.fragment;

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

import butterknife.BindView;

import com.sylevo.caibo.R;

import java.util.ArrayList;

public class TreasureRecordsFragment extends BaseFragment {

    @BindView(R.id.treasurerecord_tablayout)
    TabLayout mTabLayout;

    @BindView(R.id.treasurerecord_viewpager)
    ViewPager mViewPager;

    ArrayList<TreasureRecordFragment> fragments = new ArrayList<>();

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_treasurerecords, container, false);
    }

    /**
     * Skips the first resume because each page starts its own load in onActivityCreated.
     */
    boolean firstResume = true;

    @Override
    public void onResume() {
        super.onResume();
        if (firstResume) {
            firstResume = false;
        } else {
            // Refreshes only the visible tab; this depends on fragments having been filled in
            // onViewCreated.
            fragments.get(mViewPager.getCurrentItem()).reload();
        }
    }

    /**
     * After recreation, FragmentPagerAdapter returns the fragment it finds under this tag instead
     * of calling getItem, so a new instance would never be attached; reusing it keeps the list
     * pointing at the pages actually shown.
     */
    private TreasureRecordFragment findOrCreate(int position, String state) {
        // Reuse the page that FragmentPagerAdapter already holds in the child manager.
        Fragment existing = getChildFragmentManager().findFragmentByTag(
                "android:switcher:" + mViewPager.getId() + ":" + position);
        if (existing instanceof TreasureRecordFragment) {
            return (TreasureRecordFragment) existing;
        }
        return TreasureRecordFragment.newInstance(state);
    }

    private void initFragments() {
        TreasureRecordFragment allFragment = findOrCreate(0, "");
        TreasureRecordFragment ingFragment = findOrCreate(1, "1");
        TreasureRecordFragment openedFragment = findOrCreate(2, "2");
        // Clearing first keeps a recreated view from appending a second set of three pages.
        fragments.clear();
        fragments.add(allFragment);
        fragments.add(ingFragment);
        fragments.add(openedFragment);
        RecordPageAdapter adapter = new RecordPageAdapter(getChildFragmentManager(), fragments);
        mViewPager.setAdapter(adapter);
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initFragments();
    }

    //开奖状态："0":未开奖，"1":开奖中； "2":已开奖
    static class RecordPageAdapter extends FragmentPagerAdapter {
        String[] titles = new String[]{"全部", "进行中", "已揭晓"};
        ArrayList<TreasureRecordFragment> fragments;


        public RecordPageAdapter(FragmentManager fm, ArrayList<TreasureRecordFragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            // Fixed at three, matching both the titles and the fragments list.
            return 3;
        }

        @Override
        public Fragment getItem(int position) {
            // Pages are supplied from the prebuilt list instead of being created here, so the
            // parent keeps references it can call reload on.
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }


}
