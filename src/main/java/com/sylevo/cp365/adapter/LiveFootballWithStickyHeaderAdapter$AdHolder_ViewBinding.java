/*
 * ButterKnife binder for the ad row holder: it looks up the ad image and delete icon in the row
 * view, stores them in the holder, and unbind clears them again.
 */
package com.sylevo.cp365.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylevo.caibo.R;

public class LiveFootballWithStickyHeaderAdapter$AdHolder_ViewBinding<T extends LiveFootballWithStickyHeaderAdapter.AdHolder> implements
        Unbinder {
    protected T target;

    public LiveFootballWithStickyHeaderAdapter$AdHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.ad = Utils.findRequiredViewAsType(source, R.id.ad, "field 'ad'", ImageView.class);
        target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", ImageView.class);

    }

    @Override
    public void unbind() {
        T target = this.target;
        // unbind works only once; target is nulled at the end, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ad = null;
        target.delete = null;

        this.target = null;
    }
}
