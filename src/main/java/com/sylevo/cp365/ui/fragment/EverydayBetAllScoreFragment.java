/*
 * Shows one match market as a board of eight selections, keyed by the ids "1" to "7" and "-1".
 * Each selection has an odds text, a running total, a count for the current user, a lock icon and
 * a horse animation view. setMatchData maps the market's selection list onto per-id bean fields
 * and writes the odds. While the market state is "1" it also starts two Rx requests, at most once
 * per open period, and redraws the totals. The loaders and the add* methods fill the per-id int
 * fields, and the refresh* methods redraw them through bindBetView and refreshCountViews. The
 * click listeners post a SelectionView event on the EventBus only while the market is open and
 * that selection's lock icon is hidden.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.R;
import com.sylevo.caibo.databinding.FragmentEverydayBetallscoreBinding;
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

public class EverydayBetAllScoreFragment extends LazyLoadFragment {

    /**
     * Set only by a loadAmounts response with code "0000". It is cleared when setMatchData sees
     * the market closed or the request fails, so the totals are fetched once per open period.
     */
    public boolean amountsLoaded;
    /**
     * Works like amountsLoaded for loadIssueCounts. It stays false when the user is not logged in,
     * because no request is made then.
     */
    public boolean countsLoaded;

    /**
     * The user's own counts per selection id, filled by loadIssueCounts and raised by
     * addIssueCount. A zero hides the matching count text.
     */
    int issueCount1;
    int issueCount2;
    int issueCount3;
    int issueCount4;
    int issueCount5;
    int issueCount6;
    int issueCount7;
    int issueCountMinusOne;

    /**
     * The total per selection id, set from the getCurIssueCount response and then raised by
     * addAmount. bindBetView shows it after the prefix 共.
     */
    int amount1;
    int amount2;
    int amount3;
    int amount4;
    int amount5;
    int amount6;
    int amount7;
    int amountMinusOne;

    /**
     * One shared generator, so each call to addRandomlyPlacedView picks a fresh position.
     */
    Random random = new Random();

    /**
     * Adds one horse at a random point so that the whole bitmap fits inside the view. The bounds
     * come from horseView1's measured size for every target view, so all eight views are taken to
     * share that size.
     */
    private void addRandomlyPlacedView(int amount, LiveHorseView horseView) {
        // nextInt needs a positive bound, so the view must be measured and wider and taller than
        // animationBitmap. Otherwise this throws. animationBitmap is only set by setMatchData, so
        // that call must come first.
        int x = random.nextInt(binding.horseView1.getMeasuredWidth() - animationBitmap.getWidth());
        int y = random.nextInt(binding.horseView1.getMeasuredHeight() - animationBitmap.getHeight());
        horseView.addHorse(amount, animationBitmap, x, y);
    }

    /**
     * The arguments Bundle is empty. Match data arrives later through setMatchData, not through
     * arguments.
     */
    public static EverydayBetAllScoreFragment newInstance() {
        Bundle args = new Bundle();
        EverydayBetAllScoreFragment fragment = new EverydayBetAllScoreFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Clears earlier horses and draws one, three or five, each tagged with the same amount. For
     * example, 12 gives one horse, 120 gives three and 300 or more gives five. loadAmounts calls
     * this only for amounts above zero.
     */
    public void playAnimation(int amount, LiveHorseView horseView) {
        horseView.clear();
        // Amounts below 30, including zero or negative values, fall into this one-horse branch.
        if (amount < 30) {
            addRandomlyPlacedView(amount, horseView);
        } else if (amount >= 30 && amount < 300) {
            addRandomlyPlacedView(amount, horseView);
            addRandomlyPlacedView(amount, horseView);
            addRandomlyPlacedView(amount, horseView);
        } else {
            addRandomlyPlacedView(amount, horseView);
            addRandomlyPlacedView(amount, horseView);
            addRandomlyPlacedView(amount, horseView);
            addRandomlyPlacedView(amount, horseView);
            addRandomlyPlacedView(amount, horseView);
        }
    }

    /**
     * Draws one selection's total cell. Odds below 1.01 lock that cell even while the market is
     * open. A null bean or empty odds counts as unlocked.
     */
    public void bindBetView(SockerBallMatchData.MatchData.MarketIdsBean.SelectionListBean marketIdsBean,
                            ImageView lockIconView, TextView betAmountView, int amount) {
        // The odds string is parsed with Float.valueOf, so non-numeric odds throw
        // NumberFormatException here. For example, "1.00" shows the lock and the 暂停中 text, while
        // "2.35" with amount 40 shows 共40.
        if (marketIdsBean != null && !TextUtils.isEmpty(marketIdsBean.getBackOdds()) && Float.valueOf(marketIdsBean.getBackOdds()) < 1.01F) {
            lockIconView.setVisibility(View.VISIBLE);
            betAmountView.setBackgroundResource(R.drawable.sockerballbet_fenpan_bg);
            betAmountView.setText("暂停中");
        } else {
            lockIconView.setVisibility(View.GONE);
            betAmountView.setBackgroundResource(R.color.trans);
            betAmountView.setText("共" + amount);
        }
    }

    /**
     * Set in onCreateView. setMatchData and the refresh methods use it without a null check, so
     * they need the view to exist already.
     */
    FragmentEverydayBetallscoreBinding binding;

    //投注区域数据
    SockerBallMatchData.MatchData.MarketIdsBean.SelectionListBean selection1Bean;
    /**
     * Each of these fields stays null until setMatchData sees that id. None is reset between
     * calls, so an id missing from a later list keeps its earlier bean.
     */
    SockerBallMatchData.MatchData.MarketIdsBean.SelectionListBean selection2Bean;
    SockerBallMatchData.MatchData.MarketIdsBean.SelectionListBean selection3Bean;
    SockerBallMatchData.MatchData.MarketIdsBean.SelectionListBean selection4Bean;
    SockerBallMatchData.MatchData.MarketIdsBean.SelectionListBean selection5Bean;
    SockerBallMatchData.MatchData.MarketIdsBean.SelectionListBean selection6Bean;
    SockerBallMatchData.MatchData.MarketIdsBean.SelectionListBean selection7Bean;
    SockerBallMatchData.MatchData.MarketIdsBean.SelectionListBean selectionMinusOneBean;
    /**
     * The bitmap used for every horse, supplied by setMatchData.
     */
    Bitmap animationBitmap;
    //赛事数据

    SockerBallMatchData.MatchData matchData;
    /**
     * Its state decides isMarketOpen. A null market counts as closed.
     */
    SockerBallMatchData.MatchData.MarketIdsBean marketIds;
    /**
     * Copied from matchData on each setMatchData call. Both loaders send it to the API.
     */
    String eventId;


    /**
     * matchData must be non-null, because getEventId is called on it at once. The view must also
     * exist, because binding is used with no guard.
     */
    public void setMatchData(SockerBallMatchData.MatchData matchData, SockerBallMatchData.MatchData.MarketIdsBean marketIdsBean, Bitmap bitmap) {
        this.matchData = matchData;
        this.animationBitmap = bitmap;
        // eventId is set before the loaders are called below, so their requests use the current
        // match.
        eventId = this.matchData.getEventId();
        this.marketIds = marketIdsBean;

        // Each selection is routed by its id. Unknown ids are ignored, and if an id repeats, the
        // last one wins. A null selection id would throw inside the string switch.
        if (marketIds != null && marketIds.getSelectionList() != null) {
            for (SockerBallMatchData.MatchData.MarketIdsBean.SelectionListBean selectionListBean : marketIds.getSelectionList()) {
                switch (selectionListBean.getSelectionId()) {
                    case "1":
                        selection1Bean = selectionListBean;
                        break;
                    case "2":
                        selection2Bean = selectionListBean;
                        break;
                    case "3":
                        selection3Bean = selectionListBean;
                        break;
                    case "4":
                        selection4Bean = selectionListBean;
                        break;
                    case "5":
                        selection5Bean = selectionListBean;
                        break;
                    case "6":
                        selection6Bean = selectionListBean;
                        break;
                    case "7":
                        selection7Bean = selectionListBean;
                        break;
                    case "-1":
                        selectionMinusOneBean = selectionListBean;
                        break;
                }
            }
        }

        // Only odds for selections present in the list are written. The other odds texts keep
        // their earlier content.
        if (selection1Bean != null) {
            binding.oddsText1.setText(selection1Bean.getBackOdds());
        }
        if (selection2Bean != null) {
            binding.oddsText2.setText(selection2Bean.getBackOdds());
        }
        if (selection3Bean != null) {
            binding.oddsText3.setText(selection3Bean.getBackOdds());
        }
        if (selection4Bean != null) {
            binding.oddsText4.setText(selection4Bean.getBackOdds());
        }
        if (selection5Bean != null) {
            binding.oddsText5.setText(selection5Bean.getBackOdds());
        }
        if (selection6Bean != null) {
            binding.oddsText6.setText(selection6Bean.getBackOdds());
        }
        if (selection7Bean != null) {
            binding.oddsText7.setText(selection7Bean.getBackOdds());
        }
        if (selectionMinusOneBean != null) {
            binding.oddsTextMinusOne.setText(selectionMinusOneBean.getBackOdds());
        }
        // A load starts only if the previous one has not succeeded. A closed market clears both
        // flags, so the next open call fetches fresh data.
        if (isMarketOpen()) {
            if (!amountsLoaded)
                loadAmounts();
            if (!countsLoaded) {
                loadIssueCounts();
            }
        } else {
            // The fields are not zeroed here. The closed branch below overwrites the total texts,
            // and the counts keep their last values until the next load.
            amountsLoaded = false;
            countsLoaded = false;

        }

        // isMarketOpen is checked again after the loaders start. Their responses come back later
        // on the main thread, so this synchronous redraw shows the values held so far, and each
        // response redraws again.
        if (isMarketOpen()) {
            binding.lockIcon1.setVisibility(View.GONE);
            binding.lockIcon2.setVisibility(View.GONE);
            binding.lockIcon3.setVisibility(View.GONE);
            binding.lockIcon4.setVisibility(View.GONE);
            binding.lockIcon5.setVisibility(View.GONE);
            binding.lockIcon6.setVisibility(View.GONE);
            binding.lockIcon7.setVisibility(View.GONE);
            binding.lockIconMinusOne.setVisibility(View.GONE);

            binding.amountText1.setBackgroundResource(R.color.trans);
            binding.amountText2.setBackgroundResource(R.color.trans);
            binding.amountText3.setBackgroundResource(R.color.trans);
            binding.amountText4.setBackgroundResource(R.color.trans);
            binding.amountText5.setBackgroundResource(R.color.trans);
            binding.amountText6.setBackgroundResource(R.color.trans);
            binding.amountText7.setBackgroundResource(R.color.trans);
            binding.amountTextMinusOne.setBackgroundResource(R.color.trans);
            // Runs after the transparent backgrounds are set, so bindBetView can re-lock any
            // single selection whose odds are below 1.01.
            refreshAllAmountViews();
        } else {
            binding.lockIcon1.setVisibility(View.VISIBLE);
            binding.lockIcon2.setVisibility(View.VISIBLE);
            binding.lockIcon3.setVisibility(View.VISIBLE);
            binding.lockIcon4.setVisibility(View.VISIBLE);
            binding.lockIcon5.setVisibility(View.VISIBLE);
            binding.lockIcon6.setVisibility(View.VISIBLE);
            binding.lockIcon7.setVisibility(View.VISIBLE);
            binding.lockIconMinusOne.setVisibility(View.VISIBLE);

            binding.amountText1.setBackgroundResource(R.drawable.sockerballbet_fenpan_bg);
            binding.amountText2.setBackgroundResource(R.drawable.sockerballbet_fenpan_bg);
            binding.amountText3.setBackgroundResource(R.drawable.sockerballbet_fenpan_bg);
            binding.amountText4.setBackgroundResource(R.drawable.sockerballbet_fenpan_bg);
            binding.amountText5.setBackgroundResource(R.drawable.sockerballbet_fenpan_bg);
            binding.amountText6.setBackgroundResource(R.drawable.sockerballbet_fenpan_bg);
            binding.amountText7.setBackgroundResource(R.drawable.sockerballbet_fenpan_bg);
            binding.amountTextMinusOne.setBackgroundResource(R.drawable.sockerballbet_fenpan_bg);

            binding.amountText1.setText("暂停中");
            binding.amountText2.setText("暂停中");
            binding.amountText3.setText("暂停中");
            binding.amountText4.setText("暂停中");
            binding.amountText5.setText("暂停中");
            binding.amountText6.setText("暂停中");
            binding.amountText7.setText("暂停中");
            binding.amountTextMinusOne.setText("暂停中");
        }

    }

    /**
     * This order is the order in which the refresh-all methods visit the selections. It matches
     * the ids handled in every switch in this class.
     */
    private static final String[] SELECTION_IDS = {"1", "2", "3", "4", "5", "6", "7", "-1"};

    /**
     * Redraws every count text from the issueCount fields.
     */
    private void refreshAllCountViews() {
        for (String selectionId : SELECTION_IDS) {
            refreshCountViews(selectionId);
        }
    }

    /**
     * Redraws every total cell through bindBetView, so it also re-applies the odds-based lock per
     * selection.
     */
    private void refreshAllAmountViews() {
        for (String selectionId : SELECTION_IDS) {
            refreshAmountViews(selectionId);
        }
    }

    /**
     * Shows the count only when it is non-zero, so a zero hides the text. Negative values still
     * show. An unknown id changes nothing.
     */
    public void refreshCountViews(String selectionId) {
        switch (selectionId) {
            case "1":
                binding.countText1.setVisibility(issueCount1 != 0 ? View.VISIBLE : View.GONE);
                binding.countText1.setText(issueCount1 + "");
                break;
            case "2":
                binding.countText2.setVisibility(issueCount2 != 0 ? View.VISIBLE : View.GONE);
                binding.countText2.setText(issueCount2 + "");
                break;
            case "3":
                binding.countText3.setVisibility(issueCount3 != 0 ? View.VISIBLE : View.GONE);
                binding.countText3.setText(issueCount3 + "");
                break;
            case "4":
                binding.countText4.setVisibility(issueCount4 != 0 ? View.VISIBLE : View.GONE);
                binding.countText4.setText(issueCount4 + "");
                break;
            case "5":
                binding.countText5.setVisibility(issueCount5 != 0 ? View.VISIBLE : View.GONE);
                binding.countText5.setText(issueCount5 + "");
                break;
            case "6":
                binding.countText6.setVisibility(issueCount6 != 0 ? View.VISIBLE : View.GONE);
                binding.countText6.setText(issueCount6 + "");
                break;
            case "7":
                binding.countText7.setVisibility(issueCount7 != 0 ? View.VISIBLE : View.GONE);
                binding.countText7.setText(issueCount7 + "");
                break;
            case "-1":
                binding.countTextMinusOne.setVisibility(issueCountMinusOne != 0 ? View.VISIBLE : View.GONE);
                binding.countTextMinusOne.setText(issueCountMinusOne + "");
                break;

        }
    }

    /**
     * Adds to the stored total rather than replacing it, then redraws that one cell. For example,
     * amount3 of 50 plus 20 becomes 70 and shows 共70. An unknown id changes nothing, and the
     * redraw does nothing either.
     */
    public void addAmount(String selectionId, int amount) {
        switch (selectionId) {
            case "1":
                amount1 += amount;
                break;
            case "2":
                amount2 += amount;
                break;
            case "3":
                amount3 += amount;
                break;
            case "4":
                amount4 += amount;
                break;
            case "5":
                amount5 += amount;
                break;
            case "6":
                amount6 += amount;
                break;
            case "7":
                amount7 += amount;
                break;
            case "-1":
                amountMinusOne += amount;
                break;
        }
        // The redraw goes through bindBetView, so a selection locked by low odds keeps showing 暂停中
        // even after its total changes.
        refreshAmountViews(selectionId);
    }

    /**
     * Maps an id to its bean, lock icon, amount text and stored total. It changes no state.
     */
    public void refreshAmountViews(String selectionId) {
        switch (selectionId) {
            case "1":
                bindBetView(selection1Bean, binding.lockIcon1, binding.amountText1, amount1);
                break;
            case "2":
                bindBetView(selection2Bean, binding.lockIcon2, binding.amountText2, amount2);
                break;
            case "3":
                bindBetView(selection3Bean, binding.lockIcon3, binding.amountText3, amount3);
                break;
            case "4":
                bindBetView(selection4Bean, binding.lockIcon4, binding.amountText4, amount4);
                break;
            case "5":
                bindBetView(selection5Bean, binding.lockIcon5, binding.amountText5, amount5);
                break;
            case "6":
                bindBetView(selection6Bean, binding.lockIcon6, binding.amountText6, amount6);
                break;
            case "7":
                bindBetView(selection7Bean, binding.lockIcon7, binding.amountText7, amount7);
                break;
            case "-1":
                bindBetView(selectionMinusOneBean, binding.lockIconMinusOne, binding.amountTextMinusOne, amountMinusOne);
                break;

        }
    }

    /**
     * Nothing is loaded lazily here. Loading is driven by setMatchData instead.
     */
    @Override
    protected void onLazyLoad() {


    }

    /**
     * Adds to the user's count for one id, then redraws it. A result of zero hides the text again.
     */
    public void addIssueCount(String selectionId, int count) {
        switch (selectionId) {
            case "1":
                issueCount1 += count;
                break;
            case "2":
                issueCount2 += count;
                break;
            case "3":
                issueCount3 += count;
                break;
            case "4":
                issueCount4 += count;
                break;
            case "5":
                issueCount5 += count;
                break;
            case "6":
                issueCount6 += count;
                break;
            case "7":
                issueCount7 += count;
                break;
            case "-1":
                issueCountMinusOne += count;
                break;
        }
        refreshCountViews(selectionId);
    }

    /**
     * binding is only assigned in onCreateView, so the null check covers calls that happen before
     * the view exists.
     */
    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (binding != null)
            binding.contentView.setVisibility(View.GONE);
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Same null guard as onInvisible.
        if (binding != null)
            binding.contentView.setVisibility(View.VISIBLE);
    }

    /**
     * A market counts as open only when its state equals "1". A null state would throw here.
     */
    boolean isMarketOpen() {
        return marketIds != null && marketIds.getState().equals("1");
    }

    /**
     * Zeroes the user's counts and, if logged in, fetches them for this event and rule type. With
     * no login, no request is made and the views are not redrawn here.
     */
    public void loadIssueCounts() {
        issueCount1 = 0;
        issueCount2 = 0;
        issueCount3 = 0;
        issueCount4 = 0;
        issueCount5 = 0;
        issueCount6 = 0;
        issueCount7 = 0;
        issueCountMinusOne = 0;
        // The username comes from the current account, so the counts belong to that user.
        if (CaiboApp.getInstance().isLoggedIn()) {
            // The request runs on the io scheduler and delivers on the main thread, so the
            // callbacks may touch views. bindUntilEvent ends the subscription when the view is
            // destroyed, so no callback runs against a destroyed binding.
            apiService.getMyCurrentIssueCount(CaiboApp.getInstance().getCurrentAccount().userName, eventId, matchData.getRuleType()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW)).subscribe(new Consumer<MyCurrentIssueCount>() {
                @Override
                public void accept(MyCurrentIssueCount myCurrentIssueCount) throws Exception {
                    // Only code "0000" counts as success. Any other code leaves countsLoaded false
                    // and the views untouched, so the next open setMatchData retries.
                    if (myCurrentIssueCount != null && myCurrentIssueCount.getCode().equals("0000")) {
                        countsLoaded = true;
                        // Each row's AMOUNT replaces the count for the id given in CONTENT. Rows
                        // with an empty AMOUNT are skipped and keep the zero set above.
                        for (MyCurrentIssueCount.MyIssueCount myIssueCount : myCurrentIssueCount.getData()) {
                            if (!TextUtils.isEmpty(myIssueCount.getAMOUNT())) {
                                switch (myIssueCount.getCONTENT()) {
                                    case "1":
                                        // A non-numeric AMOUNT throws here, and RxJava sends that
                                        // to the error consumer below.
                                        issueCount1 = Integer.valueOf(myIssueCount.getAMOUNT());
                                        break;
                                    case "2":
                                        issueCount2 = Integer.valueOf(myIssueCount.getAMOUNT());
                                        break;
                                    case "3":
                                        issueCount3 = Integer.valueOf(myIssueCount.getAMOUNT());
                                        break;
                                    case "4":
                                        issueCount4 = Integer.valueOf(myIssueCount.getAMOUNT());
                                        break;
                                    case "5":
                                        issueCount5 = Integer.valueOf(myIssueCount.getAMOUNT());
                                        break;
                                    case "6":
                                        issueCount6 = Integer.valueOf(myIssueCount.getAMOUNT());
                                        break;
                                    case "7":
                                        issueCount7 = Integer.valueOf(myIssueCount.getAMOUNT());
                                        break;
                                    case "-1":
                                        issueCountMinusOne = Integer.valueOf(myIssueCount.getAMOUNT());
                                        break;

                                }

                            }
                        }
                        // All eight counts are redrawn at once, so ids missing from the response
                        // show as hidden zeros.
                        refreshAllCountViews();
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    // After a failure the fields still hold the zeros set before the request, so
                    // this redraw hides every count.
                    countsLoaded = false;
                    refreshAllCountViews();
                }
            });
        }
    }

    /**
     * Zeroes every total and fetches the current totals for this event and rule type. No login is
     * needed, unlike loadIssueCounts.
     */
    public void loadAmounts() {
        amount1 = 0;
        amount2 = 0;
        amount3 = 0;
        amount4 = 0;
        amount5 = 0;
        amount6 = 0;
        amount7 = 0;
        amountMinusOne = 0;
        // A non-numeric AMOUNT makes Integer.valueOf throw inside the success consumer. RxJava
        // then routes that to the error consumer, which clears amountsLoaded so the next
        // open-market setMatchData reloads, and redraws the totals.
        apiService.getCurIssueCount(eventId, matchData.getRuleType()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW)).subscribe(new Consumer<CurIssueCount>() {
            // With code "0000", each row with a non-empty AMOUNT sets its total and, if positive,
            // replays that selection's animation. For example, CONTENT "2" with AMOUNT "75" sets
            // amount2 to 75 and draws three horses in horseView2.
            @Override
            public void accept(CurIssueCount curIssueCount) throws Exception {
                // Any non-null response redraws the totals, even when the code is not "0000". In
                // that case the cells show the zeros set before the request.
                if (curIssueCount != null) {
                    if (curIssueCount.getCode().equals("0000")) {
                        // The flag is set before the rows are parsed. If a parse throws, the error
                        // consumer clears it again.
                        amountsLoaded = true;
                        for (CurIssueCount.IssueCount issueCount : curIssueCount.getData()) {
                            if (!TextUtils.isEmpty(issueCount.getAMOUNT())) {
                                switch (issueCount.getCONTENT()) {
                                    case "1":
                                        amount1 = Integer.valueOf(issueCount.getAMOUNT());
                                        // A zero or negative total skips the animation and leaves
                                        // the previous horses in that view.
                                        if (amount1 > 0)
                                            playAnimation(amount1, binding.horseView1);
                                        break;
                                    case "2":
                                        amount2 = Integer.valueOf(issueCount.getAMOUNT());
                                        if (amount2 > 0)
                                            playAnimation(amount2, binding.horseView2);
                                        break;
                                    case "3":
                                        amount3 = Integer.valueOf(issueCount.getAMOUNT());
                                        if (amount3 > 0)
                                            playAnimation(amount3, binding.horseView3);
                                        break;
                                    case "4":
                                        amount4 = Integer.valueOf(issueCount.getAMOUNT());
                                        if (amount4 > 0)
                                            playAnimation(amount4, binding.horseView4);
                                        break;
                                    case "5":
                                        amount5 = Integer.valueOf(issueCount.getAMOUNT());
                                        if (amount5 > 0)
                                            playAnimation(amount5, binding.horseView5);
                                        break;
                                    case "6":
                                        amount6 = Integer.valueOf(issueCount.getAMOUNT());
                                        if (amount6 > 0)
                                            playAnimation(amount6, binding.horseView6);
                                        break;
                                    case "7":
                                        amount7 = Integer.valueOf(issueCount.getAMOUNT());
                                        if (amount7 > 0)
                                            playAnimation(amount7, binding.horseView7);
                                        break;
                                    case "-1":
                                        amountMinusOne = Integer.valueOf(issueCount.getAMOUNT());
                                        if (amountMinusOne > 0)
                                            playAnimation(amountMinusOne, binding.horseViewMinusOne);

                                }

                            }
                        }
                    }
                    // Runs after the rows are parsed, so the cells show the new totals with any
                    // low-odds locks re-applied.
                    refreshAllAmountViews();

                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // The fields still hold the zeros from the start of loadAmounts, so every open
                // cell shows 共0.
                amountsLoaded = false;
                refreshAllAmountViews();
            }
        });
    }

    /**
     * Only delegates. The view and its bindings are created in onCreateView.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Inflates the data-binding layout without attaching it to container. The fragment system
     * attaches the returned root itself.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_everyday_betallscore, container, false);
        // The content stays hidden until onVisible makes it visible.
        binding.contentView.setVisibility(View.GONE);
        return binding.getRoot();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Runs after onCreateView, so binding is set when the listeners are wired here.
        super.onViewCreated(view, savedInstanceState);

        // Each bet area posts its own selection bean and horse view. The bean may be null if
        // setMatchData never saw that id.
        binding.betArea1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both checks are needed. isMarketOpen blocks every click on a closed market, and
                // the lock icon check also blocks a single selection that bindBetView locked for
                // odds below 1.01.
                if (isMarketOpen() && binding.lockIcon1.getVisibility() == View.GONE)
                    EventBus.getDefault().post(new SelectionView(selection1Bean, binding.horseView1));
            }
        });
        binding.betArea2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isMarketOpen() && binding.lockIcon2.getVisibility() == View.GONE)
                    EventBus.getDefault().post(new SelectionView(selection2Bean, binding.horseView2));
            }
        });
        binding.betArea3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isMarketOpen() && binding.lockIcon3.getVisibility() == View.GONE)
                    EventBus.getDefault().post(new SelectionView(selection3Bean, binding.horseView3));
            }
        });
        binding.betArea4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isMarketOpen() && binding.lockIcon4.getVisibility() == View.GONE)
                    EventBus.getDefault().post(new SelectionView(selection4Bean, binding.horseView4));
            }
        });
        binding.betArea5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isMarketOpen() && binding.lockIcon5.getVisibility() == View.GONE)
                    EventBus.getDefault().post(new SelectionView(selection5Bean, binding.horseView5));
            }
        });
        binding.betArea6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isMarketOpen() && binding.lockIcon6.getVisibility() == View.GONE)
                    EventBus.getDefault().post(new SelectionView(selection6Bean, binding.horseView6));
            }
        });
        binding.betArea7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isMarketOpen() && binding.lockIcon7.getVisibility() == View.GONE)
                    EventBus.getDefault().post(new SelectionView(selection7Bean, binding.horseView7));
            }
        });
        binding.betAreaMinusOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isMarketOpen() && binding.lockIconMinusOne.getVisibility() == View.GONE)
                    EventBus.getDefault().post(new SelectionView(selectionMinusOneBean, binding.horseViewMinusOne));
            }
        });
    }
}
