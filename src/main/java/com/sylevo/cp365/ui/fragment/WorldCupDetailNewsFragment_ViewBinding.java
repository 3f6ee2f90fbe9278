/*
 * Binds a WorldCupDetailNewsFragment's RecyclerView and empty NestedScrollView by id on top of the
 * base binding, and clears both fields on unbind.
 */
package com.sylevo.cp365.ui.fragment;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.sylevo.caibo.R;

public class WorldCupDetailNewsFragment_ViewBinding<T extends WorldCupDetailNewsFragment> extends BaseFragment_ViewBinding<T> {
  public WorldCupDetailNewsFragment_ViewBinding(T target, View source) {
    super(target, source);

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    // The target is captured before super.unbind() so the two fields can still be set to null
    // after it.
    super.unbind();

    target.mRecyclerView = null;
    target.mEmptyView = null;
  }
}
