package com.sylevo.caibo.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.R;
import com.sylevo.cp365.api.ErrorConsumer;
import com.sylevo.cp365.ui.activity.BaseActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Common form of the native recharge ways (bank card, phone card, prize card, phone bill …): an
 * amount and, for card ways, the card number and password, sent as a recharge order of the way's
 * code. The order's answer is shown: header "0000" paid, anything else not paid with the reason.
 */
public abstract class RechargeFormActivity extends BaseActivity {

    /** The recharge way's code, sent as the order type. */
    protected abstract String wayCode();

    protected abstract String wayName();

    /** Card ways also ask for the card number and password. */
    protected boolean needsCard() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_form);
        setTitle(wayName());
        findViewById(R.id.ll_card).setVisibility(needsCard() ? android.view.View.VISIBLE : android.view.View.GONE);
        findViewById(R.id.btn_ok).setOnClickListener(v -> submit());
    }

    private void submit() {
        String money = ((EditText) findViewById(R.id.et_money)).getText().toString().trim();
        String cardNo = ((EditText) findViewById(R.id.et_card_no)).getText().toString().trim();
        String cardPassword = ((EditText) findViewById(R.id.et_card_password)).getText().toString().trim();
        if (TextUtils.isEmpty(money) || (needsCard() && (TextUtils.isEmpty(cardNo) || TextUtils.isEmpty(cardPassword)))) {
            showToast("请填写完整信息");
            return;
        }
        final TextView result = (TextView) findViewById(R.id.tv_result);
        apiService.sendBinaryAttention(money, CaiboApp.getInstance().getCurrentAccount().userName, wayCode(), cardNo, cardPassword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(response -> {
                    if ("0000".equals(response.header)) {
                        result.setText("充值成功");
                        setResult(RESULT_OK);
                    } else {
                        result.setText("未支付" + (TextUtils.isEmpty(response.body) ? "" : "：" + response.body));
                    }
                }, new ErrorConsumer(this));
    }
}
