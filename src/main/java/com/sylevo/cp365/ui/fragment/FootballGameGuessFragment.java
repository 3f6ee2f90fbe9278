/*
 * Shows one football match as a single-match guessing screen: the user picks home win, draw or
 * away win and stakes gold beans. onCreate reads the arguments that newInstance packed and
 * onCreateView inflates the view. onViewCreated fills the play-type radio buttons and the
 * quick-add labels, then onActivityCreated and onResume start the network loads. loadMatchDetails
 * stores matchDetails and preselects the lowest-odds outcome, loadBetAndChance fills participant
 * counts, and loadGoldBalance fills goldBalance for the all-in button. Clicks route through goWay;
 * confirming runs showBetDialog, which estimates the payout before placeBet submits the bet, and
 * an optional FootballGameListener is told about match, chance and balance updates.
 */
package com.sylevo.cp365.ui.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import butterknife.OnClick;

import com.sylevo.caibo.R;
import com.sylevo.caibo.activity.PreferenceUtils;
import com.sylevo.caibo.databinding.FragmentFootballGameGuessBinding;
import com.sylevo.cp365.api.ApiResponse;
import com.sylevo.cp365.api.ErrorConsumer;
import com.sylevo.cp365.caibodata.BetAndChance;
import com.sylevo.cp365.caibodata.FootballGameBetData;
import com.sylevo.cp365.caibodata.GoldenMoney;
import com.sylevo.cp365.caibodata.MatchDetailsData;
import com.sylevo.cp365.caipiaodata.ExpertBonus;
import com.sylevo.cp365.util.AboutResources;
import com.sylevo.cp365.image.BetCodeUtil;
import com.sylevo.cp365.suixinbo.utils.DialogUtils;
import com.sylevo.cp365.ui.activity.BetConfirmDialog;
import com.sylevo.cp365.ui.activity.CrazyGuessHomeActivity;
import com.sylevo.cp365.ui.activity.CrystalMallActivity;
import com.valrovo.corelib.util.AppUtil;
import com.windo.common.util.PageTracker;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;

public class FootballGameGuessFragment extends BaseFragment {

    private String playId = "";       // 玩法id
    private String lotteryId = "";    // 彩种id
    private String issue = "";        // 期号
    /**
     * Holds 1 or 15. onCreate takes it from the arguments and the radio group listener overwrites
     * it, and it decides which odds are shown, looked up and sent.
     */
    private byte playType;      // 玩法
    private String matchId = "";      // 比赛id
    private String matchNo = "";      // 比赛编号

    /**
     * Raw balance string from the last successful loadGoldBalance. It stays empty until then, and
     * the all-in button does nothing while it is empty.
     */
    private String goldBalance = "";
    /**
     * Empty means nothing is selected. It is set by the three choice buttons or by resolveOutcome
     * when odds load, and cleared when the play type changes.
     */
    private String selectedOutcome = "";  // 选择的结果：胜、平、负

    /**
     * Set in onCreateView; onViewCreated, the click handler and every network callback write to
     * the screen through it.
     */
    FragmentFootballGameGuessBinding binding;

    // 单位金额
    private int unitPrice;

    // 比赛详情
    private MatchDetailsData matchDetails;
    // 投注确认Dialog
    private BetConfirmDialog betDialog;
    /**
     * Used only in showMatchDetails, to build the colored HTML label for the home team name.
     */
    private final PageTracker textFormatter = new PageTracker();
    // 比赛信息监听器
    private FootballGameListener matchListener;


    /**
     * Packs the six values under the same keys onCreate reads back. Because they travel as
     * fragment arguments, they are restored when the system recreates the fragment.
     */
    public static FootballGameGuessFragment newInstance(String playid, String lotteryid, String issue, byte playtype, String matchid, String matchno) {
        FootballGameGuessFragment fragment = new FootballGameGuessFragment();
        Bundle args = new Bundle();
        args.putString("playid", playid);
        args.putString("lotteryid", lotteryid);
        args.putString("issue", issue);
        args.putByte("playtype", playtype);
        args.putString("matchid", matchid);
        args.putString("matchno", matchno);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned root to container
        // itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_football_game_guess, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Match details load before the bet counts. Both loads run again every time the play type
        // changes.
        loadMatchDetails();
        loadBetAndChance();
    }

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
        }

        // Falls back to 20 when no preference is stored. This amount is the default stake, the
        // step of the quick-add buttons and the rounding unit of the all-in button.
        unitPrice = PreferenceUtils.getInt(getContext(), "bet_unitprice", 20);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Skipped when logged out, so goldBalance stays empty in that case.
        if (isLoggedIn()) {
            loadGoldBalance();  // 加载金豆余额
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Starts the stake at one unit. With the default unit of 20 the three labels read +20,
        // +100 and +200.
        binding.footballGuessBetNumber.setText(String.valueOf(unitPrice));

        binding.goldAddFirst.setText("+" + String.valueOf(unitPrice * 1));
        binding.goldAddSecond.setText("+" + String.valueOf(unitPrice * 5));
        binding.goldAddThird.setText("+" + String.valueOf(unitPrice * 10));

        // Checks the button that matches the argument; any other value leaves both unchecked. The
        // listener is attached after this, so the initial check triggers no reload.
        if (1 == playType) {
            binding.guessPlayTypeSpf.setChecked(true);
        } else if (15 == playType) {
            binding.guessPlayTypeLet.setChecked(true);
        }

        binding.guessPlayTypeRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.guess_playType_spf: {
                        playType = 1;
                        binding.guessPlayTypeSpf.setTextSize(15);
                        binding.guessPlayTypeLet.setTextSize(14);
                        break;
                    }
                    case R.id.guess_playType_let: {
                        playType = 15;
                        binding.guessPlayTypeSpf.setTextSize(14);
                        binding.guessPlayTypeLet.setTextSize(15);
                        break;
                    }
                }
                // Clearing the choice lets loadMatchDetails pick a new default from the new play
                // type's odds. The stake also returns to one unit.
                selectedOutcome = "";
                loadMatchDetails();
                loadBetAndChance();
                binding.footballGuessBetNumber.setText(String.valueOf(unitPrice));
            }
        });
    }

    /**
     * One handler for the ten views listed here, which the generated binding class wires with
     * debounced listeners.
     */
    @OnClick({R.id.bet_host_select, R.id.bet_sameLevel_select,
            R.id.bet_guest_select, R.id.football_guess_confirm, R.id.gold_add_first, R.id.gold_add_second,
            R.id.gold_add_third, R.id.gold_add_fourth, R.id.football_guess_betNumber, R.id.football_guess_balance})
    void goWay(View view) {
        switch (view.getId()) {
            // Tapping the balance label does nothing.
            case R.id.football_guess_balance: {
                break;
            }

            case R.id.gold_add_first: {
                // The label text has a leading plus sign, as in "+100". Integer.parseInt accepts
                // the sign, so the stake grows by 100.
                addToBetAmount(binding.goldAddFirst.getText().toString());
                break;
            }
            case R.id.gold_add_second: {
                addToBetAmount(binding.goldAddSecond.getText().toString());
                break;
            }
            case R.id.gold_add_third: {
                addToBetAmount(binding.goldAddThird.getText().toString());
                break;
            }
            case R.id.gold_add_fourth: {  // 全押
                if (!isLoggedIn()) {  // 未登录
                    CrazyGuessHomeActivity.launchWithSource(view.getContext());
                    return;
                }
                // With no balance loaded yet, the tap does nothing.
                if (TextUtils.isEmpty(goldBalance))
                    break;
                // Integer division truncates before Math.ceil sees the value. With a balance of 95
                // and a unit of 20 the result is 4, and the stake becomes 80: the largest multiple
                // of the unit not above the balance. goldBalance must hold a plain integer for
                // parseInt.
                int maxBets = (int) Math.ceil(Integer.parseInt(goldBalance) / unitPrice);  // 计算最大投注注数
                if (maxBets <= 0) {
                    showToast("余额不足");
                } else {
                    binding.footballGuessBetNumber.setText(String.valueOf(maxBets * unitPrice));
                }
                break;
            }
            case R.id.football_guess_betNumber: {
                // Tapping the stake field resets it to one unit.
                binding.footballGuessBetNumber.setText(String.valueOf(unitPrice));
                break;
            }
            case R.id.bet_host_select: {
                if (isLocked())  // 比赛已开始
                    return;
                selectedOutcome = "胜";
                refreshChoiceButtons();
                break;
            }
            case R.id.bet_sameLevel_select: {
                if (isLocked())  // 比赛已开始
                    return;
                selectedOutcome = "平";
                refreshChoiceButtons();
                break;
            }
            case R.id.bet_guest_select: {
                if (isLocked())  // 比赛已开始
                    return;
                selectedOutcome = "负";
                refreshChoiceButtons();
                break;
            }
            // All of login, loaded details, a chosen outcome and an unlocked match are needed; if
            // any is missing the tap is ignored without a message.
            case R.id.football_guess_confirm: {
                if (!isLoggedIn()) {  // 未登录
                    CrazyGuessHomeActivity.launchWithSource(view.getContext());
                    return;
                }
                // 比赛详情获取完成，选择不为空，且未锁定
                if (matchDetails != null && !TextUtils.isEmpty(selectedOutcome) && !isLocked())
                    showBetDialog();
                break;
            }
        }
    }

    /**
     * 比赛详情是否锁定（比赛已开始时显示封条）
     */
    private boolean isLocked() {
        // Only the host seal is read. showMatchDetails always sets all three seals to the same
        // visibility.
        return binding.betHostSeal.getVisibility() == View.VISIBLE;
    }

    /**
     * 将金额添加到投注金额
     */
    private void addToBetAmount(String text) {
        // Both texts must be plain integers, optionally signed. Nothing here caps the total at the
        // balance; the only limit, 100000, is checked at confirmation.
        int currentAmount = Integer.parseInt(binding.footballGuessBetNumber.getText().toString());
        int addAmount = Integer.parseInt(text);
        binding.footballGuessBetNumber.setText(String.valueOf(currentAmount + addAmount));
    }

    /**
     * 设置比赛信息监听
     */
    public void setMatchListener(FootballGameListener listener) {
        // May stay null; every call site checks before notifying.
        this.matchListener = listener;
    }

    /**
     * Callbacks for a host screen. The three loaders call them on the main thread after a
     * successful response.
     */
    public interface FootballGameListener {
        void onMatchInfoChanged(String home, String guest, String matchTime, String status, String scoreHost, String scoreGuest);

        void onChanceChanged(String zqChance);

        void onGoldChanged(String goldBalance);
    }

    /**
     * 显示比赛信息
     */
    private void showMatchDetails(MatchDetailsData details) {

        // With no handicap odds, the second play-type button is hidden.
        if (TextUtils.isEmpty(details.getSp_rq())) {
            binding.guessPlayTypeRadioGroup.setBackgroundResource(R.color.transparent);
            binding.guessPlayTypeLet.setVisibility(View.GONE);
        }

        // If any of the three plain odds is missing, the first play-type button is hidden.
        if (TextUtils.isEmpty(details.getSpWin()) || TextUtils.isEmpty(details.getSpEqual()) || TextUtils.isEmpty(details.getSpLose())) {
            binding.guessPlayTypeRadioGroup.setBackgroundResource(R.color.transparent);
            binding.guessPlayTypeSpf.setVisibility(View.GONE);
        }

        if (1 == playType) {
            binding.betHostName.setText(details.getHome());
            binding.betHostOdds.setText(details.getSpWin());
            binding.betSameLevelOdds.setText(details.getSpEqual());
            binding.betGuestOdds.setText(details.getSpLose());

            // A default is chosen only when all three odds exist. It replaces any earlier choice
            // each time the details reload.
            if (!TextUtils.isEmpty(details.getSpWin()) && !TextUtils.isEmpty(details.getSpEqual())
                    && !TextUtils.isEmpty(details.getSpLose()))
                selectedOutcome = resolveOutcome(details.getSpWin(), details.getSpEqual(), details.getSpLose());
        } else if (15 == playType) {
            if (!TextUtils.isEmpty(details.getSp_rq())) {
                // getSp_rq() holds comma-separated odds in home, draw, away order. With fewer than
                // three parts the odds labels keep their old text and no default is chosen.
                int size = details.getSp_rq().split(",").length;
                if (size > 2) {
                    String[] sp_rqs = details.getSp_rq().split(",");
                    binding.betHostOdds.setText(sp_rqs[0]);
                    binding.betSameLevelOdds.setText(sp_rqs[1]);
                    binding.betGuestOdds.setText(sp_rqs[2]);

                    selectedOutcome = resolveOutcome(sp_rqs[0], sp_rqs[1], sp_rqs[2]);
                }
            }
            if (!TextUtils.isEmpty(details.getRq())) {
                // The bracketed getRq() suffix gets one color when it starts with "-" and another
                // otherwise. Both parts are sized at 17sp converted to pixels.
                if (details.getRq().startsWith("-")) {
                    binding.betHostName.setText(textFormatter.fromHtml(
                            textFormatter.colorText("#d4c1ff",
                                    AppUtil.spToPx(17), details.getHome()) + textFormatter.colorText(
                                    "#00ff8a",
                                    AppUtil.spToPx(17),
                                    " (" + details.getRq() + ")")));

                } else {
                    binding.betHostName.setText(textFormatter.fromHtml(
                            textFormatter.colorText("#d4c1ff",
                                    AppUtil.spToPx(17), details.getHome()) + textFormatter.colorText(
                                    "#ffd800",
                                    AppUtil.spToPx(17),
                                    " (" + details.getRq() + ")")));

                }
            }
        }

        binding.betGuestName.setText(details.getAway());

        // Repaints the buttons for the default that was just chosen.
        refreshChoiceButtons();


        // The seals also act as the lock flag read by isLocked. Once shown, they block the choice
        // buttons and the confirm button.
        if (GameLiveTextFragment.hasMatchStarted(details.getMatchTime())) {  // 比赛已经开始
            binding.betHostSeal.setVisibility(View.VISIBLE);
            binding.betSameLevelSeal.setVisibility(View.VISIBLE);
            binding.betGuestSeal.setVisibility(View.VISIBLE);
        } else {
            binding.betHostSeal.setVisibility(View.GONE);
            binding.betSameLevelSeal.setVisibility(View.GONE);
            binding.betGuestSeal.setVisibility(View.GONE);
        }
    }

    /**
     * 更新选择按钮状态
     */
    private void refreshChoiceButtons() {
        // Any other value, including the empty string, leaves the backgrounds as they were.
        // Clearing the choice therefore does not repaint them by itself.
        switch (selectedOutcome) {
            case "胜":
                binding.betHostSelect.setBackgroundResource(R.drawable.ic_ball_detail_bet_sel);
                binding.betSameLevelSelect.setBackgroundResource(R.drawable.ic_ball_detail_bet_nor);
                binding.betGuestSelect.setBackgroundResource(R.drawable.ic_ball_detail_bet_nor);
                break;

            case "平":
                binding.betHostSelect.setBackgroundResource(R.drawable.ic_ball_detail_bet_nor);
                binding.betSameLevelSelect.setBackgroundResource(R.drawable.ic_ball_detail_bet_sel);
                binding.betGuestSelect.setBackgroundResource(R.drawable.ic_ball_detail_bet_nor);
                break;

            case "负":
                binding.betHostSelect.setBackgroundResource(R.drawable.ic_ball_detail_bet_nor);
                binding.betSameLevelSelect.setBackgroundResource(R.drawable.ic_ball_detail_bet_nor);
                binding.betGuestSelect.setBackgroundResource(R.drawable.ic_ball_detail_bet_sel);
                break;
        }
    }

    /**
     * 赔率最低的结果作为默认选择
     */
    private String resolveOutcome(String winSp, String drawSp, String loseSp) {
        // Each odds string must parse as a float, or NumberFormatException is thrown.
        float win = Float.parseFloat(winSp);
        float draw = Float.parseFloat(drawSp);
        float lose = Float.parseFloat(loseSp);

        // Ties go to win, then draw, then lose. With 2.10, 3.20 and 2.10 the lowest is 2.10, and
        // win is returned.
        float lowest = lose;
        if (draw < lowest) lowest = draw;
        if (win < lowest) lowest = win;

        return lowest == win ? "胜" : lowest == draw ? "平" : "负";
    }

    /**
     * 当前选择对应的赔率
     */
    private String getSelectedOdds() {
        // Returns empty when nothing is selected, when fewer than three handicap odds exist, or
        // when playType is neither 1 nor 15. matchDetails must already be loaded.
        String selectedOdds = "";
        switch (playType) {
            case 1:
                if ("胜".equals(selectedOutcome)) selectedOdds = matchDetails.getSpWin();
                else if ("平".equals(selectedOutcome)) selectedOdds = matchDetails.getSpEqual();
                else if ("负".equals(selectedOutcome)) selectedOdds = matchDetails.getSpLose();
                break;
            case 15:
                // Splits the same comma-separated triple that showMatchDetails displayed, so index
                // 0, 1 and 2 match the host, draw and guest buttons.
                String[] sp_rqs = matchDetails.getSp_rq().split(",");
                if (sp_rqs.length >= 3) {
                    if ("胜".equals(selectedOutcome)) selectedOdds = sp_rqs[0];
                    else if ("平".equals(selectedOutcome)) selectedOdds = sp_rqs[1];
                    else if ("负".equals(selectedOutcome)) selectedOdds = sp_rqs[2];
                }
                break;
        }
        return selectedOdds;
    }

    /**
     * 加载比赛详情
     */
    private void loadMatchDetails() {
        // Both the success and the error path dismiss this indicator.
        showLoading(getString(R.string.str_please_wait));
        apiService.getMatchDetails(getUserId2(), playId, lotteryId, issue)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MatchDetailsData>() {
                    @Override
                    public void accept(MatchDetailsData data) {
                        dismissLoading();
                        // A null payload leaves the previous matchDetails and the screen
                        // unchanged.
                        if (data != null) {
                            matchDetails = data;
                            if (matchListener != null)
                                matchListener.onMatchInfoChanged(data.getHome(), data.getAway(), data.getMatchTime(), data.getStatus(), data.getScoreHost(), data.getAwayHost());
                            showMatchDetails(data);
                        }
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void accept(Throwable t) {
                        super.accept(t);
                        dismissLoading();
                    }
                });
    }

    /**
     * 加载金豆余额，刷新界面
     */
    private void loadGoldBalance() {
        // bindToLifecycle drops the result if the fragment's lifecycle ends before the response
        // arrives.
        apiService.getGoldenMoney(getUserName())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new Consumer<GoldenMoney>() {
                    @Override
                    public void accept(GoldenMoney goldenMoney) {
                        // Only code "0000" is applied; any other response leaves goldBalance and
                        // the label as they were.
                        if (goldenMoney != null && "0000".equals(goldenMoney.getCode())) {
                            goldBalance = goldenMoney.getData().getGold_amount();
                            binding.footballGuessBalance.setText("余额" + AboutResources.formatGold(goldenMoney.getData().getGold_amount()));
                            if (matchListener != null)
                                matchListener.onGoldChanged(goldenMoney.getData().getGold_amount());
                        }
                    }
                }, new ErrorConsumer(getActivity()));
    }

    /**
     * 显示比赛投注人数
     */
    public void loadBetAndChance() {
        // The play code is built from the lottery id and the current playType, so the counts
        // follow the selected play.
        apiService.getBetAndChance(matchId, lotteryId, BetCodeUtil.getPlayCode(lotteryId, playType), getUserName())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Consumer<BetAndChance>() {
                    @Override
                    public void accept(BetAndChance data) {
                        if (data != null && "0000".equals(data.getCode()) && data.getData() != null) {
                            binding.footballGuessNumberTv.setText(data.getData().getCount_people() + "人竞猜");
                            if (!TextUtils.isEmpty(data.getData().getZq_total_count())) {
                                // Like the odds, this is a host, draw, guest triple; fewer than
                                // three parts leaves the totals unchanged.
                                String[] sp_rqs = data.getData().getZq_total_count().split(",");
                                if (sp_rqs.length > 2) {
                                    binding.betHostSum.setText("共 " + sp_rqs[0]);
                                    binding.betSameLevelSum.setText("共 " + sp_rqs[1]);
                                    binding.betGuestSum.setText("共 " + sp_rqs[2]);
                                }
                            }

                            if (matchListener != null)
                                matchListener.onChanceChanged(data.getData().getZq_chance());

                            // The user's own stakes show only when logged in. Each slot is shown
                            // when it is non-empty and non-zero, so "0,20,0" shows only the draw
                            // label, with 20.
                            if (isLoggedIn() && !TextUtils.isEmpty(data.getData().getZq_my_count())) {
                                String[] myCounts = data.getData().getZq_my_count().split(",");
                                if (myCounts.length > 2) {
                                    if (!TextUtils.isEmpty(myCounts[0]) && 0.0 != Double.parseDouble(myCounts[0])) {
                                        binding.betHostMy.setVisibility(View.VISIBLE);
                                        binding.betHostMy.setText(myCounts[0]);
                                    } else
                                        binding.betHostMy.setVisibility(View.GONE);

                                    if (!TextUtils.isEmpty(myCounts[1]) && 0.0 != Double.parseDouble(myCounts[1])) {
                                        binding.betSameLevelMy.setVisibility(View.VISIBLE);
                                        binding.betSameLevelMy.setText(myCounts[1]);
                                    } else
                                        binding.betSameLevelMy.setVisibility(View.GONE);

                                    if (!TextUtils.isEmpty(myCounts[2]) && 0.0 != Double.parseDouble(myCounts[2])) {
                                        binding.betGuestMy.setVisibility(View.VISIBLE);
                                        binding.betGuestMy.setText(myCounts[2]);
                                    } else
                                        binding.betGuestMy.setVisibility(View.GONE);
                                } else {
                                    binding.betHostMy.setVisibility(View.GONE);
                                    binding.betSameLevelMy.setVisibility(View.GONE);
                                    binding.betGuestMy.setVisibility(View.GONE);
                                }
                            } else {
                                binding.betHostMy.setVisibility(View.GONE);
                                binding.betSameLevelMy.setVisibility(View.GONE);
                                binding.betGuestMy.setVisibility(View.GONE);
                            }
                        }
                    }
                }, new ErrorConsumer(getActivity()));
    }

    /**
     * 弹框确认投注
     */
    public void showBetDialog() {
        // matchBets pairs the match id with a count of 1, and matchOpts pairs it with the selected
        // odds, as in "123:2.10".
        StringBuilder matchBets = new StringBuilder();
        StringBuilder matchOpts = new StringBuilder();
        matchBets.append(matchId).append(":").append("1");
        matchOpts.append(matchId).append(":").append(getSelectedOdds());

        // The bonus request asks for a single-match bet on the one selected option with a multiple
        // of 1, and the reply is estimated per unit.
        apiService.calculateBonus(matchBets.toString(), (byte) 1, "单关", "", matchOpts.toString(), (byte) 1, lotteryId, BetCodeUtil.getPlayCode(lotteryId, playType))
                .compose(this.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ApiResponse>() {
                    @Override
                    public void accept(ApiResponse apiResponse) {
                        ExpertBonus bonus = ExpertBonus.parse(apiResponse.header, apiResponse.body);
                        double maxJine = Double.parseDouble(bonus.maxJine);
                        double minJine = Double.parseDouble(bonus.minJine);
                        // Half the stake: a stake of 100 gives 50, and with maxJine 3.5 the upper
                        // estimate is 175.00. num is captured here and passed to placeBet on
                        // confirm.
                        int num = Integer.parseInt(binding.footballGuessBetNumber.getText().toString()) / 2;
                        // "#.00" always prints two decimals but drops a leading zero, so 0.5
                        // prints as ".50".
                        DecimalFormat format = new DecimalFormat("#.00");
                        String maxCount = format.format(num * maxJine);
                        String minCount = format.format(num * minJine);
                        // When the two amounts differ, the label becomes a "min-max" range;
                        // otherwise it shows one value.
                        if (maxJine != minJine)
                            minCount = minCount + "-" + maxCount;

                        // The dialog is created once and reused. Each call sets its stake, payout
                        // text and confirm listener again.
                        if (betDialog == null)
                            betDialog = new BetConfirmDialog(getContext());
                        betDialog.setBetInfo(Integer.parseInt(binding.footballGuessBetNumber.getText().toString()), minCount);  // 金豆和奖金

                        betDialog.setConfirmListener(new BetConfirmDialog.BetConfirmListener() {
                            @Override
                            public void onConfirm() {  // 确认投注

                                // Stakes of 100000 or more are refused with a notice, and the
                                // stake resets to one unit. The notice's click handler does
                                // nothing.
                                if (Integer.parseInt(binding.footballGuessBetNumber.getText().toString()) >= 100000) {
                                    DialogUtils.showDialog(getActivity(), R.layout.dialog_basketfootball_bet_too_big,
                                            "单次竞猜不能超过10万金豆", new DialogUtils.DialogClickListener() {
                                                @Override
                                                public void onDialogClick(int position) {
                                                }
                                            });
                                    binding.footballGuessBetNumber.setText(String.valueOf(unitPrice));
                                } else
                                    placeBet(binding.footballGuessBetNumber.getText().toString(), num);
                            }
                        });

                    }
                }, new ErrorConsumer(getActivity()));
    }

    /**
     * 提交竞猜投注信息
     */
    private void placeBet(String amount, int count) {
        // placeBet dismisses this on both the success and the error path.
        showLoading("正在处理，请稍等...");
        // 投注
        StringBuilder matchOpts = new StringBuilder();

        // The fields are separated by pipes: match id, match number, league, outcome and odds, as
        // in "123|001|League|胜|2.10". Play type 15 adds getRq() as a sixth field, and any other
        // play type sends an empty string.
        if (1 == playType)
            matchOpts
                    .append(matchId).append("|").append(matchNo).append("|")
                    .append(matchDetails.getLeagueName()).append("|").append(selectedOutcome)
                    .append("|").append(getSelectedOdds());
        else if (15 == playType)
            matchOpts
                    .append(matchId).append("|").append(matchNo).append("|")
                    .append(matchDetails.getLeagueName()).append("|").append(selectedOutcome)
                    .append("|").append(getSelectedOdds())
                    .append("|").append(matchDetails.getRq());

        // amount is the stake text and count is the halved stake computed in showBetDialog.
        apiService.betFootballGame(getUserName(),
                lotteryId,
                BetCodeUtil.getPlayCode(lotteryId, playType),
                "01",
                "单关",
                String.valueOf(count),
                matchOpts.toString(),
                String.valueOf(amount)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<FootballGameBetData>() {
                    @Override
                    public void accept(FootballGameBetData result) {
                        dismissLoading();
                        if (result != null) {  // 投注返回数据
                            // Success reloads the balance and the counts. Codes "0312" and "0306"
                            // open the exchange prompt, and any other code shows the server's
                            // message.
                            if ("0000".equals(result.getCode())) {
                                showToast("竞猜成功");
                                loadGoldBalance();
                                loadBetAndChance();
                            } else if (result.getCode().equals("0312") || result.getCode().equals("0306"))
                                showExchangeDialog();
                            else
                                showToast(result.getMessage());
                        }
                    }
                }, new ErrorConsumer(getContext()) {
                    // Runs the base error handling first, then hides the loading indicator.
                    @Override
                    public void accept(Throwable t) {
                        super.accept(t);
                        dismissLoading();
                    }
                });
    }

    /**
     * Position 1 opens the crystal mall; any other position does nothing here.
     */
    private void showExchangeDialog() {
        DialogUtils.showDialog(getActivity(), R.layout.dialog_basketfootball_bet_notenough,
                "金豆余额不足了!是否去兑换", new DialogUtils.DialogClickListener() {
                    @Override
                    public void onDialogClick(int position) {
                        if (position == 1) {
                            CrystalMallActivity.start(getActivity());
                        }

                    }
                });
    }

}
