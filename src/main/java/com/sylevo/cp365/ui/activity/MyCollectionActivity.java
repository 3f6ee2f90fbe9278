/*
 * Shows the user's two collection lists, games and posts, as swipeable pages under a two-tab
 * strip, with a separate image that slides under the tabs as the pages scroll. onCreate builds
 * both fragments and hands them to the nested pager adapter. It then links the TabLayout to the
 * ViewPager and swaps each tab's view for a TextView, so the selection listener can restyle the
 * label. The indicator's resting position is worked out once after layout and kept in
 * indicatorOffset, which the page-scroll listener adds to its scroll-proportional shift.
 */
package com.sylevo.cp365.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sylevo.caibo.R;
import com.sylevo.cp365.ui.fragment.CircleCollectionFragment;
import com.sylevo.cp365.ui.fragment.GameCollectionFragment;

import java.util.ArrayList;
import java.util.List;

public class MyCollectionActivity extends BaseActivity {

    GameCollectionFragment gameFragment;

    CircleCollectionFragment circleFragment;
    @BindView(R.id.img_back)
    ImageView mImgBack;
    @BindView(R.id.tablayout)
    TabLayout mTablayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.collection_indicator)
    ImageView mIndicator;

    /**
     * Indexed by tab position in the custom-view loop, so the order must match the fragment order
     * (games first, posts second) and there must be at least as many entries as tabs.
     */
    String[] tabTitles = {"收藏的游戏", "收藏的帖子"};
    /**
     * X position of the indicator when page 0 is fully shown. It stays 0 until the posted Runnable
     * runs after layout.
     */
    float indicatorOffset;

    @OnClick(R.id.img_back)
    void goBack() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mycollection);
        circleFragment = CircleCollectionFragment.newInstance();
        // Only the game fragment takes arguments: the current user name, nickname and "1".
        gameFragment = GameCollectionFragment.newInstance(getUserName2(), getNickName2(), "1");
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(gameFragment);
        fragments.add(circleFragment);
        AttenPagerAdapter adapter = new AttenPagerAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(adapter);
        // A limit equal to the page count keeps both pages alive, so switching tabs does not
        // rebuild either fragment.
        mViewPager.setOffscreenPageLimit(fragments.size());
        // setupWithViewPager fills the tabs from the adapter's page titles, so it must run before
        // the loop that gives each existing tab its custom view.
        mTablayout.setupWithViewPager(mViewPager);
        for (int i = 0; i < mTablayout.getTabCount(); i++) {
            TextView textView = new TextView(this);
            textView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));

            // At creation the current item is 0, so the first tab starts at 17sp in the highlight
            // color and the other at 14sp in the plain color, matching what the selection listener
            // applies later.
            if (i == mViewPager.getCurrentItem()) {
                textView.setTextSize(17);
                textView.setTextColor(getResources().getColor(R.color.color_a931fc));
            } else {
                textView.setTextSize(14);
                textView.setTextColor(getResources().getColor(R.color.color_121212));
            }
            textView.setText(tabTitles[i]);
            mTablayout.getTabAt(i).setCustomView(textView);
        }
        mTablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The instanceof check also covers a tab whose custom view is null, leaving it
                // untouched.
                if (tab.getCustomView() instanceof TextView) {
                    TextView textView = (TextView) tab.getCustomView();
                    textView.setTextSize(17);
                    textView.setTextColor(getResources().getColor(R.color.color_a931fc));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() instanceof TextView) {
                    TextView textView = (TextView) tab.getCustomView();
                    textView.setTextSize(14);
                    textView.setTextColor(getResources().getColor(R.color.color_121212));
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Posting delays the measurement until after layout, when the widths are nonzero. For
        // example, with left 0, tab width 1080 and indicator width 40, the offset is 0 + 270 - 20
        // = 250, which centres the image under the first tab's midpoint. Both divisions are
        // integer divisions.
        mTablayout.post(new Runnable() {
            @Override
            public void run() {
                indicatorOffset = mTablayout.getLeft() + mTablayout.getWidth() / 4 - mIndicator.getWidth() / 2;
                mIndicator.setX(indicatorOffset);
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {//positionOffsetPixels偏移量的像素

                // Maps the page scroll fraction onto half the tab strip's width. With a 1080-wide
                // pager and tab strip and 540 pixels scrolled, this gives 0.5 × 540 = 270, so the
                // indicator sits at 250 + 270 = 520, halfway between the two tab centres.
                float offset = (positionOffsetPixels * 1.0f / mViewPager.getWidth()) * (mTablayout.getWidth() / 2);
                // Position 0 covers the whole swipe between the two pages. At position 1 a zero
                // pixel offset means page 1 is settled, and skipping it keeps the indicator where
                // the last position-0 callback left it instead of snapping it back to
                // indicatorOffset.
                if (position == 0) {
                    mIndicator.setX(offset + indicatorOffset);
                } else if (position == 1) {
                    if (positionOffsetPixels != 0) {
                        mIndicator.setX(offset + indicatorOffset);
                    }
                }
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Serves the fragment list it is given and takes its titles from its own array. position % 2
     * maps any index onto one of the two titles, so position 2 gets the first one.
     */
    static class AttenPagerAdapter extends FragmentPagerAdapter {
        String[] tabTitles = {"收藏的游戏", "收藏的帖子"};
        List<Fragment> fragments;

        public AttenPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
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
            return tabTitles[position % 2];
        }

    }
}
