/*
 * Builds a two-row grid of eight selection columns in code and keeps pool totals and the user's
 * own amounts per column in int arrays indexed by column. The match page calls bindMatch with the
 * match, the market and the horse bitmap; it maps selections to columns by id and writes the odds.
 * While the market state is "1" it fetches totals and own amounts, once each until they succeed.
 * Otherwise it clears both load flags and masks every column as paused. Live updates arrive
 * through addScore (by goal label) and through addTotal and addUserAmount (by selection id); each
 * adds to one column and redraws it. Tapping an open, unpaused column posts a SelectionView with
 * that selection and its horse view on EventBus.
 */
package com.sylevo.cp365.ui.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.R;
import com.sylevo.cp365.caibodata.CurIssueCount;
import com.sylevo.cp365.caibodata.MyCurrentIssueCount;
import com.sylevo.cp365.caibodata.SockerBallMatchData;
import com.sylevo.cp365.event.SelectionView;
import com.sylevo.cp365.suixinbo.customviews.LiveHorseView;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Random;

import org.greenrobot.eventbus.EventBus;

/**
 * The total-goals market (rule 410) of the in-play match page: eight selections, ids "1" to "7"
 * for 0 to 6 goals and "-1" for 7 or more, each with its odds, the pool total, the user's own
 * amount, a horse view and a paused mask. Works like SockerballBetNextFragment with eight columns.
 */
public class SockerballBetAllScoreFragment extends BaseFragment {

    /** Selection ids, in column order. */
    static final String[] IDS = {"1", "2", "3", "4", "5", "6", "7", "-1"};
    /** Goal counts as the score messages name them, in column order. */
    static final String[] LABELS = {"0", "1", "2", "3", "4", "5", "6", "7+"};

    /** The views of the eight columns; the named horse views are the ones the match page flies chips to. */
    public static class Views {
        /**
         * The grid's outer vertical layout, returned from onCreateView.
         */
        public View root;
        /**
         * Each array is indexed by column, the same index as IDS and LABELS; onCreateView fills
         * them column by column.
         */
        public final LinearLayout[] layouts = new LinearLayout[IDS.length];
        public final TextView[] oddsTexts = new TextView[IDS.length];
        public final TextView[] totalTexts = new TextView[IDS.length];
        public final TextView[] userAmountTexts = new TextView[IDS.length];
        public final ImageView[] pausedViews = new ImageView[IDS.length];
        public final LiveHorseView[] horseViews = new LiveHorseView[IDS.length];
        /**
         * Aliases of horseViews[0] to horseViews[7], set after the grid is built.
         */
        public LiveHorseView noGoalHorseView;
        public LiveHorseView oneGoalHorseView;
        public LiveHorseView twoGoalsHorseView;
        public LiveHorseView threeGoalsHorseView;
        public LiveHorseView fourGoalsHorseView;
        public LiveHorseView fiveGoalsHorseView;
        public LiveHorseView sixGoalsHorseView;
        public LiveHorseView sevenPlusGoalsHorseView;
    }

    /**
     * Null until onCreateView, so bindMatch, showPaused and refreshUserAmount only store data or
     * return early before the view exists.
     */
    public Views binding;

    /**
     * Set only after a "0000" reply, and cleared when the market closes, so a later bindMatch on
     * an open market fetches again.
     */
    public boolean totalsLoaded;
    public boolean userLoaded;

    SockerBallMatchData.MatchData matchData;
    SockerBallMatchData.MatchData.MarketIdsBean market;
    /**
     * Selection of each column, filled by bindMatch; a column stays null until the market lists
     * its id.
     */
    final SockerBallMatchData.MatchData.MarketIdsBean.SelectionListBean[] beans =
            new SockerBallMatchData.MatchData.MarketIdsBean.SelectionListBean[IDS.length];
    /**
     * Pool total per column: set from the server in loadTotals and raised by addScore and
     * addTotal.
     */
    final int[] totals = new int[IDS.length];
    /**
     * The user's own amount per column, raised by addUserAmount.
     */
    final int[] userAmounts = new int[IDS.length];
    Bitmap horseBitmap;
    String eventId;
    /**
     * Picks random spots for horses inside a horse view.
     */
    final Random random = new Random();

    public static SockerballBetAllScoreFragment newInstance() {
        SockerballBetAllScoreFragment fragment = new SockerballBetAllScoreFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    /**
     * Column of a selection id, or -1 when unknown; for example "-1" gives 7 and "1" gives 0.
     */
    static int indexOfId(String selectionId) {
        for (int i = 0; i < IDS.length; i++) {
            if (IDS[i].equals(selectionId)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Column of a goal label, or -1; "7+" gives 7 and "0" gives 0.
     */
    static int indexOfLabel(String label) {
        for (int i = 0; i < LABELS.length; i++) {
            if (LABELS[i].equals(label)) {
                return i;
            }
        }
        return -1;
    }

    /** Binds the match and the total-goals market; loads totals and own amounts once while it is open. */
    public void bindMatch(SockerBallMatchData.MatchData matchData, SockerBallMatchData.MatchData.MarketIdsBean market, Bitmap horseBitmap) {
        // Stored before the binding check so onViewCreated can replay the call when the view did
        // not exist yet.
        this.matchData = matchData;
        this.market = market;
        this.horseBitmap = horseBitmap;
        eventId = matchData.getEventId();
        // Selections with ids outside IDS are skipped, and columns missing from this market keep
        // the bean from an earlier call.
        if (market != null && market.getSelectionList() != null) {
            for (SockerBallMatchData.MatchData.MarketIdsBean.SelectionListBean bean : market.getSelectionList()) {
                int i = indexOfId(bean.getSelectionId());
                if (i >= 0) {
                    beans[i] = bean;
                }
            }
        }
        // Without views, nothing more can be shown; onViewCreated replays bindMatch later.
        if (binding == null) {
            return;
        }
        for (int i = 0; i < IDS.length; i++) {
            if (beans[i] != null) {
                binding.oddsTexts[i].setText(beans[i].getBackOdds());
            }
        }
        // Each fetch runs only until it succeeds, but every column is refreshed on each call so
        // new odds can pause or unpause it.
        if (isMarketOpen()) {
            if (!totalsLoaded) {
                loadTotals();
            }
            if (!userLoaded) {
                loadUserAmounts();
            }
            for (int i = 0; i < IDS.length; i++) {
                refreshTotal(i);
            }
        } else {
            // Clearing the flags makes the next open bindMatch reload totals and own amounts from
            // the server.
            totalsLoaded = false;
            userLoaded = false;
            for (int i = 0; i < IDS.length; i++) {
                showPaused(i, true);
            }
        }
    }

    boolean isMarketOpen() {
        // Only state "1" counts as open; a null market or any other state is closed.
        return market != null && "1".equals(market.getState());
    }

    /** Adds another player's bet (a score message) to the total of the goal count named. */
    public void addScore(int score, String goals) {
        // Goal labels are matched against LABELS; an unknown label or no bound match drops the
        // amount.
        int i = indexOfLabel(goals);
        if (matchData != null && i >= 0) {
            totals[i] += score;
            refreshTotal(i);
        }
    }

    /**
     * The selection id picks the column; unknown ids are ignored.
     */
    public void addTotal(String selectionId, int amount) {
        int i = indexOfId(selectionId);
        if (i >= 0) {
            totals[i] += amount;
            refreshTotal(i);
        }
    }

    /**
     * Only the own-amount text is redrawn; the pool total is untouched.
     */
    public void addUserAmount(String selectionId, int amount) {
        int i = indexOfId(selectionId);
        if (i >= 0) {
            userAmounts[i] += amount;
            refreshUserAmount(i);
        }
    }

    /**
     * Paused shows the mask and the paused text on the total; unpaused clears the background and
     * shows the running total, for example "共120" when totals[i] is 120.
     */
    void showPaused(int i, boolean paused) {
        if (binding == null) {
            return;
        }
        binding.pausedViews[i].setVisibility(paused ? View.VISIBLE : View.GONE);
        if (paused) {
            binding.totalTexts[i].setBackgroundResource(R.drawable.sockerballbet_fenpan_bg);
            binding.totalTexts[i].setText("暂停中");
        } else {
            binding.totalTexts[i].setBackgroundResource(R.color.trans);
            binding.totalTexts[i].setText("共" + totals[i]);
        }
    }

    /** Odds below 1.01 show the selection as paused. */
    void refreshTotal(int i) {
        SockerBallMatchData.MatchData.MarketIdsBean.SelectionListBean bean = beans[i];
        // Paused when the market is closed or the odds parse below 1.01; "1.00" pauses while
        // "1.50" does not. A missing bean or empty odds leaves an open column unpaused.
        boolean paused = !isMarketOpen() || (bean != null && !TextUtils.isEmpty(bean.getBackOdds())
                && Float.valueOf(bean.getBackOdds()) < 1.01f);
        showPaused(i, paused);
    }

    void refreshUserAmount(int i) {
        if (binding == null) {
            return;
        }
        // A zero amount hides the text, so columns where the user has no stake show nothing.
        binding.userAmountTexts[i].setVisibility(userAmounts[i] == 0 ? View.GONE : View.VISIBLE);
        binding.userAmountTexts[i].setText("" + userAmounts[i]);
    }

    /** One horse under 30, three under 300, five from 300 on; each carries the whole amount. */
    void showHorses(int amount, LiveHorseView view) {
        view.reset();
        // For example, an amount of 29 gives 1 horse, 150 gives 3 and 300 gives 5.
        int count = amount < 30 ? 1 : amount < 300 ? 3 : 5;
        for (int n = 0; n < count; n++) {
            // The bitmap size is subtracted so a horse fits inside the view; before the view is
            // measured the range is zero or negative, and the horse goes at 0.
            int w = view.getMeasuredWidth() - (horseBitmap == null ? 0 : horseBitmap.getWidth());
            int h = view.getMeasuredHeight() - (horseBitmap == null ? 0 : horseBitmap.getHeight());
            view.addHorse(amount, horseBitmap, w > 0 ? random.nextInt(w) : 0, h > 0 ? random.nextInt(h) : 0);
        }
    }

    void loadTotals() {
        for (int i = 0; i < IDS.length; i++) {
            // Zeroed first, so a column the reply does not list shows 0 rather than an earlier
            // total.
            totals[i] = 0;
        }
        apiService.getCurIssueCount(eventId, matchData.getRuleType())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CurIssueCount>() {
                    @Override
                    public void accept(CurIssueCount issueCount) {
                        // A null binding means the view was torn down while the request ran.
                        if (issueCount == null || binding == null) {
                            return;
                        }
                        if ("0000".equals(issueCount.getCode())) {
                            // Marked loaded only on a "0000" code; any other code still redraws
                            // the columns below but leaves the flag false.
                            totalsLoaded = true;
                            for (CurIssueCount.IssueCount count : issueCount.getData()) {
                                int i = indexOfId(count.getCONTENT());
                                if (i >= 0 && !TextUtils.isEmpty(count.getAMOUNT())) {
                                    // Replaces the column's total with the server amount; horses
                                    // are drawn only for totals above zero.
                                    totals[i] = Integer.valueOf(count.getAMOUNT());
                                    if (totals[i] > 0) {
                                        showHorses(totals[i], binding.horseViews[i]);
                                    }
                                }
                            }
                        }
                        // Runs after any non-null reply, so each column's paused state follows the
                        // current market and odds.
                        for (int i = 0; i < IDS.length; i++) {
                            refreshTotal(i);
                        }
                    }
                }, new Consumer<Throwable>() {
                    // Errors are dropped; totalsLoaded stays false, so the next bindMatch on an
                    // open market tries again.
                    @Override
                    public void accept(Throwable throwable) {
                    }
                });
    }

    void loadUserAmounts() {
        for (int i = 0; i < IDS.length; i++) {
            userAmounts[i] = 0;
        }
        // Logged-out users keep zero amounts, and userLoaded stays false.
        if (!CaiboApp.getInstance().isLoggedIn()) {
            return;
        }
        apiService.getMyCurrentIssueCount(CaiboApp.getInstance().getCurrentAccount().userName, eventId, matchData.getRuleType())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MyCurrentIssueCount>() {
                    @Override
                    public void accept(MyCurrentIssueCount data) {
                        // A reply without code "0000" leaves the amounts at zero and the texts
                        // unchanged.
                        if (data == null || binding == null || !"0000".equals(data.getCode())) {
                            return;
                        }
                        userLoaded = true;
                        for (MyCurrentIssueCount.MyIssueCount count : data.getData()) {
                            int i = indexOfId(count.getCONTENT());
                            if (i >= 0 && !TextUtils.isEmpty(count.getAMOUNT())) {
                                // Replaces the zeroed amount of each listed column, then every
                                // column's text is redrawn below.
                                userAmounts[i] = Integer.valueOf(count.getAMOUNT());
                            }
                        }
                        for (int i = 0; i < IDS.length; i++) {
                            refreshUserAmount(i);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                    }
                });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Context context = inflater.getContext();
        // Pixel factor per dp, used for the 110 dp row height and the 2 dp padding.
        float density = context.getResources().getDisplayMetrics().density;
        binding = new Views();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        binding.root = root;
        // Two rows of four columns: 0-3 goals, then 4-6 and 7+.
        for (int row = 0; row < 2; row++) {
            LinearLayout line = new LinearLayout(context);
            line.setOrientation(LinearLayout.HORIZONTAL);
            root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (110 * density)));
            for (int col = 0; col < 4; col++) {
                // Column index is row * 4 + col, so row 1, col 3 gives 7, the "7+" column.
                line.addView(column(context, row * 4 + col, density),
                        new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }
        }
        // The named fields point at the same view objects as the array, so either can be used.
        binding.noGoalHorseView = binding.horseViews[0];
        binding.oneGoalHorseView = binding.horseViews[1];
        binding.twoGoalsHorseView = binding.horseViews[2];
        binding.threeGoalsHorseView = binding.horseViews[3];
        binding.fourGoalsHorseView = binding.horseViews[4];
        binding.fiveGoalsHorseView = binding.horseViews[5];
        binding.sixGoalsHorseView = binding.horseViews[6];
        binding.sevenPlusGoalsHorseView = binding.horseViews[7];
        return root;
    }

    private View column(Context context, final int i, float density) {
        FrameLayout frame = new FrameLayout(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        TextView label = new TextView(context);
        // For example LABELS[7] gives "7+球".
        label.setText(LABELS[i] + "球");
        layout.addView(label);
        TextView odds = new TextView(context);
        layout.addView(odds);
        LiveHorseView horses = new LiveHorseView(context);
        // Weight 1 with zero height gives the horse view all the height left after the four texts.
        layout.addView(horses, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        TextView total = new TextView(context);
        layout.addView(total);
        TextView userAmount = new TextView(context);
        // Own amount in gold; hidden until refreshUserAmount sees a non-zero amount.
        userAmount.setTextColor(Color.parseColor("#ffd700"));
        userAmount.setVisibility(View.GONE);
        layout.addView(userAmount);
        frame.addView(layout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ImageView paused = new ImageView(context);
        // Half-transparent black mask; added after the column layout, so the FrameLayout draws it
        // on top.
        paused.setBackgroundColor(Color.parseColor("#80000000"));
        paused.setVisibility(View.GONE);
        frame.addView(paused, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        int pad = (int) (2 * density);
        frame.setPadding(pad, pad, pad, pad);

        // Fills the binding arrays at index i; the click listener and all refresh methods read
        // them from there.
        binding.layouts[i] = layout;
        binding.oddsTexts[i] = odds;
        binding.horseViews[i] = horses;
        binding.totalTexts[i] = total;
        binding.userAmountTexts[i] = userAmount;
        binding.pausedViews[i] = paused;
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an open, unpaused selection takes a bet.
                if (isMarketOpen() && beans[i] != null && binding.pausedViews[i].getVisibility() == View.GONE) {
                    EventBus.getDefault().post(new SelectionView(beans[i], binding.horseViews[i]));
                }
                // The analytics event fires on every tap, even when no selection is posted.
                MobclickAgent.onEvent(getActivity(), "event_sockerballbet_allscore_content", LABELS[i]);
            }
        });
        return frame;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Replays a bindMatch that ran before the views existed, so odds, totals and paused states
        // appear.
        if (matchData != null) {
            bindMatch(matchData, market, horseBitmap);
        }
    }
}
