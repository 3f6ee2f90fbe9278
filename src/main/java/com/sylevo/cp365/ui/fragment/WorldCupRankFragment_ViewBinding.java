/*
 * Connects the season label in the layout to selectYear through a debouncing listener that drops
 * rapid repeated taps, and keeps the view so the listener can be removed again.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylevo.caibo.R;

public class WorldCupRankFragment_ViewBinding<T extends WorldCupRankFragment> extends BaseFragment_ViewBinding<T> {
    private View selectYearView;

    public WorldCupRankFragment_ViewBinding(final T target, View source) {
        super(target, source);

        View view;
        view = Utils.findRequiredView(source, R.id.selectYearTv, "method 'selectYear'");
        selectYearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectYear();
            }
        });
    }

    @Override
    public void unbind() {
        super.unbind();
        // Clearing the listener before dropping the reference stops the view from keeping the
        // fragment reachable after unbind.
        selectYearView.setOnClickListener(null);
        selectYearView = null;
    }
}
