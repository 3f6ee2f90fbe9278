/*
 * Binds the pull-to-refresh container and the empty-state TextView of a CircleCollectionFragment
 * by resource id after the base binding runs; unbind() nulls both fields once the base has
 * released its own.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.sylevo.caibo.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class CircleCollectionFragment_ViewBinding<T extends CircleCollectionFragment> extends BaseFragment_ViewBinding<T> {
  public CircleCollectionFragment_ViewBinding(T target, View source) {
    super(target, source);

    target.mPtrFrameLayout = Utils.findRequiredViewAsType(source, R.id.ptrFrameLayout, "field 'mPtrFrameLayout'", PtrFrameLayout.class);
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;

    super.unbind();
    target.mPtrFrameLayout = null;
    target.tv_empty = null;
  }
}
