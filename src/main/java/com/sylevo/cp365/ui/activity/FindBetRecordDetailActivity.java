/*
 * Shows the result of one bet record. start passes the record id under "type_id", and onCreate
 * reads it, shows a loading dialog and calls initComponent. initComponent fetches the detail on an
 * IO thread and hands it to bindDetail on the main thread. bindDetail chooses between the
 * result-state row and the winnings row, marks the user's pick and the winning side, and fills the
 * text fields. The request is tied to the activity lifecycle, and the loading dialog is closed on
 * both success and failure.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylevo.caibo.R;
import com.sylevo.cp365.api.ErrorConsumer;
import com.sylevo.cp365.caibodata.FindBettingRecordDetailData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class FindBetRecordDetailActivity extends BaseActivity {
    @BindView(R.id.treasuretitle)
    TextView treasuretitle;
    @BindView(R.id.toolbar_actionbar)
    Toolbar toolbarActionbar;
    @BindView(R.id.win_state)
    TextView winState;
    @BindView(R.id.win_state_rl)
    RelativeLayout winStateRl;
    @BindView(R.id.win_num)
    TextView winNum;
    @BindView(R.id.win_num_rl)
    RelativeLayout winNumRl;
    @BindView(R.id.type)
    TextView type;
    @BindView(R.id.cost_gold)
    TextView costGold;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.teamA)
    TextView teamA;
    @BindView(R.id.teamA_win_img)
    ImageView teamAWinImg;
    @BindView(R.id.teamB)
    TextView teamB;
    @BindView(R.id.teamB_win_img)
    ImageView teamBWinImg;
    @BindView(R.id.order_id)
    TextView orderId;

    /**
     * Record id read from the "type_id" extra that start writes; an empty value finishes the
     * activity.
     */
    private String typeId;

    private void bindDetail(FindBettingRecordDetailData.DataBean detail) {

        int bonusStatus = detail.getBonusStatus();
        // Statuses 0 and 1 show the state row with a status text, and 2 swaps it for the winnings
        // row with the bonus amount; any other value leaves both rows as the layout sets them.
        if (bonusStatus == 0) {
            winStateRl.setVisibility(View.VISIBLE);
            winNumRl.setVisibility(View.GONE);
            winState.setText("等待开奖");
        } else if (1 == bonusStatus) {
            winStateRl.setVisibility(View.VISIBLE);
            winNumRl.setVisibility(View.GONE);
            winState.setText("很遗憾 未中奖");
        } else if (2 == bonusStatus) {
            winStateRl.setVisibility(View.GONE);
            winNumRl.setVisibility(View.VISIBLE);
            winNum.setText(detail.getBonusAmount());
        }
        // 首先判断我选了哪边，我选的状态
        if ("A".equalsIgnoreCase(detail.getMySelect())) {
            // Any pick other than "A" or "a", null included, highlights team B.
            teamA.setBackgroundResource(R.drawable.bg_bet_selected);
        } else {
            teamB.setBackgroundResource(R.drawable.bg_bet_selected);
        }
        // 然后判断 谁是赢家
        if ("A".equalsIgnoreCase(detail.getAwardresult())) {
            // A result that is neither A nor B leaves both winner images as the layout sets them.
            teamAWinImg.setVisibility(View.VISIBLE);
        } else if ("B".equalsIgnoreCase(detail.getAwardresult())) {
            teamBWinImg.setVisibility(View.VISIBLE);
        }

        type.setText(detail.getCodeType());
        title.setText(detail.getTitle());
        costGold.setText("花费" + detail.getAmount() + "金豆");

        teamA.setText(detail.getOptionA());
        teamB.setText(detail.getOptionB());

        //--订单编号
        orderId.setText("订单号" + detail.getAgint_order_id());
    }

    private void initComponent() {

        apiService.getBetRecordDetail(typeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Consumer<FindBettingRecordDetailData>() {
                    @Override
                    public void accept(FindBettingRecordDetailData date) {
                        // The view is filled before the dialog is closed.
                        bindDetail(date.getData());
                        dismissLoading();
                    }
                }, new ErrorConsumer(this) {
                    @Override
                    public void accept(Throwable throwable) {
                        super.accept(throwable);
                        dismissLoading();
                    }
                });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_findbetdetail);
        ButterKnife.bind(this);
        setTitle("竞猜详情");
        typeId = getIntent().getStringExtra("type_id");
        if (TextUtils.isEmpty(typeId)) {
            finish();
        }
        showLoading(getString(R.string.str_please_wait));
        initComponent();
    }

    /**
     * Puts the order id under the "type_id" key that onCreate requires, then starts the screen
     * from the given context.
     */
    public static void start(@NonNull Context context, @NonNull String order_id) {
        Intent intent = new Intent(context, FindBetRecordDetailActivity.class).putExtra("type_id", order_id);
        context.startActivity(intent);
    }

}
