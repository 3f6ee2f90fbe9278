/*
 * Binds the crystal list activity's balance, details and help labels and its pull-to-refresh
 * layout, after the base activity binding has run. unbind lets the base class unbind first and
 * then clears these four fields.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.sylevo.caibo.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class CrystalListActivity_ViewBinding<T extends CrystalListActivity> extends BaseActivity_ViewBinding<T> {
  public CrystalListActivity_ViewBinding(T target, View source) {
    // The base binding runs first, so fields it sets are in place before these lookups.
    super(target, source);

    target.tv_alance = Utils.findRequiredViewAsType(source, R.id.crystal_balance, "field 'tv_alance'", TextView.class);
    target.tv_details = Utils.findRequiredViewAsType(source, R.id.crystallist_details, "field 'tv_details'", TextView.class);
    target.tv_help = Utils.findRequiredViewAsType(source, R.id.crystallist_help, "field 'tv_help'", TextView.class);
    target.mPtrFrameLayout = Utils.findRequiredViewAsType(source, R.id.ptrFrameLayout, "field 'mPtrFrameLayout'", PtrFrameLayout.class);
  }

  @Override
  public void unbind() {
    // Target is copied to a local before super.unbind(), and the four fields are nulled through
    // that copy afterwards.
    T target = this.target;
    super.unbind();

    target.tv_alance = null;
    target.tv_details = null;
    target.tv_help = null;
    target.mPtrFrameLayout = null;
  }
}
