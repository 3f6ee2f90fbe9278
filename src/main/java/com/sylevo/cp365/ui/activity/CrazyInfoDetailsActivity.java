/*
 * Shows one article screen, identified by the post id passed in the start intent. onCreate first
 * fetches the post's metadata, which fills the list header and sets contentUrl. updateConfirmState
 * then gets an HTML template, cached in preferences, and loadContent downloads the body JSON and
 * injects its content into the header WebView. The same RecyclerView lists paged comments under
 * that header, with two tabs that switch the commentType filter. Bookmark, follow, read-count and
 * share requests run as separate Rx calls, and collectState and attentionState keep the last known
 * server state so the toggle buttons know which request to send.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import okhttp3.Response;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import com.bumptech.glide.Glide;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.sylevo.caibo.R;
import com.sylevo.caibo.activity.CustomWebActivity;
import com.sylevo.caibo.activity.PreferenceUtils;
import com.sylevo.common.wxapi.Constants;
import com.sylevo.common.wxapi.WeixinUtil;
import com.sylevo.cp365.adapter.CrazyCommentAdapter;
import com.sylevo.cp365.api.ErrorConsumer;
import com.sylevo.cp365.api.ResultCallback;
import com.sylevo.cp365.caibodata.BaseData;
import com.sylevo.cp365.caibodata.BaseStatus;
import com.sylevo.cp365.caibodata.CircleAttentionState;
import com.sylevo.cp365.caibodata.CrazyInfoCommentList;
import com.sylevo.cp365.caibodata.CrazyInfoIsCollection;
import com.sylevo.cp365.caibodata.CrazyState;
import com.sylevo.cp365.caibodata.SportsHomeInfo;
import com.sylevo.cp365.customview.SharePopwindow;
import com.sylevo.cp365.event.ShareEvent;
import com.sylevo.cp365.image.ImageLoader;
import com.valrovo.corelib.adapter.HeaderFooterAdapter;
import com.valrovo.corelib.customview.LoadMoreFooter;
import com.valrovo.corelib.customview.OnItemClickListener;
import com.valrovo.corelib.util.AppUtil;
import com.valrovo.expert.util.DateUtils;

import io.reactivex.functions.Consumer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.ExecutionException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class CrazyInfoDetailsActivity extends BaseCompleteInfoActivity {
    @BindView(R.id.crazy_info_details_readNum)
    TextView articleReadNumTv;

    @BindView(R.id.crazy_info_details_collect)
    ImageView lowCollectIv;
    @BindView(R.id.crazy_info_details_share)
    ImageView lowShareIv;
    @BindView(R.id.toolbar_actionbar)
    Toolbar mToolbar;
    @BindView(R.id.comment_layout)
    LinearLayout commentLayout;
    @BindView(R.id.crazy_article_details_write)
    TextView writeArticleTv;
    @BindView(R.id.crazy_info_details_recyclerView)
    RecyclerView commentRecyclerView;
    WebSettings webSettings;
    /**
     * The request code passed when opening the write-comment screen; onActivityResult compares
     * against it to decide whether to reload comments.
     */
    public static int commentRequestCode = 0x34;
    private CrazyCommentAdapter commentAdapter;
    /**
     * Backing list shared with commentAdapter: loadComments appends to it or clears it, then
     * notifies the adapter.
     */
    private ArrayList<CrazyInfoCommentList.DataBean> comments = new ArrayList<>();
    private LoadMoreFooter loadMoreHelper;
    /**
     * Holds the server flag from requestCollectState, and "1" or "0" after a successful collect or
     * cancel; the initial empty value counts as not collected in goCollect.
     */
    private String collectState = "";
    private String postId = "";
    private String postType = "";
    private String title = "";
    private String nickName = "";
    private String userName = "";
    private String picUrl = "";
    /**
     * Raw JSON text of the downloaded article body; only its "content" field is used.
     */
    private String detailsJson = "";
    private String content = "";
    /**
     * Address of the article body, taken from the metadata response; loadContent does nothing
     * while it is empty, so the metadata must arrive first.
     */
    private String contentUrl = "";
    /**
     * Next comment page to request; reset to 1 on refresh and raised by one after each successful
     * page.
     */
    private int pageIndex;
    /**
     * Filter sent with every comment request: empty for the all-comments tab, "1" for the author
     * tab.
     */
    private String commentType = "";

    private TextView titleTv;
    private TextView createTimeTv;
    private ImageView authorHeadIv;
    private TextView authorNameTv;
    private TextView circleNameTv;
    private TextView attentionTv;
    /**
     * "1" means the author is followed; toggleAttention flips it locally after a successful change
     * instead of asking the server again.
     */
    private String attentionState = "0";
    private ViewGroup headerView;
    private WebView webView;
    private SharePopwindow sharePopwindow;
    private IWXAPI wxApi;
    private WeixinUtil weixinUtil;
    /**
     * Thumbnail handed to the share calls; stays null until the picture task finishes, and for
     * posts with no picture.
     */
    private Bitmap shareBitmap;
    private View allCommentIndicator;
    private TextView allCommentTitleTv;
    private View authorCommentIndicator;
    private TextView authorCommentTitleTv;
    private LinearLayout allCommentView;
    private LinearLayout authorCommentView;
    private LinearLayout replayLayout;
    /**
     * HTML page that must contain the "<%=content %>" marker, which loadContent replaces with the
     * article body.
     */
    private String cssTemplate;

    /**
     * Downloads the body with a fresh OkHttpClient and renders it once cssTemplate and the parsed
     * content are both non-empty; a network failure only hides the loading dialog.
     */
    private void loadContent() {
        if (!TextUtils.isEmpty(contentUrl)) {
            showLoading(getResources().getString(R.string.str_please_wait));
            OkHttpClient client = new OkHttpClient();
            Request request = new Request.Builder().url(contentUrl).build();
            Call call = client.newCall(request);
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException exception) {
                    dismissLoading();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
            dismissLoading();
            // The body is read exactly once into detailsJson; a parse failure is only printed, and
            // the WebView keeps whatever it showed before.
            detailsJson = response.body().string();
            try {
                JSONObject jsonObject = new JSONObject(detailsJson);
                content = jsonObject.optString("content");

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!TextUtils.isEmpty(cssTemplate)) {
                            if (!TextUtils.isEmpty(content)) {
                                if (webView != null) {
                                    // A null base URL with the template as data means relative
                                    // paths in the template have no base to resolve against; only
                                    // the marker text is replaced, and every occurrence of it.
                                    webView.loadDataWithBaseURL(null, cssTemplate.replace("<%=content %>", content),
                                            "text/html",
                                            "UTF-8", null);
                                }
                            }
                        }
                    }
                });
            } catch (JSONException jsonException) {
                jsonException.printStackTrace();
            }
        }});
        }
    }

    /**
     * Builds the comment list with its header, finds the header's child views, and wires the tab,
     * follow, disclaimer and share handlers; it must run before any request whose callback writes
     * into these views.
     */
    private void initViews() {
        // Passing null as the default lets updateConfirmState tell a missing cached template from
        // one that is present.
        cssTemplate = PreferenceUtils.getString(this, "key_details_css", null);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            postId = bundle.getString("POSTID");
        }
        commentAdapter = new CrazyCommentAdapter(comments);
        commentRecyclerView.setLayoutManager(new LinearLayoutManager(commentRecyclerView.getContext()));
        // Wraps the comment adapter so the inflated header (title, author, WebView and tabs)
        // scrolls as the first row of the same list.
        HeaderFooterAdapter mHeaderFooterAdapter = new HeaderFooterAdapter(commentAdapter);
        headerView =
                (ViewGroup) LayoutInflater.from(getApplicationContext()).inflate(R.layout.header_crazy_info_details,
                        commentRecyclerView, false);
        mHeaderFooterAdapter.addHeaderView(headerView);
        // The footer calls doLoadMore when the user reaches the end of the list; doRefresh is left
        // empty, so pull-to-refresh has no effect here.
        loadMoreHelper = new LoadMoreFooter(new LoadMoreFooter.LoadMoreListener() {
            @Override
            public void doLoadMore() {
                // More comments are fetched only when the "is_auditing" preference is true;
                // otherwise the footer is hidden and no request is made.
                if (PreferenceUtils.getBoolean(CrazyInfoDetailsActivity.this, "is_auditing", false)) {
                    loadComments(false,"");
                } else {
                    loadMoreHelper.hideFooter(true);
                }
            }

            @Override
            public void doRefresh() {

            }
        }, commentRecyclerView, mHeaderFooterAdapter);
        titleTv = headerView.findViewById(R.id.crazy_info_details_titleName);
        createTimeTv = headerView.findViewById(R.id.crazy_info_details_createTime);
        authorNameTv = headerView.findViewById(R.id.crazy_author_name_tv);
        circleNameTv = headerView.findViewById(R.id.article_details_circle_name);
        attentionTv = headerView.findViewById(R.id.article_details_attention_tv);
        authorHeadIv = headerView.findViewById(R.id.crazy_author_head_iv);
        allCommentIndicator = headerView.findViewById(R.id.circle_comment_all_indicator);
        allCommentTitleTv = headerView.findViewById(R.id.circle_comment_all_title);
        allCommentView = headerView.findViewById(R.id.circle_comment_all_view);
        authorCommentIndicator = headerView.findViewById(R.id.circle_comment_author_indicator);
        authorCommentTitleTv = headerView.findViewById(R.id.circle_comment_author_title);
        authorCommentView = headerView.findViewById(R.id.circle_comment_author_view);

        replayLayout = headerView.findViewById(R.id.layout_replay);

        // Fake bold draws the existing font thicker, so the title and circle name look bold
        // without loading a bold typeface.
        titleTv.getPaint().setFakeBoldText(true);
        circleNameTv.getPaint().setFakeBoldText(true);
        webView = headerView.findViewById(R.id.crazy_info_details_webView);
        initWebView();
        // Each tab click restyles both tabs, sets commentType and reloads from page 1; commentType
        // must be set before loadComments because the request reads the field, not the second
        // argument.
        allCommentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                allCommentIndicator.setVisibility(View.VISIBLE);
                authorCommentIndicator.setVisibility(View.INVISIBLE);
                allCommentTitleTv.setTextColor(getResources().getColor(R.color.color_333333));
                authorCommentTitleTv.setTextColor(getResources().getColor(R.color.color_666666));
                commentType = "";
                loadComments(true, "1");
            }
        });
        authorCommentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                allCommentIndicator.setVisibility(View.INVISIBLE);
                authorCommentIndicator.setVisibility(View.VISIBLE);
                allCommentTitleTv.setTextColor(getResources().getColor(R.color.color_666666));
                authorCommentTitleTv.setTextColor(getResources().getColor(R.color.color_333333));
                commentType = "1";
                loadComments(true, "1");
            }
        });
        // Following needs a logged-in user; otherwise the login screen is opened and nothing is
        // toggled.
        attentionTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isLoggedIn()) {
                    toggleAttention(nickName);
                } else {
                    goLogin();
                }
            }
        });
        // Opens the disclaimer page in the app's own web screen with a fixed title.
        headerView.findViewById(R.id.avoid_statement).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(CustomWebActivity.createIntent(CrazyInfoDetailsActivity.this, "http://www.sportsapp.example" +
                        "/xieyi/contentdisclaimer.shtml", "免责声明"));
            }
        });
        // Built once here; the click handler reads title, postId and shareBitmap at click time, so
        // it shares whatever metadata has arrived by then.
        sharePopwindow = new SharePopwindow(this, new OnItemClickListener() {
            @Override
            public void onclick(View view, int type) {
                // The "is_share" flag is written before the share is tried, so it is set even when
                // the share call returns false or the item is unknown.
                PreferenceUtils.putBoolean(getApplicationContext(), "is_share", true);
                boolean sent = false;
                switch (type) {
                    case R.id.share_tv_friendcircle:
                        // Both share items call shareToTimeline with the same link built from
                        // postId; they differ only in the last argument, 1 for the friend-circle
                        // item and 0 for the friend item.
                        sent = weixinUtil.shareToTimeline(shareBitmap, title, "http://t" +
                                ".sportsapp.example/module/video/artnew" +
                                ".jsp?articleid=" + postId, "", 1);
                        break;
                    case R.id.share_tv_wechatfriend:
                        sent = weixinUtil.shareToTimeline(shareBitmap, title, "http://t" +
                                ".sportsapp.example/module/video/artnew" +
                                ".jsp?articleid=" + postId, "", 0);
                        break;
                    default:
                        break;
                }
                // The share is reported through onShareEvent only when shareToTimeline returned
                // true.
                if (sent) {
                    EventBus.getDefault().post(new ShareEvent()); // reported (onShareEvent) once handed to WeChat
                }
            }
        });

    }

    private void goLogin(){
    	CrazyGuessHomeActivity.launchWithSource(this);
    }
    
    /**
     * Must run before a share item is clicked, because the share handler uses weixinUtil without a
     * null check; onCreate calls it before initViews.
     */
    private void initWxApi() {
        wxApi = WXAPIFactory.createWXAPI(this, Constants.APP_ID);
        weixinUtil = new WeixinUtil(this, wxApi);
    }

    /**
     * Sets up the header WebView for injected article HTML: JavaScript and DOM storage on, zoom
     * controls, a wide viewport with narrow-column layout, and a plain WebChromeClient.
     */
    private void initWebView() {
        webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // -1 is WebSettings.LOAD_DEFAULT, the platform's normal cache behaviour.
        webSettings.setCacheMode(-1);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setSavePassword(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.setWebChromeClient(new WebChromeClient());

        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setUseWideViewPort(true);
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setHorizontalScrollbarOverlay(true);
        webView.setHorizontalScrollBarEnabled(true);
        webView.requestFocus();
        webView.setWebViewClient(new WebViewClient() {
            // Links inside the article open in a separate web page
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                startActivity(CustomWebActivity.createBackIntent(CrazyInfoDetailsActivity.this, url, "1"));
                // Returning true stops the WebView itself from leaving the injected article, so
                // the header keeps showing the post while the link opens in the separate screen.
                return true;
            }
        });
    }

    /**
     * Asks the server whether the current user has collected this post and sets the bookmark icon
     * to match; a non-"0000" code shows the server message and leaves collectState unchanged.
     */
    private void requestCollectState() {
        apiService
                .getCollectionState(postId, getUserId2())
                .compose(bindToLifecycle())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CrazyInfoIsCollection>() {
                    @Override
                    public void accept(CrazyInfoIsCollection crazyInfoIsCollection) {
                        if (crazyInfoIsCollection != null) {
                            if ("0000".equals(crazyInfoIsCollection.getCode())) {
                                collectState =crazyInfoIsCollection.getData().getIs_collection();
                                if ("1".equals(collectState)) {
                                    lowCollectIv.setImageResource(R.drawable.icon_crazy_collect);
                                } else {
                                    lowCollectIv.setImageResource(R.drawable.icon_crazy_collect_off);
                                }
                            } else {
                                showToast(crazyInfoIsCollection.getMessage());
                            }
                        }
                    }
                }, new ErrorConsumer(this));
    }

    /**
     * Marks the post as collected; icon and collectState change only after the server returns
     * "0000", so a failed request leaves the old state in place.
     */
    private void collectArticle() {
        showLoading(getString(R.string.str_please_wait));
        apiService
                .collectArticle(postId, getUserId2())
                .compose(bindToLifecycle())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CrazyState>() {
                    @Override
                    public void accept(CrazyState crazyCollectionArticle) {
                        dismissLoading();
                        if (crazyCollectionArticle != null) {
                            if ("0000".equals(crazyCollectionArticle.getCode())) {
                                lowCollectIv.setImageResource(R.drawable.icon_crazy_collect);
                                collectState = "1";
                            } else {
                                showToast(crazyCollectionArticle.getMessage());
                            }
                        }
                    }
                }, new ErrorConsumer(this));
    }

    /**
     * Mirror of collectArticle: on "0000" the icon is set to off and collectState becomes "0".
     */
    private void cancelCollect() {
        showLoading(getString(R.string.str_please_wait));
        apiService
                .cancelCollectArticle(postId, getUserId2())
                .compose(bindToLifecycle())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CrazyState>() {
                    @Override
                    public void accept(CrazyState crazyCollectionArticle) {
                        dismissLoading();
                        if (crazyCollectionArticle != null) {
                            if ("0000".equals(crazyCollectionArticle.getCode())) {
                                lowCollectIv.setImageResource(R.drawable.icon_crazy_collect_off);
                                collectState = "0";
                            } else {
                                showToast(crazyCollectionArticle.getMessage());
                            }
                        }
                    }
                }, new ErrorConsumer(this));
    }

    /**
     * Counts one read of this post when the screen is created; success is silent, and only a
     * non-"0000" reply shows a toast.
     */
    private void recordRead() {
        apiService.addReadCount(postId)
                .compose(bindToLifecycle())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CrazyState>() {
                    @Override
                    public void accept(CrazyState crazyCollectionArticle) {
                        if (crazyCollectionArticle != null) {
                            if (!"0000".equals((crazyCollectionArticle.getCode()))) {
                                showToast(crazyCollectionArticle.getMessage());
                            }
                        }
                    }
                }, new ErrorConsumer(this));
    }

    /**
     * Use this to open the screen; the "POSTID" key must match the one initViews reads, or postId
     * stays empty.
     */
    public static Intent newIntent(Context context, String postId) {
        Intent intent = new Intent(context, CrazyInfoDetailsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("POSTID", postId);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * Fetches one page of 20 comments for postId using the commentType field; the curCommentType
     * argument is not read. With refresh true the list is cleared and page 1 is fetched, otherwise
     * pageIndex continues from the last successful page.
     */
    private void loadComments(final boolean refresh, String curCommentType) {
        showLoading(getResources().getString(R.string.str_please_wait));
        if (refresh) {
            pageIndex = 1;
        }
        apiService.getCrazyInfoCommentList(postId, pageIndex, 20,commentType).compose(bindToLifecycle()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn
                (io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CrazyInfoCommentList>() {
                    @Override
                    public void accept(final CrazyInfoCommentList crazyInfoCommentList) {
                        dismissLoading();
                        if (crazyInfoCommentList != null) {
                            if ("0000".equals(crazyInfoCommentList.getCode())) {
                                // The reply button text is rebuilt on every successful page with
                                // the total reply count from the response.
                                writeArticleTv.setText("回帖（已有" + crazyInfoCommentList.getAbble() + "回帖）");
                                if (refresh) {
                                    // The old size is read before clearing so the adapter can be
                                    // told exactly how many rows were removed.
                                    int oldSize = comments.size();
                                    comments.clear();
                                    if (oldSize > 0) {
                                        commentAdapter.notifyItemRangeRemoved(0, oldSize);
                                    }
                                }

                                // Paging example: a refresh sets pageIndex to 1; 20 comments come
                                // back, so pageIndex becomes 2 and the footer stays; the next load
                                // gets 7, so pageIndex becomes 3 and the footer hides.
                                pageIndex += 1;
                                comments.addAll(crazyInfoCommentList.getData());

                                // The full refresh is posted to the RecyclerView's queue and
                                // skipped when the page was empty, which leaves only the earlier
                                // range-removed notice on an empty refresh.
                                commentRecyclerView.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (crazyInfoCommentList.getData().size() > 0) {
                                            commentAdapter.notifyDataSetChanged();
                                        }
                                    }
                                });
                                // A page shorter than 20 is taken as the last one, so the
                                // load-more footer is hidden.
                                loadMoreHelper.hideFooter(crazyInfoCommentList.getData().size() < 20);
                            } else {
                                showToast(crazyInfoCommentList.getMessage());
                            }
                        }
                    }
                }, new ErrorConsumer(this));
    }

    /**
     * Loads the post's first picture as a 120 by 120 center-cropped bitmap for sharing; Glide's
     * get() blocks, so it runs in an AsyncTask's background method.
     */
    private void isValidIdCard(final String url) {
        AsyncTask<Void, Void, Bitmap> mBitmapWorkerTask = new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... params) {
                try {
                    // The bitmap is stored in the shareBitmap field from the background thread; on
                    // interruption or load failure the stack trace is printed and the field keeps
                    // its previous value.
                    shareBitmap = Glide.with(CrazyInfoDetailsActivity.this)
                            .load(url)
                            .asBitmap()
                            .centerCrop()
                            .into(120, 120)
                            .get();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } catch (ExecutionException e) {
                    e.printStackTrace();
                }
                return shareBitmap;
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                // postResult only forwards to AsyncTask's own onPostExecute, so the result is used
                // only through shareBitmap and no view changes here.
                postResult(bitmap);
            }

            protected void postResult(Bitmap bitmap) {
                super.onPostExecute(bitmap);
            }
        };
        mBitmapWorkerTask.execute();
    }

    /**
     * Reads whether the current user follows the given author and sets the follow label from the
     * returned "1" or other value.
     */
    private void requestAttentionState(String userName) {
        apiService
                .getAttentionState(getUserId2(), userName)
                .compose(bindToLifecycle())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CircleAttentionState>() {
                    @Override
                    public void accept(CircleAttentionState circleAttentionState) {
                        if (circleAttentionState != null) {
                            if ("0000".equals(circleAttentionState.getCode())) {
                                attentionState = circleAttentionState.getData();
                                if ("1".equals(attentionState)) {
                                    attentionTv.setText("已关注");
                                } else {
                                    attentionTv.setText("+关注");
                                }
                            } else {
                                showToast(circleAttentionState.getMessage());
                            }
                        }
                    }
                }, new ErrorConsumer(this));
    }

    /**
     * Sends one change request without saying which direction; on "0000" the local attentionState
     * and label are flipped, and the server message is shown whether or not the code matched.
     */
    private void toggleAttention(String userName) {
        showLoading(getString(R.string.str_please_wait));
        apiService
                .changeAttention(getUserId2(), userName)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Consumer<BaseStatus>() {
                    @Override
                    public void accept(BaseStatus status) {
                        dismissLoading();
                        if (status != null) {
                            if ("0000".equals(status.getCode())) {
                                if ("1".equals(attentionState)) {
                                    attentionState = "0";
                                    attentionTv.setText("+关注");
                                } else {
                                    attentionState = "1";
                                    attentionTv.setText("已关注");
                                }
                            }
                            showToast(status.getMessage());
                        }
                    }
                }, new ErrorConsumer(this));
    }

    /**
     * Makes sure a template exists before rendering: a cached one goes straight to loadContent;
     * otherwise the first string from getDetailsCss is used and saved. An empty list or a
     * non-"0000" code leaves the body unrendered.
     */
    private void updateConfirmState() {
        if (!TextUtils.isEmpty(cssTemplate)) {
            loadContent();
        } else {
            apiService.getDetailsCss()
                    .compose(bindToLifecycle())
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<CrazyState>() {
                        @Override
                        public void accept(CrazyState areaDataInfoWrap) {
                            if (areaDataInfoWrap != null) {
                                String code = areaDataInfoWrap.getCode();
                                if ("0000".equals(code)) {
                                    if (areaDataInfoWrap.getData().size() > 0) {
                                        cssTemplate = areaDataInfoWrap.getData().get(0);
                                        loadContent();
                                        // The template is saved to preferences so later screens
                                        // skip this request and call loadContent directly.
                                        PreferenceUtils.putString(CrazyInfoDetailsActivity.this, "key_details_css",
                                                cssTemplate);
                                    }
                                }
                            }
                        }
                    }, new ErrorConsumer(this));
        }
    }

    @Override
    protected void onMainThreadEvent() {
        super.onMainThreadEvent();
        requestCollectState();
        if (!"1".equals(postType)) {
            // Uses the userName stored by the metadata response, so before that arrives the
            // request is sent with an empty name.
            requestAttentionState(userName);
        }
    }

    @Override
    protected void onAuthenticated() {
        // Opens the comment editor for this post and expects a result coded with
        // commentRequestCode.
        startActivityForResult(CircleWriteCommentActivity.createIntent(this, postId), commentRequestCode);
    }

    /**
     * Fetches this post's metadata by postId, fills the header and starts the dependent loads:
     * follow state, the body through updateConfirmState, and the share picture.
     */
    private void showAppointmentDialog() {
        showLoading(getResources().getString(R.string.str_please_wait));
        apiService
                .getSportsHomeInfo("", "1", 1, 1, postId)
                .compose(bindToLifecycle())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SportsHomeInfo>() {
                    @Override
                    public void accept(SportsHomeInfo sportsHomeInfo) {
                        dismissLoading();
                        if (sportsHomeInfo != null && "0000".equals(sportsHomeInfo.getCode())) {
                            // Only the first entry is used; an empty list leaves the header blank
                            // and starts none of the dependent loads.
                            if (sportsHomeInfo.getData().size() > 0) {
                                SportsHomeInfo.DataEntity dataEntity = sportsHomeInfo.getData().get(0);
                                postType = dataEntity.getPost_type();
                                title = dataEntity.getTitle();
                                nickName = dataEntity.getNick_name();
                                userName = dataEntity.getUser_name();
                                // contentUrl is set before updateConfirmState runs below, because
                                // loadContent reads it.
                                contentUrl = dataEntity.getContent();
                                articleReadNumTv.setText(dataEntity.getRead_number());
                                String name=dataEntity.getChannel_name();
                                titleTv.setText(dataEntity.getTitle());
                                ImageLoader.loadImage(authorHeadIv.getContext(), dataEntity.getLogo(),
                                        authorHeadIv, R.drawable.sports_default_header_new, -1);
                                authorNameTv.setText(dataEntity.getNick_name());
                                createTimeTv.setText(DateUtils.formatTime(dataEntity.getCreate_time()));
                                String topic="来自圈子 ";
                                // Builds the circle line as two colored spans, a gray fixed prefix
                                // and the channel name in purple, both at 14sp converted to
                                // pixels, and parses the result as HTML.
                                circleNameTv.setText(pageTracker.fromHtml(pageTracker.colorText("#999999",AppUtil.spToPx(14),topic)+pageTracker.colorText("#6225a7", AppUtil
                                        .spToPx(14),name)));

                                // Posts of type "1" get no follow request; for other types a
                                // logged-out user just sees the follow label text.
                                if (!"1".equals(postType)) {
                                    if (isLoggedIn()) {
                                        requestAttentionState(dataEntity.getUser_name());
                                    } else {
                                        attentionTv.setText("+关注");
                                    }

                                }
                                // 获取文章详情
                                updateConfirmState();
                                // Only the first picture is used for the share thumbnail; posts
                                // without pictures keep shareBitmap null.
                                if (dataEntity.getPic().size() > 0) {
                                    picUrl = dataEntity.getPic().get(0);
                                    isValidIdCard(picUrl);
                                }
                            }
                        }
                    }
                }, new ErrorConsumer(getApplicationContext()) {
                    @Override
                    public void accept(Throwable throwable) {
                        dismissLoading();
                    }
                });
    }

    @OnClick(R.id.crazy_info_details_collect)
    void goCollect() {
        if (isLoggedIn()) {
            if ("1".equals(collectState)) {
                cancelCollect();
            } else {
                collectArticle();
            }
        } else {
            goLogin();
        }
    }

    @OnClick(R.id.crazy_info_details_share)
    void goShare() {
        sharePopwindow.show(getRootView());
    }

    @OnClick(R.id.crazy_article_details_write)
    void goWriteComment() {
        if (isLoggedIn()) {
            initComponent();
        } else {
            goLogin();
        }
    }

    /**
     * Reports the share of this post for the current user; both callbacks ignore the result and
     * any error.
     */
    public void showCompleteInfoDialog() {
        apiService.reportShare(this, getUserId2(), postId, new ResultCallback<BaseData>() {
            @Override
            public void accept(@NonNull BaseData baseData) throws Exception {
            }
        }, new ResultCallback<Throwable>() {
            @Override
            public void accept(@NonNull Throwable throwable) throws Exception {
            }
        });

    }

    @Subscribe
    public void onShareEvent(ShareEvent shareEvent) {
        showCompleteInfoDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful comment result resets the tabs to all-comments and reloads from page 1 so
        // the new comment shows; any non-OK result, with any request code, scrolls the list back
        // to the top instead.
        if (resultCode == RESULT_OK) {
            if (commentRequestCode == requestCode) {
                allCommentIndicator.setVisibility(View.VISIBLE);
                authorCommentIndicator.setVisibility(View.INVISIBLE);
                allCommentTitleTv.setTextColor(getResources().getColor(R.color.color_333333));
                authorCommentTitleTv.setTextColor(getResources().getColor(R.color.color_666666));
                commentType = "";
                loadComments(true,"0");
            }
        } else {
            LinearLayoutManager layoutManager = (LinearLayoutManager) commentRecyclerView
                    .getLayoutManager();
            layoutManager.scrollToPositionWithOffset(0, 0);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crazy_info_details);
        initWxApi();
        initViews();
        showAppointmentDialog();
        // With "is_auditing" false the comment bar, read count and reply section are hidden and
        // the footer is turned off, so comments are not fetched at start.
        boolean auditing =  PreferenceUtils.getBoolean(this, "is_auditing", false);
        if (auditing) {
            loadComments(true,"");
        } else {
            commentLayout.setVisibility(View.GONE);
            articleReadNumTv.setVisibility(View.GONE);
            replayLayout.setVisibility(View.GONE);
            loadMoreHelper.hideFooter(true);
        }
        requestCollectState();
        recordRead();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is detached from its parent before destroy() and then cleared, so neither
        // the header nor this field keeps pointing at a destroyed view.
        if (webView != null) {
            webView.removeAllViews();
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.setTag(null);
            webView.clearHistory();
            webView.destroy();
            webView = null;
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Passing pause and resume to the WebView pauses and resumes its page processing along
        // with the activity.
        webView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();
    }
}
