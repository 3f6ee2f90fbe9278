/*
 * Shows a pager of exchange-record tabs with a back button. Right now the pager holds one
 * TreasureRecordFragment, created with "2", under a single title. onCreate hides the action bar
 * title and up arrow, then calls initComponent and setupTabs after setContentView, because
 * setupTabs needs the bound pager and tab layout. GameRecordAdapter serves fragments from the list
 * that setupTabs builds. The fragment list and the title list must therefore stay the same length
 * and in the same order, or the custom tab labels will not match their pages.
 */
package com.sylevo.cp365.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sylevo.caibo.R;
import com.sylevo.cp365.ui.fragment.TreasureRecordFragment;

import java.util.ArrayList;
import java.util.List;

/*
* 金币兑换
*
*/
public class GameGoldExchangeActivity extends BaseActivity {
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R.id.recordtab)
    TabLayout mTab;

    List<Fragment> fragments;
    List<String> titles;
    GameRecordAdapter adapter;
    TreasureRecordFragment recordFragment;
    int index = 0;

    private void initComponent() {
        index = getIntent().getExtras().getInt("index", 0);
    }

    private void setupTabs() {
        fragments = new ArrayList<>();
        titles = new ArrayList<>();
        recordFragment = TreasureRecordFragment.newInstance("2");
        fragments.add(recordFragment);

        titles.add("兑换记录");
        adapter = new GameRecordAdapter(fragments, getSupportFragmentManager(), titles);
        mViewPager.setAdapter(adapter);
        // Linking the tab layout to the pager creates one tab per adapter page, and the loop below
        // relies on that for getTabCount and getTabAt.
        mTab.setupWithViewPager(mViewPager);
        mTab.setTabMode(TabLayout.MODE_SCROLLABLE);
        // Each tab gets a white TextView label. The page selected at setup gets 16sp and the rest
        // get 14sp, so the single current page is labelled at 16sp. This method registers no
        // listener that changes the sizes later.
        for (int i = 0; i < mTab.getTabCount(); i++) {
            TextView tv = new TextView(this);
            tv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            tv.setTextColor(Color.WHITE);
            if (i == mViewPager.getCurrentItem()) {
                tv.setTextSize(16);
            } else {
                tv.setTextSize(14);
            }
            tv.setText(titles.get(i));
            mTab.getTabAt(i).setCustomView(tv);
        }
    }

    @OnClick({R.id.record_return})
    void back() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gamerecord);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        initComponent();
        setupTabs();
    }

    /**
     * Static, so it holds no reference to the activity. It stores the passed lists themselves, so
     * later changes to them show up in getCount and getItem.
     */
    static class GameRecordAdapter extends FragmentPagerAdapter {

        List<Fragment> fragments;
        List<String> titles;

        @Override
        public int getCount() {
            return fragments.size();
        }

        public GameRecordAdapter(List<Fragment> fragments, FragmentManager fm, List<String> titles) {
            super(fm);
            this.fragments = fragments;
            this.titles = titles;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

    }
}
