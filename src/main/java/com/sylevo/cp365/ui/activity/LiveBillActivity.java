/*
 * Shows the user's live gift record: the number of gifts received and two amounts. onCreate clears
 * the title and requests the bill for getUserName2 through apiService. The request runs on the io
 * scheduler and is tied to the activity lifecycle, and its result is delivered on the main thread.
 * Only response code "0000" fills the three text views; any other code shows the server message if
 * there is one. Stream errors go to ErrorConsumer.
 */
package com.sylevo.cp365.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.sylevo.caibo.R;
import com.sylevo.cp365.api.ErrorConsumer;
import com.sylevo.cp365.caibodata.LiveBillData;

import io.reactivex.functions.Consumer;

/**
 * 打赏记录
 */

public class LiveBillActivity extends BaseActivity {


    @BindView(R.id.tv_gift_num)
    TextView tvGiftNum;
    @BindView(R.id.tv_gift_gold_num)
    TextView tvGiftGoldNum;
    @BindView(R.id.tv_bet_gold_num)
    TextView tvBetGoldNum;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_bill);
        setTitle("");
        initComponent();
    }

    private void initComponent() {
        apiService.getLiveBill(getUserName2())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(this.bindToLifecycle())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<LiveBillData>() {
                    @Override
                    public void accept(LiveBillData liveBillData) {
                        // For example, a count of 3 renders as "收到礼物（3个）". The other two fields
                        // are shown exactly as returned.
                        if (liveBillData != null && liveBillData.getCode().equals("0000")) {
                            tvGiftNum.setText("收到礼物（"+liveBillData.getData().getCount()+"个）");
                            tvGiftGoldNum.setText(liveBillData.getData().getSum());
                            tvBetGoldNum.setText(liveBillData.getData().getAmount());
                        } else if (!TextUtils.isEmpty(liveBillData.getMessage())) {
                            showToast(liveBillData.getMessage());
                        }
                    }
                }, new ErrorConsumer(this) {
                    // Adds nothing to ErrorConsumer's own handling.
                    @Override
                    public void accept(Throwable throwable) {
                        super.accept(throwable);
                    }
                });
    }
}
