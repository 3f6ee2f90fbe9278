/*
 * Binds the eight views of one betting-record row into its view holder's fields by id, and clears
 * them on unbind. Unlike the activity bindings, it has no parent and keeps the holder itself as
 * its only state.
 */
package com.sylevo.cp365.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylevo.caibo.R;

public class BettingRecordDialog$BettingRecordAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private BettingRecordDialog.BettingRecordAdapter.MyViewHolder target;

  /**
   * Marked for the main thread, where the row's views are read.
   */
  @UiThread
  public BettingRecordDialog$BettingRecordAdapter$MyViewHolder_ViewBinding(BettingRecordDialog.BettingRecordAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.iv_arrow = Utils.findRequiredViewAsType(source, R.id.item_iv_right_arrow, "field 'iv_arrow'", ImageView.class);
    // line is kept as a plain View, so a view of any type at that id is accepted.
    target.line = Utils.findRequiredView(source, R.id.item_record_line, "field 'line'");
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_team_vs = Utils.findRequiredViewAsType(source, R.id.tv_team_vs, "field 'tv_team_vs'", TextView.class);
    target.tv_winNum = Utils.findRequiredViewAsType(source, R.id.tv_winNum, "field 'tv_winNum'", TextView.class);
    target.tv_winState = Utils.findRequiredViewAsType(source, R.id.tv_winState, "field 'tv_winState'", TextView.class);
    target.rl_item = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rl_item'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BettingRecordDialog.BettingRecordAdapter.MyViewHolder target = this.target;
    // Fails fast on a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later call hit the check above. The local keeps the holder
    // reachable while the fields below are cleared.
    this.target = null;

    target.tv_time = null;
    target.iv_arrow = null;
    target.line = null;
    target.tv_type = null;
    target.tv_team_vs = null;
    target.tv_winNum = null;
    target.tv_winState = null;
    target.rl_item = null;
  }
}
