package com.pridavio.expert.recommend.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * A web page opened from an expert banner or menu: extras "linkUrl" (the page) and "titleNmae"
 * (the title, key spelled as the banner adapter puts it).
 */
public class BannerH5Activity extends AppCompatActivity {

    public static Intent newIntent(Context context, String url, String title) {
        Intent intent = new Intent(context, BannerH5Activity.class);
        intent.putExtra("linkUrl", url);
        intent.putExtra("titleNmae", title);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra("titleNmae");
        setTitle(title == null ? "" : title);
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        String url = getIntent().getStringExtra("linkUrl");
        if (url != null && !url.isEmpty()) {
            webView.loadUrl(url);
        }
    }
}
