/*
 * Shows a fixed web page in a data-bound WebView, under a title and a back button that closes the
 * host activity. loadWebPage sets up the view: JavaScript, DOM storage, zoom without on-screen
 * buttons, and no cache. It also hands file downloads to an ACTION_VIEW intent. canGoBack and
 * goBack expose the WebView history, so the host can step back through pages before leaving. Both
 * need onCreateView to have run, because binding is set only there.
 */
package com.valrovo.expert.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.valrovo.expert.R;
import com.valrovo.expert.databinding.FragmentInfoBinding;

public class InfoFragment extends BaseFragment {
    FragmentInfoBinding binding;

    public static InfoFragment newInstance() {
        Bundle args = new Bundle();
        InfoFragment fragment = new InfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void loadWebPage(WebView webView, final String url) {
        // A null or empty url leaves the WebView unconfigured and nothing is loaded.
        if (TextUtils.isEmpty(url)) return;
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Together with the wide viewport, this lays pages out at their viewport width and zooms
        // them out to fit the screen.
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        //设置是否允许通过javascript脚本打开新的windows
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // 一行代码隐藏水平滚动条
        webView.setHorizontalScrollBarEnabled(false);
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // 不允许file协议页面跨domain访问
            webView.getSettings().setAllowFileAccessFromFileURLs(false);
            webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        }
        // 设置可以支持缩放
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);// 设置可以支持缩放
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);// 设置不使用缓存，只从网络获取数据.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // 调试WebView, 设置webview的Html页面可以被调试
            WebView.setWebContentsDebuggingEnabled((webView.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        }
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) {
            // Pinch zoom stays enabled through the built-in controls, but the on-screen zoom
            // buttons are hidden.
            webView.getSettings().setDisplayZoomControls(false);
        }

        // A plain WebViewClient keeps link navigation inside this WebView instead of launching
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent,
                                        String contentDisposition, String mimetype, long contentLength) {
                // Downloads are not handled in the app; the download URL goes to whatever activity
                // handles viewing it.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
            }
        });

        webView.loadUrl(url);
    }

    public boolean canGoBack() {
        // Throws if called before onCreateView has set binding.
        return binding.infoWebview.canGoBack();
    }

    public void goBack() {
        binding.infoWebview.goBack();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_info, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.titleTv.setText("资讯");
        String url = "http://news.zgzcw.com/h5/c/zqfx16.html";
        loadWebPage(binding.infoWebview, url);

        binding.backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the whole host activity rather than stepping back through the web
                // history.
                getActivity().finish();
            }
        });
    }
}
