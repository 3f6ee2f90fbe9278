/*
 * Routes debounced clicks on the live game screen's back image to onViewClicked and detaches that
 * listener on unbind.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylevo.caibo.R;

/** Routes the live game screen's back button to onViewClicked. */
public class LiveGameActivity_ViewBinding<T extends LiveGameActivity> extends BaseActivity_ViewBinding<T> {
    /**
     * Kept only so unbind can remove its click listener.
     */
    private View backView;

    public LiveGameActivity_ViewBinding(final T target, View source) {
        super(target, source);

        backView = Utils.findRequiredView(source, R.id.back_img, "method 'onViewClicked'");
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        super.unbind();

        // Clearing the listener releases the target it captured.
        backView.setOnClickListener(null);
        backView = null;
    }
}
