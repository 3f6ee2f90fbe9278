/*
 * Binds MatchOddsFragment's three tab views and its empty view from the inflated layout, and
 * routes clicks on the tabs to onViewClicked. The superclass binding runs first in the
 * constructor, and unbind reverses each step.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylevo.caibo.R;

public class MatchOddsFragment_ViewBinding<T extends MatchOddsFragment> extends BaseFragment_ViewBinding<T> {
    private View viewEuropeanOdds;
    private View viewAsianOdds;
    private View viewSizeOdds;

    /**
     * findRequiredView and castView throw, naming the given description, when a view is missing or
     * of the wrong type, so all four views must be in the layout.
     */
    public MatchOddsFragment_ViewBinding(final T target, View source) {
        super(target, source);

        View view;
        view = Utils.findRequiredView(source, R.id.european_odds, "field 'europeanOdds' and method 'onViewClicked'");
        target.europeanOdds = Utils.castView(view, R.id.european_odds, "field 'europeanOdds'", TextView.class);
        viewEuropeanOdds = view;
        // DebouncingOnClickListener drops rapid repeat clicks. All three tabs call the same
        // onViewClicked, which tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.asian_odds, "field 'asianOdds' and method 'onViewClicked'");
        target.asianOdds = Utils.castView(view, R.id.asian_odds, "field 'asianOdds'", TextView.class);
        viewAsianOdds = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.size_odds, "field 'sizeOdds' and method 'onViewClicked'");
        target.sizeOdds = Utils.castView(view, R.id.size_odds, "field 'sizeOdds'", TextView.class);
        viewSizeOdds = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'mTvEmpty'", TextView.class);
    }

    @Override
    public void unbind() {
        // Clears the target's view fields and removes the click listeners so the views stop
        // referring to the fragment. The fragment's onDestroyView reaches this through its
        // unbinder.
        T target = this.target;
        super.unbind();

        target.europeanOdds = null;
        target.asianOdds = null;
        target.sizeOdds = null;
        target.mTvEmpty = null;

        viewEuropeanOdds.setOnClickListener(null);
        viewEuropeanOdds = null;
        viewAsianOdds.setOnClickListener(null);
        viewAsianOdds = null;
        viewSizeOdds.setOnClickListener(null);
        viewSizeOdds = null;
    }
}
