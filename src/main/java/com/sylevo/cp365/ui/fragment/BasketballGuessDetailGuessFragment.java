/*
 * A basketball guessing screen where the user stakes a gold balance on one side of a match, under
 * play type 12 or 14, in multiples of a stored unit price. onCreate reads the match identifiers
 * from the arguments, and onActivityCreated starts three independent requests: balance, match
 * details with odds, and crowd and personal stake counts. Each request updates the views on the
 * main thread and forwards values to an optional BetStateListener. Loaded details decide which
 * play ways are offered, preselect a side from the odds and lock betting once the start time has
 * passed. Confirming first fetches a bonus estimate for a confirmation dialog, then submits the
 * bet and reloads balance and counts on success.
 */
package com.sylevo.cp365.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sylevo.caibo.R;
import com.sylevo.caibo.activity.PreferenceUtils;
import com.sylevo.cp365.api.ApiResponse;
import com.sylevo.cp365.api.ErrorConsumer;
import com.sylevo.cp365.caibodata.BetAndChance;
import com.sylevo.cp365.caibodata.FootballGameBetData;
import com.sylevo.cp365.caibodata.GoldenMoney;
import com.sylevo.cp365.caibodata.MatchDetailsData;
import com.sylevo.cp365.caipiaodata.ExpertBonus;
import com.sylevo.cp365.image.BetCodeUtil;
import com.sylevo.cp365.suixinbo.utils.DialogUtils;
import com.sylevo.cp365.ui.activity.BetConfirmDialog;
import com.sylevo.cp365.ui.activity.CrazyGuessHomeActivity;
import com.sylevo.cp365.ui.activity.CrystalMallActivity;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.functions.Consumer;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class BasketballGuessDetailGuessFragment extends BaseFragment {
    @BindView(R.id.tv_play_way1)
    TextView mTvPlayWay1;
    @BindView(R.id.tv_play_way2)
    TextView mTvPlayWay2;
    @BindView(R.id.ll_play_way)
    LinearLayout mLlPlayWay;
    @BindView(R.id.rl_left)
    RelativeLayout mRlLeft;
    @BindView(R.id.tv_ball_host_name)
    TextView mTvBallHostName;
    @BindView(R.id.tv_bet_mid)
    TextView mTvBetMid;
    @BindView(R.id.tv_ball_host_rate)
    TextView mTvBallHostRate;
    @BindView(R.id.tv_ball_host_all_num)
    TextView mTvBallHostAllNum;
    @BindView(R.id.iv_host_close)
    ImageView mIvHostClose;
    @BindView(R.id.rl_bet_host)
    RelativeLayout mRlBetHost;
    @BindView(R.id.tv_ball_guest_rate)
    TextView mTvBallGuestRate;
    @BindView(R.id.tv_ball_guest_all_num)
    TextView mTvBallGuestAllNum;
    @BindView(R.id.iv_guest_close)
    ImageView mIvGuestClose;
    @BindView(R.id.tv_ball_guest_name)
    TextView mTvBallGuestName;
    @BindView(R.id.rl_bet_guest)
    RelativeLayout mRlBetGuest;
    @BindView(R.id.rl_right)
    RelativeLayout mRlRight;
    @BindView(R.id.iv_all)
    TextView mIvAll;
    @BindView(R.id.tv_bet_yue)
    TextView mTvBetYue;
    @BindView(R.id.tv_bet_num)
    TextView mTvBetNum;
    @BindView(R.id.tv_1)
    TextView mTv1;
    @BindView(R.id.tv_5)
    TextView mTv5;
    @BindView(R.id.tv_10)
    TextView mTv10;
    @BindView(R.id.rl_num)
    RelativeLayout mRlNum;
    @BindView(R.id.rl_betting)
    LinearLayout mRlBetting;
    @BindView(R.id.tv_person_num)
    TextView mTvPersonNum;
    @BindView(R.id.tv_my_bet_left)
    TextView mTvMyBetLeft;
    @BindView(R.id.tv_my_bet_right)
    TextView mTvMyBetRight;
    @BindView(R.id.tv_chuanfa)
    TextView mTvChuanfa;

    /**
     * The argument keys written here must match the ones onCreate reads back. playType travels as
     * a byte and is later compared only with 12 and 14, so any other value leaves both play-way
     * tabs unhighlighted in onViewCreated.
     */
    public static BasketballGuessDetailGuessFragment newInstance(String lotteryId, byte playType, String matchId, String issue, String playId, String matchNo) {
        Bundle args = new Bundle();
        BasketballGuessDetailGuessFragment fragment = new BasketballGuessDetailGuessFragment();
        args.putString("lotteryid", lotteryId);
        args.putByte("playtype", playType);
        args.putString("matchid", matchId);
        args.putString("issue", issue);
        args.putString("playid", playId);
        args.putString("matchno", matchNo);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Each callback runs on the main thread from a response handler below, and only after a usable
     * response. Balance and chance need code "0000" (chance also needs non-null data), and match
     * info needs non-null details; failures call nothing.
     */
    public interface BetStateListener {
        void onBalanceLoaded(String goldBalance);

        /**
         * matchScore receives the details' getAwayHost value, passed right after getScoreHost.
         */
        void onMatchInfoLoaded(String home, String away, String matchTime, String status, String scoreHost, String matchScore);

        void onChanceLoaded(String chance);
    }

    private String lotteryId;
    private byte playType;
    private String matchId;
    /**
     * Unit stake read from preferences, default 20. It sets the starting amount, the +1/+5/+10
     * chip increments and the step the all-in button rounds down to; a stored 0 makes the all-in
     * button do nothing.
     */
    private int betUnitPrice;
    /**
     * Raw balance string from the server. It stays null until loadBalance succeeds and is parsed
     * as a double wherever it is used.
     */
    private String goldBalance;
    private String issue;
    /**
     * Side label sent with the bet: "小"/"大" for play type 14, and "胜"/"负" for any other. It stays
     * empty until the user taps a side or chooseSideByOdds picks one; getSelectedOdds returns ""
     * for an empty label.
     */
    private String selectedSide = "";
    private String playId;
    private String matchNo;
    /**
     * Last loaded details; getSelectedOdds and submitBet dereference it, so confirming a bet
     * expects loadMatchDetails to have completed.
     */
    private MatchDetailsData matchDetails;
    private BetStateListener stateListener;
    /**
     * Built on the first bonus response and reused afterwards, so later estimates overwrite its
     * info and listener instead of creating a new dialog.
     */
    private BetConfirmDialog betDialog;
    /**
     * Divides the stake when the bet count is computed, and above 1 selects bet type "02" instead
     * of "01" in submitBet.
     */
    private int multiplier = 1;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Android calls onActivityCreated after onViewCreated, so the bound views exist when
        // updateBetAmountViews writes to them. The three loads that follow run concurrently and
        // may finish in any order.
        betUnitPrice = PreferenceUtils.getInt(getContext(), "bet_unitprice", 20);
        updateBetAmountViews();
        loadBalance();
        loadMatchDetails();
        refreshChance();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments every identifier stays null and playType stays 0.
        if (getArguments() != null) {
            lotteryId = getArguments().getString("lotteryid", "");
            playType = getArguments().getByte("playtype");
            matchId = getArguments().getString("matchid");
            issue = getArguments().getString("issue");
            playId = getArguments().getString("playid");
            matchNo = getArguments().getString("matchno");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_basketballguessdetail_guess, container, false);
    }

    @OnClick({R.id.tv_1, R.id.tv_5, R.id.tv_10, R.id.iv_all, R.id.tv_play_way1, R.id.tv_play_way2, R.id.rl_bet_host, R.id.rl_bet_guest, R.id.iv_del, R.id.iv_bet_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_1:
                // The chip labels hold "+N" as written by updateBetAmountViews, and
                // Integer.parseInt accepts a leading plus sign. With unit 20, tapping the +5 chip
                // parses "+100" and adds 100 to the current amount.
                addBetAmount(Integer.parseInt(mTv1.getText().toString()));
                break;
            case R.id.tv_5:
                addBetAmount(Integer.parseInt(mTv5.getText().toString()));
                break;
            case R.id.tv_10:
                addBetAmount(Integer.parseInt(mTv10.getText().toString()));
                break;
            case R.id.iv_all:
                if (betUnitPrice == 0) break;
                // goldBalance is set only after loadBalance succeeds; until then nothing happens.
                if (TextUtils.isEmpty(goldBalance)) break;
                // Rounds the balance down to a whole number of units. Example: balance "1234.5"
                // with unit 20 truncates to 1234, subtracts 1234 % 20 = 14 and shows 1220; any
                // balance under 20 gives 0 and the shortage toast.
                int maxAmount = (int) Double.parseDouble(goldBalance);
                maxAmount -= maxAmount % betUnitPrice;
                if (maxAmount == 0) {
                    showToast("余额不足~");
                } else {
                    mTvBetNum.setText(String.valueOf(maxAmount));
                }
                break;
            case R.id.tv_play_way1:
                // Switching play way resets the stake to one unit, reloads details and counts for
                // the new play code and swaps the panel backgrounds. selectedSide keeps its old
                // label until chooseSideByOdds runs on the new details.
                selectPlayWay(mTvPlayWay1, mTvPlayWay2);
                playType = 12;
                updateBetAmountViews();
                showLoading("");
                loadMatchDetails();
                refreshChance();
                updateTeamBackgrounds();
                break;
            case R.id.tv_play_way2:
                selectPlayWay(mTvPlayWay2, mTvPlayWay1);
                playType = 14;
                updateBetAmountViews();
                showLoading("");
                loadMatchDetails();
                refreshChance();
                updateTeamBackgrounds();
                break;
            case R.id.rl_bet_host:
                // The host (left) panel carries the "小分" label under play type 14, so tapping it
                // records "小"; other play types record "胜".
                if (playType == 14)
                    selectedSide = "小";
                else
                    selectedSide = "胜";
                selectBetSide(mRlBetHost, mRlBetGuest);
                break;
            case R.id.rl_bet_guest:
                // The guest (right) panel carries "大分" under play type 14.
                if (playType == 14)
                    selectedSide = "大";
                else
                    selectedSide = "负";
                selectBetSide(mRlBetGuest, mRlBetHost);
                break;
            case R.id.iv_del:
                // Resets the stake to "0", which the confirm branch below refuses with a toast.
                mTvBetNum.setText("0");
                break;
            case R.id.iv_bet_ok:
                // Logged-out users are sent to the guess home activity instead. Logged-in users
                // with a zero amount get only a toast, and any other amount first requests the
                // bonus estimate.
                if (isLoggedIn()) {
                    if (!mTvBetNum.getText().toString().equals("0")) {
                        showBonusDialog();
                    } else {
                        showToast("投注金额不能为0~");
                    }
                } else {
                    CrazyGuessHomeActivity.launchWithSource(getContext());
                }
                break;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Highlights the tab from the argument before any details arrive. showMatchDetails may
        // later switch it when one of the two odds strings is empty.
        if (playType == 12) {
            selectPlayWay(mTvPlayWay1, mTvPlayWay2);
        } else if (playType == 14) {
            selectPlayWay(mTvPlayWay2, mTvPlayWay1);
        }
        updateTeamBackgrounds();
    }

    public void setStateListener(BetStateListener stateListener) {
        this.stateListener = stateListener;
    }

    /**
     * 加载筹码信息
     */
    public void refreshChance() {
        // The request carries the play code derived from lotteryId and the current playType, so it
        // has to be re-run whenever playType changes, as the play-way clicks do.
        apiService.getBetAndChance(matchId, lotteryId, BetCodeUtil.getPlayCode(lotteryId, playType), getUserName())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).compose(bindToLifecycle())
                .subscribe(new Consumer<BetAndChance>() {
                    @Override
                    public void accept(BetAndChance bac) {
                        // A code other than "0000", or null data, is ignored silently, leaving the
                        // previous counts on screen.
                        if (bac != null && "0000".equals(bac.getCode())) {
                            if (bac.getData() != null) {
                                mTvPersonNum.setText(bac.getData().getCount_people() + "人竞猜");
                                String totalChance = bac.getData().getLq_total_count();
                                if (!TextUtils.isEmpty(totalChance)) {
                                    // Totals are comma separated: the first field goes to the host
                                    // panel and the second to the guest panel in both play types.
                                    // Fewer than two fields leaves the labels unchanged.
                                    String[] chance = totalChance.split(",");
                                    if (chance.length > 1) {
                                        mTvBallHostAllNum.setText("共 " + chance[0]);
                                        mTvBallGuestAllNum.setText("共 " + chance[1]);
                                    }
                                }

                                if (stateListener != null)
                                    stateListener.onChanceLoaded(bac.getData().getLq_chance());

                                // For play type 14 the first field of the user's own stakes goes
                                // to the right label and the second to the left, reversed from
                                // other play types. Example: "0,50" under 14 hides the right label
                                // and shows 50 on the left. A field is shown only when it parses
                                // above zero; logged-out users get both labels hidden.
                                if (isLoggedIn() && !TextUtils.isEmpty(bac.getData().getLq_my_count())) {
                                    String[] myBet = bac.getData().getLq_my_count().split(",");
                                    if (myBet.length > 1) {
                                        if (playType == 14) {
                                            if (!TextUtils.isEmpty(myBet[0]) && Double.parseDouble(myBet[0]) > 0.0) {
                                                mTvMyBetRight.setVisibility(View.VISIBLE);
                                                mTvMyBetRight.setText(myBet[0]);
                                            } else {
                                                mTvMyBetRight.setVisibility(View.GONE);
                                            }
                                            if (!TextUtils.isEmpty(myBet[1]) && Double.parseDouble(myBet[1]) > 0.0) {
                                                mTvMyBetLeft.setVisibility(View.VISIBLE);
                                                mTvMyBetLeft.setText(myBet[1]);
                                            } else {
                                                mTvMyBetLeft.setVisibility(View.GONE);
                                            }
                                        } else {
                                            if (!TextUtils.isEmpty(myBet[0]) && Double.parseDouble(myBet[0]) > 0.0) {
                                                mTvMyBetLeft.setVisibility(View.VISIBLE);
                                                mTvMyBetLeft.setText(myBet[0]);
                                            } else {
                                                mTvMyBetLeft.setVisibility(View.GONE);
                                            }
                                            if (!TextUtils.isEmpty(myBet[1]) && Double.parseDouble(myBet[1]) > 0.0) {
                                                mTvMyBetRight.setVisibility(View.VISIBLE);
                                                mTvMyBetRight.setText(myBet[1]);
                                            } else {
                                                mTvMyBetRight.setVisibility(View.GONE);
                                            }
                                        }
                                    }
                                } else {
                                    mTvMyBetLeft.setVisibility(View.GONE);
                                    mTvMyBetRight.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                }, new ErrorConsumer(getActivity()));
    }

    /**
     * 加载余额
     */
    private void loadBalance() {
        // Stores the balance before displaying it, so the all-in button can use it. The
        // subscription is tied to the fragment lifecycle through bindToLifecycle.
        apiService.getGoldenMoney(getUserName())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).compose(bindToLifecycle())
                .subscribe(new Consumer<GoldenMoney>() {
                    @Override
                    public void accept(GoldenMoney bean) {
                        if (bean != null && "0000".equals(bean.getCode())) {
                            goldBalance = bean.getData().getGold_amount();
                            showBalance(mTvBetYue, goldBalance);
                            if (stateListener != null)
                                stateListener.onBalanceLoaded(bean.getData().getGold_amount());
                        }
                    }
                }, new ErrorConsumer(getContext()));
    }

    /**
     * 显示余额，超过9999时以万为单位
     */
    private void showBalance(TextView view, String balance) {
        // Example: "12345" exceeds 9999, so 1.2345 is formatted as "1.23" and shown as "余额1.23万";
        // "9999" is shown exactly as received. The balance must parse as a number.
        double amount = Double.parseDouble(balance);
        if (amount > 9999.0) {
            view.setText("余额" + new DecimalFormat("##0.00").format(amount / 10000.0) + "万");
        } else {
            view.setText("余额" + balance);
        }
    }

    /**
     * 加载比赛信息
     */
    private void loadMatchDetails() {
        // The spinner is dismissed in both the success and the error consumer, and the
        // subscription is disposed at DESTROY_VIEW.
        showLoading(getString(R.string.str_please_wait));
        apiService.getMatchDetails(getUserId2(), playId, lotteryId, issue)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).compose(this.<MatchDetailsData>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new Consumer<MatchDetailsData>() {
                    @Override
                    public void accept(MatchDetailsData details) {
                        dismissLoading();
                        // With null details the spinner is already gone, and the previous details
                        // and views are kept.
                        if (details == null) return;
                        matchDetails = details;
                        if (stateListener != null)
                            stateListener.onMatchInfoLoaded(details.getHome(), details.getAway(),
                                    details.getMatchTime(), details.getStatus(),
                                    details.getScoreHost(), details.getAwayHost());
                        showMatchDetails(details);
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
     * 选择玩法（让球、大小）
     */
    private void selectPlayWay(TextView target, TextView other) {
        target.setBackgroundResource(R.drawable.basket_foot_hot_text_bg);
        // Resource id 0 clears the other tab's background.
        other.setBackgroundResource(0);
        target.setTextColor(getResources().getColor(R.color.white));
        other.setTextColor(getResources().getColor(R.color.color_8473c3));
    }

    /**
     * 选择投注方向
     */
    private void selectBetSide(RelativeLayout target, RelativeLayout other) {
        target.setBackgroundResource(R.drawable.ic_ball_detail_bet_sel);
        other.setBackgroundResource(R.drawable.ic_ball_detail_bet_nor);
    }

    /**
     * 添加投注额度
     */
    private void addBetAmount(int add) {
        int amount = Integer.parseInt(mTvBetNum.getText().toString()) + add;
        mTvBetNum.setText(String.valueOf(amount));
    }

    /**
     * 更新投注额的显示区域
     */
    private void updateBetAmountViews() {
        mTvBetNum.setText(String.valueOf(betUnitPrice));
        mTv1.setText("+" + String.valueOf(betUnitPrice * 1));
        mTv5.setText("+" + String.valueOf(betUnitPrice * 5));
        mTv10.setText("+" + String.valueOf(betUnitPrice * 10));
    }

    /**
     * 显示比赛详情
     */
    private void showMatchDetails(MatchDetailsData details) {
        // An empty sp_lq hides the first tab and forces play type 14; otherwise an empty sp_lq_dx
        // hides the second tab and forces 12. If both are empty the first branch wins. playType
        // changes here without re-running refreshChance.
        if (TextUtils.isEmpty(details.getSp_lq())) {
            mTvPlayWay1.setVisibility(View.GONE);
            selectPlayWay(mTvPlayWay2,mTvPlayWay1);
            playType = 14;
        } else if (TextUtils.isEmpty(details.getSp_lq_dx())) {
            mTvPlayWay2.setVisibility(View.GONE);
            selectPlayWay(mTvPlayWay1,mTvPlayWay2);
            playType = 12;
        }

        // Once the start time has passed, both side panels are disabled and the close icons shown.
        // An unparseable time counts as not started, leaving betting open.
        if (isMatchStarted(details.getMatchTime())) {
            mIvHostClose.setVisibility(View.VISIBLE);
            mIvGuestClose.setVisibility(View.VISIBLE);
            mRlBetHost.setEnabled(false);
            mRlBetGuest.setEnabled(false);
        } else {
            mIvHostClose.setVisibility(View.GONE);
            mIvGuestClose.setVisibility(View.GONE);
            mRlBetHost.setEnabled(true);
            mRlBetGuest.setEnabled(true);
        }

        if (playType == 14) {
            mTvBallHostName.setText("小分");
            mTvBallGuestName.setText("大分");
        } else {
            mTvBallHostName.setText(details.getHome());
            mTvBallGuestName.setText(details.getAway());
        }

        // In both odds strings the second field is shown on the host panel and the first on the
        // guest panel. Example: "1.70,2.10" shows 2.10 for the host and 1.70 for the guest, and
        // chooseSideByOdds then selects the guest because 2.10 > 1.70.
        if (playType == 12) {
            if (!TextUtils.isEmpty(details.getSp_lq()) && details.getSp_lq().split(",").length > 1) {
                String[] rates = details.getSp_lq().split(",");
                mTvBallHostRate.setText(rates[1]);
                mTvBallGuestRate.setText(rates[0]);
                chooseSideByOdds(rates[1], rates[0]);
            }
            // The middle label shows "主" plus comityBall_wl for play type 12 and comityBall for
            // 14; submitBet sends the same value as the last field of the selection.
            mTvBetMid.setText("主" + details.getComityBall_wl());
        } else if (playType == 14) {
            if (!TextUtils.isEmpty(details.getSp_lq_dx()) && details.getSp_lq_dx().split(",").length > 1) {
                String[] rates = details.getSp_lq_dx().split(",");
                mTvBallHostRate.setText(rates[1]);
                mTvBallGuestRate.setText(rates[0]);
                chooseSideByOdds(rates[1], rates[0]);
            }
            mTvBetMid.setText(details.getComityBall());
        }
    }

    /**
     * 根据赔率默认选择投注方向
     */
    private void chooseSideByOdds(String host, String guest) {
        // The side with the lower odds is preselected and ties go to the host, overwriting any
        // side the user tapped earlier. Both strings must be numeric for Double.parseDouble.
        double _host = Double.parseDouble(host);
        double _guest = Double.parseDouble(guest);
        if (_host <= _guest) {
            selectBetSide(mRlBetHost, mRlBetGuest);
            if (playType == 14)
                selectedSide = "小";
            else
                selectedSide = "胜";
        } else {
            selectBetSide(mRlBetGuest, mRlBetHost);
            if (playType == 14)
                selectedSide = "大";
            else
                selectedSide = "负";
        }
    }

    /**
     * 投注前的弹框确认
     */
    private void showBonusDialog() {
        StringBuilder sb = new StringBuilder();
        StringBuilder play = new StringBuilder();
        // Both strings use the single-match form "matchId:x": the first with 1, the second with
        // the odds of the selected side. They are sent along with "单关" and the current play code.
        sb.append(matchId).append(":").append("1");
        play.append(matchId).append(":").append(getSelectedOdds());
        apiService.calculateBonus(sb.toString(), (byte) 1,
                "单关", "",
                play.toString(), (byte) 1, lotteryId, BetCodeUtil.getPlayCode(lotteryId, playType))
                .compose(bindToLifecycle())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ApiResponse>() {
                    @Override
                    public void accept(ApiResponse response) {
                        ExpertBonus bonus = ExpertBonus.parse(response.header, response.body);
                        double max = Double.parseDouble(bonus.maxJine);
                        double min = Double.parseDouble(bonus.minJine);

                        // The per-unit estimate is scaled by betCount = stake / (2 × multiplier),
                        // using integer division. Example: stake 200 with multiplier 1 gives
                        // betCount 100, and min 1.5 with max 3 formats as "150.00-300.00"; equal
                        // min and max show a single value.
                        int betCount = Integer.parseInt(mTvBetNum.getText().toString()) / (2 * multiplier);
                        String maxVal = new DecimalFormat("#.00").format((betCount * max));
                        String minVal = new DecimalFormat("#.00").format((betCount * min));
                        String bonusStr = minVal;
                        if (max != min)
                            bonusStr = minVal + "-" + maxVal;

                        if (betDialog == null)
                            betDialog = new BetConfirmDialog(getContext());
                        // The dialog gets the stake as it reads at the moment the estimate
                        // arrives.
                        betDialog.setBetInfo(Integer.parseInt(mTvBetNum.getText().toString()), bonusStr);
                        betDialog.setConfirmListener(new BetConfirmDialog.BetConfirmListener() {
                            @Override
                            public void onConfirm() {
                                // The stake is read again at confirm time, while betCount stays as
                                // computed when the estimate arrived. A stake of 100000 or more
                                // shows the limit dialog, resets the stake to one unit and submits
                                // nothing.
                                int amount = Integer.parseInt(mTvBetNum.getText().toString());
                                if (amount >= 1000 * 100) {
                                    DialogUtils.showDialog(getActivity(), R.layout.dialog_basketfootball_bet_too_big, "单次竞猜不能超过10万金豆", new DialogUtils.DialogClickListener() {
                                        @Override
                                        public void onDialogClick(int i) {
                                        }
                                    });
                                    updateBetAmountViews();
                                    return;
                                }
                                submitBet(mTvBetNum.getText().toString(), betCount);
                            }
                        });
                    }
                }, new ErrorConsumer(getContext()));
    }

    /**
     * 提交竞猜
     */
    private void submitBet(String amount, int betCount) {
        showLoading("正在处理，请稍等...");
        // Bet type "01" for multiplier 1, "02" for anything larger.
        String betType = "";
        if (multiplier > 1)
            betType = "02";
        else
            betType = "01";
        StringBuilder select = new StringBuilder();
        // The selection is "matchId|matchNo|leagueName|side|odds|line", where line is
        // comityBall_wl for play type 12 and comityBall otherwise, matching the middle label. It
        // reads matchDetails, so details must already be loaded.
        if (playType == 12)
            select.append(matchId).append("|").append(matchNo).append("|").append(matchDetails.getLeagueName()).append("|").append(selectedSide).append("|").append(getSelectedOdds()).append("|").append(matchDetails.getComityBall_wl());
        else
            select.append(matchId).append("|").append(matchNo).append("|").append(matchDetails.getLeagueName()).append("|").append(selectedSide).append("|").append(getSelectedOdds()).append("|").append(matchDetails.getComityBall());
        apiService.submitGuessBet(getUserName(), lotteryId, BetCodeUtil.getPlayCode(lotteryId, playType), betType, "单关", String.valueOf(betCount), select.toString(), String.valueOf(amount))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(this.<FootballGameBetData>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new Consumer<FootballGameBetData>() {
                    @Override
                    public void accept(FootballGameBetData response) {
                        dismissLoading();
                        if (response != null) {
                            // On "0000" the balance and counts are reloaded so the new stake
                            // appears. "0312" or "0306" opens the exchange prompt, any other code
                            // shows the server message, and a null response only dismisses the
                            // spinner.
                            if (response.getCode().equals("0000")) {
                                showToast("竞猜成功~");
                                loadBalance();
                                refreshChance();
                            } else if ((response.getCode().equals("0312") || response.getCode().equals("0306"))) {
                                showNotEnoughDialog();
                            } else {
                                showToast(response.getMessage());
                            }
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
     * 余额不足提示
     */
    private void showNotEnoughDialog() {
        DialogUtils.showDialog(getActivity(), R.layout.dialog_basketfootball_bet_notenough, "金豆余额不足了!是否去兑换", new DialogUtils.DialogClickListener() {
            @Override
            public void onDialogClick(int i) {
                // Only button index 1 opens the crystal mall; any other index does nothing here.
                if (i == 1) {
                    CrystalMallActivity.start(getActivity());
                }
            }
        });
    }

    /**
     * 取当前所选投注方向的赔率
     */
    private String getSelectedOdds() {
        // Returns "" when fewer than two fields exist or the side label does not belong to the
        // current play type. Under 14, "大" takes the first field and "小" the second, the same
        // fields showMatchDetails puts on the guest and host panels.
        String odds = "";
        switch (playType) {
            case 12:
                String[] lq = matchDetails.getSp_lq().split(",");
                if (lq.length >= 2) {
                    // 胜 is the host side, shown with the second field (see showMatchDetails).
                    if ("胜".equals(selectedSide)) {
                        odds = lq[1];
                    } else if ("负".equals(selectedSide)) {
                        odds = lq[0];
                    }
                }
                break;
            case 14:
                String[] lqDx = matchDetails.getSp_lq_dx().split(",");
                if (lqDx.length >= 2) {
                    if ("大".equals(selectedSide)) {
                        odds = lqDx[0];
                    } else if ("小".equals(selectedSide)) {
                        odds = lqDx[1];
                    }
                }
                break;
        }
        return odds;
    }

    /**
     * 判断比赛是否开始
     */
    private boolean isMatchStarted(String time) {
        // The time is parsed in the device's default time zone. A start exactly at the current
        // millisecond still counts as not started, because diff must be strictly positive.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date matchTime = null;
        try {
            matchTime = format.parse(time);
            long diff = System.currentTimeMillis() - matchTime.getTime();
            if (diff > 0)
                return true;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    private void updateTeamBackgrounds() {
        // Play type 14 gets the small/big panel backgrounds; every other value gets the host/guest
        // ones.
        if (playType == 14) {
            mRlLeft.setBackgroundResource(R.drawable.ic_basket_small);
            mRlRight.setBackgroundResource(R.drawable.ic_basket_big);
        } else {
            mRlLeft.setBackgroundResource(R.drawable.ic_ball_bg_host);
            mRlRight.setBackgroundResource(R.drawable.ic_ball_bg_guest);
        }
    }

    @Override
    protected void onUserInfoChanged() {
        super.onUserInfoChanged();
        // Reloads the balance so the label, the all-in limit and the listener follow the current
        // user.
        loadBalance();
    }
}
