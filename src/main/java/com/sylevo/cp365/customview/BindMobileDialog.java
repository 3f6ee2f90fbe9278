package com.sylevo.cp365.customview;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.widget.EditText;
import android.widget.Toast;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.R;
import com.sylevo.cp365.api.ApiService;
import com.sylevo.cp365.callback.CompleteListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Binds a mobile number to the account (SMS code sent to it, then checked by the server); on
 * success the listener goes on with what needed the number.
 */
public class BindMobileDialog extends Dialog {

    private final CompleteListener listener;
    private final ApiService api;

    public BindMobileDialog(Context context, CompleteListener listener) {
        super(context);
        this.listener = listener;
        this.api = CaiboApp.getInstance().getDataManager();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_bind_mobile);
        final EditText phone = (EditText) findViewById(R.id.et_phone);
        final EditText code = (EditText) findViewById(R.id.et_code);
        findViewById(R.id.btn_getcode).setOnClickListener(v -> {
            String mobile = phone.getText().toString().trim();
            if (mobile.length() != 11) {
                toast("请输入正确的手机号");
                return;
            }
            api.getVerifyCode(mobile).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(r -> toast("0000".equals(r.getStatus()) ? "验证码已发送" : r.getMessage()),
                            e -> toast("发送失败"));
        });
        findViewById(R.id.btn_ok).setOnClickListener(v -> {
            String mobile = phone.getText().toString().trim();
            String sms = code.getText().toString().trim();
            if (TextUtils.isEmpty(mobile) || TextUtils.isEmpty(sms)) {
                toast("请输入手机号和验证码");
                return;
            }
            api.bindMobile(CaiboApp.getInstance().getCurrentAccount().userName, mobile, sms)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(status -> {
                        if ("0000".equals(status.getCode())) {
                            CaiboApp.getInstance().getCurrentAccount().mobile = mobile;
                            CaiboApp.getInstance().getCurrentAccount().isBindMobile = "1";
                            dismiss();
                            if (listener != null) {
                                listener.onComplete();
                            }
                        } else {
                            toast(status.getMessage());
                        }
                    }, e -> toast("绑定失败"));
        });
    }

    private void toast(String text) {
        Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
    }
}
