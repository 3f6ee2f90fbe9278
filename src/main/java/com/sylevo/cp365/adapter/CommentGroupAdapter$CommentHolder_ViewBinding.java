/*
 * Binds the ten views of a comment row to CommentGroupAdapter.CommentHolder: the constructor looks
 * up each required view by id inside source, checks its type and assigns it to the holder's field,
 * and unbind sets every field back to null. ButterKnife.bind in the holder's constructor finds
 * this class by the holder's class name plus _ViewBinding, so the field names here must match the
 * holder's. A target can be unbound only once.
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
import com.sylevo.cp365.customview.FolderTextView;

public class CommentGroupAdapter$CommentHolder_ViewBinding<T extends CommentGroupAdapter.CommentHolder> implements Unbinder {
    protected T target;

    public CommentGroupAdapter$CommentHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.gamedetailCommentUserImg = Utils.findRequiredViewAsType(source, R.id.gamedetail_comment_user_img, "field 'gamedetailCommentUserImg'", ImageView.class);
        target.gamedetailCommentUserName = Utils.findRequiredViewAsType(source, R.id.gamedetail_comment_user_name, "field 'gamedetailCommentUserName'", TextView.class);
        // The rating view must be a RatingBar and intro below must be the custom FolderTextView;
        // any other type makes the lookup throw.
        target.gamedetailCommentUserGrade = Utils.findRequiredViewAsType(source, R.id.gamedetail_comment_user_grade, "field 'gamedetailCommentUserGrade'", RatingBar.class);
        target.gamedetailCommentComplain = Utils.findRequiredViewAsType(source, R.id.gamedetail_comment_complain, "field 'gamedetailCommentComplain'", TextView.class);
        target.gamedetailCommentTime = Utils.findRequiredViewAsType(source, R.id.gamedetail_comment_time, "field 'gamedetailCommentTime'", TextView.class);
        target.intro = Utils.findRequiredViewAsType(source, R.id.intro, "field 'intro'", FolderTextView.class);
        target.gamedetailCommentPhone = Utils.findRequiredViewAsType(source, R.id.gamedetail_comment_phone, "field 'gamedetailCommentPhone'", TextView.class);
        target.gamedetailCommentCount = Utils.findRequiredViewAsType(source, R.id.gamedetail_comment_count, "field 'gamedetailCommentCount'", TextView.class);
        target.gamedetailCommentEye = Utils.findRequiredViewAsType(source, R.id.gamedetail_comment_eye, "field 'gamedetailCommentEye'", TextView.class);
        target.rlItem = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rlItem'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind, since target is cleared at the end of the first.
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

        // Clearing target last is what makes the guard above fire on repeated calls.
        this.target = null;
    }
}
