/*
 * Builds a form in code whose fields depend on the type extra, checks the input locally, then
 * sends it to the server. Name and ID fields appear unless the type is TYPE_BIND_MOBILE, and the
 * phone and SMS-code fields appear unless it is TYPE_AUTHENTICATION. On submit, the phone bind
 * call runs first and the real-name call is chained after it. Only on a success code are the
 * values stored in CaiboApp and the preferences. The screen then returns RESULT_OK carrying the
 * caller's requestType.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.cp365.api.ErrorConsumer;
import com.sylevo.cp365.caibodata.BaseStatus;
import com.sylevo.cp365.caibodata.GetVerifiCodeData;
import com.sylevo.cp365.event.TokenHolder;
import com.sylevo.cp365.ui.activity.BaseActivity;

import org.greenrobot.eventbus.EventBus;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Completes the identity a sensitive action needs: binds the phone (TYPE_BIND_MOBILE, SMS code),
 * records the real name and ID number (TYPE_AUTHENTICATION), or both (TYPE_ALL_INFO). Known
 * values come in the map (keys nick_name, true_name, user_id_card, mobile); the request type of
 * the action is passed back in the result extra "requestType".
 */
public class MyIdentityInfoActivity extends BaseActivity {

    /**
     * Any type other than 1 or 2 passes both field checks, so it behaves like TYPE_ALL_INFO. A
     * missing extra defaults to TYPE_ALL_INFO as well.
     */
    public static final int TYPE_BIND_MOBILE = 1;
    public static final int TYPE_AUTHENTICATION = 2;
    public static final int TYPE_ALL_INFO = 3;

    private static final String KEY_TYPE = "type";
    private static final String KEY_DATA = "data";
    private static final String KEY_REQUEST_TYPE = "requestType";

    private int type;
    /**
     * Never read here except to be echoed back in the result. It is -1 when the extra is absent.
     */
    private byte requestType;
    private EditText etName;
    private EditText etIdCard;
    private EditText etPhone;
    private EditText etCode;

    public static Intent createIntent(Context context, int type, Map<String, String> data, byte requestType) {
        Intent intent = new Intent(context, MyIdentityInfoActivity.class);
        intent.putExtra(KEY_TYPE, type);
        // A null map becomes an empty HashMap. Otherwise the entries are copied into a new
        // HashMap, which is Serializable and can travel as an extra.
        intent.putExtra(KEY_DATA, data == null ? new HashMap<String, String>() : new HashMap<>(data));
        intent.putExtra(KEY_REQUEST_TYPE, requestType);
        return intent;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = getIntent().getIntExtra(KEY_TYPE, TYPE_ALL_INFO);
        requestType = getIntent().getByteExtra(KEY_REQUEST_TYPE, (byte) -1);
        Serializable raw = getIntent().getSerializableExtra(KEY_DATA);
        // Anything that is not a Map becomes an empty map, so every prefill lookup gives null and
        // the fields start blank.
        Map<String, String> data = raw instanceof Map ? (Map<String, String>) raw : new HashMap<String, String>();
        // Both TYPE_AUTHENTICATION and TYPE_ALL_INFO get the real-name title.
        setTitle(type == TYPE_BIND_MOBILE ? "绑定手机" : "实名认证");

        // 16dp converted to pixels, for example 32 px at density 2.0.
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        if (type != TYPE_BIND_MOBILE) {
            etName = field(root, "真实姓名", InputType.TYPE_CLASS_TEXT, data.get("true_name"));
            etIdCard = field(root, "身份证号", InputType.TYPE_CLASS_TEXT, data.get("user_id_card"));
        }
        if (type != TYPE_AUTHENTICATION) {
            etPhone = field(root, "手机号", InputType.TYPE_CLASS_PHONE, data.get("mobile"));
            LinearLayout codeRow = new LinearLayout(this);
            etCode = new EditText(this);
            etCode.setHint("验证码");
            etCode.setInputType(InputType.TYPE_CLASS_NUMBER);
            // Width 0 with weight 1 lets the code field take all the row width the button leaves.
            codeRow.addView(etCode, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            Button getCode = new Button(this);
            getCode.setText("获取验证码");
            getCode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    requestCode();
                }
            });
            codeRow.addView(getCode);
            root.addView(codeRow);
        }
        Button submit = new Button(this);
        submit.setText("提交");
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        root.addView(submit, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
    }

    private EditText field(LinearLayout root, String hint, int inputType, String value) {
        EditText et = new EditText(this);
        et.setHint(hint);
        et.setInputType(inputType);
        if (!TextUtils.isEmpty(value)) {
            et.setText(value);
        }
        root.addView(et, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return et;
    }

    private static String text(EditText et) {
        // A field not built for this type is null and gives "", so submit() can read all four
        // fields. All spaces are removed, for example "138 0013 8000" becomes "13800138000".
        return et == null ? "" : et.getText().toString().replace(" ", "").trim();
    }

    private void requestCode() {
        String phone = text(etPhone);
        // Accepts exactly eleven digits that start with 1.
        if (!phone.matches("1\\d{10}")) {
            showToast("手机号有误，请输入正确号码");
            return;
        }
        apiService.getVerifyCode(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<GetVerifiCodeData>() {
                    @Override
                    public void accept(GetVerifiCodeData data) {
                        // The server message is shown whether or not the send succeeded. "获取失败"
                        // appears only when there is no message.
                        showToast(data == null || TextUtils.isEmpty(data.getMessage()) ? "获取失败" : data.getMessage());
                    }
                }, new ErrorConsumer(this));
    }

    private void submit() {
        final String name = text(etName);
        // Upper-casing lets a lower-case x in the last place pass the check below. The pattern
        // checks only the shape: 17 digits, then a digit or X.
        final String idCard = text(etIdCard).toUpperCase();
        final String phone = text(etPhone);
        String code = text(etCode);
        if (type != TYPE_BIND_MOBILE && (TextUtils.isEmpty(name) || !idCard.matches("\\d{17}[0-9X]"))) {
            showToast("请输入正确的姓名和18位身份证号");
            return;
        }
        if (type != TYPE_AUTHENTICATION && (!phone.matches("1\\d{10}") || TextUtils.isEmpty(code))) {
            showToast("请输入手机号和验证码");
            return;
        }
        // For TYPE_AUTHENTICATION there is no bind call. A made-up "0000" status enters the same
        // chain, so flatMap goes on to the real-name call.
        Observable<BaseStatus> bind = type == TYPE_AUTHENTICATION ? Observable.just(okStatus("0000"))
                : apiService.bindMobile(getUserName2(), phone, code);
        bind.flatMap(status -> {
            // A failed bind, or a bind-only type, passes its status straight to the subscriber.
            // Otherwise completeInfo runs. For TYPE_AUTHENTICATION the phone sent is "", because
            // etPhone was never built.
            if (!"0000".equals(status.getCode()) || type == TYPE_BIND_MOBILE) {
                return Observable.just(status);
            }
            return apiService.completeInfo(idCard, getUserId2(), name, phone, "");
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseStatus>() {
                    @Override
                    public void accept(BaseStatus status) {
                        // The bind call answers "0000", the real-name call "0".
                        if (status != null && ("0000".equals(status.getCode()) || "0".equals(status.getCode()))) {
                            saved(name, idCard, phone);
                        } else {
                            showToast(status == null || TextUtils.isEmpty(status.getMessage()) ? "提交失败" : status.getMessage());
                        }
                    }
                }, new ErrorConsumer(this));
    }

    /**
     * Only the code is set. The message stays at whatever BaseStatus starts with.
     */
    private static BaseStatus okStatus(String code) {
        BaseStatus status = new BaseStatus();
        status.setCode(code);
        return status;
    }

    private void saved(String name, String idCard, String phone) {
        // Phone data is written to CaiboApp, to two preference keys, and to a TokenHolder event
        // only when a phone was part of the form.
        if (type != TYPE_AUTHENTICATION) {
            CaiboApp.getInstance().saveAccountFields(new String[]{"mobile," + phone, "isBindMobile,1"});
            PreferenceUtils.putString(this, "isbindmobile_str", "1");
            PreferenceUtils.putString(this, "mobilephonenum", phone);
            EventBus.getDefault().post(new TokenHolder(phone));
        }
        if (type != TYPE_BIND_MOBILE) {
            CaiboApp.getInstance().saveAccountFields(new String[]{"trueName," + name, "identitynumber," + idCard, "authentication,1"});
        }
        showToast("提交成功");
        // Returning requestType tells the caller which pending action the completed identity was
        // for.
        setResult(RESULT_OK, new Intent().putExtra(KEY_REQUEST_TYPE, requestType));
        finish();
    }
}
