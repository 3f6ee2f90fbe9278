/*
 * Hosts CrystalInfoFragment in the R.id.content container, under the same crystal-name title as
 * the list screen.
 */
package com.sylevo.cp365.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.sylevo.caibo.R;
import com.sylevo.cp365.util.AboutResources;
import com.sylevo.cp365.ui.fragment.CrystalInfoFragment;

public class CrystalInfoActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crystal_info);
        setTitle(AboutResources.getCrystalName() + "明细");

        FragmentManager fm = this.getSupportFragmentManager();
        Fragment fragment = fm.findFragmentById(R.id.content);
        // When the activity is recreated, the fragment manager restores the existing fragment, so
        // a new one is added only on first creation.
        if (fragment == null) {
            fm.beginTransaction().replace(R.id.content,
                    CrystalInfoFragment.newInstance())
                    .commitAllowingStateLoss();
        }
    }
}
