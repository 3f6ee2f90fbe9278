/*
 * Wires the fragment's annotated views and click handlers to a view hierarchy using ButterKnife's
 * helper calls, and undoes that wiring on unbind. The constructor looks up each required view by
 * id, casts it into the fragment's field, and for clickable ids attaches a debouncing listener
 * that forwards to the fragment's single onClick. The clickable views are also kept here so unbind
 * can remove their listeners and drop every reference.
 */
package com.sylevo.cp365.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylevo.caibo.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class FindBettingListFragment_ViewBinding<T extends FindBettingListFragment> extends BaseFragment_ViewBinding<T> {
    /**
     * References kept only so unbind can detach the listener from each clickable view; each one is
     * set in the constructor.
     */
    private View diamondMoneyView;

    private View questionView;

    private View recordView;

    private View goldMoneyView;

    private View bet6View;

    private View bet66View;

    private View bet666View;

    private View bet6666View;

    public FindBettingListFragment_ViewBinding(final T target, View source) {
        // Each lookup fails immediately with the quoted field description if the id is missing
        // from the layout.
        super(target, source);
        target.mPtrFrameLayout = Utils.findRequiredViewAsType(source, R.id.ptrFrameLayout, "field 'mPtrFrameLayout'", PtrFrameLayout.class);
        target.goldMoneyCountTv = Utils.findRequiredViewAsType(source, R.id.gold_money_count_tv, "field 'goldMoneyCountTv'", TextView.class);
        // This view is both a field and a click source, so it is found once, then cast into the
        // field and given a listener.
        View view = Utils.findRequiredView(source, R.id.diamond_money_count_tv, "field 'diamondMoneyCountTv' and method 'onClick'");
        target.diamondMoneyCountTv = Utils.castView(view, R.id.diamond_money_count_tv, "field 'diamondMoneyCountTv'", TextView.class);
        diamondMoneyView = view;
        // ButterKnife's debouncing listener ignores taps that arrive in quick succession, so a
        // fast double tap on a bet button calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.goldMoneyCountTvBottom = Utils.findRequiredViewAsType(source, R.id.gold_money_count_tv_bottom, "field 'goldMoneyCountTvBottom'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.include_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
        target.mCrystalRl = Utils.findRequiredViewAsType(source, R.id.crystal_rl, "field 'mCrystalRl'", RelativeLayout.class);
        // Click-only views are not stored in the fragment, only in this binding for later
        // detaching.
        view = Utils.findRequiredView(source, R.id.icon_question, "method 'onClick'");
        questionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.icon_record, "method 'onClick'");
        recordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.gold_money_rl, "method 'onClick'");
        goldMoneyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.find_bet_6, "method 'onClick'");
        bet6View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.find_bet_66, "method 'onClick'");
        bet66View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.find_bet_666, "method 'onClick'");
        bet666View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.find_bet_6666, "method 'onClick'");
        bet6666View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is read into a local before the superclass unbinds so its fields can still be
        // cleared afterwards.
        T target = this.target;
        super.unbind();

        // Nulling the fields lets the old view hierarchy be released after the fragment's view is
        // destroyed.
        target.mPtrFrameLayout = null;
        target.goldMoneyCountTv = null;
        target.diamondMoneyCountTv = null;
        target.goldMoneyCountTvBottom = null;
        target.mRecyclerView = null;
        target.mCrystalRl = null;

        // Listeners are removed before the references are dropped so the views no longer call into
        // the fragment.
        diamondMoneyView.setOnClickListener(null);
        diamondMoneyView = null;
        questionView.setOnClickListener(null);
        questionView = null;
        recordView.setOnClickListener(null);
        recordView = null;
        goldMoneyView.setOnClickListener(null);
        goldMoneyView = null;
        bet6View.setOnClickListener(null);
        bet6View = null;
        bet66View.setOnClickListener(null);
        bet66View = null;
        bet666View.setOnClickListener(null);
        bet666View = null;
        bet6666View.setOnClickListener(null);
        bet6666View = null;
    }
}
