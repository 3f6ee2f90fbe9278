/*
 * Binds a NewsListActivity's views. The constructor stores the pull-to-refresh frame and the
 * empty-text view in the target's fields. It gives the back and clear views debounced click
 * listeners, and both call target.onViewClicked, which must tell the two apart by the view it
 * receives. unbind releases the base-class bindings, then nulls the target fields and detaches
 * both listeners.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylevo.caibo.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class NewsListActivity_ViewBinding<T extends NewsListActivity> extends BaseActivity_ViewBinding<T> {

    /**
     * Kept as fields only so unbind can detach their listeners.
     */
    private View ivBack;
    private View tvClear;

    public NewsListActivity_ViewBinding(final T target, View source) {
        super(target, source);

        // A required lookup fails if the id is absent or the view has another type; the quoted
        // text names the field in that error.
        target.mPtrFrameLayout = Utils.findRequiredViewAsType(source, R.id.ptrFrameLayout, "field 'mPtrFrameLayout'", PtrFrameLayout.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
        ivBack = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        tvClear = Utils.findRequiredView(source, R.id.tv_clear, "method 'onViewClicked'");
        tvClear.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is taken before super.unbind runs, so this method keeps its own reference to
        // the activity.
        NewsListActivity target = (NewsListActivity) this.target;

        super.unbind();

        target.mPtrFrameLayout = null;
        target.tvEmpty = null;

        ivBack.setOnClickListener(null);
        ivBack = null;
        tvClear.setOnClickListener(null);
        tvClear = null;
    }
}
