/*
 * ButterKnife binding for RecreationGameFragment: the constructor lets the base binding bind
 * inherited views, then looks up the recycler, the pull-to-refresh frame and the empty text by id
 * in source, failing when one is missing or of another type. unbind clears these fields.
 */
package com.sylevo.cp365.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.sylevo.caibo.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class RecreationGameFragment_ViewBinding<T extends RecreationGameFragment> extends BaseFragment_ViewBinding<T> {
    public RecreationGameFragment_ViewBinding(T target, View source) {
        super(target, source);

        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.ptrFrameLayout = Utils.findRequiredViewAsType(source, R.id.ptrFrameLayout, "field 'ptrFrameLayout'", PtrFrameLayout.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    }

    @Override
    public void unbind() {
        // Read before super.unbind, which may clear the stored target.
        T target = this.target;

        super.unbind();

        target.recyclerview = null;
        target.ptrFrameLayout = null;
        target.tvEmpty = null;
    }
}
