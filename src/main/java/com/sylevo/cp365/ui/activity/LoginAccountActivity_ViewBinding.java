/*
 * ButterKnife view binding for LoginAccountActivity. The constructor looks up the activity's views
 * in source, stores them in its fields and wires the tourist view to the activity's no-argument
 * onClick through a debouncing listener. unbind reverses this by clearing those fields and
 * removing the listener. It relies on the constructor having set viewLoginTourist.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylevo.caibo.R;
import com.sylevo.cp365.customview.EditTextWithCloseIcon;

/**
 * Kept only so unbind can detach the click listener installed on it.
 */
public class LoginAccountActivity_ViewBinding<T extends LoginAccountActivity> extends BaseActivity_ViewBinding<T> {
    private View viewLoginTourist;

    /**
     * Each required lookup throws if its id is absent from source, quoting the given field or
     * method description; view_dynamic and view_account stay plain View, the rest are cast to the
     * stated class.
     */
    public LoginAccountActivity_ViewBinding(final T target, View source) {
        super(target, source);

        target.tv_dynamic = Utils.findRequiredViewAsType(source, R.id.login_tv_dynamic, "field 'tv_dynamic'", TextView.class);
        target.view_dynamic = Utils.findRequiredView(source, R.id.login_view_dynamic, "field 'view_dynamic'");
        target.ll_dynamic = Utils.findRequiredViewAsType(source, R.id.login_ll_dynamic, "field 'll_dynamic'", LinearLayout.class);
        target.tv_account = Utils.findRequiredViewAsType(source, R.id.login_tv_account, "field 'tv_account'", TextView.class);
        target.view_account = Utils.findRequiredView(source, R.id.login_view_account, "field 'view_account'");
        target.ll_account = Utils.findRequiredViewAsType(source, R.id.login_ll_account, "field 'll_account'", LinearLayout.class);
        target.ll_dynamicEdit = Utils.findRequiredViewAsType(source, R.id.login_ll_dynamic_edit, "field 'll_dynamicEdit'", LinearLayout.class);
        target.ll_accountEdit = Utils.findRequiredViewAsType(source, R.id.login_ll_account_edit, "field 'll_accountEdit'", LinearLayout.class);
        target.tv_dynamic_notice = Utils.findRequiredViewAsType(source, R.id.login_tv_dynamic_notice, "field 'tv_dynamic_notice'", TextView.class);
        target.tv_agreement = Utils.findRequiredViewAsType(source, R.id.login_tv_agreement, "field 'tv_agreement'", TextView.class);
        target.et_phone = Utils.findRequiredViewAsType(source, R.id.login_et_phone, "field 'et_phone'", EditTextWithCloseIcon.class);
        target.btn_getCode = Utils.findRequiredViewAsType(source, R.id.login_btn_getCode, "field 'btn_getCode'", Button.class);
        target.et_setCode = Utils.findRequiredViewAsType(source, R.id.login_et_verification, "field 'et_setCode'", EditTextWithCloseIcon.class);
        target.shifoutongyi1 = Utils.findRequiredViewAsType(source, R.id.cb_shifoutongyi1, "field 'shifoutongyi1'", CheckBox.class);
        target.mbtnLogin1 = Utils.findRequiredViewAsType(source, R.id.btn_login1, "field 'mbtnLogin1'", Button.class);

        View view;
        view = Utils.findRequiredView(source, R.id.login_tv_tourist, "method 'onClick'");
        viewLoginTourist = view;
        // The debouncing listener ignores further taps until the current click has been handled on
        // the main thread, so a double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        // The target is read into a local before the base unbind runs, so the fields can still be
        // cleared afterwards whatever the base does with its own reference.
        T target = this.target;
        super.unbind();

        target.tv_dynamic = null;
        target.view_dynamic = null;
        target.ll_dynamic = null;
        target.tv_account = null;
        target.view_account = null;
        target.ll_account = null;
        target.ll_dynamicEdit = null;
        target.ll_accountEdit = null;
        target.tv_dynamic_notice = null;
        target.tv_agreement = null;
        target.et_phone = null;
        target.btn_getCode = null;
        target.et_setCode = null;
        target.shifoutongyi1 = null;
        target.mbtnLogin1 = null;

        // Removing the listener drops its reference to the activity before the view is released.
        viewLoginTourist.setOnClickListener(null);
        viewLoginTourist = null;

    }
}
