/*
 * Shows a titled screen that holds one CrazyInfoNormalFragment, created with the argument "1520"
 * and placed in the fl_fragment container.
 */
package com.sylevo.cp365.ui.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.sylevo.caibo.R;
import com.sylevo.cp365.ui.fragment.CrazyInfoNormalFragment;

public class CrazyInfoNormalActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crazyinfonormal);
        setTitle("实况");
        CrazyInfoNormalFragment fragment = CrazyInfoNormalFragment.newInstance("1520");
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fl_fragment, fragment);
        transaction.commit();
        // A plain transaction does not set the visible hint the way a pager adapter does, so it is
        // set here by hand to mark the fragment as shown.
        fragment.setUserVisibleHint(true);
    }
}
