/*
 * ButterKnife view binding for LoginActivity. The constructor finds six clickable views and sends
 * a debounced click on each to the activity's onClick(View), which dispatches by view id. unbind
 * removes the six listeners and drops the stored views, which the constructor must have set.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylevo.caibo.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> extends BaseActivity_ViewBinding<T> {
    /**
     * One field per bound view, kept only so unbind can detach the listener installed on it.
     */
    private View viewLoginWechat;
    private View viewLoginQq;
    private View viewLoginWeibo;
    private View viewLoginPhone;
    private View viewLoginClose;
    private View viewLoginTourist;

    /**
     * All six views are required, so a layout lacking any of the ids makes the constructor throw;
     * the tapped view is passed through so onClick can tell them apart by id.
     */
    public LoginActivity_ViewBinding(final T target, View source) {
        super(target, source);

        View view;
        view = Utils.findRequiredView(source, R.id.iv_login_wechat, "method 'onClick'");
        viewLoginWechat = view;
        // Rapid repeat taps on any of these views collapse into one call until the main thread has
        // handled the current click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_login_qq, "method 'onClick'");
        viewLoginQq = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_login_weibo, "method 'onClick'");
        viewLoginWeibo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_login_phone, "method 'onClick'");
        viewLoginPhone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_login_close, "method 'onClick'");
        viewLoginClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_login_tourist, "method 'onClick'");
        viewLoginTourist = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // The base unbind runs first, then each listener is cleared so no view keeps a reference
        // to the activity.
        super.unbind();

        viewLoginWechat.setOnClickListener(null);
        viewLoginWechat = null;
        viewLoginQq.setOnClickListener(null);
        viewLoginQq = null;
        viewLoginWeibo.setOnClickListener(null);
        viewLoginWeibo = null;
        viewLoginPhone.setOnClickListener(null);
        viewLoginPhone = null;
        viewLoginClose.setOnClickListener(null);
        viewLoginClose = null;
        viewLoginTourist.setOnClickListener(null);
        viewLoginTourist = null;

    }
}
