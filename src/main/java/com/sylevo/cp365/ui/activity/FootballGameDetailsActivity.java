/*
 * Shows one football match: a header with team names, score or state, and home/draw/away
 * percentage bars, above a three-page ViewPager holding guess, live-text and data fragments.
 * onCreate reads the match keys from the extras written by newIntent and builds the fragments. It
 * wires the guess fragment's listener so match info, percentages and coin balance flow back into
 * the header. The tab strip and a sliding indicator follow the pager, and selecting the second or
 * third tab tells that fragment to start polling or load data. A header popup offers recharge,
 * records and rules, and a scrolling winner list is fetched once at start-up.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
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
import android.widget.TextView;

import butterknife.OnClick;

import com.vertical.util.MathUtils;
import com.sylevo.caibo.R;
import com.sylevo.caibo.activity.CustomWebActivity;
import com.sylevo.caibo.activity.ForcastActivity;
import com.sylevo.caibo.activity.PreferenceUtils;
import com.sylevo.caibo.databinding.ActivityFootballGameDetailBinding;
import com.sylevo.cp365.api.ErrorConsumer;
import com.sylevo.cp365.caibodata.WinInfo;
import com.sylevo.cp365.customview.BetPopupWindow;
import com.sylevo.cp365.util.AboutResources;
import com.sylevo.cp365.image.ImageLoader;
import com.sylevo.cp365.ui.fragment.FootballGameDataFragment;
import com.sylevo.cp365.ui.fragment.FootballGameGuessFragment;
import com.sylevo.cp365.ui.fragment.GameLiveTextFragment;
import com.valrovo.corelib.util.AppUtil;
import com.valrovo.expert.util.DateUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class FootballGameDetailsActivity extends BaseActivity {

    private String playId = "";
    private String lotteryId = "";
    private String issue = "";
    private String matchId = "";
    private String matchNo = "";
    private byte playType;
    private String matchTime = "";
    FootballGameDataFragment dataFragment;
    GameLiveTextFragment liveTextFragment;
    private BetPopupWindow headerMenu;
    ActivityFootballGameDetailBinding binding;
    /**
     * Texts for the three custom tab views, indexed by tab position; it must hold at least as many
     * entries as the adapter reports pages.
     */
    private String[] tabTitles = new String[]{"", "", ""};
    /**
     * X position that centres the indicator under the first tab; computed once after layout and
     * added to every scroll offset.
     */
    private float indicatorOffset;
    /**
     * Winner lines shown by bonusMsgTv; refilled in place on each successful fetch.
     */
    private ArrayList<String> winInfoList = new ArrayList<>();

    /**
     * Packs the match keys into extras under the exact keys onCreate reads back; playtype is
     * stored as a byte, so it must be read with getByte.
     */
    public static Intent newIntent(Context context, String playid, String lotteryid, String issue, byte playtype, String matchid, String matchno, String matchTime) {
        Intent intent = new Intent(context, FootballGameDetailsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("playid", playid);
        bundle.putString("lotteryid", lotteryid);
        bundle.putString("issue", issue);
        bundle.putByte("playtype", playtype);
        bundle.putString("matchid", matchid);
        bundle.putString("matchno", matchno);
        bundle.putString("matchTime", matchTime);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * Maps a 0..1 share to bar height. Zero hides the bar; any other value gives (ratio / 2 + 0.5)
     * * 50 dp, so heights run from just over 25 dp up to 50 dp at ratio 1. For ratio 0.45 this is
     * (0.225 + 0.5) * 50 = 36.25, rounded to 36 before conversion to pixels.
     */
    public static void setImageRatioHeight(ImageView iv, double ratio) {
        ViewGroup.LayoutParams lp = iv.getLayoutParams();
        if (ratio == 0) {
            lp.height = 0;
        } else {
            lp.height = AppUtil.dpToPx(Math.round((ratio / 2 + 0.5) * 50));
        }
        iv.setLayoutParams(lp);
    }

    /**
     * Fetches winner messages for the code "201" on an IO thread and handles them on the main
     * thread; bindToLifecycle ties the subscription to this activity's lifecycle. Only a response
     * whose code is "0000" replaces the list; any other result leaves the previous text, and
     * errors go to ErrorConsumer.
     */
    private void initComponent() {
        apiService.getWinInfo("201").compose(bindToLifecycle()).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Consumer<WinInfo>) winInfo -> {
                    if (null != winInfo && "0000".equals(winInfo.getCode())) {
                        winInfoList.clear();
                        for (int i = 0; i < winInfo.getDataList().size(); i++) {
                            winInfoList.add(winInfo.getDataList().get(i).getWinnInfo());
                        }
                        binding.bonusMsgTv.setTextList(winInfoList);
                    }
                }, new ErrorConsumer(this));
    }

    @Override
    protected void onMainThreadEvent() {
        // Reloads the user's avatar into the header, falling back to the default header drawable,
        // whenever the base class delivers its main-thread event.
        super.onMainThreadEvent();
        ImageLoader.loadImage(binding.titleHead.getContext(), getMidImageOrEmpty(), binding.titleHead, R.drawable.sports_default_header_new, -1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_football_game_detail);
        // Expects the extras written by newIntent; every key read here must match one written
        // there.
        Bundle bundle = getIntent().getExtras();
        playId = bundle.getString("playid");
        lotteryId = bundle.getString("lotteryid");
        issue = bundle.getString("issue");
        playType = bundle.getByte("playtype");
        matchId = bundle.getString("matchid");
        matchNo = bundle.getString("matchno");
        matchTime = bundle.getString("matchTime");
        // The winner ticker row is shown only while the stored is_auditing flag is true; otherwise
        // it is INVISIBLE and still takes its space in the layout.
        if (PreferenceUtils.getBoolean(this, "is_auditing", false)) {
            binding.bonusLayout.setVisibility(View.VISIBLE);
        } else {
            binding.bonusLayout.setVisibility(View.INVISIBLE);
        }
        liveTextFragment = GameLiveTextFragment.newInstance(playId, matchTime, lotteryId);
        dataFragment = FootballGameDataFragment.newInstance(playId, lotteryId);
        // Order in this list is the page order: 0 guess, 1 live text, 2 data. The tab listener
        // below relies on positions 1 and 2.
        List<Fragment> mFragmentList = new ArrayList<>();
        FootballGameGuessFragment fra = FootballGameGuessFragment.newInstance(playId, lotteryId, issue, playType, matchId, matchNo);
        mFragmentList.add(fra);
        // The guess fragment pushes match details, percentages and coin balance into this
        // activity's header through these callbacks.
        fra.setMatchListener(new FootballGameGuessFragment.FootballGameListener() {
            @Override
            public void onChanceChanged(String chance) {
                // Expects at least three comma-separated values in home, draw, away order. For
                // example, "45,30,25" shows 45%, 30% and 25% with bar ratios 0.45, 0.30 and 0.25.
                // String.split drops trailing empty parts, so "45,30," yields two parts and
                // nothing is updated; an empty part inside the string, as in "45,,25", is skipped
                // alone.
                if (!TextUtils.isEmpty(chance)) {
                    String[] chr = chance.split(",");
                    if (chr.length > 2) {
                        String host = chr[0];
                        String same = chr[1];
                        String guest = chr[2];
                        if (!TextUtils.isEmpty(host)) {
                            binding.hostPercent.setText(host + "%");
                            setImageRatioHeight(binding.hostIndex, MathUtils.parseDouble(host, 0.00) * 0.01);
                        }
                        if (!TextUtils.isEmpty(same)) {
                            binding.sameLevelPercent.setText(same + "%");
                            setImageRatioHeight(binding.sameLevelIndex, MathUtils.parseDouble(same, 0.00) * 0.01);
                        }
                        if (!TextUtils.isEmpty(guest)) {
                            binding.guestPercent.setText(guest + "%");
                            setImageRatioHeight(binding.guestIndex, MathUtils.parseDouble(guest, 0.00) * 0.01);
                        }
                    }
                }
            }

            @Override
            public void onMatchInfoChanged(String hostName, String guestName, String matchDate, String matchState, String hostScore, String guestScore) {
                binding.titleHost.setText(hostName);
                binding.titleGuest.setText(guestName);
                // matchDate is shown twice: with its suffix in the date line and without it in the
                // time line.
                binding.matchDate.setText(DateUtils.formatDate(matchDate, "") + " " + DateUtils.formatDateSuffix(matchDate));
                binding.matchTime.setText(DateUtils.formatDate(matchDate, ""));
                binding.hostName.setText(hostName);
                binding.guestName.setText(guestName);
                // An empty state leaves the score, colours and state text as they were.
                if (!TextUtils.isEmpty(matchState)) {
                    if (matchState.contains("")) {
                        binding.titleScore.setTextColor(getResources().getColor(R.color.color_ffffff));
                        binding.titleScore.setText("-- : --");
                        binding.titleTime.setTextColor(getResources().getColor(R.color.color_ffffff));
                    } else {
                        binding.titleScore.setTextColor(getResources().getColor(R.color.color_f3b90b));
                        binding.titleScore.setText(hostScore + " : " + guestScore);
                        binding.titleTime.setTextColor(getResources().getColor(R.color.color_f3b90b));
                    }
                    binding.titleTime.setText(matchState);
                }
            }

            @Override
            public void onGoldChanged(String gold) {
                // headerMenu is assigned near the end of onCreate, so a balance update arriving
                // before that is dropped instead of dereferencing null.
                if (headerMenu != null) {
                    headerMenu.setCoins(AboutResources.formatCoins(gold));
                }
            }
        });
        mFragmentList.add(liveTextFragment);
        mFragmentList.add(dataFragment);

        // setupWithViewPager creates the tabs from the adapter's page count, so the custom views
        // can be attached right after it.
        binding.viewPager.setAdapter(new DetailsPagerAdapter(getSupportFragmentManager(), mFragmentList));
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // With three pages, a limit of 3 keeps every page alive, so switching tabs does not
        // recreate fragments.
        binding.viewPager.setOffscreenPageLimit(3);
        // Replaces each tab's default view with a TextView so size and colour can differ: the
        // current page's tab gets 16sp white, the others 14sp in color_d3c3ff.
        for (int i = 0; i < binding.tabLayout.getTabCount(); i++) {
            TextView tabText = new TextView(this);
            tabText.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            if (i == binding.viewPager.getCurrentItem()) {
                tabText.setTextSize(16);
                tabText.setTextColor(getResources().getColor(R.color.color_ffffff));
            } else {
                tabText.setTextSize(14);
                tabText.setTextColor(getResources().getColor(R.color.color_d3c3ff));
            }
            tabText.setText(tabTitles[i]);
            binding.tabLayout.getTabAt(i).setCustomView(tabText);
        }
        // Keeps the selected and unselected text styles in sync and triggers work lazily. Position
        // 1 starts live-text polling and position 2 loads the data page each time it is selected;
        // position 0 needs no call.
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getCustomView() instanceof TextView) {
                    TextView textView = (TextView) tab.getCustomView();
                    textView.setTextSize(16);
                    textView.setTextColor(getResources().getColor(R.color.color_ffffff));
                }
                if (1 == tab.getPosition()) {
                    if (null != liveTextFragment)
                        liveTextFragment.startPolling(matchTime);
                } else if (2 == tab.getPosition()) {
                    if (null != dataFragment)
                        dataFragment.loadData();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() instanceof TextView) {
                    TextView textView = (TextView) tab.getCustomView();
                    textView.setTextSize(14);
                    textView.setTextColor(getResources().getColor(R.color.color_d3c3ff));
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // indicator动画
        binding.tabLayout.post(() -> {
            // Runs inside post so that widths are measured. The strip holds three equal tabs, so
            // left + width / 6 is the first tab's centre, and subtracting half the indicator width
            // centres the indicator. With left 0, width 900 and indicator 60 this gives 0 + 150 -
            // 30 = 120.
            indicatorOffset = binding.tabLayout.getLeft() + binding.tabLayout.getWidth() / 6 - binding.indicator.getWidth() / 2;
            binding.indicator.setX(indicatorOffset);
        });
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Moves the indicator one tab width (strip width / 3, integer division) per page,
                // plus the fraction of the current swipe. With width 900, position 1 and 540 of
                // 1080 pixels swiped this is 300 + 0.5 * 300 = 450, plus the offset 120, giving
                // 570.
                float transX = (position * (binding.tabLayout.getWidth() / 3) + positionOffsetPixels * 1.0f / binding.viewPager.getWidth()
                        * (binding.tabLayout.getWidth() / 3));
                binding.indicator.setX(transX + indicatorOffset);
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // The avatar is loaded here only for a signed-in user; onMainThreadEvent reloads it later.
        if (isLoggedIn()) {
            ImageLoader.loadImage(binding.titleHead.getContext(), getMidImageOrEmpty(), binding.titleHead, R.drawable.sports_default_header_new, -1);
        }
        // Built with the application context and used by both the head arrow and onGoldChanged.
        // Its record item reuses goHistory, so the same sign-in check applies.
        headerMenu = new BetPopupWindow(getApplicationContext(), new BetPopupWindow.BetPopupListener() {

            @Override
            public void onRechargeClick() {
                CrystalMallActivity.start(FootballGameDetailsActivity.this);
            }

            @Override
            public void onRecordClick() {
                goHistory();
            }

            @Override
            public void onPlayWayClick() {
                Intent intent = CustomWebActivity.createIntent(FootballGameDetailsActivity.this, "", "");
                startActivity(intent);
            }

            @Override
            public void onDismiss() {
                // Restores the up arrow whenever the popup closes, matching the down arrow set
                // when goWay shows it.
                binding.titleHeadArrow.setImageResource(R.drawable.ic_ball_detail_head_top);
            }
        });
        // Called last, after the binding and views are set up, because its result writes into
        // binding.bonusMsgTv.
        initComponent();
    }

    @OnClick(R.id.analyze_tv)
    void goAnalyze() {
        startActivity(ForcastActivity.newIntent(FootballGameDetailsActivity.this, playId));
    }

    @OnClick(R.id.history_iv)
    void goHistory() {
        // Signed-out users are sent to CrazyGuessHomeActivity instead; signed-in users open
        // GameRecordActivity on its TAB_FIVE tab.
        if (!isLoggedIn())
            CrazyGuessHomeActivity.launchWithSource(this);
        else {
            Bundle bundle = new Bundle();
            Intent intent = new Intent(this, GameRecordActivity.class);
            bundle.putInt("index", GameRecordActivity.TAB_FIVE);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    @OnClick({R.id.football_detail_return_iv, R.id.details_title_head_arrow})
    void goWay(View v) {
        // One handler serves two views, told apart by id: the return icon closes the screen and
        // the head arrow toggles the header popup.
        switch (v.getId()) {
            case R.id.football_detail_return_iv:
                finish();
                break;
            case R.id.details_title_head_arrow:
                // Signed-out users get CrazyGuessHomeActivity instead of the popup.
                if (!isLoggedIn())
                    CrazyGuessHomeActivity.launchWithSource(v.getContext());
                else {
                    // Only the showing branch sets the down arrow here; the up arrow comes back
                    // through onDismiss.
                    if (headerMenu.isShowing()) {
                        headerMenu.dismissPopup();
                    } else {
                        headerMenu.showPopup(binding.titleLayout);
                        binding.titleHeadArrow.setImageResource(R.drawable.ic_ball_detail_head_down);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Serves the prebuilt fragments by position. The page count comes from titles, not from
     * fragments, so the list passed in must hold at least three fragments or getItem fails with an
     * index error.
     */
    static class DetailsPagerAdapter extends FragmentStatePagerAdapter {
        private String[] titles = {"", "", ""};
        private List<Fragment> fragments = new ArrayList<>();

        public DetailsPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the same prebuilt instance for a position each time instead of creating a
            // new fragment.
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
}
