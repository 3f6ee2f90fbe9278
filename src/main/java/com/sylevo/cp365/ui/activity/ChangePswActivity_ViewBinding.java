/*
 * Binds ChangePswActivity: the old-password field, the two new-password fields and the OK text
 * view go into fields. Clicks on OK, back and forget all go to one onViewClicked(View), which
 * receives the clicked view. unbind works only once; target is nulled at the end, so a second call
 * throws IllegalStateException.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylevo.caibo.R;

public class ChangePswActivity_ViewBinding<T extends ChangePswActivity> implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind, which uses null as the "already cleared"
     * marker.
     */
    protected T target;
    /**
     * The three clicked views are held only so unbind can remove their listeners.
     */
    private View ivBackView;
    private View tvForgetView;
    private View tvOkView;

    public ChangePswActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.etOld = Utils.findRequiredViewAsType(source, R.id.et_old, "field 'etOld'", EditText.class);
        target.etNew1 = Utils.findRequiredViewAsType(source, R.id.et_new1, "field 'etNew1'", EditText.class);
        target.etNew2 = Utils.findRequiredViewAsType(source, R.id.et_new2, "field 'etNew2'", EditText.class);
        // tv_ok is found once and then cast, so the same view gets both the field and the
        // listener.
        view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
        target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
        tvOkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is passed through, since three sources share the one handler.
                target.onViewClicked(v);
            }
        });
        // Back and forget have no field; only their listeners are set.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_forget, "method 'onViewClicked'");
        tvForgetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.etOld = null;
        target.etNew1 = null;
        target.etNew2 = null;
        target.tvOk = null;

        // Removing the listeners drops the views' references to target, which the anonymous
        // listeners capture.
        tvOkView.setOnClickListener(null);
        tvOkView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvForgetView.setOnClickListener(null);
        tvForgetView = null;

        this.target = null;
    }
}
