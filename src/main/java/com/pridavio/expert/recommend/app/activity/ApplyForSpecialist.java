/*
 * Builds a three-field application form in code, refuses to send until every field is filled, then
 * posts the fields with the user name from the launching intent through the expert HTTP client.
 * The reply is handled on the main thread. Any resultCode other than "0000" shows the server's
 * resultDesc. Success updates the stored expert account and opens the confirmation dialog. Network
 * errors go to the shared ErrorHandler.
 */
package com.pridavio.expert.recommend.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.cp365.ui.activity.BaseActivity;
import com.valrovo.expert.data.ExpertAccount;
import com.valrovo.expert.net.ErrorHandler;
import com.valrovo.expert.net.ExpertHttpClient;
import com.valrovo.expert.provider.ExpertAccountProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * The application to become an expert: nickname, introduction and mobile, sent with
 * expertService,applyExpert. On success the stored expert account turns "pending" (smgAuditStatus
 * "1", so the apply entries refuse a second application) and ApplyForDialog tells the user.
 */
public class ApplyForSpecialist extends BaseActivity {

    /**
     * Account name the application is filed under. It is read from the "userName" extra in
     * onCreate, sent as expertsName, and written into the stored account on success.
     */
    private String userName;
    private EditText nickNameEdit;
    private EditText introductionEdit;
    private EditText mobileEdit;

    /**
     * Puts the user name under the "userName" key that onCreate reads back, so callers should
     * launch through here to keep the key matching.
     */
    public static Intent createIntent(Context context, String userName) {
        Intent intent = new Intent(context, ApplyForSpecialist.class);
        intent.putExtra("userName", userName);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("专家申请");
        userName = getIntent().getStringExtra("userName");
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        // Converts 16dp to pixels, so at density 2.0 each side gets 32 px.
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        content.setPadding(pad, pad, pad, pad);
        nickNameEdit = addField(content, "专家昵称", InputType.TYPE_CLASS_TEXT);
        // Prefilled from the inherited getNickName2; the user can still edit it before submitting.
        nickNameEdit.setText(getNickName2());
        introductionEdit = addField(content, "专家简介", InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        mobileEdit = addField(content, "手机号码", InputType.TYPE_CLASS_PHONE);
        // The mobile field is prefilled only when a user is logged in; otherwise it stays empty
        // and submit refuses until a number is typed.
        if (CaiboApp.getInstance().getCurrentUser() != null) {
            mobileEdit.setText(CaiboApp.getInstance().getCurrentUser().mobile);
        }
        Button submit = new Button(this);
        submit.setText("提交申请");
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        content.addView(submit);
        // Wrapping the form in a ScrollView keeps the submit button reachable when the keyboard or
        // a long introduction pushes content below the screen.
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(content);
        setContentView(scrollView);
    }

    /**
     * Adds a label and then a new EditText to parent, in that order, and reuses the label as the
     * hint; the EditText is returned so the caller keeps a handle to read it later.
     */
    private EditText addField(LinearLayout parent, String label, int inputType) {
        TextView labelView = new TextView(this);
        labelView.setText(label);
        parent.addView(labelView);
        EditText edit = new EditText(this);
        edit.setInputType(inputType);
        edit.setHint(label);
        parent.addView(edit);
        return edit;
    }

    private void submit() {
        // Declared final because the success callback writes it into the stored account after the
        // request returns.
        final String nickName = nickNameEdit.getText().toString().trim();
        String introduction = introductionEdit.getText().toString().trim();
        String mobile = mobileEdit.getText().toString().trim();
        // Values are trimmed first, so a field holding only spaces counts as empty and no request
        // is made.
        if (TextUtils.isEmpty(nickName) || TextUtils.isEmpty(introduction) || TextUtils.isEmpty(mobile)) {
            showToast("请填写完整的申请信息");
            return;
        }
        showLoading("请稍后");
        // Parameters follow the reply type as alternating key and value pairs.
        ExpertHttpClient.getInstance().<JsonObject>call("expertService,applyExpert", JsonObject.class,
                "expertsName", userName, "expertsNickName", nickName, "expertsIntroduction", introduction, "mobile", mobile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject reply) {
                        dismissLoading();
                        // Only "0000" counts as success; when the reply has no resultDesc, the
                        // generic failure text is shown.
                        if (!"0000".equals(reply.get("resultCode").getAsString())) {
                            showToast(reply.has("resultDesc") ? reply.get("resultDesc").getAsString() : "提交失败");
                            return;
                        }
                        ExpertAccountProvider provider = ExpertAccountProvider.getInstance(getApplicationContext());
                        // The stored account is read, changed and saved back, so every field other
                        // than name, nickname and audit status keeps its stored value.
                        ExpertAccount account = provider.getAccount();
                        account.expertsName = userName;
                        account.expertsNickName = nickName;
                        // Marks the application as pending so that later apply entries can tell
                        // one is already filed.
                        account.smgAuditStatus = "1";
                        provider.saveAccount(account);
                        new ApplyForDialog(ApplyForSpecialist.this).show();
                    }
                }, new ErrorHandler(this));
    }
}
