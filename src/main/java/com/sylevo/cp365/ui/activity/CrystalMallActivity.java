/*
 * Hosts CrystalMallParentFragment, configured from the "from_where" and "to_position" intent
 * extras, and closes when a selection is reported. Every static start overload opens
 * ChargeCenterActivity rather than this activity.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.sylevo.caibo.R;
import com.sylevo.cp365.callback.SelectListener;
import com.sylevo.cp365.ui.fragment.CrystalMallParentFragment;

import io.reactivex.annotations.NonNull;

public class CrystalMallActivity extends BaseActivity implements SelectListener {


    /**
     * The start overloads open ChargeCenterActivity: on its mall page (1), or on the page given by
     * position (0 recharge, 1 mall).
     */
    public static void start(@NonNull Context context) {
        ChargeCenterActivity.start(context,1);
    }


    public static void start(@NonNull Context context, int position) {
        ChargeCenterActivity.start(context,position);
    }


    public static void start(@NonNull Context context, boolean fromWhere) {

        ChargeCenterActivity.start(context,1);
    }

    public static void start(@NonNull Context context, boolean fromWhere, int toPosition) {

        ChargeCenterActivity.start(context,1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crystalmall);
        // These defaults, false and position 0, apply when the intent carries no extras.
        boolean fromWhere = false;
        int toPosition = 0;
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            fromWhere = bundle.getBoolean("from_where", false);
            // getInt returns 0 when "to_position" is absent, matching the default above.
            toPosition = bundle.getInt("to_position");
        }
        FragmentManager fm = getSupportFragmentManager();
        // The fragment is added only when the container is empty. A restored fragment after
        // recreation is therefore kept, and a second copy is not stacked on it.
        if (fm.findFragmentById(R.id.content) == null) {
            CrystalMallParentFragment mall = CrystalMallParentFragment.newInstance(fromWhere, toPosition);
            // commitAllowingStateLoss commits even if the state has already been saved, instead of
            // throwing.
            fm.beginTransaction().replace(R.id.content, mall).commitAllowingStateLoss();
        }
    }

    @Override
    public void onSelected() {
        finish();
    }
}
