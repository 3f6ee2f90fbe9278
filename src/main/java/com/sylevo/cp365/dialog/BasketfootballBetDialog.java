/*
 * Shows a confirmation dialog for a match bet paid in 金豆 and sends the bet. onCreate reads back
 * the arguments packed by newInstance, and onCreateDialog binds the views. onActivityCreated then
 * shows the stake and asks the server for the prize range, whose reply fills the title. The
 * confirm button sends the order once per dialog, and results reach other screens through
 * EventBus: an order id on success, or a SizeHolder for two specific error codes. Closing the
 * dialog disposes the prize-range request before the views are unbound.
 */
package com.sylevo.cp365.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.R;
import com.sylevo.cp365.api.ApiResponse;
import com.sylevo.cp365.api.ApiService;
import com.sylevo.cp365.api.ErrorConsumer;
import com.sylevo.cp365.caibodata.FootballGameBetData;
import com.sylevo.cp365.caipiaodata.ExpertBonus;
import com.sylevo.cp365.caipiaodata.JCBean;
import com.sylevo.cp365.event.IdTitleItem;
import com.sylevo.cp365.event.SizeHolder;
import com.sylevo.cp365.image.BetCodeUtil;
import com.sylevo.cp365.ui.activity.CrazyGuessHomeActivity;

import com.vertical.util.MathUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class BasketfootballBetDialog extends DialogFragment {


    private String lotteryId;
    /**
     * Echoed into the SizeHolder and IdTitleItem events this dialog posts; -1 when the argument is
     * absent.
     */
    private int type;
    /**
     * View fields are package-private because the view binding class assigns them directly.
     */
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.method)
    TextView method;
    @BindView(R.id.conform)
    TextView conform;
    @BindView(R.id.close_dialog)
    ImageView mClosedilog;

    /**
     * Stake in 金豆, recomputed by updateTotal and sent as a string with the order.
     */
    private int totalAmount;
    private int betCount;
    /**
     * The 10 here is replaced in onCreate by the MULTIPLE argument (default 0), so it only applies
     * before onCreate runs.
     */
    private int multiple = 10;
    private int unitPrice;
    private String userName;
    private ArrayList<JCBean> betList;
    /**
     * Play-type code; together with lotteryId it selects which odds submitBet picks from each
     * JCBean, and it is passed to BetCodeUtil for the play code.
     */
    private byte playType;
    /**
     * Pass-type strings; any 串 in them is rewritten to x before they are sent.
     */
    private ArrayList<String> combinations;
    private String betMethod;
    /**
     * Set on the first confirm click and never cleared, so the order is submitted at most once per
     * dialog instance.
     */
    private boolean pendingSubmit;
    /**
     * Per-unit bonus bounds from the prize-range reply, before scaling by multiple.
     */
    private double maxBonus, minBonus;
    ApiService api;
    Unbinder unbinder;
    /**
     * Kept so onDestroyView can cancel the prize-range request; otherwise its reply could call
     * showBonus after the views are unbound.
     */
    private Disposable prizeRangeDisposable;


    /**
     * The MULTIPLE key carries level, which onCreate reads into multiple. Each key here must match
     * the one onCreate reads, or that value silently falls back to its default there.
     */
    public static BasketfootballBetDialog newInstance(
            ArrayList<JCBean> betList,
            ArrayList<String> combinations,
            String lotteryId,
            final byte playType,
            int betCount,
            int level,
            int unitPrice,
            String userName,
            String betMethod,
            int type
    ) {
        BasketfootballBetDialog instance = new BasketfootballBetDialog();
        Bundle args = new Bundle();
        args.putParcelableArrayList("BETARRAY", betList);
        args.putString("LOTTERYID", lotteryId);
        args.putString("user_name", userName);
        args.putString("bet_method", betMethod);
        args.putInt("type", type);
        args.putByte("PLAYTYPE", playType);
        args.putStringArrayList("CHUANFA", combinations);
        args.putInt("BETCOUNT", betCount);
        args.putInt("MULTIPLE", level);
        args.putInt("UNITPRICE", unitPrice);
        instance.setArguments(args);
        return instance;
    }

    /**
     * Recomputes totalAmount first, so the label and the amount later sent in submitOrder agree.
     */
    private void updateConfirmText() {
        updateTotal();
        conform.setText("确认使用"+totalAmount+" 金豆");
    }

    private void postBetEvent() {
        EventBus.getDefault().post(new SizeHolder(type));
    }


    /**
     * Builds the prize-range request from the current bets. Example: combinations [2串1, 3串1]
     * become 2x1;3x1, and an empty list sends 单关. Under lottery 201, play type 1, a bean with
     * matchId 1001, odds "1.5 3.2 4.0" and selection 胜负 adds 1001:1 to the match list and
     * 1001:1.5,4.0 to the play info.
     */
    public void submitBet() {
        StringBuilder matchIds = new StringBuilder();
        StringBuilder danIds = new StringBuilder();
        StringBuilder playInfo = new StringBuilder();
        StringBuilder displayChuan = new StringBuilder();
        for (String s : combinations) {
            if (!TextUtils.isEmpty(displayChuan)) {
                displayChuan.append(";");
            }
            s = s.replace("串", "x");
            displayChuan.append(s);
        }
        byte total = 0;
        for (JCBean bean : betList) {
            if (!TextUtils.isEmpty(matchIds)) {
                matchIds.append(";");
            }
            // Beans flagged isDan are also collected, semicolon-separated, into danIds.
            if (bean.isDan) {
                if (!TextUtils.isEmpty(danIds)) {
                    danIds.append(";");
                }
                danIds.append(bean.matchId);
            }
            matchIds.append(bean.matchId).append(":").append("1");
            // Holds the odds of the chosen outcomes for this bean, comma-separated; it stays empty
            // for lotteries or play types not handled below.
            StringBuilder play = new StringBuilder();
            if (!TextUtils.isEmpty(playInfo)) {
                playInfo.append(";");
            }
            switch (lotteryId)
            {
                case "200":
                    switch (playType) {
                        case 12:
                            // Needs at least two space-separated odds; 负 takes the first and 胜 the
                            // second, and this order fixes their order in play.
                            String[] ssl = bean.odds.split(" ");
                            if (ssl.length >= 2) {
                                if (bean.getLetselected().contains("负")) {
                                    if (!TextUtils.isEmpty(play)) {
                                        play.append(",");
                                    }
                                    play.append(ssl[0]);
                                }
                                if (bean.getLetselected().contains("胜")) {
                                    if (!TextUtils.isEmpty(play)) {
                                        play.append(",");
                                    }
                                    play.append(ssl[1]);
                                }
                            }
                            break;
                        case 14:
                            String[] ssls = bean.odds.split(" ");
                            if (ssls.length >= 2) {
                                // Same scheme for 大 and 小, read from the big/small selection.
                                if (bean.getBigSmallSelected().contains("大")) {
                                    if (!TextUtils.isEmpty(play)) {
                                        play.append(",");
                                    }
                                    play.append(ssls[0]);
                                }
                                if (bean.getBigSmallSelected().contains("小")) {
                                    if (!TextUtils.isEmpty(play)) {
                                        play.append(",");
                                    }
                                    play.append(ssls[1]);
                                }
                            }
                            break;
                    }
                    break;
                case "201":
                    switch (playType) {
                        case 1:
                            // Three odds are required here, mapped in order to 胜, 平 and 负 from
                            // getSelected; with fewer, the bean sends no odds.
                            String[] ss = bean.odds.split(" ");
                            if (ss.length >= 3) {
                                if (bean.getSelected().contains("胜")) {
                                    if (!TextUtils.isEmpty(play)) {
                                        play.append(",");
                                    }
                                    play.append(ss[0]);
                                }
                                if (bean.getSelected().contains("平")) {
                                    if (!TextUtils.isEmpty(play)) {
                                        play.append(",");
                                    }
                                    play.append(ss[1]);
                                }
                                if (bean.getSelected().contains("负")) {
                                    if (!TextUtils.isEmpty(play)) {
                                        play.append(",");
                                    }
                                    play.append(ss[2]);
                                }
                            }
                            break;
                        case 15:
                            // Same three-way mapping, but read from getLetselected instead of
                            // getSelected.
                            String[] ssz = bean.odds.split(" ");
                            if (ssz.length >= 3) {
                                if (bean.getLetselected().contains("胜")) {
                                    if (!TextUtils.isEmpty(play)) {
                                        play.append(",");
                                    }
                                    play.append(ssz[0]);
                                }
                                if (bean.getLetselected().contains("平")) {
                                    if (!TextUtils.isEmpty(play)) {
                                        play.append(",");
                                    }
                                    play.append(ssz[1]);
                                }
                                if (bean.getLetselected().contains("负")) {
                                    if (!TextUtils.isEmpty(play)) {
                                        play.append(",");
                                    }
                                    play.append(ssz[2]);
                                }
                            }
                            break;
                    }
                    break;
                default:
                    break;
            }

            // Appended even when play is empty, so every bean has an entry such as 1001: with
            // nothing after the colon.
            playInfo.append(bean.matchId).append(":").append(play);
            total++;
        }
        // The request runs on the io scheduler and the reply is handled on the main thread, where
        // showBonus may update views.
        prizeRangeDisposable = api.sendPrizeRange(matchIds.toString(), total, displayChuan.length() == 0 ? "单关" : displayChuan.toString(), danIds.toString(), playInfo.toString(), (byte) 1, lotteryId, BetCodeUtil.getPlayCode(lotteryId, playType))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ApiResponse>() {
                    @Override
                    public void accept(ApiResponse response) {
                        ExpertBonus data = ExpertBonus.parse(response.header, response.body);
                        maxBonus = MathUtils.orDefault(data.maxJine, 0D);
                        minBonus = MathUtils.orDefault(data.minJine, 0D);
                        // Bounds are per unit, so scaling by multiple shows the win for the chosen
                        // multiple; for example, 12.5 and 3.2 with multiple 10 show 32.00-125.00.
                        showBonus(maxBonus * multiple, minBonus * multiple);
                    }
                }, new ErrorConsumer(getActivity()));
    }

    protected void showBonus(double max, double min) {

        // #0.00 always prints two decimals and at least one integer digit, so 0.5 becomes 0.50.
        DecimalFormat df = new DecimalFormat("#0.00");

        // Equal bounds show a single amount; otherwise both are shown as min-max.
        if (max == min) {
            title.setText("猜对可赢" + df.format(min) + " 金豆");
        } else {
            title.setText("猜对可赢" + df.format(min) + "-" + df.format(max) + " 金豆");

        }
    }

    public void updateTotal() {
        // For example, betCount 3 and multiple 5 give 3 × 5 × 2 = 30.
        totalAmount = betCount * multiple * 2;
    }

    /**
     * Sends the order; pass types are joined with commas here, unlike the semicolons used in
     * submitBet.
     */
    public void submitOrder() {
        StringBuilder sb = new StringBuilder();
        for (String name : combinations) {
            if (!TextUtils.isEmpty(sb)) {
                sb.append(",");
            }
            sb.append(name.replace("串", "x"));
        }
        // Lottery 200 uses the mixed match code, and any other id uses the plain one.
        final String code = lotteryId.equals("200") ? BetCodeUtil.getMixedMatchCode(betList, playType) : BetCodeUtil.getMatchCode(betList, playType);
        // Shadows the playType field: this is 01 for one bet and 02 when betCount exceeds 1, while
        // this.playType still supplies the play code.
        String playType = betCount > 1 ? "02" : "01";
        api.betSoccerGame(userName, lotteryId, BetCodeUtil.getPlayCode(lotteryId, this.playType), playType, sb.toString(), String.valueOf(multiple), code, String.valueOf(totalAmount))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<FootballGameBetData>() {
                               @Override
                               public void accept(FootballGameBetData data) {
                                   // Dismissed before inspecting the reply, so every outcome
                                   // closes the dialog; a null reply does nothing more.
                                   dismiss();
                                   if (data != null) {
                                       // 0000 posts the new order id tagged with type; 0312 and
                                       // 0306 post a SizeHolder instead; any other code shows the
                                       // server message as a toast.
                                       if (data.getCode().equals("0000")) {
                                           EventBus.getDefault().post(new IdTitleItem(BasketfootballBetDialog.this.type, data.getData().getAgint_order_id()));
                                       } else {
                                           if (data.getCode().equals("0312") || data.getCode().equals("0306")) {
                                               postBetEvent();
                                           } else {
                                               Toast.makeText(getActivity(), data.getMessage(), Toast.LENGTH_SHORT).show();
                                           }
                                       }
                                   }
                               }
                           }, new ErrorConsumer(getActivity()) {
                               @Override
                               public void accept(Throwable e) {
                                   // Lets ErrorConsumer report the failure, then closes the dialog
                                   // as a reply would.
                                   super.accept(e);
                                   dismiss();
                               }
                           }
                );
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        updateConfirmText();
        submitBet();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = CaiboApp.getInstance().getDataManager();
        Bundle args = getArguments();
        betList = args.getParcelableArrayList("BETARRAY");
        combinations = args.getStringArrayList("CHUANFA");
        lotteryId = args.getString("LOTTERYID", "");
        userName = args.getString("user_name", "");
        betMethod = args.getString("bet_method", "");
        type = args.getInt("type", -1);
        betCount = args.getInt("BETCOUNT", 0);
        multiple = args.getInt("MULTIPLE", 0);
        unitPrice = args.getInt("UNITPRICE", 20);
        playType = args.getByte("PLAYTYPE");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.NoBgDialog);
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_basketfootball_bet_confirm, null);
        // Binding must happen here, before method.setText below and before any later method reads
        // the view fields; the unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, contentView);
        builder.setView(contentView);
        method.setText(betMethod);
        // Closing without betting resets the stake shown on the bet list (ResetSelectedEvent).
        mClosedilog.setOnClickListener(v -> {
            dismiss();
            EventBus.getDefault().post(new com.sylevo.cp365.event.ResetSelectedEvent());
        });
        return builder.create();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels the prize-range request before unbinding, so a late reply cannot reach showBonus
        // with null views.
        if (prizeRangeDisposable != null) {
            prizeRangeDisposable.dispose();
        }
        unbinder.unbind();
    }

    @OnClick(R.id.conform)
    public void onViewClicked() {
        // Users not logged in get the dialog closed and CrazyGuessHomeActivity launched; logged-in
        // users submit once, since pendingSubmit blocks repeats.
        if (!CaiboApp.getInstance().isLoggedIn()) {
            dismiss();
            CrazyGuessHomeActivity.launchWithSource(getActivity());
        } else if (!pendingSubmit) {
            pendingSubmit = true;
            submitOrder();
        }
    }
}
