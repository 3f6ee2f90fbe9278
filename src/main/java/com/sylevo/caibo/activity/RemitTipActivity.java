package com.sylevo.caibo.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * Explains how a bank remittance recharge works; opened by the "汇款说明" button of the remit web page.
 */
public class RemitTipActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("汇款说明");
        TextView text = new TextView(this);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        text.setPadding(pad, pad, pad, pad);
        text.setText("1. 通过银行柜台、网银或手机银行向页面所示账户汇款。\n"
                + "2. 汇款时请在附言中填写您的用户名。\n"
                + "3. 汇款到账后，客服核对无误即为您充值到账户。");
        ScrollView scroll = new ScrollView(this);
        scroll.addView(text);
        setContentView(scroll);
    }
}
