/*
 * Supplies a two-level list of game comments to ExpandableRecyclerAdapter: each comment in the
 * constructor's list is a group, and its reply list provides the children. The base class's hooks
 * are answered by getGroupCount, getChildCount, getGroupItem, getChildItem and the create and bind
 * holder methods, which forward to typed helpers for CommentHolder and CommentSubHolder. Taps on a
 * comment, its complain, praise, avatar or name, or on any reply go to one CommentActionListener
 * set through setListener. The fold state of a comment's text is stored on the comment bean, so it
 * survives rebinding.
 */
package com.sylevo.cp365.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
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
import com.sylevo.cp365.customview.FolderTextView;
import com.sylevo.cp365.image.ImageLoader;
import com.valrovo.corelib.util.LogUtil;

import java.util.LinkedList;
import java.util.List;

public class CommentGroupAdapter extends ExpandableRecyclerAdapter {

    private Context context;
    private CommentActionListener listener;

    /**
     * Replaced by the constructor's list, which is held by reference, so the groups follow that
     * list's current contents.
     */
    private List<GameCommentListData.DataBean.EvaluationBean> comments =new LinkedList<>();
    /**
     * Pixel height of the unenabled big-star drawable, used as the rating bar's height; it stays 0
     * if decoding throws.
     */
    private int starHeight;
    public CommentGroupAdapter(Context context, @NonNull List<GameCommentListData.DataBean.EvaluationBean> comments){
        this.context=context;
        this.comments=comments;
        try {
            // decodeResource returns null when the resource cannot be decoded, so getHeight then
            // throws and the catch below handles it.
            starHeight= BitmapFactory.decodeResource(this.context.getResources(),R.drawable.bigstar_unenable_gamedetail_comment).getHeight();
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    private void setCommentText(TextView view,String nickname,String comment){
        // Only the nickname and the colon after it are colored: for nickname Ann and comment hi
        // the text is Ann:hi and the span covers 0 to 4. nickname must be non-null because its
        // length is read first.
        int length=nickname.length();
        SpannableString spannableString=new SpannableString(nickname+":"+comment);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#3d6391")),0,length+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setText(spannableString);
        // LinkMovementMethod lets clickable spans in this text receive taps.
        view.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected int getGroupCount() {
        return comments.size();
    }

    @Override
    protected int getChildCount(int groupPosition) {
        List<GameCommentListData.DataBean.EvaluationBean.ReplyContentBean> replies=getComment(groupPosition).getReplyContent();
        // A null reply list counts as zero children.
        return replies==null?0:replies.size();
    }

    @NonNull
    protected GameCommentListData.DataBean.EvaluationBean.ReplyContentBean getReplyContent(int groupPosition, int childPosition){
        return getComment(groupPosition).getReplyContent().get(childPosition);
    }

    @Override
    protected void bindGroupViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object item) {
        bindCommentHolder((CommentHolder) holder,(GameCommentListData.DataBean.EvaluationBean) item);
    }

    @Override
    @SuppressLint("SetTextI18n")
    protected void bindChildViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object item, int groupPosition, int childPosition) {
        bindSubHolder((CommentSubHolder) holder,(GameCommentListData.DataBean.EvaluationBean.ReplyContentBean) item,groupPosition,childPosition);
    }

    protected void bindCommentHolder(@NonNull CommentHolder holder,@NonNull final GameCommentListData.DataBean.EvaluationBean item) {
        // The bean is stored as the row's tag so code holding only the view can get its comment
        // back.
        holder.itemView.setTag(item);

        // The fold state is read from the bean before the text is set, and the more-click callback
        // writes the new state back, so a recycled row shows each comment folded or open as it was
        // last left.
        holder.intro.setIsFold(item.isFolder());
        holder.intro.setText(item.getContent());
        holder.intro.setOnMoreClickListener(new FolderTextView.OnMoreClickListener() {
            @Override
            public void onMoreClick(boolean openOrClose) {
                item.setFolder(openOrClose);
            }
        });

        ImageLoader.loadHeadImage(context,item.getHead(),holder.gamedetailCommentUserImg,R.drawable.default_header,R.drawable.default_header);
        holder.gamedetailCommentUserName.setText(item.getNickName());
        // The star value is halved with integer division: 7 gives progress 3 and 8 gives 4.
        holder.gamedetailCommentUserGrade.setProgress(item.getStar()/2);
        holder.gamedetailCommentPhone.setText(item.getFacility());
        holder.gamedetailCommentEye.setText(item.getPraise());
        holder.gamedetailCommentCount.setText(item.getReply());
        holder.gamedetailCommentTime.setText(item.getCreateTime());
        // The praise state picks one of two icons; setBounds is needed because
        // setCompoundDrawables, unlike the WithIntrinsicBounds variant, draws with bounds already
        // set on the drawable.
        if(item.getPraiseStatus()==1){//点过赞了
            Drawable c_d = context.getResources().getDrawable(R.drawable.ic_game_reply_zan);
            c_d.setBounds(0, 0, c_d.getMinimumWidth(), c_d.getMinimumHeight());
            holder.gamedetailCommentEye.setCompoundDrawables(c_d, null, null, null);
        }else{//没点过赞
            Drawable c_d = context.getResources().getDrawable(R.drawable.ic_game_reply_nor);
            c_d.setBounds(0, 0, c_d.getMinimumWidth(), c_d.getMinimumHeight());
            holder.gamedetailCommentEye.setCompoundDrawables(c_d, null, null, null);
        }

        // Every handler reads listener when tapped rather than at bind time, so a listener set
        // later through setListener also serves rows bound earlier; with none set, taps do
        // nothing.
        holder.gamedetailCommentComplain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    listener.onComplainClick(item);
                }
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    listener.onCommentClick(item);
                }
            }
        });

        holder.gamedetailCommentEye.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    listener.onPraiseClick(item);
                }
            }
        });

        // The avatar and the name both report onUserClick with the same comment.
        holder.gamedetailCommentUserImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    listener.onUserClick(item);
                }
            }
        });

        holder.gamedetailCommentUserName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    listener.onUserClick(item);
                }
            }
        });


        // Height is forced to starHeight with wrapped width, so the bar is as tall as one star
        // image.
        ViewGroup.LayoutParams lp=holder.gamedetailCommentUserGrade.getLayoutParams();
        lp.width=ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.height=starHeight;
        holder.gamedetailCommentUserGrade.setLayoutParams(lp);
    }

    @SuppressLint("SetTextI18n")
    protected void bindSubHolder(@NonNull CommentSubHolder holder, @NonNull GameCommentListData.DataBean.EvaluationBean.ReplyContentBean item,final int groupPosition, int childPosition) {
        holder.itemView.setTag(item);

        // A reply shows as nickname, colon, then the reply text, with only the nickname part
        // colored.
        setCommentText(holder.content,item.getNickName(),item.getContent());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    LogUtil.logError("click item is"+groupPosition);
                    // Tapping a reply reports its parent comment, looked up by the group position
                    // captured at bind time.
                    listener.onCommentClick(comments.get(groupPosition));
                }
            }
        });

        // Hidden first so a recycled holder that once showed the link does not keep it on another
        // row.
        holder.contentMore.setVisibility(View.GONE);
        // Only the third reply row carries the link: for a comment with replies at 0, 1 and 2, the
        // row at 2 shows the parent's getReply total. Groups with fewer than three replies show no
        // link.
        if(childPosition==2) {//固定开始显示一个全部xx条评论
            holder.contentMore.setText("全部" + comments.get(groupPosition).getReply() + "条回复");
            holder.contentMore.setVisibility(View.VISIBLE);
        }
    }


    public void setListener(CommentActionListener listener) {
        this.listener = listener;
    }


    @NonNull
    protected CommentHolder createCommentHolder() {
        // Inflated from the application context with no parent view; the holder is also given the
        // adapter's context.
        View itemView = LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.item_gamedetail_comment,null);
        return new CommentHolder(itemView, context);
    }

    @NonNull
    protected GameCommentListData.DataBean.EvaluationBean getComment(int position){
        return comments.get(position);
    }

    @Override
    @NonNull
    protected Object getChildItem(int groupPosition, int childPosition) {
        return getReplyContent(groupPosition, childPosition);
    }

    @NonNull
    protected CommentSubHolder createSubHolder() {
        View itemView = LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.item_gamedetail_comment_sub,null);
        return new CommentSubHolder(itemView,context);
    }

    @Override
    @NonNull
    protected Object getGroupItem(int groupPosition) {
        return getComment(groupPosition);
    }


    @Override
    @NonNull
    protected RecyclerView.ViewHolder createChildViewHolder() {
        // Groups and children each use one holder type, so bindGroupViewHolder and
        // bindChildViewHolder can cast without checks.
        return createSubHolder();
    }

    @Override
    @NonNull
    protected RecyclerView.ViewHolder createGroupViewHolder() {
        return createCommentHolder();
    }

    /**
     * Receives each user action with the top-level comment involved; a tap on a reply also arrives
     * as onCommentClick with the parent comment.
     */
    public interface CommentActionListener{
        void onCommentClick(GameCommentListData.DataBean.EvaluationBean item);
        void onComplainClick(GameCommentListData.DataBean.EvaluationBean item);
        void onPraiseClick(GameCommentListData.DataBean.EvaluationBean item);
        void onUserClick(GameCommentListData.DataBean.EvaluationBean item);
    }

    class CommentHolder extends RecyclerView.ViewHolder {
        private Context context;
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
        FolderTextView intro;
        @BindView(R.id.gamedetail_comment_phone)
        TextView gamedetailCommentPhone;
        @BindView(R.id.gamedetail_comment_count)
        TextView gamedetailCommentCount;
        @BindView(R.id.gamedetail_comment_eye)
        TextView gamedetailCommentEye;
        @BindView(R.id.rl_item)
        LinearLayout rlItem;

        public CommentHolder(View itemView, Context context) {
            super(itemView);
            this.context = context;
            ButterKnife.bind(this, itemView);
        }
    }

    class CommentSubHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.content)
        TextView content;
        @BindView(R.id.content_more)
        TextView contentMore;

        public CommentSubHolder(View itemView,Context context) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
