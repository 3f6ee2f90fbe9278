/*
 * Connects CrystalDetailsActivity's annotated view fields to the inflated layout. The constructor
 * looks up each view by id in the source view and fails, naming the field, if a view is missing or
 * has the wrong type. unbind nulls those same fields after the base class has unbound.
 */
package com.sylevo.cp365.ui.activity;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.sylevo.caibo.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class CrystalDetailsActivity_ViewBinding<T extends CrystalDetailsActivity> extends BaseActivity_ViewBinding<T> {
    public CrystalDetailsActivity_ViewBinding(T target, View source) {
        super(target, source);

        // Each lookup checks the view's class, so changing a widget type in the layout also
        // requires changing the field type.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mPtr = Utils.findRequiredViewAsType(source, R.id.ptr, "field 'mPtr'", PtrFrameLayout.class);
        target.mCard = Utils.findRequiredViewAsType(source, R.id.card, "field 'mCard'", CardView.class);
        target.mTvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'mTvEmpty'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;

        super.unbind();

        target.mRecyclerView = null;
        target.mPtr = null;
        target.mCard = null;
        target.mTvEmpty = null;
    }
}
