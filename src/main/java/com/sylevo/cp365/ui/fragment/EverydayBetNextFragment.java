/*
 * Displays one match's three outcomes (home "1", draw "0", away "-1") with their odds, total bet
 * amounts, the logged-in user's own counts and horse images whose number grows with the totals.
 * bindMatch is the entry point. It stores the match, maps selections by id and writes the odds.
 * While the market is open it fetches issue totals and user counts, each at most once until a
 * success flag is set. Async responses and the addBetAmount/addUserAmount increments update shared
 * counters and then redraw through refreshBetTotal/refreshUserCount. Taps on an open, unmasked
 * outcome post a SelectionView on EventBus. onCreateView must run before bindMatch, because every
 * method writes through binding.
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
import com.sylevo.caibo.databinding.FragmentEverydayBetnextBinding;
import com.sylevo.cp365.event.SelectionView;
import com.sylevo.cp365.caibodata.CurIssueCount;
import com.sylevo.cp365.caibodata.MyCurrentIssueCount;
import com.sylevo.cp365.caibodata.SockerBallMatchData.MatchData;
import com.sylevo.cp365.caibodata.SockerBallMatchData.MatchData.MarketIdsBean;
import com.sylevo.cp365.suixinbo.customviews.LiveHorseView;

import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Random;

import org.greenrobot.eventbus.EventBus;

public class EverydayBetNextFragment extends BaseFragment {


    /**
     * Assigned in onCreateView. bindMatch, the refresh methods and the network callbacks all
     * dereference it, so they need the view to exist.
     */
    FragmentEverydayBetnextBinding binding;

    MatchData matchData;
    /**
     * Filled by bindMatch from the market's selection list, keyed by selection id. They are not
     * cleared between calls, so a later list lacking an id keeps the earlier selection.
     */
    MarketIdsBean.SelectionListBean homeSelection;
    MarketIdsBean.SelectionListBean drawSelection;
    MarketIdsBean.SelectionListBean awaySelection;
    MarketIdsBean marketData;
    /**
     * Supplied by bindMatch and drawn by showHorseAtRandom, so horses can only be shown after
     * bindMatch has run.
     */
    Bitmap horseBitmap;
    String eventId;
    /**
     * The current user's per-outcome counts. loadUserCounts resets them, the server response sets
     * them and addUserAmount increments them.
     */
    int homeCount;
    int drawCount;
    int awayCount;
    /**
     * Issue-wide bet totals shown as "共" plus the number. loadIssueCounts zeroes them and fills
     * them from the server, and addBetAmount adds to them locally.
     */
    int homeBetTotal;
    int drawBetTotal;
    int awayBetTotal;

    Random random;

    /**
     * Set true only by a response with code "0000", so a failed or skipped load is retried on the
     * next bindMatch while the market is open. bindMatch clears both flags whenever the market is
     * not open, so a reopened market fetches fresh data.
     */
    public boolean issueLoaded;
    public boolean userCountLoaded;
    public EverydayBetNextFragment() {
        random = new Random();
    }


    /**
     * Picks a uniform top-left offset so the bitmap lies fully inside the view. Example: width 300
     * and bitmap width 60 give x in 0..239. Random.nextInt needs a positive bound, so
     * homeHorseView must already be measured and larger than the bitmap in both dimensions. The
     * home view's size is used for every target view, so all three views are assumed to have the
     * same size.
     */
    private void showHorseAtRandom(int total, LiveHorseView liveHorseView) {
        int x = random.nextInt(binding.homeHorseView.getMeasuredWidth() - horseBitmap.getWidth());
        int y = random.nextInt(binding.homeHorseView.getMeasuredHeight() - horseBitmap.getHeight());
        liveHorseView.addHorse(total, horseBitmap, x, y);
    }

    /**
     * The argument bundle is empty; the match data arrives later through bindMatch.
     */
    public static EverydayBetNextFragment newInstance() {
        Bundle args = new Bundle();

        EverydayBetNextFragment fragment = new EverydayBetNextFragment();
        fragment.setArguments(args);
        return fragment;
    }

    // The number of horses drawn grows with the bet total: 1 below 30, 3 below 300, otherwise 5.
    public void showHorses(int total, LiveHorseView liveHorseView) {
        liveHorseView.clearHorses();
        if (total < 30) {
            showHorseAtRandom(total, liveHorseView);
        } else if (total >= 30 && total < 300) {
            showHorseAtRandom(total, liveHorseView);
            showHorseAtRandom(total, liveHorseView);
            showHorseAtRandom(total, liveHorseView);
        } else if (total >= 300) {
            showHorseAtRandom(total, liveHorseView);
            showHorseAtRandom(total, liveHorseView);
            showHorseAtRandom(total, liveHorseView);
            showHorseAtRandom(total, liveHorseView);
            showHorseAtRandom(total, liveHorseView);
        }
    }

    public void bindMatch(MatchData data, MarketIdsBean marketIds, Bitmap bitmap) {
        matchData = data;
        horseBitmap = bitmap;

        // Kept for both count requests, which identify the match by eventId and rule type.
        eventId = matchData.getEventId();
        binding.homeTeamName.setText(data.getHomeTeamName());
        binding.awayTeamName.setText(data.getAwayTeamName());
        marketData = marketIds;
        // Selection ids other than "1", "0" and "-1" are ignored.
        if (marketData != null && marketData.getSelectionList() != null) {
            // Selection ids: "1" home, "0" draw, "-1" away
            for (MarketIdsBean.SelectionListBean sl : marketData.getSelectionList()) {
                switch (sl.getSelectionId()) {
                    case "1":
                        homeSelection = sl;
                        break;
                    case "0":
                        drawSelection = sl;
                        break;
                    case "-1":
                        awaySelection = sl;
                        break;
                }
            }
        }
        // An outcome with no matching selection leaves its odds text as it was.
        if (homeSelection != null) {
            binding.homeOdds.setText(homeSelection.getBackOdds());
        }
        if (drawSelection != null) {
            binding.drawOdds.setText(drawSelection.getBackOdds());
        }
        if (awaySelection != null) {
            binding.awayOdds.setText(awaySelection.getBackOdds());
        }

        // Both loads are asynchronous. loadIssueCounts zeroes the totals synchronously, so the
        // refresh below shows "共0" until its response arrives.
        if (isMarketOpen()) {
            if (!issueLoaded) {
                loadIssueCounts();
            }
            if (!userCountLoaded) {
                loadUserCounts();
            }
        } else {
            issueLoaded = false;
            userCountLoaded = false;
        }

        // When open, all masks are cleared first, and each refreshBetTotal call can then re-mask
        // an outcome whose odds are below 1.01. When closed, all three are masked regardless of
        // odds.
        if (isMarketOpen()) {
            binding.homePausedMask.setVisibility(View.GONE);
            binding.drawPausedMask.setVisibility(View.GONE);
            binding.awayPausedMask.setVisibility(View.GONE);
            binding.homeTotal.setBackgroundResource(R.color.trans);
            binding.drawTotal.setBackgroundResource(R.color.trans);
            binding.awayTotal.setBackgroundResource(R.color.trans);
            refreshBetTotal("1");
            refreshBetTotal("0");
            refreshBetTotal("-1");
        } else {
            binding.homePausedMask.setVisibility(View.VISIBLE);
            binding.drawPausedMask.setVisibility(View.VISIBLE);
            binding.awayPausedMask.setVisibility(View.VISIBLE);
            binding.homeTotal.setBackgroundResource(R.drawable.sockerballbet_fenpan_bg);
            binding.drawTotal.setBackgroundResource(R.drawable.sockerballbet_fenpan_bg);
            binding.awayTotal.setBackgroundResource(R.drawable.sockerballbet_fenpan_bg);
            binding.homeTotal.setText("暂停中");
            binding.drawTotal.setText("暂停中");
            binding.awayTotal.setText("暂停中");
        }
    }

    /**
     * A zero count hides the badge instead of showing 0. An unknown id does nothing.
     */
    public void refreshUserCount(String id) {
        switch (id) {
            case "1":
                binding.homeUserCount.setVisibility(homeCount != 0 ? View.VISIBLE : View.GONE);
                binding.homeUserCount.setText(homeCount + "");
                break;
            case "0":
                binding.drawUserCount.setVisibility(drawCount != 0 ? View.VISIBLE : View.GONE);
                binding.drawUserCount.setText(drawCount + "");
                break;
            case "-1":
                binding.awayUserCount.setVisibility(awayCount != 0 ? View.VISIBLE : View.GONE);
                binding.awayUserCount.setText(awayCount + "");
                break;
        }
    }


    /**
     * A local increment that does not redraw horses. Example: a home total of 120 plus 30 displays
     * "共150". An unknown id changes nothing, and the following refresh is then a no-op.
     */
    public void addBetAmount(String selectionId, int amount) {
        switch (selectionId) {
            case "1":
                homeBetTotal += amount;
                break;
            case "0":
                drawBetTotal += amount;
                break;
            case "-1":
                awayBetTotal += amount;
                break;

        }
        refreshBetTotal(selectionId);
    }

    // Odds below 1.01 mean the selection is suspended.
    public void refreshBetTotal(String id) {
        switch (id) {
            case "1":
                if (homeSelection != null && !TextUtils.isEmpty(homeSelection.getBackOdds()) && Float.valueOf(homeSelection.getBackOdds())<1.01f) {
                    binding.homePausedMask.setVisibility(View.VISIBLE);
                    binding.homeTotal.setBackgroundResource(R.drawable.sockerballbet_fenpan_bg);
                    binding.homeTotal.setText("暂停中");
                } else {
                    binding.homePausedMask.setVisibility(View.GONE);
                    binding.homeTotal.setBackgroundResource(R.color.trans);
                    binding.homeTotal.setText("共" + homeBetTotal);
                }
                break;
            case "0":
                if (drawSelection != null && !TextUtils.isEmpty(drawSelection.getBackOdds()) && Float.valueOf(drawSelection.getBackOdds())<1.01f) {
                    binding.drawPausedMask.setVisibility(View.VISIBLE);
                    binding.drawTotal.setBackgroundResource(R.drawable.sockerballbet_fenpan_bg);
                    binding.drawTotal.setText("暂停中");
                } else {
                    binding.drawPausedMask.setVisibility(View.GONE);
                    binding.drawTotal.setBackgroundResource(R.color.trans);
                    binding.drawTotal.setText("共" + drawBetTotal);
                }
                break;
            case "-1":
                if (awaySelection != null && !TextUtils.isEmpty(awaySelection.getBackOdds()) && Float.valueOf(awaySelection.getBackOdds())<1.01f) {
                    binding.awayPausedMask.setVisibility(View.VISIBLE);
                    binding.awayTotal.setBackgroundResource(R.drawable.sockerballbet_fenpan_bg);
                    binding.awayTotal.setText("暂停中");
                } else {
                    binding.awayPausedMask.setVisibility(View.GONE);
                    binding.awayTotal.setBackgroundResource(R.color.trans);
                    binding.awayTotal.setText("共" + awayBetTotal);
                }
                break;
        }
    }

    /**
     * Mirrors addBetAmount for the user's own counts and redraws only the affected badge.
     */
    public void addUserAmount(String selectionId, int amount) {
        switch (selectionId) {
            case "1":
                homeCount += amount;
                break;
            case "0":
                drawCount += amount;
                break;
            case "-1":
                awayCount += amount;
                break;
        }
        refreshUserCount(selectionId);
    }

    /**
     * Rechecked on every tap, so it reflects the market passed to the most recent bindMatch.
     */
    boolean isMarketOpen() {
        return marketData != null && marketData.getState().equals("1");
    }

    /**
     * The counters are zeroed before the request but not redrawn until a successful response.
     * Logged-out users skip the request entirely, which leaves userCountLoaded false, so each
     * bindMatch while open repeats this reset.
     */
    public void loadUserCounts() {
        homeCount = 0;
        drawCount = 0;
        awayCount = 0;

        if (CaiboApp.getInstance().isLoggedIn()) {
            // The subscription is bound to DESTROY_VIEW so callbacks stop once binding's views are
            // gone. Errors are swallowed, leaving userCountLoaded false for a retry.
            apiService.getMyCurrentIssueCount(CaiboApp.getInstance().getCurrentAccount().userName, eventId, matchData.getRuleType())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                    .subscribe(new Consumer<MyCurrentIssueCount>() {
                        @Override
                        public void accept(MyCurrentIssueCount myCurrentIssueCount) {
                            // "0000" marks success. Entries with an empty AMOUNT are skipped, and
                            // CONTENT carries the selection id. A non-numeric AMOUNT would make
                            // Integer.valueOf throw inside the callback.
                            if (myCurrentIssueCount != null && myCurrentIssueCount.getCode().equals("0000")) {
                                userCountLoaded = true;
                                for (MyCurrentIssueCount.MyIssueCount c : myCurrentIssueCount.getData()) {
                                    if (!TextUtils.isEmpty(c.getAMOUNT())) {
                                        switch (c.getCONTENT()) {
                                            case "1":
                                                homeCount = Integer.valueOf(c.getAMOUNT());
                                                break;
                                            case "0":
                                                drawCount = Integer.valueOf(c.getAMOUNT());
                                                break;
                                            case "-1":
                                                awayCount = Integer.valueOf(c.getAMOUNT());
                                                break;
                                        }
                                    }
                                }
                                // All three badges are refreshed, including outcomes absent from
                                // the data, which stay at zero and are hidden.
                                refreshUserCount("1");
                                refreshUserCount("0");
                                refreshUserCount("-1");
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
     * Works like loadUserCounts but for issue-wide totals, and it runs for logged-out users too.
     * Horses are redrawn only for outcomes whose total is positive.
     */
    public void loadIssueCounts() {
        homeBetTotal = 0;
        drawBetTotal = 0;
        awayBetTotal = 0;

        // Bound to DESTROY_VIEW like the user-count request. Errors are ignored and issueLoaded
        // stays false.
        apiService.getCurIssueCount(eventId, matchData.getRuleType())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new Consumer<CurIssueCount>() {
                    @Override
                    public void accept(CurIssueCount curIssueCount) {
                        if (curIssueCount != null) {
                            if (curIssueCount.getCode().equals("0000")) {
                                issueLoaded = true;
                                for (CurIssueCount.IssueCount ic : curIssueCount.getData()) {
                                    if (!TextUtils.isEmpty(ic.getAMOUNT())) {
                                        switch (ic.getCONTENT()) {
                                            case "1":
                                                homeBetTotal = Integer.valueOf(ic.getAMOUNT());
                                                if (homeBetTotal>0){
                                                    showHorses(homeBetTotal, binding.homeHorseView);
                                                }
                                                break;
                                            case "0":
                                                drawBetTotal = Integer.valueOf(ic.getAMOUNT());
                                                if (drawBetTotal>0){
                                                    showHorses(drawBetTotal, binding.drawHorseView);
                                                }
                                                break;
                                            case "-1":
                                                awayBetTotal = Integer.valueOf(ic.getAMOUNT());
                                                if (awayBetTotal>0){
                                                    showHorses(awayBetTotal, binding.awayHorseView);
                                                }
                                                break;
                                        }
                                    }
                                }
                            }
                            // These refreshes run for any non-null response, even one whose code
                            // is not "0000". In that case the zeros set at the start of the load
                            // are displayed.
                            refreshBetTotal("1");
                            refreshBetTotal("0");
                            refreshBetTotal("-1");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {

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
        // Inflated without attaching to the container, as onCreateView requires. Every later view
        // access goes through this binding.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_everyday_betnext, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A tap posts the selection and its horse view only when the market is open and this
        // outcome's mask is hidden, meaning its odds are not below 1.01. The analytics event is
        // logged on every tap, with labels "1", "2" and "3" for home, draw and away.
        binding.homeBetLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isMarketOpen() && binding.homePausedMask.getVisibility()==View.GONE){
                    EventBus.getDefault().post(new SelectionView(homeSelection, binding.homeHorseView));
                }
                MobclickAgent.onEvent(getActivity(), "event_sockerballbet_next_content", "1");
            }
        });
        binding.drawBetLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isMarketOpen()&& binding.drawPausedMask.getVisibility()==View.GONE){
                    EventBus.getDefault().post(new SelectionView(drawSelection, binding.drawHorseView));
                }
                MobclickAgent.onEvent(getActivity(), "event_sockerballbet_next_content", "2");
            }
        });
        binding.awayBetLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isMarketOpen()&& binding.awayPausedMask.getVisibility()==View.GONE) {
                    EventBus.getDefault().post(new SelectionView(awaySelection, binding.awayHorseView));
                }
                MobclickAgent.onEvent(getActivity(), "event_sockerballbet_next_content", "3");
            }
        });
    }
}
