/*
 * Binds the eight views of a bet-record row into a FindBetRecordAdapter.RecordHolder and clears
 * them on unbind. The constructor looks each id up in the row and casts it into the holder's
 * field. unbind nulls all of them and then the target, so a second unbind throws.
 */
package com.sylevo.cp365.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylevo.caibo.R;

public class FindBetRecordAdapter$RecordHolder_ViewBinding<T extends FindBetRecordAdapter.RecordHolder> implements Unbinder {
  protected T target;

  public FindBetRecordAdapter$RecordHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_team_vs = Utils.findRequiredViewAsType(source, R.id.tv_team_vs, "field 'tv_team_vs'", TextView.class);
    target.tv_winState = Utils.findRequiredViewAsType(source, R.id.tv_winState, "field 'tv_winState'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_goldNum = Utils.findRequiredViewAsType(source, R.id.tv_gold_num, "field 'tv_goldNum'", TextView.class);
    target.tv_winNum = Utils.findRequiredViewAsType(source, R.id.tv_winNum, "field 'tv_winNum'", TextView.class);
    // The divider is kept as a plain View, so no type check is made on it.
    target.line = Utils.findRequiredView(source, R.id.item_record_line, "field 'line'");
    target.rl_item = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rl_item'", RelativeLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // This guard makes unbind single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_time = null;
    target.tv_team_vs = null;
    target.tv_winState = null;
    target.tv_type = null;
    target.tv_goldNum = null;
    target.tv_winNum = null;
    target.line = null;
    target.rl_item = null;

    // Dropping target last frees the holder and arms the guard above.
    this.target = null;
  }
}
