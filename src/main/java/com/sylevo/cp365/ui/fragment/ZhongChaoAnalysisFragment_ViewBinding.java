/*
 * ButterKnife view binding for ZhongChaoAnalysisFragment: the constructor looks up the pager and
 * the three tabs in the inflated source view, assigns them to the fragment's fields and sends tab
 * clicks to onViewClicked. unbind reverses this by clearing those fields and the click listeners,
 * and it relies on the views stored by the constructor.
 */
package com.sylevo.cp365.ui.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylevo.caibo.R;

public class ZhongChaoAnalysisFragment_ViewBinding<T extends ZhongChaoAnalysisFragment>
        extends BaseFragment_ViewBinding<T> {
    private View viewEuropeanOdds;
    private View viewAsianOdds;
    private View viewSizeOdds;

    public ZhongChaoAnalysisFragment_ViewBinding(final T target, View source) {
        super(target, source);

        View view;
        // Fails with the given description if the layout lacks the id or the view is of another
        // type.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.european_odds, "field 'europeanOdds' and method 'onViewClicked'");
        target.europeanOdds = Utils.castView(view, R.id.european_odds, "field 'europeanOdds'", TextView.class);
        // Kept so that unbind can remove the listener.
        viewEuropeanOdds = view;
        // DebouncingOnClickListener drops taps that arrive in quick succession, so a fast double
        // tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.asian_odds, "field 'asianOdds' and method 'onViewClicked'");
        target.asianOdds = Utils.castView(view, R.id.asian_odds, "field 'asianOdds'", TextView.class);
        viewAsianOdds = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.size_odds, "field 'sizeOdds' and method 'onViewClicked'");
        target.sizeOdds = Utils.castView(view, R.id.size_odds, "field 'sizeOdds'", TextView.class);
        viewSizeOdds = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        // The fragment is read into a local before the parent unbind runs, and the clearing below
        // uses that local.
        ZhongChaoAnalysisFragment target = this.target;
        super.unbind();

        target.viewPager = null;
        target.europeanOdds = null;
        target.asianOdds = null;
        target.sizeOdds = null;

        // Removing the listeners stops the tab views from keeping a reference to the fragment
        // after unbind.
        viewEuropeanOdds.setOnClickListener(null);
        viewEuropeanOdds = null;
        viewAsianOdds.setOnClickListener(null);
        viewAsianOdds = null;
        viewSizeOdds.setOnClickListener(null);
        viewSizeOdds = null;
    }
}
