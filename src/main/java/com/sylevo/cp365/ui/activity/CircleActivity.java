/*
 * Hosts the sports circle fragment in a single content container and closes itself when that
 * fragment reports a selection through SelectListener.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.sylevo.caibo.R;
import com.sylevo.cp365.callback.SelectListener;
import com.sylevo.cp365.ui.fragment.SportsCircleFragment;

import io.reactivex.annotations.NonNull;

public class CircleActivity extends BaseActivity implements SelectListener {

    public static void start(@NonNull Context context) {
        Intent intent = new Intent(context, CircleActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_fragment);
        FragmentManager fm = this.getSupportFragmentManager();
        // After recreation the FragmentManager has already restored the fragment, so a new one is
        // created and added only when the container is empty; otherwise a duplicate would be
        // stacked.
        Fragment fragment = fm.findFragmentById(R.id.content);
        if (fragment == null) {
            fragment = SportsCircleFragment.newInstance();
            fm.beginTransaction().replace(R.id.content, fragment).commitAllowingStateLoss();
        }
    }

    @Override
    public void onSelected() {
        finish();
    }
}
