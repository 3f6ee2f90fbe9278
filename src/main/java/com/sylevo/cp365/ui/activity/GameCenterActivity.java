/*
 * Full-screen host for HomeTabThreeFragment that finishes itself when its SelectListener callback
 * fires.
 */
package com.sylevo.cp365.ui.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.sylevo.caibo.R;
import com.sylevo.cp365.callback.SelectListener;
import com.sylevo.cp365.ui.fragment.HomeTabThreeFragment;

public class GameCenterActivity extends BaseActivity implements SelectListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_center_bg);
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The fragment is added only when the container is empty, because after recreation the
        // fragment manager has already restored it. The state-loss commit lets the add go through
        // even after state has been saved.
        if (fragmentManager.findFragmentById(R.id.content) == null) {
            fragmentManager.beginTransaction().replace(R.id.content, HomeTabThreeFragment.newInstance()).commitAllowingStateLoss();
        }
    }

    @Override
    public void onSelected() {
        finish();
    }
}
