/*
 * Shows one user's posts in a HomepageStateFragment under the screen's title bar; the user name
 * comes from the extra that createIntent writes.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.sylevo.caibo.R;
import com.sylevo.cp365.ui.fragment.HomepageStateFragment;

/**
 * "我的帖子": the posts of a user (HomepageStateFragment) under the screen's title bar.
 */
public class MyPostActivity extends BaseActivity {

    private static final String KEY_USER_NAME = "userName";

    public static Intent createIntent(Context context, String userName) {
        Intent intent = new Intent(context, MyPostActivity.class);
        intent.putExtra(KEY_USER_NAME, userName);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_post);
        setTitle("我的帖子");
        // The fragment is added only on first creation; after recreation the fragment manager
        // restores it, and adding another would stack a duplicate.
        if (savedInstanceState == null) {
            String userName = getIntent().getStringExtra(KEY_USER_NAME);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.my_post_container, HomepageStateFragment.newInstance(userName == null ? "" : userName))
                    .commit();
        }
    }
}
