/*
 * Shows a confirmation screen for a basketball bet: it receives the picked matches, pass types,
 * bet count and multiplier through the intent built by createIntent, lists the picks in a
 * RecyclerView, and shows the bet count, the amount due, the expected bonus and the balance.
 * onCreate reads the extras, calls refreshSummary and loadExpectBonus, and then wires a multiplier
 * field. Each change to that field recomputes the amount and rescales the cached minBonus and
 * maxBonus without a new request. onResume reloads the balance. The bet button requires login,
 * checks totalAmount and posts through submitBet, whose response code picks a success dialog, an
 * exchange prompt or a toast.
 */
package com.sylevo.cp365.basketballgame;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sylevo.caibo.R;
import com.sylevo.caibo.activity.CustomWebActivity;
import com.sylevo.caibo.activity.PreferenceUtils;
import com.sylevo.caibo.activity.PrivateSettingDialog;
import com.sylevo.caibo.adapter.BasketballGameConfirmAdapter;
import com.sylevo.cp365.caibodata.FootballGameBetData;
import com.sylevo.cp365.caibodata.TreasurePersonCenterData;
import com.sylevo.cp365.caipiaodata.ExpertBonus;
import com.sylevo.cp365.caipiaodata.JCBean;
import com.sylevo.cp365.api.ApiResponse;
import com.sylevo.cp365.api.ErrorConsumer;
import com.sylevo.cp365.util.AboutResources;
import com.sylevo.cp365.image.BetCodeUtil;
import com.sylevo.cp365.ui.activity.BaseActivity;
import com.sylevo.cp365.ui.activity.BasketballGameDetailActivity;
import com.sylevo.cp365.ui.activity.CrystalMallActivity;
import com.sylevo.cp365.ui.activity.LoginActivity;
import com.windo.common.listener.OnInputListener;
import com.windo.control.ActionCallback;
import com.windo.common.util.PageTracker;
import com.windo.control.ConfirmDialog;
import com.windo.widget.InputNumHelper;
import com.valrovo.corelib.util.AppUtil;

import io.reactivex.functions.Consumer;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Locale;

public class BasketballGameConfirmActivity extends BaseActivity {
    /**
     * ButterKnife fills these view fields from the layout ids. Until binding has run they are
     * null, so onCreate only touches them after setContentView.
     */
    @BindView(R.id.jingcaiconfirm_recyclerview)
    RecyclerView recycler_selected;

    @BindView(R.id.jingcaiconfirm_tv_betcount)
    TextView tv_betcount;

    @BindView(R.id.jingcaiconfirm_tv_expectbonus)
    TextView tv_expectbonus;

    @BindView(R.id.jingcaiconfirm_tv_shouldpay)
    TextView tv_shouldpay;

    @BindView(R.id.jingcaiconfirm_btn_private)
    Button btn_private;

    @BindView(R.id.jingcaiconfirm_tv_balance)
    TextView tv_balance;

    @BindView(R.id.jingcaiconfirm_btn_gendan)
    Button btn_gendan;

    @BindView(R.id.jingcaiconfirm_btn_touzhu)
    Button btn_touzhu;

    @BindView(R.id.jingcaiconfirm_tv_beitou)
    TextView tv_beitou;

    @BindView(R.id.jingcaiconfirm_ll_beitou)
    LinearLayout ll_beitou;

    @BindView(R.id.jingcaiconfirm_tv_protocal)
    TextView tv_protocal;

    @BindView(R.id.jingcaiconfirm_ll_protocal)
    LinearLayout ll_protocal;

    @BindView(R.id.jingcaiconfirm_btn_add)
    ImageButton btn_add;

    @BindView(R.id.jingcaiconfirm_btn_subtract)
    ImageButton btn_subtract;

    /**
     * Slides together with ll_inputnum in animateInputNum, so the content above the number pad
     * moves with it.
     */
    @BindView(R.id.jingcaiconfirm_ll_aboveinputnum)
    LinearLayout ll_aboveinputnum;

    @BindView(R.id.include_ll_inputnum)
    LinearLayout ll_inputnum;

    /**
     * Created in onCreate with tv_beitou, ll_inputnum and maxMultiple. Its listener collapses the
     * pad after any input action.
     */
    InputNumHelper inputNumHelper;

    BasketballGameConfirmAdapter adapter;
    private final PageTracker textFormatter = new PageTracker();

    /**
     * Rebuilt each time setPrivate runs. privateListener reads the confirmed label from it by
     * privateIndex.
     */
    ArrayList<String> privateOptions;

    /**
     * privateIndex is the dialog row (0 to 3). privateType is the stored code, which equals the
     * row except that row 3 maps to code 4; setPrivate and privateListener convert between the
     * two.
     */
    int privateIndex = 0;
    byte privateType = 0;  //0公开，1保密，2截止后公开，4隐藏

    String lotteryId;
    byte playType;

    ArrayList<String> passTypes;
    ArrayList<JCBean> betList;
    int betCount;
    /**
     * The initial 10 is overwritten in onCreate by the MULTIPLE extra (default 0), and then again
     * by the text watcher when the initial text is set.
     */
    int multiple = 10;
    int unitPrice;

    byte defaultStatus = 1;
    int defaultMultiple = 1;
    /**
     * Upper bound for the multiplier. The text watcher clamps to it and it is passed to
     * InputNumHelper.
     */
    short maxMultiple = 29999;

    /**
     * Bonus for a multiplier of 1 as returned by the server. It is cached so multiplier changes
     * can rescale it locally, and stays 0 until loadExpectBonus answers, so the display reads 0.00
     * before that.
     */
    public double minBonus;
    public double maxBonus;
    private int maxAmount = 1500000;
    private int limitAmount = 100000;
    /**
     * Recomputed by calculateAmount on every refreshSummary; dobet checks it and submitBet sends
     * it as the amount.
     */
    int totalAmount;

    String isoVersion = "0";
    double balance = 0;

    boolean isSubmitting;

    /**
     * The bundle keys here must match the ones onCreate reads back; chuanfa arrives there as
     * passTypes.
     */
    public static Intent createIntent(Context context, ArrayList<JCBean> bets, ArrayList<String> chuanfa,
                                      String lotteryId, byte playType, int betCount,
                                      int multiple, int unitPrice) {
        Intent intent = new Intent(context, BasketballGameConfirmActivity.class);
        Bundle b = new Bundle();
        b.putParcelableArrayList("BETARRAY", bets);
        b.putString("LOTTERYID", lotteryId);
        b.putByte("PLAYTYPE", playType);
        b.putStringArrayList("CHUANFA", chuanfa);
        b.putInt("BETCOUNT", betCount);
        b.putInt("MULTIPLE", multiple);
        b.putInt("UNITPRICE", unitPrice);
        intent.putExtras(b);

        return intent;
    }

    /**
     * Measured once in onCreate after layout. isAnimating drops toggle requests while a slide is
     * running.
     */
    int inputNumHeight;
    boolean isAnimating;

    /**
     * Expanding makes the pad visible and slides it from inputNumHeight below into place.
     * Collapsing slides it down by inputNumHeight. One animation object drives both views, so they
     * move in step.
     */
    private void animateInputNum(boolean expend) {
        if (isAnimating)
            return;

        TranslateAnimation localTranslateAnimation;
        if (expend) {
            inputNumHelper.setExpanded(true);
            localTranslateAnimation = new TranslateAnimation(0.0F, 0.0F, inputNumHeight, 0.0F);
            ll_inputnum.setVisibility(View.VISIBLE);
        } else localTranslateAnimation = new TranslateAnimation(0.0F, 0.0F, 0.0F, inputNumHeight);
        // FillAfter holds the end offset until onAnimationEnd clears the animations. For a
        // collapse, the pad is hidden at that point.
        localTranslateAnimation.setFillAfter(true);
        localTranslateAnimation.setDuration(200L);
        localTranslateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                isAnimating = true;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The pad is hidden only after the slide, so it stays visible while moving out.
                if (!expend) ll_inputnum.setVisibility(View.GONE);
                ll_inputnum.clearAnimation();
                ll_aboveinputnum.clearAnimation();
                isAnimating = false;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        ll_aboveinputnum.startAnimation(localTranslateAnimation);
        ll_inputnum.startAnimation(localTranslateAnimation);
    }

    /**
     * Splits each tag on "串" and rebuilds it from the first two parts, for example "2串1" gives
     * "2串1" and a tag without "串" is kept whole. A tag made only of "串" splits to an empty array
     * in Java, so the raw tag is used. Each item is styled grey at 12sp and followed by a comma,
     * which the last substring removes. A null or empty list returns "单关".
     */
    protected String formatPassTypes(ArrayList<String> voucherTags) {
        StringBuilder voucherStr = new StringBuilder();

        if (voucherTags != null && voucherTags.size() != 0)
            for (int i = 0; i < voucherTags.size(); i++) {
                String voucherTag = voucherTags.get(i);
                String[] vouchers = voucherTag.split("串");
                String voucherItem = "";
                if (vouchers.length >= 2) {
                    voucherItem = textFormatter.colorText("#7c7c7c",
                            AppUtil.spToPx(12), vouchers[0] + "串" + vouchers
                            [1]);
                } else if (vouchers.length == 1) {
                    voucherItem = textFormatter.colorText("#7c7c7c",
                            AppUtil.spToPx(12), vouchers[0]);
                } else if (vouchers.length == 0) {
                    voucherItem = textFormatter.colorText("#7c7c7c",
                            AppUtil.spToPx(12), voucherTags.get(i));
                }
                voucherStr.append(voucherItem).append(",");
            }
        if (voucherStr.length() == 0)
            return "单关";
        return voucherStr.substring(0, voucherStr.length() - 1);
    }

    /**
     * Takes the max before the min. Callers pass values already multiplied by multiple. Equal
     * values show one number; otherwise "min-max" with two decimals, for example min 3.5 and max
     * 12 give "3.50-12.00".
     */
    protected void showExpectBonus(double maxValue, double minValue) {
        Spannable ss = null;
        DecimalFormat minFormat = new DecimalFormat("#0.00");

        if (maxValue == minValue) {
            ss = textFormatter.toSpannable(textFormatter.colorText("#7c7c7c", AppUtil.spToPx(14), "预计奖金: " +
                    textFormatter.colorText("#ff0000", AppUtil.spToPx(16), minFormat.format(minValue))) + " 金豆");
        } else {
            ss = textFormatter.toSpannable(textFormatter.colorText("#7c7c7c", AppUtil.spToPx(14), "预计奖金: " +
                    textFormatter.colorText("#ff0000", AppUtil.spToPx(16), minFormat.format(minValue) + "-" + minFormat.format
                            (maxValue))) + " 金豆");
        }

        tv_expectbonus.setText(ss);
    }

    /**
     * An empty field becomes 1, otherwise the value goes up by one. Setting the text fires the
     * watcher in onCreate, which clamps to maxMultiple and refreshes the totals.
     */
    @OnClick(R.id.jingcaiconfirm_btn_add)
    void add() {
        String multStr = tv_beitou.getText().toString();
        if (multStr.equals("")) {
            tv_beitou.setText("1");
        } else {
            int temp = Integer.valueOf(multStr) + 1;
            tv_beitou.setText(String.valueOf(temp));
        }
    }

    @OnClick(R.id.jingcaiconfirm_btn_private)
    void setPrivate() {
        privateOptions = new ArrayList<>();
        privateOptions.add("公开");
        privateOptions.add("保密");
        privateOptions.add("截止后公开");
        privateOptions.add("隐藏");

        // Maps stored code 4 back to row 3 so the dialog opens with the current choice selected.
        privateIndex = privateType == 4 ? 3 : privateType;
        PrivateSettingDialog privateSettingDialog = new PrivateSettingDialog(this, privateListener, privateOptions, R.style.selfservice_dialog, "保密设置", 1, privateIndex, 8);
        Window window = privateSettingDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setAttributes(privateSettingDialog.getWindow().getAttributes());
        privateSettingDialog.setCanceledOnTouchOutside(true);
        privateSettingDialog.show();
    }

    /**
     * Row selections only update privateIndex. On confirm, the label is shown on the button, saved
     * under "touzhu_open" and turned into privateType. Row 2 gets a smaller text size because
     * "截止后公开" is the longest of the four labels.
     */
    ActionCallback privateListener = new ActionCallback() {
        @Override
        public boolean onAction(int action, Object... params) {
            // 8: 选中某项，14: 确认选择
            if (action == 8)
                privateIndex = (int) params[0];
            if (action == 14) {
                btn_private.setText(privateOptions.get(privateIndex));
                PreferenceUtils.putString(BasketballGameConfirmActivity.this, "touzhu_open", privateOptions.get(privateIndex));
                if (privateIndex == 2) {
                    btn_private.setTextSize(12);
                } else {
                    btn_private.setTextSize(15);
                }

                // Converts the row back to the stored code: row 3 becomes 4 and rows 0 to 2 stay
                // as they are.
                privateType = (byte) (privateIndex == 3 ? 4 : privateIndex);
            }
            return false;
        }
    };

    /**
     * The multiplier never goes below 1: an empty field or "1" is set to "1", and any other value
     * is lowered by one.
     */
    @OnClick(R.id.jingcaiconfirm_btn_subtract)
    void subtract() {
        String multStr = tv_beitou.getText().toString();
        if (multStr.equals("") || multStr.equals("1")) {
            tv_beitou.setText("1");
        } else {
            int temp = Integer.valueOf(multStr) - 1;
            tv_beitou.setText(String.valueOf(temp));
        }
    }

    /***
     * 金豆不足时提示兑换。
     */
    private void showExchangeDialog() {
        // Opens CrystalMallActivity only when the callback receives action 0. The callback always
        // returns true. submitBet calls this for response codes 0312 and 0306.
        ConfirmDialog mCDialog = new ConfirmDialog(this, new ActionCallback() {
            @Override
            public boolean onAction(int action, Object... params) {
                if (action == 0) {
                    Intent intent = new Intent(BasketballGameConfirmActivity.this, CrystalMallActivity.class);
                    startActivity(intent);
                }
                return true;
            }
        });
        mCDialog.setTitleText("");
        mCDialog.setMessageText("金豆余额不足,是否兑换?");
        mCDialog.setConfirmText("确定");
        mCDialog.show();
    }

    /**
     * Pass types are joined with commas and "串" is replaced by "x", for example ["2串1","3串1"]
     * gives "2x1,3x1". The loading indicator shown first is dismissed in both the success and the
     * error consumer.
     */
    public void submitBet() {
        showLoading("正在投注，请稍等...");
        StringBuilder voucherTagBuffer = new StringBuilder();
        for (String voucher : passTypes) {
            if (!TextUtils.isEmpty(voucherTagBuffer)) {
                voucherTagBuffer.append(",");
            }
            voucherTagBuffer.append(voucher.replace("串", "x"));
        }

        String betCodes = BetCodeUtil.getMatchCode(betList, playType);
        // "02" when there is more than one bet, for example betCount 4 gives "02" and betCount 1
        // gives "01".
        String isTrace = betCount > 1 ? "02" : "01";

        apiService.doBet(getUserName2(), lotteryId, BetCodeUtil.getPlayCode(lotteryId, playType), isTrace,
                voucherTagBuffer.toString(),
                String.valueOf(multiple), betCodes, String.valueOf(totalAmount))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<FootballGameBetData>() {
                    @Override
                    public void accept(final FootballGameBetData result) {
                        dismissLoading();

                        if (result != null) {
                            // On "0000", both dialog buttons set RESULT_OK and close the screen.
                            // "查看详情" first opens the detail screen for the order id in the
                            // response.
                            if (result.getCode().equals("0000")) {
                                new AlertDialog.Builder(BasketballGameConfirmActivity.this)
                                        .setTitle("提示")
                                        .setMessage("投注成功")
                                        .setPositiveButton("继续投注", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogInterface, int i) {
                                                setResult(RESULT_OK);
                                                finish();
                                            }
                                        })
                                        .setNegativeButton("查看详情", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogInterface, int i) {
                                                startActivity(BasketballGameDetailActivity.newIntent(BasketballGameConfirmActivity.this, result.getData().getAgint_order_id()));
                                                setResult(RESULT_OK);
                                                finish();
                                            }
                                        })
                                        .show();
                            } else if (result.getCode().equals("0312") || result.getCode().equals("0306")) {
                                showExchangeDialog();
                            } else {
                                showToast(result.getMessage());
                            }
                        }
                    }
                }, new ErrorConsumer(this) {
                    @Override
                    public void accept(Throwable throwable) {
                        super.accept(throwable);
                        dismissLoading();
                    }
                });
    }

    /**
     * Sends a logged-out user to LoginActivity without betting. An amount of 100000 or more is
     * stopped with a dialog; for example 10 bets × 5000 × 2 gives 100000, which is blocked.
     */
    @OnClick(R.id.jingcaiconfirm_btn_touzhu)
    void dobet() {
        if (!isLoggedIn()) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }

        isSubmitting = false;

        if (totalAmount >= 100000) {
            new ConfirmDialog(this, 2, new ActionCallback() {
                @Override
                public boolean onAction(int action, Object... params) {
                    return true;
                }
            }, "提示", "方案金额不能超过10万").show();
        } else {
            submitBet();
        }
    }

    /**
     * Worked example: 3 bets × multiplier 10 × 2 gives 60.
     */
    public void calculateAmount() {
        // 每注 2 金豆
        totalAmount = this.betCount * this.multiple * 2;
    }

    /**
     * Calls calculateAmount first so the "应付" line shows the amount for the current betCount and
     * multiple. The first line reads as the count followed by "注 " and the formatted pass types.
     */
    void refreshSummary() {
        calculateAmount();

        String passTypeText = formatPassTypes(passTypes);
        Spannable tvBetCountStrSpannable = textFormatter.toSpannable(new StringBuilder().append(textFormatter.colorText(
                "#454545", AppUtil.spToPx(18), "" + betCount)).append(
                "注 ").append
                (passTypeText.length() == 0 ? "" : passTypeText).toString());
        Spannable tvShouldPayStrSpanable = textFormatter.toSpannable(textFormatter.colorText("#7c7c7c", AppUtil.spToPx
                (16), "应付: ") + " " + textFormatter.colorText(
                "#11a3ff", AppUtil.spToPx
                (18), "" + totalAmount) + textFormatter.colorText(
                "#b5b5b5", AppUtil.spToPx(14), " 金豆"));


        tv_betcount.setText(tvBetCountStrSpannable);
        tv_shouldpay.setText(tvShouldPayStrSpanable);
    }

    /**
     * Builds the request strings. matchIds is "id:1" per match joined by ";", danIds lists only
     * matches marked isDan, schedule counts the matches, and pass types are joined by ";" with "串"
     * replaced by "x" ("单关" when there are none). castCodeList holds "id:odds" per match.
     */
    public void loadExpectBonus() {
        StringBuilder matchIds = new StringBuilder();
        StringBuilder danIds = new StringBuilder();
        StringBuilder castCodeList = new StringBuilder();
        StringBuilder voucherTagBuffer = new StringBuilder();

        byte schedule = 0;

        for (String voucher : passTypes) {
            if (!TextUtils.isEmpty(voucherTagBuffer)) {
                voucherTagBuffer.append(";");
            }
            voucherTagBuffer.append(voucher.replace("串", "x"));
        }

        for (JCBean bet : betList) {
            if (!TextUtils.isEmpty(matchIds)) {
                matchIds.append(";");
            }
            if (bet.isDan) {
                if (!TextUtils.isEmpty(danIds)) {
                    danIds.append(";");
                }
                danIds.append(bet.matchId);
            }
            matchIds.append(bet.matchId).append(":").append("1");

            StringBuilder castCode = new StringBuilder();
            schedule += 1;

            if (!TextUtils.isEmpty(castCodeList)) {
                castCodeList.append(";");
            }

            // Odds are filled only for lottery "200" with play type 12 or 14; any other
            // combination leaves an empty code, giving entries like "1001:". The odds string is
            // split on spaces. For type 12, "负" takes the first value and "胜" the second; for type
            // 14, "大" takes the first and "小" the second. Picking both of "1.75 1.95" gives
            // "1.75,1.95". Fewer than two values gives an empty code.
            switch (lotteryId) {
                case "200":
                    switch (playType) {
                        case 12:
                            String[] spfOdds = bet.odds.split(" ");
                            if (spfOdds.length >= 2) {
                                if (bet.getLetselected().contains("负")) {
                                    if (!TextUtils.isEmpty(castCode)) {
                                        castCode.append(",");
                                    }
                                    castCode.append(spfOdds[0]);
                                }
                                if (bet.getLetselected().contains("胜")) {
                                    if (!TextUtils.isEmpty(castCode)) {
                                        castCode.append(",");
                                    }
                                    castCode.append(spfOdds[1]);
                                }
                            }
                            break;
                        case 14:
                            String[] bsOdds = bet.odds.split(" ");
                            if (bsOdds.length >= 2) {
                                if (bet.getBigSmallSelected().contains("大")) {
                                    if (!TextUtils.isEmpty(castCode)) {
                                        castCode.append(",");
                                    }
                                    castCode.append(bsOdds[0]);
                                }
                                if (bet.getBigSmallSelected().contains("小")) {
                                    if (!TextUtils.isEmpty(castCode)) {
                                        castCode.append(",");
                                    }
                                    castCode.append(bsOdds[1]);
                                }
                            }
                            break;
                    }
                    break;
            }

            castCodeList.append(bet.matchId).append(":").append(castCode);
        }

        apiService.getExpectBonus(matchIds.toString(), schedule, voucherTagBuffer.length() == 0 ? "单关" :
                voucherTagBuffer.toString(), danIds.toString(), castCodeList.toString(), (byte) 1,
                lotteryId, BetCodeUtil.getPlayCode(lotteryId, playType))
                .compose(bindToLifecycle())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ApiResponse>() {
                    @Override
                    public void accept(ApiResponse data) {
                        ExpertBonus bonus = ExpertBonus.parse(data.header, data.body);

                        // Stored unscaled so the watcher can rescale by multiple later; only the
                        // displayed values are multiplied.
                        minBonus = Double.parseDouble(bonus.minJine);
                        maxBonus = Double.parseDouble(bonus.maxJine);

                        showExpectBonus(maxBonus * multiple, minBonus * multiple);
                    }
                }, new ErrorConsumer(this));
    }

    /**
     * setContentView comes before any view access, and the extras are read before refreshSummary,
     * loadExpectBonus and the adapter use them. The watcher is attached before the initial text is
     * set, so that setText drives the first multiplier and summary update.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_footballgame_confirm);

        Bundle b = getIntent().getExtras();

        betList = b.getParcelableArrayList("BETARRAY");
        passTypes = b.getStringArrayList("CHUANFA");
        lotteryId = b.getString("LOTTERYID", "");
        betCount = b.getInt("BETCOUNT", 0);
        multiple = b.getInt("MULTIPLE", 0);
        unitPrice = b.getInt("UNITPRICE", 20);
        playType = b.getByte("PLAYTYPE");

        adapter = new BasketballGameConfirmAdapter(betList, lotteryId, playType);

        recycler_selected.setLayoutManager(new LinearLayoutManager(this));
        recycler_selected.setAdapter(adapter);

        setTitle("篮球竞猜");

        tv_protocal.setText("《" + getResources().getString(AboutResources.getAppNameRes()) + "用户服务协议》");

        refreshSummary();
        loadExpectBonus();

        // Posted so it runs after layout. The pad is measured while still visible and only then
        // hidden; otherwise the height would be 0 and the slides would not move.
        ll_inputnum.post(() -> {
            inputNumHeight = ll_inputnum.getHeight();
            ll_inputnum.setVisibility(View.GONE);
        });

        inputNumHelper = new InputNumHelper(tv_beitou, ll_inputnum, maxMultiple, new OnInputListener() {
            @Override
            public void onInput(int action, Object... params) {
                animateInputNum(false);
            }
        });

        tv_beitou.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                // "0" is replaced with "1", and values above maxMultiple are replaced with it, for
                // example "30000" becomes "29999". Those setText calls re-enter this watcher,
                // which does the update for the new text. An empty field counts as multiplier 1
                // while staying empty.
                if (!s.toString().equals("")) {
                    if (s.toString().equals("0")) {
                        tv_beitou.setText("1");
                    }
                    if (Integer.parseInt(s.toString()) > maxMultiple) {
                        tv_beitou.setText(String.valueOf(maxMultiple));
                    }
                    // Reads the field again instead of s, because a replacement above may have
                    // changed the text since s was passed in.
                    multiple = Short.parseShort(tv_beitou.getText().toString());
                } else {
                    multiple = 1;
                }

                refreshSummary();
                // Rescales the cached per-multiplier bonus locally, for example min 2.00 and max
                // 5.00 with multiplier 3 shows "6.00-15.00".
                showExpectBonus(maxBonus * multiple, minBonus * multiple);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // INVISIBLE hides the button but keeps its space in the layout.
        btn_gendan.setVisibility(View.INVISIBLE);

        // Fires the watcher with the incoming multiplier; a MULTIPLE extra of 0 becomes "1" and
        // multiple 1.
        tv_beitou.setText("" + multiple);
    }

    /**
     * Toggles the pad based on whether it is currently GONE.
     */
    @OnClick(R.id.jingcaiconfirm_ll_beitou)
    void beitou() {
        if (ll_inputnum.getVisibility() == View.GONE) {
            animateInputNum(true);
        } else {
            animateInputNum(false);
        }
    }

    /**
     * Reloads the balance on each resume, so returning from login or the mall shows the current
     * value. An empty "iso2oversion" preference falls back to "0".
     */
    @Override
    protected void onResume() {
        super.onResume();

        isoVersion = PreferenceUtils.getString(this, "iso2oversion");

        if (TextUtils.isEmpty(isoVersion)) {
            isoVersion = "0";
        }

        loadBalance();
    }

    /**
     * Does nothing when logged out. On "0000" it parses goal_amount and shows it with two decimals
     * in the default locale; other codes show the server message. The completion action is empty.
     */
    public void loadBalance() {
        if (isLoggedIn()) {
            apiService.getTreasurePersonCenter(getUserName2())
                    .compose(bindToLifecycle())
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<TreasurePersonCenterData>() {
                        @Override
                        public void accept(TreasurePersonCenterData data) {
                            if (data != null) {
                                if (data.getCode().equals("0000")) {
                                    balance = Double.valueOf(data.getData().getGoal_amount());
                                    Spannable ss = textFormatter.toSpannable(textFormatter.colorText("#7c7c7c", AppUtil.spToPx(14), "余额: ") + textFormatter.colorText("#454545", AppUtil.spToPx(16), String.format(Locale.getDefault(), "%.2f", balance)) + " 金豆");
                                    tv_balance.setText(ss);
                                } else {
                                    showToast(data.getMsg());
                                }
                            }
                        }
                    }, new ErrorConsumer(this), new io.reactivex.functions.Action() {
                        @Override
                        public void run() {

                        }
                    });
        }
    }

    /**
     * Opens the user agreement page named in tv_protocal.
     */
    @OnClick(R.id.jingcaiconfirm_tv_protocal)
    void protocalclick() {
        startActivity(CustomWebActivity.createAgreementIntent(this));
    }
}
