/*
 * Butter Knife binding that wires the previous-round, next-round and round-label views of
 * WorldCupMatchFragment to its last(), next() and lunci() handlers. The constructor looks up each
 * required view, keeps it in a field and sets a debouncing click listener. unbind() runs the base
 * unbind first, then removes each listener and drops the view references.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylevo.caibo.R;

public class WorldCupMatchFragment_ViewBinding<T extends WorldCupMatchFragment> extends BaseFragment_ViewBinding<T> {
    private View lastView;
    private View nextView;
    private View lunciView;
    public WorldCupMatchFragment_ViewBinding(T target, View source) {
        super(target, source);

        View view;
        view = Utils.findRequiredView(source, R.id.last_tv, "method 'last'");
        lastView = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been posted
        // back, so a quick double tap does not step two rounds.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.last();
            }
        });
        view = Utils.findRequiredView(source, R.id.next_tv, "method 'next'");
        nextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.next();
            }
        });
        view = Utils.findRequiredView(source, R.id.lunci_tv, "method 'lunci'");
        lunciView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.lunci();
            }
        });
    }

    @Override
    public void unbind() {
        super.unbind();
        // Clearing the listener drops the view's reference to the fragment target.
        lastView.setOnClickListener(null);
        lastView = null;
        nextView.setOnClickListener(null);
        nextView = null;
        lunciView.setOnClickListener(null);
        lunciView = null;
    }
}
