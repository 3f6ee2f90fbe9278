/*
 * Connects RegisterAcitivity's fields to the views in source, looked up by id and cast to each
 * field's type. It also routes clicks on the back, get-code, password-toggle, register and
 * protocol views to target.onViewClicked. The five clickable views are kept in fields so unbind
 * can remove their listeners. unbind nulls the target's view fields, so that activity must not use
 * them afterwards.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylevo.caibo.R;

/**
 * One instance is bound to one target. The constructor has to run before the activity reads any of
 * its view fields.
 */
public class RegisterAcitivity_ViewBinding<T extends RegisterAcitivity> extends BaseActivity_ViewBinding<T> {
    private View btnBackView;
    private View btnGetcodeView;
    private View btnPswCloseView;
    private View btnRegisterView;
    private View tvProtocolView;

    public RegisterAcitivity_ViewBinding(final T target, View source) {
        super(target, source);
        // findRequiredView fails when the id is absent from source, so each of these ids must be
        // in the layout. The description string names the field and method for that failure
        // message.
        View view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
        this.btnBackView = view;
        // ButterKnife's DebouncingOnClickListener filters rapid repeat clicks before calling
        // target.onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The text fields and the checkbox get no click listener, so they are looked up and cast
        // in one step and not kept here.
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etVerification = Utils.findRequiredViewAsType(source, R.id.et_verification, "field 'etVerification'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_getcode, "field 'btnGetcode' and method 'onViewClicked'");
        target.btnGetcode = Utils.castView(view, R.id.btn_getcode, "field 'btnGetcode'", TextView.class);
        this.btnGetcodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_psw_close, "field 'btnPswClose' and method 'onViewClicked'");
        target.btnPswClose = Utils.castView(view, R.id.btn_psw_close, "field 'btnPswClose'", ImageView.class);
        this.btnPswCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onViewClicked'");
        target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", TextView.class);
        this.btnRegisterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_protocol, "field 'tvProtocol' and method 'onViewClicked'");
        target.tvProtocol = Utils.castView(view, R.id.tv_protocol, "field 'tvProtocol'", TextView.class);
        this.tvProtocolView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mCheckAgree = Utils.findRequiredViewAsType(source, R.id.check_agree, "field 'mCheckAgree'", CheckBox.class);
    }

    @Override
    public void unbind() {
        // The target is kept in a local first so its fields can still be cleared after
        // super.unbind() runs.
        RegisterAcitivity target = (RegisterAcitivity) this.target;

        super.unbind();
        target.btnBack = null;
        target.etPhone = null;
        target.etVerification = null;
        target.btnGetcode = null;
        target.etPassword = null;
        target.btnPswClose = null;
        target.btnRegister = null;
        target.tvProtocol = null;
        target.mCheckAgree = null;
        // Each stored view has its listener removed before its reference is dropped, so a later
        // click can no longer call into the unbound target.
        this.btnBackView.setOnClickListener(null);
        this.btnBackView = null;
        this.btnGetcodeView.setOnClickListener(null);
        this.btnGetcodeView = null;
        this.btnPswCloseView.setOnClickListener(null);
        this.btnPswCloseView = null;
        this.btnRegisterView.setOnClickListener(null);
        this.btnRegisterView = null;
        this.tvProtocolView.setOnClickListener(null);
        this.tvProtocolView = null;
    }

}
