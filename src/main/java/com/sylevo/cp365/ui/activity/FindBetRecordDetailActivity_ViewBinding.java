/*
 * Binds the bet record detail screen's views for ButterKnife. The constructor looks up each view
 * by id in the source view, checks its type and stores it in the matching field of the activity.
 * unbind clears those fields again. The superclass binding runs first in both directions.
 */
package com.sylevo.cp365.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.sylevo.caibo.R;

public class FindBetRecordDetailActivity_ViewBinding<T extends FindBetRecordDetailActivity> extends BaseActivity_ViewBinding<T> {
  public FindBetRecordDetailActivity_ViewBinding(T target, View source) {
    // The base binding runs before these lookups, so inherited fields are set first.
    super(target, source);

    // findRequiredViewAsType throws when an id is missing from the layout or belongs to another
    // view type, and names the field in the message.
    target.treasuretitle = Utils.findRequiredViewAsType(source, R.id.treasuretitle, "field 'treasuretitle'", TextView.class);
    target.toolbarActionbar = Utils.findRequiredViewAsType(source, R.id.toolbar_actionbar, "field 'toolbarActionbar'", Toolbar.class);
    target.winState = Utils.findRequiredViewAsType(source, R.id.win_state, "field 'winState'", TextView.class);
    target.winStateRl = Utils.findRequiredViewAsType(source, R.id.win_state_rl, "field 'winStateRl'", RelativeLayout.class);
    target.winNum = Utils.findRequiredViewAsType(source, R.id.win_num, "field 'winNum'", TextView.class);
    target.winNumRl = Utils.findRequiredViewAsType(source, R.id.win_num_rl, "field 'winNumRl'", RelativeLayout.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.costGold = Utils.findRequiredViewAsType(source, R.id.cost_gold, "field 'costGold'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.teamA = Utils.findRequiredViewAsType(source, R.id.teamA, "field 'teamA'", TextView.class);
    target.teamAWinImg = Utils.findRequiredViewAsType(source, R.id.teamA_win_img, "field 'teamAWinImg'", ImageView.class);
    target.teamB = Utils.findRequiredViewAsType(source, R.id.teamB, "field 'teamB'", TextView.class);
    target.teamBWinImg = Utils.findRequiredViewAsType(source, R.id.teamB_win_img, "field 'teamBWinImg'", ImageView.class);
    target.orderId = Utils.findRequiredViewAsType(source, R.id.order_id, "field 'orderId'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local before super.unbind runs, and the fields are nulled
    // afterwards so the activity holds no views once unbound.
    T target = this.target;
    super.unbind();

    target.treasuretitle = null;
    target.toolbarActionbar = null;
    target.winState = null;
    target.winStateRl = null;
    target.winNum = null;
    target.winNumRl = null;
    target.type = null;
    target.costGold = null;
    target.title = null;
    target.teamA = null;
    target.teamAWinImg = null;
    target.teamB = null;
    target.teamBWinImg = null;
    target.orderId = null;
  }
}
