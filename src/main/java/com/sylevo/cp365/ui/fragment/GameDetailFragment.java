/*
 * Shows a game's detail page: screenshots, an HTML intro, recommended circle posts and recent
 * comments, each loaded from the API into lists held by adapters. Lifecycle order matters.
 * `onCreate` reads the game id, `onCreateView` binds the views, and `onViewCreated` builds the
 * empty lists, the adapters and the intro WebView before `onActivityCreated` calls `loadData`. The
 * detail response fans out to `loadRecommend`, `loadComments` and `loadCss`, and it stores the
 * post id and intro URL that later reloads reuse. `loadCss` feeds `loadIntro`, which fills a
 * cached HTML template with fetched content. EventBus events reload or rebind the page, and header
 * clicks switch pages in the host `GameDetailActivity`.
 */
package com.sylevo.cp365.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import okhttp3.Response;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import com.vertical.util.MathUtils;
import com.sylevo.caibo.R;
import com.sylevo.caibo.activity.PreferenceUtils;
import com.sylevo.cp365.adapter.GameDetailCommentAdapter;
import com.sylevo.cp365.adapter.GameDetailImageAdapter;
import com.sylevo.cp365.adapter.RecommendAdapter;
import com.sylevo.cp365.callback.IntPairListener;
import com.sylevo.cp365.event.CommentLoadedEvent;
import com.sylevo.cp365.event.IndexHolder;
import com.sylevo.cp365.event.OrderHolder;
import com.sylevo.cp365.event.CommentEvent;
import com.sylevo.cp365.caibodata.CrazyState;
import com.sylevo.cp365.caibodata.GameAppraisalComplaintsData;
import com.sylevo.cp365.caibodata.GameCommentListData;
import com.sylevo.cp365.caibodata.GameDetailData;
import com.sylevo.cp365.caibodata.SportsHomeInfo;
import com.sylevo.cp365.api.ErrorConsumer;
import com.sylevo.cp365.api.ResultCallback;
import com.sylevo.cp365.util.VideoPlayerManager;
import com.sylevo.cp365.ui.activity.CrazyGuessHomeActivity;
import com.sylevo.cp365.ui.activity.CrazyInfoDetailsActivity;
import com.sylevo.cp365.ui.activity.GameAppraisalDetailsActivity;
import com.sylevo.cp365.ui.activity.GameComplaintsActivity;
import com.sylevo.cp365.ui.activity.GameDetailActivity;
import com.sylevo.cp365.ui.activity.PersonalHomepageActivity;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.valrovo.corelib.util.LogUtil;

import io.reactivex.functions.Consumer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class GameDetailFragment extends BaseFragment {
    @BindView(R.id.intro)
    TextView intro;
    @BindView(R.id.image_recyclerview)
    RecyclerView imageRecyclerview;
    @BindView(R.id.update_content)
    TextView updateContent;
    @BindView(R.id.detail_info)
    TextView detailInfo;
    @BindView(R.id.comment_count)
    TextView commentCount;
    @BindView(R.id.comment_recyclerview)
    RecyclerView commentRecyclerview;
    @BindView(R.id.invitation_count)
    TextView invitationCount;
    @BindView(R.id.invitation_recyclerview)
    RecyclerView invitationRecyclerview;
    @BindView(R.id.web_intro)
    WebView webIntro;
    @BindView(R.id.web_update)
    WebView webUpdate;
    @BindView(R.id.web_detail_intro)
    WebView webDetailIntro;
    /**
     * Returned by `ButterKnife.bind` in `onCreateView` and released in `onDestroyView`. Once it is
     * released, the bound view fields are null.
     */
    Unbinder unbinder;
    @BindView(R.id.circle_rl)
    RelativeLayout mCircleRl;
    @BindView(R.id.comment_rl)
    RelativeLayout mCommentRl;

    /**
     * Set in `onAttach`. The cast there means this fragment may only be attached to a
     * `GameDetailActivity`.
     */
    private GameDetailActivity activity;

    /**
     * Filled from the intro JSON in `loadIntro`. Of these three strings, only `content` is
     * inserted into the page.
     */
    private String content = "";
    private String description = "";
    /**
     * Read from the "game_id" argument, so the fragment must be created through `newInstance`. A
     * plain constructor leaves no arguments for `onCreate` to read.
     */
    private String gameId;
    private String updateText = "";
    /**
     * HTML template that the intro is merged into. It comes from preferences, or from the API on
     * first use, and `loadIntro` runs only once it is non-empty.
     */
    private String cssText;

    //游戏图片列表

    private ArrayList<GameDetailData.DataBean.PicturesBean> pictures;
    /**
     * The adapter wraps the same `pictures` list that `loadData` clears and refills, so a notify
     * is enough to redraw.
     */
    private GameDetailImageAdapter imageAdapter;

    private List<SportsHomeInfo.DataEntity> circleInfos;
    private RecommendAdapter recommendAdapter;

    /**
     * The intro JSON URL from the last detail response. While it is empty, `loadIntro` does
     * nothing.
     */
    private String contentUrl;
    /**
     * Post id from the last detail response. It is null until that response arrives, and every
     * comment reload passes it along as is.
     */
    private String postId;

    /**
     * Shared with `commentAdapter`. `praiseComment` changes items in place, and `loadComments`
     * replaces the whole contents.
     */
    private List<GameCommentListData.DataBean.EvaluationBean> commentList;
    private GameDetailCommentAdapter commentAdapter;


    public static GameDetailFragment newInstance(String gameId) {
        Bundle args = new Bundle();
        GameDetailFragment fragment = new GameDetailFragment();
        args.putString("game_id", gameId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before any view exists, so `gameId` is ready by the time `loadData` needs it.
        readArguments();
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_gamedetail, container, false);
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // `onActivityCreated` comes after `onViewCreated`, so the lists and adapters built in
        // `initViews` exist before the response callback fills them.
        loadData(true);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initViews();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Only the cast depends on the host type. A host of any other type fails here with a
        // `ClassCastException`.
        if (activity != null) {
            this.activity = (GameDetailActivity) activity;
        }
    }


    /**
     * Called by EventBus when a `CommentEvent` is posted to a registered subscriber. It reloads
     * just the comment section, not the whole page.
     */
    @Subscribe
    public void onCommentEvent(CommentEvent ev) {

        loadComments(postId);
    }

    private void readArguments() {
        gameId = getArguments().getString("game_id");
    }

    /**
     * Creates the list and adapter pairs used by every later load, and hooks up item actions. It
     * must run before any data callback touches `pictures`, `circleInfos` or `commentList`.
     */
    private void initViews() {

        // A cached template from an earlier `loadCss` lets the intro load without a second
        // request.
        cssText = PreferenceUtils.getString(getActivity(), "key_details_css", null);
        pictures = new ArrayList<>();
        LinearLayoutManager imageLayoutManager = new LinearLayoutManager(getActivity());
        imageLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        imageRecyclerview.setLayoutManager(imageLayoutManager);
        imageAdapter = new GameDetailImageAdapter(getActivity(), pictures);
        imageRecyclerview.setAdapter(imageAdapter);
        imageRecyclerview.setNestedScrollingEnabled(false);

        //帖子数据
        circleInfos = new ArrayList<>();
        // A primary event opens the detail screen for the post at that position in `circleInfos`.
        // The secondary event is ignored.
        recommendAdapter = new RecommendAdapter(getActivity(), circleInfos, new IntPairListener() {


            @Override
            public void onPrimaryChanged(int i) {

                startActivity(CrazyInfoDetailsActivity.newIntent(getActivity(), circleInfos.get(i).getPost_id()));
            }

            @Override
            public void onSecondaryChanged(int i) {

            }
        });
        invitationRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        invitationRecyclerview.setAdapter(recommendAdapter);
        invitationRecyclerview.setNestedScrollingEnabled(false);

        commentList = new ArrayList<>();
        commentAdapter = new GameDetailCommentAdapter(commentList, getActivity());
        commentRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        commentRecyclerview.setAdapter(commentAdapter);
        commentRecyclerview.setNestedScrollingEnabled(false);


        // Only the intro WebView gets these settings. The update and detail WebViews keep their
        // defaults.
        setupWebView(webIntro);

        commentAdapter.setListener(new GameDetailCommentAdapter.CommentActionListener() {
            @Override
            public void onItemClick(GameCommentListData.DataBean.EvaluationBean item, int position) {

                // Opens the appraisal details for this comment. The comment id goes as a string,
                // together with the page's game id.
                getActivity().startActivity(GameAppraisalDetailsActivity.newIntent(getActivity(), String.valueOf(item.getId()), gameId));
            }

            @Override
            public void onComplainClick(GameCommentListData.DataBean.EvaluationBean item, int position) {
                // Complaint, praise and avatar actions all require a login. Without one,
                // `CrazyGuessHomeActivity.launchWithSource` runs instead and the action is
                // dropped.
                if (!isLoggedIn()) {
                    CrazyGuessHomeActivity.launchWithSource(getActivity());
                    return;
                }


                getActivity().startActivity(GameComplaintsActivity.newIntent(
                        getActivity(),
                        String.valueOf(item.getId()),
                        item.getHead(),
                        item.getNickName(),
                        item.getContent()
                ));

            }

            @Override
            public void onPraiseClick(GameCommentListData.DataBean.EvaluationBean item, int position) {
                if (!isLoggedIn()) {
                    CrazyGuessHomeActivity.launchWithSource(getActivity());
                    return;
                }
                praiseComment(item, position);
            }

            @Override
            public void onAvatarClick(GameCommentListData.DataBean.EvaluationBean item, int position) {
                if (!isLoggedIn()) {
                    CrazyGuessHomeActivity.launchWithSource(getActivity());
                    return;
                }

                getActivity().startActivity(
                        PersonalHomepageActivity.createIntent(getActivity(), item.getNickName()));
            }
        });

    }

    /**
     * Marks a comment as praised locally before the request is sent, so the count changes at once.
     * An item whose status is not 0 is left alone, which means a second tap never sends another
     * request or changes the count.
     */
    private void praiseComment(GameCommentListData.DataBean.EvaluationBean item, final int position) {
        if (item.getPraiseStatus() == 0) {

            item.setPraiseStatus(1);
            // The praise count is stored as a string, so it is parsed, incremented and turned back
            // into text. For example "12" becomes "13".
            item.setPraise(String.valueOf(MathUtils.parseInt(item.getPraise(), 0) + 1));
            commentAdapter.notifyDataSetChanged();

            // The request runs on the IO scheduler and delivers on the main thread. A success code
            // of "0000" only logs; the list is not touched again.
            apiService.praiseGameComment(item.getId(), getUserName()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Consumer<GameAppraisalComplaintsData>() {
                @Override
                public void accept(@NonNull GameAppraisalComplaintsData base) {
                    if (base != null && base.getCode().equals("0000")) {
                        LogUtil.logError("点赞成功" + position);

                    }
                }
            }, new ErrorConsumer(getActivity()));
        }

    }

    private void setupWebView(WebView webview) {
        // `SINGLE_COLUMN` lays the page out in one column so it fits the screen width.
        webview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webview.setWebChromeClient(new WebChromeClient());
        webview.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webview.setHorizontalScrollbarOverlay(false);
        webview.setHorizontalScrollBarEnabled(false);
        webview.setVerticalScrollbarOverlay(false);
        webview.setHorizontalScrollBarEnabled(false);
        webview.requestFocus();

        // links inside the intro are not followed
        webview.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return true;
            }


        });
    }

    /**
     * The `isRefresh` flag is not read. First loads and refreshes take the same path.
     */
    public void loadData(final boolean isRefresh) {
        apiService.getGameDetail(this, getUserName(), gameId, new ResultCallback<GameDetailData>() {
            @Override
            public void accept(@NonNull GameDetailData base) throws Exception {

                // Clearing and refilling the same list keeps the adapter's reference valid.
                // Replacing the list object would leave the adapter showing the old one.
                pictures.clear();
                pictures.addAll(base.getData().getPictures());
                imageAdapter.notifyDataSetChanged();
                // Counts are shown in parentheses. For example, an `info_count` of 5 is shown as
                // "(5)".
                invitationCount.setText("(" + base.getData().getInfo_count() + ")");
                commentCount.setText("(" + base.getData().getComment_number() + ")");
                contentUrl = base.getData().getContent();

                loadRecommend(base.getData().getChannel_id());

                // `postId` must be stored before `loadComments`, because later reloads from events
                // and user changes read this field.
                postId = base.getData().getPost_id();

                loadComments(postId);
                // Runs after `contentUrl` is set above, since `loadIntro` needs that URL.
                loadCss();
            }
        }, new ResultCallback<Throwable>() {
            @Override
            public void accept(@NonNull Throwable throwable) throws Exception {

            }
        });
    }

    /**
     * The comment section is shown before the request and hidden only when a successful response
     * holds no comments. On a failure, or on a code other than "0000", it stays visible.
     */
    private void loadComments(String post_id) {
        mCommentRl.setVisibility(View.VISIBLE);
        apiService.getGameComments(this, getUserName(), 3, 1, post_id, "", "", new ResultCallback<GameCommentListData>() {
                    @Override
                    public void accept(@NonNull GameCommentListData gameDetailsCommentData) throws Exception {

                        // Posted on both success and failure, so subscribers learn that loading
                        // ended whatever the outcome.
                        EventBus.getDefault().post(new CommentLoadedEvent());
                        // The list is cleared before the code check. On a code other than "0000"
                        // the local list is empty, but the adapter is not notified.
                        commentList.clear();
                        if ("0000".equals(gameDetailsCommentData.getCode())) {
                            commentList.addAll(gameDetailsCommentData.getData().getEvaluation());
                            commentAdapter.notifyDataSetChanged();
                            if (commentList.size() == 0) {
                                mCommentRl.setVisibility(View.GONE);
                            }

                        }

                    }
                }, new ResultCallback<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        EventBus.getDefault().post(new CommentLoadedEvent());
                    }
                }

        );

    }

    /**
     * A cached template goes straight to `loadIntro`. Otherwise the template is fetched first, so
     * `loadIntro` is only ever reached with a non-empty `cssText`.
     */
    private void loadCss() {
        if (!TextUtils.isEmpty(cssText)) {
            loadIntro();
        } else {
            // `bindToLifecycle` stops delivery once the fragment's lifecycle has moved past the
            // matching event. If the response is empty or has a code other than "0000", the intro
            // is not loaded.
            apiService.getDetailsCss().compose(bindToLifecycle()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Consumer<CrazyState>() {
                @Override
                public void accept(CrazyState crazyState) {
                    if (crazyState != null && "0000".equals(crazyState.getCode())) {
                        if (crazyState.getData().size() > 0) {
                            cssText = crazyState.getData().get(0);
                            loadIntro();
                            // Saving the template under the same key `initViews` reads lets later
                            // pages skip this request.
                            PreferenceUtils.putString(getActivity(), "key_details_css", cssText);
                        }
                    }
                }
            }, new ErrorConsumer());
        }
    }


    /**
     * Fetches the intro JSON from `contentUrl` with its own `OkHttpClient` and shows a loading
     * indicator until the call ends. It then substitutes the `content` string into the template.
     */
    private void loadIntro() {
        if (!TextUtils.isEmpty(contentUrl)) {
            showLoading(getResources().getString(R.string.str_please_wait));
            new OkHttpClient().newCall(new Request.Builder().url(contentUrl).build()).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(okhttp3.Call call, IOException e) {
                    dismissLoading();
                }

                @Override
                public void onResponse(okhttp3.Call call, Response response) throws IOException {
                    dismissLoading();
                    // `string()` reads the whole body. A body that is not JSON ends in the catch
                    // below, and the page is left unchanged.
                    String responseText = response.body().string();
                    try {
                        JSONObject object = new JSONObject(responseText);
                        content = object.optString("content");
                        description = object.optString("description");
                        updateText = object.optString("updateText");
                        LogUtil.logError("加载内容为" + content);
                        LogUtil.logError("加载内容为111" + description);
                        // OkHttp runs callbacks on a background thread, so the WebView is updated
                        // on the UI thread. The update only happens if the fragment is still
                        // attached.
                        if (getActivity() != null) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The WebView field is null after `onDestroyView` unbinds,
                                    // which can happen while the request is in flight.
                                    if (webIntro != null) {
                                        // Each "<%=content %>" placeholder in the template is
                                        // replaced with the fetched HTML. For a template
                                        // "<style>…</style><%=content %>" and content "<p>Hi</p>",
                                        // the page becomes "<style>…</style><p>Hi</p>".
                                        webIntro.loadDataWithBaseURL(null, cssText.replace("<%=content %>", content), "text/html", "UTF-8", null);
                                    }
                                }
                            });

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }


    /**
     * Loads recommended circle posts for the game's channel into `circleInfos`. The section is
     * shown first and hidden only when a successful response returns none.
     */
    private void loadRecommend(String channel_id) {
        mCircleRl.setVisibility(View.VISIBLE);
        // `bindUntilEvent(DESTROY_VIEW)` stops delivery once the view is destroyed, so the
        // callback does not touch unbound views.
        apiService.getCirclePosts(channel_id, "1", 1, 3, "").compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Consumer<SportsHomeInfo>() {
            @Override
            public void accept(@NonNull SportsHomeInfo sportsHomeInfo) {
                circleInfos.clear();
                if (sportsHomeInfo != null && "0000".equals(sportsHomeInfo.getCode())) {
                    circleInfos.addAll(sportsHomeInfo.getData());
                    recommendAdapter.notifyDataSetChanged();

                    if (circleInfos.size() == 0) {
                        mCircleRl.setVisibility(View.GONE);
                    }
                }
            }
        }, new ErrorConsumer(getActivity()));

    }

    /**
     * Reloads comments after the user info changes, using the stored `postId`.
     */
    @Override
    protected void onUserInfoChanged() {
        super.onUserInfoChanged();
        loadComments(postId);
    }


    /**
     * The existing order matters: the WebView is released, then `unbind` clears the view fields,
     * and then any shared video player is paused.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // release before unbinding, which clears webIntro
        releaseWebView(webIntro);
        unbinder.unbind();
        if (VideoPlayerManager.getInstance().player != null) {
            VideoPlayerManager.getInstance().player.pause();
        }
    }

    /**
     * Empty HTML is loaded first, then the history is cleared, and then the WebView is destroyed.
     * A null WebView is ignored.
     */
    private void releaseWebView(WebView webView) {
        if (webView != null) {
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            // 清空历史记录.
            webView.clearHistory();
            webView.destroy();
        }
    }

    /**
     * When an `OrderHolder` with order 1 arrives, the image adapter is rebound. Any other order is
     * ignored.
     */
    @Subscribe
    public void onPlayPause(OrderHolder h) {
        if (h.getOrder() == 1) {
            imageAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Only index 0 triggers a full reload through `loadData`. Other indexes are ignored.
     */
    @Subscribe
    public void onRefreshEvent(IndexHolder event) {
        if (event.getIndex() == 0) {
            LogUtil.logError("下拉刷新");
            loadData(true);
        }

    }


    /**
     * Both comment controls switch the host to page 1, and both invitation/circle controls switch
     * it to page 2. Nothing happens while `activity` is null.
     */
    @OnClick({R.id.comment_more, R.id.invitation_count, R.id.circle_more, R.id.comment_count})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.comment_more:
            case R.id.comment_count:

                if (activity != null) {
                    activity.switchPage(1);
                }
                break;
            case R.id.invitation_count:
            case R.id.circle_more:
                if (activity != null) {
                    activity.switchPage(2);
                }
                break;
        }
    }
}
