/*
 * Wires the dialog's layout to its fields. The constructor looks up each view by id, failing if
 * one is absent or of the wrong type, and attaches a debouncing click listener on the confirm view
 * that calls onViewClicked. unbind reverses this by nulling the fields and removing the listener.
 */
package com.sylevo.cp365.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylevo.caibo.R;

public class BasketfootballBetDialog_ViewBinding<T extends BasketfootballBetDialog> implements Unbinder {
    private View conformView;
    protected T target;

    public BasketfootballBetDialog_ViewBinding(T target, View src) {
        this.target = target;
        target.title = Utils.findRequiredViewAsType(src, R.id.title, "field 'title'", TextView.class);
        target.method = Utils.findRequiredViewAsType(src, R.id.method, "field 'method'", TextView.class);
        View view = Utils.findRequiredView(src, R.id.conform, "field 'conform' and method 'onViewClicked'");
        target.conform = Utils.castView(view, R.id.conform, "field 'conform'", TextView.class);
        this.conformView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.mClosedilog = Utils.findRequiredViewAsType(src, R.id.close_dialog, "field 'mClosedilog'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) {
            // A second unbind call throws, since target is cleared on the first.
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.title = null;
        target.method = null;
        target.conform = null;
        target.mClosedilog = null;
        // Removing the listener stops clicks from reaching a dialog whose views are gone.
        this.conformView.setOnClickListener(null);
        this.conformView = null;
        this.target = null;
    }
}
