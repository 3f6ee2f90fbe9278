/*
 * Opens a screen titled with a fixed string that hosts a MyGameFragment in the R.id.content
 * container; start() launches it with no extras. onCreate adds the fragment only when that
 * container is still empty. The StringIntListener callback ignores its values.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.sylevo.caibo.R;
import com.sylevo.cp365.callback.StringIntListener;
import com.sylevo.cp365.ui.fragment.MyGameFragment;

public class MyGameActivity extends BaseActivity implements StringIntListener {
    public static void start(@NonNull Context context) {
        Intent starter = new Intent(context, MyGameActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mygame);
        setTitle("我的游戏");
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment fragment = fragmentManager.findFragmentById(R.id.content);
        // After recreation the restored fragment is already attached, so this check keeps a second
        // copy from being stacked. commitAllowingStateLoss lets the commit go through even if
        // state was already saved.
        if (fragment == null) {
            fragmentManager.beginTransaction().replace(R.id.content, MyGameFragment.newInstance()).commitAllowingStateLoss();
        }
    }

    @Override
    public void onValueChanged(String name, int length) {
    }
}
