/*
 * Connects each view field of a comment-row holder to the view with the matching id inside the
 * row, and clears those fields again later. The constructor looks up the views under the source
 * view and writes them into the target holder. unbind nulls the same fields and then drops its own
 * reference to the holder, so a binding can be cleared only once.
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

public class GameDetailCommentAdapter$RecordHolder_ViewBinding<T extends GameDetailCommentAdapter.RecordHolder> implements Unbinder {
  /**
   * Holds the bound holder until unbind sets it to null. The null value is how a repeated unbind
   * is detected.
   */
  protected T target;

  /**
   * Each lookup throws if the id is absent under source or the view is not of the requested class.
   * A row layout missing any of these ten ids therefore fails as soon as the holder is built, not
   * when the field is first used.
   */
  public GameDetailCommentAdapter$RecordHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.gamedetailCommentUserImg = Utils.findRequiredViewAsType(source, R.id.gamedetail_comment_user_img, "field 'gamedetailCommentUserImg'", ImageView.class);
    target.gamedetailCommentUserName = Utils.findRequiredViewAsType(source, R.id.gamedetail_comment_user_name, "field 'gamedetailCommentUserName'", TextView.class);
    target.gamedetailCommentUserGrade = Utils.findRequiredViewAsType(source, R.id.gamedetail_comment_user_grade, "field 'gamedetailCommentUserGrade'", RatingBar.class);
    target.gamedetailCommentComplain = Utils.findRequiredViewAsType(source, R.id.gamedetail_comment_complain, "field 'gamedetailCommentComplain'", TextView.class);
    target.gamedetailCommentTime = Utils.findRequiredViewAsType(source, R.id.gamedetail_comment_time, "field 'gamedetailCommentTime'", TextView.class);
    target.intro = Utils.findRequiredViewAsType(source, R.id.intro, "field 'intro'", TextView.class);
    target.gamedetailCommentPhone = Utils.findRequiredViewAsType(source, R.id.gamedetail_comment_phone, "field 'gamedetailCommentPhone'", TextView.class);
    target.gamedetailCommentCount = Utils.findRequiredViewAsType(source, R.id.gamedetail_comment_count, "field 'gamedetailCommentCount'", TextView.class);
    target.gamedetailCommentEye = Utils.findRequiredViewAsType(source, R.id.gamedetail_comment_eye, "field 'gamedetailCommentEye'", TextView.class);
    target.rlItem = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rlItem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.gamedetailCommentUserImg = null;
    target.gamedetailCommentUserName = null;
    target.gamedetailCommentUserGrade = null;
    target.gamedetailCommentComplain = null;
    target.gamedetailCommentTime = null;
    target.intro = null;
    target.gamedetailCommentPhone = null;
    target.gamedetailCommentCount = null;
    target.gamedetailCommentEye = null;
    target.rlItem = null;

    this.target = null;
  }
}
