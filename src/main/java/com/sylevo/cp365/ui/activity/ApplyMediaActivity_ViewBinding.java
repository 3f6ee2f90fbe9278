/*
 * Wires the apply button of ApplyMediaActivity to its goToSuccess(View) method, after the parent
 * binding.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylevo.caibo.R;

public class ApplyMediaActivity_ViewBinding<T extends ApplyMediaActivity> extends BaseActivity_ViewBinding<T> {
    /**
     * Kept only so unbind can detach the click listener and drop the view.
     */
    private View btnApplyView;

    public ApplyMediaActivity_ViewBinding(final T target, View source) {
        super(target, source);

        View view;
        view = Utils.findRequiredView(source, R.id.btn_apply, "method 'goToSuccess'");
        btnApplyView = view;
        // The debouncing listener drops a second tap that arrives before the first is handled, so
        // goToSuccess runs once per burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.goToSuccess(v);
            }
        });
    }

    @Override
    public void unbind() {
        super.unbind();

        btnApplyView.setOnClickListener(null);
        btnApplyView = null;
    }
}
