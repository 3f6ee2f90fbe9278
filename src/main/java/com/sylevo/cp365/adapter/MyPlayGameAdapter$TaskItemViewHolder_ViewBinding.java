/*
 * Looks up each view of a game row by its resource id in the given layout and stores it in the
 * matching field of a TaskItemViewHolder, and clears those same fields again in unbind. The
 * constructor fills all ten fields in one pass. If any id is absent from the layout, or its view
 * has another type, findRequiredViewAsType fails there and names the field in its message. unbind
 * nulls the fields and drops the target, so a second call throws IllegalStateException.
 */
package com.sylevo.cp365.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylevo.caibo.R;
import com.sylevo.widget.mission.RoundProgressBar;

public class MyPlayGameAdapter$TaskItemViewHolder_ViewBinding<T extends MyPlayGameAdapter.TaskItemViewHolder> implements Unbinder {
  /**
   * Holder whose fields are filled. unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  protected T target;

  public MyPlayGameAdapter$TaskItemViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted description is only used in the error raised when the id is missing or the view
    // cannot be cast to the requested type.
    target.downImage = Utils.findRequiredViewAsType(source, R.id.down_image, "field 'downImage'", ImageView.class);
    target.taskNameTv = Utils.findRequiredViewAsType(source, R.id.task_name_tv, "field 'taskNameTv'", TextView.class);
    target.gameGrade = Utils.findRequiredViewAsType(source, R.id.game_grade, "field 'gameGrade'", RatingBar.class);
    target.gameGradeCount = Utils.findRequiredViewAsType(source, R.id.game_grade_count, "field 'gameGradeCount'", TextView.class);
    target.llLayout2 = Utils.findRequiredViewAsType(source, R.id.ll_layout_2, "field 'llLayout2'", LinearLayout.class);
    target.tagLayout = Utils.findRequiredViewAsType(source, R.id.tagLayout, "field 'tagLayout'", LinearLayout.class);
    target.gameMore = Utils.findRequiredViewAsType(source, R.id.game_more, "field 'gameMore'", ImageView.class);
    target.taskActionBtn = Utils.findRequiredViewAsType(source, R.id.task_action_btn, "field 'taskActionBtn'", TextView.class);
    target.taskPb = Utils.findRequiredViewAsType(source, R.id.task_pb, "field 'taskPb'", RoundProgressBar.class);
    target.taskStatusTv = Utils.findRequiredViewAsType(source, R.id.task_status_tv, "field 'taskStatusTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.downImage = null;
    target.taskNameTv = null;
    target.gameGrade = null;
    target.gameGradeCount = null;
    target.llLayout2 = null;
    target.tagLayout = null;
    target.gameMore = null;
    target.taskActionBtn = null;
    target.taskPb = null;
    target.taskStatusTv = null;

    this.target = null;
  }
}
