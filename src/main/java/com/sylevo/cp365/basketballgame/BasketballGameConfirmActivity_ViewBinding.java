/*
 * Looks up each view of the confirm screen by its resource id, stores it in the activity's field,
 * and attaches click listeners that call the activity's handler methods. The constructor must run
 * after the layout is set on source, because every lookup is required and fails when an id is
 * missing. unbind undoes both steps. It clears the activity fields so the views are no longer
 * held, and it detaches the listeners through the six view fields kept here, which is why those
 * views are stored apart from the target.
 */
package com.sylevo.cp365.basketballgame;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylevo.caibo.R;
import com.sylevo.cp365.ui.activity.BaseActivity_ViewBinding;

/**
 * Binds the views of BasketballGameConfirmActivity into its fields and wires its six click
 * handlers. The clicked views are kept so unbind can detach their listeners.
 */
public class BasketballGameConfirmActivity_ViewBinding<T extends BasketballGameConfirmActivity> extends BaseActivity_ViewBinding<T> {
    /**
     * Each of these fields exists only so unbind can clear that view's listener, and each is null
     * once unbind has run.
     */
    private View viewBtnPrivate;
    private View viewBtnTouzhu;
    private View viewLlBeitou;
    private View viewTvProtocal;
    private View viewBtnAdd;
    private View viewBtnSubtract;

    /**
     * super runs first so the base binding stores target and binds its own views before this
     * screen's lookups.
     */
    public BasketballGameConfirmActivity_ViewBinding(final T target, View source) {
        super(target, source);

        // One holder is reused for every clickable view, because findRequiredView returns a plain
        // View. castView then gives the typed field value, and the same object hosts the listener.
        View view;
        // findRequiredViewAsType throws when the id is absent or the view has another type, and
        // the quoted text names the field in that error.
        target.recycler_selected = Utils.findRequiredViewAsType(source, R.id.jingcaiconfirm_recyclerview, "field 'recycler_selected'", RecyclerView.class);
        target.tv_betcount = Utils.findRequiredViewAsType(source, R.id.jingcaiconfirm_tv_betcount, "field 'tv_betcount'", TextView.class);
        target.tv_expectbonus = Utils.findRequiredViewAsType(source, R.id.jingcaiconfirm_tv_expectbonus, "field 'tv_expectbonus'", TextView.class);
        target.tv_shouldpay = Utils.findRequiredViewAsType(source, R.id.jingcaiconfirm_tv_shouldpay, "field 'tv_shouldpay'", TextView.class);
        view = Utils.findRequiredView(source, R.id.jingcaiconfirm_btn_private, "field 'btn_private' and method 'setPrivate'");
        target.btn_private = Utils.castView(view, R.id.jingcaiconfirm_btn_private, "field 'btn_private'", Button.class);
        viewBtnPrivate = view;
        // The debouncing listener drops further clicks on any debounced view until the main thread
        // re-enables them, so a quick double tap calls setPrivate once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setPrivate();
            }
        });
        target.tv_balance = Utils.findRequiredViewAsType(source, R.id.jingcaiconfirm_tv_balance, "field 'tv_balance'", TextView.class);
        target.btn_gendan = Utils.findRequiredViewAsType(source, R.id.jingcaiconfirm_btn_gendan, "field 'btn_gendan'", Button.class);
        // The bet button is bound the same way and forwards its clicks to dobet.
        view = Utils.findRequiredView(source, R.id.jingcaiconfirm_btn_touzhu, "field 'btn_touzhu' and method 'dobet'");
        target.btn_touzhu = Utils.castView(view, R.id.jingcaiconfirm_btn_touzhu, "field 'btn_touzhu'", Button.class);
        viewBtnTouzhu = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.dobet();
            }
        });
        target.tv_beitou = Utils.findRequiredViewAsType(source, R.id.jingcaiconfirm_tv_beitou, "field 'tv_beitou'", TextView.class);
        view = Utils.findRequiredView(source, R.id.jingcaiconfirm_ll_beitou, "field 'll_beitou' and method 'beitou'");
        target.ll_beitou = Utils.castView(view, R.id.jingcaiconfirm_ll_beitou, "field 'll_beitou'", LinearLayout.class);
        viewLlBeitou = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.beitou();
            }
        });
        view = Utils.findRequiredView(source, R.id.jingcaiconfirm_tv_protocal, "field 'tv_protocal' and method 'protocalclick'");
        target.tv_protocal = Utils.castView(view, R.id.jingcaiconfirm_tv_protocal, "field 'tv_protocal'", TextView.class);
        viewTvProtocal = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.protocalclick();
            }
        });
        target.ll_protocal = Utils.findRequiredViewAsType(source, R.id.jingcaiconfirm_ll_protocal, "field 'll_protocal'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.jingcaiconfirm_btn_add, "field 'btn_add' and method 'add'");
        target.btn_add = Utils.castView(view, R.id.jingcaiconfirm_btn_add, "field 'btn_add'", ImageButton.class);
        viewBtnAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.add();
            }
        });
        view = Utils.findRequiredView(source, R.id.jingcaiconfirm_btn_subtract, "field 'btn_subtract' and method 'subtract'");
        target.btn_subtract = Utils.castView(view, R.id.jingcaiconfirm_btn_subtract, "field 'btn_subtract'", ImageButton.class);
        viewBtnSubtract = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.subtract();
            }
        });
        target.ll_aboveinputnum = Utils.findRequiredViewAsType(source, R.id.jingcaiconfirm_ll_aboveinputnum, "field 'll_aboveinputnum'", LinearLayout.class);
        // This id has a different prefix from the others, so the view comes from an included
        // layout that source must contain.
        target.ll_inputnum = Utils.findRequiredViewAsType(source, R.id.include_ll_inputnum, "field 'll_inputnum'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // target is copied into a local before super.unbind runs, so the fields below can still be
        // cleared even if the base call resets the shared reference.
        T target = this.target;
        super.unbind();

        target.recycler_selected = null;
        target.tv_betcount = null;
        target.tv_expectbonus = null;
        target.tv_shouldpay = null;
        target.btn_private = null;
        target.tv_balance = null;
        target.btn_gendan = null;
        target.btn_touzhu = null;
        target.tv_beitou = null;
        target.ll_beitou = null;
        target.tv_protocal = null;
        target.ll_protocal = null;
        target.btn_add = null;
        target.btn_subtract = null;
        target.ll_aboveinputnum = null;
        target.ll_inputnum = null;

        // Removing each listener drops the anonymous class's reference to target, so a detached
        // view can no longer reach the activity.
        viewBtnPrivate.setOnClickListener(null);
        viewBtnPrivate = null;
        viewBtnTouzhu.setOnClickListener(null);
        viewBtnTouzhu = null;
        viewLlBeitou.setOnClickListener(null);
        viewLlBeitou = null;
        viewTvProtocal.setOnClickListener(null);
        viewTvProtocal = null;
        viewBtnAdd.setOnClickListener(null);
        viewBtnAdd = null;
        viewBtnSubtract.setOnClickListener(null);
        viewBtnSubtract = null;
    }
}
