/*
 * Shows one remote web page inside a WebView with pull-to-refresh. onCreateView inflates the
 * data-bound layout, onViewCreated makes a pull reload the WebView, and onActivityCreated
 * configures the WebView and then loads the fixed url. The WebViewClient clears the refresh
 * spinner when a load finishes or fails, so the spinner and the page load are tied together only
 * through the binding. The binding is set in onCreateView, and every later callback relies on it
 * being non-null.
 */
package com.sylevo.cp365.ui.fragment;

import android.annotation.SuppressLint;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.sylevo.caibo.R;
import com.sylevo.caibo.databinding.FragmentWorldCupRankVsBinding;

public class WorldCupRankVsFragment extends BaseFragment {

    /**
     * Loaded once in onActivityCreated; later reloads come from the swipe gesture, not from this
     * field.
     */
    private String url = "http://2018.zgzcw.com/move/jyle.shtml";

    private String param1;
    private String param2;
    private FragmentWorldCupRankVsBinding binding;

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        // A fully transparent color, so the fragment's background shows until the page paints.
        binding.webView.setBackgroundColor(Color.parseColor("#00000000"));
        WebSettings webSettings = binding.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Every load, including the swipe-triggered reload, goes to the network instead of the
        // HTTP cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setDomStorageEnabled(true); // 开启 DOM storage API 功能
        webSettings.setDatabaseEnabled(true);   //开启 database storage API 功能
        webSettings.setAppCacheEnabled(true);//开启 Application Caches 功能

        webSettings.setAllowFileAccess(false); //设置不可访问文件
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setSavePassword(false);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        binding.webView.setWebChromeClient(new WebChromeClient());
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setUseWideViewPort(true);

        binding.webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        //设置滚动条的样式
        binding.webView.setHorizontalScrollbarOverlay(true);
        //设置滚动条的可用
        binding.webView.setHorizontalScrollBarEnabled(true);
        binding.webView.requestFocus();
        // Both the finish and the error paths stop the spinner; without them the indicator started
        // by a pull would keep spinning.
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                binding.swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                binding.swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //防止加载网页时调起系统浏览器
                return false;
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Settings are applied before loadUrl so that the first load already runs with JavaScript
        // and DOM storage enabled.
        initWebView();
        binding.webView.loadUrl(url);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are optional here; without them param1 and param2 stay null.
        if (getArguments() != null) {
            param1 = getArguments().getString("param1");
            param2 = getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_world_cup_rank_vs,
                container, false);
        // The binding is kept in a field because the WebView setup and the refresh listener reach
        // their views through it.
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The spinner cycles between these two colors while a reload runs.
        binding.swipeRefreshLayout.setColorSchemeResources(R.color.color_d93635,
                R.color.black);
        binding.swipeRefreshLayout
                .setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // reload repeats the current page, which may differ from url if the user
                        // followed links inside the WebView.
                        binding.webView.reload();
                    }
                });
    }
}
