/*
 * Shows a game's user comments in a RecyclerView, one row per evaluation bean. The row shows the
 * avatar, name, star rating, device text, praise and reply counts, time and content.
 * onCreateViewHolder and onBindViewHolder delegate to createRecordHolder and bindRecord.
 * bindRecord fills the row and attaches click handlers that forward the bean and its bound
 * position to one optional CommentActionListener. The constructor measures a star image once, and
 * every bound row sets its rating bar height to that value.
 */
package com.sylevo.cp365.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylevo.caibo.R;
import com.sylevo.cp365.caibodata.GameCommentListData;
import com.sylevo.cp365.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

//游戏详情评论
public class GameDetailCommentAdapter extends RecyclerView.Adapter {
    /**
     * The constructor replaces this empty default with the caller's list reference. Later changes
     * to that list show up in getItemCount and bindRecord, but only once the caller notifies the
     * adapter.
     */
    List<GameCommentListData.DataBean.EvaluationBean> evaluations = new ArrayList<>();
    private Context context;

    public GameDetailCommentAdapter(List<GameCommentListData.DataBean.EvaluationBean> evaluations, Context context) {
        this.evaluations = evaluations;
        this.context = context;
        // The height is read once per adapter rather than per row. If decoding throws, for example
        // because the bitmap is null, the exception is only printed and starHeight stays 0.
        try {
            Bitmap bm = BitmapFactory.decodeResource(context.getResources(), R.drawable.bigstar_unenable_gamedetail_comment);
            starHeight = bm.getHeight();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public RecordHolder createRecordHolder(ViewGroup parent, int viewType) {
        return new RecordHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gamedetail_comment, parent, false));
    }

    /**
     * The position parameter is captured by the click handlers, so they report the position from
     * bind time even if items move before a click.
     */
    public void bindRecord(final RecordHolder holder, final int position) {
        final GameCommentListData.DataBean.EvaluationBean evaluation = evaluations.get(position);

        String text = evaluation.getContent();

        holder.intro.setText(text);

        ImageLoader.load(context, evaluation.getHead(), holder.gamedetailCommentUserImg, R.drawable.default_header, R.drawable.default_header);
        holder.gamedetailCommentUserName.setText(evaluation.getNickName());
        // The stored star value is halved with integer division before it becomes the bar's
        // progress. For example, 7 gives 3 and 8 gives 4.
        holder.gamedetailCommentUserGrade.setProgress(evaluation.getStar() / 2);
        holder.gamedetailCommentPhone.setText(evaluation.getFacility());

        holder.gamedetailCommentEye.setText(evaluation.getPraise());
        holder.gamedetailCommentCount.setText(evaluation.getReply());
        holder.gamedetailCommentTime.setText(evaluation.getCreateTime());
        // Only a praise status of exactly 1 gets the praised icon; any other value gets the normal
        // icon. Bounds must be set by hand because setCompoundDrawables, unlike its
        // intrinsic-bounds variant, draws nothing for a drawable with empty bounds.
        if (evaluation.getPraiseStatus() == 1) {
            Drawable dra = context.getResources().getDrawable(R.drawable.ic_game_reply_zan);
            dra.setBounds(0, 0, dra.getMinimumWidth(), dra.getMinimumHeight());
            holder.gamedetailCommentEye.setCompoundDrawables(dra, null, null, null);
        } else {
            Drawable dra = context.getResources().getDrawable(R.drawable.ic_game_reply_nor);
            dra.setBounds(0, 0, dra.getMinimumWidth(), dra.getMinimumHeight());
            holder.gamedetailCommentEye.setCompoundDrawables(dra, null, null, null);
        }

        // Complaint and whole-row clicks pass the bean captured at bind time. The praise and
        // avatar handlers below re-read the list at click time instead.
        holder.gamedetailCommentComplain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No listener is required; until setListener is called, all row clicks are
                // ignored.
                if (listener != null) {
                    listener.onComplainClick(evaluation, position);
                }
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(evaluation, position);
                }
            }
        });
        holder.gamedetailCommentEye.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onPraiseClick(evaluations.get(position), position);
                }
            }
        });
        // The avatar image and the user name both report onAvatarClick, so a listener cannot tell
        // the two apart.
        holder.gamedetailCommentUserImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onAvatarClick(evaluations.get(position), position);
                }
            }
        });
        holder.gamedetailCommentUserName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onAvatarClick(evaluations.get(position), position);
                }
            }
        });

        // Size the rating bar to the height of the star image
        ViewGroup.LayoutParams params = holder.gamedetailCommentUserGrade.getLayoutParams();
        // Setting the height on every bind overrides whatever the layout declared. A recycled row
        // therefore always ends up with the same star height.
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = starHeight;
        holder.gamedetailCommentUserGrade.setLayoutParams(params);
    }

    /**
     * Pixel height of the disabled-star bitmap, set in the constructor. It stays 0 if decoding
     * failed.
     */
    private int starHeight;

    public void setListener(CommentActionListener listener) {
        this.listener = listener;
    }

    /**
     * The single receiver for all four row actions. Setting a new one replaces the old one for
     * rows already bound, because the handlers read this field at click time.
     */
    private CommentActionListener listener;

    /**
     * Every callback receives the evaluation bean and the adapter position captured when the row
     * was bound.
     */
    public interface CommentActionListener {
        void onItemClick(GameCommentListData.DataBean.EvaluationBean bean, int position);

        void onComplainClick(GameCommentListData.DataBean.EvaluationBean bean, int position);

        void onPraiseClick(GameCommentListData.DataBean.EvaluationBean bean, int position);

        void onAvatarClick(GameCommentListData.DataBean.EvaluationBean bean, int position);
    }

    @Override
    public int getItemCount() {
        return evaluations.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns RecordHolder.
        bindRecord((RecordHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createRecordHolder(parent, viewType);
    }

    static class RecordHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.gamedetail_comment_user_img)
        ImageView gamedetailCommentUserImg;
        @BindView(R.id.gamedetail_comment_user_name)
        TextView gamedetailCommentUserName;
        @BindView(R.id.gamedetail_comment_user_grade)
        RatingBar gamedetailCommentUserGrade;
        @BindView(R.id.gamedetail_comment_complain)
        TextView gamedetailCommentComplain;
        @BindView(R.id.gamedetail_comment_time)
        TextView gamedetailCommentTime;
        @BindView(R.id.intro)
        TextView intro;
        @BindView(R.id.gamedetail_comment_phone)
        TextView gamedetailCommentPhone;
        @BindView(R.id.gamedetail_comment_count)
        TextView gamedetailCommentCount;
        @BindView(R.id.gamedetail_comment_eye)
        TextView gamedetailCommentEye;
        @BindView(R.id.rl_item)
        LinearLayout rlItem;

        public RecordHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields from itemView through the matching ViewBinding class.
            // Binding fails at construction if the row layout lacks one of the ids.
            ButterKnife.bind(this, itemView);
        }
    }

}
