/*
 * Shows a web page inside a pull-to-refresh container, together with a spacer the height of the
 * status bar. loadGameUrl asks the API for the page URL and loads it into the WebView. The
 * WebViewClient stops the refresh spinner and turns share links and phone-binding links into a
 * share popup or a BindMobileActivity launch. Share text and an icon bitmap are fetched
 * separately, and the popup passes them to WeixinUtil. Views are bound in onCreateView, the spacer
 * is sized in onViewCreated and everything else is set up in onActivityCreated. Reload and reset
 * events fetch the page again.
 */
package com.sylevo.cp365.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.sylevo.caibo.R;
import com.sylevo.common.wxapi.Constants;
import com.sylevo.common.wxapi.WeixinUtil;
import com.sylevo.cp365.api.ErrorConsumer;
import com.sylevo.cp365.caibodata.CommonGame;
import com.sylevo.cp365.caibodata.ShareInfo;
import com.sylevo.cp365.customview.SharePopwindow;
import com.sylevo.cp365.event.PageReloadEvent;
import com.sylevo.cp365.event.PageResetEvent;
import com.sylevo.cp365.util.ScreenUtil;
import com.sylevo.cp365.ui.activity.BindMobileActivity;
import com.valrovo.corelib.customview.CustomWebView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.ExecutionException;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WhatTheFragment extends BaseFragment {

    @BindView(R.id.top_view)
    View mTopView;
    @BindView(R.id.what_webView)
    CustomWebView mWebView;
    @BindView(R.id.what_swipeRefresh)
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Holds the ButterKnife binding made in onCreateView, which is released in onDestroy.
     */
    private Unbinder unbinder10;

    private SharePopwindow sharePopup;
    /**
     * The share fields stay empty until loadShareInfo succeeds. Until then the popup only shows
     * the empty-address toast.
     */
    private String shareTitle = "";
    private String shareDesc = "";
    private String shareUrl = "";
    /**
     * Written by the background image load. A share made before that load finishes passes null or
     * the previous bitmap.
     */
    private Bitmap shareBitmap;

    private WeixinUtil weixinUtil;

    public static WhatTheFragment newInstance() {
        return new WhatTheFragment();
    }

    private void setTopViewHeight() {
        int height = ScreenUtil.getStatusBarHeight();
        // LinearLayout params are used here, so mTopView's parent is expected to be a
        // LinearLayout.
        LinearLayout.LayoutParams topLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        this.mTopView.setLayoutParams(topLayoutParams);
    }

    /**
     * The WeChat helper is created before the popup whose callback uses it, and the WebView is set
     * up before any URL is loaded. The game page loads only for a logged-in user, but the share
     * info is always requested.
     */
    private void initView() {
        mSwipeRefreshLayout.setColorSchemeResources(R.color.color_CC2126);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads the game page. The spinner is stopped by the
                // WebViewClient, or by this request when it loads no page.
                loadGameUrl("29");
            }
        });
        initWxApi();
        // Both share targets call the same method and differ only in the last argument: 0 for the
        // friend item and 1 for the circle item. Any other id is ignored.
        sharePopup = new SharePopwindow(getContext(), (View view1, int id) -> {
            if (TextUtils.isEmpty(shareUrl)) {
                showToast("分享地址为空");
            } else {
                switch (id) {
                    case R.id.share_tv_wechatfriend:
                        weixinUtil.shareToTimeline(shareBitmap, shareTitle, shareUrl, shareDesc, 0);
                        break;
                    case R.id.share_tv_friendcircle:
                        weixinUtil.shareToTimeline(shareBitmap, shareTitle, shareUrl, shareDesc, 1);
                        break;
                }
            }
        });
        configWebView(mWebView);
        if (isLoggedIn()) loadGameUrl("29");
        loadShareInfo();
    }

    /**
     * Runs again on every reloadData, so weixinUtil is replaced by a new instance built on a new
     * API object each time.
     */
    private void initWxApi() {
        IWXAPI api = WXAPIFactory.createWXAPI(getContext(), Constants.APP_ID);
        weixinUtil = new WeixinUtil(getContext(), api);
    }

    @SuppressLint("CheckResult")
    private void loadGameUrl(String gameType) {
        // The loading dialog is dismissed in both the success path and the error path.
        // bindToLifecycle ties the request to this fragment's lifecycle.
        showLoading(getResources().getString(R.string.str_please_wait));
        apiService.getCommonGame(getUserId2(), getUserName(), gameType).compose(this.bindToLifecycle()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<CommonGame>() {
            @Override
            public void accept(CommonGame commonGame) throws Exception {
                dismissLoading();
                // A URL is loaded only when the code is "0000", and the WebViewClient then stops
                // the spinner. Any other reply stops the spinner here, because no page load will
                // follow.
                if (null != commonGame && "0000".equals(commonGame.getCode())) {
                    mWebView.loadUrl(commonGame.getUrl());
                } else {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }
        }, new ErrorConsumer(getContext()) {
            @Override
            public void accept(Throwable throwable) {
                super.accept(throwable);
                dismissLoading();
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Glide's get() waits for the image, so the load runs on an AsyncTask worker thread. The
     * result is scaled to 120 × 120 with a centre crop and written straight into shareBitmap.
     */
    @SuppressLint("StaticFieldLeak")
    private void loadShareImage(String shareIconUrl) {
        new AsyncTask<Void, Void, Bitmap>() {

            @Override
            protected Bitmap doInBackground(Void... voids) {
                try {
                    shareBitmap = (Bitmap) Glide.with(getContext()).load(shareIconUrl).asBitmap().centerCrop().into(120, 120).get();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } catch (ExecutionException e) {
                    // If the load fails, shareBitmap keeps its earlier value.
                    e.printStackTrace();
                }
                return shareBitmap;
            }
        }.execute();
    }

    @SuppressLint("CheckResult")
    private void loadShareInfo() {
        apiService.getShareInfo().compose(this.bindToLifecycle()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ShareInfo>() {
            @Override
            public void accept(ShareInfo shareInfo) throws Exception {
                // The share fields are updated only when the response and its data are present and
                // the code is "0000". The icon is fetched only when its URL is not empty.
                if (null != shareInfo && null != shareInfo.getData() && "0000".equals(shareInfo.getCode())) {
                    shareTitle = shareInfo.getData().getTitle();
                    shareDesc = shareInfo.getData().getAbstract_s();
                    shareUrl = shareInfo.getData().getShare_url();
                    if (!TextUtils.isEmpty(shareInfo.getData().getImg_url())) {
                        loadShareImage(shareInfo.getData().getImg_url());
                    }
                }
            }
        }, new ErrorConsumer(getContext()));
    }

    /**
     * Used by both event handlers. It rebuilds the WeChat helper and loads the game page again.
     */
    private void reloadData() {
        initWxApi();
        loadGameUrl("29");
    }

    /**
     * Turns on JavaScript and DOM storage and fits the page to the screen width. Reading from file
     * URLs is disabled on Jelly Bean and later. Remote debugging is allowed only when the app is
     * built debuggable. Pinch zoom is allowed but the on-screen zoom buttons are hidden. Caching
     * is turned off, so every load comes from the network.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public void configWebView(WebView customWebView) {
        WebSettings webSettings = customWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        //支持DOM存储
        webSettings.setDomStorageEnabled(true);
        //自适应屏幕
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        customWebView.setHorizontalScrollBarEnabled(false);//水平不显示
        customWebView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);//滚动条在WebView外侧，覆盖显示

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
            webSettings.setAllowFileAccessFromFileURLs(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
            webSettings.setAllowUniversalAccessFromFileURLs(false);

        webSettings.setSupportZoom(true);//设置可以支持缩放
        webSettings.setBuiltInZoomControls(true);//设置出现缩放工具
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);//不使用缓存

        if (Build.VERSION.SDK_INT >= 19) {
            WebView.setWebContentsDebuggingEnabled((customWebView.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        }
        if (Build.VERSION.SDK_INT > 11) { //honeycomb
            customWebView.getSettings().setDisplayZoomControls(false);
        }

        // The refresh spinner is stopped both when a page finishes and when a load fails, so a
        // pull-to-refresh always ends.
        customWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                mSwipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                mSwipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 拦截分享和绑定手机号的链接，其余未匹配的链接交给WebView加载
                boolean handled = true;
                try {
                    if (!url.contains("portal-home.example")) {
                        if (url.contains("http://share-link.example")) {
                            sharePopup.show(mTopView);
                        } else if (url.contains("http://phone-binding.example")) {
                            startActivity(new Intent(getContext(), BindMobileActivity.class));
                        } else {
                            handled = false;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return handled;
            }
        });
        // The chrome client is set on the mWebView field, and initView passes that same view in as
        // the parameter.
        mWebView.setWebChromeClient(new WebChromeClient());
    }

    /**
     * Returns true after stepping back through the WebView's history. Returning false lets the
     * caller handle the back press.
     */
    public boolean handleBackPressed() {
        boolean canBack = false;
        if (mWebView.canGoBack()) {
            mWebView.goBack();
            canBack = true;
        }
        return canBack;
    }

    /**
     * initView runs here, after onCreateView has bound the views it uses.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.activity_what_the, container, false);
        unbinder10 = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After unbind the bound view fields are null, so no callback should touch them after this
        // point.
        if (null != unbinder10) {
            unbinder10.unbind();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PageReloadEvent event) {
        reloadData();
    }


    /**
     * The history is cleared before reloading, so pressing back cannot return to pages from before
     * the reset.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PageResetEvent event) {
        mWebView.clearHistory();
        reloadData();
    }

    /**
     * The spacer is sized here, after ButterKnife has bound mTopView in onCreateView.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTopViewHeight();
    }
}
