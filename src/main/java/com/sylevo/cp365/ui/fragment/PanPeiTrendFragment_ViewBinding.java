/*
 * Binds the six views of PanPeiTrendFragment by id after the base class binding, and clears them
 * again on unbind. Utils.findRequiredViewAsType fails when a view is absent or of the wrong type,
 * naming the field in its message.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.sylevo.caibo.R;

public class PanPeiTrendFragment_ViewBinding<T extends PanPeiTrendFragment> extends com.sylevo.cp365.ui.fragment.BaseFragment_ViewBinding<T> {

  public PanPeiTrendFragment_ViewBinding(T target, View source) {
    super(target, source);
    target.host = Utils.findRequiredViewAsType(source, R.id.id_host, "field 'host'", LinearLayout.class);
    target.guest = Utils.findRequiredViewAsType(source, R.id.id_guest, "field 'guest'", LinearLayout.class);
    target.idHName = Utils.findRequiredViewAsType(source, R.id.id_hname, "field 'idHName'", TextView.class);
    target.idGName = Utils.findRequiredViewAsType(source, R.id.id_gname, "field 'idGName'", TextView.class);
    target.hostZhanji = Utils.findRequiredViewAsType(source, R.id.id_host_zhanji, "field 'hostZhanji'", TextView.class);
    target.guestZhanji = Utils.findRequiredViewAsType(source, R.id.id_guest_zhanji, "field 'guestZhanji'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is kept in a local before super.unbind so the fields below can still be cleared
    // through it.
    T target = this.target;

    super.unbind();

    target.host = null;
    target.guest = null;
    target.idHName = null;
    target.idGName = null;
    target.hostZhanji = null;
    target.guestZhanji = null;
  }
}
