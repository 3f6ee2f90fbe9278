/*
 * Shows the details of one placed order, looked up by the order id passed in the launch intent.
 * onCreate binds the views, reads the id and calls loadGameDetail. loadGameDetail fetches the
 * order off the main thread, then on the main thread sets the win-status text, the order id and
 * the amount. It stores the bet rows in contentList, and fillBetList then turns each row into an
 * inflated item view. newIntent builds the launch intent under the same extra key that onCreate
 * reads.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.R;
import com.sylevo.cp365.api.ErrorConsumer;
import com.sylevo.cp365.caibodata.FootballGameDetailsData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class BasketballGameDetailActivity extends com.sylevo.caibo.activity.BaseActivity {

    /**
     * Bet rows from the latest successful response; loadGameDetail sets it before it calls
     * fillBetList, which reads it.
     */
    List<FootballGameDetailsData.DetailsBean.ContentBean> contentList;

    /**
     * Read from the intent in onCreate; used both as the request key and as the text shown in
     * tvOrderId.
     */
    private String orderId;

    /**
     * The wait, no and yes labels are switched so that at most one of them is visible for a known
     * bonus status.
     */
    private TextView tvYes;
    private TextView tvNo;

    private TextView tvWait;

    private TextView tvAmount;

    private LinearLayout betLayout;

    private TextView tvOrderId;

    private TextView tvWinStatusBottom;

    /**
     * The base class requires these handler callbacks; this screen does nothing with them.
     */
    @Override
    public void onHandlerMessage(int what, Message msg) {

    }

    @Override
    public void onHandlerMessageWithFlag(int what, Message msg, boolean flag) {

    }

    @Override
    public void onHandlerMessageAlt(int what, Message msg) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_basketball_game_detail);

        tvYes = (TextView) findViewById(R.id.tv_yes);
        tvNo = (TextView) findViewById(R.id.tv_no);
        tvWait = (TextView) findViewById(R.id.tv_wait);
        tvAmount = (TextView) findViewById(R.id.goldNum);
        betLayout = (LinearLayout) findViewById(R.id.bet_layout);
        tvOrderId = (TextView) findViewById(R.id.orderId);
        tvWinStatusBottom = (TextView) findViewById(R.id.win_status_bottom);

        setTitleText("");
        setLeftButton(R.drawable.icon_title_return, backClickListener);
        toolbarHolder.container.setBackgroundResource(R.color.color_d93635);


        // The key must match the one newIntent writes.
        orderId = getIntent().getStringExtra("orderId");


        loadGameDetail();
    }

    private void loadGameDetail() {

        // The success consumer hides the loading view before it checks anything, so an early
        // return still dismisses it.
        showLoading(true);

        // Work is subscribed on the IO scheduler and observed on the main thread, so every view
        // update below runs on the UI thread.
        CaiboApp.getInstance().getDataManager().getGameOrderDetail(orderId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<FootballGameDetailsData>() {
                    @Override
                    public void accept(FootballGameDetailsData data) {

                        hideLoading();

                        // A null response returns at once and leaves the views as the layout
                        // defines them.
                        if (data == null) {
                            return;
                        }

                        // Any code other than "0000" shows the server message as a toast and skips
                        // all view updates.
                        if (!"0000".equals(data.getCode())) {
                            showToast(data.getMessage());
                            return;
                        }

                        // Bonus status "0" shows the wait label, "1" the no label, and "2" the yes
                        // label with the bonus amount; any other value leaves visibility
                        // unchanged.
                        if ("0".equals(data.getData().getBonus_status())) {
                            tvNo.setVisibility(View.GONE);
                            tvYes.setVisibility(View.GONE);
                            tvWait.setVisibility(View.VISIBLE);
                        } else if ("1".equals(data.getData().getBonus_status())) {
                            tvNo.setVisibility(View.VISIBLE);
                            tvYes.setVisibility(View.GONE);
                            tvWait.setVisibility(View.GONE);
                        } else if ("2".equals(data.getData().getBonus_status())) {
                            tvNo.setVisibility(View.GONE);
                            tvYes.setVisibility(View.VISIBLE);
                            tvWait.setVisibility(View.GONE);
                            // The empty-string concatenation turns the amount into text whatever
                            // its declared type.
                            tvYes.setText("" +data.getData().getBonus_amount() + "");
                        }

                        tvWinStatusBottom.setText(data.getData().getBonus_status_explain());
                        tvOrderId.setText(orderId + "");
                        tvAmount.setText(data.getData().getAmount());

                        contentList = data.getData().getContent();
                        // fillBetList only runs when there is at least one row, so an empty list
                        // leaves any earlier rows in place.
                        if (contentList.size() > 0) {
                            fillBetList();
                        }
                    }
                }, new ErrorConsumer(this) {
                    @Override
                    public void accept(Throwable e) {
                        super.accept(e);
                    }
                });
    }

    private void fillBetList() {
        // Clears earlier rows so that a rebuild does not duplicate them.
        betLayout.removeAllViews();
        for (int i = 0; i < contentList.size(); i++) {
            final FootballGameDetailsData.DetailsBean.ContentBean bean = contentList.get(i);
            // attachToRoot is false so the parent's layout params apply, and the view is added
            // explicitly at the end of the loop.
            View view = LayoutInflater.from(this).inflate(R.layout.item_basketballgame_detail_bet, betLayout, false);

            TextView bet_ccid = (TextView) view.findViewById(R.id.bet_ccid);
            TextView bet_leagueName = (TextView) view.findViewById(R.id.bet_leagueName);
            TextView bet_guestName = (TextView) view.findViewById(R.id.bet_guestName);
            TextView bet_hostName = (TextView) view.findViewById(R.id.bet_hostName);
            TextView bet_score = (TextView) view.findViewById(R.id.bet_score);
            TextView bet_result_score = (TextView) view.findViewById(R.id.bet_result_score);
            final TextView bet_playType = (TextView) view.findViewById(R.id.bet_playType);

            bet_ccid.setText(bean.getCc_id());
            bet_guestName.setText(bean.getAway_name());
            bet_hostName.setText(bean.getHome_name());
            bet_leagueName.setText(bean.getLeague_name());
            bet_score.setText(bean.getHandcap());

            String betContent = "";

            // When the betting text splits into more than one piece on ")", a line break goes
            // after the first ")". For example, "A(1)B" becomes "A(1)" and "B" on two lines. Text
            // with only a trailing ")" gives one piece and stays as it is.
            if (bean.getBetting().split("\\)").length > 1) {
                betContent = bean.getBetting().substring(0, bean.getBetting().indexOf(")") + 1) + "\n" + bean.getBetting().substring(bean.getBetting().indexOf(")") + 1, bean.getBetting().length());
            } else
                betContent = bean.getBetting();

            betContent = betContent.replace("", "")
                    .replace("", "");

            bet_playType.setText(betContent);
            // is_hit "0" shows "-". For "1" or "2", the row shows the score and the result
            // separated by a blank line, or "-" when there is no score. "2" gets a red badge with
            // white text and "1" a yellow badge. Other values keep the layout defaults.
            if ("0".equals(bean.getIs_hit())) {
                bet_result_score.setText("-");
            } else if ("1".equals(bean.getIs_hit()) || "2".equals(bean.getIs_hit())) {
                if (!TextUtils.isEmpty(bean.getScore()))
                    bet_result_score.setText(bean.getScore() + "\n" + "\n" + bean.getResult());
                else
                    bet_result_score.setText("-");

                if ("2".equals(bean.getIs_hit())) {
                    bet_playType.setTextColor(getResources().getColor(R.color.white));
                    bet_playType.setBackgroundResource(R.drawable.bg_win_status_red);
                } else {
                    bet_playType.setTextColor(getResources().getColor(R.color.black_87));
                    bet_playType.setBackgroundResource(R.drawable.bg_win_status_yellow);
                }
            }

            if ("".equals(bean.getResult())) {
                bet_playType.setTextColor(getResources().getColor(R.color.white));
                bet_playType.setBackgroundResource(R.drawable.bg_win_status_red);
                bet_result_score.setText("");
            }

            betLayout.addView(view);
        }

    }

    /**
     * Puts orderId under "orderId", the key onCreate reads.
     */
    public static Intent newIntent(Context context, String orderId) {
        Intent intent = new Intent(context, BasketballGameDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);

        intent.putExtras(bundle);
        return intent;
    }

}
