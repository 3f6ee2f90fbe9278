/*
 * Builds a phone-binding form in code: a phone field, a code field with its send button, and a
 * bind button. The send button asks the server for an SMS code; on status "0000" it locks itself
 * for 60 s with a countdown. The bind button sends the user name, phone and code. On "0000" it
 * stores the number in the app account and in preferences, posts the event and closes. Both
 * requests are tied to the screen's lifecycle, run on the io scheduler and report on the main
 * thread. Network errors go to ErrorConsumer.
 */
package com.sylevo.cp365.ui.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.activity.PreferenceUtils;
import com.sylevo.cp365.api.ErrorConsumer;
import com.sylevo.cp365.caibodata.BaseStatus;
import com.sylevo.cp365.caibodata.GetVerifiCodeData;
import com.sylevo.cp365.event.TokenHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

/**
 * Binds a phone number to the logged-in account: phone, SMS code (60 s resend), bind. On success
 * the account's mobile is saved and a TokenHolder carrying the number tells the account screens.
 */
public class BindMobileActivity extends BaseActivity {

    private EditText etPhone;
    private EditText etCode;
    private Button btnCode;
    private Button btnBind;
    private CountDownTimer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("绑定手机");
        // Converts 16 dp to pixels, e.g. 32 px at density 2.
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        etPhone = new EditText(this);
        etPhone.setHint("请输入手机号");
        etPhone.setInputType(InputType.TYPE_CLASS_PHONE);
        root.addView(etPhone, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LinearLayout codeRow = new LinearLayout(this);
        etCode = new EditText(this);
        etCode.setHint("请输入验证码");
        etCode.setInputType(InputType.TYPE_CLASS_NUMBER);
        // A weight of 1 with zero width lets the code field take the row's space left over after
        // the button.
        codeRow.addView(etCode, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        btnCode = new Button(this);
        btnCode.setText("获取验证码");
        codeRow.addView(btnCode);
        root.addView(codeRow);
        btnBind = new Button(this);
        btnBind.setText("绑定");
        root.addView(btnBind, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);

        btnCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestCode();
            }
        });
        btnBind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bind();
            }
        });
    }

    private String phone() {
        // Spaces anywhere are removed, so "138 0013 8000" becomes "13800138000".
        return etPhone.getText().toString().replace(" ", "").trim();
    }

    private boolean checkPhone(String phone) {
        // Only the leading 1 and a length of 11 are checked.
        if (!phone.startsWith("1") || phone.length() != 11) {
            showToast("手机号有误，请输入正确号码");
            return false;
        }
        return true;
    }

    private void requestCode() {
        String phone = phone();
        if (!checkPhone(phone)) {
            return;
        }
        apiService.getVerifyCode(phone)
                .compose(this.<GetVerifiCodeData>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<GetVerifiCodeData>() {
                    @Override
                    public void accept(GetVerifiCodeData data) {
                        // Success is status "0000". The countdown starts only then, so a failed
                        // request leaves the button usable.
                        if (data != null && "0000".equals(data.getStatus())) {
                            startCountDown();
                            showToast(TextUtils.isEmpty(data.getMessage()) ? "获取成功" : data.getMessage());
                        } else {
                            // Falls back to a fixed text when the response or its message is
                            // empty.
                            showToast(data == null || TextUtils.isEmpty(data.getMessage()) ? "获取失败" : data.getMessage());
                        }
                    }
                }, new ErrorConsumer(this));
    }

    private void startCountDown() {
        btnCode.setEnabled(false);
        // Runs for 60 s with a tick each second. The label shows whole seconds left, e.g. 45 for
        // 45 600 ms, and onFinish enables the button again.
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                btnCode.setText(millisUntilFinished / 1000 + "\"");
            }

            @Override
            public void onFinish() {
                btnCode.setEnabled(true);
                btnCode.setText("重新获取");
            }
        }.start();
    }

    private void bind() {
        final String phone = phone();
        String code = etCode.getText().toString().trim();
        // The checks run in the order phone, code, login; the first failure shows its toast and
        // stops.
        if (!checkPhone(phone)) {
            return;
        }
        if (TextUtils.isEmpty(code)) {
            showToast("验证码不能为空");
            return;
        }
        if (!isLoggedIn()) {
            showToast("请先登录");
            return;
        }
        // getUserName2() supplies the account name sent with the number and code.
        apiService.bindMobile(getUserName2(), phone, code)
                .compose(this.<BaseStatus>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseStatus>() {
                    @Override
                    public void accept(BaseStatus status) {
                        if (status != null && "0000".equals(status.getCode())) {
                            // Each entry is one "key,value" string, here the number and the bound
                            // flag 1.
                            CaiboApp.getInstance().saveAccountFields(new String[]{"mobile," + phone, "isBindMobile,1"});
                            PreferenceUtils.putString(BindMobileActivity.this, "isbindmobile_str", "1");
                            PreferenceUtils.putString(BindMobileActivity.this, "mobilephonenum", phone);
                            // Posted only after the account fields and both preferences are
                            // written.
                            EventBus.getDefault().post(new TokenHolder(phone));
                            showToast("绑定成功");
                            finish();
                        } else {
                            showToast(status == null || TextUtils.isEmpty(status.getMessage()) ? "绑定失败" : status.getMessage());
                        }
                    }
                }, new ErrorConsumer(this));
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so its ticks no longer touch the button of a destroyed screen.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
}
