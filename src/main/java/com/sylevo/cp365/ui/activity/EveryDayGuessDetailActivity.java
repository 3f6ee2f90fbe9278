/*
 * Shows the detail screen for one match in a guessing game: a header with team names, score and
 * support percentages, a swipeable pager, and a popup with a coin count. onCreate reads play_id,
 * event_id and place_id from the intent extras and picks one of two title bars by whether place_id
 * is empty. It then builds the pager and its tabs and fires the winners and support-percentage
 * requests. The guess fragment calls back into the activity to fill the header and update the
 * popup's coins. followStatus is shared: loadFollowStatus sets it from the server on resume, and
 * accept flips it after a toggle.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.OnClick;

import com.sylevo.caibo.R;
import com.sylevo.caibo.activity.CustomWebActivity;
import com.sylevo.caibo.activity.ForcastActivity;
import com.sylevo.caibo.activity.PreferenceUtils;
import com.sylevo.caibo.databinding.ActivityEverydayGuessDetailBinding;
import com.sylevo.cp365.api.ErrorConsumer;
import com.sylevo.cp365.caibodata.BaseStatus;
import com.sylevo.cp365.caibodata.CurIssueCount;
import com.sylevo.cp365.caibodata.LiveUserInfo;
import com.sylevo.cp365.caibodata.WinInfo;
import com.sylevo.cp365.customview.BetPopupWindow;
import com.sylevo.cp365.event.DismissDialogEvent;
import com.sylevo.cp365.util.AboutResources;
import com.sylevo.cp365.image.ImageLoader;
import com.sylevo.cp365.suixinbo.chat.LiveConfig;
import com.sylevo.cp365.ui.fragment.EveryDayGuessFragment;
import com.sylevo.cp365.ui.fragment.SockerBallMessageFragment;
import com.vertical.util.MathUtils;
import com.valrovo.corelib.util.AppUtil;
import com.valrovo.expert.util.DateUtils;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;

public class EveryDayGuessDetailActivity extends BaseActivity {

    /**
     * Custom tab labels. The tab loop in onCreate indexes this array by tab position, so it needs
     * at least as many entries as pages.
     */
    private String[] tabTitles = {"", ""};
    ActivityEverydayGuessDetailBinding binding;
    /**
     * Horizontal start of the indicator under the first tab. It is computed once after the tab
     * strip is laid out and added to every scroll position in onPageScrolled.
     */
    private float indicatorOffset;
    /**
     * Reused buffer for winner lines; loadWinners clears it before each fill and hands it to the
     * bonus message view.
     */
    private ArrayList<String> winInfoList = new ArrayList<>();
    /**
     * Filled from the intent extras in onCreate. Whether placeId is empty switches the title bar,
     * the fragment arguments, the history extra and the follow check in onResume.
     */
    private String playId = "";
    private String eventId = "";
    private String placeId = "";
    /**
     * Created near the end of onCreate. onGoldChanged checks it for null because the fragment
     * listener is registered before the popup exists.
     */
    private BetPopupWindow betPopupWindow;
    //是否关注 0否 1是
    private String followStatus ="0";

    /**
     * Whatever raises this in the base class, the response here is to close the screen by the same
     * path as the back button.
     */
    @Override
    protected void onMainThreadEvent() {
        super.onMainThreadEvent();
        onBackPressed();
    }

    /**
     * Requests support figures for eventId and fills the three bars. The chance field must split
     * on commas into at least three parts, read in the order host, same level, guest. Each
     * non-empty part becomes a label ending in "%" and a bar height ratio of 0.01 times its value.
     * Example: "45,30,25" gives 45%, 30% and 25% with ratios 0.45, 0.30 and 0.25. Fewer parts, a
     * null body, a code other than "0000" or a request error leave the bars as they were.
     */
    public void initComponent() {
        apiService.getCurIssueCount(eventId, "100")
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(new io.reactivex.functions.Consumer<CurIssueCount>() {
                @Override
                public void accept(CurIssueCount mainDataBean) {//mainDataBean可能为null
                    if (mainDataBean != null && "0000".equals(mainDataBean.getCode())) {
                        String chance = mainDataBean.getChance();

                        if (!TextUtils.isEmpty(chance)) {
                            String[] split = chance.split(",");
                            if (split.length > 2) {
                                String homeTeam = split[0];
                                String leveTeam = split[1];
                                String guestTeam = split[2];
                                if (!"".equals(homeTeam)) {
                                    binding.detailsSupportHostPercent.setText(homeTeam + "%");
                                    FootballGameDetailsActivity.setImageRatioHeight(binding.detailsSupportHostIndex,
                                        0.01 * MathUtils.parseDouble(homeTeam, 0.0));
                                }
                                if (!"".equals(leveTeam)) {
                                    binding.detailsSupportSameLevelPercent.setText(leveTeam + "%");
                                    FootballGameDetailsActivity.setImageRatioHeight(binding.detailsSupportSameLevelIndex,
                                        0.01 * MathUtils.parseDouble(leveTeam, 0.0));
                                }
                                if (!"".equals(guestTeam)) {
                                    binding.detailsSupportGuestPercent.setText(guestTeam + "%");
                                    FootballGameDetailsActivity.setImageRatioHeight(binding.detailsSupportGuestIndex,
                                        0.01 * MathUtils.parseDouble(guestTeam, 0.0));
                                }
                            }
                        }
                    }
                }
            }, new io.reactivex.functions.Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) {}
            });
    }

    /**
     * Sends a broadcast with an empty Intent, then finishes; overridePendingTransition(0, 0) right
     * after finish turns off the exit animation. The return arrow, the close icon and
     * onMainThreadEvent all close the screen through here.
     */
    @Override
    public void onBackPressed() {
        sendBroadcast(new Intent());
        finish();
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_everyday_guess_detail);
        // The launching intent must carry extras. A missing key yields null, and a null placeId
        // counts as empty in every TextUtils.isEmpty check below.
        Bundle bundle = getIntent().getExtras();
        playId = bundle.getString("play_id");
        eventId = bundle.getString("event_id");
        placeId = bundle.getString("place_id");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.BLACK);
        }

        // An empty placeId shows the plain football title. Otherwise the advance title appears,
        // with the group name and avatar from LiveConfig, a close icon and a follow button.
        if (TextUtils.isEmpty(placeId)) {
            binding.advanceTitleView.setVisibility(View.GONE);
            binding.footballDetailTitle.setVisibility(View.VISIBLE);
        } else {
            binding.advanceTitleView.setVisibility(View.VISIBLE);
            binding.footballDetailTitle.setVisibility(View.GONE);
            binding.advanceHostNameTv.setText(LiveConfig.getGroupName());
            ImageLoader.loadImage(this, LiveConfig.getGroupAvatar(), binding.advanceHostHeadIv, R.drawable.sports_default_header_new, -1);
            binding.advanceCloseIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
            binding.advanceAttentionHostTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The follow toggle runs only when isLoggedIn() is true; otherwise the tap
                    // does nothing.
                    if (isLoggedIn()) {
                        accept(LiveConfig.getGroupName());
                    }
                }
            });
        }

        final List<Fragment> list = new ArrayList<>();
        EveryDayGuessFragment expertGuessFragment;
        // Without placeId the fragment gets empty room and place arguments; with it, the fragment
        // gets LiveConfig's room id and the placeId.
        if (TextUtils.isEmpty(placeId)){
            expertGuessFragment = EveryDayGuessFragment.newInstance(eventId, "","");
        }else{
            expertGuessFragment = EveryDayGuessFragment.newInstance(eventId, String.valueOf(LiveConfig.getRoomId()),placeId);
        }
        expertGuessFragment.setListener(new EveryDayGuessFragment.MatchInfoListener() {
            @Override
            public void onMatchUpdated(int status, String homeName, String guestName, String matchTime, String homeScore, String guestScore, String overTime) {
                binding.detailsTitleHost.setText(homeName);
                binding.detailsTitleGuest.setText(guestName);
                binding.detailsMatchDate.setText(DateUtils.formatDate(matchTime, "") + " " + DateUtils.formatDay(matchTime));
                binding.detailsMatchTime.setText(DateUtils.formatDate(matchTime, ""));

                binding.detailsSupportHostName.setText(homeName);
                binding.detailsSupportGuestName.setText(guestName);

                applyStageLayout(status);
                if (3 == status) {
                    binding.detailsTitleVs.setVisibility(View.VISIBLE);
                    binding.detailsTitleScore.setText("          ");
                    binding.detailsTitleTime.setText("");
                } else if (1 == status) {
                    binding.detailsTitleVs.setVisibility(View.GONE);
                    binding.detailsTitleScore.setTextColor(getResources().getColor(R.color.color_f3b90b));
                    binding.detailsTitleScore.setText(homeScore + " : " + guestScore);
                    binding.detailsTitleTime.setTextColor(getResources().getColor(R.color.color_f3b90b));
                    binding.detailsTitleTime.setText("END");
                } else {
                    binding.detailsTitleVs.setVisibility(View.GONE);
                    binding.detailsTitleScore.setTextColor(getResources().getColor(R.color.color_ffffff));
                    binding.detailsTitleScore.setText("-- : --");
                    binding.detailsTitleTime.setTextColor(getResources().getColor(R.color.color_ffffff));
                    binding.detailsTitleTime.setText("");
                }

            }

            @Override
            public void onGoldChanged(String gold) {
                if (betPopupWindow != null ) {
                    betPopupWindow.setCoins(AboutResources.formatNumber(gold));
                }
            }
        });

        // Always created, even when it is not added to the pager; onTabSelected calls resetInput
        // on it either way.
        final SockerBallMessageFragment messageFragment = SockerBallMessageFragment.newInstance(eventId);
        list.add(expertGuessFragment);

        // The pager gets a second page only when the "is_auditing" preference is true, and then
        // the bonus strip and indicator are visible. Otherwise there is one page, the indicator is
        // gone, and the bonus strip is invisible but keeps its space.
        if (PreferenceUtils.getBoolean(EveryDayGuessDetailActivity.this, "is_auditing", false)) {
            binding.detailsBonusLayout.setVisibility(View.VISIBLE);
            list.add(messageFragment);
            binding.indicator.setVisibility(View.VISIBLE);
        } else {
            binding.detailsBonusLayout.setVisibility(View.INVISIBLE);
            binding.indicator.setVisibility(View.GONE);
        }

        binding.viewPager.setAdapter(new DetailsPagerAdapter(getSupportFragmentManager(), list));
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // With the limit equal to the page count, every page stays alive while swiping between
        // them.
        binding.viewPager.setOffscreenPageLimit(list.size());
        // Replaces each tab's default view with a TextView styled by selection: 16sp white for the
        // current page and 14sp d3c3ff for the others. The tab listener below keeps that styling
        // in step.
        for (int i = 0; i < binding.tabLayout.getTabCount(); i++) {
            TextView tab = new TextView(this);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                TabLayout.LayoutParams.WRAP_CONTENT,
                TabLayout.LayoutParams.WRAP_CONTENT
            );
            tab.setLayoutParams(params);
            if (i == binding.viewPager.getCurrentItem()) {
                tab.setTextSize(16F);
                tab.setTextColor(getResources().getColor(R.color.color_ffffff));
            } else {
                tab.setTextSize(14F);
                tab.setTextColor(getResources().getColor(R.color.color_d3c3ff));
            }

            tab.setText(tabTitles[i]);
            binding.tabLayout.getTabAt(i).setCustomView(tab);
        }

        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab1) {
                if (tab1.getCustomView() instanceof TextView) {
                    TextView tab = (TextView) tab1.getCustomView();
                    tab.setTextSize(16F);
                    tab.setTextColor(getResources().getColor(R.color.color_ffffff));
                }
                // Runs on every selection, including the guess tab, and clears the message page's
                // input.
                if(messageFragment!=null){
                    messageFragment.resetInput();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() instanceof TextView) {
                    TextView text = (TextView) tab.getCustomView();
                    text.setTextSize(14F);
                    text.setTextColor(getResources().getColor(R.color.color_d3c3ff));
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // Posted so the tab strip is measured first; before layout its width is zero. Example with
        // 2 pages, left 0, width 1080 and a 60-pixel indicator: 0 + 1080/4 - 60/2 = 240. Both
        // divisions are on ints and truncate.
        binding.tabLayout.post(new Runnable() {
            @Override
            public void run() {
                indicatorOffset = binding.tabLayout.getLeft() + binding.tabLayout
                    .getWidth() / (list.size() + 2) - binding.indicator.getWidth() / list.size();
                binding.indicator.setX(indicatorOffset);
            }
        });
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
                // Moves the indicator one tab width per page plus the fraction dragged. Example
                // with 2 pages, tab strip and pager both 1080 wide, position 0 and 540 pixels
                // dragged: 540*0 + 540/1080*540 = 270. The indicator then sits at 270 +
                // indicatorOffset.
                float offsetx = binding.tabLayout.getWidth() / list.size() * position + (1.0F
                    * positionOffsetPixels) / binding.viewPager.getWidth() * (binding.tabLayout
                    .getWidth() / list.size());

                binding.indicator.setX(offsetx + indicatorOffset);
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Built with the application context. The popup's actions open the recharge mall, the
        // record screen through goHistory, and a CustomWebActivity intent. Dismissing it puts the
        // head_top image back on the arrow, undoing the change goWay makes on show.
        betPopupWindow = new BetPopupWindow(getApplicationContext(), new BetPopupWindow.BetPopupListener() {
            @Override
            public void onRechargeClick() {
                CrystalMallActivity.start(EveryDayGuessDetailActivity.this);
            }

            @Override
            public void onRecordClick() {
                goHistory();
            }

            @Override
            public void onPlayWayClick() {
                Intent intent = CustomWebActivity
                        .createUrlIntent(EveryDayGuessDetailActivity.this,
                                "");
                startActivity(intent);
            }

            @Override
            public void onDismiss() {
                binding.detailsTitleHeadArrow.setImageResource(R.drawable.ic_ball_detail_head_top);
            }
        });

        // The head image loads only for a logged-in user; otherwise the layout's own image stays.
        if(isLoggedIn()){
            ImageLoader.loadImage(binding.detailsTitleHeadIv.getContext(), getMidImageOrEmpty(), binding.detailsTitleHeadIv,
                    R.drawable.sports_default_header_new, -1);
        }

        // Both requests start after the views and pager exist, because their callbacks write
        // straight into binding.
        loadWinners();

        initComponent();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Follow state is fetched on each resume only under four conditions. The placeId layout
        // must be in use, the user must be logged in, and the group name must be non-empty and
        // differ from the user's own nickname. So the follow button is not refreshed for one's own
        // group.
        if (isLoggedIn() &&  !TextUtils.isEmpty(placeId) &&  !TextUtils.isEmpty(LiveConfig.getGroupName()) &&  !LiveConfig.getGroupName().equals(getNickName2())){
            loadFollowStatus();
        }
        org.greenrobot.eventbus.EventBus.getDefault().post(new DismissDialogEvent());
    }

    /**
     * Toggles following of followName; the request carries only the two names, not the intended
     * direction. On a "0000" reply the local followStatus flips: "1" becomes "0" and shows the
     * follow button, anything else becomes "1" and hides it. So it matches the server only if
     * followStatus did beforehand. Any non-null reply shows its message as a toast, and errors are
     * ignored.
     */
    private void accept(final String followName) {
        apiService.toggleFollow(getUserName(), followName)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new io.reactivex.functions.Consumer<BaseStatus>() {
                    @Override
                    public void accept(BaseStatus result) {
                        if (result != null) {
                            if ("0000".equals(result.getCode())) {
                                if ("1".equals(followStatus)){
                                    followStatus = "0";
                                    binding.advanceAttentionHostTv.setVisibility(View.VISIBLE);
                                }else{
                                    followStatus = "1";
                                    binding.advanceAttentionHostTv.setVisibility(View.GONE);
                                }
                            }
                            showToast(result.getMessage());
                        }
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                    }
                });

    }

    @OnClick({R.id.football_detail_return_iv, R.id.details_title_head_arrow})
    void goWay(View view) {
        switch (view.getId()) {
            case R.id.football_detail_return_iv:
                onBackPressed();
                break;
            case R.id.details_title_head_arrow:
                if (!isLoggedIn()) {
                    CrazyGuessHomeActivity.launchFromLive(view.getContext());
                    return;
                }

                if (betPopupWindow.isShowing()) {
                    betPopupWindow.dismissPopup();
                } else {
                    betPopupWindow.showPopup(binding.footballDetailTitle);
                    binding.detailsTitleHeadArrow.setImageResource(R.drawable.ic_ball_detail_head_down);
                }
                break;
        }
    }

    @OnClick(R.id.history_iv)
    void goHistory(){
        if (!isLoggedIn()) {
            CrazyGuessHomeActivity.launchFromLive(this);
        } else {
            if (TextUtils.isEmpty(placeId)){
                Bundle bundle = new Bundle();
                Intent intent = new Intent(EveryDayGuessDetailActivity.this, GameRecordActivity.class);
                bundle.putInt("index", GameRecordActivity.TAB_ONE);
                intent.putExtras(bundle);
                startActivity(intent);
            }else{
                Bundle bundle = new Bundle();
                Intent intent = new Intent(this, GameRecordActivity.class);
                bundle.putInt("index", 0);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        }
    }
    @OnClick(R.id.analyze_tv)
    void goAnalyze(){
        startActivity(ForcastActivity.newIntent(this, playId));
    }


    /**
     * Pages over the fragment list built in onCreate, holding a reference to that same list rather
     * than a copy.
     */
    static class DetailsPagerAdapter extends FragmentStatePagerAdapter {

        /**
         * Has titles only for positions 0 and 1, which matches the one or two pages onCreate adds.
         */
        private String[] pageTitles = {"", ""};
        private List<Fragment> fragments = new ArrayList<>();

        public DetailsPagerAdapter(FragmentManager supportFragmentManager, List<Fragment> fragments) {
            super(supportFragmentManager);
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
            return pageTitles[position];
        }
    }

    /**
     * For status 3 or 1, hides the chance bars and the date and time lines, then pushes
     * bottomContent down. The margin scales from a 750-wide design: 60 plus 340 units. A
     * 1080-pixel screen gives scale 1.44 and a top margin of 86.4 + 489.6 = 576 pixels. Other
     * statuses show those views again but do not touch the margin.
     */
    private void applyStageLayout(int status) {
        if (3 == status || 1 == status) {
            binding.detailsChanceView.setVisibility(View.GONE);
            binding.detailsMatchDate.setVisibility(View.GONE);
            binding.detailsMatchTime.setVisibility(View.GONE);
            // Posted so the margin is changed on a later pass of the main loop, and requestLayout
            // applies it.
            binding.bottomContent.post(new Runnable() {
                @Override
                public void run() {
                    float scale = AppUtil.getScreenWidth() / 750f;
                    int marginTop = (int) (60 * scale + 340 * scale);
                    ((ViewGroup.MarginLayoutParams) binding.bottomContent
                            .getLayoutParams())
                            .topMargin = marginTop;
                    binding.bottomContent.requestLayout();
                }
            });
        } else {
            binding.detailsChanceView.setVisibility(View.VISIBLE);
            binding.detailsMatchDate.setVisibility(View.VISIBLE);
            binding.detailsMatchTime.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fetches winner lines for "202", bound to the activity lifecycle. On a "0000" reply the list
     * is emptied and refilled in order with each entry's winnInfo, then given to the bonus message
     * view. A null body returns early, and errors go to ErrorConsumer.
     */
    private void loadWinners() {
        apiService.getWinInfo("202")
                .compose(bindToLifecycle())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<WinInfo>() {
                    @Override
                    public void accept(WinInfo winInfo) {
                        if (winInfo == null) {
                            return;
                        }
                        if ("0000".equals(winInfo.getCode())) {
                            winInfoList.clear();
                            for (int i = 0; i < winInfo.getDataList().size(); i++) {
                                winInfoList.add(winInfo.getDataList().get(i).getWinnInfo());
                            }
                            binding.detailsBonusMsgTv.setTextList(winInfoList);
                        }
                    }
                }, new ErrorConsumer(this));
    }

    /**
     * Stores the server's isfollow value in followStatus, which accept later flips. "1" hides the
     * follow button and any other value shows it. A null body, a code other than "0000" or any
     * error leaves both unchanged.
     */
    private void loadFollowStatus() {
        apiService.getLiveUserInfo(getUserName(), LiveConfig.getGroupName())
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .subscribe(new io.reactivex.functions.Consumer<LiveUserInfo>() {
                @Override
                public void accept(LiveUserInfo userInfoBean) {
                    if (userInfoBean == null) {
                        return;
                    }
                    if ("0000".equals(userInfoBean.getCode())) {
                        followStatus = userInfoBean.getData().getIsfollow();
                        binding.advanceAttentionHostTv.setVisibility("1".equals(followStatus) ? View.GONE : View.VISIBLE);
                    }
                }
            }, new io.reactivex.functions.Consumer<Throwable>() {
                @Override
                public void accept(@io.reactivex.annotations.NonNull Throwable throwable)
                    throws Exception {
                }
            });
    }
}
