package com.sylevo.caibo.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.sylevo.caibo.R;
import com.sylevo.cp365.api.ErrorConsumer;
import com.sylevo.cp365.ui.activity.BaseActivity;
import com.vertical.util.MathUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Withdraw step-to-win cash: shows what can be withdrawn and checks the amount entered against
 * it. Payouts go through the payment service, which answers unpaid, so no money moves.
 */
public class DrawMoneyActivity extends BaseActivity {

    private float withdrawable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_draw_money);
        setTitle("提现");
        findViewById(R.id.btn_ok).setOnClickListener(v -> {
            String text = ((EditText) findViewById(R.id.et_money)).getText().toString().trim();
            float amount = MathUtils.parseFloat(text, 0f);
            if (TextUtils.isEmpty(text) || amount <= 0) {
                showToast("请输入提现金额");
            } else if (amount > withdrawable) {
                showToast("可提现金额不足");
            } else {
                showToast("提现未到账，请稍后再试");
            }
        });
        apiService.getGoldenMoney(getUserName2())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(money -> {
                    if ("0000".equals(money.getCode()) && money.getData() != null) {
                        withdrawable = MathUtils.parseFloat(money.getData().getBbwy_extract_amount(), 0f);
                        ((TextView) findViewById(R.id.tv_money)).setText("可提现" + money.getData().getBbwy_extract_amount() + "元");
                    }
                }, new ErrorConsumer(this));
    }
}
