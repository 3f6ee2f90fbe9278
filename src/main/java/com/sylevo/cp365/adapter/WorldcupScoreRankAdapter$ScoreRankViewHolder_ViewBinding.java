/*
 * Assigns the thirteen view fields of WorldcupScoreRankAdapter.ScoreRankViewHolder from one
 * inflated score-board row, then nulls them all on unbind so the holder drops its view references.
 * The constructor runs when ButterKnife.bind is called in the holder's constructor, and unbind may
 * be called only once.
 */
package com.sylevo.cp365.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylevo.caibo.R;
import com.sylevo.horse.FlowLayout;

public class WorldcupScoreRankAdapter$ScoreRankViewHolder_ViewBinding<T extends WorldcupScoreRankAdapter.ScoreRankViewHolder> implements Unbinder {
  protected T target;

  public WorldcupScoreRankAdapter$ScoreRankViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another type throws, with the quoted
    // field name in the message. So the row layout must hold all thirteen ids, including the
    // title, content and legend sections.
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.forcast_jifengbangdialogitem_tv_num, "field 'tv_num'", TextView.class);
    target.tv_teamname = Utils.findRequiredViewAsType(source, R.id.forcast_jifengbangdialogitem_tv_teamname, "field 'tv_teamname'", TextView.class);
    target.tv_sai = Utils.findRequiredViewAsType(source, R.id.forcast_jifengbangdialogitem_tv_sai, "field 'tv_sai'", TextView.class);
    target.tv_win = Utils.findRequiredViewAsType(source, R.id.forcast_jifengbangdialogitem_tv_win, "field 'tv_win'", TextView.class);
    target.tv_same = Utils.findRequiredViewAsType(source, R.id.forcast_jifengbangdialogitem_tv_same, "field 'tv_same'", TextView.class);
    target.tv_lost = Utils.findRequiredViewAsType(source, R.id.forcast_jifengbangdialogitem_tv_lost, "field 'tv_lost'", TextView.class);
    target.tv_score = Utils.findRequiredViewAsType(source, R.id.forcast_jifengbangdialogitem_tv_score, "field 'tv_score'", TextView.class);
    target.ll_itemcontent = Utils.findRequiredViewAsType(source, R.id.scoreboard_item_content, "field 'll_itemcontent'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.scoreboard_title, "field 'tv_title'", TextView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", LinearLayout.class);
    target.logoIv = Utils.findRequiredViewAsType(source, R.id.logoIv, "field 'logoIv'", ImageView.class);
    target.goalOrLoseTv = Utils.findRequiredViewAsType(source, R.id.goalOrLose, "field 'goalOrLoseTv'", TextView.class);
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.note_flowlayout, "field 'mFlowLayout'", FlowLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, because target is already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_num = null;
    target.tv_teamname = null;
    target.tv_sai = null;
    target.tv_win = null;
    target.tv_same = null;
    target.tv_lost = null;
    target.tv_score = null;
    target.ll_itemcontent = null;
    target.tv_title = null;
    target.titleView = null;
    target.logoIv = null;
    target.goalOrLoseTv = null;
    target.mFlowLayout = null;

    // Clearing the target last is what makes the check above fail on a repeated call.
    this.target = null;
  }
}
