/*
 * Shows a GameDownLoadFragment with the same layout and title as the game list screen. The
 * fragment is added to R.id.content only when that container is empty, so the restored fragment is
 * reused after recreation. commitAllowingStateLoss lets the commit proceed even after state was
 * saved.
 */
package com.sylevo.cp365.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.sylevo.caibo.R;
import com.sylevo.cp365.ui.fragment.GameDownLoadFragment;

public class MyGameDownActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mygame);
        setTitle("我的游戏");
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment fragment = fragmentManager.findFragmentById(R.id.content);
        if (fragment == null) {
            fragmentManager.beginTransaction().replace(R.id.content, GameDownLoadFragment.newInstance()).commitAllowingStateLoss();
        }
    }
}
