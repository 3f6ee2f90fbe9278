/*
 * Connects a GameRecordActivity's view pager, tab layout and indicator image to the views in its
 * layout, and sends clicks on the return button to the activity's back method through a debouncing
 * listener. The constructor fills these fields after the base binding has run. unbind clears the
 * same fields and detaches the listener, so the binding no longer holds any of these views.
 */
package com.sylevo.cp365.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylevo.caibo.R;

public class GameRecordActivity_ViewBinding<T extends GameRecordActivity> extends BaseActivity_ViewBinding<T> {
    private View recordReturnView;

    public GameRecordActivity_ViewBinding(T target, View source) {
        super(target, source);

        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
        target.mTab = Utils.findRequiredViewAsType(source, R.id.recordtab, "field 'mTab'", TabLayout.class);
        target.indicator = Utils.findRequiredViewAsType(source, R.id.matchdetail_indicator, "field 'indicator'", ImageView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.record_return, "method 'back'");
        recordReturnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back();
            }
        });
    }

    @Override
    public void unbind() {
        // The activity is kept in a local before super.unbind(), so its fields can still be
        // cleared once the base class has finished.
        T target = this.target;

        super.unbind();

        target.mViewPager = null;
        target.mTab = null;
        target.indicator = null;

        recordReturnView.setOnClickListener(null);
        recordReturnView = null;
    }
}
