/*
 * Finds AllGameActivity's RecyclerView and PtrFrameLayout by id, checks their types, and stores
 * them in the activity's fields; unbind nulls them after the base binding is released.
 */
package com.sylevo.cp365.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.sylevo.caibo.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class AllGameActivity_ViewBinding<T extends AllGameActivity> extends BaseActivity_ViewBinding<T> {
  public AllGameActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mPtr = Utils.findRequiredViewAsType(source, R.id.ptr, "field 'mPtr'", PtrFrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();
    target.mRecyclerView = null;
    target.mPtr = null;
  }
}
