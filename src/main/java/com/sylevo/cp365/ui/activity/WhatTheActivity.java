/*
 * Hosts a web game page in a pull-to-refresh WebView and lets that page trigger native actions.
 * onCreate sets up the WeChat helper, a share popup and the WebView settings, then requests the
 * game URL for lottery id "29" and the share data. The share data also downloads a 120x120
 * thumbnail in the background. The WebViewClient intercepts URLs containing any of three markers,
 * to close the screen, open the share popup or open BindMobileActivity; all other URLs load
 * normally. Account-change and page-reload events rebuild the WeChat helper and reload the game
 * URL, and the back key walks the WebView history before leaving.
 */
package com.sylevo.cp365.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.sylevo.caibo.R;
import com.sylevo.common.wxapi.Constants;
import com.sylevo.common.wxapi.WeixinUtil;
import com.sylevo.cp365.event.PageReloadEvent;
import com.sylevo.cp365.event.AccountChangeEvent;
import com.sylevo.cp365.caibodata.CommonGame;
import com.sylevo.cp365.caibodata.ShareInfo;
import com.sylevo.cp365.customview.SharePopwindow;
import com.sylevo.cp365.api.ErrorConsumer;
import com.valrovo.corelib.customview.CustomWebView;
import com.valrovo.corelib.customview.OnItemClickListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.ExecutionException;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WhatTheActivity extends BaseActivity {
    @BindView(R.id.what_swipeRefresh)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.what_webView)
    CustomWebView mWebView;
    @BindView(R.id.top_view)
    View mTopView;
    /**
     * Rebuilt by initComponent on every reload event, so share actions always use the latest
     * instance.
     */
    private WeixinUtil weixinUtil;
    private SharePopwindow sharePopwindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_what_the);

        mSwipeRefreshLayout.setColorSchemeResources(R.color.color_CC2126);
        // Pull-to-refresh reloads the current page; the WebViewClient stops the spinner when the
        // load finishes or fails.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mWebView.reload();
            }
        });

        initComponent();
        sharePopwindow = new SharePopwindow(this, new OnItemClickListener() {
            @Override
            public void onclick(View view, int keyCode) {
                // shareUrl stays empty until loadShareInfo succeeds, so share taps before then
                // only show a toast. The two share items differ only in the last argument passed
                // to shareToTimeline.
                if (TextUtils.isEmpty(shareUrl)) {
                    showToast("分享地址为空");
                } else {
                    switch (keyCode) {
                        case R.id.share_tv_wechatfriend:
                            weixinUtil.shareToTimeline(shareBitmap, shareTitle, shareUrl, shareDesc, 0);
                            break;
                        case R.id.share_tv_friendcircle:
                            weixinUtil.shareToTimeline(shareBitmap, shareTitle, shareUrl, shareDesc, 1);
                            break;
                    }
                }
            }
        });
        setupWebView(mWebView);
        loadGame("29");
        loadShareInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mWebView != null) {
            // Blanks the page before destroy so the loaded content stops before the WebView is
            // released.
            mWebView.loadUrl("about:blank");
            mWebView.destroy();
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void setupWebView(WebView webView) {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);// 支持Javascript
        webSettings.setDomStorageEnabled(true);// WebView存储
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);// 支持HTML中viewport
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // Disables file-URL access to other file or cross-origin content on API levels where
            // the setting exists.
            webSettings.setAllowFileAccessFromFileURLs(false);
            webSettings.setAllowUniversalAccessFromFileURLs(false);
        }
        webView.getSettings().setSupportZoom(true); //支持缩放，默认为true。是下面那个的前提。
        webView.getSettings().setBuiltInZoomControls(true); //设置内置的缩放控件。若为false，则该WebView不可缩放
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Remote WebView debugging is switched on only when the app is built debuggable.
            WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        }

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) {
            webView.getSettings().setDisplayZoomControls(false);
        }

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // The spinner is cleared on both finish and error; otherwise a failed refresh
                // would keep it spinning.
                mSwipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);

                mSwipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // true tells the WebView not to load the URL itself. The markers are matched with
                // contains, so they can appear anywhere in the URL. If a native action throws,
                // handled stays true and the URL is dropped.
                boolean handled = true;
                try {
                    if (url.contains("caipiao365index.com")) {
                        finish();
                    } else if (url.contains("http://invite.sharewechat.com")) {
                        //邀请好友
                        sharePopwindow.show(mTopView);
                    } else if (url.contains("http://go.bindmobile.com")) {
                        //绑定手机号
                        startActivity(new Intent(WhatTheActivity.this, BindMobileActivity.class));
                    } else {
                        handled = false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return handled;
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient());
    }

    /**
     * The loading dialog is dismissed on success and on error alike. A response whose code is not
     * "0000" dismisses it without loading anything, leaving the current page.
     */
    private void loadGame(String lotteryId) {
        showLoading(getResources().getString(R.string.str_please_wait));
        apiService.getCommonGame(getUserId2(), getUserName2(), lotteryId)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CommonGame>() {
                    @Override
                    public void accept(CommonGame game) throws Exception {
                        dismissLoading();
                        if (game != null && "0000".equals(game.getCode())) {
                            mWebView.loadUrl(game.getUrl());
                        }
                    }
                }, new ErrorConsumer(this) {
                    @Override
                    public void accept(Throwable throwable) {
                        super.accept(throwable);
                        dismissLoading();
                    }
                });
    }

    /**
     * Filled by loadShareInfo and read when a share item is tapped; shareBitmap stays null until
     * the thumbnail download finishes.
     */
    private String shareTitle = "";
    private String shareDesc = "";
    private String shareUrl = "";
    private Bitmap shareBitmap;

    /**
     * Share fields are replaced only when the code is "0000" and data is present. A thumbnail is
     * fetched only when the image URL is non-empty.
     */
    private void loadShareInfo() {
        apiService.getShareInfo()
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ShareInfo>() {
                    @Override
                    public void accept(ShareInfo result) throws Exception {
                        if (result != null && result.getData() != null && "0000".equals(result.getCode())) {
                            shareTitle = result.getData().getTitle();
                            shareDesc = result.getData().getAbstract_s();
                            shareUrl = result.getData().getShare_url();
                            if (!TextUtils.isEmpty(result.getData().getImg_url())) {
                                WhatTheActivity.this.accept(result.getData().getImg_url());
                            }
                        }
                    }
                }, new ErrorConsumer(this));
    }


    /**
     * Glide's get() blocks, so it runs inside an AsyncTask and writes shareBitmap directly from
     * that background thread. On interruption or failure shareBitmap keeps its previous value,
     * null on the first load.
     */
    private void accept(final String url) {
        new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... voids) {
                try {
                    shareBitmap = Glide.with(WhatTheActivity.this).load(url).asBitmap().centerCrop().into(120, 120).get();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } catch (ExecutionException e) {
                    e.printStackTrace();
                }
                return shareBitmap;
            }
        }.execute();
    }

    private void initComponent() {
        IWXAPI wxApi = WXAPIFactory.createWXAPI(this, Constants.APP_ID);
        weixinUtil = new WeixinUtil(this, wxApi);

    }

    /**
     * Both event handlers run on the main thread and only refresh the WeChat helper and the game
     * page; the share info is not reloaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AccountChangeEvent event) {
        reloadContent();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PageReloadEvent event) {
        reloadContent();
    }

    private void reloadContent() {
        initComponent();
        loadGame("29");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through the WebView's history and leaves the activity only when there
        // is no earlier page.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
