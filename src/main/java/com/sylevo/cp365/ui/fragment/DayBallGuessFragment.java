/*
 * Shows the betting markets for one football match and lets a logged-in user stake gold beans on
 * one selection. Two requests refill shared lists in place. loadHotBet builds the full-time
 * result, next-goal, odd/even and total-goals grids, each backed by a HotBetAdapter, and
 * loadMatchData sorts the correct-score market into win, draw and lose grids, each backed by a
 * ScoreAdapter. Each grid's click listener records the chosen bean, sets betType, clears every
 * other grid and shows or hides the mLlBetting panel, so the ll_ok handler knows whether to call
 * placeHotBet or placeMatchBet. The order of calls matters: onCreate reads eventId, onViewCreated
 * runs initViews to create the lists, adapters and layout params, and only then does
 * onActivityCreated start the loads whose callbacks use them.
 */
package com.sylevo.cp365.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sylevo.caibo.R;
import com.sylevo.caibo.activity.CustomWebActivity;
import com.sylevo.cp365.api.ErrorConsumer;
import com.sylevo.cp365.caibodata.GoldenMoney;
import com.sylevo.cp365.caibodata.GuessHotBetData;
import com.sylevo.cp365.caibodata.SockerBallMatchData;
import com.sylevo.cp365.caibodata.SockerballBetData;
import com.sylevo.cp365.event.BetSelectedEvent;
import com.sylevo.cp365.util.IntentHelper;
import com.sylevo.cp365.suixinbo.utils.DialogUtils;
import com.sylevo.cp365.ui.activity.CrystalMallActivity;
import com.sylevo.cp365.ui.activity.GuessRecordActivity;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.vertical.util.MathUtils;
import com.valrovo.corelib.util.AppUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The fragment keeps its selection and amount state in its own fields and in the `isSel` flags of
 * the server beans. A reload therefore resets which item is highlighted, but it does not reset
 * betType or the selected bean references. The host activity is told about load results through
 * OnFragmentInteractionListener, if it implements that interface.
 */
public class DayBallGuessFragment extends BaseFragment {

    @BindView(R.id.ll_single_double)
    LinearLayout mLlSingleDouble;
    @BindView(R.id.tv_empty)
    TextView mTvEmpty;
    @BindView(R.id.tv_home_popularity)
    TextView mTvHomePopularity;
    @BindView(R.id.tv_guest_popularity)
    TextView mTvGuestPopularity;
    @BindView(R.id.tv_mid_popularity)
    TextView mTvMidPopularity;
    @BindView(R.id.tv_home_name)
    TextView mTvHomeName;
    @BindView(R.id.tv_guest_name)
    TextView mTvGuestName;
    @BindView(R.id.tv_home_odds)
    TextView mTvHomeOdds;
    @BindView(R.id.tv_mid_odds)
    TextView mTvMidOdds;
    @BindView(R.id.tv_guest_odds)
    TextView mTvGuestOdds;
    @BindView(R.id.recycler_next)
    RecyclerView recyclerViewNext;
    @BindView(R.id.ll_next_ball)
    LinearLayout mLlNextBall;
    @BindView(R.id.recycler_total)
    RecyclerView recyclerViewTotal;
    @BindView(R.id.ll_all_ball)
    LinearLayout mLlAllBall;
    @BindView(R.id.ll_home_win)
    LinearLayout mLlHomeWin;
    @BindView(R.id.recycler_drawn)
    RecyclerView mRecyclerDraw;
    @BindView(R.id.ll_home_drawn)
    LinearLayout mLlHomeDrawn;
    @BindView(R.id.recycler_lose)
    RecyclerView mRecyclerLose;
    @BindView(R.id.ll_home_lose)
    LinearLayout mLlHomeLose;
    @BindView(R.id.tv_bet_text)
    TextView mTvBetDesc;
    @BindView(R.id.tv_odds)
    TextView mTvBetDescOdds;
    @BindView(R.id.tv_100)
    TextView mTv100;
    @BindView(R.id.tv_200)
    TextView mTv200;
    @BindView(R.id.tv_1000)
    TextView mTv1000;
    @BindView(R.id.tv_all)
    TextView mTvAll;
    @BindView(R.id.et_bet_num)
    EditText mEtBetNum;
    @BindView(R.id.tv_yue)
    TextView mTvBetYue;
    @BindView(R.id.ll_betting)
    LinearLayout mLlBetting;
    @BindView(R.id.tv_bet_num)
    TextView mTvBetNum;
    @BindView(R.id.ll_ok)
    LinearLayout mLlBetOk;
    @BindView(R.id.rl_shape_left)
    RelativeLayout mRlShapeLeft;
    @BindView(R.id.rl_shape_mid)
    RelativeLayout mRlShapeMid;
    @BindView(R.id.rl_shape_right)
    RelativeLayout mRlShapeRight;
    @BindView(R.id.iv_record)
    ImageView mIvRecord;
    @BindView(R.id.rl_ds)
    RelativeLayout mRlDS;
    @BindView(R.id.rl_score)
    RelativeLayout mRlScore;
    @BindView(R.id.rl_next)
    RelativeLayout mRlNext;
    @BindView(R.id.rl_total)
    RelativeLayout mRlTotal;
    @BindView(R.id.rl_result)
    RelativeLayout mRlResult;
    @BindView(R.id.ll_race_result)
    LinearLayout mLlRaceResult;
    @BindView(R.id.nestedscrollview)
    NestedScrollView nestedscrollview;

    /**
     * This stays null unless the hosting context implements the interface, and onDetach resets it
     * to null. setLoading checks for null, so no other caller needs to.
     */
    private OnFragmentInteractionListener listener;

    /**
     * These three lists, along with winScores, drawScores, loseScores and resultList, are handed
     * by reference to their adapters in initViews. The loaders therefore clear them and add to
     * them in place, and then call notifyDataSetChanged. If a list were reassigned instead, its
     * adapter would go on showing the old instance.
     */
    private List<GuessHotBetData.NextDataBean.MarketIdsBean.SelectionListBean> totalList;
    private List<GuessHotBetData.NextDataBean.MarketIdsBean.SelectionListBean> nextList;
    private List<GuessHotBetData.NextDataBean.MarketIdsBean.SelectionListBean> dsList;
    /**
     * This comes from the "eventid" argument. When it is empty, no request is made and the empty
     * view is shown instead of the scroll view.
     */
    private String eventId;
    private HotBetAdapter nextAdapter;
    private HotBetAdapter totalAdapter;
    private HotBetAdapter dsAdapter;
    /**
     * These are the scroll view's own layout params, captured once in initViews. The code changes
     * only the bottom margin, to 142dp while the betting panel is visible and to 0 otherwise, and
     * then reapplies the params so the panel does not cover the last rows.
     */
    private RelativeLayout.LayoutParams scrollLayoutParams;
    /**
     * This holds the raw balance string from loadGoldBalance. It stays null until the first
     * successful balance response. The tv_all handler parses it with 0 as the fallback, so a
     * missing or unparseable balance is treated as an empty balance.
     */
    private String goldAmount;

    @BindView(R.id.recycler_win)
    RecyclerView mRecyclerWin;
    @BindView(R.id.recycler_ds)
    RecyclerView recyclerViewDS;
    @BindView(R.id.recycler_result)
    RecyclerView recyclerResult;

    /**
     * This is the hot-bet selection that was clicked last, and it is used when betType is 1. It
     * keeps its value after the item is deselected or a bet succeeds, because only a later click
     * overwrites it.
     */
    private GuessHotBetData.NextDataBean.MarketIdsBean.SelectionListBean selectedHotBean;
    /**
     * This is the correct-score selection that was clicked last, and it is used when betType is 2.
     * placeMatchBet pairs it with matchMarket, which supplies the market id and verify result.
     */
    private SockerBallMatchData.MatchData.MarketIdsBean.SelectionListBean selectedMatchBean;
    /**
     * This is the first market of the first match from loadMatchData, and it is set only when that
     * market has at least one selection. placeMatchBet reads its market id and verify result, so a
     * score bet needs a prior successful load.
     */
    private SockerBallMatchData.MatchData.MarketIdsBean matchMarket;
    private ScoreAdapter winAdapter;
    private List<SockerBallMatchData.MatchData.MarketIdsBean.SelectionListBean> winScores;
    private List<SockerBallMatchData.MatchData.MarketIdsBean.SelectionListBean> drawScores;
    private List<SockerBallMatchData.MatchData.MarketIdsBean.SelectionListBean> loseScores;
    private ScoreAdapter drawAdapter;
    private ScoreAdapter loseAdapter;
    private HotBetAdapter resultAdapter;
    /**
     * This list is created here, while the other lists are created in initViews. Either way it
     * exists before resultAdapter is built around it.
     */
    private List<GuessHotBetData.NextDataBean.MarketIdsBean.SelectionListBean> resultList = new ArrayList<>();
    /**
     * The value is 0 before any click, 1 after a hot-bet grid click and 2 after a correct-score
     * grid click. With 0, setBetDesc and the ll_ok branch both do nothing.
     */
    private int betType = 0;
    private int selectedPosition = -1;

    /**
     * The match id is stored under the "eventid" key, and readArguments reads it back in onCreate.
     * A fragment created without these arguments would have no Bundle to read from.
     */
    public static DayBallGuessFragment newInstance(String matchId) {
        DayBallGuessFragment fragment = new DayBallGuessFragment();
        Bundle args = new Bundle();
        args.putString("eventid", matchId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Callers pass true on the empty, failed or missing-event paths and pass false after a
     * response has filled the grids. The host decides what each value means on screen.
     */
    private void setLoading(boolean isLoading) {
        if (listener != null) {
            if (listener != null) listener.onLoadingChanged(isLoading);
        }
    }

    /**
     * The label is built as "竞猜：" + desc + '-' + the selected bean's score, and the odds view gets
     * that bean's back odds. For example, a total-goals click on the bean with score "3" gives
     * "竞猜：总进球数-3". Callers must assign the matching selected bean before calling, which every
     * listener does.
     */
    private void setBetDesc(String desc) {
        if (betType == 1) {
            mTvBetDesc.setText("竞猜：" + desc + '-' + selectedHotBean.getScore());
            mTvBetDescOdds.setText(selectedHotBean.getBackOdds());
        } else if (betType == 2) {
            mTvBetDesc.setText("竞猜：" + desc + '-' + selectedMatchBean.getScore());
            mTvBetDescOdds.setText(selectedMatchBean.getBackOdds());
        }
    }

    /**
     * Reading the arguments here, before any view exists, means eventId is ready for the empty
     * check in onViewCreated and the loads in onActivityCreated.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_guess_dayball, container, false);
    }

    /**
     * initViews has to run before any load is started, because the load callbacks use the lists,
     * adapters and scrollLayoutParams it creates. An empty eventId skips the loads entirely, so
     * the empty view is shown here and the host is given true.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        if (TextUtils.isEmpty(eventId)) {
            mTvEmpty.setVisibility(View.VISIBLE);
            nestedscrollview.setVisibility(View.GONE);
            setLoading(true);
        }
    }

    /**
     * The two requests run in parallel and do not depend on each other. Each one independently
     * hides the betting panel and can switch to the empty view on failure.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (!TextUtils.isEmpty(eventId)) {
            loadHotBet();
            loadMatchData();
        }
    }

    private void readArguments() {
        eventId = getArguments().getString("eventid");
    }

    /**
     * The four preset buttons share one pattern. Clearing mEtBetNum fires the TextWatcher, which
     * greys all four buttons and copies empty text into mTvBetNum. Only after that does each case
     * highlight its own button and write its amount, so this order must be kept or the watcher
     * would undo the highlight and the amount.
     */
    @OnClick({R.id.iv_record, R.id.iv_help, R.id.tv_100, R.id.tv_200, R.id.tv_1000, R.id.tv_all, R.id.ll_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_record:
                // The record screen opens whether or not the user is logged in.
                startActivity(GuessRecordActivity.createIntent(getContext(), 3));
                break;
            case R.id.iv_help:
                startActivity(CustomWebActivity.createUrlIntent(getContext(), "http://help.example/xieyi/ttcqsm.shtml"));
                break;
            case R.id.tv_100:
                mEtBetNum.setText(null);
                mTv100.setBackgroundResource(R.drawable.ic_bet_btn_sel);
                mTv200.setBackgroundResource(R.drawable.ic_bet_btn_nor);
                mTv1000.setBackgroundResource(R.drawable.ic_bet_btn_nor);
                mTvAll.setBackgroundResource(R.drawable.ic_bet_btn_nor);
                mTv100.setTextColor(getResources().getColor(R.color.white));
                mTv200.setTextColor(getResources().getColor(R.color.color_333333));
                mTv1000.setTextColor(getResources().getColor(R.color.color_333333));
                mTvAll.setTextColor(getResources().getColor(R.color.color_333333));
                mTvBetNum.setText("100");
                break;
            case R.id.tv_200:
                mEtBetNum.setText(null);
                mTv200.setBackgroundResource(R.drawable.ic_bet_btn_sel);
                mTv100.setBackgroundResource(R.drawable.ic_bet_btn_nor);
                mTv1000.setBackgroundResource(R.drawable.ic_bet_btn_nor);
                mTvAll.setBackgroundResource(R.drawable.ic_bet_btn_nor);
                mTv200.setTextColor(getResources().getColor(R.color.white));
                mTv100.setTextColor(getResources().getColor(R.color.color_333333));
                mTv1000.setTextColor(getResources().getColor(R.color.color_333333));
                mTvAll.setTextColor(getResources().getColor(R.color.color_333333));
                mTvBetNum.setText("200");
                break;
            case R.id.tv_1000:
                mEtBetNum.setText(null);
                mTv1000.setBackgroundResource(R.drawable.ic_bet_btn_sel);
                mTv200.setBackgroundResource(R.drawable.ic_bet_btn_nor);
                mTv100.setBackgroundResource(R.drawable.ic_bet_btn_nor);
                mTvAll.setBackgroundResource(R.drawable.ic_bet_btn_nor);
                mTv1000.setTextColor(getResources().getColor(R.color.white));
                mTv200.setTextColor(getResources().getColor(R.color.color_333333));
                mTv100.setTextColor(getResources().getColor(R.color.color_333333));
                mTvAll.setTextColor(getResources().getColor(R.color.color_333333));
                mTvBetNum.setText("1000");
                break;
            case R.id.tv_all:
                mEtBetNum.setText(null);
                mTvAll.setBackgroundResource(R.drawable.ic_bet_btn_sel);
                mTv200.setBackgroundResource(R.drawable.ic_bet_btn_nor);
                mTv1000.setBackgroundResource(R.drawable.ic_bet_btn_nor);
                mTv100.setBackgroundResource(R.drawable.ic_bet_btn_nor);
                mTvAll.setTextColor(getResources().getColor(R.color.white));
                mTv200.setTextColor(getResources().getColor(R.color.color_333333));
                mTv1000.setTextColor(getResources().getColor(R.color.color_333333));
                mTv100.setTextColor(getResources().getColor(R.color.color_333333));
                // The balance is rounded down to an even number, so a goldAmount of "1235" gives
                // 1234. A balance of 0, a null balance or an unparseable one opens the low-balance
                // dialog instead, and mTvBetNum is left empty by the earlier setText(null).
                int allGold = MathUtils.parseInt(goldAmount, 0);
                if (allGold == 0) {
                    // The dialog callback receives an int, and only a result of 1 opens the
                    // crystal mall.
                    DialogUtils.showDialog(getActivity(), R.layout.dialog_basketfootball_bet_notenough, "金豆余额不足了!\n是否去兑换", result -> {
                        if (result == 1) {
                            CrystalMallActivity.start(getActivity());
                        }
                    });
                } else {
                    // bets must be a multiple of 2
                    mTvBetNum.setText(String.valueOf(allGold - allGold % 2));
                }
                break;
            // The amount is read from mTvBetNum, not from the EditText, because the preset buttons
            // write only to mTvBetNum. An empty value or "0" is rejected first. Text that cannot
            // be parsed becomes 20 through the parseLong fallback. An odd value such as "15" gives
            // 15 % 2 == 1, shows a toast and returns, while "1000" passes on to the placer.
            case R.id.ll_ok:
                if (isLoggedIn()) {
                    if (TextUtils.isEmpty(mTvBetNum.getText().toString()) || mTvBetNum.getText().toString().equals("0")) {
                        showToast("竞猜金额不能为0~");
                    } else {
                        long amount = MathUtils.parseLong(mTvBetNum.getText().toString(), 20);
                        if (amount % 2 != 0) {
                            showToast("请输入2的倍数");
                            return;
                        }
                        // betType chooses between the two placers. If the user has not clicked any
                        // grid, betType is 0 and the button does nothing.
                        if (betType == 1) {
                            placeHotBet(amount, selectedHotBean);
                        } else if (betType == 2) {
                            placeMatchBet(amount, selectedMatchBean);
                        }
                    }
                } else {
                    // An anonymous user is sent to login, and the amount and selection stay as
                    // they were.
                    startActivity(IntentHelper.getLoginIntent(getActivity()));
                }

                break;
        }
    }

    /**
     * This requests the hot-bet markets for eventId and the current user name. The work runs on
     * the io scheduler, the result is delivered on the main thread, and the subscription is
     * disposed with the lifecycle. Every response first hides the betting panel and resets the
     * scroll margin, so a reload after a bet also closes the panel. Failures go to ErrorConsumer,
     * which leaves the current grids as they are.
     */
    private void loadHotBet() {
        apiService.getGuessHotBet(eventId, getUserName())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new Consumer<GuessHotBetData>() {

                    @Override
                    public void accept(GuessHotBetData data) throws Exception {
                        mLlBetting.setVisibility(View.GONE);
                        scrollLayoutParams.setMargins(0, 0, 0, 0);
                        nestedscrollview.setLayoutParams(scrollLayoutParams);
                        // The "0000" code is compared constant-first, so a null code counts as
                        // failure, as does a null body. On failure the whole scroll view is
                        // swapped for the empty view and the host is given true.
                        if (data == null || !"0000".equals(data.getCode())) {
                            mTvEmpty.setVisibility(View.VISIBLE);
                            nestedscrollview.setVisibility(View.GONE);
                            setLoading(true);
                            return;
                        }
                        // The chance string is split on "_" into home, draw and away percentages.
                        // For example, "45_25_30" shows 45%, 25% and 30% and sizes the three bars
                        // through setShapeHeight. With fewer than three parts, the bars and labels
                        // keep their previous values.
                        String[] chance = data.getBet_data().getChance()
                                .split("_");
                        if (chance.length >= 3) {
                            mTvHomePopularity.setText(chance[0] + "%");
                            setShapeHeight(mRlShapeLeft, chance[0]);
                            mTvMidPopularity.setText(chance[1] + "%");
                            setShapeHeight(mRlShapeMid, chance[1]);
                            mTvGuestPopularity.setText(chance[2] + "%");
                            setShapeHeight(mRlShapeRight, chance[2]);
                        }

                        mTvHomeName.setText(data.getWpl_data().getHomeTeamName());
                        mTvGuestName.setText(data.getWpl_data().getAwayTeamName());
                        // Only market 0 of wpl_data is read, so a response with an empty market
                        // list would fail at get(0). The odds row is filled only when that market
                        // has at least three selections, and positions 0, 1 and 2 are taken as
                        // home, draw and away.
                        if (data.getWpl_data().getMarketIds().get(0).getSelectionList().size() > 2) {
                            mTvHomeOdds.setText(data.getWpl_data().getMarketIds().get(0).getSelectionList().get(0).getBackOdds());
                            mTvMidOdds.setText(data.getWpl_data().getMarketIds().get(0).getSelectionList().get(1).getBackOdds());
                            mTvGuestOdds.setText(data.getWpl_data().getMarketIds().get(0).getSelectionList().get(2).getBackOdds());

                        }

                        // The market-level market id, rule type, verify result and state are
                        // copied onto every selection. placeHotBet reads them from the selection
                        // alone, and bindHolder reads the state to decide whether the item can be
                        // clicked.
                        resultList.clear();
                        if (data.getWpl_data().getMarketIds().get(0).getSelectionList().size() > 2) {
                            for (GuessHotBetData.NextDataBean.MarketIdsBean.SelectionListBean selectionListBean : data.getWpl_data().getMarketIds().get(0).getSelectionList()) {
                                selectionListBean.setMarketId(data.getWpl_data().getMarketIds().get(0).getMarketId());
                                selectionListBean.setRuleType(data.getWpl_data().getRuleType());
                                selectionListBean.setVerifyResult(data.getWpl_data().getMarketIds().get(0).getVerifyResult());
                                selectionListBean.setState(data.getWpl_data().getMarketIds().get(0).getState());
                                // Only ids "1", "0" and "-1" are kept. They are labelled with the
                                // home team, "平局" and the away team. Any other id is left out of
                                // resultList, so the grid can be shorter than the server's list.
                                switch (selectionListBean.getSelectionId()) {
                                    case "1":
                                        selectionListBean.setScore(data.getWpl_data().getHomeTeamName());
                                        resultList.add(selectionListBean);
                                        break;
                                    case "0":
                                        selectionListBean.setScore("平局");
                                        resultList.add(selectionListBean);
                                        break;
                                    case "-1":
                                        selectionListBean.setScore(data.getWpl_data().getAwayTeamName());
                                        resultList.add(selectionListBean);
                                        break;
                                }
                            }

                            // If nothing matched, the whole result section is hidden. The same
                            // happens when the market has three selections or fewer.
                            if (resultList.size() > 0) {
                                resultAdapter.notifyDataSetChanged();
                            } else {
                                mRlResult.setVisibility(View.GONE);
                            }
                        } else {
                            mRlResult.setVisibility(View.GONE);
                        }


                        // The next-goal market follows the same steps as the result market. Here
                        // id "0" is labelled "无进球", and the section is hidden when next_data is
                        // missing or has three selections or fewer.
                        if (data.getNext_data() != null) {
                            if (data.getNext_data().getMarketIds().get(0).getSelectionList().size() > 2) {
                                nextList.clear();
                                for (GuessHotBetData.NextDataBean.MarketIdsBean.SelectionListBean selectionListBean : data.getNext_data().getMarketIds().get(0).getSelectionList()) {
                                    selectionListBean.setMarketId(data.getNext_data().getMarketIds().get(0).getMarketId());
                                    selectionListBean.setRuleType(data.getNext_data().getRuleType());
                                    selectionListBean.setVerifyResult(data.getNext_data().getMarketIds().get(0).getVerifyResult());
                                    selectionListBean.setState(data.getNext_data().getMarketIds().get(0).getState());
                                    switch (selectionListBean.getSelectionId()) {
                                        case "1":
                                            selectionListBean.setScore(data.getNext_data().getHomeTeamName());
                                            nextList.add(selectionListBean);
                                            break;
                                        case "0":
                                            selectionListBean.setScore("无进球");
                                            nextList.add(selectionListBean);
                                            break;
                                        case "-1":
                                            selectionListBean.setScore(data.getNext_data().getAwayTeamName());
                                            nextList.add(selectionListBean);
                                            break;
                                    }
                                }

                                if (nextList.size() > 0) {
                                    nextAdapter.notifyDataSetChanged();
                                } else {
                                    mRlNext.setVisibility(View.GONE);
                                }
                            } else {
                                mRlNext.setVisibility(View.GONE);
                            }

                        } else {
                            mRlNext.setVisibility(View.GONE);
                        }

                        // The odd/even market needs at least two selections. Id "1" becomes "单"
                        // and id "-1" becomes "双", and any other id is dropped.
                        if (data.getDs_data() != null) {
                            if (data.getDs_data().getMarketIds().get(0).getSelectionList().size() > 1) {
                                dsList.clear();
                                for (GuessHotBetData.NextDataBean.MarketIdsBean.SelectionListBean selectionListBean : data.getDs_data().getMarketIds().get(0).getSelectionList()) {
                                    selectionListBean.setMarketId(data.getDs_data().getMarketIds().get(0).getMarketId());
                                    selectionListBean.setRuleType(data.getDs_data().getRuleType());
                                    selectionListBean.setVerifyResult(data.getDs_data().getMarketIds().get(0).getVerifyResult());
                                    selectionListBean.setState(data.getDs_data().getMarketIds().get(0).getState());
                                    switch (selectionListBean.getSelectionId()) {
                                        case "1":
                                            selectionListBean.setScore("单");
                                            dsList.add(selectionListBean);
                                            break;
                                        case "-1":
                                            selectionListBean.setScore("双");
                                            dsList.add(selectionListBean);
                                            break;
                                    }
                                }

                                if (dsList.size() > 0) {
                                    dsAdapter.notifyDataSetChanged();
                                } else {
                                    mRlDS.setVisibility(View.GONE);
                                }
                            } else {
                                mRlDS.setVisibility(View.GONE);
                            }


                        } else {
                            mRlDS.setVisibility(View.GONE);
                        }

                        // The total-goals market needs at least seven selections. Ids "1" to "7"
                        // are shown as goal counts one lower, so id "4" appears as "3", and "-1"
                        // is shown as "7+". The grid therefore holds up to eight items laid out
                        // four per row.
                        if (data.getTotal_data() != null) {
                            if (data.getTotal_data().getMarketIds().get(0).getSelectionList().size() > 6) {
                                totalList.clear();
                                for (GuessHotBetData.NextDataBean.MarketIdsBean.SelectionListBean selectionListBean : data.getTotal_data().getMarketIds().get(0).getSelectionList()) {
                                    selectionListBean.setMarketId(data.getTotal_data().getMarketIds().get(0).getMarketId());
                                    selectionListBean.setRuleType(data.getTotal_data().getRuleType());
                                    selectionListBean.setVerifyResult(data.getTotal_data().getMarketIds().get(0).getVerifyResult());
                                    selectionListBean.setState(data.getTotal_data().getMarketIds().get(0).getState());
                                    switch (selectionListBean.getSelectionId()) {
                                        case "1":
                                            selectionListBean.setScore("0");
                                            totalList.add(selectionListBean);
                                            break;
                                        case "2":
                                            selectionListBean.setScore("1");
                                            totalList.add(selectionListBean);
                                            break;
                                        case "3":
                                            selectionListBean.setScore("2");
                                            totalList.add(selectionListBean);
                                            break;
                                        case "4":
                                            selectionListBean.setScore("3");
                                            totalList.add(selectionListBean);
                                            break;
                                        case "5":
                                            selectionListBean.setScore("4");
                                            totalList.add(selectionListBean);
                                            break;
                                        case "6":
                                            selectionListBean.setScore("5");
                                            totalList.add(selectionListBean);
                                            break;
                                        case "7":
                                            selectionListBean.setScore("6");
                                            totalList.add(selectionListBean);
                                            break;
                                        case "-1":
                                            selectionListBean.setScore("7+");
                                            totalList.add(selectionListBean);
                                            break;
                                    }
                                }

                                if (totalList.size() > 0) {
                                    totalAdapter.notifyDataSetChanged();
                                } else {
                                    mRlTotal.setVisibility(View.GONE);
                                }
                            } else {
                                mRlTotal.setVisibility(View.GONE);
                            }


                        } else {
                            mRlTotal.setVisibility(View.GONE);
                        }


                        // This point is reached only when the code check passed and every section
                        // was processed.
                        setLoading(false);
                    }
                }, new ErrorConsumer(getContext()));
    }

    /**
     * The base class's loading view is shown here and is hidden on both success and error. The
     * literal "140" sent here is the same one placeMatchBet sends as the rule type, so the two
     * must change together.
     */
    private void loadMatchData() {
        showLoadingView();
        apiService.getSockerBallMatch(eventId, 1, 1, "140")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new Consumer<SockerBallMatchData>() {
                    @Override
                    public void accept(SockerBallMatchData data) throws Exception {
                        hideLoadingView();
                        mLlBetting.setVisibility(View.GONE);
                        scrollLayoutParams.setMargins(0, 0, 0, 0);
                        nestedscrollview.setLayoutParams(scrollLayoutParams);
                        // A null body or a non-"0000" code swaps in the empty view, just as in
                        // loadHotBet.
                        if (data == null || !data.getCode().equals("0000")) {
                            mTvEmpty.setVisibility(View.VISIBLE);
                            nestedscrollview.setVisibility(View.GONE);
                            setLoading(true);
                            return;
                        }

                        // Only match 0 and its market 0 are used. A market with no selections is
                        // treated like a failed load, while matchMarket keeps whatever value it
                        // had before.
                        if (data.getData().get(0).getMarketIds().get(0).getSelectionList().size() > 0) {
                            matchMarket = data.getData().get(0).getMarketIds().get(0);

                            // The market state is stored on each selection because
                            // ScoreAdapter.bindHolder calls getState() on the selection to grey
                            // out closed items, and a null state would fail there.
                            String state = data.getData().get(0).getMarketIds().get(0).getState();

                            // All three lists are cleared before the switch sorts the selections,
                            // so a reload after a bet replaces the earlier scores instead of
                            // adding to them.
                            winScores.clear();
                            drawScores.clear();
                            loseScores.clear();
                            // Each known selection id is mapped to a score label and placed in the
                            // win, draw or lose list. For example, "20003" becomes "2:1" in
                            // winScores and "3" becomes "平其他" in drawScores. Unknown ids are
                            // dropped, and each list keeps the server's order for the ids it
                            // receives.
                            for (SockerBallMatchData.MatchData.MarketIdsBean.SelectionListBean selectionListBean : data.getData().get(0).getMarketIds().get(0).getSelectionList()) {
                                selectionListBean.setState(state);
                                switch (selectionListBean.getSelectionId()) {
                                    case "10002":
                                        selectionListBean.setScore("1:0");
                                        winScores.add(selectionListBean);
                                        break;
                                    case "10003":
                                        selectionListBean.setScore("2:0");
                                        winScores.add(selectionListBean);
                                        break;
                                    case "10004":
                                        selectionListBean.setScore("3:0");
                                        winScores.add(selectionListBean);
                                        break;
                                    case "10005":
                                        selectionListBean.setScore("4:0");
                                        winScores.add(selectionListBean);
                                        break;
                                    case "10006":
                                        selectionListBean.setScore("5:0");
                                        winScores.add(selectionListBean);
                                        break;
                                    case "10007":
                                        selectionListBean.setScore("6:0");
                                        winScores.add(selectionListBean);
                                        break;
                                    case "20003":
                                        selectionListBean.setScore("2:1");
                                        winScores.add(selectionListBean);
                                        break;
                                    case "20004":
                                        selectionListBean.setScore("3:1");
                                        winScores.add(selectionListBean);
                                        break;
                                    case "20005":
                                        selectionListBean.setScore("4:1");
                                        winScores.add(selectionListBean);
                                        break;
                                    case "20006":
                                        selectionListBean.setScore("5:1");
                                        winScores.add(selectionListBean);
                                        break;
                                    case "20007":
                                        selectionListBean.setScore("6:1");
                                        winScores.add(selectionListBean);
                                        break;
                                    case "30004":
                                        selectionListBean.setScore("3:2");
                                        winScores.add(selectionListBean);
                                        break;
                                    case "30005":
                                        selectionListBean.setScore("4:2");
                                        winScores.add(selectionListBean);
                                        break;
                                    case "30006":
                                        selectionListBean.setScore("5:2");
                                        winScores.add(selectionListBean);
                                        break;
                                    case "30007":
                                        selectionListBean.setScore("6:2");
                                        winScores.add(selectionListBean);
                                        break;
                                    case "40005":
                                        selectionListBean.setScore("4:3");
                                        winScores.add(selectionListBean);
                                        break;
                                    case "40006":
                                        selectionListBean.setScore("5:3");
                                        winScores.add(selectionListBean);
                                        break;
                                    case "40007":
                                        selectionListBean.setScore("6:3");
                                        winScores.add(selectionListBean);
                                        break;
                                    case "50006":
                                        selectionListBean.setScore("5:4");
                                        winScores.add(selectionListBean);
                                        break;
                                    case "50007":
                                        selectionListBean.setScore("6:4");
                                        winScores.add(selectionListBean);
                                        break;
                                    case "60007":
                                        selectionListBean.setScore("6:5");
                                        winScores.add(selectionListBean);
                                        break;
                                    case "2":
                                        selectionListBean.setScore("胜其他");
                                        winScores.add(selectionListBean);
                                        break;
                                    case "10001":
                                        selectionListBean.setScore("0:0");
                                        drawScores.add(selectionListBean);
                                        break;
                                    case "20002":
                                        selectionListBean.setScore("1:1");
                                        drawScores.add(selectionListBean);
                                        break;
                                    case "30003":
                                        selectionListBean.setScore("2:2");
                                        drawScores.add(selectionListBean);
                                        break;
                                    case "40004":
                                        selectionListBean.setScore("3:3");
                                        drawScores.add(selectionListBean);
                                        break;
                                    case "50005":
                                        selectionListBean.setScore("4:4");
                                        drawScores.add(selectionListBean);
                                        break;
                                    case "60006":
                                        selectionListBean.setScore("5:5");
                                        drawScores.add(selectionListBean);
                                        break;
                                    case "70007":
                                        selectionListBean.setScore("6:6");
                                        drawScores.add(selectionListBean);
                                        break;
                                    case "3":
                                        selectionListBean.setScore("平其他");
                                        drawScores.add(selectionListBean);
                                        break;
                                    case "20001":
                                        selectionListBean.setScore("0:1");
                                        loseScores.add(selectionListBean);
                                        break;
                                    case "30001":
                                        selectionListBean.setScore("0:2");
                                        loseScores.add(selectionListBean);
                                        break;
                                    case "30002":
                                        selectionListBean.setScore("1:2");
                                        loseScores.add(selectionListBean);
                                        break;
                                    case "40001":
                                        selectionListBean.setScore("0:3");
                                        loseScores.add(selectionListBean);
                                        break;
                                    case "40002":
                                        selectionListBean.setScore("1:3");
                                        loseScores.add(selectionListBean);
                                        break;
                                    case "40003":
                                        selectionListBean.setScore("2:3");
                                        loseScores.add(selectionListBean);
                                        break;
                                    case "50001":
                                        selectionListBean.setScore("0:4");
                                        loseScores.add(selectionListBean);
                                        break;
                                    case "50002":
                                        selectionListBean.setScore("1:4");
                                        loseScores.add(selectionListBean);
                                        break;
                                    case "50003":
                                        selectionListBean.setScore("2:4");
                                        loseScores.add(selectionListBean);
                                        break;
                                    case "50004":
                                        selectionListBean.setScore("3:4");
                                        loseScores.add(selectionListBean);
                                        break;
                                    case "60001":
                                        selectionListBean.setScore("0:5");
                                        loseScores.add(selectionListBean);
                                        break;
                                    case "60002":
                                        selectionListBean.setScore("1:5");
                                        loseScores.add(selectionListBean);
                                        break;
                                    case "60003":
                                        selectionListBean.setScore("2:5");
                                        loseScores.add(selectionListBean);
                                        break;
                                    case "60004":
                                        selectionListBean.setScore("3:5");
                                        loseScores.add(selectionListBean);
                                        break;
                                    case "60005":
                                        selectionListBean.setScore("4:5");
                                        loseScores.add(selectionListBean);
                                        break;
                                    case "70001":
                                        selectionListBean.setScore("0:6");
                                        loseScores.add(selectionListBean);
                                        break;
                                    case "70002":
                                        selectionListBean.setScore("1:6");
                                        loseScores.add(selectionListBean);
                                        break;
                                    case "70003":
                                        selectionListBean.setScore("2:6");
                                        loseScores.add(selectionListBean);
                                        break;
                                    case "70004":
                                        selectionListBean.setScore("3:6");
                                        loseScores.add(selectionListBean);
                                        break;
                                    case "70005":
                                        selectionListBean.setScore("4:6");
                                        loseScores.add(selectionListBean);
                                        break;
                                    case "70006":
                                        selectionListBean.setScore("5:6");
                                        loseScores.add(selectionListBean);
                                        break;
                                    case "4":
                                        selectionListBean.setScore("负其他");
                                        loseScores.add(selectionListBean);
                                        break;
                                }
                            }

                            // Each row is hidden on its own when its list is empty, and the whole
                            // score section is hidden only when all three lists are empty.
                            if (winScores.size() > 0) {
                                winAdapter.notifyDataSetChanged();
                            } else {
                                mLlHomeWin.setVisibility(View.GONE);
                            }

                            if (drawScores.size() > 0) {
                                drawAdapter.notifyDataSetChanged();
                            } else {
                                mLlHomeDrawn.setVisibility(View.GONE);
                            }

                            if (loseScores.size() > 0) {
                                loseAdapter.notifyDataSetChanged();
                            } else {
                                mLlHomeLose.setVisibility(View.GONE);
                            }

                            if (winScores.size() == 0 && drawScores.size() == 0 && loseScores.size() == 0) {
                                mRlScore.setVisibility(View.GONE);
                            }

                            setLoading(false);
                        } else {
                            mTvEmpty.setVisibility(View.VISIBLE);
                            nestedscrollview.setVisibility(View.GONE);
                            setLoading(true);
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoadingView();
                    }
                });
    }

    /**
     * cancelTimers, called from onDestroy, cancels whichever of these fields is non-null.
     */
    TimerTask timerTask;
    Timer timer;

    private void cancelTimers() {
        if (timer != null) {
            timer.cancel();
        }
        if (timerTask != null) {
            timerTask.cancel();
        }
    }

    /**
     * Values above 9999 are divided by 10000 and shown with two decimals followed by "万". For
     * example, "123456" becomes "12.35万", while "9999" is returned unchanged. Double.parseDouble
     * throws on null or non-numeric input, so callers must pass a numeric string.
     */
    private String formatMoney(String before) {
        double money = Double.parseDouble(before);
        String after;
        if (money > 9999) {
            DecimalFormat df = new DecimalFormat("##0.00");
            after = df.format(money / 10000) + "万";
        } else {
            after = "" + before;
        }
        return after;
    }

    /**
     * The balance is requested for the current user name. On success the raw string is stored in
     * goldAmount for the tv_all button and the formatted value is shown in the betting panel. A
     * non-"0000" response is ignored, so both keep their last values.
     */
    private void loadGoldBalance() {
        apiService.getGoldenMoney(getUserName())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new Consumer<GoldenMoney>() {
                    @Override
                    public void accept(GoldenMoney data) throws Exception {
                        if (data == null || !"0000".equals(data.getCode())) {
                            return;
                        }
                        DayBallGuessFragment.this.goldAmount = data.getData().getGold_amount();
                        mTvBetYue.setText("余额" + formatMoney(goldAmount));
                    }
                }, new ErrorConsumer(getContext()));
    }


    /**
     * This creates the backing lists and the seven grids: four columns for the win, draw, lose and
     * total grids, three for the result and next-goal grids, and two for odd/even. The adapters
     * are bound to these lists and all share one click protocol. The adapter flips the clicked
     * bean's isSel before calling the listener, and the listener reads that flag to decide whether
     * the betting panel opens or closes. The listener then clears every other adapter, so at most
     * one item is selected across the whole screen.
     */
    private void initViews() {
        scrollLayoutParams = (RelativeLayout.LayoutParams) nestedscrollview.getLayoutParams();
        totalList = new ArrayList<>();
        nextList = new ArrayList<>();
        dsList = new ArrayList<>();
        winScores = new ArrayList<>();
        drawScores = new ArrayList<>();
        loseScores = new ArrayList<>();

        GridLayoutManager layoutManagerWin = new GridLayoutManager(getContext(), 4);
        GridLayoutManager layoutManagerDraw = new GridLayoutManager(getContext(), 4);
        GridLayoutManager layoutManagerLose = new GridLayoutManager(getContext(), 4);
        mRecyclerWin.setLayoutManager(layoutManagerWin);
        mRecyclerDraw.setLayoutManager(layoutManagerDraw);
        mRecyclerLose.setLayoutManager(layoutManagerLose);

        // The score listeners set betType to 2, and the description passed to setBetDesc names the
        // row. A click by an anonymous user only opens login. Among the seven listeners, only
        // those of the win, result and next-goal grids post BetSelectedEvent.
        winAdapter = new ScoreAdapter(winScores, new ScoreAdapter.ScoreClickListener() {
            @Override
            public void onItemClicked(SockerBallMatchData.MatchData.MarketIdsBean.SelectionListBean selectionListBean) {
                if (isLoggedIn()) {
                    betType = 2;
                    // isSel has already been toggled by the adapter. True means this click
                    // selected the item, so the panel is shown with a 142dp bottom margin on the
                    // scroll view. False means it deselected the item, so the panel is hidden and
                    // the adapter's own flags are cleared.
                    if (selectionListBean.isSel()) {
                        mLlBetting.setVisibility(View.VISIBLE);
                        scrollLayoutParams.setMargins(0, 0, 0, AppUtil.dpToPx(142));
                        nestedscrollview.setLayoutParams(scrollLayoutParams);
                    } else {
                        mLlBetting.setVisibility(View.GONE);
                        scrollLayoutParams.setMargins(0, 0, 0, 0);
                        nestedscrollview.setLayoutParams(scrollLayoutParams);
                        winAdapter.clearSelection();
                    }
                    EventBus.getDefault().post(new BetSelectedEvent());
                    if (drawAdapter != null) {
                        drawAdapter.clearSelection();
                    }
                    if (loseAdapter != null) {
                        loseAdapter.clearSelection();
                    }
                    if (nextAdapter != null) {
                        nextAdapter.clearSelection();
                    }
                    if (totalAdapter != null) {
                        totalAdapter.clearSelection();
                    }
                    if (dsAdapter != null) {
                        dsAdapter.clearSelection();
                    }

                    if (resultAdapter != null) {
                        resultAdapter.clearSelection();
                    }
                    // The reference is stored even when the click was a deselection. That is
                    // harmless, because the panel holding the ll_ok button is hidden in that case.
                    selectedMatchBean = selectionListBean;
                    setBetDesc("比分-主胜");
                } else {
                    startActivity(IntentHelper.getLoginIntent(getActivity()));
                }


            }
        });

        mRecyclerWin.setAdapter(winAdapter);

        // The draw listener mirrors the win listener, apart from its description and the absence
        // of the BetSelectedEvent post.
        drawAdapter = new ScoreAdapter(drawScores, new ScoreAdapter.ScoreClickListener() {
            @Override
            public void onItemClicked(SockerBallMatchData.MatchData.MarketIdsBean.SelectionListBean selectionListBean) {
                if (isLoggedIn()) {
                    betType = 2;
                    if (selectionListBean.isSel()) {
                        mLlBetting.setVisibility(View.VISIBLE);
                        scrollLayoutParams.setMargins(0, 0, 0, AppUtil.dpToPx(142));
                        nestedscrollview.setLayoutParams(scrollLayoutParams);
                    } else {
                        mLlBetting.setVisibility(View.GONE);
                        scrollLayoutParams.setMargins(0, 0, 0, 0);
                        nestedscrollview.setLayoutParams(scrollLayoutParams);
                        drawAdapter.clearSelection();
                    }

                    if (winAdapter != null) {
                        winAdapter.clearSelection();
                    }
                    if (loseAdapter != null) {
                        loseAdapter.clearSelection();
                    }

                    if (nextAdapter != null) {
                        nextAdapter.clearSelection();
                    }

                    if (totalAdapter != null) {
                        totalAdapter.clearSelection();
                    }

                    if (dsAdapter != null) {
                        dsAdapter.clearSelection();
                    }

                    if (resultAdapter != null) {
                        resultAdapter.clearSelection();
                    }

                    selectedMatchBean = selectionListBean;
                    setBetDesc("比分-平局");
                } else {
                    startActivity(IntentHelper.getLoginIntent(getActivity()));
                }

            }
        });
        mRecyclerDraw.setAdapter(drawAdapter);

        // The lose listener mirrors the draw listener and uses the description "比分-主负".
        loseAdapter = new ScoreAdapter(loseScores, new ScoreAdapter.ScoreClickListener() {
            @Override
            public void onItemClicked(SockerBallMatchData.MatchData.MarketIdsBean.SelectionListBean selectionListBean) {
                if (isLoggedIn()) {
                    betType = 2;
                    if (selectionListBean.isSel()) {
                        mLlBetting.setVisibility(View.VISIBLE);
                        scrollLayoutParams.setMargins(0, 0, 0, AppUtil.dpToPx(142));
                        nestedscrollview.setLayoutParams(scrollLayoutParams);
                    } else {
                        mLlBetting.setVisibility(View.GONE);
                        scrollLayoutParams.setMargins(0, 0, 0, 0);
                        nestedscrollview.setLayoutParams(scrollLayoutParams);
                        loseAdapter.clearSelection();
                    }

                    if (winAdapter != null) {
                        winAdapter.clearSelection();
                    }
                    if (drawAdapter != null) {
                        drawAdapter.clearSelection();
                    }

                    if (nextAdapter != null) {
                        nextAdapter.clearSelection();
                    }

                    if (totalAdapter != null) {
                        totalAdapter.clearSelection();
                    }

                    if (dsAdapter != null) {
                        dsAdapter.clearSelection();
                    }
                    if (resultAdapter != null) {
                        resultAdapter.clearSelection();
                    }

                    selectedMatchBean = selectionListBean;
                    setBetDesc("比分-主负");
                } else {
                    startActivity(IntentHelper.getLoginIntent(getActivity()));
                }
            }
        });
        mRecyclerLose.setAdapter(loseAdapter);

        GridLayoutManager layoutManagerNext = new GridLayoutManager(getContext(), 3);
        GridLayoutManager layoutManagerResult = new GridLayoutManager(getContext(), 3);
        GridLayoutManager layoutManagerTotal = new GridLayoutManager(getContext(), 4);
        GridLayoutManager layoutManagerDS = new GridLayoutManager(getContext(), 2);

        recyclerResult.setLayoutManager(layoutManagerResult);
        // The hot-bet listeners set betType to 1 and store the bean in selectedHotBean. The last
        // constructor argument is the screen width divided by the grid's column count.
        resultAdapter = new HotBetAdapter(resultList, new HotBetAdapter.HotBetClickListener() {
            @Override
            public void onItemClicked(GuessHotBetData.NextDataBean.MarketIdsBean.SelectionListBean selectionListBean) {
                if (isLoggedIn()) {
                    betType = 1;
                    if (selectionListBean.isSel()) {
                        mLlBetting.setVisibility(View.VISIBLE);
                        scrollLayoutParams.setMargins(0, 0, 0, AppUtil.dpToPx(142));
                        nestedscrollview.setLayoutParams(scrollLayoutParams);
                    } else {
                        mLlBetting.setVisibility(View.GONE);
                        scrollLayoutParams.setMargins(0, 0, 0, 0);
                        nestedscrollview.setLayoutParams(scrollLayoutParams);
                        resultAdapter.clearSelection();
                    }
                    EventBus.getDefault().post(new BetSelectedEvent());
                    if (nextAdapter != null) {
                        nextAdapter.clearSelection();
                    }
                    if (totalAdapter != null) {
                        totalAdapter.clearSelection();
                    }
                    if (dsAdapter != null) {
                        dsAdapter.clearSelection();
                    }

                    if (drawAdapter != null) {
                        drawAdapter.clearSelection();
                    }
                    if (loseAdapter != null) {
                        loseAdapter.clearSelection();
                    }
                    if (winAdapter != null) {
                        winAdapter.clearSelection();
                    }
                    selectedHotBean = selectionListBean;
                    setBetDesc("全场赛果");
                } else {
                    startActivity(IntentHelper.getLoginIntent(getActivity()));
                }
            }
        }, AppUtil.getScreenWidth() / 3);
        recyclerResult.setAdapter(resultAdapter);

        recyclerViewNext.setLayoutManager(layoutManagerNext);
        // The next-goal grid uses the same protocol as the result grid and posts BetSelectedEvent
        // as well.
        nextAdapter = new HotBetAdapter(nextList, new HotBetAdapter.HotBetClickListener() {
            @Override
            public void onItemClicked(GuessHotBetData.NextDataBean.MarketIdsBean.SelectionListBean selectionListBean) {
                if (isLoggedIn()) {
                    betType = 1;
                    if (selectionListBean.isSel()) {
                        mLlBetting.setVisibility(View.VISIBLE);
                        scrollLayoutParams.setMargins(0, 0, 0, AppUtil.dpToPx(142));
                        nestedscrollview.setLayoutParams(scrollLayoutParams);
                    } else {
                        mLlBetting.setVisibility(View.GONE);
                        scrollLayoutParams.setMargins(0, 0, 0, 0);
                        nestedscrollview.setLayoutParams(scrollLayoutParams);
                        nextAdapter.clearSelection();
                    }
                    EventBus.getDefault().post(new BetSelectedEvent());
                    if (resultAdapter != null) {
                        resultAdapter.clearSelection();
                    }
                    if (totalAdapter != null) {
                        totalAdapter.clearSelection();
                    }
                    if (dsAdapter != null) {
                        dsAdapter.clearSelection();
                    }

                    if (drawAdapter != null) {
                        drawAdapter.clearSelection();
                    }
                    if (loseAdapter != null) {
                        loseAdapter.clearSelection();
                    }
                    if (winAdapter != null) {
                        winAdapter.clearSelection();
                    }
                    selectedHotBean = selectionListBean;
                    setBetDesc("下一个进球");
                } else {
                    startActivity(IntentHelper.getLoginIntent(getActivity()));
                }
            }
        }, AppUtil.getScreenWidth() / 3);
        recyclerViewNext.setAdapter(nextAdapter);

        recyclerViewTotal.setLayoutManager(layoutManagerTotal);
        // The total-goals grid divides the width by four, to match its four-column layout. Its
        // listener does not post BetSelectedEvent.
        totalAdapter = new HotBetAdapter(totalList, new HotBetAdapter.HotBetClickListener() {
            @Override
            public void onItemClicked(GuessHotBetData.NextDataBean.MarketIdsBean.SelectionListBean selectionListBean) {
                if (isLoggedIn()) {
                    betType = 1;
                    if (selectionListBean.isSel()) {
                        mLlBetting.setVisibility(View.VISIBLE);
                        scrollLayoutParams.setMargins(0, 0, 0, AppUtil.dpToPx(142));
                        nestedscrollview.setLayoutParams(scrollLayoutParams);
                    } else {
                        mLlBetting.setVisibility(View.GONE);
                        scrollLayoutParams.setMargins(0, 0, 0, 0);
                        nestedscrollview.setLayoutParams(scrollLayoutParams);
                        totalAdapter.clearSelection();
                    }
                    if (nextAdapter != null) {
                        nextAdapter.clearSelection();
                    }
                    if (resultAdapter != null) {
                        resultAdapter.clearSelection();
                    }
                    if (dsAdapter != null) {
                        dsAdapter.clearSelection();
                    }
                    if (drawAdapter != null) {
                        drawAdapter.clearSelection();
                    }
                    if (loseAdapter != null) {
                        loseAdapter.clearSelection();
                    }
                    if (winAdapter != null) {
                        winAdapter.clearSelection();
                    }
                    selectedHotBean = selectionListBean;
                    setBetDesc("总进球数");
                } else {
                    startActivity(IntentHelper.getLoginIntent(getActivity()));
                }
            }
        }, AppUtil.getScreenWidth() / 4);
        recyclerViewTotal.setAdapter(totalAdapter);

        recyclerViewDS.setLayoutManager(layoutManagerDS);
        // The odd/even grid divides the width by two. Apart from that, it follows the same
        // protocol as the total-goals grid.
        dsAdapter = new HotBetAdapter(dsList, new HotBetAdapter.HotBetClickListener() {
            @Override
            public void onItemClicked(GuessHotBetData.NextDataBean.MarketIdsBean.SelectionListBean selectionListBean) {
                if (isLoggedIn()) {
                    betType = 1;
                    if (selectionListBean.isSel()) {
                        mLlBetting.setVisibility(View.VISIBLE);
                        scrollLayoutParams.setMargins(0, 0, 0, AppUtil.dpToPx(142));
                        nestedscrollview.setLayoutParams(scrollLayoutParams);
                    } else {
                        mLlBetting.setVisibility(View.GONE);
                        scrollLayoutParams.setMargins(0, 0, 0, 0);
                        nestedscrollview.setLayoutParams(scrollLayoutParams);
                        dsAdapter.clearSelection();
                    }
                    if (totalAdapter != null) {
                        totalAdapter.clearSelection();
                    }
                    if (nextAdapter != null) {
                        nextAdapter.clearSelection();
                    }
                    if (resultAdapter != null) {
                        resultAdapter.clearSelection();
                    }
                    if (drawAdapter != null) {
                        drawAdapter.clearSelection();
                    }
                    if (loseAdapter != null) {
                        loseAdapter.clearSelection();
                    }
                    if (winAdapter != null) {
                        winAdapter.clearSelection();
                    }
                    selectedHotBean = selectionListBean;
                    setBetDesc("全场单双");
                } else {
                    startActivity(IntentHelper.getLoginIntent(getActivity()));
                }
            }
        }, AppUtil.getScreenWidth() / 2);
        recyclerViewDS.setAdapter(dsAdapter);


        // Any edit to the amount field greys all four preset buttons and copies the raw text into
        // mTvBetNum, which is the value ll_ok checks. Clearing the field in code triggers this
        // too, which is why the preset cases and the post-bet reset clear the field first.
        mEtBetNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                mTv100.setBackgroundResource(R.drawable.ic_bet_btn_nor);
                mTv200.setBackgroundResource(R.drawable.ic_bet_btn_nor);
                mTv1000.setBackgroundResource(R.drawable.ic_bet_btn_nor);
                mTvAll.setBackgroundResource(R.drawable.ic_bet_btn_nor);
                mTv100.setTextColor(getResources().getColor(R.color.color_333333));
                mTv200.setTextColor(getResources().getColor(R.color.color_333333));
                mTv1000.setTextColor(getResources().getColor(R.color.color_333333));
                mTvAll.setTextColor(getResources().getColor(R.color.color_333333));
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String betnum = mEtBetNum.getText().toString();
                mTvBetNum.setText(betnum);
            }
        });
    }

    /**
     * The hot-bet order is built from the selection's own rule type, market id, selection id, v1,
     * v2 and v3, verify result and back odds, plus eventId and the amount as a string. These
     * fields were copied onto the selection by loadHotBet. The subscription is disposed when the
     * view is destroyed.
     */
    public void placeHotBet(long num, GuessHotBetData.NextDataBean.MarketIdsBean.SelectionListBean selectionListBean) {
        apiService.sockerBallBet(getUserName(), getUserId2(), getNickName3(), "0003", selectionListBean.getRuleType(), "01", String.valueOf(num), "", "", eventId,
                selectionListBean.getMarketId(), selectionListBean.getSelectionId(), selectionListBean.getV1(), selectionListBean.getV2(), selectionListBean.getV3(), selectionListBean.getVerifyResult(), selectionListBean.getBackOdds(), "1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<SockerballBetData>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new Consumer<SockerballBetData>() {
                    @Override
                    public void accept(SockerballBetData data) throws Exception {
                        // On success, the hot-bet grids are cleared, the panel is hidden, and both
                        // markets and the balance are reloaded. Clearing the field then empties
                        // mTvBetNum through the watcher, so the next bet needs a new amount.
                        if (data != null && data.getCode().equals("0000")) {
                            showToast("竞猜成功~");
                            if (nextAdapter != null) {
                                nextAdapter.clearSelection();
                            }
                            if (totalAdapter != null) {
                                totalAdapter.clearSelection();
                            }
                            if (dsAdapter != null) {
                                dsAdapter.clearSelection();
                            }
                            mLlBetting.setVisibility(View.GONE);
                            loadHotBet();
                            loadMatchData();
                            loadGoldBalance();
                            mEtBetNum.setText("");
                        } else if (data != null) {
                            // The "0331" code opens the same low-balance dialog used by tv_all.
                            // Any other failure shows the server's message and reloads the hot
                            // bets, so the odds and states shown are refreshed.
                            if (data.getCode().equals("0331")) {
                                DialogUtils.showDialog(getActivity(), R.layout.dialog_basketfootball_bet_notenough, "金豆余额不足了!\n是否去兑换", result -> {
                                    if (result == 1) {
                                        CrystalMallActivity.start(getActivity());
                                    }
                                });
                            } else {
                                showToast(data.getMessage());
                                loadHotBet();
                            }

                        }
                        // This runs after every response that reaches the consumer, including a
                        // null body, so the keyboard opened by the amount field is closed.
                        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                        hideKeyboard(mEtBetNum);
                    }
                }, new ErrorConsumer(getActivity()));
    }

    /**
     * Score bets take the market id and verify result from matchMarket and send the fixed rule
     * type "140". The selection supplies only its id, v1, v2, v3 and back odds.
     */
    public void placeMatchBet(long num, SockerBallMatchData.MatchData.MarketIdsBean.SelectionListBean selectionListBean) {
        apiService.sockerBallBet(getUserName(), getUserId2(), getNickName3(), "0003", "140", "01", String.valueOf(num), "", "", eventId, matchMarket.getMarketId(),
                selectionListBean.getSelectionId(), selectionListBean.getV1(), selectionListBean.getV2(), selectionListBean.getV3(), matchMarket.getVerifyResult(), selectionListBean.getBackOdds(), "1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<SockerballBetData>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new Consumer<SockerballBetData>() {
                    @Override
                    public void accept(SockerballBetData data) throws Exception {
                        // On success, the three score grids are cleared and everything is
                        // reloaded, just as after a hot bet. A failure other than "0331" reloads
                        // only the correct-score market.
                        if (data != null && data.getCode().equals("0000")) {
                            showToast("竞猜成功~");
                            if (winAdapter != null) {
                                winAdapter.clearSelection();
                            }
                            if (drawAdapter != null) {
                                drawAdapter.clearSelection();
                            }
                            if (loseAdapter != null) {
                                loseAdapter.clearSelection();
                            }
                            mLlBetting.setVisibility(View.GONE);
                            loadHotBet();
                            loadMatchData();
                            loadGoldBalance();
                            mEtBetNum.setText("");
                        } else if (data != null) {
                            if (data.getCode().equals("0331")) {
                                DialogUtils.showDialog(getActivity(), R.layout.dialog_basketfootball_bet_notenough, "金豆余额不足了!\n是否去兑换", result -> {
                                    if (result == 1) {
                                        CrystalMallActivity.start(getActivity());
                                    }
                                });
                            } else {
                                showToast(data.getMessage());
                                loadMatchData();
                            }

                        }
                        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                        hideKeyboard(mEtBetNum);

                    }
                }, new ErrorConsumer(getActivity()));
    }

    /**
     * isActive() guards the call, so nothing is hidden when the input method is not active.
     */
    public void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view
                .getContext().getSystemService(
                        Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
        }
    }


    /**
     * The height is 26dp plus 0.74dp for each percent, truncated before the dp conversion. For
     * example, 45 gives (int) 59.3, which is 59dp, 100 gives 100dp, and 0 or an unparseable value
     * stays at 26dp.
     */
    public void setShapeHeight(RelativeLayout button, String popularity) {
        double height = MathUtils.parseDouble(popularity, 0);
        ViewGroup.LayoutParams layoutParams = button.getLayoutParams();
        layoutParams.height = height == 0 ? AppUtil.dpToPx(26) : AppUtil.dpToPx((int) (26 + 0.74 * height));
        button.setLayoutParams(layoutParams);
    }

    /**
     * The listener is taken only from a context that implements OnFragmentInteractionListener. Any
     * other host works but gets no loading callbacks.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            listener = (OnFragmentInteractionListener) context;
        }
    }

    /**
     * The balance is reloaded each time the fragment resumes, so returning from login or the
     * crystal mall shows the current amount. Anonymous users get no request.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (isLoggedIn()) {
            loadGoldBalance();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        cancelTimers();
    }

    /**
     * The adapter reads and writes the isSel flags on the fragment's own selection beans. Because
     * of that, clearSelection and a list reload from the fragment show up after
     * notifyDataSetChanged.
     */
    static class ScoreAdapter extends RecyclerView.Adapter {
        private List<SockerBallMatchData.MatchData.MarketIdsBean.SelectionListBean> items;
        private ScoreClickListener clickListener;

        public ScoreAdapter(List<SockerBallMatchData.MatchData.MarketIdsBean.SelectionListBean> items, ScoreClickListener clickListener) {
            this.items = items;
            this.clickListener = clickListener;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }

        public ScoreViewHolder createHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_guess_score, parent, false);
            ScoreViewHolder viewHolder = new ScoreViewHolder(view);

            return viewHolder;
        }

        /**
         * Every flag in the list is reset and the grid is redrawn. The fragment calls this on the
         * grids that were not clicked, so that only one selection stays highlighted.
         */
        public void clearSelection() {
            for (SockerBallMatchData.MatchData.MarketIdsBean.SelectionListBean selection : items) {
                selection.setSel(false);
            }
            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindHolder((ScoreViewHolder) holder, position);
        }

        /**
         * An item is disabled only when its state is not "1" and its odds are empty or below 1.01.
         * For example, state "2" with odds "1.00" is greyed and made unclickable, while state "1"
         * with empty odds stays enabled. A disabled item view does not run its click listener on
         * touch.
         */
        public void bindHolder(ScoreViewHolder vh, int position) {
            final SockerBallMatchData.MatchData.MarketIdsBean.SelectionListBean selection = items.get(position);
            vh.tvScore.setText(selection.getScore());
            vh.tvOdds.setText(selection.getBackOdds());

            // closed markets and odds below 1.01 cannot be bet on
            if (!selection.getState().equals("1")
                    && (TextUtils.isEmpty(selection.getBackOdds()) || MathUtils.parseDouble(selection.getBackOdds(), 0) < 1.01)) {
                vh.ivNo.setVisibility(View.VISIBLE);
                vh.tvScore.setTextColor(vh.tvScore.getResources().getColor(R.color.color_999999));
                vh.tvOdds.setTextColor(vh.tvOdds.getResources().getColor(R.color.color_999999));
                vh.itemView.setEnabled(false);
            } else {
                vh.itemView.setEnabled(true);
                vh.ivNo.setVisibility(View.GONE);
                vh.tvScore.setTextColor(vh.tvScore.getResources().getColor(R.color.color_484848));
                vh.tvOdds.setTextColor(vh.tvOdds.getResources().getColor(R.color.color_EC5B46));
            }


            if (selection.isSel()) {
                vh.llItem.setBackgroundResource(R.drawable.ic_guess_bg_sel);
            } else {
                // A resource id of 0 removes the background, which clears the highlight left by a
                // recycled holder.
                vh.llItem.setBackgroundResource(0);
            }

            // The click toggles the clicked bean and clears every other bean, so each grid holds
            // at most one selection. Matching is by selection id, so if two items shared an id,
            // the clicked bean would be flipped twice and end up unchanged. The listener is called
            // after the flags change, so it sees the new isSel value.
            vh.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (SockerBallMatchData.MatchData.MarketIdsBean.SelectionListBean selectionListBean : items) {
                        if (selectionListBean.getSelectionId().equals(selection.getSelectionId())) {
                            if (selection.isSel()) {
                                selection.setSel(false);
                            } else {
                                selection.setSel(true);
                            }
                        } else {
                            selectionListBean.setSel(false);
                        }
                    }
                    notifyDataSetChanged();
                    clickListener.onItemClicked(selection);

                }
            });
        }


        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * Item views are looked up once per holder from item_guess_score, and each bind reuses
         * them.
         */
        class ScoreViewHolder extends RecyclerView.ViewHolder {
            private TextView tvScore;
            private TextView tvOdds;
            private ImageView ivNo;
            private LinearLayout llItem;

            public ScoreViewHolder(View itemView) {
                super(itemView);
                tvScore = (TextView) itemView.findViewById(R.id.tv_score);
                tvOdds = (TextView) itemView.findViewById(R.id.tv_odds);
                ivNo = (ImageView) itemView.findViewById(R.id.iv_no);
                llItem = (LinearLayout) itemView.findViewById(R.id.ll_item);
            }
        }

        /**
         * The fragment implements this to sync betType, the selected bean, the betting panel and
         * the other grids after a click.
         */
        interface ScoreClickListener {
            void onItemClicked(SockerBallMatchData.MatchData.MarketIdsBean.SelectionListBean selectionListBean);
        }
    }

    /**
     * This adapter works like ScoreAdapter, but for hot-bet selections inflated from
     * item_guess_hot_bet_total. The fragment uses one instance for each of the result, next-goal,
     * total-goals and odd/even grids.
     */
    static class HotBetAdapter extends RecyclerView.Adapter {
        private List<GuessHotBetData.NextDataBean.MarketIdsBean.SelectionListBean> items;
        private HotBetClickListener clickListener;

        public HotBetAdapter(List<GuessHotBetData.NextDataBean.MarketIdsBean.SelectionListBean> items, HotBetClickListener clickListener, int width) {
            this.items = items;
            this.clickListener = clickListener;
        }


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }

        public HotBetViewHolder createHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_guess_hot_bet_total, parent, false);
            HotBetViewHolder viewHolder = new HotBetViewHolder(view);

            return viewHolder;
        }

        /**
         * The fragment also calls this after a successful bet, so that no grid stays highlighted
         * once the panel is closed.
         */
        public void clearSelection() {
            for (GuessHotBetData.NextDataBean.MarketIdsBean.SelectionListBean selection : items) {
                selection.setSel(false);
            }
            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindHolder((HotBetViewHolder) holder, position);
        }

        /**
         * Here states "1" and "0" both keep the item enabled whatever its odds. Any other state
         * disables the item only when its odds are empty or below 1.01. For example, state "2"
         * with odds "3.50" stays clickable.
         */
        public void bindHolder(HotBetViewHolder vh, int position) {
            final GuessHotBetData.NextDataBean.MarketIdsBean.SelectionListBean selection = items.get(position);
            vh.tvScore.setText(selection.getScore());
            vh.tvOdds.setText(selection.getBackOdds());
            // closed markets and odds below 1.01 cannot be bet on
            if (!selection.getState().equals("1") && !selection.getState().equals("0")
                    && (TextUtils.isEmpty(selection.getBackOdds()) || MathUtils.parseDouble(selection.getBackOdds(), 0) < 1.01)) {
                vh.ivNo.setVisibility(View.VISIBLE);
                vh.tvScore.setTextColor(vh.tvScore.getResources().getColor(R.color.color_999999));
                vh.tvOdds.setTextColor(vh.tvOdds.getResources().getColor(R.color.color_999999));
                vh.itemView.setEnabled(false);
            } else {
                vh.itemView.setEnabled(true);
                vh.ivNo.setVisibility(View.GONE);
                vh.tvScore.setTextColor(vh.tvScore.getResources().getColor(R.color.color_484848));
                vh.tvOdds.setTextColor(vh.tvOdds.getResources().getColor(R.color.color_EC5B46));
            }


            if (selection.isSel()) {
                vh.llItem.setBackgroundResource(R.drawable.ic_guess_bg_sel);
            } else {
                vh.llItem.setBackgroundResource(0);
            }

            // Same toggle-and-clear loop as ScoreAdapter: the clicked bean flips, every other bean
            // in this grid is cleared, and the listener then reads the new flag.
            vh.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (GuessHotBetData.NextDataBean.MarketIdsBean.SelectionListBean selectionListBean : items) {
                        if (selectionListBean.getSelectionId().equals(selection.getSelectionId())) {
                            if (selection.isSel()) {
                                selection.setSel(false);
                            } else {
                                selection.setSel(true);
                            }
                        } else {
                            selectionListBean.setSel(false);
                        }
                    }
                    notifyDataSetChanged();
                    clickListener.onItemClicked(selection);

                }
            });
        }


        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * The holder looks up the same four view ids as ScoreViewHolder, so the hot-bet item
         * layout must contain all of them.
         */
        class HotBetViewHolder extends RecyclerView.ViewHolder {
            private TextView tvScore;
            private TextView tvOdds;
            private ImageView ivNo;
            private LinearLayout llItem;

            public HotBetViewHolder(View itemView) {
                super(itemView);
                tvScore = (TextView) itemView.findViewById(R.id.tv_score);
                tvOdds = (TextView) itemView.findViewById(R.id.tv_odds);
                ivNo = (ImageView) itemView.findViewById(R.id.iv_no);
                llItem = (LinearLayout) itemView.findViewById(R.id.ll_item);
            }
        }

        /**
         * Called after the adapter has updated the flags. The fragment uses it to set betType to 1
         * and record selectedHotBean.
         */
        interface HotBetClickListener {
            void onItemClicked(GuessHotBetData.NextDataBean.MarketIdsBean.SelectionListBean selectionListBean);
        }
    }

    /**
     * Implemented by the hosting activity.
     */
    public interface OnFragmentInteractionListener {
        /**
         * The fragment passes true when a load fails, returns no usable data or has no event id,
         * and passes false after a load has filled its grids.
         */
        void onLoadingChanged(boolean isLoading);
    }
}
