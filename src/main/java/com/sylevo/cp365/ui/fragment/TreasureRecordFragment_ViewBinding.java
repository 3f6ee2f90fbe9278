/*
 * Looks up the fragment's empty-state TextView and pull-to-refresh frame in the inflated view and
 * assigns them to its fields; a missing id makes the lookup throw. unbind clears both fields after
 * the base binding is released.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.sylevo.caibo.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class TreasureRecordFragment_ViewBinding<T extends TreasureRecordFragment> extends BaseFragment_ViewBinding<T> {
  public TreasureRecordFragment_ViewBinding(T target, View source) {
    super(target, source);

    target.emptyView = Utils.findRequiredViewAsType(source, R.id.pkpulltorefresh_tv_tips, "field 'emptyView'", TextView.class);
    target.mPtrFrameLayout = Utils.findRequiredViewAsType(source, R.id.treasurerecord_ptrframe, "field 'mPtrFrameLayout'", PtrFrameLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;

    super.unbind();

    target.emptyView = null;
    target.mPtrFrameLayout = null;
  }
}
