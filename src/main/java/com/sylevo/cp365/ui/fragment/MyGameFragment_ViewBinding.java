/*
 * Binds `MyGameFragment`'s refresh frame and empty-state layout by id after the base bindings, and
 * clears them on unbind after the base unbind; each lookup throws if its view is missing or of the
 * wrong type.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.sylevo.caibo.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class MyGameFragment_ViewBinding<T extends MyGameFragment> extends BaseFragment_ViewBinding<T> {
  public MyGameFragment_ViewBinding(T target, View source) {
    super(target, source);

    target.mPtrFrameLayout = Utils.findRequiredViewAsType(source, R.id.ptrFrameLayout, "field 'mPtrFrameLayout'", PtrFrameLayout.class);
    target.mEmptyImage = Utils.findRequiredViewAsType(source, R.id.empty_image, "field 'mEmptyImage'", LinearLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;

    super.unbind();

    target.mPtrFrameLayout = null;
    target.mEmptyImage = null;
  }
}
