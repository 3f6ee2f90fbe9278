/*
 * Runs a three-page live screen. initComponent builds two LiveRecreationListFragment pages and one
 * CrazyInfoNormalFragment page, puts them in a pager adapter and links the pager to a tab strip
 * whose tabs get custom text views. A tab listener restyles the labels as the selection moves and
 * reports an event for each selection. The shared VideoPlayerManager is started in onStart,
 * stopped in onStop and released in onDestroy, so playback follows the activity's lifecycle.
 */
package com.sylevo.cp365.ui.activity;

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
import com.sylevo.cp365.util.VideoPlayerManager;
import com.sylevo.cp365.ui.fragment.CrazyInfoNormalFragment;
import com.sylevo.cp365.ui.fragment.LiveRecreationListFragment;

import java.util.ArrayList;
import java.util.List;

public class CrazyLiveActivity extends BaseActivity {

    @BindView(R.id.tablayout)
    TabLayout mTabLayout;

    @BindView(R.id.viewpager)
    ViewPager mViewPager;


    /**
     * Bound to the live_return view by the generated binding. Leaving this way still runs
     * onDestroy, which reports the return event.
     */
    @OnClick(R.id.live_return)
    void back() {
        finish();
    }

    /**
     * Page fragments and their tab titles, kept in matching order so that index i in each list
     * describes the same page.
     */
    List<Fragment> fragments;
    List<String> titles;

    private void initComponent() {
        fragments = new ArrayList<>();
        titles = new ArrayList<>();
        LiveRecreationListFragment sportFragment = LiveRecreationListFragment.newInstance("match");
        LiveRecreationListFragment entertainmentFragment = LiveRecreationListFragment.newInstance("game");
        CrazyInfoNormalFragment infoNormalFragment = CrazyInfoNormalFragment.newInstance("1520");

        fragments.add(sportFragment);
        fragments.add(entertainmentFragment);
        fragments.add(infoNormalFragment);
        titles.add("足球");
        titles.add("游戏");
        titles.add("赛事");

        CrazyLivePageAdapter adapter = new CrazyLivePageAdapter(getSupportFragmentManager(), fragments, titles);

        mViewPager.setAdapter(adapter);
        // Custom views are set only after setupWithViewPager, because that call creates the tabs
        // from the adapter; getTabAt would find no tabs before it.
        mTabLayout.setupWithViewPager(mViewPager);
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            TextView textView = new TextView(this);
            textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // A fresh pager's current item is 0, so the first tab starts in the selected style:
            // 17sp in color_f95133, against 16sp in color_333333 for the others.
            if (i == mViewPager.getCurrentItem()) {
                textView.setTextSize(17f);
                textView.setTextColor(getResources().getColor(R.color.color_f95133));
            } else {
                textView.setTextSize(16f);
                textView.setTextColor(getResources().getColor(R.color.color_333333));
            }
            textView.setText(titles.get(i));
            mTabLayout.getTabAt(i).setCustomView(textView);
        }
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getCustomView() instanceof TextView) {
                    TextView textView = (TextView) tab.getCustomView();
                    textView.setTextSize(17.0f);
                    textView.setTextColor(CrazyLiveActivity.this.getResources().getColor(R.color.color_f95133));
                }
                // Position 0 reports one event name and every other position reports the other, so
                // the second and third pages share an event.
                if (tab.getPosition() == 0) {
                    reportEvent("event_live_entertaiment");
                } else {
                    reportEvent("event_live_match");
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() instanceof TextView) {
                    TextView textView = (TextView) tab.getCustomView();
                    textView.setTextSize(16.0f);
                    textView.setTextColor(CrazyLiveActivity.this.getResources().getColor(R.color.color_333333));
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crazy_live);
        // The title and up arrow are hidden on the support action bar; the layout's live_return
        // view serves as the back control.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        initComponent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        reportEvent("event_zhiboguangchang_fanhui");
        // The shared player has already been stopped in onStop; release is the last call this
        // screen makes on it.
        VideoPlayerManager.getInstance().release();
    }

    @Override
    protected void onStart() {
        super.onStart();
        VideoPlayerManager.getInstance().start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        VideoPlayerManager.getInstance().stop();
    }

    /**
     * Serves the given fragment list as pages. getCount follows the list size, but titles are read
     * from the fixed three-entry pageTitles array, so the list must hold at most three fragments.
     */
    public static class CrazyLivePageAdapter extends FragmentPagerAdapter {
        String[] pageTitles = {"足球", "游戏", "赛事"};
        List<Fragment> fragments;
        List<String> titles;

        public CrazyLivePageAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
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
            return pageTitles[position];
        }
    }
}
