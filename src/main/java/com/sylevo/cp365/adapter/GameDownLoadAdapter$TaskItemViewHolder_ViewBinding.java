/*
 * Connects the views of one download-list row to the fields of a TaskItemViewHolder, and later
 * lets go of them. The constructor must run first and fills all nine fields from the inflated row.
 * unbind then nulls those fields so the holder no longer refers to the row's views.
 */
package com.sylevo.cp365.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylevo.caibo.R;
import com.sylevo.widget.mission.RoundProgressBar;

public class GameDownLoadAdapter$TaskItemViewHolder_ViewBinding<T extends GameDownLoadAdapter.TaskItemViewHolder> implements Unbinder {
  protected T target;

  public GameDownLoadAdapter$TaskItemViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required: if the row layout lacks the id, or the id belongs to a view of
    // another class, ButterKnife throws here instead of leaving the field null.
    target.downRank = Utils.findRequiredViewAsType(source, R.id.down_rank, "field 'downRank'", TextView.class);
    target.downImage = Utils.findRequiredViewAsType(source, R.id.down_image, "field 'downImage'", ImageView.class);
    target.taskNameTv = Utils.findRequiredViewAsType(source, R.id.task_name_tv, "field 'taskNameTv'", TextView.class);
    target.downCount = Utils.findRequiredViewAsType(source, R.id.down_count, "field 'downCount'", TextView.class);
    target.downCountUnit = Utils.findRequiredViewAsType(source, R.id.down_count_unit, "field 'downCountUnit'", TextView.class);
    target.taskActionBtn = Utils.findRequiredViewAsType(source, R.id.task_action_btn, "field 'taskActionBtn'", TextView.class);
    target.taskPb = Utils.findRequiredViewAsType(source, R.id.task_pb, "field 'taskPb'", RoundProgressBar.class);
    target.downGame = Utils.findRequiredViewAsType(source, R.id.down_game, "field 'downGame'", RelativeLayout.class);
    target.taskStatusTv = Utils.findRequiredViewAsType(source, R.id.task_status_tv, "field 'taskStatusTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.downRank = null;
    target.downImage = null;
    target.taskNameTv = null;
    target.downCount = null;
    target.downCountUnit = null;
    target.taskActionBtn = null;
    target.taskPb = null;
    target.downGame = null;
    target.taskStatusTv = null;

    // Dropping the target is what makes a second unbind call fail at the check above rather than
    // quietly running again.
    this.target = null;
  }
}
