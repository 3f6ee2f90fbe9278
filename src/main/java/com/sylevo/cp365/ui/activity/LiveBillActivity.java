package com.sylevo.cp365.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.sylevo.caibo.R;
import com.sylevo.cp365.api.ErrorConsumer;
import com.sylevo.cp365.caibodata.LiveBillData;

import io.reactivex.d.d_2;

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

    /**
     * Fetches the tip summary once per onCreate. On "0000" it fills count, sum and amount.
     * Otherwise it toasts the server message only when that message is non-empty.
     */
    private void initComponent() {
        appClient.getLiveBill(getUserName2())
                .b(io.reactivex.h.a_2.b())
                .a(this.a())
                .a(io.reactivex.a.b.a_2.a())
                .a(new d_2<LiveBillData>() {
                    @Override
                    public void a(LiveBillData liveBillData) {
                        if (liveBillData != null && liveBillData.getCode().equals("0000")) {
                            // For example, a count of 3 shows 收到礼物（3个）.
                            tvGiftNum.setText("收到礼物（"+liveBillData.getData().getCount()+"个）");
                            tvGiftGoldNum.setText(liveBillData.getData().getSum());
                            tvBetGoldNum.setText(liveBillData.getData().getAmount());
                        } else if (!TextUtils.isEmpty(liveBillData.getMessage())) {
                            showToast(liveBillData.getMessage());
                        }
                    }
                }, new ErrorConsumer(this) {
                    @Override
                    public void a(Throwable throwable) {
                        super.a(throwable);
                    }
                });
    }
}
