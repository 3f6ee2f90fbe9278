/*
 * Displays a news page in a WebView, with the address, title and share fields taken from an intent
 * built by createIntent. onCreate reads the extras and builds the WeChat share popup only when a
 * share url is present; it then configures the WebView and starts loading. The menu methods show
 * the share item only if that popup exists. The articleLoaded flag, set when the first page load
 * finishes, decides whether a link stays in this WebView or opens CustomWebActivity, and Back
 * steps through the web history before it leaves the screen.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.sylevo.caibo.R;
import com.sylevo.caibo.activity.CustomWebActivity;
import com.sylevo.caibo.databinding.ActivityWorldcupNewsDetailsBinding;
import com.sylevo.common.wxapi.Constants;
import com.sylevo.common.wxapi.WeixinUtil;
import com.sylevo.cp365.customview.SharePopwindow;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * A World Cup news article in a web view: the page at "URL" under the title "TITLE", pull to
 * reload; links inside the article open in the plain web screen. When a share url is given, the
 * toolbar offers sharing it (title, summary) to WeChat friends or moments.
 */
public class WorldcupNewsDetailsActivity extends BaseActivity {
    /**
     * Extra keys written by createIntent and read back in onCreate; both sides must use the same
     * names.
     */
    private static final String KEY_URL = "URL";
    private static final String KEY_SHARE_URL = "ShareURL";
    private static final String KEY_TITLE = "TITLE";
    private static final String KEY_SHARE_TITLE = "ShareTitle";
    private static final String KEY_SHARE_CONTENT = "ShareContent";
    private static final String KEY_SHARE_IMAGE = "ShareimageUrl";
    /**
     * Menu item id that onOptionsItemSelected checks to recognise the share entry.
     */
    private static final int MENU_SHARE = 1;

    private ActivityWorldcupNewsDetailsBinding binding;
    private String url;
    private String shareUrl;
    private String shareTitle;
    private String shareContent;
    private SharePopwindow sharePopwindow;
    private WeixinUtil weixinUtil;
    /**
     * False until the first onPageFinished; nothing in this class resets it, so a reload does not
     * bring back in-view navigation.
     */
    private boolean articleLoaded;

    public static Intent createIntent(Context context, String url, String shareUrl, String title,
                                      String shareTitle, String shareContent, String shareImageUrl) {
        Intent intent = new Intent(context, WorldcupNewsDetailsActivity.class);
        // A null url becomes "" and any other url is trimmed, so onCreate's isEmpty check skips
        // loading when no address was given.
        intent.putExtra(KEY_URL, url == null ? "" : url.trim());
        intent.putExtra(KEY_SHARE_URL, shareUrl);
        intent.putExtra(KEY_TITLE, title);
        intent.putExtra(KEY_SHARE_TITLE, shareTitle);
        intent.putExtra(KEY_SHARE_CONTENT, shareContent);
        intent.putExtra(KEY_SHARE_IMAGE, shareImageUrl);
        return intent;
    }

    /**
     * Builds the same intent as createIntent.
     */
    public static Intent newIntent(Context context, String url, String shareUrl, String title,
                                   String shareTitle, String shareContent, String shareImageUrl) {
        return createIntent(context, url, shareUrl, title, shareTitle, shareContent, shareImageUrl);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_worldcup_news_details);
        Intent intent = getIntent();
        url = intent.getStringExtra(KEY_URL);
        shareUrl = intent.getStringExtra(KEY_SHARE_URL);
        shareTitle = intent.getStringExtra(KEY_SHARE_TITLE);
        shareContent = intent.getStringExtra(KEY_SHARE_CONTENT);
        String title = intent.getStringExtra(KEY_TITLE);
        // A missing title shows as blank rather than passing null to setTitle.
        setTitle(title == null ? "" : title);

        // Without a share url neither WeixinUtil nor the popup is built, and the null
        // sharePopwindow keeps the share menu item from appearing.
        if (!TextUtils.isEmpty(shareUrl)) {
            weixinUtil = new WeixinUtil(this, WXAPIFactory.createWXAPI(this, Constants.APP_ID));
            sharePopwindow = new SharePopwindow(this, (v, position) -> {
                // The listener's second argument is compared with the clicked view id; the friend
                // button passes 0 and the moments button 1 as the last argument of
                // shareToTimeline.
                if (position == R.id.share_tv_wechatfriend) {
                    weixinUtil.shareToTimeline(null, shareTitle, shareUrl, shareContent, 0);
                } else if (position == R.id.share_tv_friendcircle) {
                    weixinUtil.shareToTimeline(null, shareTitle, shareUrl, shareContent, 1);
                }
            });
        }

        WebSettings settings = binding.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Wide viewport with overview mode lays the page out at its own width and zooms out to fit
        // the screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String loadedUrl) {
                super.onPageFinished(view, loadedUrl);
                articleLoaded = true;
                // Stops the pull-to-refresh spinner that a swipe started.
                binding.swipeRefresh.setRefreshing(false);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String link) {
                // Until the first page finishes, navigations such as redirects stay in this
                // WebView; after that, every link tapped in the article opens in CustomWebActivity
                // and this page stays where it is.
                if (!articleLoaded) {
                    return false;
                }
                startActivity(CustomWebActivity.createUrlIntent(WorldcupNewsDetailsActivity.this, link));
                return true;
            }
        });
        binding.swipeRefresh.setOnRefreshListener(() -> binding.webView.reload());
        if (!TextUtils.isEmpty(url)) {
            binding.webView.loadUrl(url);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (sharePopwindow != null) {
            menu.add(Menu.NONE, MENU_SHARE, Menu.NONE, "分享").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == MENU_SHARE && sharePopwindow != null) {
            sharePopwindow.show(binding.getRoot());
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks the WebView history; only when there is no earlier page does the
        // activity handle the key.
        if (keyCode == KeyEvent.KEYCODE_BACK && binding.webView.canGoBack()) {
            binding.webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before the activity finishes tearing down.
        binding.webView.destroy();
        super.onDestroy();
    }
}
