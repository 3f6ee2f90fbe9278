/*
 * Binds the nine views of a game download row into the fields of a TaskItemViewHolder by id, and
 * clears them again. The constructor sets every field. unbind nulls them all and can run only once
 * per binding.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylevo.caibo.R;
import com.sylevo.widget.mission.RoundProgressBar;

/**
 * Generic over the holder type so the same binding also fits subclasses of TaskItemViewHolder.
 */
public class GameDownLoadFragment$TaskItemViewHolder_ViewBinding<T extends GameDownLoadFragment.TaskItemViewHolder> implements Unbinder {
  protected T target;

  public GameDownLoadFragment$TaskItemViewHolder_ViewBinding(T target, View source) {
    this.target = target;
    
    // findRequiredViewAsType throws if the id is missing from source or the view has another type.
    // The quoted field name is used in that error message.
    target.downRank = Utils.findRequiredViewAsType(source, R.id.down_rank, "field 'downRank'", TextView.class);
    target.downImage = Utils.findRequiredViewAsType(source, R.id.down_image, "field 'downImage'", ImageView.class);
    target.taskNameTv = Utils.findRequiredViewAsType(source, R.id.task_name_tv, "field 'taskNameTv'", TextView.class);
    target.downCount = Utils.findRequiredViewAsType(source, R.id.down_count, "field 'downCount'", TextView.class);
    target.downCountUnit = Utils.findRequiredViewAsType(source, R.id.down_count_unit, "field 'downCountUnit'", TextView.class);
    target.taskActionBtn = Utils.findRequiredViewAsType(source, R.id.task_action_btn, "field 'taskActionBtn'", TextView.class);
    target.taskPb = Utils.findRequiredViewAsType(source, R.id.task_pb, "field 'taskPb'", RoundProgressBar.class);
    target.downGame = Utils.findRequiredViewAsType(source, R.id.down_game, "field 'downGame'", RelativeLayout.class);
    // bottomLine is a plain View, so it needs no type check.
    target.bottomLine = Utils.findRequiredView(source, R.id.bottom_line, "field 'bottomLine'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.downRank = null;
    target.downImage = null;
    target.taskNameTv = null;
    target.downCount = null;
    target.downCountUnit = null;
    target.taskActionBtn = null;
    target.taskPb = null;
    target.downGame = null;
    target.bottomLine = null;

    this.target = null;
  }
}
