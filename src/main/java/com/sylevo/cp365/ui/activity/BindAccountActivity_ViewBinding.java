/*
 * Connects BindAccountActivity's annotated fields and click handlers to views in its layout, and
 * disconnects them again on unbind. The phone-bind label and the WeChat row get debounced click
 * listeners that call onViewClick and onViewClicked.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylevo.caibo.R;

public class BindAccountActivity_ViewBinding<T extends BindAccountActivity> extends BaseActivity_ViewBinding<T> {
    private View view2131755229;
    private View view2131755231;

    /**
     * A missing view, or one of the wrong type, fails here, with the field or method name in the
     * message.
     */
    public BindAccountActivity_ViewBinding(final T target, View source) {
        super(target, source);

        View view;
        view = Utils.findRequiredView(source, R.id.tv_phone_bind, "field 'tvPhoneBind' and method 'onViewClick'");
        target.tvPhoneBind = Utils.castView(view, R.id.tv_phone_bind, "field 'tvPhoneBind'", TextView.class);
        view2131755229 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick();
            }
        });
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvWechat = Utils.findRequiredViewAsType(source, R.id.tv_wechat, "field 'tvWechat'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_wechat, "method 'onViewClicked'");
        view2131755231 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind( ) {
        BindAccountActivity target = (BindAccountActivity) this.target;

        super.unbind();

        target.tvPhoneBind = null;
        target.tvPhone = null;
        target.tvWechat = null;

        view2131755229.setOnClickListener(null);
        view2131755229 = null;

        view2131755231.setOnClickListener(null);
        view2131755231 = null;
    }
}
