/*
 * Hosts ShowCaseFragment in the content container under a fixed title, and closes itself when the
 * SelectListener callback onSelected fires. start() builds the intent from any Context and
 * launches the screen.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.sylevo.caibo.R;
import com.sylevo.cp365.callback.SelectListener;
import com.sylevo.cp365.ui.fragment.ShowCaseFragment;

import io.reactivex.annotations.NonNull;

public class ShowCaseActivity extends BaseActivity implements SelectListener {
    public static void start(@NonNull Context context) {
        Intent intent=new Intent(context,ShowCaseActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_showcase);
        setTitle("我的背包");

        FragmentManager fm = getSupportFragmentManager();
        Fragment fragment = fm.findFragmentById(R.id.content);
        // The fragment is added only when none is attached yet, so a fragment restored after
        // recreation is reused instead of duplicated. commitAllowingStateLoss lets the commit go
        // through even after state has been saved.
        if (fragment == null) {
            fragment = ShowCaseFragment.newInstance();
            fm.beginTransaction().replace(R.id.content,fragment).commitAllowingStateLoss();
        }
    }

    /**
     * Closing on selection returns the user to the previous screen.
     */
    @Override
    public void onSelected() {
        finish();
    }
}
