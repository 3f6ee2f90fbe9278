/*
 * Shows the comment list for one game under a header that holds the average score, the per-star
 * counts, a star rating control and a grade filter. Comments load in pages of 10 through
 * loadComments, which first resolves the game's post id from its detail and then calls
 * requestComments with the current gradeFilter. page and comments are shared state that every full
 * reload resets and clears, while the load-more footer appends to them. Reloads come from
 * onActivityCreated, the grade popup, two EventBus subscribers and user info changes. The
 * containing screen can read getIsFirstComment and getUserScoreValue.
 */
package com.sylevo.cp365.ui.fragment;

import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.vertical.util.MathUtils;
import com.sylevo.caibo.R;
import com.sylevo.cp365.adapter.CommentGroupAdapter;
import com.sylevo.cp365.api.ErrorConsumer;
import com.sylevo.cp365.api.ResultCallback;
import com.sylevo.cp365.caibodata.GameAppraisalComplaintsData;
import com.sylevo.cp365.caibodata.GameCommentListData;
import com.sylevo.cp365.caibodata.GameDetailData;
import com.sylevo.cp365.customview.SelectedGradePopupWindow;
import com.sylevo.cp365.event.CommentEvent;
import com.sylevo.cp365.event.IndexHolder;
import com.sylevo.cp365.event.CompleteInfoEvent;
import com.sylevo.cp365.event.RefreshFinishEvent;
import com.sylevo.cp365.ui.activity.CrazyGuessHomeActivity;
import com.sylevo.cp365.ui.activity.GameAppraisalDetailsActivity;
import com.sylevo.cp365.ui.activity.GameComplaintsActivity;
import com.sylevo.cp365.ui.activity.PersonalHomepageActivity;
import com.valrovo.corelib.adapter.HeaderFooterAdapter;
import com.valrovo.corelib.customview.LoadMoreFooter;
import com.valrovo.corelib.util.LogUtil;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

public class GameCommentFragment extends BaseFragment {

    Unbinder unbinder;

    LoadMoreFooter loadMoreHelper;
    CommentGroupAdapter adapter;
    HeaderFooterAdapter headerAdapter;
    private String gameId;
    /**
     * Pixel heights of the unselected and selected star drawables, set in initArguments; each
     * stays 0 if its decode fails.
     */
    private int unselectedStarHeight;
    private int selectedStarHeight;
    /**
     * Next page to request. Each full reload resets it to 1, and it advances only on a response
     * whose code is accepted.
     */
    private int page = 1;
    /**
     * Cached from the game detail; it stays empty until the first lookup succeeds.
     */
    private String postId;
    /**
     * Grade chosen in the popup: values below 6 select a star count, 6 selects the same device
     * model, and 7, the default, selects all comments.
     */
    private int gradeFilter = 7;
    /**
     * Created on the first click and reused after that.
     */
    private SelectedGradePopupWindow gradePopup;

    @BindView(R.id.empty_image)
    ImageView emptyImage;

    private TextView commentCountText;
    private TextView selectCommentText;
    private ProgressBar starProgress1;
    private ProgressBar starProgress2;
    private ProgressBar starProgress3;
    private ProgressBar starProgress4;
    private ProgressBar starProgress5;
    private RatingBar ratingBarComment;
    private LinearLayout ratingLayout;
    private RatingBar selectRating;
    private String gameName;
    /**
     * Raw user score from the last score response; getUserScoreValue halves it.
     */
    private int userScore;
    /**
     * Copied from the score response. The value "0" hides the rating control and makes
     * getUserScoreValue use userScore.
     */
    private String isFirstComment;

    public static GameCommentFragment newInstance(String gameId) {
        Bundle args = new Bundle();
        GameCommentFragment fragment = new GameCommentFragment();
        args.putString("game_id", gameId);
        fragment.setArguments(args);
        return fragment;
    }

    List<GameCommentListData.DataBean.EvaluationBean> comments = new ArrayList<>();

    /**
     * Opens the grade popup anchored to the recycler view. Choosing a grade resets paging and
     * reloads with the list cleared.
     */
    private View.OnClickListener gradeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (gradePopup == null) {
                gradePopup = new SelectedGradePopupWindow(getActivity(), new SelectedGradePopupWindow.GradeSelectListener() {
                    @Override
                    public void onGradeSelected(int grade) {
                        page = 1;
                        gradeFilter = grade;
                        loadComments(gradeFilter, true, false);
                    }
                });
            }
            gradePopup.show(mRecyclerView);
        }
    };

    /**
     * The post id is looked up once from the game detail and cached. A failed lookup leaves
     * postId empty, so the next call tries the lookup again.
     */
    private void loadComments(final int grade, final boolean needClear, final boolean isNotLoadGradeName) {
        // needClear true replaces the list and false appends to it. isNotLoadGradeName matters
        // only for grade 7, where it stops the filter label from being set to the all-comments
        // text.
        if (TextUtils.isEmpty(postId)) {
            apiService.getGameDetail(this, getUserName(), gameId,
                    new ResultCallback<GameDetailData>() {
                        @Override
                        public void accept(@NonNull GameDetailData result) throws Exception {
                            postId = result.getData().getPost_id();
                            requestComments(postId, grade, needClear, isNotLoadGradeName);
                        }
                    }, new ResultCallback<Throwable>() {
                        @Override
                        public void accept(@NonNull Throwable throwable) throws Exception {
                            // RefreshFinishEvent is posted on failure as well as on success; only
                            // a load-more failure shows the retry footer.
                            EventBus.getDefault().post(new RefreshFinishEvent());
                            if (!needClear) {
                                loadMoreHelper.showRetryState();
                            }
                        }
                    }
            );
        } else {
            requestComments(postId, grade, needClear, isNotLoadGradeName);
        }
    }

    /**
     * Keeps the width wrapping its content and fixes the height to the given pixel value, so the
     * bar is as tall as the star bitmap measured in initArguments.
     */
    private void setStarSize(RatingBar bar, int height) {
        ViewGroup.LayoutParams params = bar.getLayoutParams();
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = height;
        bar.setLayoutParams(params);
    }

    /**
     * Applies the like locally first. The status goes from 0 to 1, the count string is incremented
     * (for example "12" becomes "13") and the list is redrawn, all before the request is sent. An
     * item whose status is not 0 is ignored, so repeated taps send nothing.
     */
    private void praise(final GameCommentListData.DataBean.EvaluationBean item) {
        if (item.getPraiseStatus() == 0) {
            item.setPraiseStatus(1);
            item.setPraise(String.valueOf(MathUtils.parseIntOrDefault(item.getPraise(), 0) + 1));
            adapter.notifyDataSetChanged();
            apiService.praiseComment(item.getId(), getUserName()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<GameAppraisalComplaintsData>() {
                        @Override
                        public void accept(GameAppraisalComplaintsData gameAppraisalComplaintsData) {
                            // The response is only logged; the local count is kept whatever the
                            // server returns.
                            if (gameAppraisalComplaintsData != null && gameAppraisalComplaintsData.getCode().equals("0000")) {
                                LogUtil.logError("点赞成功........");
                            }
                        }
                    }, new ErrorConsumer(getActivity()));
        }
    }

    /**
     * Fills the header from a score response. The rating control is only ever hidden here and is
     * never shown again.
     */
    private void showScore(GameCommentListData.DataBean.ScoreBean scoreData) {
        isFirstComment = scoreData.getIsFristCommonts();
        userScore = scoreData.getUserScore();
        if ("0".equals(isFirstComment)) {
            ratingLayout.setVisibility(View.GONE);
        }

        //平均评分
        commentCountText.setText(String.valueOf(scoreData.getAverage()));

        //评分统计
        List<GameCommentListData.DataBean.ScoreBean.ScoreCountBean> scoreCount = scoreData.getScoreCount();

        // Needs at least five score count entries: entry 0 feeds starProgress1, and so on up to
        // entry 4, which feeds starProgress5.
        starProgress1.setProgress(scoreCount.get(0).getStarCount());
        starProgress2.setProgress(scoreCount.get(1).getStarCount());
        starProgress3.setProgress(scoreCount.get(2).getStarCount());
        starProgress4.setProgress(scoreCount.get(3).getStarCount());
        starProgress5.setProgress(scoreCount.get(4).getStarCount());

    }

    /**
     * Maps the grade to request parameters and a header label, then fetches one page of 10.
     * Example: grade 3 sends score "6", shows a 3-star selector and no device name; grade 6 sends
     * Build.MODEL and an empty score; grade 7 sends neither. Grades above 7 also send neither and
     * leave the header unchanged.
     */
    private void requestComments(String postId, final int grade, final boolean needClear, final boolean isNotLoadGradeName) {
        String score = "";
        String deviceName = "";
        if (grade < 6) {
            score = String.valueOf(grade * 2);
            // The text is set but then hidden; for star grades the header shows selectRating
            // instead.
            selectCommentText.setText(grade + "星");
            selectRating.setRating(grade);
            selectCommentText.setVisibility(View.GONE);
            selectRating.setVisibility(View.VISIBLE);
        } else if (grade == 6) {
            deviceName = Build.MODEL;
            selectCommentText.setText("同设备");
            selectCommentText.setVisibility(View.VISIBLE);
            selectRating.setVisibility(View.GONE);
        } else if (grade == 7) {
            if (!isNotLoadGradeName) {
                selectCommentText.setText("全部");
            }
            selectCommentText.setVisibility(View.VISIBLE);
            selectRating.setVisibility(View.GONE);
        }
        apiService.getGameCommentList(this, getUserName(), 10, page, postId, score, deviceName,
                new ResultCallback<GameCommentListData>() {
                    @Override
                    public void accept(@NonNull GameCommentListData result) throws Exception {
                        EventBus.getDefault().post(new RefreshFinishEvent());
                        // Only a "0000" code updates the header, paging and list; any other code
                        // changes nothing beyond the finish event.
                        if ("0000".equals(result.getCode())) {
                            GameCommentListData.DataBean commentListData = result.getData();
                            gameName = commentListData.getScore().getGameName();
                            showScore(commentListData.getScore());
                            page++;
                            // A reload clears the list only now, after the response, so the old
                            // comments stay visible until the new ones arrive.
                            if (needClear) {
                                comments.clear();
                            }
                            comments.addAll(result.getData().getEvaluation());
                            // Fewer than 10 results means no further page is expected, so the
                            // footer is hidden.
                            loadMoreHelper.hideFooter(result.getData().getEvaluation().size() < 10);
                            adapter.notifyDataSetChanged();
                            LogUtil.logError("数组的长度为" + comments.size() + "..........." + adapter.getItemCount());
                            // The empty image depends on the whole list, so an empty load-more
                            // page keeps it hidden when earlier pages had items.
                            if (comments.size() == 0) {
                                emptyImage.setVisibility(View.VISIBLE);
                            } else {
                                emptyImage.setVisibility(View.GONE);
                            }
                        }
                    }
                }, new ResultCallback<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        EventBus.getDefault().post(new RefreshFinishEvent());
                        if (!needClear) {
                            loadMoreHelper.showRetryState();
                        }
                    }
                }
        );
    }

    /**
     * Runs from onCreate, before initViews uses the heights. A failed decode is printed and leaves
     * that height at 0.
     */
    private void initArguments() {
        gameId = getArguments().getString("game_id");
        try {
            unselectedStarHeight = BitmapFactory.decodeResource(getActivity().getResources(), R.drawable.bigstar_unenable_gamedetail_comment).getHeight();
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            selectedStarHeight = BitmapFactory.decodeResource(getActivity().getResources(), R.drawable.gamedetail_big_sel).getHeight();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The comment adapter is wrapped in a HeaderFooterAdapter and the score header is added to
     * that wrapper, so the header sits above the comments. The wrapper is what LoadMoreFooter
     * receives.
     */
    private void initViews() {
        adapter = new CommentGroupAdapter(getActivity(), comments);
        headerAdapter = new HeaderFooterAdapter(adapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        loadMoreHelper = new LoadMoreFooter(new LoadMoreFooter.LoadMoreListener() {
            @Override
            public void doLoadMore() {
                LogUtil.logError("加载更多");
                loadComments(gradeFilter, false, false);
            }

            @Override
            public void doRefresh() {

            }
        }, mRecyclerView, headerAdapter);

        // Inflated with the recycler view as parent only for its layout params and not attached;
        // the header adapter displays it.
        View commentView = LayoutInflater.from(getActivity()).inflate(R.layout.header_gamedetail_commnet, mRecyclerView, false);
        headerAdapter.addHeaderView(commentView);

        //评分统计
        commentCountText = (TextView) commentView.findViewById(R.id.comment_count);
        selectCommentText = (TextView) commentView.findViewById(R.id.select_comment);
        starProgress1 = (ProgressBar) commentView.findViewById(R.id.progressBar1);
        starProgress2 = (ProgressBar) commentView.findViewById(R.id.progressBar2);
        starProgress3 = (ProgressBar) commentView.findViewById(R.id.progressBar3);
        starProgress4 = (ProgressBar) commentView.findViewById(R.id.progressBar4);
        starProgress5 = (ProgressBar) commentView.findViewById(R.id.progressBar5);

        ratingBarComment = (RatingBar) commentView.findViewById(R.id.ratingBar_comment);
        ratingLayout = (LinearLayout) commentView.findViewById(R.id.ratingbar_layout);
        selectRating = (RatingBar) commentView.findViewById(R.id.select_rating);

        ratingBarComment.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // Without login this opens the login source screen; otherwise GameDetailActivity opens
                // the appraisal editor (CompleteInfoEvent).
                if (!isLoggedIn()) {
                    CrazyGuessHomeActivity.launchWithSource(getActivity());
                    return;
                }

                EventBus.getDefault().post(new CompleteInfoEvent());
            }
        });
        // Tapping the filter row opens the grade popup through gradeClickListener.
        commentView.findViewById(R.id.select_ll).setOnClickListener(gradeClickListener);

        RatingBar ratingBar1 = (RatingBar) commentView.findViewById(R.id.rating1);
        RatingBar ratingBar2 = (RatingBar) commentView.findViewById(R.id.rating2);
        RatingBar ratingBar3 = (RatingBar) commentView.findViewById(R.id.rating3);
        RatingBar ratingBar4 = (RatingBar) commentView.findViewById(R.id.rating4);
        RatingBar ratingBar5 = (RatingBar) commentView.findViewById(R.id.rating5);

        // The five rating rows get the unselected star height and the user's rating bar gets the
        // selected one.
        setStarSize(ratingBar1, unselectedStarHeight);
        setStarSize(ratingBar2, unselectedStarHeight);
        setStarSize(ratingBar3, unselectedStarHeight);
        setStarSize(ratingBar4, unselectedStarHeight);
        setStarSize(ratingBar5, unselectedStarHeight);
        setStarSize(ratingBarComment, selectedStarHeight);

        adapter.setListener(new CommentGroupAdapter.CommentActionListener() {
            @Override
            public void onCommentClick(GameCommentListData.DataBean.EvaluationBean item) {
                getActivity().startActivity(GameAppraisalDetailsActivity.newIntent(getActivity(), String.valueOf(item.getId()), gameId));
            }

            @Override
            public void onComplainClick(GameCommentListData.DataBean.EvaluationBean item) {
                // The complaint, like and profile actions each require login and open
                // CrazyGuessHomeActivity for a guest instead; opening a comment's details does not
                // require login.
                if (!isLoggedIn()) {
                    CrazyGuessHomeActivity.launchWithSource(getActivity());
                    return;
                }
                getActivity().startActivity(GameComplaintsActivity.newIntent(getActivity(), String.valueOf(item.getId()),
                        item.getHead(), item.getNickName(), item.getContent()));
            }

            @Override
            public void onPraiseClick(GameCommentListData.DataBean.EvaluationBean item) {
                if (!isLoggedIn()) {
                    CrazyGuessHomeActivity.launchWithSource(getActivity());
                    return;
                }
                praise(item);
            }

            @Override
            public void onUserClick(GameCommentListData.DataBean.EvaluationBean item) {
                if (!isLoggedIn()) {
                    CrazyGuessHomeActivity.launchWithSource(getActivity());
                    return;
                }
                getActivity().startActivity(PersonalHomepageActivity.createIntent(getActivity(), item.getNickName()));
            }
        });

    }

    public String getIsFirstComment() {
        return isFirstComment;
    }

    public int getUserScoreValue() {
        // With isFirstComment "0" the stored score is halved by integer division, so 7 gives 3.
        // Otherwise the header rating bar value is truncated, so 3.5 gives 3.
        return "0".equals(isFirstComment) ? userScore / 2 : (int) ratingBarComment.getRating();
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // On the first load the list is cleared and, for grade 7, the filter label text is not
        // set.
        loadComments(gradeFilter, true, true);

    }


    /**
     * Any CommentEvent reloads from page 1 with the current filter.
     */
    @Subscribe
    public void onCommentEvent(CommentEvent event) {
        page = 1;
        loadComments(gradeFilter, true, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initArguments();

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gamecomment, container, false);
        // The unbinder holds emptyImage's binding until onDestroyView releases it.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Subscribe
    public void onRefreshEvent(IndexHolder event) {
        // Only index 1 triggers a reload; other indexes are ignored.
        if (event.getIndex() == 1) {
            LogUtil.logError("下拉刷新");
            page = 1;
            loadComments(gradeFilter, true, false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();

    }

    @Override
    protected void onUserInfoChanged() {
        super.onUserInfoChanged();
        page = 1;
        loadComments(gradeFilter, true, false);
    }

}
