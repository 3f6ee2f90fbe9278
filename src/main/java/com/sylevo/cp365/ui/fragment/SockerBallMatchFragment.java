/*
 * Runs a football betting panel with five tabs: a pager of five child bet pages, four chip
 * buttons, a gold balance link and animations that fly chips onto a page's target view. A Timer
 * fetches match data every ten seconds for the bet type of the selected tab. It picks one market
 * and hands the match, the market and the chip bitmap to that tab's page, then reports state and
 * score to an optional MatchStateListener. SelectionView events reach doBetEvent, which passes the
 * chosen chip to placeBet; a successful bet animates a chip, lowers the local balance, adds to the
 * page totals and posts a BetResultEvent. showBetResult parses text bet messages, animates their
 * chips and adds their amounts to page totals. Polling starts in onActivityCreated, restarts on
 * every tab change and stops in onDestroy.
 */
package com.sylevo.cp365.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.umeng.analytics.MobclickAgent;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.R;
import com.sylevo.caibo.activity.PreferenceUtils;
import com.sylevo.caibo.databinding.FragmentSockerBallMatchBinding;
import com.sylevo.cp365.api.ErrorConsumer;
import com.sylevo.cp365.caibodata.GoldenMoney;
import com.sylevo.cp365.caibodata.SockerBallMatchData;
import com.sylevo.cp365.caibodata.SockerballBetData;
import com.sylevo.cp365.customview.SockerballPlaywayDialog;
import com.sylevo.cp365.event.BetResultEvent;
import com.sylevo.cp365.event.SelectionView;
import com.sylevo.cp365.util.IntentHelper;
import com.sylevo.cp365.suixinbo.customviews.LiveHorseView;
import com.sylevo.cp365.ui.activity.BettingRecordDialog;
import com.sylevo.cp365.ui.activity.CrazyGuessHomeActivity;
import com.sylevo.cp365.ui.activity.CrystalMallActivity;
import com.sylevo.cp365.ui.activity.LiveActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import com.valrovo.corelib.util.AppUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SockerBallMatchFragment extends BaseFragment {
    /**
     * Both default to empty and are overwritten from the arguments in onCreate. placeBet picks
     * different request codes depending on whether each one is empty, so an empty value changes
     * what is sent.
     */
    String roomId = "";
    String placeId = "";
    /**
     * Match id read from the arguments and sent with every poll request.
     */
    String eventId;
    FragmentSockerBallMatchBinding binding;
    List<Fragment> fragments;
    /**
     * Titles for the five pages in pager order. The tab listener maps these same positions to bet
     * type codes, and the fragments list is built in the same order.
     */
    String[] tabTitles = new String[]{"赛果", "下一球", "总进球", "单双", "比分"};
    SockerballBetAllScoreFragment allScoreFragment;
    SockerballBetNextFragment nextFragment;
    SockerballBetSingleDoubleFragment singleDoubleFragment;
    SockerballBetScoreFragment scoreFragment;
    /**
     * Owned by startPolling and stopPolling. Every start cancels the previous pair first, so at
     * most one poll timer is live at a time.
     */
    Timer pollTimer;
    TimerTask pollTask;
    private  MatchStateListener stateListener;
    /**
     * Chip amounts keyed by button position 0 to 3, filled by loadChipValues. Several methods call
     * loadChipValues again when fewer than four entries are present before they read keys 0 to 3.
     */
    public Map<Integer, Integer> chipValues = new HashMap<>();

    /**
     * Bet type code of the selected tab: 100, 350, 410, 130 or 140 for tabs 0 to 4. It starts at
     * 100 to match the first tab. Each poll reads it once when building the request and again when
     * deciding whether the response is still wanted.
     */
    int betType = 100;
    /**
     * Gold balance shown in the header. It is set from the server in loadGoldBalance and lowered
     * locally after each accepted bet, without a fresh fetch.
     */
    float balance;

    /**
     * Latest polled match and its chosen market. Both stay null until the first accepted poll, so
     * placeBet sends nothing before then; showBetResult reads matchData directly.
     */
    SockerBallMatchData.MatchData matchData;
    SockerBallMatchData.MatchData.MarketIdsBean currentMarket;

    /**
     * Stores the three ids in the arguments bundle under the keys that onCreate reads back.
     * Arguments are restored when Android recreates a fragment, so the ids survive recreation in a
     * way plain field assignments would not.
     */
    public static SockerBallMatchFragment newInstance(String eventId,String roomId,String placeId){
        Bundle bundle = new Bundle();
        bundle.putString("eventid",eventId);
        bundle.putString("roomid",roomId);
        bundle.putString("placeid",placeId);
        SockerBallMatchFragment fragment = new SockerBallMatchFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sockerballmatch, container, false);
        return binding.getRoot();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is only non-null when the fragment was built through newInstance; with a
        // plain constructor these reads throw a NullPointerException.
        eventId = getArguments().getString("eventid");
        roomId = getArguments().getString("roomid");
        placeId = getArguments().getString("placeid");
    }


    Bitmap chipBitmap;
    Bitmap highlightBitmap;
    SockerBallBetResultFragment resultFragment;
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Decoded on each view creation and shared with every page through the poll handler and
        // with every chip animation.
        chipBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.jindou_26);
        highlightBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.jindou_26);
        // Pages are held in fields and only created when missing. A recreated view therefore
        // reuses the same page instances that the poll handler, placeBet and showBetResult call
        // into.
        if (resultFragment == null) {
            resultFragment = SockerBallBetResultFragment.newInstance();
        }
        if (nextFragment == null) {
            nextFragment = SockerballBetNextFragment.newInstance();
        }
        if (allScoreFragment == null) {
            allScoreFragment = SockerballBetAllScoreFragment.newInstance();
        }
        if (singleDoubleFragment == null) {
            singleDoubleFragment = SockerballBetSingleDoubleFragment.newInstance();
        }
        if (scoreFragment == null) {
            scoreFragment = SockerballBetScoreFragment.newInstance();
        }

        // The order here must match tabTitles and the position switch in onTabSelected: result,
        // next goal, total goals, odd/even, score.
        fragments = new ArrayList<>();
        fragments.add(resultFragment);
        fragments.add(nextFragment);
        fragments.add(allScoreFragment);
        fragments.add(singleDoubleFragment);
        fragments.add(scoreFragment);

        // Uses the child fragment manager because the pages are nested inside this fragment.
        pagerAdapter = new SockerBallBetAdapter(getChildFragmentManager(), fragments, tabTitles);
        binding.viewPager.setAdapter(pagerAdapter);
        // A limit of five keeps every other page alive while one is shown. The poll handler,
        // placeBet and showBetResult call into pages that may not be the visible one.
        binding.viewPager.setOffscreenPageLimit(5);
        binding.tabLayout.setupWithViewPager(binding.viewPager);

        // Selecting a tab sets the matching bet type and restarts polling. startPolling runs its
        // first request at once, so the new page gets data without waiting up to ten seconds for
        // the next tick.
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                switch (tab.getPosition()) {
                    case 0:
                        betType = 100;
                        trackEvent("event_sockerballbet_result");
                        break;
                    case 1:
                        betType = 350;
                        trackEvent("event_sockerballbet_next");
                        break;
                    case 2:
                        betType = 410;
                        trackEvent("event_sockerballbet_allscore");
                        break;
                    case 3:
                        betType = 130;
                        trackEvent("event_sockerballbet_singledouble");
                        break;
                    case 4:
                        betType = 140;
                        trackEvent("event_sockerballbet_score");
                        break;
                }
                startPolling();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Applies the same tab background drawable to each of the five tabs once the tabs exist
        // after setupWithViewPager.
        for (int i = 0; i < binding.tabLayout.getTabCount(); i++) {
            AppUtil.setTabBackground(binding.tabLayout.getTabAt(i), R.drawable.sockerball_tab);
        }

        // Each chip button reads its amount from chipValues by position at click time, so values
        // reloaded later take effect without rebinding. The tap is recorded as an analytics event
        // carrying the amount.
        binding.rlCoin6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedChip = chipValues.get(0);
                updateChipSelection();
                MobclickAgent.onEvent(getActivity(), "event_sockerballbet_money", String.valueOf(selectedChip));
            }
        });

        binding.rlCoin66.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedChip = chipValues.get(1);
                updateChipSelection();
                MobclickAgent.onEvent(getActivity(), "event_sockerballbet_money", String.valueOf(selectedChip));

            }
        });
        binding.rlCoin666.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedChip = chipValues.get(2);
                updateChipSelection();
                MobclickAgent.onEvent(getActivity(), "event_sockerballbet_money", String.valueOf(selectedChip));

            }
        });
        binding.rlCoin6666.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedChip = chipValues.get(3);
                updateChipSelection();
                MobclickAgent.onEvent(getActivity(), "event_sockerballbet_money", String.valueOf(selectedChip));

            }
        });
        // Opens the rules dialog on the child fragment manager and records an analytics event.
        binding.playWayInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new SockerballPlaywayDialog().show(getChildFragmentManager(),"playway");
                trackEvent("event_sockerballbet_playway");

            }
        });
        // The betting record dialog receives the current user name and room id.
        binding.bettingRecordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new BettingRecordDialog(getActivity(), getUserName(), roomId).show();
                trackEvent("event_sockerballbet_betrecord");

            }
        });
        // Gold balance link: guests are sent through openHome, and logged-in users open the mall
        // activity.
        binding.llGoldMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isLoggedIn()) {
                    openHome();
                } else {
                    Intent intent = new Intent(v.getContext(), CrystalMallActivity.class);
                    v.getContext().startActivity(intent);
                    trackEvent("event_sockerballbet_recharge");
                }
            }
        });

        // Chips load after the listeners are set but before any tap can happen. The default
        // selection becomes the second chip, which is 66 with the built-in list, replacing the
        // field default.
        loadChipValues();
        selectedChip =chipValues.get(1);
        // Clears the loaded flag on four of the pages before the first poll from onActivityCreated
        // arrives; scoreFragment has no such reset here.
        if (resultFragment != null) {
            resultFragment.issueLoaded = false;
        }
        if (nextFragment != null) {
            nextFragment.totalsLoaded = false;
        }
        if (allScoreFragment != null) {
            allScoreFragment.totalsLoaded = false;
        }
        if (singleDoubleFragment != null) {
            singleDoubleFragment.totalsLoaded = false;
        }
    }

    /**
     * Animates a chip image from (startX, startY) in the container to a random spot inside
     * horseView, then hands the chip to horseView at that spot. It does nothing when the fragment
     * is detached or its user visible hint is false.
     */
    private void animateChipFly(final int chip, int startX, int startY, final LiveHorseView horseView, final ViewGroup container) {
        if (getActivity() == null||!getUserVisibleHint()) {
            return;
        }
        // The highlight check below reads key 3, so the map is refilled if it was ever left short.
        if(chipValues.size()<4){
            loadChipValues();
        }


        // The flying image is added to the container so it can draw above the pages during the
        // flight. It is removed again when the animation ends.
        final ImageView chipImage = new ImageView(getActivity());
        chipImage.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        container.addView(chipImage);
        // Only a chip equal to the fourth button's amount uses highlightBitmap; every other amount
        // uses chipBitmap.
        chipImage.setImageBitmap(chip == chipValues.get(3) ? highlightBitmap : chipBitmap);

        final int endLeftMargin;
        final int endTopMargin;
        // The end point is random within horseView, reduced by the bitmap size so the chip lands
        // fully inside. Example: a width of 300 and a bitmap 26 wide give nextInt(274), so a left
        // margin of 0 to 273. If horseView is no larger than the bitmap, nextInt throws
        // IllegalArgumentException, which flyChip and flyChipToGroup catch.
        if(chip!=chipValues.get(3)){
            endLeftMargin = random.nextInt(horseView.getMeasuredWidth() - chipBitmap.getWidth());
            endTopMargin = random.nextInt(horseView.getMeasuredHeight() - chipBitmap.getHeight());
        }else{
            endLeftMargin = random.nextInt(horseView.getMeasuredWidth() - highlightBitmap.getWidth());
            endTopMargin = random.nextInt(horseView.getMeasuredHeight() - highlightBitmap.getHeight());
        }

        // beginPosition stays {0, 0} unless the container is rootLayout. For any other container,
        // the vertical target is just horseView's window y plus the margin.
        int[] endPosition = new int[2];
        int[] beginPosition = new int[2];
        if(container==binding.rootLayout){
            binding.rootLayout.getLocationInWindow(beginPosition);
        }
        horseView.getLocationInWindow(endPosition);
        // X uses horseView's window x with no container offset, while Y subtracts the root
        // layout's window y. Example: horseView at window y 900, rootLayout at y 75 and a top
        // margin of 40 give a translationY target of 865.
        final int finalEndX = endPosition[0] + endLeftMargin;
        int finalEndY = endPosition[1] - beginPosition[1] + endTopMargin;

        ObjectAnimator animX = ObjectAnimator.ofFloat(chipImage,"translationX",new float[]{(float)startX,(float)finalEndX});
        ObjectAnimator animY = ObjectAnimator.ofFloat(chipImage,"translationY",new float[]{(float)startY,(float)finalEndY});

        final AnimatorSet animatorSet = new AnimatorSet();
        // Both axes run together over one second, so the chip travels in a straight line.
        animatorSet.setDuration(1000);
        animatorSet.playTogether(new Animator[]{animX,animY});
        animatorSet.start();

        // horseView receives the margins relative to its own origin, not the window-based target
        // used for the flight.
        final int finalEndYReal = endTopMargin;
        animatorSet.addListener(new Animator.AnimatorListener() {
            public void onAnimationEnd(Animator animator) {
                // The flying image is removed before the chip is added to horseView, so the chip
                // is never drawn twice.
                container.removeView(chipImage);
                Bitmap bitmap = chip==chipValues.get(3)?highlightBitmap:chipBitmap;
                horseView.addHorse(chip, bitmap, endLeftMargin, finalEndYReal);
            }
            public void onAnimationCancel(Animator animator) {
            }
            public void onAnimationRepeat(Animator animator) {
            }
            public void onAnimationStart(Animator animator) {
            }
        });
    }

    /**
     * Writes labels only when the binding exists and exactly four values are loaded. If the
     * preference holds more than four numbers, the labels are left as they were.
     */
    private void updateChipLabels() {
        if(binding!=null&&chipValues.size()==4){
            binding.coin6.setText(chipValues.get(0) +"");
            binding.coin66.setText(chipValues.get(1) +"");
            binding.coin666.setText(chipValues.get(2) +"");
            binding.coin6666.setText(chipValues.get(3) +"");
        }
    }

    /**
     * Float concatenation formats whole amounts with a decimal, so a balance of 120 shows as
     * "120.0 >".
     */
    private void updateBalanceText() {
        binding.goldMoney.setText(balance +" >");
    }
    /**
     * Replaces any running timer with a new one whose task runs at once and then every ten seconds
     * on the Timer thread. Each request runs on the io scheduler, and its result is handled on the
     * main thread.
     */
    private void startPolling() {
        stopPolling();
        pollTimer = new Timer();
        pollTask = new TimerTask() {
            @Override
            public void run() {
                // Captures the bet type when the request is built. If the tab changes before the
                // response arrives, the check below drops the response so one page's data never
                // reaches another.
                final int requestType = betType;
                apiService.getSockerBallMatchData(eventId, 1, 1, String.valueOf(requestType), getUserName(), "")
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<SockerBallMatchData>() {
                            @Override
                            public void accept(SockerBallMatchData matchDataResult) {
                                if (requestType != betType) {
                                    return;
                                }
                                // Only the first element of the data list is used. A null or empty
                                // response leaves the previous match data in place.
                                if(matchDataResult!=null&&matchDataResult.getData().size()>0){
                                    matchData = matchDataResult.getData().get(0);
                                    currentMarket = null;

                                    // Picks the first market whose state is "1", otherwise the
                                    // last one. Example: states "2","1","1" select the second
                                    // market; states "2","2" select the last. With no markets,
                                    // currentMarket stays null and placeBet will not send.
                                    if(matchData.getMarketIds()!=null&&matchData.getMarketIds().size()>0){
                                        for (SockerBallMatchData.MatchData.MarketIdsBean marketIdsBean : matchData.getMarketIds()) {
                                            if(marketIdsBean.getState().equals("1")){
                                                currentMarket = marketIdsBean;
                                                break;
                                            }
                                        }
                                        if(currentMarket==null){
                                            currentMarket = matchData.getMarketIds().get(matchData.getMarketIds().size()-1);
                                        }
                                    }
                                    // Routes the match to the page for the current tab; the result
                                    // page uses setMatchData, and the other four use bindMatch.
                                    switch (betType) {

                                        case 100:
                                            resultFragment.setMatchData(matchData,currentMarket,chipBitmap);
                                            break;
                                        case 350:
                                            nextFragment.bindMatch(matchData,currentMarket,chipBitmap);
                                            break;
                                        case 410:
                                            allScoreFragment.bindMatch(matchData,currentMarket,chipBitmap);
                                            break;
                                        case 130:
                                            singleDoubleFragment.bindMatch(matchData,currentMarket,chipBitmap);
                                            break;
                                        case 140:
                                            scoreFragment.bindMatch(matchData,currentMarket,chipBitmap);
                                            break;
                                    }
                                    // The listener receives state, home and away score and time
                                    // after every accepted poll, whichever tab is showing.
                                    if(stateListener!=null){
                                        stateListener.onMatchUpdate(matchData.getState(),matchData.getHomeTeamScore(),matchData.getAwayTeamScore(),matchData.getGoTime());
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
        // Delay 0, then a ten second period measured from each run's scheduled start.
        pollTimer.schedule(pollTask, 0, 10 * 1000);
    }

    /**
     * Timer.cancel ends the timer's thread, and a cancelled Timer cannot be scheduled again. This
     * is why startPolling always builds a new one.
     */
    private void stopPolling() {
        if (pollTimer != null) {
            pollTimer.cancel();
        }
        if (pollTask != null) {
            pollTask.cancel();
        }
    }

    SockerBallBetAdapter pagerAdapter;

    /**
     * Marks every button whose amount equals selectedChip as selected and the rest as unselected.
     * If two buttons hold the same amount, both show as selected.
     */
    public void updateChipSelection() {
        if(chipValues.size()<4){
            loadChipValues();
        }
        if (selectedChip == chipValues.get(0)) {
            binding.coin6.setTextColor(getResources().getColor(R.color.color_db5300));
            binding.coin6.setBackgroundResource(R.drawable.gamblingchip_selected);
        } else {
            binding.coin6.setTextColor(getResources().getColor(R.color.color_aca2d4));
            binding.coin6.setBackgroundResource(R.drawable.gamblingchip_unselected);
        }
        if (selectedChip == chipValues.get(1)) {
            binding.coin66.setTextColor(getResources().getColor(R.color.color_db5300));
            binding.coin66.setBackgroundResource(R.drawable.gamblingchip_selected);
        } else {
            binding.coin66.setTextColor(getResources().getColor(R.color.color_aca2d4));
            binding.coin66.setBackgroundResource(R.drawable.gamblingchip_unselected);
        }
        if (selectedChip == chipValues.get(2)) {
            binding.coin666.setTextColor(getResources().getColor(R.color.color_db5300));
            binding.coin666.setBackgroundResource(R.drawable.gamblingchip_selected);
        } else {
            binding.coin666.setTextColor(getResources().getColor(R.color.color_aca2d4));
            binding.coin666.setBackgroundResource(R.drawable.gamblingchip_unselected);
        }
        if (selectedChip == chipValues.get(3)) {
            binding.coin6666.setTextColor(getResources().getColor(R.color.color_db5300));
            binding.coin6666.setBackgroundResource(R.drawable.gamblingchip_selected);
        } else {
            binding.coin6666.setTextColor(getResources().getColor(R.color.color_aca2d4));
            binding.coin6666.setBackgroundResource(R.drawable.gamblingchip_unselected);
        }
    }

    /**
     * Runs only for a logged-in account. The balance changes only when the code is "0000"; other
     * codes and request errors leave the shown balance as it was.
     */
    public void loadGoldBalance() {
        if (CaiboApp.getInstance().isLoggedIn()) {
            apiService.getGoldenMoney(CaiboApp.getInstance().getCurrentAccount().userName)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<GoldenMoney>() {
                        @Override
                        public void accept(GoldenMoney goldenMoney) {
                            if (goldenMoney != null) {
                                if (goldenMoney.getCode().equals("0000")) {
                                    balance = Float.valueOf(goldenMoney.getData().getGold_amount());
                                    updateBalanceText();
                                }
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                        }
                    });
        }

    }

    /**
     * Amount used for bets. It is replaced by the second chip in onViewCreated and by the tapped
     * chip after that.
     */
    int selectedChip = 66;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first poll starts once the activity exists, after onViewCreated has built the pages
        // the handler writes to.
        startPolling();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stopping here ends the timer thread, so no further requests are made for a destroyed
        // fragment.
        stopPolling();
    }

    /**
     * Source of the random landing spots in animateChipFly.
     */
    Random random = new Random();

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the balance on every resume, so returning from another screen shows the server
        // amount rather than the locally reduced one.
        if (isLoggedIn() && apiService != null) {
            loadGoldBalance();
        }

    }

    /**
     * Starts the chip horizontally centred and 25 dp above the bottom of the screen, inside
     * rootLayout. Example: on a 1080 by 1920 screen at density 3, the start is (540, 1845). Any
     * exception ends only the animation.
     */
    public void flyChip(int chip,LiveHorseView view) {
        try {
            animateChipFly(chip, AppUtil.getScreenWidth() /2,  AppUtil.getScreenHeight()-AppUtil.dpToPx(25),view,binding.rootLayout);
        } catch (Exception e) {
            
        }
    }

    /**
     * Starts the chip two thirds across and 25 dp from the top, inside the given group; on a 1080
     * wide screen the start x is 720.
     */
    public void flyChipToGroup(int chip, LiveHorseView view, ViewGroup targetGroup) {
        try {
            animateChipFly(chip, (int) (AppUtil.getScreenWidth()* 2 /3f),  AppUtil.dpToPx(25),view,targetGroup);
        } catch (Exception e) {
            
        }
    }

    /**
     * Sends one bet of amount on the given selection in the current market. After a "0000" reply,
     * it runs the animation, updates the balance and page totals and posts the bet event.
     */
    public void placeBet(final int amount, final SockerBallMatchData.MatchData.MarketIdsBean.SelectionListBean selection) {

        // Guests are sent to login or home instead, with a slide-from-bottom transition.
        if (!isLoggedIn()) {
            openHome();
            getActivity().overridePendingTransition(R.anim.push_bottom_in, R.anim.push_bottom_out);
        } else {
            // Without polled match data and a chosen market there is nothing to bet on, so the
            // call does nothing.
            if (matchData != null&&currentMarket!=null) {
                // Codes "0003" or "0002" depend on whether roomId is empty, and "1" or "2" on
                // whether placeId is empty. The odds and verify result come from the latest poll.
                apiService
                        .sockerballBet(getUserName(), getUserId2(), getNickName3(), TextUtils.isEmpty(roomId) ? "0003" : "0002", matchData.getRuleType(), "01", String.valueOf(amount),
                                roomId, placeId, matchData.getEventId(), currentMarket.getMarketId(), selection.getSelectionId(), selection.getV1(), selection.getV2(), selection.getV3(),
                                currentMarket.getVerifyResult(), selection.getBackOdds(), TextUtils.isEmpty(placeId) ? "1" : "2")
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<SockerballBetData>() {
                            @Override
                            public void accept(SockerballBetData sockerballBetData) {
                                if (sockerballBetData != null) {
                                    if (sockerballBetData.getCode().equals("0000")) {
                                        // horseView is the target from the most recent
                                        // SelectionView event, so the chip flies to the view of
                                        // the option just chosen.
                                        if(horseView!=null){
                                            flyChip(amount,horseView);
                                        }
                                        // The balance is lowered locally and clamped at zero.
                                        // Example: 50 minus 66 gives -16, which is shown as 0
                                        // until the next server load.
                                        balance = balance - amount;
                                        if (balance < 0)
                                            balance = 0;
                                        updateBalanceText();
                                        // Branches on the polled match's rule type. Rule type
                                        // "140" has no case here, so only the animation and
                                        // balance change for it.
                                        switch (matchData.getRuleType()) {
                                            case "100":
                                                resultFragment.addResult(selection.getSelectionId(), selectedChip);
                                                resultFragment.addMyAmount(selection.getSelectionId(), selectedChip);
                                                // Builds the option label: selection "0" is a draw,
                                                // "1" the home team name and "-1" the away team
                                                // name.
                                                String betTag = "";
                                                switch (selection.getSelectionId()){
                                                    case "0":
                                                        betTag ="平";
                                                        break;
                                                    case "1":
                                                        betTag = matchData.getHomeTeamName();
                                                        break;
                                                    case "-1":
                                                        betTag = matchData.getAwayTeamName();
                                                        break;
                                                }
                                                // The posted text uses the same "type option"
                                                // wording that showBetResult splits on a space.
                                                String betResult = "赛果 "+betTag;
                                                EventBus.getDefault().post(new BetResultEvent(getNickName3(),betResult,amount));
                                                break;
                                            // Next goal uses the same ids, with "0" labelled as no
                                            // goal.
                                            case "350":
                                                nextFragment.addTotal(selection.getSelectionId(), selectedChip);
                                                nextFragment.addUserAmount(selection.getSelectionId(), selectedChip);
                                                String betTag2 = "";
                                                switch (selection.getSelectionId()){
                                                    case "0":
                                                        betTag2 ="无进球";
                                                        break;
                                                    case "1":
                                                        betTag2 = matchData.getHomeTeamName();
                                                        break;
                                                    case "-1":
                                                        betTag2 = matchData.getAwayTeamName();
                                                        break;
                                                }
                                                String betResult2 = "下一球 "+betTag2;
                                                EventBus.getDefault().post(new BetResultEvent(getNickName3(),betResult2,amount));
                                                break;
                                            // Selection ids "1" to "7" stand for goal counts 0 to
                                            // 6, and "-1" for 7 or more. Example: selection "3"
                                            // posts "总进球 2".
                                            case "410":
                                                allScoreFragment.addTotal(selection.getSelectionId(),selectedChip);
                                                allScoreFragment.addUserAmount(selection.getSelectionId(), selectedChip);
                                                String betTag3 = "";
                                                switch (selection.getSelectionId()){
                                                    case "1":
                                                        betTag3 = "0";
                                                        break;
                                                    case "2":
                                                        betTag3 ="1";
                                                        break;
                                                    case "3":
                                                        betTag3 = "2";
                                                        break;
                                                    case "4":
                                                        betTag3 = "3";
                                                        break;
                                                    case "5":
                                                        betTag3 ="4";
                                                        break;
                                                    case "6":
                                                        betTag3 = "5";
                                                        break;
                                                    case "7":
                                                        betTag3 = "6";
                                                        break;
                                                    case "-1":
                                                        betTag3 = "7+";
                                                        break;
                                                }
                                                String betResult3 = "总进球 "+betTag3;
                                                EventBus.getDefault().post(new BetResultEvent(getNickName3(),betResult3,amount));
                                                break;
                                            // Odd/even: "1" is labelled odd and "-1" even.
                                            case "130":
                                                singleDoubleFragment.addTotal(selection.getSelectionId(), selectedChip);
                                                singleDoubleFragment.addUserAmount(selection.getSelectionId(), selectedChip);
                                                String betTag4 = "";
                                                switch (selection.getSelectionId()){
                                                    case "1":
                                                        betTag4 = "单";
                                                        break;
                                                    case "-1":
                                                        betTag4 = "双";
                                                        break;
                                                }
                                                String betResult4 = "单双 "+betTag4;
                                                EventBus.getDefault().post(new BetResultEvent(getNickName3(),betResult4,amount));
                                                break;
                                        }


                                    } else if (sockerballBetData != null) {
                                        // Code "0331" opens a dialog offering to go to the mall
                                        // activity; any other code shows the server's message as a
                                        // toast.
                                        if (sockerballBetData.getCode().equals("0331")) {
                                            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
                                            dialogBuilder.setTitle(getActivity().getString(R.string.common_tips))
                                                    .setMessage("金豆余额不足，是否兑换?")
                                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            startActivity(new Intent(getActivity(), CrystalMallActivity.class));
                                                        }
                                                    })
                                                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            dialog.dismiss();
                                                        }
                                                    })
                                                    .create()
                                                    .show();
                                        } else {
                                            showToast(sockerballBetData.getMessage());
                                        }
                                    }
                                }
                            }
                        }, new ErrorConsumer(getActivity()));
            }
        }
    }
    /**
     * Holds a single listener; a second call replaces the first.
     */
    public void setMatchStateListener(MatchStateListener listener){
        this.stateListener = listener;
    }

    /**
     * Inside LiveActivity, guests go to the guessing home screen; elsewhere the standard login
     * intent is started.
     */
    public void openHome(){
        if (getActivity() instanceof LiveActivity) {
            CrazyGuessHomeActivity.launchFromLive(getActivity());
        } else {
            startActivity(IntentHelper.getLoginIntent(getActivity()));
        }
    }

    /**
     * Target view from the latest SelectionView event, read by placeBet when its reply arrives.
     */
    LiveHorseView horseView;
    /**
     * Stores the selection's target view before betting so the success animation can find it, then
     * bets the currently selected chip amount.
     */
    @Subscribe
    public void doBetEvent(SelectionView selectionView){
        horseView = selectionView.getHorseView();
        placeBet(selectedChip,selectionView.getSelection());
    }

    /**
     * Changes the placeId sent by later bets. Once it is non-empty, the last request code switches
     * from "1" to "2".
     */
    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    // Parses a bet message of the form "type option:amount:..." and animates the chip to the matching option.
    public void showBetResult(String objectMessage ,ViewGroup targetParent) {
        // At least three colon parts are needed, and the first must split on a space into type and
        // option. Example: "单双 单:66:x" gives type 单双, option 单 and amount 66; if the rule type is
        // "130", a chip flies to oddHorseView, then singleDoubleFragment.addScore(66, "单") runs. A
        // non-numeric amount throws NumberFormatException out of this method, because parsing
        // happens before flyChipToGroup's try.
        String []messages = objectMessage.split(":");
        if(messages.length>=3){
            String mainMessage = messages[0];
            String totalAmountMessage = messages[1];
            String[] mainMessages = mainMessage.split(" ");
            if(mainMessages.length>=2){
                String mainType = mainMessages[0];
                String subType = mainMessages[1];
                switch (mainType){
                    case "赛果":
                        // The chip only flies when the polled match is on this rule type, but the
                        // total below is added either way.
                        if(matchData.getRuleType().equals("100")){
                            if(subType.equals(matchData.getHomeTeamName())){
                                flyChipToGroup(Integer.parseInt(totalAmountMessage), resultFragment.binding.homeHorseView, targetParent);
                            }else if(subType.equals(matchData.getAwayTeamName())){
                                flyChipToGroup(Integer.parseInt(totalAmountMessage), resultFragment.binding.awayHorseView, targetParent);
                            }else if(subType.equals("平")){
                                flyChipToGroup(Integer.parseInt(totalAmountMessage), resultFragment.binding.drawHorseView, targetParent);
                            }
                        }
                        // Totals are added only for a non-empty amount; an option that matches no
                        // case still reaches addTotal unchanged.
                        if(!TextUtils.isEmpty(totalAmountMessage)){
                            resultFragment.addTotal(Integer.parseInt(totalAmountMessage),subType);
                        }
                        break;
                    case "下一球":
                        if(matchData.getRuleType().equals("350")){
                            if(subType.equals(matchData.getHomeTeamName())){
                                flyChipToGroup(Integer.valueOf(totalAmountMessage), nextFragment.binding.homeHorseView, targetParent);
                            }else if(subType.equals(matchData.getAwayTeamName())){
                                flyChipToGroup(Integer.valueOf(totalAmountMessage), nextFragment.binding.awayHorseView, targetParent);
                            }else if(subType.equals("无进球")){
                                flyChipToGroup(Integer.valueOf(totalAmountMessage), nextFragment.binding.noGoalHorseView, targetParent);
                            }
                        }
                        // Same pattern for the next goal page: animate only on rule type "350",
                        // always add the score.
                        if(!TextUtils.isEmpty(totalAmountMessage)){
                            nextFragment.addScore(Integer.parseInt(totalAmountMessage),subType);
                        }
                        break;
                    case "总进球":
                        if(matchData.getRuleType().equals("410")){
                            // Here the option is the goal count itself, "0" to "6" and "7+".
                            switch (subType){
                                case "0":
                                    flyChipToGroup(Integer.valueOf(totalAmountMessage), allScoreFragment.binding.noGoalHorseView, targetParent);
                                    break;
                                case "1":
                                    flyChipToGroup(Integer.valueOf(totalAmountMessage), allScoreFragment.binding.oneGoalHorseView, targetParent);
                                    break;
                                case "2":
                                    flyChipToGroup(Integer.valueOf(totalAmountMessage), allScoreFragment.binding.twoGoalsHorseView, targetParent);
                                    break;
                                case "3":
                                    flyChipToGroup(Integer.valueOf(totalAmountMessage), allScoreFragment.binding.threeGoalsHorseView, targetParent);
                                    break;
                                case "4":
                                    flyChipToGroup(Integer.valueOf(totalAmountMessage), allScoreFragment.binding.fourGoalsHorseView, targetParent);
                                    break;
                                case "5":
                                    flyChipToGroup(Integer.valueOf(totalAmountMessage), allScoreFragment.binding.fiveGoalsHorseView, targetParent);
                                    break;
                                case "6":
                                    flyChipToGroup(Integer.valueOf(totalAmountMessage), allScoreFragment.binding.sixGoalsHorseView, targetParent);
                                    break;
                                case "7+":
                                    flyChipToGroup(Integer.valueOf(totalAmountMessage), allScoreFragment.binding.sevenPlusGoalsHorseView, targetParent);
                                    break;
                            }
                        }
                        // Total goals: animate only on rule type "410", then always add the score
                        // for the goal count option.
                        if(!TextUtils.isEmpty(totalAmountMessage)){
                            allScoreFragment.addScore(Integer.parseInt(totalAmountMessage),subType);
                        }
                        break;
                    case "单双":
                        if(matchData.getRuleType().equals("130")){
                            switch (subType){
                                case "单":
                                    flyChipToGroup(Integer.valueOf(totalAmountMessage), singleDoubleFragment.binding.oddHorseView, targetParent);
                                    break;
                                case "双":
                                    flyChipToGroup(Integer.valueOf(totalAmountMessage), singleDoubleFragment.binding.evenHorseView, targetParent);
                                    break;
                            }
                        }
                        // Odd/even: animate only on rule type "130", then always add the score.
                        if(!TextUtils.isEmpty(totalAmountMessage)){
                            singleDoubleFragment.addScore(Integer.parseInt(totalAmountMessage),subType);
                        }
                        break;
                }
            }
            

        }
    }

    /**
     * Clears the map and rebuilds it, so a reload never keeps stale keys. Labels are refreshed
     * through updateChipLabels on both paths.
     */
    public void loadChipValues() {
        chipValues.clear();
        try {

            // Reads a comma list from preferences, with the built-in four amounts as the default.
            String chips = PreferenceUtils.getString(getActivity(), "horsebetting", "6,66,666,1666");
            String[] chipLabels = chips.split(",");
            // A list with fewer than four entries falls back to the built-in amounts, so keys 0 to
            // 3 always exist afterwards.
            if (chipLabels.length < 4) {
                chipLabels = "6,66,666,1666".split(",");
            }
            for (int i = 0; i < chipLabels.length; i++) {
                chipValues.put(i, Integer.valueOf(chipLabels[i]));
            }
            updateChipLabels();

        } catch (Exception e) {
            String[] chipLabels = "6,66,666,1666".split(",");
            for (int i = 0; i < chipLabels.length; i++) {
                chipValues.put(i, Integer.valueOf(chipLabels[i]));
            }
            updateChipLabels();

        }
    }

    /**
     * Serves pages from the prebuilt list instead of creating them in getItem, so the fields above
     * and the pager refer to the same instances.
     */
    private static class SockerBallBetAdapter extends FragmentPagerAdapter {
        List<Fragment> fragments;
        String[] titles;
        public SockerBallBetAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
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
            return titles[position];
        }
    }

    /**
     * Receives the match state, home and away score text and time text after each accepted poll.
     */
    public interface MatchStateListener{
        public void onMatchUpdate(int state,String homeScore,String awayScore,String time);
    }
}
