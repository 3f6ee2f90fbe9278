/*
 * Binds FootballGameRecordActivity's pull-to-refresh container to mPtrFrameLayout after the base
 * bindings, and nulls it on unbind once the base class has unbound.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.internal.Utils;

import com.sylevo.caibo.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class FootballGameRecordActivity_ViewBinding<T extends FootballGameRecordActivity> extends BaseActivity_ViewBinding<T> {
  public FootballGameRecordActivity_ViewBinding(T target, View source) {
    super(target, source);

    // Throws at bind time if the id is missing or the view is not a PtrFrameLayout.
    target.mPtrFrameLayout = Utils.findRequiredViewAsType(source, R.id.footballgame_ptrframe, "field 'mPtrFrameLayout'", PtrFrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.mPtrFrameLayout = null;
  }
}
