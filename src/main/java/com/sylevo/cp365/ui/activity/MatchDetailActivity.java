/*
 * Shows a league detail screen with two ViewPager tabs, a schedule and a scoreboard, under a
 * header whose name and image come from the launch intent. The schedule fragment reports changes
 * through ScheduleFragment.ScheduleListener, and this activity forwards them to the scoreboard
 * fragment. A separate indicator image is moved under the selected tab by hand, using two
 * positions computed once from the screen width.
 */
package com.sylevo.cp365.ui.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.load.Transformation;
import com.sylevo.caibo.R;
import com.sylevo.cp365.adapter.MatchDetailViewPagerAdapter;
import com.sylevo.cp365.image.ImageLoader;
import com.sylevo.cp365.ui.fragment.ScheduleFragment;
import com.sylevo.cp365.ui.fragment.ScoreboardFragment;
import com.valrovo.corelib.util.AppUtil;

import java.util.ArrayList;
import java.util.List;

public class MatchDetailActivity extends BaseActivity implements ScheduleFragment.ScheduleListener {

    @BindView(R.id.matchdetail_vp)
    ViewPager mViewPager;
    @BindView(R.id.matchdetail_tabs)
    TabLayout mTabLayout;

    @BindView(R.id.leagueimg)
    ImageView leagueimg;

    @BindView(R.id.leaguename)
    TextView tv_leaguename;

    @BindView(R.id.matchdetail_indicator)
    ImageView indicator;

    private String matchId;
    private String leagueName;
    private String leagueType;
    String url;
    ScheduleFragment scheduleFragment;
    ScoreboardFragment scoreboardFragment;
    MatchDetailViewPagerAdapter pagerAdapter;

    List<Fragment> fragments;
    List<String> titles;
    FragmentManager fragmentManager;

    /**
     * Read in onCreate before setupViewPager, which derives both indicator positions from it.
     */
    int screenWidth;
    int indicatorStart;
    int indicatorEnd;

    /**
     * The two lists are kept parallel: index 0 holds the schedule and its title, index 1 the
     * scoreboard and its title.
     */
    private void initFragments() {
        fragments = new ArrayList<>();
        titles = new ArrayList<>();

        // Only the schedule fragment gets the match id. The scoreboard starts without one and is
        // fed later through onScheduleChanged.
        scheduleFragment = ScheduleFragment.newInstance(matchId);
        fragments.add(scheduleFragment);
        titles.add("赛程");

        scoreboardFragment = new ScoreboardFragment();
        fragments.add(scoreboardFragment);
        titles.add("积分榜");
    }

    private void setupViewPager() {
        fragmentManager = getSupportFragmentManager();
        pagerAdapter = new MatchDetailViewPagerAdapter(fragmentManager, fragments, titles);
        mViewPager.setAdapter(pagerAdapter);
        // The tabs are built from the pager adapter's pages, so they follow the order of the
        // fragment list.
        mTabLayout.setupWithViewPager(mViewPager);

        // Places the indicator 7dp left of the center of each half of the screen. On a 1080px
        // screen where 7dp is 21px, start is 270 - 21 = 249 and end is 810 - 21 = 789.
        indicatorStart = screenWidth / 4 - AppUtil.dpToPx(7);
        indicator.setX(indicatorStart);
        indicatorEnd = screenWidth * 3 / 4 - AppUtil.dpToPx(7);
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Every position other than 0 maps to the second spot, so this only fits two tabs.
                if (tab.getPosition() == 0) {
                    indicator.setX(indicatorStart);
                } else {
                    indicator.setX(indicatorEnd);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void readIntentExtras() {
        // A missing extra comes back as null; a null name shows as empty text in the header.
        matchId = getIntent().getStringExtra("id");
        leagueName = getIntent().getStringExtra("name");
        leagueType = getIntent().getStringExtra("lei");
        url = getIntent().getStringExtra("url");

    }

    /**
     * Passes the value from the schedule tab on to the scoreboard tab.
     */
    @Override
    public void onScheduleChanged(String id) {
        // The guard matters only if the callback arrives before initFragments has run.
        if (scoreboardFragment != null) {
            scoreboardFragment.update(id);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        screenWidth = AppUtil.getScreenWidth();
        setContentView(R.layout.activity_matchdetail);
        setTitle("");
        readIntentExtras();
        tv_leaguename.setText(leagueName);
        ImageLoader.loadImage(MatchDetailActivity.this, url, leagueimg, -1, -1, new Transformation[0]);
        // The fragments must exist before setupViewPager, which hands both lists to the adapter.
        initFragments();

        setupViewPager();
        // setStatusBarColor exists from API 21, and the window paints that color only with
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            window.setStatusBarColor(Color.BLACK);
        }
    }
}
