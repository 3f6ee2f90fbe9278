/*
 * Wires the basketball game screen's views into its activity with ButterKnife and detaches them
 * again on unbind. The constructor looks up each view by id in the given source view, stores most
 * of them in fields on the target activity, and attaches debounced click listeners that call back
 * into the activity. The views that carry listeners are also kept in this object's own fields.
 * That way unbind can remove the listeners and drop every reference, so the activity's views are
 * not held after the screen goes away.
 */
package com.sylevo.cp365.basketballgame;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylevo.caibo.R;
import com.sylevo.cp365.ui.activity.BaseActivity_ViewBinding;

/**
 * The type parameter lets the same binding serve the activity or a subclass of it, and the base
 * binding handles whatever the parent activity declares.
 */
public class BasketballGameActivity_ViewBinding<T extends BasketballGameActivity> extends BaseActivity_ViewBinding<T> {
    /**
     * Each of these fields holds a view that got a click listener, kept only so unbind can clear
     * that listener.
     */
    private View clearView;
    private View chuanfaView;
    private View okView;
    private View tv1View;
    private View tv5View;
    private View tv10View;

    private View selectPlayTypeView;
    private View ivAllView;

    /**
     * Every lookup here is required: if an id is missing from the source hierarchy, binding fails
     * at once, and the description string names the field or method involved.
     */
    public BasketballGameActivity_ViewBinding(final T target, View source) {
        super(target, source);

        View view;
        view = Utils.findRequiredView(source, R.id.basketballgame_clear, "field 'imgbtn_clear' and method 'doClearSelected'");
        target.imgbtn_clear = Utils.castView(view, R.id.basketballgame_clear, "field 'imgbtn_clear'", ImageButton.class);
        clearView = view;
        // The debouncing listener collapses rapid repeated taps, so one burst of clicks calls the
        // target method once rather than several times.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClearSelected();
            }
        });
        target.tv_betcount = Utils.findRequiredViewAsType(source, R.id.basketballgame_tv_betcount, "field 'tv_betcount'", TextView.class);
        target.tv_money = Utils.findRequiredViewAsType(source, R.id.basketballgame_tv_money, "field 'tv_money'", TextView.class);

        view = Utils.findRequiredView(source, R.id.basketballgame_btn_chuanfa, "field 'btn_chuanfa' and method 'showChuanfaDialog'");
        target.btn_chuanfa = Utils.castView(view, R.id.basketballgame_btn_chuanfa, "field 'btn_chuanfa'", TextView.class);
        chuanfaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showChuanfaDialog();
            }
        });

        view = Utils.findRequiredView(source, R.id.basketballgame_btn_ok, "field 'btn_ok' and method 'jumpToConfirm'");
        target.btn_ok = Utils.castView(view, R.id.basketballgame_btn_ok, "field 'btn_ok'", ImageView.class);
        okView = view;
        // Unlike the clear and dialog buttons, the confirm callback receives the clicked view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.jumpToConfirm(p0);
            }
        });

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_actionbar, "field 'mToolbar'", Toolbar.class);
        target.emptyHintTv = Utils.findRequiredViewAsType(source, R.id.basketballgame_hint_tv, "field 'emptyHintTv'", TextView.class);

        target.mTvBetYue = Utils.findRequiredViewAsType(source, R.id.tv_bet_yue, "field 'mTvBetYue'", TextView.class);

        // The 1, 5 and 10 text views and the iv_all view all route to the same
        // onViewClicked(View), so the activity must tell them apart by the view it is passed.
        view = Utils.findRequiredView(source, R.id.tv_1, "field 'mTv_1' and method 'onViewClicked'");
        target.mTv_1 = Utils.castView(view, R.id.tv_1, "field 'mTv_1'", TextView.class);
        tv1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_5, "field 'mTv_5' and method 'onViewClicked'");
        target.mTv_5 = Utils.castView(view, R.id.tv_5, "field 'mTv_5'", TextView.class);
        tv5View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_10, "field 'mTv_10' and method 'onViewClicked'");
        target.mTv_10 = Utils.castView(view, R.id.tv_10, "field 'mTv_10'", TextView.class);
        tv10View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mRlBottom = Utils.findRequiredViewAsType(source, R.id.basketballgame_bottom, "field 'mRlBottom'", RelativeLayout.class);

        // The select_playType view gets only a listener and no field on the target, because
        // nothing in the activity keeps a reference to it.
        view = Utils.findRequiredView(source, R.id.select_playType, "method 'selectPlayType'");
        selectPlayTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectPlayType();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_all, "method 'onViewClicked'");
        ivAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied into a local before super.unbind, so the fields below can still be
        // cleared whatever the base does to its own reference.
        T target = this.target;
        super.unbind();
        target.imgbtn_clear = null;
        target.tv_betcount = null;
        target.tv_money = null;
        target.btn_chuanfa = null;
        target.btn_ok = null;

        target.mToolbar = null;
        target.emptyHintTv = null;
        target.mTvBetYue = null;
        target.mTv_1 = null;
        target.mTv_5 = null;
        target.mTv_10 = null;
        target.mRlBottom = null;

        // Removing each listener breaks the link from the view back to the activity through the
        // anonymous listener, before the local reference is dropped.
        clearView.setOnClickListener(null);
        clearView = null;
        chuanfaView.setOnClickListener(null);
        chuanfaView = null;
        okView.setOnClickListener(null);
        okView = null;
        tv1View.setOnClickListener(null);
        tv1View = null;
        tv5View.setOnClickListener(null);
        tv5View = null;
        tv10View.setOnClickListener(null);
        tv10View = null;
        selectPlayTypeView.setOnClickListener(null);
        selectPlayTypeView = null;
        ivAllView.setOnClickListener(null);
        ivAllView = null;
    }
}
