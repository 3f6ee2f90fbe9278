/*
 * Drives a three-pane view (home, draw, away) for one match market. bindMatch stores the match and
 * market, picks out the selections with ids "1", "0" and "-1", shows their odds, and applies
 * either the open or the paused look. While the market is open it fetches the overall totals
 * through apiService, and also the logged-in account's own amounts; the results go into
 * per-selection int fields that refreshTotal and refreshUserAmount draw. addTotal, addScore and
 * addUserAmount change those fields later and redraw one pane. Tapping an open, unpaused pane
 * posts a SelectionView on the default EventBus, and the view must be inflated before bindMatch
 * runs.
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
import com.sylevo.caibo.databinding.FragmentSockerballBetNextBinding;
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

public class SockerballBetNextFragment extends BaseFragment {

    /**
     * One generator supplies horse coordinates for all three panes.
     */
    Random random = new Random();

    /**
     * Picks x in [0, viewWidth - bitmapWidth) and y the same way, so the whole bitmap fits. The
     * bounds come from the home horse view's measured size whatever view sv is. That view must be
     * measured and larger than horseBitmap in both directions, because Random.nextInt throws
     * IllegalArgumentException for a bound of zero or less. horseBitmap must already have been set
     * by bindMatch.
     */
    private void placeHorseRandomly(int userAmount, LiveHorseView sv) {
        int x = random.nextInt(binding.homeHorseView.getMeasuredWidth() - horseBitmap.getWidth());
        int y = random.nextInt(binding.homeHorseView.getMeasuredHeight() - horseBitmap.getHeight());
        sv.addHorse(userAmount, horseBitmap, x, y);
    }

    /**
     * Null until onCreateView runs; every UI method here reads it without a check.
     */
    FragmentSockerballBetNextBinding binding;

    /**
     * Match from the last bindMatch call. addScore does nothing while it is null, and both loaders
     * read its event id and rule type.
     */
    SockerBallMatchData.MatchData matchData;

    /**
     * Selections taken from the market list by id "1", "0" and "-1". bindMatch only overwrites
     * them, so a bean from an earlier call stays when a new list lacks that id. A null bean makes
     * refreshTotal treat its pane as unpaused.
     */
    SockerBallMatchData.MatchData.MarketIdsBean.SelectionListBean homeBean;
    SockerBallMatchData.MatchData.MarketIdsBean.SelectionListBean drawBean;
    SockerBallMatchData.MatchData.MarketIdsBean.SelectionListBean awayBean;

    /**
     * Market from the last bind; isMarketOpen reads its state.
     */
    SockerBallMatchData.MatchData.MarketIdsBean market;

    /**
     * The arguments bundle is empty; all data arrives later through bindMatch.
     */
    public static SockerballBetNextFragment newInstance() {
        Bundle args = new Bundle();
        SockerballBetNextFragment fragment = new SockerballBetNextFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Call this function to place flying horse on screen.
     * The number of the horse is determined by userAmount.
     */
    public void showHorses(int userAmount, LiveHorseView sv) {
        // Clears earlier horses so the count follows the latest total. Example: 120 falls in the
        // middle band and places 3 horses, each passed the full value 120; 25 places 1, and 300 or
        // more places 5.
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
     * A successful loadTotals sets this, and bindMatch clears it when the market is closed, so
     * totals are fetched once per open period rather than on every bind.
     */
    public boolean totalsLoaded;

    /**
     * Adds the score to the total of the selection matching the given name.
     */
    public void addScore(int score, String teamName) {
        // Compares teamName with the bound match's home and away names, then with the fixed draw
        // literal, and redraws only the changed pane. A name that matches none of them changes
        // nothing, and teamName must be non-null because equals is called on it.
        if (matchData != null) {
            if (teamName.equals(matchData.getHomeTeamName())) {
                homeTotal += score;
                refreshTotal("1");
            } else if (teamName.equals(matchData.getAwayTeamName())) {
                awayTotal += score;
                refreshTotal("-1");
            } else if (teamName.equals("无进球")) {
                drawTotal += score;
                refreshTotal("0");
            }
        }
    }

    /**
     * Bitmap drawn for every horse; its size narrows the random placement range.
     */
    Bitmap horseBitmap;
    /**
     * Copied from the match in bindMatch and sent with both count requests.
     */
    String eventId;

    /**
     * Bind the match data to ui elements.
     */
    public void bindMatch(SockerBallMatchData.MatchData match, SockerBallMatchData.MatchData.MarketIdsBean market, Bitmap horseBitmap) {
        // match must not be null, and the view must already be inflated, because binding is
        // used directly.
        matchData = match;
        this.horseBitmap = horseBitmap;

        eventId = matchData.getEventId();

        binding.homeTeamNameTv.setText(match.getHomeTeamName());
        binding.awayTeamNameTv.setText(match.getAwayTeamName());

        this.market = market;
        // Each selection goes to the field for its id; any other id is ignored.
        if (this.market != null && this.market.getSelectionList() != null) {
            for (SockerBallMatchData.MatchData.MarketIdsBean.SelectionListBean bean : this.market.getSelectionList()) {
                switch (bean.getSelectionId()) {
                    case "1":
                        homeBean = bean;
                        break;
                    case "0":
                        drawBean = bean;
                        break;
                    case "-1":
                        awayBean = bean;
                        break;
                }
            }
        }

        // Odds text is set before the open check, so a paused market still shows the latest odds.
        if (homeBean != null) {
            binding.homeOddsTv.setText(homeBean.getBackOdds());
        }
        if (drawBean != null) {
            binding.drawOddsTv.setText(drawBean.getBackOdds());
        }
        if (awayBean != null) {
            binding.awayOddsTv.setText(awayBean.getBackOdds());
        }
        // Example: on an open bind with both flags false, both loads start. A second open bind in
        // the same period skips them. A closed bind resets both flags, so the next open bind
        // fetches again.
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

        // Open: the pause styling is cleared on all three panes, then refreshTotal reapplies it to
        // any selection whose odds are below 1.01. Closed: every pane shows the pause background
        // and text whatever its odds.
        if (isMarketOpen()) {
            binding.homePausedView.setVisibility(View.GONE);
            binding.drawPausedView.setVisibility(View.GONE);
            binding.awayPausedView.setVisibility(View.GONE);
            binding.homeTotalTv.setBackgroundResource(R.color.trans);
            binding.drawTotalTv.setBackgroundResource(R.color.trans);
            binding.awayTotalTv.setBackgroundResource(R.color.trans);
            refreshTotal("1");
            refreshTotal("0");
            refreshTotal("-1");
        } else {
            binding.homePausedView.setVisibility(View.VISIBLE);
            binding.drawPausedView.setVisibility(View.VISIBLE);
            binding.awayPausedView.setVisibility(View.VISIBLE);
            binding.homeTotalTv.setBackgroundResource(R.drawable.sockerballbet_fenpan_bg);
            binding.drawTotalTv.setBackgroundResource(R.drawable.sockerballbet_fenpan_bg);
            binding.awayTotalTv.setBackgroundResource(R.drawable.sockerballbet_fenpan_bg);
            binding.homeTotalTv.setText("暂停中");
            binding.drawTotalTv.setText("暂停中");
            binding.awayTotalTv.setText("暂停中");
        }
    }

    /**
     * The logged-in account's own amount per selection; zero hides the matching label.
     */
    int homeUserAmount;
    int drawUserAmount;
    int awayUserAmount;

    public boolean userLoaded;

    /**
     * Shows the amount label only when the amount is non-zero; an unknown id does nothing.
     */
    public void refreshUserAmount(String selectionId) {
        switch (selectionId) {
            case "1":
                binding.homeUserAmountTv.setVisibility(homeUserAmount == 0 ? View.GONE : View.VISIBLE);
                binding.homeUserAmountTv.setText("" + homeUserAmount);
                break;
            case "0":
                binding.drawUserAmountTv.setVisibility(drawUserAmount == 0 ? View.GONE : View.VISIBLE);
                binding.drawUserAmountTv.setText("" + drawUserAmount);
                break;
            case "-1":
                binding.awayUserAmountTv.setVisibility(awayUserAmount == 0 ? View.GONE : View.VISIBLE);
                binding.awayUserAmountTv.setText("" + awayUserAmount);
                break;
        }
    }

    /**
     * Overall totals per selection. loadTotals resets them, and addTotal and addScore raise them.
     */
    int homeTotal;
    int drawTotal;
    int awayTotal;

    /**
     * Adds amount to the total for selectionId and redraws that pane. An unknown id changes no
     * total and the redraw ignores it.
     */
    public void addTotal(String selectionId, int amount) {
        switch (selectionId) {
            case "1":
                homeTotal += amount;
                break;
            case "0":
                drawTotal += amount;
                break;
            case "-1":
                awayTotal += amount;
                break;
        }
        refreshTotal(selectionId);
    }

    // Odds below 1.01 show the selection as paused.
    public void refreshTotal(String selectionId) {
        // Example: back odds "1.00" parse to 1.0, which is below 1.01, so the pane shows the pause
        // view and text. "1.85" or empty odds show the prefix followed by the total. Odds text
        // that is not a number makes Float.valueOf throw NumberFormatException.
        switch (selectionId) {
            case "1":
                if (homeBean != null && !TextUtils.isEmpty(homeBean.getBackOdds()) && Float.valueOf(homeBean.getBackOdds()) < 1.01f) {
                    binding.homePausedView.setVisibility(View.VISIBLE);
                    binding.homeTotalTv.setBackgroundResource(R.drawable.sockerballbet_fenpan_bg);
                    binding.homeTotalTv.setText("暂停中");
                } else {
                    binding.homePausedView.setVisibility(View.GONE);
                    binding.homeTotalTv.setBackgroundResource(R.color.trans);
                    binding.homeTotalTv.setText("共" + homeTotal);
                }
                break;
            case "0":
                if (drawBean != null && !TextUtils.isEmpty(drawBean.getBackOdds()) && Float.valueOf(drawBean.getBackOdds()) < 1.01f) {
                    binding.drawPausedView.setVisibility(View.VISIBLE);
                    binding.drawTotalTv.setBackgroundResource(R.drawable.sockerballbet_fenpan_bg);
                    binding.drawTotalTv.setText("暂停中");
                } else {
                    binding.drawPausedView.setVisibility(View.GONE);
                    binding.drawTotalTv.setBackgroundResource(R.color.trans);
                    binding.drawTotalTv.setText("共" + drawTotal);
                }
                break;
            case "-1":
                if (awayBean != null && !TextUtils.isEmpty(awayBean.getBackOdds()) && Float.valueOf(awayBean.getBackOdds()) < 1.01f) {
                    binding.awayPausedView.setVisibility(View.VISIBLE);
                    binding.awayTotalTv.setBackgroundResource(R.drawable.sockerballbet_fenpan_bg);
                    binding.awayTotalTv.setText("暂停中");
                } else {
                    binding.awayPausedView.setVisibility(View.GONE);
                    binding.awayTotalTv.setBackgroundResource(R.color.trans);
                    binding.awayTotalTv.setText("共" + awayTotal);
                }
                break;
        }
    }

    /**
     * Adds to the account's own amount and redraws its label; for example, 0 plus 10 on "0" makes
     * the draw label visible with 10.
     */
    public void addUserAmount(String selectionId, int amount) {
        switch (selectionId) {
            case "1":
                homeUserAmount += amount;
                break;
            case "0":
                drawUserAmount += amount;
                break;
            case "-1":
                awayUserAmount += amount;
                break;
        }
        refreshUserAmount(selectionId);
    }

    /**
     * Open only when a market is bound and its state equals "1". bindMatch and all three click
     * handlers check this.
     */
    boolean isMarketOpen() {
        return market != null && market.getState().equals("1");
    }

    public void loadUserAmounts() {

        // Amounts are zeroed before the request, so a logged-out account or a failed call leaves
        // them at zero. The labels are redrawn only on success.
        homeUserAmount = 0;
        drawUserAmount = 0;
        awayUserAmount = 0;
        // No request is made without a login; userLoaded then stays false, and a later open bind
        // tries again.
        if (CaiboApp.getInstance().isLoggedIn()) {
            // The request runs on the io scheduler and its result is handled on the main thread,
            // where the binding can be touched.
            apiService
                    .getMyCurrentIssueCount(CaiboApp.getInstance().getCurrentAccount().userName, eventId, matchData.getRuleType())
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<MyCurrentIssueCount>() {
                               @Override
                               public void accept(MyCurrentIssueCount currentIssueCount) {
                                   if (currentIssueCount != null) {
                                       // Only a response whose code equals "0000" sets userLoaded
                                       // and applies the amounts; any other code leaves the zeroed
                                       // values undrawn.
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
                                                       case "0":
                                                           drawUserAmount = Integer.valueOf(count.getAMOUNT());
                                                           break;
                                                       case "-1":
                                                           awayUserAmount = Integer.valueOf(count.getAMOUNT());
                                                           break;
                                                   }
                                               }
                                           }
                                           refreshUserAmount("1");
                                           refreshUserAmount("0");
                                           refreshUserAmount("-1");
                                       }
                                   }
                               }
                           }
                            , new Consumer<Throwable>() {
                        // Failures are ignored, so userLoaded stays false and the next open bind
                        // retries.
                        @Override
                        public void accept(Throwable throwable) {
                        }
                    }
                    );
        }
    }

    public void loadTotals() {
        // Totals are zeroed before the request, so a selection missing from the response ends at
        // zero.
        homeTotal = 0;
        drawTotal = 0;
        awayTotal = 0;
        apiService.getCurIssueCount(eventId, matchData.getRuleType())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CurIssueCount>() {
                       @Override
                       public void accept(CurIssueCount issueCount) {

                           if (issueCount != null) {
                               // Only code "0000" sets totalsLoaded and applies the counts. The
                               // redraw below runs for any non-null response, so a different code
                               // shows the zeroed totals.
                               if (issueCount.getCode().equals("0000")) {
                                   totalsLoaded = true;
                                   for (CurIssueCount.IssueCount count : issueCount.getData()) {
                                       if (!TextUtils.isEmpty(count.getAMOUNT())) {
                                           switch (count.getCONTENT()) {
                                               case "1":
                                                   homeTotal = Integer.valueOf(count.getAMOUNT());
                                                   // Horses are drawn only for a positive total; a zero
                                                   // total leaves that horse view untouched.
                                                   if (homeTotal > 0) {
                                                       showHorses(homeTotal, binding.homeHorseView);
                                                   }
                                                   break;
                                               case "0":
                                                   drawTotal = Integer.valueOf(count.getAMOUNT());
                                                   if (drawTotal > 0) {
                                                       showHorses(drawTotal, binding.drawHorseView);
                                                   }
                                                   break;
                                               case "-1":
                                                   awayTotal = Integer.valueOf(count.getAMOUNT());
                                                   if (awayTotal > 0) {
                                                       showHorses(awayTotal, binding.awayHorseView);
                                                   }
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
                        , new Consumer<Throwable>() {
                    // Errors are ignored: nothing is redrawn and totalsLoaded stays false, so the
                    // next open bind retries.
                    @Override
                    public void accept(Throwable o) {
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
        // Inflates without attaching to the container. binding is set here and must exist before
        // bindMatch or any refresh call.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sockerballbetnext, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each pane posts its selection and horse view only while the market is open and that
        // pane's pause view is hidden. The Umeng analytics event is sent on every tap, labelled
        // "1", "2" or "3" for home, draw and away.
        binding.homeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isMarketOpen() && binding.homePausedView.getVisibility() == View.GONE) {
                    EventBus.getDefault().post(new SelectionView(homeBean, binding.homeHorseView));
                }
                MobclickAgent.onEvent(getActivity(), "event_sockerballbet_next_content", "1");
            }
        });
        binding.drawLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isMarketOpen() && binding.drawPausedView.getVisibility() == View.GONE) {
                    EventBus.getDefault().post(new SelectionView(drawBean, binding.drawHorseView));
                }
                MobclickAgent.onEvent(getActivity(), "event_sockerballbet_next_content", "2");
            }
        });
        binding.awayLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isMarketOpen() && binding.awayPausedView.getVisibility() == View.GONE) {
                    EventBus.getDefault().post(new SelectionView(awayBean, binding.awayHorseView));
                }
                MobclickAgent.onEvent(getActivity(), "event_sockerballbet_next_content", "3");
            }
        });
    }
}
