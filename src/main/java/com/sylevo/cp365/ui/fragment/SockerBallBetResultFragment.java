/*
 * Shows one football match's three-way betting market (home, draw, away) and keeps each
 * selection's pool total and the signed-in user's own stake in step with the server and with live
 * increments. setMatchData must run after onCreateView has inflated the binding. It stores the
 * match and market, picks the three selections by id "1", "0" and "-1", and while the market is
 * open starts loadIssueCount and loadMyBetCount once each. Those loaders reset their counters,
 * fill them from the response on the main thread and redraw through refreshTotal and showMyAmount.
 * addTotal, addResult and addMyAmount add to the same counters, and tapping an open, unpaused
 * selection posts a SelectionView event.
 */
package com.sylevo.cp365.ui.fragment;

import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.umeng.analytics.MobclickAgent;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.R;
import com.sylevo.caibo.databinding.SockerBallBetResultBinding;
import com.sylevo.cp365.event.SelectionView;
import com.sylevo.cp365.caibodata.CurIssueCount;
import com.sylevo.cp365.caibodata.MyCurrentIssueCount;
import com.sylevo.cp365.caibodata.SockerBallMatchData;
import com.sylevo.cp365.suixinbo.customviews.LiveHorseView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Random;

import org.greenrobot.eventbus.EventBus;

public class SockerBallBetResultFragment extends BaseFragment {

    SockerBallBetResultBinding binding;
    SockerBallMatchData.MatchData matchData;
    SockerBallMatchData.MatchData.MarketIdsBean marketIds;
    /**
     * Selections of the current market, matched by selection id "1", "0" and "-1" in setMatchData;
     * any of them stays null if the list has no entry with that id.
     */
    SockerBallMatchData.MatchData.MarketIdsBean.SelectionListBean homeSelection, drawSelection, awaySelection;
    /**
     * Image drawn for each horse; setMatchData sets it and showHorse requires it.
     */
    Bitmap bitmap;
    Random random = new Random();

    /**
     * The my* fields hold the signed-in user's own stake per selection and the *Total fields the
     * whole pool per selection. Their loaders reset them, and addMyAmount, addResult and addTotal
     * grow them.
     */
    int myHomeAmount, myDrawAmount, myAwayAmount, homeTotal, drawTotal, awayTotal;
    String eventId;

    /**
     * Set once a load succeeds, so setMatchData does not reload while the market stays open.
     * Cleared on failure or when the market closes, so the next open call loads again.
     */
    public boolean issueLoaded, countLoaded;

    /**
     * Places one horse at a random point chosen so the bitmap fits inside the home horse view's
     * measured size. The view must already be measured and larger than the bitmap, since
     * Random.nextInt rejects a bound that is zero or negative.
     */
    private void showHorse(int count, LiveHorseView liveHorseView) {
        //计算x
        int x = random.nextInt(binding.homeHorseView.getMeasuredWidth() - bitmap.getWidth());
        //计算y
        int y = random.nextInt(binding.homeHorseView.getMeasuredHeight() - bitmap.getHeight());

        liveHorseView.addHorse(count, bitmap, x, y);
    }

    /**
     * The arguments Bundle is empty; all match data arrives later through setMatchData.
     */
    public static SockerBallBetResultFragment newInstance() {
        Bundle data = new Bundle();
        SockerBallBetResultFragment fragment = new SockerBallBetResultFragment();
        fragment.setArguments(data);

        return fragment;
    }

    /**
     * Clears the view first so repeated loads don't stack horses. It then adds one horse for a
     * total below 30, three from 30 to 299 and five from 300 up. For example, a total of 150 makes
     * three showHorse calls, each passing the full total.
     */
    public void updateHorses(int total, LiveHorseView liveHorseView){
        liveHorseView.clearHorses();
        if(total < 30){
            showHorse(total,liveHorseView);
        }else if(total >= 30 && total < 300){
            showHorse(total,liveHorseView);
            showHorse(total,liveHorseView);
            showHorse(total,liveHorseView);
        }else {
            showHorse(total,liveHorseView);
            showHorse(total,liveHorseView);
            showHorse(total,liveHorseView);
            showHorse(total,liveHorseView);
            showHorse(total,liveHorseView);
        }
    }

    /**
     * Unlike addResult, this names the selection by team name, or by the literal "平" for the draw,
     * and maps it onto ids "1", "-1" and "0" for the redraw. Nothing happens before setMatchData
     * has stored a match, or when the name matches none of the three.
     */
    public void addTotal(int add, String selectionId) {
        if (matchData != null) {
            if (selectionId.equals(matchData.getHomeTeamName())) {
                homeTotal += add;
                refreshTotal("1");
            } else if (selectionId.equals(matchData.getAwayTeamName())) {
                awayTotal += add;
                refreshTotal("-1");
            } else if (selectionId.equals("平")) {
                drawTotal += add;
                refreshTotal("0");
            }
        }
    }

    public void setMatchData(SockerBallMatchData.MatchData matchData, SockerBallMatchData.MatchData.MarketIdsBean marketIdsBean, Bitmap bitmap) {
        this.matchData = matchData;
        this.bitmap = bitmap;
        // Both count requests are keyed by this event id together with the match's rule type.
        eventId = this.matchData.getEventId();
        binding.homeTeamNameTv.setText(matchData.getHomeTeamName());
        binding.awayTeamNameTv.setText(matchData.getAwayTeamName());
        marketIds = marketIdsBean;

        // If an id repeats, the later entry replaces the earlier one; ids other than the three are
        // ignored.
        if (marketIds.getSelectionList() != null) {
            for (SockerBallMatchData.MatchData.MarketIdsBean.SelectionListBean selectionListBean : marketIds.getSelectionList()) {
                switch (selectionListBean.getSelectionId()) {
                    case "1":
                        homeSelection = selectionListBean;
                        break;
                    case "0":
                        drawSelection = selectionListBean;
                        break;
                    case "-1":
                        awaySelection = selectionListBean;
                        break;
                    default:
                        break;
                }
            }
        }
        if (homeSelection != null) {
            binding.homeOddsTv.setText(homeSelection.getBackOdds());
        }
        if (drawSelection != null) {
            binding.drawOddsTv.setText(drawSelection.getBackOdds());
        }
        if (awaySelection != null) {
            binding.awayOddsTv.setText(awaySelection.getBackOdds());
        }

        // Each loader runs only if it hasn't succeeded yet, so repeated calls for an open market
        // don't refetch. A closed market clears both flags, so reopening fetches fresh counts.
        if (isOpen()) {
            if (!issueLoaded) {
                loadIssueCount();
            }
            if (!countLoaded) {
                loadMyBetCount();
            }
        }else {
            issueLoaded = false;
            countLoaded = false;
        }

        // When open, the blanket pause is cleared and refreshTotal decides per selection, which
        // can still pause one whose odds are below 1.01. If loadIssueCount started above, it has
        // already zeroed the totals, so zeros show until its response redraws them.
        if (isOpen()) {
            binding.homePauseView.setVisibility(View.GONE);
            binding.drawPauseView.setVisibility(View.GONE);
            binding.awayPauseView.setVisibility(View.GONE);
            binding.homeTotalTv.setBackgroundResource(R.color.trans);
            binding.drawTotalTv.setBackgroundResource(R.color.trans);
            binding.awayTotalTv.setBackgroundResource(R.color.trans);
            refreshTotal("1");
            refreshTotal("0");
            refreshTotal("-1");
        } else {
            // When closed, every selection shows the pause view, pause background and pause text,
            // whatever its odds.
            binding.homePauseView.setVisibility(View.VISIBLE);
            binding.drawPauseView.setVisibility(View.VISIBLE);
            binding.awayPauseView.setVisibility(View.VISIBLE);
            binding.homeTotalTv.setBackgroundResource(R.drawable.sockerballbet_fenpan_bg);
            binding.drawTotalTv.setBackgroundResource(R.drawable.sockerballbet_fenpan_bg);
            binding.awayTotalTv.setBackgroundResource(R.drawable.sockerballbet_fenpan_bg);
            binding.homeTotalTv.setText("暂停中");
            binding.drawTotalTv.setText("暂停中");
            binding.awayTotalTv.setText("暂停中");
        }
    }

    /**
     * Hides the label when the stake is zero and otherwise shows the number. For example,
     * myHomeAmount 50 for id "1" shows "50"; an unknown id changes nothing.
     */
    public void showMyAmount(String selectionId) {
        switch (selectionId) {
            case "1":
                binding.homeMyAmountTv.setVisibility(myHomeAmount == 0 ? View.GONE : View.VISIBLE);
                binding.homeMyAmountTv.setText(myHomeAmount + "");
                break;
            case "0":
                binding.drawMyAmountTv.setVisibility(myDrawAmount == 0 ? View.GONE : View.VISIBLE);
                binding.drawMyAmountTv.setText(myDrawAmount + "");
                break;
            case "-1":
                binding.awayMyAmountTv.setVisibility(myAwayAmount == 0 ? View.GONE : View.VISIBLE);
                binding.awayMyAmountTv.setText(myAwayAmount + "");
                break;
            default:
                break;

        }
    }

    /**
     * Adds a pool increment by selection id and redraws only that selection; an unknown id changes
     * no counter, and refreshTotal ignores it too.
     */
    public void addResult(String selectionId, int betPool) {
        switch (selectionId) {
            case "1":
                homeTotal += betPool;
                break;
            case "0":
                drawTotal += betPool;
                break;
            case "-1":
                awayTotal += betPool;
                break;
            default:
                break;
        }
        refreshTotal(selectionId);

    }

    /**
     * A selection whose back odds parse below 1.01 shows as paused instead of showing its total.
     * Odds "1.00" pause it, while "1.85" with homeTotal 120 shows "共120". A missing selection or
     * empty odds count as not paused.
     */
    public void refreshTotal(String selectionId) {
        switch (selectionId) {
            case "1":
                if (homeSelection != null && !TextUtils.isEmpty(homeSelection.getBackOdds()) && Float.valueOf(homeSelection.getBackOdds()) < 1.01f) {
                    binding.homePauseView.setVisibility(View.VISIBLE);
                    binding.homeTotalTv.setBackgroundResource(R.drawable.sockerballbet_fenpan_bg);
                    binding.homeTotalTv.setText("暂停中");
                } else {
                    binding.homePauseView.setVisibility(View.GONE);
                    binding.homeTotalTv.setBackgroundResource(R.color.trans);
                    binding.homeTotalTv.setText("共" + homeTotal);
                }
                break;
            case "0":
                if (drawSelection != null && !TextUtils.isEmpty(drawSelection.getBackOdds()) && Float.valueOf(drawSelection.getBackOdds()) < 1.01f) {

                    binding.drawPauseView.setVisibility(View.VISIBLE);
                    binding.drawTotalTv.setBackgroundResource(R.drawable.sockerballbet_fenpan_bg);
                    binding.drawTotalTv.setText("暂停中");
                } else {
                    binding.drawPauseView.setVisibility(View.GONE);
                    binding.drawTotalTv.setBackgroundResource(R.color.trans);
                    binding.drawTotalTv.setText("共" + drawTotal);
                }
                break;
            case "-1":
                if (awaySelection != null && !TextUtils.isEmpty(awaySelection.getBackOdds()) && Float.valueOf(awaySelection.getBackOdds()) < 1.01f) {
                    binding.awayPauseView.setVisibility(View.VISIBLE);
                    binding.awayTotalTv.setBackgroundResource(R.drawable.sockerballbet_fenpan_bg);
                    binding.awayTotalTv.setText("暂停中");
                } else {
                    binding.awayPauseView.setVisibility(View.GONE);
                    binding.awayTotalTv.setBackgroundResource(R.color.trans);
                    binding.awayTotalTv.setText("共" + awayTotal);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Adds to the user's own stake for that selection and redraws its label. For example, a first
     * bet of 20 on id "0" turns a hidden draw label into "20".
     */
    public void addMyAmount(String selectionId, int betPool) {
        switch (selectionId) {
            case "1":
                myHomeAmount += betPool;
                break;
            case "0":
                myDrawAmount += betPool;
                break;
            case "-1":
                myAwayAmount += betPool;
                break;
            default:
                break;
        }
        showMyAmount(selectionId);
    }

    /**
     * The market counts as open only when it exists and its state is "1". Before setMatchData this
     * is false, which also blocks the click handlers.
     */
    boolean isOpen() {
        return marketIds != null && marketIds.getState().equals("1");
    }

    /**
     * Zeroes the user's stakes, then fetches them only when someone is logged in; a signed-out
     * user keeps zeros without the labels being redrawn. The request runs on the io scheduler and
     * the callbacks on the main thread, so the callbacks can touch the binding directly.
     */
    public void loadMyBetCount() {
        myHomeAmount = 0;
        myDrawAmount = 0;
        myAwayAmount = 0;
        if (CaiboApp.getInstance().isLoggedIn()) {
            apiService.getMyCurrentIssueCount(CaiboApp.getInstance().getCurrentAccount().userName, eventId, matchData.getRuleType())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<MyCurrentIssueCount>() {
                           @Override
                           public void accept(MyCurrentIssueCount data) {
                               // Only code "0000" marks the load done and redraws. Any other
                               // response redraws nothing and leaves countLoaded false, so the
                               // next open setMatchData call retries.
                               if (data != null && data.getCode().equals("0000")) {
                                   countLoaded = true;
                                   for (MyCurrentIssueCount.MyIssueCount myIssueCount : data.getData()) {
                                       // Rows with an empty amount are skipped and keep their
                                       // zero; CONTENT uses the same "1", "0" and "-1" ids as the
                                       // selections.
                                       if (!TextUtils.isEmpty(myIssueCount.getAMOUNT())) {
                                           switch (myIssueCount.getCONTENT()) {
                                               case "1":
                                                   myHomeAmount = Integer.valueOf(myIssueCount.getAMOUNT());
                                                   break;
                                               case "0":
                                                   myDrawAmount = Integer.valueOf(myIssueCount.getAMOUNT());
                                                   break;
                                               case "-1":
                                                   myAwayAmount = Integer.valueOf(myIssueCount.getAMOUNT());
                                                   break;
                                               default:
                                                   break;
                                           }
                                       }

                                   }
                                   showMyAmount("1");
                                   showMyAmount("0");
                                   showMyAmount("-1");
                               }

                           }
                       }
                            ,
                            new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) {
                                    // On failure the stakes stay zero, so the redraw hides all
                                    // three labels, and the cleared flag lets a later call retry.
                                    countLoaded = false;
                                    showMyAmount("1");
                                    showMyAmount("0");
                                    showMyAmount("-1");
                                }
                            });

        }
    }

    /**
     * Zeroes the pool totals before the request, so any refreshTotal call made while it is pending
     * shows zero.
     */
    public void loadIssueCount() {
        homeTotal = 0;
        drawTotal = 0;
        awayTotal = 0;
        apiService.getCurIssueCount(eventId,
                matchData.getRuleType())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CurIssueCount>() {
                           @Override
                           public void accept(CurIssueCount data) {
                               // Any non-null response redraws the three totals, but only code
                               // "0000" fills them and sets issueLoaded; other codes leave zeros.
                               if (data != null) {
                                   if (data.getCode().equals("0000")) {
                                       issueLoaded = true;
                                       for (CurIssueCount.IssueCount issueCount : data.getData()) {
                                           if (!TextUtils.isEmpty(issueCount.getAMOUNT())) {
                                               switch (issueCount.getCONTENT()) {
                                                   case "1":
                                                       homeTotal = Integer.valueOf(issueCount.getAMOUNT());
                                                       // Horses are drawn only for a positive total; a zero
                                                       // total leaves that horse view as it was.
                                                       if(homeTotal > 0){
                                                           updateHorses(homeTotal,binding.homeHorseView);
                                                       }
                                                       break;
                                                   case "0":
                                                       drawTotal = Integer.valueOf(issueCount.getAMOUNT());
                                                       if(drawTotal > 0){
                                                           updateHorses(drawTotal,binding.drawHorseView);
                                                       }
                                                       break;
                                                   case "-1":
                                                       awayTotal = Integer.valueOf(issueCount.getAMOUNT());
                                                       if(awayTotal > 0){
                                                          updateHorses(awayTotal,binding.awayHorseView);
                                                       }
                                                       break;
                                                   default:
                                                       break;
                                               }
                                           }

                                       }
                                   }
                                   refreshTotal("1");
                                   refreshTotal("0");
                                   refreshTotal("-1");
                               }

                           }
                       }
                        ,
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                // On failure the totals stay at zero and the flag is cleared, so a
                                // later open setMatchData call requests them again.
                                issueLoaded = false;
                                refreshTotal("1");
                                refreshTotal("0");
                                refreshTotal("-1");

                            }
                        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The binding exists only from here on, so setMatchData and every other method that
        // touches it must run after this point.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sockerballbetresult, container, false);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each click posts a SelectionView only while the market is open and that selection's
        // pause view is hidden. The analytics event, labelled "1", "2" or "3", is logged on every
        // click either way.
        binding.homeBetLayout.setOnClickListener(view1 -> {
            if (isOpen() && binding.homePauseView.getVisibility() == View.GONE)
                EventBus.getDefault().post(new SelectionView(homeSelection, binding.homeHorseView));
            MobclickAgent.onEvent(getActivity(), "event_sockerballbet_result_betcontent", "1");
        });
        binding.drawBetLayout.setOnClickListener(view1 -> {
            if (isOpen() && binding.drawPauseView.getVisibility() == View.GONE)
                EventBus.getDefault().post(new SelectionView(drawSelection, binding.drawHorseView));
            MobclickAgent.onEvent(getActivity(), "event_sockerballbet_result_betcontent", "2");
        });
        binding.awayBetLayout.setOnClickListener(view1 -> {
            if (isOpen() && binding.awayPauseView.getVisibility() == View.GONE)
                EventBus.getDefault().post(new SelectionView(awaySelection, binding.awayHorseView));
            MobclickAgent.onEvent(getActivity(), "event_sockerballbet_result_betcontent", "3");
        });

    }
}
