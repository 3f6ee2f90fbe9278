/*
 * Binds the views of one bet-list row into a FindBetListAdapter.ViewHolder and releases them
 * again. The constructor looks up seventeen views in the inflated row by resource id and stores
 * each one, cast to its widget type, in the matching package-visible field of the holder. unbind
 * then nulls every one of those fields and drops the holder reference. The two calls are meant to
 * run once each, in that order, because a second unbind finds no target and throws.
 */
package com.sylevo.cp365.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylevo.caibo.R;

public class FindBetListAdapter$ViewHolder_ViewBinding<T extends FindBetListAdapter.ViewHolder> implements Unbinder {
  /**
   * Holder that receives the views; it becomes null after unbind, which is how a repeated unbind
   * is detected.
   */
  protected T target;

  public FindBetListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Every lookup is required: a missing id, or a view of another type, makes construction fail
    // with the quoted field name in the message, so the row layout must contain all of these ids.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.team = Utils.findRequiredViewAsType(source, R.id.team, "field 'team'", TextView.class);
    target.teamMyBet = Utils.findRequiredViewAsType(source, R.id.team_my_bet, "field 'teamMyBet'", TextView.class);
    target.footballItemLlWinsp = Utils.findRequiredViewAsType(source, R.id.football_item_ll_winsp, "field 'footballItemLlWinsp'", RelativeLayout.class);
    target.selectCount = Utils.findRequiredViewAsType(source, R.id.select_count, "field 'selectCount'", TextView.class);
    target.goldMoneyCountTv = Utils.findRequiredViewAsType(source, R.id.gold_money_count_tv, "field 'goldMoneyCountTv'", TextView.class);
    target.itemTime = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'itemTime'", TextView.class);
    target.leftRate = Utils.findRequiredViewAsType(source, R.id.left_rate, "field 'leftRate'", TextView.class);
    target.rightRate = Utils.findRequiredViewAsType(source, R.id.right_rate, "field 'rightRate'", TextView.class);
    // Both seek bars are fetched separately, and the adapter sets the same progress on each.
    target.percentRate = Utils.findRequiredViewAsType(source, R.id.percent_rate, "field 'percentRate'", SeekBar.class);
    target.percentRateAbove = Utils.findRequiredViewAsType(source, R.id.percent_rate_above, "field 'percentRateAbove'", SeekBar.class);
    target.teamR = Utils.findRequiredViewAsType(source, R.id.team_r, "field 'teamR'", TextView.class);
    target.teamMyBetR = Utils.findRequiredViewAsType(source, R.id.team_my_bet_r, "field 'teamMyBetR'", TextView.class);
    target.footballItemLlWinspR = Utils.findRequiredViewAsType(source, R.id.football_item_ll_winsp_r, "field 'footballItemLlWinspR'", RelativeLayout.class);
    target.selectCountR = Utils.findRequiredViewAsType(source, R.id.select_count_r, "field 'selectCountR'", TextView.class);
    target.goldMoneyCountTvR = Utils.findRequiredViewAsType(source, R.id.gold_money_count_tv_r, "field 'goldMoneyCountTvR'", TextView.class);
    target.footballgameContent = Utils.findRequiredViewAsType(source, R.id.footballgame_content, "field 'footballgameContent'", LinearLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // This guard makes unbind single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.team = null;
    target.teamMyBet = null;
    target.footballItemLlWinsp = null;
    target.selectCount = null;
    target.goldMoneyCountTv = null;
    target.itemTime = null;
    target.leftRate = null;
    target.rightRate = null;
    target.percentRate = null;
    target.percentRateAbove = null;
    target.teamR = null;
    target.teamMyBetR = null;
    target.footballItemLlWinspR = null;
    target.selectCountR = null;
    target.goldMoneyCountTvR = null;
    target.footballgameContent = null;

    // Clearing target last frees the holder and its views, and it arms the guard above.
    this.target = null;
  }
}
