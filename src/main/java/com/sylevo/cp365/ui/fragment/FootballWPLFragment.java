/*
 * Shows one football match's two single-match guessing markets, plain win/draw/lose and handicap
 * win/draw/lose, and places a bet of gold beans on one chosen outcome. The fragment reads the
 * match keys from its arguments, builds the views, then loads match details and the user's
 * balance. Details become three guess items per market, each shown by its own GuessAdapter.
 * Selecting an item records playType and betOption, clears the other market's selection and
 * reveals the betting panel. The amount comes from the quick buttons or the text field and is
 * checked before placeBet builds a pipe-separated order string and sends it.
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
import com.sylevo.cp365.caibodata.FootballGameBetData;
import com.sylevo.cp365.caibodata.BasketBallGuessData;
import com.sylevo.cp365.caibodata.GoldenMoney;
import com.sylevo.cp365.caibodata.MatchDetailsData;
import com.sylevo.cp365.event.GuessSelectedEvent;
import com.sylevo.cp365.image.BetCodeUtil;
import com.sylevo.cp365.util.IntentHelper;
import com.sylevo.cp365.suixinbo.utils.DialogUtils;
import com.sylevo.cp365.ui.activity.CrystalMallActivity;
import com.sylevo.cp365.ui.activity.GuessRecordActivity;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.vertical.util.MathUtils;
import com.valrovo.corelib.util.AppUtil;

import io.reactivex.functions.Consumer;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 胜平负，让球胜平负玩法
 */
public class FootballWPLFragment extends BaseFragment {

    @BindView(R.id.ll)
    LinearLayout mLl;
    @BindView(R.id.tv_empty)
    TextView nullTv;
    @BindView(R.id.et_bet_num)
    EditText mEtBetNum;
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
    @BindView(R.id.tv_yue)
    TextView mTvBetYue;
    @BindView(R.id.tv_bet_num)
    TextView mTvBetNum;

    @BindView(R.id.recycler_let)
    RecyclerView mRecyclerLet;
    @BindView(R.id.recycler_wpl)
    RecyclerView mRecyclerWpl;
    @BindView(R.id.ll_let_ball)
    LinearLayout mLlLetBall;
    @BindView(R.id.ll_race_wpl)
    LinearLayout mLlRaceWpl;
    @BindView(R.id.ll_betting)
    LinearLayout mLlBetting;

    @BindView(R.id.ll_ok)
    LinearLayout mLlBetOk;
    @BindView(R.id.nestedscrollview)
    NestedScrollView nestedscrollview;

    @BindView(R.id.iv_record)
    ImageView mIvRecord;
    @BindView(R.id.rl_let)
    RelativeLayout mRlLet;
    @BindView(R.id.rl_wpl)
    RelativeLayout mRlWpl;

    /**
     * Null until loadMatchDetails succeeds. placeBet and getSelectedOdds dereference it, so a bet
     * can only be placed once details have arrived; the guess items that make betting possible are
     * built from the same data.
     */
    private MatchDetailsData matchDetails;
    /**
     * The scroll view's own layout params object, taken once in initView. Its bottom margin is
     * changed and reassigned to switch between 0 and 142dp while the betting panel is shown or
     * hidden.
     */
    private RelativeLayout.LayoutParams layoutParams;
    /**
     * Both adapters hold the same list instances as wplGuesses and letBallGuesses, so refilling
     * those lists and calling notifyDataSetChanged is how new data reaches the screen.
     */
    private GuessAdapter wplAdapter; // 胜平负玩法
    private GuessAdapter letBallAdapter; // 让球玩法
    private List<BasketBallGuessData> wplGuesses;
    private List<BasketBallGuessData> letBallGuesses;

    private OnFragmentInteractionListener listener;

    private String playId = "";           //玩法id
    private String lotteryId = "";        //彩种id
    private String issue = "";            //期号
    /**
     * Starts from the argument but is overwritten by each selection callback, so placeBet always
     * uses the market of the last tapped item.
     */
    private byte playType;                //玩法类型(1.胜平负，15.让球胜平负)
    private String matchId = "";          //比赛id
    private String matchNo = "";          //场次编号
    private String matchState = "";       //比赛状态
    private String emptyText = "";
    /**
     * Raw balance string from the server; it stays null until loadBalance succeeds.
     */
    private String goldAmount;            // 用户金豆余额
    /**
     * One of "胜", "平" or "负", copied from the selected guess. getSelectedOdds matches on it, and
     * it is sent as a field of the bet string.
     */
    private String betOption = "";
    /**
     * Never changed in this class, so the bet count is amount / 2. It must not be zero, because
     * placeBet's count divides by it.
     */
    private int multiple = 1;

    /**
     * The Bundle keys written here must match those read back in onCreate. A missing key leaves
     * its field null there, not the "" default.
     */
    public static FootballWPLFragment newInstance(String playId, String lotteryId, String issue, byte playType, String matchId, String matchNo, String matchState) {
        Bundle args = new Bundle();
        FootballWPLFragment fragment = new FootballWPLFragment();
        args.putString("playid", playId);
        args.putString("lotteryid", lotteryId);
        args.putString("issue", issue);
        args.putByte("playtype", playType);
        args.putString("matchid", matchId);
        args.putString("matchno", matchNo);
        args.putString("state", matchState);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host activity that implements the listener is told of state changes; it is optional.
        if (context instanceof OnFragmentInteractionListener) {
            listener = (OnFragmentInteractionListener) context;
        }
    }


    /**
     * Copies the creation arguments into fields. Both market callbacks later reassign playType.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            playId = getArguments().getString("playid");
            lotteryId = getArguments().getString("lotteryid");
            issue = getArguments().getString("issue");
            playType = getArguments().getByte("playtype");
            matchId = getArguments().getString("matchid");
            matchNo = getArguments().getString("matchno");
            matchState = getArguments().getString("state");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_football_wpl, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    /**
     * Runs after onViewCreated, so initView has already created both adapters and lists that the
     * details callback fills. Moving the loads earlier would make that callback hit null adapters.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadMatchDetails();
        loadBalance();
    }

    /**
     * One handler for the quick-amount buttons, record, help and confirm. Each quick button
     * highlights itself, greys the other three and writes its amount into mTvBetNum, which is the
     * value that is bet.
     */
    @OnClick({R.id.iv_record, R.id.iv_help, R.id.tv_100, R.id.tv_200, R.id.tv_1000, R.id.tv_all, R.id.ll_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_record: // 记录
                startActivity(GuessRecordActivity.createIntent(getContext(), 1));
                break;
            case R.id.iv_help: // 帮助
                // Opens a fixed help page in the app's web activity.
                startActivity(CustomWebActivity.createUrlIntent(getContext(), "http://news.example/help/faq.shtml"));
                break;
            case R.id.tv_100: // 100金豆
                // The field is cleared first because its TextWatcher greys all four buttons and
                // copies the field's text into mTvBetNum. Clearing it after the highlight would
                // undo the selection and blank the amount.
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
            case R.id.tv_200: // 200金豆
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
            case R.id.tv_1000: // 1000金豆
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
            case R.id.tv_all: // 全部金豆
                mEtBetNum.setText(null);
                mTvAll.setBackgroundResource(R.drawable.ic_bet_btn_sel);
                mTv200.setBackgroundResource(R.drawable.ic_bet_btn_nor);
                mTv1000.setBackgroundResource(R.drawable.ic_bet_btn_nor);
                mTv100.setBackgroundResource(R.drawable.ic_bet_btn_nor);
                mTvAll.setTextColor(getResources().getColor(R.color.white));
                mTv200.setTextColor(getResources().getColor(R.color.color_333333));
                mTv1000.setTextColor(getResources().getColor(R.color.color_333333));
                mTv100.setTextColor(getResources().getColor(R.color.color_333333));
                // Bets the whole balance rounded down to an even number. For example, a balance of
                // 1001 gives 1001 - 1 = 1000. A balance of 1 gives "0", which the confirm branch
                // then rejects.
                int gold = MathUtils.toInt(goldAmount, 0);
                if(gold == 0){
                    DialogUtils.showDialog(getActivity(), R.layout.dialog_basketfootball_bet_notenough, "金豆余额不足了!\n是否去兑换", choice -> {
                        if (choice == 1) {
                            CrystalMallActivity.start(getActivity());
                        }
                    });
                }else{
                    // 取不超过余额的2的倍数
                    mTvBetNum.setText(String.valueOf(gold - gold % 2));
                }
                break;
            case R.id.ll_ok: // 完成
                // Checks run in this order: logged in, amount not empty or "0", amount even,
                // amount below 100000. Only then is the request sent.
                if (!isLoggedIn()) {
                    startActivity(IntentHelper.getLoginIntent(getActivity()));
                    return;
                }
                if (TextUtils.isEmpty(mTvBetNum.getText().toString()) || mTvBetNum.getText().toString().equals("0")) {
                    showToast("竞猜金额不能为0~");
                    return;
                }

                if(MathUtils.toInt(mTvBetNum.getText().toString(), 20) % 2 !=0){
                    showToast("请输入2的倍数");
                    return;
                }
                if(MathUtils.toInt(mTvBetNum.getText().toString(), 100000) >= 100000){
                    showToast("单次竞猜不能超过10万金豆");
                    return;
                }
                // Each unit of count is 2 beans times multiple. With multiple 1, an amount of 200
                // gives 200 / 2 = 100.
                int i = Integer.parseInt(mTvBetNum.getText().toString()) / (multiple * 2);
                placeBet(mTvBetNum.getText().toString(), i);
                break;
            default:
                break;
        }
    }

    /**
     * 我要竞猜
     *
     * @param betAmount 竞猜金豆数
     * @param count     注数
     */
    private void placeBet(String betAmount, int count) {
        // Builds "matchId|matchNo|league|option|odds". The handicap market appends "|rq", the
        // handicap value. The odds are read again from matchDetails through getSelectedOdds, not
        // taken from the tapped item.
        showLoading("正在处理，请稍等...");
        StringBuilder apiBuilder = new StringBuilder();
        //胜平负
        if (1 == playType) {
            apiBuilder.append(matchId)
                    .append("|").append(matchNo)
                    .append("|").append(matchDetails.getLeagueName())
                    .append("|").append(betOption)
                    .append("|").append(getSelectedOdds());
        } else if (15 == playType) {
            apiBuilder.append(matchId)
                    .append("|").append(matchNo)
                    .append("|").append(matchDetails.getLeagueName())
                    .append("|").append(betOption)
                    .append("|").append(getSelectedOdds())
                    .append("|").append(matchDetails.getRq());
        }

        // Sent as a single-match bet. The play code is derived from the lottery id and the current
        // playType. The subscription is disposed when the fragment's view is destroyed, so the
        // callback never touches views that are gone.
        apiService.betFootballGame(getUserName(), lotteryId, BetCodeUtil.getPlayCode(lotteryId, playType),
                "01", "单关", String.valueOf(count), apiBuilder.toString(), String.valueOf(betAmount))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new Consumer<FootballGameBetData>() {
                    @Override
                    public void accept(FootballGameBetData footballGameBetData) {
                        dismissLoading();
                        if (footballGameBetData != null) {
                            // On code "0000" the balance is reloaded, the input is cleared, the
                            // panel and its scroll margin are removed, and both markets are
                            // deselected. Codes "0312" and "0306" open the exchange prompt, and
                            // any other code shows the server's message.
                            if ("0000".equals(footballGameBetData.getCode())) {
                                showToast("竞猜成功");
                                loadBalance();
                                mEtBetNum.setText(null);
                                mLlBetting.setVisibility(View.GONE);
                                layoutParams.setMargins(0, 0, 0, 0);
                                nestedscrollview.setLayoutParams(layoutParams);
                                wplAdapter.clearSelection();
                                letBallAdapter.clearSelection();
                            }else if(footballGameBetData.getCode().equals("0312") || footballGameBetData.getCode().equals("0306")){
                                showNotEnoughDialog();
                            }else{
                                showToast(footballGameBetData.getMessage());
                            }
                            // The keyboard is hidden after every non-null response, whichever
                            // branch ran.
                            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                            hideKeyboard(mEtBetNum);
                        }
                    }
                }, new ErrorConsumer(getContext()) {
                    @Override
                    public void accept(Throwable throwable) {
                        super.accept(throwable);
                        dismissLoading();
                    }
                });
    }

    /**
     * 设置投注文本
     *
     * @param tip
     * @param text
     * @param odds
     */
    private void setBetDescription(String tip, String text, String odds) {
        // Produces text such as "竞猜：胜平负-Home". The odds go to a separate view.
        mTvBetDesc.setText("竞猜：" + tip + "-" + text);
        mTvBetDescOdds.setText(odds);
    }

    /**
     * 通知
     *
     * @param empty
     */
    private void notifyListener(boolean empty) {
        // Passes the emptiness result on only when a host activity implemented the listener;
        // otherwise nothing is notified.
        if (listener != null)
            if (listener != null) listener.onStateChanged(empty);
    }

    /**
     * 初始化列表和投注输入
     */
    private void initView() {
        // The cast requires the scroll view's parent to be a RelativeLayout.
        layoutParams = (RelativeLayout.LayoutParams) nestedscrollview.getLayoutParams();

        wplGuesses = new ArrayList<>();
        letBallGuesses = new ArrayList<>();

        final GridLayoutManager managerRqsfc = new GridLayoutManager(getContext(), 3);
        final GridLayoutManager managerBqc = new GridLayoutManager(getContext(), 3);
        mRecyclerWpl.setLayoutManager(managerRqsfc);
        // Win/draw/lose market callback. guess.isSel() already holds the toggled state, because
        // the adapter flips it before calling back. True shows the panel and posts
        // GuessSelectedEvent; false hides the panel.
        wplAdapter = new GuessAdapter(getContext(), wplGuesses, new GuessAdapter.OnGuessClickListener() {
            @Override
            public void onGuessSelected(BasketBallGuessData guess) {
                if (isLoggedIn()) {
                    if (guess.isSel()) {
                        mLlBetting.setVisibility(View.VISIBLE);
                        layoutParams.setMargins(0, 0, 0, AppUtil.dpToPx(142));
                        nestedscrollview.setLayoutParams(layoutParams);
                        EventBus.getDefault().post(new GuessSelectedEvent());
                    } else {
                        mLlBetting.setVisibility(View.GONE);
                        layoutParams.setMargins(0, 0, 0, 0);
                        nestedscrollview.setLayoutParams(layoutParams);
                        wplAdapter.clearSelection();
                    }

                    // playType and betOption are set even when the tap was a deselection, so they
                    // keep the last tapped item's values.
                    playType = (byte) 1;
                    betOption = guess.getBetOption();

                    // Clearing the other market keeps at most one outcome selected across both
                    // lists, matching the single playType and betOption.
                    if (letBallAdapter != null)
                        letBallAdapter.clearSelection();

                    setBetDescription("胜平负", guess.getName(), guess.getOdds());
                } else {
                    startActivity(IntentHelper.getLoginIntent(getActivity()));
                }
            }
        }, AppUtil.getScreenWidth() / 2);
        mRecyclerWpl.setAdapter(wplAdapter);

        mRecyclerLet.setLayoutManager(managerBqc);
        // Mirror of the callback above for the handicap market. It sets playType 15 and clears the
        // win/draw/lose list instead.
        letBallAdapter = new GuessAdapter(getContext(), letBallGuesses, new GuessAdapter.OnGuessClickListener() {
            @Override
            public void onGuessSelected(BasketBallGuessData guess) {
                if (isLoggedIn()) {
                    if (guess.isSel()) {
                        mLlBetting.setVisibility(View.VISIBLE);
                        layoutParams.setMargins(0, 0, 0, AppUtil.dpToPx(142));
                        nestedscrollview.setLayoutParams(layoutParams);
                        EventBus.getDefault().post(new GuessSelectedEvent());
                    } else {
                        mLlBetting.setVisibility(View.GONE);
                        layoutParams.setMargins(0, 0, 0, 0);
                        nestedscrollview.setLayoutParams(layoutParams);
                        letBallAdapter.clearSelection();
                    }

                    playType = (byte) 15;
                    betOption = guess.getBetOption();

                    if (wplAdapter != null)
                        wplAdapter.clearSelection();

                    setBetDescription("让球胜平负", guess.getName(), guess.getOdds());
                } else {
                    startActivity(IntentHelper.getLoginIntent(getActivity()));
                }
            }
        }, AppUtil.getScreenWidth() / 2);
        mRecyclerLet.setAdapter(letBallAdapter);


        // Typing a custom amount greys all quick buttons before each change. After the change, the
        // typed text becomes the bet amount shown in mTvBetNum.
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
                String money = mEtBetNum.getText().toString();
                mTvBetNum.setText(money);
            }
        });
    }


    /**
     * 加载比赛详情
     */
    private void loadMatchDetails() {
        // Fetches the match's odds. This call is not lifecycle-bound the way loadBalance and
        // placeBet are.
        apiService.getMatchDetails(getUserId2(), playId, lotteryId, issue)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MatchDetailsData>() {
                    @Override
                    public void accept(MatchDetailsData data) {
                        dismissLoading();
                        if (data != null) {
                            matchDetails = data;

                            //胜平负
                            if (TextUtils.isEmpty(data.getSpWin()) || TextUtils.isEmpty(data.getSpEqual()) || TextUtils.isEmpty(data.getSpLose())) {
                                mLlRaceWpl.setVisibility(View.GONE);
                            } else {
                                wplGuesses.clear();
                                // The last constructor argument is the betOption code. Only the
                                // plain market leaves the typeText argument empty.
                                wplGuesses.add(new BasketBallGuessData(data.getHome(), data.getSpWin(), "", (byte) 1, matchState, "胜"));
                                wplGuesses.add(new BasketBallGuessData("平局", data.getSpEqual(), "", (byte) 1, matchState, "平"));
                                wplGuesses.add(new BasketBallGuessData(data.getAway(), data.getSpLose(), "", (byte) 1, matchState, "负"));
                                wplAdapter.notifyDataSetChanged();
                            }

                            //让球胜平负
                            if (TextUtils.isEmpty(data.getSp_rq())) {
                                mLlLetBall.setVisibility(View.GONE);
                            } else {
                                // The handicap market is hidden when its odds string is empty,
                                // equals "0", or splits on commas into fewer than three parts.
                                // Only a string such as "1.80,3.20,4.10" becomes three items in
                                // win, draw, lose order.
                                if ("0".equals(data.getSp_rq())) {
                                    mLlLetBall.setVisibility(View.GONE);
                                } else {
                                    if (data.getSp_rq().split(",").length > 2) {
                                        String[] splits = data.getSp_rq().split(",");
                                        letBallGuesses.clear();
                                        // Only the home item carries the handicap value as
                                        // typeText. The adapter shows it in parentheses, green
                                        // when it starts with "-" and orange otherwise.
                                        letBallGuesses.add(new BasketBallGuessData(data.getHome(), splits[0], data.getRq(), (byte) 15, matchState, "胜"));
                                        letBallGuesses.add(new BasketBallGuessData("平局", splits[1], "", (byte) 15, matchState, "平"));
                                        letBallGuesses.add(new BasketBallGuessData(data.getAway(), splits[2], "", (byte) 15, matchState, "负"));
                                        letBallAdapter.notifyDataSetChanged();
                                    } else {
                                        mLlLetBall.setVisibility(View.GONE);
                                    }
                                }
                            }

                            // The listener receives true when neither list got items or the
                            // response was null, and false when at least one market was filled.
                            if (wplGuesses.size() == 0 && letBallGuesses.size() == 0) {
                                mLl.setVisibility(View.GONE);
                                nullTv.setVisibility(View.VISIBLE);
                                notifyListener(true);
                            } else
                                notifyListener(false);


                        } else {
                            nullTv.setVisibility(View.VISIBLE);
                            notifyListener(true);
                        }
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void accept(Throwable throwable) {
                        super.accept(throwable);
                        dismissLoading();
                    }
                });
    }

    /**
     * 获取投注赔率
     *
     * @return
     */
    private String getSelectedOdds() {
        // Returns "" when betOption matches no outcome, when playType is neither 1 nor 15, or when
        // the handicap string has fewer than three parts. The handicap odds are split again here
        // in the same order used to build the items.
        String odds = "";
        switch (playType) {
            case 1:
                if ("胜".equals(betOption)) {
                    odds = matchDetails.getSpWin();
                } else if ("平".equals(betOption)) {
                    odds = matchDetails.getSpEqual();
                } else if ("负".equals(betOption)) {
                    odds = matchDetails.getSpLose();
                }
                break;
            case 15:
                String[] splits = matchDetails.getSp_rq().split(",");
                if (splits.length >= 3) {
                    if ("胜".equals(betOption)) {
                        odds = splits[0];
                    } else if ("平".equals(betOption)) {
                        odds = splits[1];
                    } else if ("负".equals(betOption)) {
                        odds = splits[2];
                    }
                }

                break;
            default:
                break;
        }

        return odds;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropped so the fragment no longer calls into an activity it has been detached from.
        listener = null;
    }

    //加载金豆余额
    private void loadBalance() {
        apiService.getGoldenMoney(getUserName())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Consumer<GoldenMoney>() {
                    @Override
                    public void accept(GoldenMoney goldenMoney) {
                        if (goldenMoney != null && "0000".equals(goldenMoney.getCode())) {

                            goldAmount = goldenMoney.getData().getGold_amount();
                            mTvBetYue.setText("余额" + formatBalance(goldAmount));
                        }
                    }
                }, new ErrorConsumer(getContext()));
    }


    /**
     * 格式化余额
     */
    private String formatBalance(String balance) {
        // Amounts above 9999 are shown in units of ten thousand with two decimals. For example,
        // 12345 gives 1.2345, formatted as "1.23万". Smaller amounts are returned unchanged, so
        // 9999 stays "9999".
        double convertBalance = Double.parseDouble(balance);
        if (convertBalance > 9999) {
            DecimalFormat df = new DecimalFormat("##0.00");
            return df.format(convertBalance / 10000) + "万";
        } else {
            return "" + balance;
        }
    }

    /**
     * 余额不足弹窗
     */
    private void showNotEnoughDialog() {
        // Choice 1 opens the exchange mall; any other choice just closes the dialog.
        DialogUtils.showDialog(getActivity(), R.layout.dialog_basketfootball_bet_notenough,
                "金豆余额不足了!\n是否去兑换", choice -> {
                    if (choice == 1) {
                        //跳到兑换页面
                        CrystalMallActivity.start(getActivity());
                    }
                });
    }

    /**
     * 隐藏软键盘
     *
     * @param v
     */
    public void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().
                getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
        // Asks the window to hide the keyboard only while the input method manager reports it is
        // active.
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
        }
    }


    /**
     * Lets the host react to whether this match has any guessable market.
     */
    public interface OnFragmentInteractionListener {
        /**
         * 状态改变
         *
         * @param empty
         */
        void onStateChanged(boolean empty);
    }

    /**
     * Shows one market's three outcomes with single selection inside the list. A tap flips the
     * tapped item, clears the others, redraws the list, then calls back with the tapped item.
     */
    static class GuessAdapter extends RecyclerView.Adapter<GuessAdapter.GuessViewHolder> {
        private List<BasketBallGuessData> guesses;
        Context context;
        private OnGuessClickListener clickListener;

        public GuessAdapter(Context context, List<BasketBallGuessData> guesses, OnGuessClickListener listener, int itemWidth) {
            this.guesses = guesses;
            this.context = context;
            this.clickListener = listener;
        }

        @Override
        public GuessViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_guess_football, parent, false);
            return new GuessViewHolder(v);
        }

        @Override
        public void onBindViewHolder(GuessViewHolder holder, int position) {
            // Each bind resets every view property it might have changed on a previous bind: type
            // visibility and color, seal state, enabled state and background. Recycled holders
            // therefore show no stale state.
            BasketBallGuessData guess = guesses.get(position);
            if (!TextUtils.isEmpty(guess.getTypeText())) {
                holder.typeView.setVisibility(View.VISIBLE);

                if (guess.getTypeText().startsWith("-"))
                    holder.typeView.setTextColor(holder.typeView.getContext().getResources().getColor(R.color.color_5EB202));
                else
                    holder.typeView.setTextColor(holder.typeView.getContext().getResources().getColor(R.color.color_FF9000));

                holder.typeView.setText("(" + guess.getTypeText() + ")");

            } else
                holder.typeView.setVisibility(View.GONE);

            holder.nameView.setText(guess.getName());
            holder.oddsView.setText(guess.getOdds());

            // Only an isSeal of "0" leaves the item tappable. Any other value shows the seal icon,
            // greys the texts and disables the item view, so its click listener does not fire.
            if ("0".equals(guess.getIsSeal())) {
                holder.itemView.setEnabled(true);
                holder.sealView.setVisibility(View.GONE);
                holder.nameView.setTextColor(holder.nameView.getResources().getColor(R.color.color_484848));
                holder.oddsView.setTextColor(holder.oddsView.getResources().getColor(R.color.color_EC5B46));
            } else {
                holder.sealView.setVisibility(View.VISIBLE);
                holder.nameView.setTextColor(holder.nameView.getResources().getColor(R.color.color_999999));
                holder.typeView.setTextColor(holder.typeView.getResources().getColor(R.color.color_999999));
                holder.oddsView.setTextColor(holder.oddsView.getResources().getColor(R.color.color_999999));
                holder.itemView.setEnabled(false);
            }

            if (guess.isSel())
                holder.itemLayout.setBackgroundResource(R.drawable.ic_guess_bg_sel);
            else
                holder.itemLayout.setBackgroundResource(0);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only the item equal to the tapped one changes state, toggling on or off.
                    // Every other item is forced off, so at most one stays selected in this list.
                    for (BasketBallGuessData g : guesses) {
                        if (g.equals(guess)) {
                            if (guess.isSel())
                                guess.setSel(false);
                            else
                                guess.setSel(true);
                        } else {
                            g.setSel(false);
                        }
                    }

                    notifyDataSetChanged();
                    // Called after the list is redrawn and with the new isSel state, which the
                    // fragment uses to decide whether to show or hide the betting panel.
                    clickListener.onGuessSelected(guess);
                }
            });
        }

        @Override
        public int getItemCount() {
            return guesses.size();
        }

        /**
         * 清除选中
         */
        public void clearSelection() {
            // Deselects every item in this list without calling the click listener, so the
            // fragment's panel state is left to the caller.
            for (BasketBallGuessData g : guesses) {
                g.setSel(false);
            }
            notifyDataSetChanged();
        }

        class GuessViewHolder extends RecyclerView.ViewHolder {
            private TextView nameView;
            private TextView oddsView;
            private ImageView sealView;
            private TextView typeView;
            private LinearLayout itemLayout;

            /**
             * Looks up the row's views once per holder so binding does not search the layout
             * again.
             */
            public GuessViewHolder(View itemView) {
                super(itemView);
                nameView = (TextView) itemView.findViewById(R.id.tv_name);
                oddsView = (TextView) itemView.findViewById(R.id.tv_odds);
                sealView = (ImageView) itemView.findViewById(R.id.iv_no);
                typeView = (TextView) itemView.findViewById(R.id.tv_text);
                itemLayout = (LinearLayout) itemView.findViewById(R.id.ll_item);
            }
        }

        interface OnGuessClickListener {
            public void onGuessSelected(BasketBallGuessData guess);
        }
    }
}
