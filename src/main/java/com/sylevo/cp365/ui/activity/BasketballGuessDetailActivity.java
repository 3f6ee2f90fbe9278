/*
 * Runs the detail screen for one basketball match guess. onCreate reads the match parameters from
 * the intent and builds three pager pages: the guess page, the live text and the data page. It
 * also wires the tab text styling, a sliding indicator under the tabs, the win-info ticker and a
 * bet popup for coins and records. The guess fragment reports back through BetStateListener:
 * chance percentages set the rate bars, match info fills the header, and the balance goes through
 * accept into the popup. Selecting tab 1 starts live-text polling, and selecting tab 2 posts a
 * DataTabSelectedEvent.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.vertical.util.MathUtils;
import com.sylevo.caibo.activity.BasketballForcastActivity;
import com.sylevo.caibo.activity.CustomWebActivity;
import com.sylevo.caibo.activity.PreferenceUtils;
import com.sylevo.cp365.api.ErrorConsumer;
import com.sylevo.cp365.caibodata.WinInfo;
import com.sylevo.cp365.customview.BetPopupWindow;
import com.sylevo.cp365.customview.FlipTextView;
import com.sylevo.cp365.event.DataTabSelectedEvent;
import com.sylevo.cp365.image.ImageLoader;
import com.sylevo.cp365.ui.fragment.BasketballGuessDetailDataFragment;
import com.sylevo.cp365.ui.fragment.BasketballGuessDetailGuessFragment;
import com.sylevo.cp365.ui.fragment.GameLiveTextFragment;

import com.sylevo.caibo.R;

import com.valrovo.corelib.util.AppUtil;
import com.valrovo.expert.util.DateUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BasketballGuessDetailActivity extends BaseActivity {

    @BindView(R.id.iv_head)
    ImageView mIvHead;
    @BindView(R.id.tv_award_flipTv)
    FlipTextView mTvAwardFlipTv;
    @BindView(R.id.iv_head_arrow)
    ImageView mIvHeadArrow;
    @BindView(R.id.ll_notice)
    LinearLayout mLlNotice;
    @BindView(R.id.ll_title)
    LinearLayout mLlTitle;
    @BindView(R.id.tv_date)
    TextView mTvDate;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_name_host)
    TextView mTvNameHost;
    @BindView(R.id.tv_name_guest)
    TextView mTvNameGuest;
    @BindView(R.id.tv_score)
    TextView mTvScore;
    @BindView(R.id.tv_title_time)
    TextView mTvTitleTime;
    @BindView(R.id.details_tab)
    RelativeLayout mDetailsTab;
    @BindView(R.id.iv_rate_guest)
    ImageView mIvRateGuest;
    @BindView(R.id.iv_rate_host)
    ImageView mIvRateHost;
    @BindView(R.id.tv_rate_guest_name)
    TextView mTvRateGuestName;
    @BindView(R.id.tv_rate_host_name)
    TextView mTvRateHostName;
    @BindView(R.id.tv_rate_guest)
    TextView mTvRateGuest;
    @BindView(R.id.tv_rate_host)
    TextView mTvRateHost;
    @BindView(R.id.indicator)
    ImageView mIndicator;
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;

    /**
     * Indexed by tab position when the custom tab views are built, so it needs at least as many
     * entries as there are tabs.
     */
    private String[] tabTitles = {"", "", ""};
    /**
     * Backs the flip-text ticker; loadWinInfo clears and refills it on each successful response.
     */
    private ArrayList<String> mArrayList = new ArrayList<>();
    /**
     * These defaults are replaced in onCreate from the intent extras.
     */
    private String matchId = "";
    private String lotteryId = "";
    private String issue = "";
    private String playId = "";
    private String matchNo = "";
    private String matchTime = "";

    private BetPopupWindow mPopupWindow;
    /**
     * Kept as a field so the tab listener can start its polling when tab 1 is selected.
     */
    private GameLiveTextFragment mLiveTextFragment;


    /**
     * Each extra key here must match what onCreate reads; note that "matchTime" is camel-cased
     * while the other keys are lower-case.
     */
    public static Intent newIntent(Context context, String matchId, String lotteryId,
                                   String issue, byte playType,
                                   String playId, String matchNo, String matchTime) {
        Intent intent = new Intent(context, BasketballGuessDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("matchid", matchId);
        bundle.putString("lotteryid", lotteryId);
        bundle.putString("issue", issue);
        bundle.putByte("playtype", playType);
        bundle.putString("playid", playId);
        bundle.putString("matchno", matchNo);
        bundle.putString("matchTime", matchTime);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * 设置胜场比图形
     *
     * @param rate
     */
    private void setRateBarHeight(ImageView imageView, double rate) {
        // A rate of 0 collapses the bar to 0 height; otherwise the height in dp is round((0.5 +
        // rate/2) * 50), so rates in (0, 1] give 25 to 50 dp. For example, rate 0.6 gives 0.8 * 50
        // = 40 dp.
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        params.height = (rate == 0 ? 0 : AppUtil.dpToPx(Math.round((0.5 + rate / 2) * 50)));
        imageView.setLayoutParams(params);
    }

    /**
     * The indicator's X position under the first tab, computed after layout and added to every
     * swipe offset.
     */
    private float indicatorOffset;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_basketballguessdetail);

        // These keys match the ones newIntent writes.
        Bundle bundle = getIntent().getExtras();
        matchId = bundle.getString("matchid");
        lotteryId = bundle.getString("lotteryid");
        issue = bundle.getString("issue");
        // playType is the field declared at the bottom of the class; it is passed on to the guess
        // fragment.
        playType = bundle.getByte("playtype");
        playId = bundle.getString("playid");
        matchNo = bundle.getString("matchno");
        matchTime = bundle.getString("matchTime");
        //审核阶段显示提示栏
        if (PreferenceUtils.getBoolean(this, "is_auditing", false))
            mLlNotice.setVisibility(View.VISIBLE);
        else
            mLlNotice.setVisibility(View.GONE);

        // The order in which fragments are added fixes the tab positions: 0 is the guess page, 1
        // the live text and 2 the data page. The tab listener depends on positions 1 and 2.
        List<Fragment> fragments = new ArrayList<>();
        mLiveTextFragment = GameLiveTextFragment.newInstance(playId, matchTime, lotteryId);
        BasketballGuessDetailGuessFragment mGuessFragment = BasketballGuessDetailGuessFragment.newInstance(lotteryId, playType, matchId, issue, playId, matchNo);
        mGuessFragment.setStateListener(new BasketballGuessDetailGuessFragment.BetStateListener() {
            @Override
            public void onChanceLoaded(String value) {
                // Expects "host,guest" percentages. For example, "60,40" shows "60%" with a 40 dp
                // bar for the host and "40%" with a 0.7 * 50 = 35 dp bar for the guest. A value
                // with fewer than two parts is ignored, and an empty part leaves that side
                // unchanged.
                if (!TextUtils.isEmpty(value)) {
                    String[] values = value.split(",");
                    if (values.length > 1) {
                        String first = values[0];
                        String second = values[1];
                        if (!TextUtils.isEmpty(first)) {
                            mTvRateHost.setText(first + "%");
                            setRateBarHeight(mIvRateHost, MathUtils.parseDouble(first, 0.0) * 0.01);
                        }
                        if (!TextUtils.isEmpty(second)) {
                            mTvRateGuest.setText(second + "%");
                            setRateBarHeight(mIvRateGuest, MathUtils.parseDouble(second, 0.0) * 0.01);
                        }
                    }
                }

            }

            @Override
            public void onMatchInfoLoaded(String teamAName, String teamBName, String time, String scoreInfo, String homeScore, String guestScore) {
                // Team A fills the host views and team B the guest views, both in the rate bars
                // and in the header.
                mTvRateHostName.setText(teamAName);
                mTvRateGuestName.setText(teamBName);
                mTvNameHost.setText(teamAName);
                mTvNameGuest.setText(teamBName);
                // The date line joins the formatted date with the weekday of the same time.
                mTvDate.setText(DateUtils.formatDate(time, "") + " " + DateUtils.getWeekday(time));
                mTvTime.setText(DateUtils.formatDate(time, ""));
                // With empty scoreInfo, the score and the status text keep their current values.
                // Otherwise one branch shows a white "-- : --" placeholder and the other shows
                // home : guest in the highlight color, and the status line always gets scoreInfo.
                if (!TextUtils.isEmpty(scoreInfo)) {
                    if (scoreInfo.contains("")) {
                        mTvScore.setTextColor(getResources().getColor(R.color.color_ffffff));
                        mTvScore.setText("-- : --");
                        mTvTitleTime.setTextColor(getResources().getColor(R.color.color_ffffff));
                    } else {
                        mTvScore.setTextColor(getResources().getColor(R.color.color_f3b90b));
                        mTvScore.setText(homeScore + " : " + guestScore);
                        mTvTitleTime.setTextColor(getResources().getColor(R.color.color_f3b90b));
                    }
                    mTvTitleTime.setText(scoreInfo);
                }
            }

            @Override
            public void onBalanceLoaded(String balance) {
                // Forwards the balance to accept, which scales and formats it for the popup.
                accept(balance);
            }
        });

        fragments.add(mGuessFragment);
        fragments.add(mLiveTextFragment);
        fragments.add(BasketballGuessDetailDataFragment.newInstance(matchId, "200"));
        mViewpager.setAdapter(new DetailsPagerAdapter(getSupportFragmentManager(), fragments));
        // With a limit equal to the page count, the pager keeps all three fragments alive instead
        // of recreating them on swipes.
        mViewpager.setOffscreenPageLimit(fragments.size());

        // One tab is created per adapter page; the loop then replaces each tab's view with a
        // TextView so that size and color can be styled.
        mTabLayout.setupWithViewPager(mViewpager);
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            TextView mTextView = new TextView(this);
            mTextView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            // Selected tabs use 16sp white and the others 14sp in color_d3c3ff; the tab listener
            // applies the same values, so both places must change together.
            if (i == mViewpager.getCurrentItem()) {
                mTextView.setTextSize(16);
                mTextView.setTextColor(getResources().getColor(R.color.color_ffffff));
            } else {
                mTextView.setTextSize(14);
                mTextView.setTextColor(getResources().getColor(R.color.color_d3c3ff));
            }
            mTextView.setText(tabTitles[i]);
            mTabLayout.getTabAt(i).setCustomView(mTextView);
        }
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getCustomView() instanceof TextView) {
                    TextView text = (TextView) tab.getCustomView();
                    text.setTextSize(16);
                    text.setTextColor(getResources().getColor(R.color.color_ffffff));
                }
                // Tab 0 triggers nothing extra; each selection of tab 1 calls startPolling again
                // with matchTime.
                if (1 == tab.getPosition()) {
                    if (mLiveTextFragment != null)
                        mLiveTextFragment.startPolling(matchTime);
                } else if (2 == tab.getPosition()) {
                    EventBus.getDefault().post(new DataTabSelectedEvent());
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() instanceof TextView) {
                    TextView text = (TextView) tab.getCustomView();
                    text.setTextSize(14);
                    text.setTextColor(getResources().getColor(R.color.color_d3c3ff));
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Posted so that it runs after layout, when widths are known. The offset centers the
        // indicator under the first of three equal tabs: left + width/6 - indicatorWidth/2. For
        // example, left 0, width 600 and indicator 40 give 100 - 20 = 80.
        mTabLayout.post(() -> {
            indicatorOffset = mTabLayout.getLeft() + mTabLayout.getWidth() / 6 - mIndicator.getWidth() / 2;
            mIndicator.setX(indicatorOffset);
        });
        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Each page maps to a third of the tab strip, plus the swiped fraction of the next
                // third. For example, with width 600, position 1 and a half swipe: 200 + 0.5 * 200
                // = 300, so the indicator sits at 380 with an offset of 80.
                float tabOffset = mTabLayout.getWidth() / 3 * position
                        + positionOffsetPixels * 1.0f / mViewpager.getWidth() * (mTabLayout.getWidth() / 3);
                mIndicator.setX(tabOffset + indicatorOffset);
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        loadWinInfo();
        // The avatar is only loaded for a logged-in user here; onMainThreadEvent reloads it later.
        if (isLoggedIn()) {
            ImageLoader.loadImage(mIvHead.getContext(), getMidImageOrEmpty(), mIvHead, R.drawable.sports_default_header_new, -1);
        }
        // The popup is created last in onCreate; accept skips the coin update while mPopupWindow
        // is still null.
        mPopupWindow = new BetPopupWindow(getApplicationContext(), new BetPopupWindow.BetPopupListener() {

            @Override
            public void onRechargeClick() {
                CrystalMallActivity.start(BasketballGuessDetailActivity.this);
            }

            @Override
            public void onRecordClick() {
                openRecordOrLogin();
            }

            @Override
            public void onPlayWayClick() {
                Intent intent = CustomWebActivity.createIntent(BasketballGuessDetailActivity.this,
                        "", "");
                startActivity(intent);
            }

            @Override
            public void onDismiss() {
                // Resets the header arrow when the popup closes by any means.
                mIvHeadArrow.setBackgroundResource(R.drawable.ic_ball_detail_head_top);
            }
        });
    }

    private void accept(String value) {

        // Amounts above 9999 are shown in units of ten thousand with two decimals, so "123456"
        // becomes "12.35". Smaller amounts pass through unchanged as the original string.
        double money = Double.parseDouble(value);
        if (money > 9999.00) {
            DecimalFormat decimal = new DecimalFormat("##0.00");
            value = decimal.format(money / 10000.00);
            if (mPopupWindow != null)
                mPopupWindow.setCoins(value + "");
        } else {
            if (mPopupWindow != null)
                mPopupWindow.setCoins(value + "");
        }
    }

    private void loadWinInfo() {
        // bindToLifecycle ties the request to the activity's lifecycle, so the result is not
        // delivered after the screen is torn down.
        apiService.getWinInfo("200")
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<WinInfo>() {
                    @Override
                    public void accept(WinInfo info) {
                        // Only a "0000" response rebuilds the ticker from each item's win info;
                        // any other response keeps the previous list.
                        if (info != null && "0000".equals(info.getCode())) {
                            mArrayList.clear();
                            for (int i = 0; i < info.getDataList().size(); i++) {
                                mArrayList.add(info.getDataList().get(i).getWinnInfo());
                            }
                            mTvAwardFlipTv.setTextList(mArrayList);
                        }
                    }
                }, new ErrorConsumer(this) {
                    // The override neither calls super nor does anything, so a failed request
                    // leaves the ticker unchanged.
                    @Override
                    public void accept(Throwable throwable) {
                    }
                });

    }

    /**
     * Shared by the popup's record action and the history icon. Logged-out users go to
     * CrazyGuessHomeActivity, and logged-in users open GameRecordActivity on TAB_SIX.
     */
    private void openRecordOrLogin() {
        if (!isLoggedIn()) {
            CrazyGuessHomeActivity.launchWithSource(this);
        } else {
            Bundle bundle = new Bundle();
            Intent intent = new Intent(this, GameRecordActivity.class);
            bundle.putInt("index", GameRecordActivity.TAB_SIX);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_head, R.id.analyze_tv, R.id.history_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_head:
                if (isLoggedIn()) {
                    // Tapping the head toggles the popup and flips the arrow icon to match;
                    // logged-out users are sent to the login flow instead.
                    if (mPopupWindow.isShowing()) {
                        mPopupWindow.dismissPopup();
                        mIvHeadArrow.setBackgroundResource(R.drawable.basket_foot_game_header_up);
                    } else {
                        mPopupWindow.showPopup(mLlTitle);
                        mIvHeadArrow.setBackgroundResource(R.drawable.basket_foot_game_header_down);
                    }
                } else {
                    CrazyGuessHomeActivity.launchWithSource(this);
                }

                break;
            case R.id.analyze_tv:
                startActivity(BasketballForcastActivity.newIntent(this, playId));
                break;
            case R.id.history_iv:
                openRecordOrLogin();
                break;
        }
    }


    @Override
    protected void onMainThreadEvent() {
        super.onMainThreadEvent();
        ImageLoader.loadImage(mIvHead.getContext(), getMidImageOrEmpty(), mIvHead, R.drawable.sports_default_header_new, -1);
    }

    /**
     * Takes its page count from its own three-entry title array rather than from the list, so the
     * list passed in must hold at least three fragments.
     */
    static class DetailsPagerAdapter extends FragmentStatePagerAdapter {
        private String[] tabTitles = {"", "", ""};
        private List<Fragment> fragments = new ArrayList<>();

        public DetailsPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }
    }

    /**
     * Set in onCreate from the "playtype" byte extra.
     */
    private byte playType;

}
