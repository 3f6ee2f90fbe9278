package com.sylevo.caibo.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.sylevo.cp365.ui.activity.ForgetPassWordActivity;

/**
 * Sets (or resets) the login password of a phone account by SMS code: the forgot-password screen
 * under the title given in the extra "title" (e.g. "设置密码" for an account without one).
 */
public class FindPassWordLogin extends ForgetPassWordActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }
    }
}
