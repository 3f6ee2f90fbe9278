/*
 * Shows one post, picked by the "POSTID" intent extra, as a web page inside the header of a
 * comment list, and lets a logged-in user share it to WeChat or QQ. onCreate sets up the share
 * SDKs and the share popup, then initViews builds the list and header WebView, and then
 * loadPostDetail, checkCollection and checkCrazyState start their network calls. loadPostDetail
 * fills the post and share fields from the first result, loads showUrl into the WebView and
 * fetches a thumbnail into shareBitmap in the background. Once the first page finishes, loadState
 * switches so that later link taps open in CustomWebActivity instead of the header WebView. The
 * share popup reads the fields loadPostDetail filled, so sharing before that response arrives only
 * toasts that the share address is empty.
 */
package com.sylevo.cp365.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.open.utils.ThreadManager;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.sylevo.caibo.R;
import com.sylevo.caibo.activity.CustomWebActivity;
import com.sylevo.caibo.activity.PreferenceUtils;
import com.sylevo.common.wxapi.Constants;
import com.sylevo.common.wxapi.WeixinUtil;
import com.sylevo.cp365.adapter.CommentGroupAdapter;
import com.sylevo.cp365.api.ErrorConsumer;
import com.sylevo.cp365.event.HintHolder;
import com.sylevo.cp365.event.ShareEvent;
import com.sylevo.cp365.caibodata.CircleAttentionState;
import com.sylevo.cp365.caibodata.CrazyInfoIsCollection;
import com.sylevo.cp365.caibodata.CrazyState;
import com.sylevo.cp365.caibodata.GameCommentListData;
import com.sylevo.cp365.caibodata.SportsHomeInfo;
import com.sylevo.cp365.customview.SharePopwindow;
import com.valrovo.corelib.adapter.HeaderFooterAdapter;
import com.valrovo.corelib.customview.LoadMoreFooter;
import com.valrovo.corelib.customview.OnItemClickListener;
import com.valrovo.corelib.util.AppUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 专文展示
 */
public class WorldcupNewsDetailsOnlyForBannerActivity extends BaseActivity{

    private LoadMoreFooter loadMoreController;
    private LinearLayoutManager layoutManager;

    private ViewGroup headerView;
    private LinearLayout headerLayout;
    private WebView webView;

    /**
     * loadState starts at 0 and becomes LOAD_STATE_CHECKED only through setPageLoaded(true, ...)
     * in onPageFinished; shouldOverrideUrlLoading branches on it.
     */
    private static final int LOAD_STATE_CHECKED = 1;
    private int loadState;
    public static int defaultLimit = 52;
    private HeaderFooterAdapter headerAdapter;
    /**
     * Backs commentAdapter; onCommentEvent scans it by comment id.
     */
    List<GameCommentListData.DataBean.EvaluationBean> commentList = new ArrayList<>();

    CommentGroupAdapter commentAdapter;

    /**
     * Set from is_collection by checkCollection; the code compares it with "1".
     */
    private String collectionState = "";
    /**
     * Set in initViews from the "POSTID" extra; if the extras exist but lack that key,
     * Bundle.getString returns null and postId becomes null.
     */
    private String postId = "";
    private String postType = "";
    private String postTitle = "";
    private String nickName = "";
    private String userName = "";
    private String commentNum = "";
    private String firstPicUrl = "";
    private String gameId = "";
    private String playCode = "";
    private String matchResult = "";
    private String showUrl = "";
    private String playId = "";

    private SharePopwindow sharePopup;
    private IWXAPI wxApi;
    private WeixinUtil weixinUtil;
    private Tencent tencentApi;
    private ShareListener shareListener;
    /**
     * shareUrl, shareTitle, shareSummary and coverUrl stay null until loadPostDetail succeeds; the
     * popup click handler stops on an empty shareUrl.
     */
    private String shareUrl;
    private String shareTitle;
    private String shareSummary;
    private String coverUrl;
    /**
     * Rebuilt by each shareToQQ call and read later by the runnable it posts.
     */
    private Bundle shareParams;
    /**
     * Written on the AsyncTask background thread in accept(String) and read by the WeChat share
     * calls in the popup handler.
     */
    private Bitmap shareBitmap;

    /**
     * Runs in onCreate before the share popup is built, so the popup callbacks find weixinUtil and
     * tencentApi already set.
     */
    private void initSdk() {
        wxApi = WXAPIFactory.createWXAPI(this, Constants.APP_ID);
        weixinUtil = new WeixinUtil(this, wxApi);
        tencentApi = Tencent.createInstance(Constants.QQ_APP_ID, WorldcupNewsDetailsOnlyForBannerActivity.this);
    }

    /**
     * 分享回调监听类
     */
    private class ShareListener implements IUiListener {
        @Override
        public void onCancel() {
        }

        @Override
        public void onComplete(Object arg0) {
            showToast("分享成功");
        }

        @Override
        public void onError(UiError arg0) {
            showToast("分享失败");
        }
    }

    /**
     * Needs webView already taken from the inflated header, which is why initViews calls it right
     * after that lookup.
     */
    private void initWebView() {
        webView.setFocusable(false);
        WebSettings webSettings;
        webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // 使用缓存，如果缓存没有则使用网络
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setSavePassword(true);

        //放大缩小
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);

        //javascript 能弹出窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        //Plugin
        webSettings.setPluginState(WebSettings.PluginState.ON);

        webView.setWebChromeClient(new WebChromeClient());

        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

        webSettings.setUseWideViewPort(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                setPageLoaded(true, "");
                headerLayout.setVisibility(View.VISIBLE);
                dismissLoading();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (loadState != LOAD_STATE_CHECKED) {
                    return false;
                }
                startActivity(CustomWebActivity.createBackIntent(WorldcupNewsDetailsOnlyForBannerActivity.this, url,"1"));
                return true;
            }
        });
    }

    private void onCommentUpdated(int position) {
    }

    private void onCommentSelected(GameCommentListData.DataBean.EvaluationBean comment) {

    }

    /**
     * Shows the input row and gives the edit text focus before asking for the keyboard, because
     * showSoftInput acts on the focused view.
     */
    private void showInputBar() {
        mInputRl.setVisibility(View.VISIBLE);
        mEtContent.setFocusable(true);
        mEtContent.setFocusableInTouchMode(true);
        mEtContent.requestFocus();
        InputMethodManager imm = (InputMethodManager) mEtContent.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(mEtContent, 0);
    }

    /**
     * Undoes showInputBar: it drops focus, hides the row and closes the keyboard using the edit
     * text's window token.
     */
    private void hideInputBar() {
        mEtContent.setFocusable(false);
        mEtContent.clearFocus();
        mInputRl.setVisibility(View.GONE);
        ((InputMethodManager) mEtContent.getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                mEtContent.getWindowToken(), 0);
    }

    /**
     * Asks whether postId is collected for getUserName2(). The call runs on the io scheduler,
     * delivers on the main thread and is bound to the activity lifecycle. Only a "0000" code
     * stores is_collection; any other code toasts the server message, a null bean is ignored, and
     * errors go to ErrorConsumer. It is called from onCreate and again from onMainThreadEvent.
     */
    private void checkCollection() {
        apiService.isCollected(postId, getUserName2())
                .compose(this.<CrazyInfoIsCollection>bindToLifecycle())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CrazyInfoIsCollection>() {
                    @Override
                    public void accept(CrazyInfoIsCollection bean) {
                        if (bean != null) {
                            if ("0000".equals(bean.getCode())) {
                                collectionState = bean.getData().getIs_collection();
                                if ("1".equals(collectionState)) {
                                } else {
                                }
                            } else {
                                showToast(bean.getMessage());
                            }
                        }
                    }
                }, new ErrorConsumer(this));
    }

    /**
     * Same threading and lifecycle binding as checkCollection; a non-"0000" response toasts the
     * server message.
     */
    private void checkCrazyState() {
        apiService.getCrazyState(postId)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CrazyState>() {
                    @Override
                    public void accept(CrazyState bean) {
                        if (bean != null) {
                            if ("0000".equals(bean.getCode())) {
                            } else {
                                showToast(bean.getMessage());
                            }
                        }
                    }
                }, new ErrorConsumer(this));
    }

    /**
     * Puts the id under "POSTID", the one extra initViews reads.
     */
    public static Intent getStartIntent(Context context, String id) {
        Intent intent = new Intent(context, WorldcupNewsDetailsOnlyForBannerActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("POSTID", id);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * Glide's get() blocks until the image is ready, so the download runs in an AsyncTask: it
     * loads shareUrl (here the first picture URL) centre-cropped to 120x120. Any exception falls
     * back to the ic_crazy_launcher mipmap. The bitmap is stored in shareBitmap from the
     * background thread, and onPostExecute adds nothing more.
     */
    private void accept(final String shareUrl) {
        AsyncTask<Void, Void, Bitmap> task = new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... voids) {
                try {
                    shareBitmap = Glide.with(WorldcupNewsDetailsOnlyForBannerActivity.this).load(shareUrl).asBitmap().centerCrop().into(120, 120).get();
                } catch (Exception e) {
                    shareBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_crazy_launcher);
                }
                return shareBitmap;
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                super.onPostExecute(bitmap);
            }
        };
        task.execute();

    }

    /**
     * Only success changes loadState, and nothing sets it back, so after the first finished page
     * every later link leaves the WebView.
     */
    private void setPageLoaded(boolean success, String text) {
        if (success) {
            loadState = LOAD_STATE_CHECKED;
        }
    }

    /**
     * Asks whether getUserName2() follows userName, storing the returned data in attentionState
     * when the code is "0000"; otherwise it toasts the message.
     */
    private void checkCircleAttention(String userName) {
        apiService.getCircleAttention(this.getUserName2(), userName).compose(this.<CircleAttentionState>bindToLifecycle()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<CircleAttentionState>() {
            public void accept(CircleAttentionState attentionBean) {
                if (attentionBean != null) {
                    if ("0000".equals(attentionBean.getCode())) {
                        attentionState = attentionBean.getData();
                        if ("1".equals(attentionState)) {
                        } else {
                        }
                    } else {
                        showToast(attentionBean.getMessage());
                    }
                }
            }
        }, new ErrorConsumer(this));

    }

    /**
     * Builds an image-and-text QQ share. targetUrl is shareUrl with "&from=asianCup" appended, the
     * same suffix the WeChat shares use, and coverUrl is the image. The SDK call is posted to the
     * Tencent main handler so it runs on the main thread, reading shareParams there.
     */
    private void shareToQQ() {
        shareParams = new Bundle();
        shareParams.putInt("req_type", 1);// 设置分享的类型为图文
        shareParams.putString("title", shareTitle);// 不可传入空值
        shareParams.putString("summary", shareSummary);// 不可传入空值
        shareParams.putString("targetUrl", shareUrl + "&from=asianCup");// 不可传入空值,为分享后的跳转链接
        shareParams.putString("imageUrl", coverUrl);
        shareParams.putString("cflag", "其它附加功能");
        ThreadManager.getMainHandler().post(new Runnable() {

            @Override
            public void run() {
                tencentApi.shareToQQ(WorldcupNewsDetailsOnlyForBannerActivity.this, shareParams, shareListener);
            }
        });
    }


    private void loadDetailPage() {
        loadWebPage();
    }

    /**
     * Requests the post with fixed arguments plus postId and uses data element 0 only when the
     * code is "0000" and the list is non-empty. It copies the display and share fields, checks
     * attention for posts whose type is not "1" when logged in, loads showUrl, and starts the
     * thumbnail task when the post has a picture. If there is no picture, shareBitmap stays as it
     * was. On error, the loading indicator is dismissed before ErrorConsumer's default handling.
     */
    @SuppressLint("CheckResult")
    private void loadPostDetail() {
        apiService.getPostInfo("", "1", 1, 1, postId)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SportsHomeInfo>() {
                    public void accept(SportsHomeInfo support) {
                        if (support != null) {
                            if ("0000".equals(support.getCode()) && support.getData().size() > 0) {
                                SportsHomeInfo.DataEntity bean = support.getData().get(0);
                                postType = bean.getPost_type();
                                postTitle = bean.getTitle();
                                nickName = bean.getNick_name();
                                userName = bean.getUser_name();
                                showUrl = bean.getShow_url();
                                shareUrl = bean.getRedict_zf_url();
                                shareTitle = bean.getTitle();
                                shareSummary = bean.getContent();
                                coverUrl = bean.getCover();
                                if (!"1".equals(postType) && isLoggedIn()) {
                                    checkCircleAttention(bean.getUser_name());
                                }
                                loadDetailPage();
                                if (bean.getPic().size() > 0) {
                                    firstPicUrl = bean.getPic().get(0);
                                    WorldcupNewsDetailsOnlyForBannerActivity.this.accept(firstPicUrl);
                                }
                            }
                        }
                    }
                }, new ErrorConsumer(this.getApplicationContext()) {
                    @Override
                    public void accept(Throwable throwable) {
                        dismissLoading();
                        super.accept(throwable);
                    }
                });
    }


    /**
     * Loads whatever showUrl holds, so it must run after loadPostDetail has set it.
     */
    private void loadWebPage() {
        webView.loadUrl(showUrl);
    }

    /**
     * Reads postId, then chains CommentGroupAdapter into HeaderFooterAdapter with the inflated
     * header and wraps that in LoadMoreFooter. The header is inflated against the RecyclerView
     * without attaching it, so it gets RecyclerView layout params. Because webView lives in that
     * header, initWebView can run only after inflation. The bound views must already be set, since
     * mEtContent and commentRecyclerView are used here.
     */
    private void initViews() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            postId = extras.getString("POSTID");
        }
        commentAdapter = new CommentGroupAdapter(this, commentList);

        layoutManager = new LinearLayoutManager(commentRecyclerView.getContext());
        commentRecyclerView.setLayoutManager(layoutManager);


        commentAdapter.setListener(new CommentGroupAdapter.CommentActionListener() {
            @Override
            public void onUserClick(GameCommentListData.DataBean.EvaluationBean comment) {
            }

            @Override
            public void onCommentClick(GameCommentListData.DataBean.EvaluationBean comment) {
            }

            @Override
            public void onPraiseClick(GameCommentListData.DataBean.EvaluationBean comment) {
                // Praise needs a login; without one, CrazyGuessHomeActivity is launched instead.
                if (!isLoggedIn()) {
                    CrazyGuessHomeActivity.launchWithSource(WorldcupNewsDetailsOnlyForBannerActivity.this);
                } else {
                    onCommentSelected(comment);
                }
            }

            @Override
            public void onComplainClick(GameCommentListData.DataBean.EvaluationBean comment) {
            }
        });

        headerAdapter = new HeaderFooterAdapter(commentAdapter);

        headerView = (ViewGroup) (LayoutInflater.from(this.getApplicationContext()).inflate(R.layout.header_crazy_info_details_only_for_banner,
                commentRecyclerView, false));
        headerLayout = headerView.findViewById(R.id.header_ll);
        headerAdapter.addHeaderView(headerView);

        loadMoreController = new LoadMoreFooter(new LoadMoreFooter.LoadMoreListener() {
            @Override
            public void doRefresh() {
            }

            @Override
            public void doLoadMore() {
            }
        }, commentRecyclerView, headerAdapter);

        // Any change in scroll state closes the comment input bar if it is showing, so the
        // keyboard does not stay over a moving list.
        commentRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (mInputRl != null && mInputRl.getVisibility() == View.VISIBLE) {
                    hideInputBar();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);


            }
        });

        webView = headerView.findViewById(R.id.crazy_info_details_webView);
        initWebView();

        mEtContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                String sendText = v.getText().toString().trim();
                if (TextUtils.isEmpty(sendText)) {
                }
                // Returning false leaves the keyboard's default action handling in place.
                return false;
            }
        });

        // The share button opens the popup anchored to the toolbar for logged-in users and
        // launches CrazyGuessHomeActivity otherwise.
        findViewById(R.id.crazy_info_details_share).setOnClickListener((v) -> {
            if (isLoggedIn()) {
                sharePopup.show(getToolbar());
            } else {
                CrazyGuessHomeActivity.launchWithSource(this);
            }
        });
    }


    /**
     * Re-runs the collection check and, unless postType is "1", the attention check. Before
     * loadPostDetail returns, postType is "" and userName is "", so the attention check runs with
     * an empty user name.
     */
    @Override
    protected void onMainThreadEvent() {
        super.onMainThreadEvent();
        checkCollection();
        if (!"1".equals(postType)) {
            checkCircleAttention(userName);
        }

    }

    /**
     * These fields are filled by WorldcupNewsDetailsOnlyForBannerActivity_ViewBinding and cleared
     * again by its unbind.
     */
    @BindView(R.id.crazy_info_details_recyclerView)
    RecyclerView commentRecyclerView;
    @BindView(R.id.crazy_info_details_share)
    ImageView lowShareIv;
    @BindView(R.id.toolbar_actionbar)
    Toolbar mToolbar;
    @BindView(R.id.et_content)
    AppCompatEditText mEtContent;
    @BindView(R.id.input_hint)
    TextView mInputHint;
    @BindView(R.id.input_rl)
    RelativeLayout mInputRl;
    @BindView(R.id.send_comment)
    TextView mSendComment;
    @BindView(R.id.iv_praise)
    ImageView mIvPraise;
    @BindView(R.id.comment_count)
    TextView mCommentCount;

    public void initComponent() {

    }


    /**
     * Every result goes to Tencent.onActivityResultData with shareListener; for request 10100 with
     * result 10103, 10104 or 11103, handleResultData is also called.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        Tencent.onActivityResultData(requestCode, resultCode, intent, shareListener);
        if (requestCode == 10100 &&
                (resultCode == 10103 || resultCode == 10104 || resultCode == 11103)) {
            Tencent.handleResultData(intent, shareListener);
        }
    }

    /**
     * Does a linear scan and stops at the first comment whose id equals the hint, so with
     * duplicate ids only the first position is passed to onCommentUpdated.
     */
    @Subscribe
    public void onCommentEvent(HintHolder hintHolder) {
        for (int i = 0; i < commentList.size(); i++) {
            if (hintHolder.getHint().equals(commentList.get(i).getId())) {
                onCommentUpdated(i);
                break;
            }
        }
    }

    /**
     * Stays "0" until checkCircleAttention stores the server value.
     */
    private String attentionState = "0";


    /**
     * Order matters here. shareListener exists before the popup can trigger a QQ share, and
     * initViews runs before the network calls because they need postId and the header WebView.
     * Hardware acceleration is forced on API 23 and above.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        }
        setContentView(R.layout.activity_crazy_info_details_only_for_banner);

        initSdk();

        shareListener = new ShareListener();
        sharePopup = new SharePopwindow(this, new OnItemClickListener() {
            @Override
            public void onclick(View view, int position) {
                // A null or empty shareUrl, for example before loadPostDetail succeeds, stops any
                // share.
                if (TextUtils.isEmpty(shareUrl)) {
                    showToast("分享地址为空");
                    return;
                }
                // The "is_share" flag is stored before dispatch, so it is set even if the chosen
                // share later fails or the item matches no case.
                PreferenceUtils.putBoolean(getApplicationContext(), "is_share", true);
                switch (position) {
                    // The two WeChat items differ only in the last argument: 1 for the
                    // friend-circle item and 0 for the friend item.
                    case R.id.share_tv_friendcircle:
                        weixinUtil.shareToTimeline(shareBitmap, shareTitle, shareUrl + "&from=asianCup", shareSummary, 1);
                        break;
                    case R.id.share_tv_wechatfriend:
                        weixinUtil.shareToTimeline(shareBitmap, shareTitle, shareUrl + "&from=asianCup", shareSummary, 0);
                        break;
                    case R.id.share_tv_qq:
                        shareToQQ();
                        break;
                    default:
                        break;
                }
            }
        });


        initViews();

        loadPostDetail();
        checkCollection();
        checkCrazyState();
    }


    /**
     * Removes the WebView from its parent before destroy() and then nulls the field, so later code
     * that checks webView for null sees it as gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            webView.removeAllViews();
            ((ViewGroup) (webView.getParent())).removeView(webView);
            webView.setTag(null);
            webView.clearHistory();
            webView.destroy();
            webView = null;
        }
    }

    /**
     * Forwards the pause so the page's processing stops while the activity is in the background;
     * onResume restarts it.
     */
    @Override
    protected void onPause() {
        super.onPause();
        webView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();
    }

    @Subscribe
    public void onShareEvent(ShareEvent shareEvent) {
        initComponent();
    }

    /**
     * comment_rl scrolls to adapter position 1, the first row after the single header, and
     * scrollToPositionWithOffset leaves it 40dp below the top; at a density of 3, that is 120px.
     * top_layout closes the input bar.
     */
    @OnClick({R.id.input_hint, R.id.comment_rl, R.id.top_layout})
    public void sendComment(View view) {
        switch (view.getId()) {
            case R.id.input_hint:
                showInputBar();
                break;
            case R.id.comment_rl:
                commentRecyclerView.scrollToPosition(1);
                layoutManager.scrollToPositionWithOffset(1, AppUtil.dpToPx(40));
                break;
            case R.id.top_layout:
                hideInputBar();
                break;
        }
    }
}
