/*
 * Wires VirtualityGoodsDetailActivity's text-view fields and five click handlers to the inflated
 * layout after the base activity binding has run, then undoes both in unbind. The constructor
 * looks up each view by id and stores the text views in the activity's fields. It keeps the
 * clickable views in its own fields so unbind can detach their listeners. Two ids, tv_visiable and
 * tv_rechargealipay, are bound both as a field and as a click target, and after unbind every field
 * here is null.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.R;
import com.sylevo.caibo.activity.CustomWebActivity;
import com.sylevo.caibo.db.NewAccountSkimInfo;
import com.sylevo.cp365.api.ApiResponse;
import com.sylevo.cp365.api.ErrorConsumer;
import com.sylevo.cp365.caibodata.RechargeCardDetail;
import com.sylevo.cp365.util.AesCrypto;
import com.windo.common.DateUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/** Binds the annotated views and click handlers of VirtualityGoodsDetailActivity (written in ButterKnife's generated form). */
public class VirtualityGoodsDetailActivity_ViewBinding<T extends VirtualityGoodsDetailActivity> extends BaseActivity_ViewBinding<T> {
    /**
     * Clickable views kept only so unbind can remove their listeners; each is set in the
     * constructor and nulled in unbind.
     */
    private View viewbtn_introduce;
    private View viewtv_visiable;
    private View viewtv_rechargelottery;
    private View viewtv_rechargephone;
    private View viewtv_rechargealipay;

    public VirtualityGoodsDetailActivity_ViewBinding(final T target, View source) {
        // The base binding runs first, before this class adds the detail screen's own views.
        super(target, source);

        // findRequiredViewAsType throws an exception naming the field if the id is absent or the
        // view is not a TextView, so a layout change shows up at bind time rather than as a later
        // null.
        target.tvVisiable = Utils.findRequiredViewAsType(source, R.id.tv_visiable, "field 'tvVisiable'", TextView.class);
        target.tvAliPay = Utils.findRequiredViewAsType(source, R.id.tv_rechargealipay, "field 'tvAliPay'", TextView.class);
        target.mTvVirtualitygoodsCardno = Utils.findRequiredViewAsType(source, R.id.tv_virtualitygoods_cardno, "field 'mTvVirtualitygoodsCardno'", TextView.class);
        target.mTvVirtualitygoodsPassward = Utils.findRequiredViewAsType(source, R.id.tv_virtualitygoods_passward, "field 'mTvVirtualitygoodsPassward'", TextView.class);
        target.mTvVirtualitygoodsTitle = Utils.findRequiredViewAsType(source, R.id.tv_virtualitygoods_title, "field 'mTvVirtualitygoodsTitle'", TextView.class);
        target.mTvRechargelottery = Utils.findRequiredViewAsType(source, R.id.tv_rechargelottery, "field 'mTvRechargelottery'", TextView.class);
        View viewbtn_introduce_ = Utils.findRequiredView(source, R.id.btn_introduce, "method 'goToIntroduce'");
        viewbtn_introduce = viewbtn_introduce_;
        // DebouncingOnClickListener passes one click and ignores further clicks until it
        // re-enables itself on the next main-thread pass, so a double tap calls goToIntroduce
        // once.
        viewbtn_introduce_.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goToIntroduce(p0);
            }
        });
        // The tv_visiable view bound to tvVisiable above also gets a click handler here, so
        // tapping that text calls setVisiable.
        View viewtv_visiable_ = Utils.findRequiredView(source, R.id.tv_visiable, "method 'setVisiable'");
        viewtv_visiable = viewtv_visiable_;
        viewtv_visiable_.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setVisiable(p0);
            }
        });
        View viewtv_rechargelottery_ = Utils.findRequiredView(source, R.id.tv_rechargelottery, "method 'rechargeLottery'");
        viewtv_rechargelottery = viewtv_rechargelottery_;
        viewtv_rechargelottery_.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.rechargeLottery(p0);
            }
        });
        View viewtv_rechargephone_ = Utils.findRequiredView(source, R.id.tv_rechargephone, "method 'rechargePhone'");
        viewtv_rechargephone = viewtv_rechargephone_;
        viewtv_rechargephone_.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.rechargePhone(p0);
            }
        });
        // tv_rechargealipay is likewise the same view held in tvAliPay; its clicks go to
        // rechargeAliPay.
        View viewtv_rechargealipay_ = Utils.findRequiredView(source, R.id.tv_rechargealipay, "method 'rechargeAliPay'");
        viewtv_rechargealipay = viewtv_rechargealipay_;
        viewtv_rechargealipay_.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.rechargeAliPay(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied to a local before super.unbind(), so the activity's fields can
        // still be cleared after the base releases its part.
        T target = this.target;
        super.unbind();
        target.tvVisiable = null;
        target.tvAliPay = null;
        target.mTvVirtualitygoodsCardno = null;
        target.mTvVirtualitygoodsPassward = null;
        target.mTvVirtualitygoodsTitle = null;
        target.mTvRechargelottery = null;
        // Each listener is removed before its reference is dropped, so the views no longer call
        // into the activity once it is unbound.
        viewbtn_introduce.setOnClickListener(null);
        viewbtn_introduce = null;
        viewtv_visiable.setOnClickListener(null);
        viewtv_visiable = null;
        viewtv_rechargelottery.setOnClickListener(null);
        viewtv_rechargelottery = null;
        viewtv_rechargephone.setOnClickListener(null);
        viewtv_rechargephone = null;
        viewtv_rechargealipay.setOnClickListener(null);
        viewtv_rechargealipay = null;
    }
}
