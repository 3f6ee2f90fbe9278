/*
 * Binds the live screen's tab strip and pager into the activity and wires the live_return view to
 * back(). unbind removes that listener again.
 */
package com.sylevo.cp365.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylevo.caibo.R;

public class CrazyLiveActivity_ViewBinding<T extends CrazyLiveActivity> extends BaseActivity_ViewBinding<T> {
    private View backView;

    public CrazyLiveActivity_ViewBinding(final T target, View source) {
        super(target, source);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
        // live_return has no field; the view is found only for its click handler and held in
        // backView so unbind can detach the listener.
        View view = Utils.findRequiredView(source, R.id.live_return, "method 'back'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
    }

    @Override
    public void unbind() {
        // Read before super.unbind() so the fields are cleared through this local.
        CrazyLiveActivity target = (CrazyLiveActivity) this.target;
        super.unbind();
        target.mTabLayout = null;
        target.mViewPager = null;
        this.backView.setOnClickListener(null);
        this.backView = null;
    }
}
