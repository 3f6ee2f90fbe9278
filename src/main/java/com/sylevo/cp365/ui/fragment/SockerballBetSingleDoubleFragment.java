/*
 * Drives a two-pane view (single and double) for one match market, keyed by selection ids "1" and
 * "-1". bindMatch stores the match and market, shows the odds and the open or paused look, and
 * while the market is open fetches the overall totals and the logged-in account's own amounts
 * through apiService. The results fill int fields that refreshTotal and refreshUserAmount draw;
 * addTotal, addScore and addUserAmount adjust them later and redraw one pane. Both requests end
 * when the view is destroyed, and their error handlers clear the loaded flag so the next open bind
 * retries. Taps on an open, unpaused pane post a SelectionView on the default EventBus.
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

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.R;
import com.sylevo.caibo.databinding.SockerBallBetSingleDoubleBinding;
import com.sylevo.cp365.event.SelectionView;
import com.sylevo.cp365.caibodata.CurIssueCount;
import com.sylevo.cp365.caibodata.MyCurrentIssueCount;
import com.sylevo.cp365.caibodata.SockerBallMatchData;
import com.sylevo.cp365.suixinbo.customviews.LiveHorseView;

import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Random;

import org.greenrobot.eventbus.EventBus;

public class SockerballBetSingleDoubleFragment extends BaseFragment {

    /**
     * One generator supplies horse positions for both panes.
     */
    Random random = new Random();

    /**
     * Picks x in [0, width - bitmapWidth) and y the same way, using the single pane's horse view
     * size whichever view sv is. That view must be measured and larger than horseBitmap, because
     * Random.nextInt throws for a bound of zero or less.
     */
    private void placeHorseRandomly(int userAmount, LiveHorseView sv) {
        int x = random.nextInt(binding.singleHorseView.getMeasuredWidth() - horseBitmap.getWidth());
        int y = random.nextInt(binding.singleHorseView.getMeasuredHeight() - horseBitmap.getHeight());
        sv.addHorse(userAmount, horseBitmap, x, y);
    }

    /**
     * Null until onCreateView runs; the UI methods use it without a check.
     */
    SockerBallBetSingleDoubleBinding binding;

    SockerBallMatchData.MatchData matchData;

    /**
     * Selections with ids "1" and "-1": the single pane uses homeBean and the double pane uses
     * awayBean. bindMatch only overwrites them, so an id missing from a new list keeps the earlier
     * bean.
     */
    SockerBallMatchData.MatchData.MarketIdsBean.SelectionListBean homeBean;
    SockerBallMatchData.MatchData.MarketIdsBean.SelectionListBean awayBean;

    SockerBallMatchData.MatchData.MarketIdsBean market;

    /**
     * The arguments are empty; data comes through bindMatch.
     */
    public static SockerballBetSingleDoubleFragment newInstance() {
        Bundle args = new Bundle();
        SockerballBetSingleDoubleFragment fragment = new SockerballBetSingleDoubleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Call this function to place flying horse on screen.
     * The number of the horse is determined by userAmount.
     */
    public void showHorses(int userAmount, LiveHorseView sv) {
        // Clears old horses, then places 1 for a total under 30, 3 for 30 to 299, and 5 for 300 or
        // more. For example, 45 gives 3 horses, each passed 45.
        sv.reset();
        if (userAmount < 30) {
            placeHorseRandomly(userAmount, sv);
        } else if (userAmount >= 30 && userAmount < 300) {
            placeHorseRandomly(userAmount, sv);
            placeHorseRandomly(userAmount, sv);
            placeHorseRandomly(userAmount, sv);
        } else {
            placeHorseRandomly(userAmount, sv);
            placeHorseRandomly(userAmount, sv);
            placeHorseRandomly(userAmount, sv);
            placeHorseRandomly(userAmount, sv);
            placeHorseRandomly(userAmount, sv);
        }
    }

    /**
     * Adds the score to the total of the selection matching the given name.
     */
    public void addScore(int score, String teamName) {
        // Compares the name with two fixed literals: the first adds to the "1" total and the
        // second to the "-1" total, then that pane is redrawn. Other names, or a null matchData,
        // change nothing, and teamName must be non-null.
        if (matchData != null) {
            if (teamName.equals("单")) {
                homeTotal += score;
                refreshTotal("1");
            } else if (teamName.equals("双")) {
                awayTotal += score;
                refreshTotal("-1");
            }
        }
    }

    /**
     * Bitmap for every horse; its size limits the placement range.
     */
    Bitmap horseBitmap;
    /**
     * Taken from the match and sent with both count requests.
     */
    String eventId;

    /**
     * Bind the match data to ui elements.
     */
    public void bindMatch(SockerBallMatchData.MatchData match, SockerBallMatchData.MatchData.MarketIdsBean market, Bitmap horseBitmap) {
        // match must not be null, and the view must already be inflated.
        matchData = match;
        this.horseBitmap = horseBitmap;

        eventId = matchData.getEventId();

        this.market = market;
        // Any id other than "1" and "-1" is ignored, "0" included.
        if (this.market != null && this.market.getSelectionList() != null) {
            for (SockerBallMatchData.MatchData.MarketIdsBean.SelectionListBean bean : this.market.getSelectionList()) {
                switch (bean.getSelectionId()) {
                    case "1":
                        homeBean = bean;
                        break;
                    case "-1":
                        awayBean = bean;
                        break;
                }
            }
        }

        // Odds are shown before the open check, so a closed market still shows the current odds.
        if (homeBean != null) {
            binding.singleOddsTv.setText(homeBean.getBackOdds());
        }
        if (awayBean != null) {
            binding.doubleOddsTv.setText(awayBean.getBackOdds());
        }
        // Loads start once per open period. Flags set by successful loads skip repeats, and a
        // closed bind clears them so the next open bind fetches again.
        if (isMarketOpen()) {
            if (!totalsLoaded) {
                loadTotals();
            }
            if (!userLoaded) {
                loadUserAmounts();
            }
        } else {
            totalsLoaded = false;
            userLoaded = false;
        }

        // Open: the pause styling is dropped, then refreshTotal reapplies it to a selection whose
        // odds are below 1.01. Closed: both panes show the pause background and text.
        if (isMarketOpen()) {
            binding.singlePausedView.setVisibility(View.GONE);
            binding.doublePausedView.setVisibility(View.GONE);
            binding.singleTotalTv.setBackgroundResource(R.color.trans);
            binding.doubleTotalTv.setBackgroundResource(R.color.trans);
            refreshTotal("1");
            refreshTotal("-1");
        } else {
            binding.singlePausedView.setVisibility(View.VISIBLE);
            binding.doublePausedView.setVisibility(View.VISIBLE);
            binding.singleTotalTv.setBackgroundResource(R.drawable.sockerballbet_fenpan_bg);
            binding.doubleTotalTv.setBackgroundResource(R.drawable.sockerballbet_fenpan_bg);
            binding.singleTotalTv.setText("暂停中");
            binding.doubleTotalTv.setText("暂停中");
        }
    }

    /**
     * The account's own amounts; zero hides the matching label.
     */
    int homeUserAmount;
    int awayUserAmount;

    public boolean userLoaded;

    /**
     * The label is hidden at zero and shows the number otherwise; other ids are ignored.
     */
    public void refreshUserAmount(String selectionId) {
        switch (selectionId) {
            case "1":
                binding.singleUserAmountTv.setVisibility(homeUserAmount == 0 ? View.GONE : View.VISIBLE);
                binding.singleUserAmountTv.setText("" + homeUserAmount);
                break;
            case "-1":
                binding.doubleUserAmountTv.setVisibility(awayUserAmount == 0 ? View.GONE : View.VISIBLE);
                binding.doubleUserAmountTv.setText("" + awayUserAmount);
                break;
        }
    }

    /**
     * Overall totals, plus a flag that a successful loadTotals sets and a closed bind or failed
     * load clears.
     */
    int homeTotal;
    int awayTotal;
    public boolean totalsLoaded;

    /**
     * Adds to the total for the id and redraws that pane. For an unknown id no total changes and
     * the redraw ignores it.
     */
    public void addTotal(String selectionId, int amount) {
        switch (selectionId) {
            case "1":
                homeTotal += amount;
                break;
            case "-1":
                awayTotal += amount;
                break;
        }
        refreshTotal(selectionId);
    }

    // Odds below 1.01 show the selection as paused.
    public void refreshTotal(String selectionId) {
        // Example: odds "1.00" are below 1.01 and show the pause view and text, while "2.10" or
        // empty odds show the total. Odds text that is not a number makes Float.valueOf throw.
        switch (selectionId) {
            case "1":
                if (homeBean != null && !TextUtils.isEmpty(homeBean.getBackOdds()) && Float.valueOf(homeBean.getBackOdds()) < 1.01f) {
                    binding.singlePausedView.setVisibility(View.VISIBLE);
                    binding.singleTotalTv.setBackgroundResource(R.drawable.sockerballbet_fenpan_bg);
                    binding.singleTotalTv.setText("暂停中");
                } else {
                    binding.singlePausedView.setVisibility(View.GONE);
                    binding.singleTotalTv.setBackgroundResource(R.color.trans);
                    binding.singleTotalTv.setText("共" + homeTotal);
                }
                break;
            case "-1":
                if (awayBean != null && !TextUtils.isEmpty(awayBean.getBackOdds()) && Float.valueOf(awayBean.getBackOdds()) < 1.01f) {
                    binding.doublePausedView.setVisibility(View.VISIBLE);
                    binding.doubleTotalTv.setBackgroundResource(R.drawable.sockerballbet_fenpan_bg);
                    binding.doubleTotalTv.setText("暂停中");
                } else {
                    binding.doublePausedView.setVisibility(View.GONE);
                    binding.doubleTotalTv.setBackgroundResource(R.color.trans);
                    binding.doubleTotalTv.setText("共" + awayTotal);
                }
                break;
        }
    }

    /**
     * Adds to the account's own amount and redraws its label; for example, 0 plus 5 on "-1" shows
     * the double label with 5.
     */
    public void addUserAmount(String selectionId, int amount) {
        switch (selectionId) {
            case "1":
                homeUserAmount += amount;
                break;
            case "-1":
                awayUserAmount += amount;
                break;
        }
        refreshUserAmount(selectionId);
    }

    /**
     * Open only when a market is bound and its state equals "1".
     */
    boolean isMarketOpen() {
        return market != null && market.getState().equals("1");
    }

    public void loadUserAmounts() {

        // Zeroed first, so a logged-out account or a failed call ends with zero amounts.
        homeUserAmount = 0;
        awayUserAmount = 0;
        // No request is made without a login, and userLoaded stays false.
        if (CaiboApp.getInstance().isLoggedIn()) {
            // The request runs on io and its results are handled on the main thread.
            // bindUntilEvent ends the subscription when the view is destroyed, so no callback
            // reaches the binding after that.
            apiService
                    .getMyCurrentIssueCount(CaiboApp.getInstance().getCurrentAccount().userName, eventId, matchData.getRuleType())
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                    .subscribe(new Consumer<MyCurrentIssueCount>() {
                               @Override
                               public void accept(MyCurrentIssueCount currentIssueCount) {
                                   if (currentIssueCount != null) {
                                       // Only code "0000" marks the amounts loaded and applies
                                       // them; any other code leaves them zeroed and undrawn.
                                       if (currentIssueCount.getCode().equals("0000")) {
                                           userLoaded = true;
                                           for (MyCurrentIssueCount.MyIssueCount count : currentIssueCount.getData()) {
                                               // Entries with an empty AMOUNT are skipped. CONTENT
                                               // picks the selection, and AMOUNT must parse as an
                                               // integer.
                                               if (!TextUtils.isEmpty(count.getAMOUNT())) {
                                                   switch (count.getCONTENT()) {
                                                       case "1":
                                                           homeUserAmount = Integer.valueOf(count.getAMOUNT());
                                                           break;
                                                       case "-1":
                                                           awayUserAmount = Integer.valueOf(count.getAMOUNT());
                                                           break;
                                                   }
                                               }
                                           }
                                           refreshUserAmount("1");
                                           refreshUserAmount("-1");
                                       }
                                   }
                               }
                           }
                            , new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                            // On failure the flag is cleared so the next bind can retry, and both
                            // labels are redrawn. The amounts were zeroed at the start, so both
                            // labels hide.
                            userLoaded = false;
                            refreshUserAmount("1");
                            refreshUserAmount("-1");
                        }
                    }
                    );
        }
    }

    public void loadTotals() {
        // Zeroed first, so a selection missing from the response shows zero.
        homeTotal = 0;
        awayTotal = 0;
        apiService.getCurIssueCount(eventId, matchData.getRuleType())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new Consumer<CurIssueCount>() {
                       @Override
                       public void accept(CurIssueCount issueCount) {

                           if (issueCount != null) {
                               // Only code "0000" sets totalsLoaded and applies the counts; the
                               // redraw below runs for any non-null response.
                               if (issueCount.getCode().equals("0000")) {
                                   totalsLoaded = true;
                                   for (CurIssueCount.IssueCount count : issueCount.getData()) {
                                       if (!TextUtils.isEmpty(count.getAMOUNT())) {
                                           switch (count.getCONTENT()) {
                                               case "1":
                                                   homeTotal = Integer.valueOf(count.getAMOUNT());
                                                   // Horses are placed only for a positive total.
                                                   if (homeTotal > 0)
                                                       showHorses(homeTotal, binding.singleHorseView);
                                                   break;
                                               case "-1":
                                                   awayTotal = Integer.valueOf(count.getAMOUNT());
                                                   if (awayTotal > 0)
                                                       showHorses(awayTotal, binding.doubleHorseView);
                                                   break;
                                           }
                                       }
                                   }
                               }
                               refreshTotal("1");
                               refreshTotal("-1");
                           }
                       }
                   }
                        , new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable o) {
                        // On failure the flag is cleared so the next open bind retries. Both panes
                        // are redrawn with the zeroed totals, or with the pause look where the
                        // odds are below 1.01.
                        totalsLoaded = false;
                        refreshTotal("1");
                        refreshTotal("-1");
                    }
                }
                );
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates without attaching to the container; binding must exist before bindMatch runs.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sockerballbetsingledouble, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each pane posts its bean and horse view only when the market is open and that pane's
        // pause view is hidden; otherwise the tap does nothing.
        binding.singleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isMarketOpen() && binding.singlePausedView.getVisibility() == View.GONE) {
                    EventBus.getDefault().post(new SelectionView(homeBean, binding.singleHorseView));
                }
            }
        });
        binding.doubleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isMarketOpen() && binding.doublePausedView.getVisibility() == View.GONE) {
                    EventBus.getDefault().post(new SelectionView(awayBean, binding.doubleHorseView));
                }
            }
        });
    }
}
