/*
 * Shows one game appraisal with its paged list of replies, and lets a logged-in user praise it,
 * complain about it or reply to it. onCreate reads the evaluation and game ids from the intent.
 * initReplyList then builds one RecyclerView whose header holds the appraisal and whose footers
 * hold a load-more row and an empty notice, and it starts the first load. loadData fetches a page,
 * fills the header and appends replies to the shared replyList, which the inner ReplyAdapter reads
 * directly. A successful praise or reply reloads page one, so the header counts and the list match
 * the server.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sylevo.caibo.R;
import com.sylevo.cp365.event.CommentEvent;
import com.sylevo.cp365.caibodata.GameAppraisalDetailsData;
import com.sylevo.cp365.api.ErrorConsumer;
import com.sylevo.cp365.image.ImageLoader;
import com.valrovo.corelib.adapter.HeaderFooterAdapter;
import com.valrovo.corelib.customview.LoadMoreFooter;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class GameAppraisalDetailsActivity extends BaseCompleteInfoActivity {
    /**
     * Extra keys written by newIntent and read back in onCreate, so the two must agree.
     */
    public static String EXTRA_GAME_ID = "gameid";
    public static String EXTRA_EVALUATION_ID = "evaluationId";
    /**
     * Replies requested per page. A page shorter than this tells loadData that nothing more is
     * left, and it hides the load-more footer.
     */
    private int pageSize = 10;
    /**
     * Page number starting at 1. A refresh resets it to 1, load-more raises it before the request,
     * and a failed load-more lowers it again.
     */
    private int pageIndex;

    /**
     * Wraps ReplyAdapter so the appraisal header and the footer rows share one RecyclerView with
     * the replies.
     */
    private HeaderFooterAdapter adapter;
    private LoadMoreFooter refreshHelper;
    private String evaluationId;
    /**
     * A tap on the praise view sends a request only while this holds "0". The default matches that
     * state until the first load replaces it.
     */
    private String praiseStatus = "0";

    // header
    private ImageView gameIconView;
    private TextView gameNameView;
    private ImageView gameStar1;
    private ImageView gameStar2;
    private ImageView gameStar3;
    private ImageView gameStar4;
    private ImageView gameStar5;
    private TextView scoreView;

    private TextView timeView;
    private ImageView headView;
    private TextView nameView;
    private LinearLayout starLayout;
    private ImageView userStar1;
    private ImageView userStar2;
    private ImageView userStar3;
    private ImageView userStar4;
    private ImageView userStar5;
    private TextView complaintsView;
    private TextView descView;
    private TextView praiseView;
    private TextView replyCountView;
    /**
     * Added as a footer, and made visible only when no replies have been loaded at all.
     */
    private View emptyView;
    private TextView phoneView;

    // item
    private ArrayList<GameAppraisalDetailsData.DataBean.ReplyContentBean> replyList;

    // 定义EditText等控件
    @BindView(R.id.recyclerView_reply)
    RecyclerView recyclerViewReply;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.iv_send)
    ImageView ivSend;
    /**
     * Taken from the intent. loadData does nothing while this or evaluationId is empty.
     */
    private String gameId;
    /**
     * These are copied from the last successful load. The profile and complaint taps need them
     * non-empty, so those taps do nothing until a load has filled them.
     */
    private String userName;
    private String nickName;
    private String headUrl;
    private String content;

    /**
     * Builds the launch intent. The code argument is stored as the game id, which loadData needs
     * alongside the evaluation id.
     */
    public static Intent newIntent(Context context, String evaluationId, String code) {
        Intent intent = new Intent(context, GameAppraisalDetailsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_EVALUATION_ID, evaluationId);
        bundle.putString(EXTRA_GAME_ID, code);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * Lights stars by rounding the score to the nearest whole star, with halves rounding up. For
     * example, 0 lights none, 1.4 lights one, 1.5 lights two, 3.5 lights four, and 4.5 or more
     * lights all five. Each branch sets all five images, so an earlier result never stays visible
     * after a reload.
     */
    private void setStarImages(float score, ImageView star1, ImageView star2, ImageView star3, ImageView star4, ImageView star5) {
        if (score == 0) { // 0
            star1.setBackgroundResource(R.drawable.ic_game_reply_star_nor);
            star2.setBackgroundResource(R.drawable.ic_game_reply_star_nor);
            star3.setBackgroundResource(R.drawable.ic_game_reply_star_nor);
            star4.setBackgroundResource(R.drawable.ic_game_reply_star_nor);
            star5.setBackgroundResource(R.drawable.ic_game_reply_star_nor);
        } else if (score > 0 && score < 1.5) { // 1
            star1.setBackgroundResource(R.drawable.ic_game_reply_star_sel);
            star2.setBackgroundResource(R.drawable.ic_game_reply_star_nor);
            star3.setBackgroundResource(R.drawable.ic_game_reply_star_nor);
            star4.setBackgroundResource(R.drawable.ic_game_reply_star_nor);
            star5.setBackgroundResource(R.drawable.ic_game_reply_star_nor);
        } else if (score >= 1.5 && score < 2.5) { // 2
            star1.setBackgroundResource(R.drawable.ic_game_reply_star_sel);
            star2.setBackgroundResource(R.drawable.ic_game_reply_star_sel);
            star3.setBackgroundResource(R.drawable.ic_game_reply_star_nor);
            star4.setBackgroundResource(R.drawable.ic_game_reply_star_nor);
            star5.setBackgroundResource(R.drawable.ic_game_reply_star_nor);
        } else if (score >= 2.5 && score < 3.5) { // 3
            star1.setBackgroundResource(R.drawable.ic_game_reply_star_sel);
            star2.setBackgroundResource(R.drawable.ic_game_reply_star_sel);
            star3.setBackgroundResource(R.drawable.ic_game_reply_star_sel);
            star4.setBackgroundResource(R.drawable.ic_game_reply_star_nor);
            star5.setBackgroundResource(R.drawable.ic_game_reply_star_nor);
        } else if (score >= 3.5 && score < 4.5) { // 4
            star1.setBackgroundResource(R.drawable.ic_game_reply_star_sel);
            star2.setBackgroundResource(R.drawable.ic_game_reply_star_sel);
            star3.setBackgroundResource(R.drawable.ic_game_reply_star_sel);
            star4.setBackgroundResource(R.drawable.ic_game_reply_star_sel);
            star5.setBackgroundResource(R.drawable.ic_game_reply_star_nor);
        } else {  // 5
            star1.setBackgroundResource(R.drawable.ic_game_reply_star_sel);
            star2.setBackgroundResource(R.drawable.ic_game_reply_star_sel);
            star3.setBackgroundResource(R.drawable.ic_game_reply_star_sel);
            star4.setBackgroundResource(R.drawable.ic_game_reply_star_sel);
            star5.setBackgroundResource(R.drawable.ic_game_reply_star_sel);
        }
    }

    /**
     * Fetches one page for the current evaluation and game. A refresh resets to page 1 and, on
     * success, clears replyList before appending, so a reload replaces the list rather than
     * duplicating it. A load-more only appends. Nothing is requested while either id is empty.
     */
    private void loadData(boolean refresh) {
        if (refresh) {
            pageIndex = 1;
        }
        if (TextUtils.isEmpty(evaluationId) || TextUtils.isEmpty(gameId)) {
            return;
        }
        showLoadingView();
        apiService.getGameAppraisalDetails(evaluationId, gameId, pageSize, pageIndex, getUserName2())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    hideLoadingView();
                    // Only the code "0000" counts as success. Any other response only hides the
                    // loading view and changes nothing else.
                    if (data != null && data.getCode().equals("0000")) {
                        if (refresh) {
                            replyList.clear();
                        }

                        // header
                        ImageLoader.loadImage(this, data.getData().getGameHead(), gameIconView, -1, -1);
                        gameNameView.setText(data.getData().getGameName());
                        // The value is halved before the stars are chosen, while scoreView shows
                        // the unhalved text. For example, "7.0" gives 3.5, which lights four
                        // stars.
                        float score = Float.parseFloat(data.getData().getAverage()) / 2;
                        setStarImages(score, gameStar1, gameStar2, gameStar3, gameStar4, gameStar5);
                        scoreView.setText(data.getData().getAverage());

                        nickName = data.getData().getNickName();
                        userName = data.getData().getUserName();
                        nameView.setText(nickName);
                        headUrl = data.getData().getHead();
                        ImageLoader.loadHeadImage(this, headUrl, headView, R.drawable.ic_head_default, -1);

                        // The reviewer's own star value is used as it is, without halving.
                        float userScore = Float.parseFloat(data.getData().getStar());
                        setStarImages(userScore, userStar1, userStar2, userStar3, userStar4, userStar5);
                        timeView.setText(data.getData().getCreateTime());

                        content = data.getData().getContent();
                        descView.setText(content);

                        praiseView.setText(data.getData().getPraise());

                        phoneView.setText(data.getData().getFacility());

                        // "0" 表示未赞
                        praiseStatus = data.getData().getPraiseStatus();
                        // Once praised, the view shows the filled icon and is disabled so it
                        // cannot be praised again.
                        if ("0".equals(praiseStatus)) {
                            Drawable drawable = getResources().getDrawable(R.drawable.ic_game_reply_nor);
                            // setCompoundDrawables draws nothing without bounds, so the drawable
                            // is sized to its minimum width and height first.
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            praiseView.setCompoundDrawables(drawable, null, null, null);
                            praiseView.setEnabled(true);
                        } else {
                            Drawable drawable = getResources().getDrawable(R.drawable.ic_game_reply_zan);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            praiseView.setCompoundDrawables(drawable, null, null, null);
                            praiseView.setEnabled(false);
                        }
                        // This is the server's total reply count, not the size of the loaded list.
                        replyCountView.setText(data.getData().getReply() + "条");

                        // recyclerView
                        if (replyList.isEmpty() && data.getData().getReplyContent().size() == 0) {
                            emptyView.setVisibility(View.VISIBLE);
                        } else {
                            emptyView.setVisibility(View.GONE);
                        }
                        replyList.addAll(data.getData().getReplyContent());
                        adapter.notifyDataSetChanged();
                        // A short page, for example 7 replies when 10 were asked for, means the
                        // last page was reached, so the footer is hidden.
                        refreshHelper.hideFooter(data.getData().getReplyContent().size() < pageSize);
                    }
                }, new ErrorConsumer(this) {
                    @Override
                    public void accept(Throwable throwable) {
                        super.accept(throwable);
                        // Only a failed load-more is rolled back. Undoing the increment from
                        // doLoadMore makes a retry ask for the same page again. A failed refresh
                        // leaves pageIndex at 1.
                        if (!refresh) {
                            pageIndex--;
                            refreshHelper.showRetryState();
                        }
                    }
                });
    }

    /**
     * Uses recyclerViewReply, so the layout must already be bound. replyList is created before the
     * adapter that holds it, so later clear and addAll calls show through that same list. Footers
     * are added in order: the load-more row first, then the empty notice.
     */
    private void initReplyList() {
        replyList = new ArrayList<>();
        ReplyAdapter replyAdapter = new ReplyAdapter(replyList);
        adapter = new HeaderFooterAdapter(replyAdapter);
        recyclerViewReply.setLayoutManager(new LinearLayoutManager(this));

        View footerView = getLayoutInflater().inflate(R.layout.activity_game_appraisal_details_footer, recyclerViewReply, false);
        adapter.addFooterView(footerView);

        emptyView = getLayoutInflater().inflate(R.layout.activity_game_appraisal_details_empty, recyclerViewReply, false);
        adapter.addFooterView(emptyView);

        // Paging for this list runs through LoadMoreFooter, and only its load-more callback starts
        // a request.
        refreshHelper = new LoadMoreFooter(new LoadMoreFooter.LoadMoreListener() {
            @Override
            public void doRefresh() {

            }

            @Override
            public void doLoadMore() {
                // Incremented before the request. A failed page is rolled back in loadData.
                pageIndex++;
                loadData(false);
            }
        }, recyclerViewReply, adapter);

        // Header views are looked up here and kept in fields so that loadData can fill them after
        // each response.
        View headerView = getLayoutInflater().inflate(R.layout.activity_game_appraisal_details_header, recyclerViewReply, false);
        gameIconView = headerView.findViewById(R.id.iv_game_icon);
        gameNameView = headerView.findViewById(R.id.tv_game_name);
        gameStar1 = headerView.findViewById(R.id.iv_game_star1);
        gameStar2 = headerView.findViewById(R.id.iv_game_star2);
        gameStar3 = headerView.findViewById(R.id.iv_game_star3);
        gameStar4 = headerView.findViewById(R.id.iv_game_star4);
        gameStar5 = headerView.findViewById(R.id.iv_game_star5);
        userStar1 = headerView.findViewById(R.id.iv_star1);
        userStar2 = headerView.findViewById(R.id.iv_star2);
        userStar3 = headerView.findViewById(R.id.iv_star3);
        userStar4 = headerView.findViewById(R.id.iv_star4);
        userStar5 = headerView.findViewById(R.id.iv_star5);
        scoreView = headerView.findViewById(R.id.tv_score);
        timeView = headerView.findViewById(R.id.tv_time);
        headView = headerView.findViewById(R.id.iv_head);
        nameView = headerView.findViewById(R.id.tv_name);
        starLayout = headerView.findViewById(R.id.ll_star);
        complaintsView = headerView.findViewById(R.id.tv_complaints);
        descView = headerView.findViewById(R.id.tv_desc);
        praiseView = headerView.findViewById(R.id.tv_zan);
        replyCountView = headerView.findViewById(R.id.tv_all_num);
        phoneView = headerView.findViewById(R.id.tv_phone);

        // 点击游戏跳转
        headerView.findViewById(R.id.rl_game).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignored when the intent carried no game id.
                if (!TextUtils.isEmpty(gameId)) {
                    GameDetailActivity.launch(v.getContext(), gameId);
                }
            }
        });
        // 点击个人主页
        headerView.findViewById(R.id.rl_person).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both names are present only after a successful load. The profile is then opened
                // by nickname.
                if (!TextUtils.isEmpty(userName) && !TextUtils.isEmpty(nickName)) {
                    startActivity(PersonalHomepageActivity.createIntent(v.getContext(), nickName));
                }
            }
        });
        // 投诉
        complaintsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logged-out users are sent to login instead. The complaint screen receives the
                // author's head image, name and text, so it opens only once all of them have been
                // loaded.
                if (isLoggedIn()) {
                    if (TextUtils.isEmpty(evaluationId) || TextUtils.isEmpty(nickName) ||
                            TextUtils.isEmpty(content) || TextUtils.isEmpty(headUrl)) {
                        return;
                    }
                    startActivity(GameComplaintsActivity.newIntent(GameAppraisalDetailsActivity.this, evaluationId, headUrl, nickName, content));
                } else {
                    LoginActivity.launchHomeFromContext(v.getContext());
                }
            }
        });
        // 点赞
        praiseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap acts only while the appraisal is not yet praised, and a logged-out user is
                // sent to login first.
                if ("0".equals(praiseStatus)) {
                    if (isLoggedIn()) {
                        submitPraise();
                    } else {
                        LoginActivity.launchHomeFromContext(v.getContext());
                    }
                }
            }
        });

        adapter.addHeaderView(headerView);

        // The first page loads only once the header and footers exist, because its response writes
        // into the header views.
        loadData(true);
    }

    /**
     * Praises the appraisal for the current user. On success the icon switches at once and page
     * one reloads, so the praise count and status then come from the server.
     */
    private void submitPraise() {
        if (TextUtils.isEmpty(evaluationId)) {
            return;
        }
        apiService.praiseGameAppraisal(evaluationId, getUserName2()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    if (data != null && data.getCode().equals("0000")) {
                        Drawable drawable = getResources().getDrawable(R.drawable.ic_game_reply_zan);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        praiseView.setCompoundDrawables(drawable, null, null, null);
                        praiseView.setEnabled(false);
                        loadData(true);
                    }
                }, new ErrorConsumer(this));
    }

    /**
     * Posts the trimmed input as a reply to this appraisal. Blank text or a missing evaluation id
     * sends nothing.
     */
    private void sendReply() {
        String hint = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(hint) || TextUtils.isEmpty(evaluationId)) {
            return;
        }
        apiService.replyGameAppraisal(getUserName2(), evaluationId, hint, "", "", "2")
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    hideLoadingView();
                    if (data != null && data.getCode().equals("0000")) {
                        showToast("回复成功~");
                        // The comment lists reload to show the new reply count.
                        EventBus.getDefault().post(new CommentEvent());
                        // The input is cleared only after success, so text from a failed send
                        // stays for another try. Page one then reloads to show the new reply and
                        // count.
                        etContent.setText("");
                        loadData(true);
                    }
                }, new ErrorConsumer(this));
    }

    @Override
    protected void onAuthenticated() {
        sendReply();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_appraisal_details);
        setTitle("回复");
        Bundle bundle = getIntent().getExtras();
        // Missing extras become empty strings, and then loadData and the click handlers that need
        // these ids do nothing.
        evaluationId = bundle.getString(EXTRA_EVALUATION_ID, "");
        gameId = bundle.getString(EXTRA_GAME_ID, "");

        initReplyList();
    }

    /**
     * Reads replies straight from the list it is given, which is the activity's replyList. It
     * therefore shows every clear and addAll once the wrapping adapter is notified.
     */
    static class ReplyAdapter extends RecyclerView.Adapter {
        private ArrayList<GameAppraisalDetailsData.DataBean.ReplyContentBean> replyContents;
        /**
         * Taps on a reply are passed on only when this is set.
         */
        private OnReplyClickListener clickListener;

        public ReplyAdapter(ArrayList<GameAppraisalDetailsData.DataBean.ReplyContentBean> replyContents) {
            this.replyContents = replyContents;
        }

        public interface OnReplyClickListener {
            void onReplyClick(GameAppraisalDetailsData.DataBean.ReplyContentBean item);
        }

        public ReplyViewHolder createReplyView(ViewGroup parent, int viewType) {
            return new ReplyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_game_appraisa_details, parent, false));
        }

        /**
         * A new click listener is attached on every bind, so a reused holder always reports the
         * reply it currently shows.
         */
        public void bindReplyItem(ReplyViewHolder holder, int position) {
            GameAppraisalDetailsData.DataBean.ReplyContentBean replyContentBean = replyContents.get(position);
            holder.nameView.setText(replyContentBean.getNickName());
            holder.timeView.setText(replyContentBean.getCreateTime());
            holder.contentView.setText(replyContentBean.getContent());
            holder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onReplyClick(replyContentBean);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return replyContents.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The cast holds because onCreateViewHolder returns a ReplyViewHolder for every view
            // type.
            bindReplyItem((ReplyViewHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createReplyView(parent, viewType);
        }

        class ReplyViewHolder extends RecyclerView.ViewHolder {
            private TextView nameView;
            private TextView timeView;
            private TextView contentView;
            private View lineView;
            private RelativeLayout itemLayout;

            public ReplyViewHolder(View itemView) {
                super(itemView);
                nameView = itemView.findViewById(R.id.tv_name);
                timeView = itemView.findViewById(R.id.tv_time);
                contentView = itemView.findViewById(R.id.tv_content);
                itemLayout = itemView.findViewById(R.id.rl_item);
                lineView = itemView.findViewById(R.id.view_line);
            }
        }
    }

    /**
     * The generated binding hooks this method to the send button. A logged-out user is taken to
     * login instead.
     */
    @OnClick(R.id.iv_send)
    public void onViewClicked() {
        // 判断登录
        if (isLoggedIn()) {
            initComponent();
        } else {
            LoginActivity.launchHomeFromContext(this);
        }
    }
}
