/*
 * Fills a runner-up row holder's five text fields (number, host, guest, sale state, odds) by
 * looking up their views in the row by id, and clears them again on unbind so the holder stops
 * referring to the row's views.
 */
package com.sylevo.cp365.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylevo.caibo.R;

public class ChampionRunnerupAdapter$RunnerupViewHolder_ViewBinding implements Unbinder {
  private ChampionRunnerupAdapter.RunnerupViewHolder target;

  @UiThread
  public ChampionRunnerupAdapter$RunnerupViewHolder_ViewBinding(ChampionRunnerupAdapter.RunnerupViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the row has no view with that id or the
    // view is not a TextView, so a layout missing any of these ids fails here, when the binding is
    // built.
    target.tv_no = Utils.findRequiredViewAsType(source, R.id.championrunnerupitem_tv_no, "field 'tv_no'", TextView.class);
    target.tv_host = Utils.findRequiredViewAsType(source, R.id.championrunnerupitem_tv_host, "field 'tv_host'", TextView.class);
    target.tv_guest = Utils.findRequiredViewAsType(source, R.id.championrunnerupitem_tv_guest, "field 'tv_guest'", TextView.class);
    target.tv_salestate = Utils.findRequiredViewAsType(source, R.id.championrunnerupitem_tv_salestate, "field 'tv_salestate'", TextView.class);
    target.tv_odds = Utils.findRequiredViewAsType(source, R.id.championrunnerupitem_tv_odds, "field 'tv_odds'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChampionRunnerupAdapter.RunnerupViewHolder target = this.target;
    // A second unbind throws, because the first one set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_no = null;
    target.tv_host = null;
    target.tv_guest = null;
    target.tv_salestate = null;
    target.tv_odds = null;
  }
}
