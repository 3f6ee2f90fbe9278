/*
 * Shows a single FindBettingListFragment inside R.id.content, created with the arguments "0004"
 * and null. start() launches the screen from any Context.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.sylevo.caibo.R;
import com.sylevo.cp365.ui.fragment.FindBettingListFragment;

import io.reactivex.annotations.NonNull;

public class FindBettingListActivity extends BaseActivity {

    public static void start(@NonNull Context context) {
        Intent intent = new Intent(context, FindBettingListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_findbettinglist);
        setTitle("你问我猜");
        FragmentManager fm = getSupportFragmentManager();
        Fragment fragment = fm.findFragmentById(R.id.content);
        // The fragment is added only when the container is empty. After recreation the fragment
        // manager restores the old fragment, and a second copy is not stacked on top of it.
        if (fragment == null) {
            fragment = FindBettingListFragment.newInstance("0004", null);

            // commitAllowingStateLoss lets the transaction go ahead even after the activity state
            // was saved, instead of throwing.
            fm.beginTransaction().replace(R.id.content, fragment)
                    .commitAllowingStateLoss();
        }
    }
}
