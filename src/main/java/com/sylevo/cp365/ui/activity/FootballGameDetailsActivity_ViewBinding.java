/*
 * Connects four clickable views of the match detail screen to FootballGameDetailsActivity's
 * handlers and detaches them again in unbind. The constructor looks up each view by id, keeps it
 * in a field, and installs a DebouncingOnClickListener that ignores rapid repeat taps. The return
 * icon and the head arrow both call goWay, which tells them apart by the clicked view's id.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylevo.caibo.R;

public class FootballGameDetailsActivity_ViewBinding<T extends FootballGameDetailsActivity> extends BaseActivity_ViewBinding<T> {
    private View view2131755344;
    private View view2131755345;
    private View view2131755492;
    private View view2131755499;

    public FootballGameDetailsActivity_ViewBinding(final T target, View source) {
        super(target, source);

        View view;
        // findRequiredView fails when the layout lacks the id; the string names the handler for
        // that failure message.
        view = Utils.findRequiredView(source, R.id.history_iv, "method 'goHistory'");
        view2131755345 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goHistory();
            }
        });
        view = Utils.findRequiredView(source, R.id.analyze_tv, "method 'goAnalyze'");
        view2131755344 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goAnalyze();
            }
        });
        view = Utils.findRequiredView(source, R.id.football_detail_return_iv, "method 'goWay'");
        view2131755492 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goWay(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.details_title_head_arrow, "method 'goWay'");
        view2131755499 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goWay(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Runs the base unbind first, then clears each listener and drops each view reference so
        // the views no longer point back at the activity.
        super.unbind();
        view2131755345.setOnClickListener(null);
        view2131755345 = null;
        view2131755344.setOnClickListener(null);
        view2131755344 = null;
        view2131755492.setOnClickListener(null);
        view2131755492 = null;
        view2131755499.setOnClickListener(null);
        view2131755499 = null;
    }
}
