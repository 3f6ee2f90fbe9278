/*
 * Binds the six text views of a recent-match row (play time, league, score, result, host and guest
 * names) from the layout into the HistoryZhanJiViewHolder fields, and clears them again on unbind.
 * A view that is absent from the layout or has another type fails in the constructor. unbind nulls
 * the fields and the target, so a second call throws IllegalStateException.
 */
package com.sylevo.cp365.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylevo.caibo.R;

public class RecentZhanJiAdapter$HistoryZhanJiViewHolder_ViewBinding<T extends RecentZhanJiAdapter.HistoryZhanJiViewHolder> implements Unbinder {
  /**
   * Null after unbind.
   */
  protected T target;

  public RecentZhanJiAdapter$HistoryZhanJiViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.playTime = Utils.findRequiredViewAsType(source, R.id.id_play_time, "field 'playTime'", TextView.class);
    target.leagueName = Utils.findRequiredViewAsType(source, R.id.id_league_name, "field 'leagueName'", TextView.class);
    target.match = Utils.findRequiredViewAsType(source, R.id.id_match, "field 'match'", TextView.class);
    target.result = Utils.findRequiredViewAsType(source, R.id.id_result, "field 'result'", TextView.class);
    target.hostName = Utils.findRequiredViewAsType(source, R.id.host_name, "field 'hostName'", TextView.class);
    target.guestName = Utils.findRequiredViewAsType(source, R.id.guest_name, "field 'guestName'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.playTime = null;
    target.leagueName = null;
    target.match = null;
    target.result = null;
    target.hostName = null;
    target.guestName = null;

    this.target = null;
  }
}
