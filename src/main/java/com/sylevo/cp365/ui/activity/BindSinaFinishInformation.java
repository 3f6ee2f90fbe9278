/*
 * Builds a form in code with a nickname field prefilled from wb_name, a two-button gender group
 * and a submit button. On submit it sends unionId, an empty string, the trimmed nickname and a
 * gender code to registerWithNickname. A reply with code "0" goes to loggedIn, which stores the
 * token, saves an Account, writes the login preferences, starts the three login services and
 * closes the screen. Any other reply is shown as a toast. unionId and loginSource are read once in
 * onCreate and used later by the request and by loggedIn.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.activity.PreferenceUtils;
import com.sylevo.cp365.api.ErrorConsumer;
import com.sylevo.cp365.caibodata.Account;
import com.sylevo.cp365.caibodata.NickNameForUnionData;
import com.sylevo.cp365.service.LoginIntentService;
import com.sylevo.cp365.service.LoginSaveIntentService;
import com.sylevo.cp365.service.SessionIdIntentService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Finishes the account made by a first third-party login: the user picks a nickname (the
 * third-party name is offered) and a gender; the account (named by "unionId") is then completed
 * and logged in. Extras: wb_name, partenerid, loginSource, unionId.
 */
public class BindSinaFinishInformation extends BaseActivity {

    private EditText etNickname;
    private RadioGroup genderGroup;
    private String unionId;
    private String loginSource;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("完善信息");
        unionId = getIntent().getStringExtra("unionId");
        loginSource = getIntent().getStringExtra("loginSource");
        // 16dp converted to pixels, e.g. density 2.0 gives 32 px of padding on each side.
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        etNickname = new EditText(this);
        etNickname.setHint("请输入昵称");
        etNickname.setText(getIntent().getStringExtra("wb_name"));
        root.addView(etNickname, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        genderGroup = new RadioGroup(this);
        genderGroup.setOrientation(LinearLayout.HORIZONTAL);
        RadioButton male = new RadioButton(this);
        // Explicit ids let check() and the id comparison in submit pick out each button.
        male.setId(View.generateViewId());
        male.setText("男");
        RadioButton female = new RadioButton(this);
        female.setId(View.generateViewId());
        female.setText("女");
        genderGroup.addView(male);
        genderGroup.addView(female);
        // Male starts checked, so submit finds a checked button unless the group is cleared.
        genderGroup.check(male.getId());
        root.addView(genderGroup);
        Button submit = new Button(this);
        submit.setText("完成");
        root.addView(submit, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    private void submit() {
        // Trimmed first, so a nickname of only spaces is refused by the empty check below.
        String nickname = etNickname.getText().toString().trim();
        if (TextUtils.isEmpty(nickname)) {
            showToast("昵称不能为空");
            return;
        }
        // "1" male, "2" female, as the account's sex field.
        final String gender = genderGroup.getChildAt(0).getId() == genderGroup.getCheckedRadioButtonId() ? "1" : "2";
        // Bound to the activity lifecycle, with results on the main thread so the toast and
        // loggedIn touch views on the UI thread; stream errors go to ErrorConsumer.
        apiService.registerWithNickname(unionId, "", nickname, gender)
                .compose(this.<NickNameForUnionData>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<NickNameForUnionData>() {
                    @Override
                    public void accept(NickNameForUnionData data) {
                        // Success is only code "0"; a null reply or any other code falls to the
                        // toast, which uses 提交失败 when msg is empty.
                        if (data != null && "0".equals(data.code)) {
                            loggedIn(data, gender);
                        } else {
                            showToast(data == null || TextUtils.isEmpty(data.msg) ? "提交失败" : data.msg);
                        }
                    }
                }, new ErrorConsumer(this));
    }

    private void loggedIn(NickNameForUnionData data, String gender) {
        // The token is stored only when the reply carries a non-empty one.
        if (!TextUtils.isEmpty(data.accesstoken)) {
            CaiboApp.getInstance().saveUserPassword(data.accesstoken);
        }
        // Fields come from the reply except sex, which is the code picked on the form.
        Account account = new Account();
        account.userId = data.userId;
        account.userName = data.user_name;
        account.nickName = data.nick_name;
        account.mid_image = data.mid_image;
        account.sex = gender;
        accountStore.save(account);
        // current_account holds the userId and lastAccout_loginname the nickname; the keys are
        // used exactly as spelled.
        PreferenceUtils.putString(this, "current_account", account.userId);
        PreferenceUtils.putString(this, "lastAccout_loginname", account.nickName);
        PreferenceUtils.putString(this, "gender", gender);
        // loginSource is the unchanged intent extra.
        PreferenceUtils.putString(this, "logintype", loginSource);
        // The services start only after the account and all preferences have been written.
        startService(new Intent(this, SessionIdIntentService.class));
        startService(new Intent(this, LoginSaveIntentService.class));
        startService(new Intent(this, LoginIntentService.class));
        showToast("登录成功");
        // Closes the form once the login data is stored.
        finish();
    }
}
