/*
 * Drives a five-tab football match guessing screen where the user bets gold-bean chip amounts on
 * one market of the current match. A timer polls the match service every ten seconds for the rule
 * type of the selected tab, picks one market from the reply and pushes the match data into the
 * matching child page; it also reports match state to an optional MatchInfoListener. Bets arrive
 * as SelectionView events, are sent with the currently selected chip amount, and on success the
 * local gold balance is reduced, the page counters are updated, a coin animation is played and
 * result events are posted on EventBus. Chip amounts come from a stored comma-separated preference
 * with a fallback set, and the balance is refreshed from the server on resume.
 */
package com.sylevo.cp365.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.umeng.analytics.MobclickAgent;
import com.sylevo.caibo.R;
import com.sylevo.caibo.activity.PreferenceUtils;
import com.sylevo.caibo.databinding.FragmentEverydayDetailsGuessBinding;
import com.sylevo.cp365.event.BetResultEvent;
import com.sylevo.cp365.event.NicknameHolder;
import com.sylevo.cp365.event.SelectionView;
import com.sylevo.cp365.caibodata.GoldenMoney;
import com.sylevo.cp365.caibodata.SockerBallMatchData;
import com.sylevo.cp365.caibodata.SockerballBetData;
import com.sylevo.cp365.api.ErrorConsumer;
import com.sylevo.cp365.util.AboutResources;
import com.sylevo.cp365.suixinbo.customviews.LiveHorseView;
import com.sylevo.cp365.suixinbo.utils.DialogUtils;
import com.sylevo.cp365.ui.activity.CrazyGuessHomeActivity;
import com.sylevo.cp365.ui.activity.CrystalMallActivity;

import com.valrovo.corelib.util.AppUtil;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

/**
 * Shared state: ruleType is written by the tab listener and read by the poller, matchData and
 * market are written by the poller and read by placeBet, and amounts backs chip labels, chip
 * highlighting and coin images.
 */
public class EveryDayGuessFragment extends BaseFragment {
    private String eventId = "";
    private String roomId = "";
    private String placeId = "";
    /**
     * Starts at 100 to match tab 0, which is the page selected when the pager is first set up and
     * for which no tab-selected callback is needed before the first poll.
     */
    int ruleType = 100;

    /**
     * Keys are chip positions 0 to 3; filled only by loadAmounts, which replaces every entry with
     * either the stored values or the fallback 6, 66, 666, 1666.
     */
    public Map<Integer, Integer> amounts = new HashMap<>();
    /**
     * Pager adapter over a fixed fragment list and a parallel title array; getPageTitle indexes
     * tabTitles by position, so the two arrays must have equal length or a title lookup goes out
     * of bounds.
     */
    private static class SockerBallBetAdapter extends FragmentPagerAdapter {
        List<Fragment> fragments;
        String[] tabTitles;


        public SockerBallBetAdapter(FragmentManager fm, List<Fragment> fragments, String[] tabTitles) {
            super(fm);
            this.fragments = fragments;
            this.tabTitles = tabTitles;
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
            return tabTitles[position];
        }
    }
    FragmentEverydayDetailsGuessBinding binding;
    EverydayBetResultFragment resultFragment;
    EverydayBetNextFragment nextFragment;
    EverydayBetAllScoreFragment allScoreFragment;
    EverydayBetSingleDoubleFragment singleDoubleFragment;
    EverydayBetScoreFragment scoreFragment;
    List<Fragment> fragments;
    SockerBallBetAdapter adapter;
    /**
     * Order must match both the fragments list built in onViewCreated and the positions in the tab
     * listener's switch.
     */
    String[] tabTitles = {"赛果", "下一球", "总进球", "单双", "比分"};
    /**
     * The amount sent with each bet; overwritten by a chip click and by onViewCreated with the
     * chip at position 1, which is 66 under the fallback amounts.
     */
    int selectedAmount = 66;

    /**
     * Arguments go into the fragment Bundle so they are restored by onCreate after the system
     * recreates the fragment.
     */
    public static EveryDayGuessFragment newInstance(String eventId, String roomId, String placeId) {
        EveryDayGuessFragment fragment = new EveryDayGuessFragment();
        Bundle bundle = new Bundle();
        bundle.putString("eventid", eventId);
        bundle.putString("roomid", roomId);
        bundle.putString("placeid", placeId);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the three ids keep their empty-string defaults; an empty roomId or
        // placeId later changes which codes placeBet sends.
        if (getArguments() != null) {
            eventId = getArguments().getString("eventid");
            roomId = getArguments().getString("roomid");
            placeId = getArguments().getString("placeid");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_everyday_details_guess, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Both bitmaps are decoded from the same drawable, so the highlight coin for the top chip
        // currently looks the same as the normal coin.
        coinBitmap = BitmapFactory.decodeResource(getResources(),
                R.drawable.jindou_26);
        highlightBitmap = BitmapFactory.decodeResource(getResources(),
                R.drawable.jindou_26);

        // After a configuration change the child FragmentManager still holds the pages it
        // restored, so each slot first reuses the existing fragment under the pager's tag and only
        // creates a new one when none of the right type is found; this keeps the fields pointing
        // at the fragments actually shown.
        if (resultFragment == null) {
            resultFragment = findPage(0) instanceof EverydayBetResultFragment ? (EverydayBetResultFragment) findPage(0) : EverydayBetResultFragment.newInstance();
        }
        if (nextFragment == null) {
            nextFragment = findPage(1) instanceof EverydayBetNextFragment ? (EverydayBetNextFragment) findPage(1) : EverydayBetNextFragment.newInstance();
        }
        if (allScoreFragment == null) {
            allScoreFragment = findPage(2) instanceof EverydayBetAllScoreFragment ? (EverydayBetAllScoreFragment) findPage(2) : EverydayBetAllScoreFragment.newInstance();
        }
        if (singleDoubleFragment == null) {
            singleDoubleFragment = findPage(3) instanceof EverydayBetSingleDoubleFragment ? (EverydayBetSingleDoubleFragment) findPage(3) : EverydayBetSingleDoubleFragment.newInstance();
        }
        if (scoreFragment == null) {
            scoreFragment = findPage(4) instanceof EverydayBetScoreFragment ? (EverydayBetScoreFragment) findPage(4) : EverydayBetScoreFragment.newInstance();
        }

        // List order defines page positions 0 to 4 and must stay in step with tabTitles and the
        // rule type switch below.
        fragments = new ArrayList<>();
        fragments.add(resultFragment);
        fragments.add(nextFragment);
        fragments.add(allScoreFragment);
        fragments.add(singleDoubleFragment);
        fragments.add(scoreFragment);

        adapter = new SockerBallBetAdapter(getChildFragmentManager(), fragments, tabTitles);
        binding.viewPager.setAdapter(adapter);
        // With five pages, an offscreen limit of 5 keeps every page alive while swiping, so the
        // poller can push data into any page fragment it holds.
        binding.viewPager.setOffscreenPageLimit(5);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Maps tab position to the rule type sent to the server and dispatched in the
                // poller: 0 to 100, 1 to 350, 2 to 410, 3 to 130 and 4 to 140.
                switch (tab.getPosition()) {
                    case 0:
                        ruleType = 100;
                        trackEvent("event_sockerballbet_result");
                        break;
                    case 1:
                        ruleType = 350;
                        trackEvent("event_sockerballbet_next");
                        break;
                    case 2:
                        ruleType = 410;
                        trackEvent("event_sockerballbet_allscore");
                        break;
                    case 3:
                        ruleType = 130;
                        trackEvent("event_sockerballbet_singledouble");
                        break;
                    case 4:
                        ruleType = 140;
                        trackEvent("event_sockerballbet_score");
                        break;
                }
                // Restarting the poll runs a request at once for the new rule type instead of
                // waiting up to ten seconds for the next tick.
                startPolling();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        binding.amountButton0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each chip button reads its amount by position, so after a preference of
                // 10,20,30,40 chip 2 sends 30; then the highlight is redrawn and the choice is
                // logged as an analytics event.
                selectedAmount = amounts.get(0);
                updateChipSelection();
                MobclickAgent.onEvent(getActivity(), "event_sockerballbet_money", String.valueOf(selectedAmount));

            }
        });
        binding.amountButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedAmount = amounts.get(1);
                updateChipSelection();
                MobclickAgent.onEvent(getActivity(), "event_sockerballbet_money", String.valueOf(selectedAmount));

            }
        });
        binding.amountButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedAmount = amounts.get(2);
                updateChipSelection();
                MobclickAgent.onEvent(getActivity(), "event_sockerballbet_money", String.valueOf(selectedAmount));

            }
        });
        binding.amountButton3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedAmount = amounts.get(3);
                updateChipSelection();
                MobclickAgent.onEvent(getActivity(), "event_sockerballbet_money", String.valueOf(selectedAmount));

            }
        });
        // Logged-out users are sent to the home activity instead of the mall.
        binding.goldText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isLoggedIn()) {
                    openHome();
                } else {
                    CrystalMallActivity.start(v.getContext());
                    trackEvent("event_sockerballbet_recharge");
                }
            }
        });

        // Loads the chip amounts before any bet or highlight reads them; the default chip is then
        // position 1.
        loadAmounts();
        selectedAmount = amounts.get(1);
        // Clears loaded flags on the result, next, all-score and single/double pages, so reused
        // pages are treated as not loaded for the new view; the score page has no flag cleared
        // here.
        if (resultFragment != null) {
            resultFragment.issueLoaded = false;
        }
        if (nextFragment != null) {
            nextFragment.issueLoaded = false;
        }
        if (allScoreFragment != null) {
            allScoreFragment.amountsLoaded = false;
        }
        if (singleDoubleFragment != null) {
            singleDoubleFragment.issueLoaded = false;
        }


    }

    /**
     * Builds the tag FragmentPagerAdapter gives its pages, "android:switcher:" plus pager id plus
     * position, e.g. "android:switcher:2131230900:3" for position 3; it needs binding to be set,
     * so it only works after onCreateView.
     */
    private Fragment findPage(int position) {
        return getChildFragmentManager().findFragmentByTag("android:switcher:" + binding.viewPager.getId() + ":" + position);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // First poll starts once the activity exists; later restarts come from tab selection.
        startPolling();
    }

    Timer timer;
    TimerTask timerTask;
    /**
     * Only one timer runs at a time because any previous timer is cancelled first; the task fires
     * immediately and then every 10 seconds on the Timer's background thread, while the response
     * handling runs on the main thread.
     */
    private void startPolling() {
        stopPolling();

        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                // Captures the rule type in force when the request is sent so a reply for a tab
                // the user has since left can be dropped.
                final int requestRuleType = ruleType;
                apiService.getSockerBallMatch(eventId,1, 1, String.valueOf(requestRuleType), getUserName(), "")
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<SockerBallMatchData>() {
                            @Override
                            public void accept(SockerBallMatchData response) {
                                // Example: a request sent for 100, then the user switches to tab 1
                                // (350) before the reply; 100 != 350, so the reply is ignored and
                                // only the new poll's data reaches the pages. An empty data list
                                // is also ignored.
                                if (response != null && requestRuleType == ruleType && response.getData().size() > 0) {
                                    matchData = response.getData().get(0);
                                    // Cleared before the search so a reply with no markets leaves
                                    // market null, which makes placeBet send nothing until a later
                                    // poll finds one.
                                    market = null;
                                    if (matchData.getMarketIds() != null && matchData.getMarketIds().size() > 0) {
                                        //从索引为0开始，从左往右取第一个state=“1”的玩法
                                        for (SockerBallMatchData.MatchData.MarketIdsBean bean : matchData.getMarketIds()) {
                                            if (bean.getState().equals("1")) {
                                                market = bean;
                                                break;
                                            }
                                        }
                                        //如果没有找到，则取列表中最后一个market
                                        if (market == null) {
                                            market = matchData.getMarketIds().get(matchData.getMarketIds().size() - 1);
                                        }
                                    }
                                    // Dispatches on the current rule type, which equals the
                                    // request's rule type at this point; example for market
                                    // choice: states "0","1","1" give index 1, and states "0","0"
                                    // give the last entry, index 1.
                                    switch (ruleType) {
                                        case 100:
                                            resultFragment.setMatchData(matchData, market, coinBitmap);
                                            break;
                                        case 130:
                                            singleDoubleFragment.setMatchData(matchData, market, coinBitmap);
                                            break;
                                        case 350:
                                            nextFragment.bindMatch(matchData, market, coinBitmap);
                                            break;
                                        case 410:
                                            allScoreFragment.setMatchData(matchData, market, coinBitmap);
                                            break;
                                    }

                                    // Listener receives state, team names, event time, scores and
                                    // goTime (passed as sysTime) on every accepted poll, whichever
                                    // page was updated.
                                    if(listener !=null){
                                        listener.onMatchUpdated(matchData.getState(),matchData.getHomeTeamName(),
                                                matchData.getAwayTeamName(),matchData.getEventTime(),
                                                matchData.getHomeTeamScore(),matchData.getAwayTeamScore(),
                                                matchData.getGoTime());
                                    }
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {


                            }
                        });
            }
        };
        // Period is 10 * 1000 ms, i.e. ten seconds between polls, with no initial delay.
        timer.schedule(timerTask, 0, 10 * 1000);
    }

    /**
     * Cancelling the Timer stops future runs; cancelling the task as well ensures it will not run
     * again even if scheduled elsewhere.
     */
    private void stopPolling() {
        if (timer != null) {
            timer.cancel();
        }

        if (timerTask != null) {
            timerTask.cancel();
        }
    }

    /**
     * Logged-out users are sent home; otherwise a bet is sent only once a poll has supplied both
     * matchData and market, and it uses the selection's odds and values together with the market's
     * verify result.
     */
    public void placeBet(final int amount, final SockerBallMatchData.MatchData.MarketIdsBean.SelectionListBean selection) {
        if (!isLoggedIn()) {
            openHome();
        } else if (matchData != null && market != null) {
            // Two codes are chosen by whether roomId is empty ("0003" when empty, "0002"
            // otherwise), and the last argument is "1" when placeId is empty and "2" when it is
            // set.
            apiService.sockerBallBet(getUserName(), getUserId2(), getNickName3(), TextUtils.isEmpty(roomId) ? "0003" : "0002", matchData.getRuleType(), "01", String.valueOf(amount), roomId, placeId, matchData.getEventId(), market.getMarketId(), selection.getSelectionId(), selection.getV1(), selection.getV2(), selection.getV3(), market.getVerifyResult(), selection.getBackOdds(), TextUtils.isEmpty(placeId) ? "1" : "2")
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<SockerballBetData>() {
                        @Override
                        public void accept(SockerballBetData sockerballBetData) {
                            // Code "0000" means success; only then is the balance reduced and the
                            // counters and events updated.
                            if (sockerballBetData != null && sockerballBetData.getCode().equals("0000")) {
                                if (horseView != null) {
                                    flyCoinsFrom(amount, horseView);
                                }
                                // Local balance is reduced at once instead of waiting for
                                // loadGold; example: 100 beans and a 666 bet give -566, which is
                                // clamped to 0.
                                goldAmount = goldAmount - amount;
                                if (goldAmount < 0) {
                                    goldAmount = 0;
                                }
                                updateGoldText();
                                String result = "";

                                // The switch uses the rule type from matchData, which the poller
                                // may have replaced since the request was sent. The page counters,
                                // the gold deduction and the result event use the amount that was
                                // actually sent.
                                switch (matchData.getRuleType()) {
                                    case "100":
                                        resultFragment.addIssueCount(selection.getSelectionId(), amount);
                                        resultFragment.addBetCount(selection.getSelectionId(), amount);

                                        // Result labels: "1" is the home team, "0" the draw label,
                                        // "-1" the away team; the label is prefixed with the tab
                                        // title and posted with the user's nickname and the sent
                                        // amount.
                                        switch (selection.getSelectionId()) {
                                            case "1":
                                                result = matchData.getHomeTeamName();
                                                break;
                                            case "0":
                                                result = "平";
                                                break;
                                            case "-1":
                                                result = matchData.getAwayTeamName();
                                                break;
                                        }
                                        result = "赛果 " + result;
                                        EventBus.getDefault().post(new BetResultEvent(getNickName3(), result, amount));
                                        break;
                                    case "130":
                                        singleDoubleFragment.addIssueCount(selection.getSelectionId(), amount);
                                        singleDoubleFragment.addBetCount(selection.getSelectionId(), amount);

                                        // Odd/even market has only selections "1" and "-1"; any
                                        // other id leaves the label as just the prefix.
                                        switch (selection.getSelectionId()) {
                                            case "1":
                                                result = "单";
                                                break;
                                            case "-1":
                                                result = "双";
                                                break;
                                        }
                                        result = "单双 " + result;
                                        EventBus.getDefault().post(new BetResultEvent(getNickName3(), result, amount));
                                        break;
                                    case "350":
                                        nextFragment.addBetAmount(selection.getSelectionId(), amount);
                                        nextFragment.addUserAmount(selection.getSelectionId(), amount);

                                        // Next-goal market: "1" home team, "0" no goal, "-1" away
                                        // team.
                                        switch (selection.getSelectionId()) {
                                            case "1":
                                                result = matchData.getHomeTeamName();
                                                break;
                                            case "0":
                                                result = "无进球";
                                                break;
                                            case "-1":
                                                result = matchData.getAwayTeamName();
                                                break;
                                        }
                                        result = "下一球 " + result;
                                        EventBus.getDefault().post(new BetResultEvent(getNickName3(), result, amount));
                                        break;
                                    case "410":
                                        allScoreFragment.addIssueCount(selection.getSelectionId(), amount);
                                        allScoreFragment.addAmount(selection.getSelectionId(), amount);

                                        // Total-goals selection ids are shifted by one from the
                                        // goal count; example: id "3" gives "2", so the posted
                                        // label reads "总进球 2", and "-1" stands for seven or more.
                                        switch (selection.getSelectionId()) {
                                            case "1":
                                                result = "0";
                                                break;
                                            case "2":
                                                result = "1";
                                                break;
                                            case "3":
                                                result = "2";
                                                break;
                                            case "4":
                                                result = "3";
                                                break;
                                            case "5":
                                                result = "4";
                                                break;
                                            case "6":
                                                result = "5";
                                                break;
                                            case "7":
                                                result = "6";
                                                break;
                                            case "-1":
                                                result = "7+";
                                                break;
                                        }
                                        result = "总进球 " + result;
                                        EventBus.getDefault().post(new BetResultEvent(getNickName3(), result, amount));
                                        break;
                                }

                                // Posted after every successful bet, including rule types without
                                // a branch above.
                                EventBus.getDefault().post(new NicknameHolder(eventId));

                            } else if (sockerballBetData != null) {
                                // Code "0331" shows a dialog whose choice 1 opens the mall; any
                                // other failure code only shows the server message as a toast.
                                if (sockerballBetData.getCode().equals("0331")) {
                                    DialogUtils.showDialog(getActivity(), R.layout.dialog_basketfootball_bet_notenough, "金豆余额不足了!是否去兑换", which -> {
                                        if (which == 1) {
                                            CrystalMallActivity.start(EveryDayGuessFragment.this.getActivity());
                                        }
                                    });
                                } else {
                                    showToast(sockerballBetData.getMessage());
                                }
                            }
                        }

                    }, new ErrorConsumer(getActivity()));
        }

    }

    Bitmap coinBitmap;
    Bitmap highlightBitmap;
    SockerBallMatchData.MatchData matchData;
    SockerBallMatchData.MatchData.MarketIdsBean market;
    Random random = new Random();
    LiveHorseView horseView;
    /**
     * Coins fly from bottom centre of the screen, 25 dp above the bottom edge; any exception is
     * swallowed, e.g. Random.nextInt throws IllegalArgumentException when the target view is not
     * yet measured and its width is not larger than the coin width.
     */
    public void flyCoinsFrom(int amount, LiveHorseView dstView) {
        try {
            flyCoin(amount, AppUtil.getScreenWidth() / 2, AppUtil.getScreenHeight() - AppUtil.dpToPx(25), dstView, binding.betContainer);
        } catch (Exception e) {

        }
    }


    //金豆从屏幕底部飞到目标视图中的随机位置
    private void flyCoin(final int amount, final int toX, final int toY, final LiveHorseView dstView, final ViewGroup mFlyContainer) {
        // No animation when detached from an activity or when this fragment is not the visible
        // page.
        if (getActivity() != null && getUserVisibleHint()) {
            // Reloads chip amounts if fewer than four are present, because the coin choice below
            // reads position 3.
            if (amounts.size() < 4) {
                loadAmounts();
            }
            final ImageView imageView = new ImageView(getActivity());
            imageView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT));
            mFlyContainer.addView(imageView);

            // A bet equal to the top chip (amounts.get(3)) uses the highlight bitmap, all others
            // the normal coin.
            imageView.setImageBitmap(amount == amounts.get(3) ? highlightBitmap : coinBitmap);
            final int dstX;
            final int dstY;
            // The random landing point keeps the whole coin inside the target; example: width 300
            // and coin width 26 give x in 0 to 273.
            if (amount != amounts.get(3)) {
                dstX = random.nextInt(dstView.getMeasuredWidth() - coinBitmap.getWidth());
                dstY = random.nextInt(dstView.getMeasuredHeight() - coinBitmap.getHeight());
            } else {
                dstX = random.nextInt(dstView.getMeasuredWidth() - highlightBitmap.getWidth());
                dstY = random.nextInt(dstView.getMeasuredHeight() - highlightBitmap.getHeight());
            }

            int[] dstLoc = new int[2];
            int[] srcLoc = new int[2];
            // srcLoc stays 0,0 unless the fly container is betContainer, in which case its window
            // position is read to convert the target into container coordinates.
            if (mFlyContainer == binding.betContainer) {
                binding.betContainer.getLocationInWindow(srcLoc);
            }
            dstView.getLocationInWindow(dstLoc);
            dstLoc[0] = dstLoc[0] + dstX;
            // Only y is shifted by the container's window offset; example: target at y 400 in the
            // window, container at y 150, random y 20 gives 270.
            dstLoc[1] = dstLoc[1] - srcLoc[1] + dstY;

            AnimatorSet animSetXY = new AnimatorSet();
            // Both axes animate together from the start point to the target over 1000 ms.
            ObjectAnimator objectAnimatorX = ObjectAnimator.ofFloat(imageView,
                    View.TRANSLATION_X, toX, dstLoc[0]);
            ObjectAnimator objectAnimatorY = ObjectAnimator.ofFloat(imageView,
                    View.TRANSLATION_Y, toY, dstLoc[1]);

            animSetXY.setDuration(1000);
            animSetXY.playTogether(objectAnimatorX, objectAnimatorY);
            animSetXY.start();
            animSetXY.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    // At the end the flying view is removed and the coin is handed to the target
                    // view at the same random offset, using the same bitmap rule as above.
                    mFlyContainer.removeView(imageView);
                    Bitmap b = amount == amounts.get(3) ? highlightBitmap : coinBitmap;
                    dstView.addCoin(amount, b, dstX, dstY);
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
        }
    }

    /**
     * Held as a float because the server value is parsed with Float.valueOf; shown and reported as
     * an int, so 1234.7 is displayed as 1234.
     */
    float goldAmount;
    private void updateAmountViews() {
        // Labels are set only when exactly four amounts exist, so a stored list with five values
        // loads but leaves the labels unchanged.
        if (binding != null && amounts.size() == 4) {
            binding.amountView0.setText("" + String.valueOf(amounts.get(0)));
            binding.amountView1.setText("" + String.valueOf(amounts.get(1)));
            binding.amountView2.setText("" + String.valueOf(amounts.get(2)));
            binding.amountView3.setText("" + String.valueOf(amounts.get(3)));
        }
    }

    private void updateGoldText() {
        // Text is the formatted integer balance followed by " >", and the same integer string is
        // passed to the listener.
        binding.goldText.setText(AboutResources.formatAmount(String.valueOf((int) goldAmount)) + " >");
        if (listener != null) {
            listener.onGoldChanged(String.valueOf((int) goldAmount));
        }
    }

    private MatchInfoListener listener;
    public void setListener(MatchInfoListener listener) {
        this.listener = listener;
    }

    /**
     * Callback for a host that shows match info and the balance outside this fragment; set through
     * setListener, and null means no reports.
     */
    public interface MatchInfoListener {
        void onMatchUpdated(int status, String homeTeam,
                                  String awayTeam, String eventTime,
                                  String homeScore, String awayScore, String sysTime);
        void onGoldChanged(String gold);
    }

    /**
     * Fetches the balance and replaces goldAmount, overriding local deductions made by placeBet.
     */
    private void loadGold() {
        apiService.getGoldenMoney(getUserName())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<GoldenMoney>() {
                    @Override
                    public void accept(GoldenMoney goldenM) {
                        // A null reply or any code other than "0000" leaves the balance and text
                        // unchanged; network errors are ignored.
                        if (goldenM == null || !goldenM.getCode().equals("0000")) {
                            return;
                        }
                        goldAmount = Float.valueOf(goldenM.getData().getGold_amount());
                        updateGoldText();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {

                    }
                });
    }

    //读取筹码金额配置，读取失败时使用默认值
    public void loadAmounts() {
        // Clears first so a failed or short read never mixes old and new amounts.
        amounts.clear();
        try {
            String[] values = PreferenceUtils.getString(getActivity(), "horsebetting", "6,66,666,1666").split(",");
            // Example: stored "10,20" splits into 2 values, fewer than four, so the fallback 6,
            // 66, 666, 1666 is used instead.
            if (values.length < 4) {
                values = "6,66,666,1666".split(",");
            }
            for (int i = 0; i < values.length; i++) {
                String v = values[i];
                amounts.put(i, Integer.valueOf(v));
            }
            updateAmountViews();
        } catch (Exception e) {
            // Reached when a value fails to parse, e.g. "6,abc,666,1666"; the fallback entries
            // overwrite positions 0 to 3, including any parsed before the failure.
            String[] values = "6,66,666,1666".split(",");
            for (int i = 0; i < values.length; i++) {
                String v = values[i];
                amounts.put(i, Integer.valueOf(v));
            }
            updateAmountViews();
        }
    }

    /**
     * Used for every logged-out action in this fragment.
     */
    public void openHome() {
        CrazyGuessHomeActivity.launchFromLive(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Balance is fetched only for a logged-in user and once apiService exists.
        if (isLoggedIn() && apiService != null) {
            loadGold();
        }
    }

    /**
     * Each SelectionView event places a bet with the chip selected at that moment; its horse view
     * becomes the target of the coin animation on success.
     */
    @Subscribe
    public void doBetEvent(SelectionView event) {
        horseView = event.getHorseView();
        placeBet(selectedAmount, event.getSelection());
    }

    /**
     * Highlights every chip whose amount equals selectedAmount and resets the rest; if two chips
     * share a value both are highlighted, and if none match none is.
     */
    public void updateChipSelection() {
        if (amounts.size() < 4) {
            loadAmounts();
        }

        if (selectedAmount == amounts.get(0)) {
            binding.amountView0.setTextColor(getResources().getColor(R.color.color_db5300));
            binding.amountView0.setBackgroundResource(R.drawable.gamblingchip_selected);
        } else {
            binding.amountView0.setTextColor(getResources().getColor(R.color.color_aca2d4));
            binding.amountView0.setBackgroundResource(R.drawable.gamblingchip_unselected);
        }

        if (selectedAmount == amounts.get(1)) {
            binding.amountView1.setTextColor(getResources().getColor(R.color.color_db5300));
            binding.amountView1.setBackgroundResource(R.drawable.gamblingchip_selected);
        } else {
            binding.amountView1.setTextColor(getResources().getColor(R.color.color_aca2d4));
            binding.amountView1.setBackgroundResource(R.drawable.gamblingchip_unselected);
        }

        if (selectedAmount == amounts.get(2)) {
            binding.amountView2.setTextColor(getResources().getColor(R.color.color_db5300));
            binding.amountView2.setBackgroundResource(R.drawable.gamblingchip_selected);
        } else {
            binding.amountView2.setTextColor(getResources().getColor(R.color.color_aca2d4));
            binding.amountView2.setBackgroundResource(R.drawable.gamblingchip_unselected);
        }

        if (selectedAmount == amounts.get(3)) {
            binding.amountView3.setTextColor(getResources().getColor(R.color.color_db5300));
            binding.amountView3.setBackgroundResource(R.drawable.gamblingchip_selected);
        } else {
            binding.amountView3.setTextColor(getResources().getColor(R.color.color_aca2d4));
            binding.amountView3.setBackgroundResource(R.drawable.gamblingchip_unselected);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the polling timer so no more requests are sent after the fragment is destroyed.
        stopPolling();
    }
}
