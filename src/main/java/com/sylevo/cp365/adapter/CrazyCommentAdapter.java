/*
 * Shows a comment list in a RecyclerView, or a single placeholder row when there are no comments.
 * Item count and view type test the same null-or-empty condition, so an empty list gives one row
 * of type 0 and a filled list gives one type 1 row per comment. Type 0 binds the placeholder,
 * whose text is hidden unless a stored preference flag is set. Type 1 fills avatar, name, floor,
 * time and content, and wires a complaint link to GameComplaintsActivity.
 */
package com.sylevo.cp365.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.sylevo.caibo.R;
import com.sylevo.caibo.activity.PreferenceUtils;
import com.sylevo.caibo.databinding.CircleCommentItemBinding;
import com.sylevo.caibo.databinding.CrazyInfoDetailsEmptyBinding;
import com.sylevo.cp365.caibodata.CrazyInfoCommentList;
import com.sylevo.cp365.image.ImageLoader;
import com.sylevo.cp365.ui.activity.GameComplaintsActivity;
import com.valrovo.expert.adapter.BaseViewHolder;

import java.util.ArrayList;

public class CrazyCommentAdapter extends RecyclerView.Adapter {

    private ArrayList<CrazyInfoCommentList.DataBean> comments = new ArrayList<>();

    public CrazyCommentAdapter(ArrayList<CrazyInfoCommentList.DataBean> comments) {
        this.comments = comments;
    }

    @Override
    public int getItemCount() {
        // Returns 1, not 0, when there are no comments so the placeholder row still appears; for
        // example three comments give 3, and none or null give 1.
        return comments != null && !comments.isEmpty() && comments.size() > 0 ? comments.size() : 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The result does not depend on position: every row is type 1 when comments exist,
        // otherwise the only row is type 0.
        return comments != null && !comments.isEmpty() ? 1 : 0;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case 0:
                BaseViewHolder<CrazyInfoDetailsEmptyBinding> emptyHolder = (BaseViewHolder) holder;
                // Reads the boolean through the view's own context with a default of false, so
                // when no value is stored the empty text is hidden.
                if (!PreferenceUtils.getBoolean(emptyHolder.binding.emptyText.getContext(), "is_auditing", false)) {//审核状态
                    emptyHolder.binding.emptyText.setVisibility(View.GONE);
                }
                break;
            case 1:
                final CrazyInfoCommentList.DataBean comment = comments.get(position);
                BaseViewHolder<CircleCommentItemBinding> commentHolder = (BaseViewHolder) holder;
                ImageLoader.loadIcon(commentHolder.binding.headIcon.getContext(), comment.getHead_pic(), commentHolder.binding.headIcon, R.drawable.sports_default_header_new, -1);
                commentHolder.binding.nameText.setText(comment.getNick_name());
                commentHolder.binding.floorText.setText(comment.getFloor());
                commentHolder.binding.timeText.setText(comment.getCreate_time());
                commentHolder.binding.contentText.setText(comment.getContent());
                // Hides the separator under the last comment only; the else branch shows it again
                // because a recycled holder may have had it hidden.
                if (position == comments.size() - 1) {
                    commentHolder.binding.spaceView.setVisibility(View.GONE);
                } else {
                    commentHolder.binding.spaceView.setVisibility(View.VISIBLE);
                }
                commentHolder.binding.complainText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        view.getContext().startActivity(GameComplaintsActivity.newIntent(view.getContext(), comment.getComment_id(), comment.getHead_pic(), comment.getNick_name(), comment.getContent()));
                    }
                });
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout is chosen from the view type: 0 gets the placeholder layout, and any other
        // value gets the comment item layout.
        return 0 == viewType ? EmptyCommentViewHolder.create(parent, R.layout.crazy_info_details_empty) : CommentViewHolder.create(parent, R.layout.item_circle_comment);
    }

    static class EmptyCommentViewHolder extends BaseViewHolder<CrazyInfoDetailsEmptyBinding> {
        protected EmptyCommentViewHolder() {
            super(null);
        }
    }

    static class CommentViewHolder extends BaseViewHolder<CircleCommentItemBinding> {
        protected CommentViewHolder() {
            super(null);
        }
    }
}
