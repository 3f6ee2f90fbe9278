/*
 * Hosts a configurable in-app web page. Static factory methods pack a URL and display options into
 * Intent extras: title bar, title text, share target, theme, refresh, back behaviour and ad
 * origin. onCreate reads these back to set up the toolbar, share popup and pull-to-refresh, then
 * loads the URL. initWebView installs a JavaScript bridge and a WebViewClient that turns certain
 * URLs into native screens, shares or external intents, plus a WebChromeClient that drives the
 * progress bar, location prompts and file choosers. Chooser callbacks wait in fields until
 * onActivityResult delivers the picked or captured image under request code 1 or 2.
 */
package com.sylevo.caibo.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.R;
import com.sylevo.caibo.util.SignUtil;
import com.sylevo.common.wxapi.Constants;
import com.sylevo.common.wxapi.WeixinUtil;
import com.sylevo.cp365.customview.SharePopwindow;
import com.sylevo.cp365.util.IntentHelper;
import com.sylevo.cp365.ui.activity.CrystalMallActivity;
import com.sylevo.cp365.ui.activity.GameRecordActivity;
import com.sylevo.cp365.ui.activity.LoginActivity;
import com.windo.common.ScreenShot;
import com.windo.common.util.StringCodec;
import com.valrovo.corelib.customview.CustomWebView;
import com.valrovo.corelib.customview.OnItemClickListener;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CustomWebActivity extends BaseActivity {

    /**
     * Base URL that createTalentIntent completes by appending the logged-in user id, or nothing
     * when logged out.
     */
    public static String ZMZJ_URL = "http://public.portal.example/webh5/newhtml5/thml/zmzj.html?clientid=";
    public static String USER_AGREEMENT_URL = "http://www.sports.example/xieyi/yhxy.shtml";
    CustomWebView webView;
    ProgressBar progressBar;
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Start URL from the "URL" extra. Besides the first load, it is reloaded by the toolbar back
     * button on the entertainment page and used as the prefix for query strings taken from
     * applogin links.
     */
    String url;
    /**
     * Share target and caption. A non-empty shareUrl, together with a visible title bar, enables
     * the share button and popup in onCreate.
     */
    String shareUrl;
    String shareTitle;
    String title;
    WeixinUtil weixinUtil;
    private IWXAPI wxApi;
    /**
     * Read from SHOWTITLE with default false, so factories that omit it (createUrlIntent,
     * createAdIntent, createBetIntent, createBackIntent, createNearStationIntent) open without a
     * toolbar.
     */
    boolean showTitle;
    /**
     * Defaults to true. createServiceIntent is the only factory here that sets refresh to false,
     * which makes a pull-to-refresh stop at once without reloading.
     */
    boolean canRefresh;
    /**
     * From the RECHARGEURL extra, default false. When true, the close button is shown and finishes
     * the activity.
     */
    boolean isRecharge;
    /**
     * When true, back navigation that would leave this page starts the main screen before
     * finishing.
     */
    boolean fromAd;
    ImageView closeButton;
    /**
     * Pending file-chooser callbacks: uploadMessage serves the single-Uri openFileChooser variants
     * (request code 2) and filePathCallback serves onShowFileChooser (request code 1). Each is
     * answered once and then cleared.
     */
    private ValueCallback<Uri> uploadMessage;
    private ValueCallback<Uri[]> filePathCallback;
    /**
     * "file:"-prefixed path of the file the camera was told to write. It is returned as the result
     * when the camera comes back without a data Uri.
     */
    private String cameraPhotoPath;
    private SharePopwindow sharePopwindow;
    /**
     * Value of the "back" extra, default "-1". "1" disables pull-to-refresh and makes the hardware
     * back key finish immediately instead of walking page history.
     */
    private String backValue = "-1";

    /**
     * Only builds the File object in the public Pictures directory; nothing is created on disk
     * here. The name follows JPEG_<stamp>_<stamp>.jpg, where stamp is the current time formatted
     * as yyyyMMdd_HHmmss.
     */
    private File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        return new File(storageDir + File.separator + imageFileName
                + timeStamp + ".jpg");
    }

    /**
     * Opens RemitTipActivity; it is attached to the right-hand toolbar text on the remittance
     * page.
     */
    private void launchRemitTip() {
        Intent it = new Intent(context, RemitTipActivity.class);
        startActivity(it);
    }

    /**
     * Remittance page with a title bar. onCreate recognises this exact URL and adds the
     * remittance-tip text button.
     */
    public static Intent createRemitIntent(Context ctx) {
        Intent intent = new Intent(ctx, CustomWebActivity.class);
        Bundle bundle = new Bundle();
        String url = "http://m.sports.example/wap/csj/charge/phone/remit.jsp?type=android".trim();
        bundle.putString("URL", url);
        bundle.putBoolean("SHOWTITLE", true);
        String title = "银行汇款";
        bundle.putString("TITLE", title);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * General titled page. The URL is trimmed, so a null url throws NullPointerException here.
     */
    public static Intent createIntent(Context ctx, String url, String title) {
        Intent intent = new Intent(ctx, CustomWebActivity.class);
        Bundle bundle = new Bundle();
        url = url.trim();
        bundle.putString("URL", url);
        bundle.putBoolean("SHOWTITLE", true);
        bundle.putString("TITLE", title);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * Like createIntent, plus the share URL and caption. Sharing is only enabled in onCreate when
     * shareUrl is non-empty.
     */
    public static Intent createShareIntent(Context ctx, String url, String shareUrl, String title, String shareTitle) {
        Intent intent = new Intent(ctx, CustomWebActivity.class);
        Bundle bundle = new Bundle();
        url = url.trim();
        bundle.putString("URL", url);
        bundle.putBoolean("SHOWTITLE", true);
        bundle.putString("ShareURL", shareUrl);
        bundle.putString("ShareTitle", shareTitle);
        bundle.putString("TITLE", title);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * Like createShareIntent, additionally putting an image URL and content text under
     * ShareimageUrl and ShareContent.
     */
    public static Intent createShareIntentWithContent(Context ctx, String url, String shareUrl, String title, String shareTitle,
                                               String shareImageUrl, String shareContent) {
        Intent intent = new Intent(ctx, CustomWebActivity.class);
        Bundle bundle = new Bundle();
        url = url.trim();
        bundle.putString("URL", url);
        bundle.putBoolean("SHOWTITLE", true);
        bundle.putString("ShareURL", shareUrl);
        bundle.putString("ShareTitle", shareTitle);
        bundle.putString("TITLE", title);
        bundle.putString("ShareimageUrl", shareImageUrl);
        bundle.putString("ShareContent", shareContent);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * No title bar. fromAd makes exhausted back navigation return to the main screen.
     */
    public static Intent createAdIntent(Context ctx, String url, boolean fromAd) {
        Intent intent = new Intent(ctx, CustomWebActivity.class);
        Bundle bundle = new Bundle();
        url = url.trim();
        bundle.putString("URL", url);
        bundle.putBoolean("key_isfromad", fromAd);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * Creates the WeChat API handle and the helper used by the share popup. onCreate calls it only
     * when a share URL is present, and weixinUtil must exist before a popup item is clicked.
     */
    private void initWeChat() {
        wxApi = WXAPIFactory.createWXAPI(this, Constants.APP_ID);
        weixinUtil = new WeixinUtil(this, wxApi);
    }

    /**
     * Builds a chooser whose main option is picking an image through ACTION_GET_CONTENT. When a
     * camera activity resolves and its target file can be prepared, an image-capture intent is
     * offered as an extra initial option.
     */
    @NonNull
    private Intent createPhotoChooserIntent() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            File photoFile = null;
            try {
                photoFile = createImageFile();
                takePictureIntent.putExtra("PhotoPath", cameraPhotoPath);
            } catch (IOException ex) {
                Log.e(TAG, "Unable to create Image File", ex);
            }

            // Continue only if the File was successfully created
            if (photoFile != null) {
                // Remembered so onActivityResult can return this file when the camera reports no
                // data Uri. The image itself is written to the EXTRA_OUTPUT location.
                cameraPhotoPath = "file:" + photoFile.getAbsolutePath();
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                        Uri.fromFile(photoFile));
            } else {
                // When the file could not be prepared, the capture option is dropped, so the
                // chooser offers content selection only.
                takePictureIntent = null;
            }
        }

        Intent contentSelectionIntent = new Intent(Intent.ACTION_GET_CONTENT);
        contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE);
        contentSelectionIntent.setType("image/*");

        Intent[] intentArray;
        if (takePictureIntent != null) {
            intentArray = new Intent[]{takePictureIntent};
        } else {
            // EXTRA_INITIAL_INTENTS still receives an array, here an empty one.
            intentArray = new Intent[0];
        }

        Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
        chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent);
        chooserIntent.putExtra(Intent.EXTRA_TITLE, "选择文件");
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray);
        return chooserIntent;
    }

    /**
     * Appends the current user id when logged in. For example, user id 42 yields ZMZJ_URL followed
     * by 42, while a logged-out user leaves clientid empty.
     */
    public static Intent createTalentIntent(Context ctx) {
        Intent intent = new Intent(ctx, CustomWebActivity.class);
        Bundle bundle = new Bundle();
        String url = ZMZJ_URL + (CaiboApp.getInstance().isLoggedIn() ? CaiboApp.getInstance().getCurrentAccount().userId : "");
        url = url.trim();
        bundle.putString("URL", url);
        bundle.putBoolean("SHOWTITLE", true);
        String title = "招募专家";
        bundle.putString("TITLE", title);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * White-theme variant. key_theme "white" makes onCreate apply ThemeWhite and switch the
     * toolbar to white with a dark title and a black close icon.
     */
    public static Intent createLotteryIntent(Context ctx, String url, String title) {
        Intent intent = new Intent(ctx, CustomWebActivity.class);
        Bundle bundle = new Bundle();
        url = url.trim();
        bundle.putString("URL", url);
        bundle.putBoolean("SHOWTITLE", true);
        bundle.putString("TITLE", title);
        bundle.putString("key_theme", "white");//white theme
        intent.putExtras(bundle);
        return intent;
    }

    public static Intent createBetIntent(Context ctx, String lid, String url, String play, String bet) {
        // lid,url,plays,betcode
        Intent intent = new Intent(ctx, CustomWebActivity.class);
        Bundle bundle = new Bundle();

        StringBuilder urls = new StringBuilder();
        String sessionId = CaiboApp.getSessionId();
        String sid = CaiboApp.getInstance().getChannel();
        String userName = CaiboApp.getInstance().getCurrentAccount().userName;
        String version = CaiboApp.getInstance().getAppVersion();
        String flag = "";
        if (userName != null && userName.length() > 0)
            flag = SignUtil.sign(sessionId + userName);
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            urls.append("http://");
        }
        urls.append(url);
        urls.append("?sessionID=").append(sessionId);
        urls.append("&sid=").append(sid);
        urls.append("&newVersion=").append(version);
        urls.append("&lotteryId=").append(lid);
        urls.append("&play=").append(play);
        urls.append("&bet=").append(bet);
        urls.append("&client=").append("android");
        urls.append("&flag=").append(flag);

        // No SHOWTITLE is put, so the bet page opens without a toolbar.
        bundle.putString("URL", urls.toString().trim());

        intent.putExtras(bundle);
        return intent;
    }

    /**
     * Customer-service page. When logged in, the user's nickname is appended as clientname;
     * otherwise clientname stays empty. onKeyDown matches this URL so the back key skips page
     * history here.
     */
    public static Intent createServiceIntent(Context ctx) {
        Intent intent = new Intent(ctx, CustomWebActivity.class);
        Bundle bundle = new Bundle();
        String url = "";
        if (CaiboApp.getInstance().isLoggedIn())
            url = "http://float2006.tq.cn/static.jsp?version=vip&admiuin=YOUR_TQ_ADMIUIN&ltype=1&iscallback=0&page_templete_id=104722&is_message_sms=0&is_send_mail=0&uin=YOUR_TQ_UIN&clientname="
                    + CaiboApp.getInstance().getCurrentAccount().nickName;
        else
            url = "http://float2006.tq.cn/static.jsp?version=vip&admiuin=YOUR_TQ_ADMIUIN&ltype=1&iscallback=0&page_templete_id=104722&is_message_sms=0&is_send_mail=0&uin=YOUR_TQ_UIN&clientname=";
        url = url.trim();
        bundle.putString("URL", url);
        bundle.putBoolean("SHOWTITLE", true);
        String title = "在线客服";
        bundle.putString("TITLE", title);
        // Pull-to-refresh is turned off for this page; see canRefresh.
        bundle.putBoolean("refresh", false);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * Bare page: no toolbar, with default refresh and back behaviour.
     */
    public static Intent createUrlIntent(Context ctx, String url) {
        Intent intent = new Intent(ctx, CustomWebActivity.class);
        Bundle bundle = new Bundle();
        url = url.trim();
        bundle.putString("URL", url);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * back "1", compared ignoring case, disables pull-to-refresh and makes the back key finish
     * immediately.
     */
    public static Intent createBackIntent(Context ctx, String url, String back) {
        Intent intent = new Intent(ctx, CustomWebActivity.class);
        Bundle bundle = new Bundle();
        url = url.trim();
        bundle.putString("URL", url);
        bundle.putString("back", back);
        intent.putExtras(bundle);
        return intent;
    }

    public static Intent createAgreementIntent(Context ctx) {
        return createIntent(ctx, USER_AGREEMENT_URL, "用户服务协议");
    }

    /**
     * Uses the same signing scheme as createBetIntent, plus a millisecond timestamp and
     * newRequest=1. Its title is what the toolbar back button checks for to reload the start URL
     * instead of stepping back.
     */
    public static Intent createEntertainmentIntent(Context ctx) {
        Intent intent = new Intent(ctx, CustomWebActivity.class);
        Bundle bundle = new Bundle();
        StringBuilder urls = new StringBuilder("http://t.sports.example/huoDong/app/appTuiJian/365huodong.jsp?");
        String sessionId = CaiboApp.getSessionId();
        String sid = CaiboApp.getInstance().getChannel();
        String userName = CaiboApp.getInstance().getCurrentAccount().userName;
        String flag = "";
        if (userName != null && userName.length() > 0)
            flag = SignUtil.sign(sessionId + userName);
        long time = System.currentTimeMillis();
        urls.append("sessionId=").append(sessionId);
        urls.append("&flag=").append(flag);
        urls.append("&client=android");
        urls.append("&sid=").append(sid);
        urls.append("&timestamp=").append(time);
        urls.append("&newRequest=1");
        urls.append("&version=").append(CaiboApp.getInstance().getAppVersion());

        bundle.putString("URL", urls.toString().trim());
        bundle.putBoolean("SHOWTITLE", true);
        String title = "游戏娱乐";
        bundle.putString("TITLE", title);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * Fixed titled page with no extra parameters.
     */
    public static Intent createCompetitionSchoolIntent(Context ctx) {
        Intent intent = new Intent(ctx, CustomWebActivity.class);
        Bundle bundle = new Bundle();
        String url = "http://www.sports.example/jckt.html";
        bundle.putString("URL", url);
        bundle.putBoolean("SHOWTITLE", true);
        String title = "竞彩课堂";
        bundle.putString("TITLE", title);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * Fixed page without a toolbar.
     */
    public static Intent createNearStationIntent(Context ctx) {
        Intent intent = new Intent(ctx, CustomWebActivity.class);
        Bundle bundle = new Bundle();
        String url = "http://t.sports.example/lottery/nearStation/toMap.jsp";
        bundle.putString("URL", url);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setTheme has to run before super.onCreate and setContentView so the inflated views pick
        // up the white style.
        if (getIntent() != null && getIntent().getExtras() != null
                && "white".equalsIgnoreCase(getIntent().getExtras().getString("key_theme"))) {
            setTheme(R.style.ThemeWhite);
        }
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_customweb);
        closeButton = (ImageView) findViewById(R.id.closebtn);
        // Every factory here sets a Bundle. An intent without extras would throw a
        // NullPointerException on these reads.
        url = getIntent().getExtras().getString("URL");
        fromAd = getIntent().getExtras().getBoolean("key_isfromad", false);
        isRecharge = getIntent().getExtras().getBoolean("RECHARGEURL", false);
        if (isRecharge) {
            closeButton.setVisibility(View.VISIBLE);
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        shareUrl = getIntent().getExtras().getString("ShareURL", "");
        shareTitle = getIntent().getExtras().getString("ShareTitle", "");
        showTitle = getIntent().getExtras().getBoolean("SHOWTITLE");
        // Missing keys fall back to an empty share URL and caption, refresh allowed and back "-1".
        canRefresh = getIntent().getExtras().getBoolean("refresh", true);
        backValue = getIntent().getExtras().getString("back", "-1");
        // The toolbar is hidden entirely unless SHOWTITLE is true; toolbar customisation below
        // only runs in that case.
        toolbarHolder.container.setVisibility(showTitle ? View.VISIBLE : View.GONE);
        toolbarHolder.container.setBackgroundColor(Color.parseColor("#000000"));
        if (showTitle) {
            title = getIntent().getExtras().getString("TITLE");
            setToolbarTitle(title);
            setToolbarColor(R.color.color_CC2126);
            // The white theme overrides the red toolbar colour set just above.
            if (getIntent() != null && getIntent().getExtras() != null
                    && "white".equalsIgnoreCase(getIntent().getExtras().getString("key_theme"))) {
                setToolbarColor(R.color.white);
                setCloseIcon(R.drawable.icon_black_close_activity);
                setTitleColor(Color.parseColor("#333333"));
            }
            setLeftButton(R.drawable.title_btn_back, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
					// On the entertainment page, matched by the toolbar title text, back reloads
					// the start URL and clears history instead of stepping back one page. The
					// activity finishes only when no history exists.
					if(toolbarHolder.titleView.getText().equals("游戏娱乐")){
						if (webView.canGoBack()) {
							webView.loadUrl(url);
							webView.clearHistory();
						}else{
							finish();
						}
					}else{
						if (webView.canGoBack()) {
							webView.goBack();
						} else {
							// With no page history left, a page opened from an ad starts the main
							// screen before finishing.
							if (fromAd) {
								startActivity(IntentHelper.createMainIntent(v.getContext()));
							}
							finish();
						}
					}
                }
            });
            // The remittance URL gets a tip button and one exact news URL gets a close button;
            // every other page hides the right-hand text.
            if (url.contains("http://m.sports.example/wap/csj/charge/phone/remit.jsp?type=android")) {
                setRightText("汇款说明", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        launchRemitTip();
                    }
                });
            } else if (url.equals("http://news.portal.example/h5/c/zqfx16.html")) {
                setRightText("关闭", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
            } else {
                setRightTextVisible(false);
            }


            // Sharing is set up only inside the showTitle branch, so a share URL has no effect on
            // pages without a toolbar.
            if (!TextUtils.isEmpty(shareUrl)) {
                initWeChat();
                sharePopwindow = new SharePopwindow(CustomWebActivity.this, new OnItemClickListener() {
                    @Override
                    public void onclick(View v, int viewId) {
                        switch (viewId) {
                            // Both items call shareToTimeline. The last argument selects the
                            // destination: 0 for the friend item and 1 for the friend-circle item.
                            case R.id.share_tv_wechatfriend://微信
                                weixinUtil.shareToTimeline(null, shareTitle, shareUrl, "", 0);
                                break;
                            case R.id.share_tv_friendcircle://朋友圈
                                weixinUtil.shareToTimeline(null, shareTitle, shareUrl, "", 1);
                                break;
                        }
                    }
                });

                setRightButton(R.drawable.ic_footballgame_rightmenu, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 点击右侧分享
                        if (sharePopwindow != null) {
                            sharePopwindow.show(toolbarHolder.container);
                        }
                    }
                });
            }

        }

        webView = (CustomWebView) findViewById(R.id.custom_webview);
        progressBar = (ProgressBar) findViewById(R.id.customweb_progress);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.customweb_swiperefresh);

        // Without a toolbar, the refresh spinner is moved down. It starts at half the title-bar
        // height and ends 64 * density pixels below that.
        if (!showTitle)
            swipeRefreshLayout.setProgressViewOffset(true, (int) getResources().getDimension(R.dimen.titlebar_height) / 2, (int) (getResources().getDimension(R.dimen.titlebar_height) / 2.f + 64 * density));
        swipeRefreshLayout.setColorSchemeResources(R.color.bp_title_bg_blue, R.color.black);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // When refresh is disallowed, the spinner is cancelled at once, because no page
                // load will follow to stop it.
                if (canRefresh)
                    webView.reload();
                else
                    swipeRefreshLayout.setRefreshing(false);
            }
        });
        // back "1" turns pull-to-refresh off completely.
        if ("1".equalsIgnoreCase(backValue)) {
            swipeRefreshLayout.setEnabled(false);
        }
        // initWebView returns early for an empty URL, without configuring the view, but loadUrl
        // still runs with that URL.
        initWebView(webView, url);
        webView.loadUrl(url);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Request code 1 answers onShowFileChooser. A missing callback means nothing is waiting,
        // so the result is ignored.
        if (requestCode == 1) {
            if (null == filePathCallback) {
                return;
            }
            Uri[] results = null;
            if (resultCode == Activity.RESULT_OK) {
                // No data Uri means the camera path was taken, so the file recorded in
                // cameraPhotoPath becomes a one-element result array.
                if (intent == null || intent.getData() == null) {
                    if (cameraPhotoPath != null)
                        results = new Uri[]{Uri.parse(cameraPhotoPath)};
                } else {
                    String dataString = intent.getDataString();
                    if (dataString != null)
                        results = new Uri[]{Uri.parse(dataString)};
                }
            }
            // The callback is always answered, with null on cancel, and then cleared so it is
            // answered only once.
            filePathCallback.onReceiveValue(results);
            filePathCallback = null;
        } else if (requestCode == 2) {
            if (null == uploadMessage) return;
            // Request code 2 answers the older openFileChooser variants. The result is null when
            // cancelled or when no intent came back; otherwise it is the picked content Uri.
            Uri result = intent == null || resultCode != RESULT_OK ? null
                    : intent.getData();
            uploadMessage.onReceiveValue(result);
            uploadMessage = null;
        }
    }

    /**
     * A page opened from an ad goes to the main screen instead of returning to the previous
     * activity.
     */
    @Override
    public void onBackPressed() {
        if (fromAd) {
            startActivity(IntentHelper.createMainIntent(this));
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            // Loading about:blank unloads the current page before the WebView is destroyed.
            webView.loadUrl("about:blank");
            webView.destroy();
        }
    }

    /**
     * Configures scripting, zoom, caching, the JavaScript bridge, the clients and downloads. It
     * returns without changing anything when webUrl is empty.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public void initWebView(WebView mWebView, final String webUrl) {
        if (TextUtils.isEmpty(webUrl)) {
            return;
        }
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // Exposes exchangeRecord.goExchangeRecord() to page scripts. It opens GameRecordActivity
        // on TAB_EIGHT, the same screen the gogoodslist URL opens below.
        mWebView.addJavascriptInterface(new Object() {
            //js调用这个方法
            @JavascriptInterface
            public void goExchangeRecord() { //对应的android方法
                Intent intent = new Intent(CustomWebActivity.this, GameRecordActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("index",GameRecordActivity.TAB_EIGHT);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        }, "exchangeRecord");
        mWebView.setHorizontalScrollBarEnabled(false);//水平不显示
        mWebView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // Pages loaded from file URLs may not read other file URLs or any other origin. These
            // setters exist from API 16.
            mWebView.getSettings().setAllowFileAccessFromFileURLs(false);
            mWebView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        }
        mWebView.getSettings().setSupportZoom(true);
        mWebView.getSettings().setBuiltInZoomControls(true);
        // LOAD_NO_CACHE makes every load go to the network rather than the HTTP cache.
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        this.getApplicationContext()
                .getDir("database", Context.MODE_PRIVATE).getPath();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Remote debugging of page content is enabled only when the app is built as
            // debuggable.
            WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        }
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) {
            // Pinch zoom stays on while the on-screen zoom buttons are hidden.
            mWebView.getSettings().setDisplayZoomControls(false);
        }

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Both the finished and the error callbacks stop the pull-to-refresh spinner, so a
                // failed reload does not leave it spinning.
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, final String url) {
                boolean flag = true;
                try {
                    // App-scheme links and app-index links close this page.
                    if ((url.contains("appindex.example") || url.startsWith("yuecai365:") || url.startsWith("caipiao365:"))) {
                        finish();
                    } else if (url.equals("http://zhuanpan.game.example/duihuan")) {
                        CrystalMallActivity.start(CustomWebActivity.this, 1);
                    } else if (url.equals("http://zhuanpan.game.example/gogoodslist")) {
                        Intent intent = new Intent(CustomWebActivity.this, GameRecordActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("index",GameRecordActivity.TAB_EIGHT);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else if (url.contains("http://cp.recharge.com/czlb")) {
                        CrystalMallActivity.start(CustomWebActivity.this);
                    } else if (url.contains("http://www.sports.example/huodong/hdxq/songcj.html")){
                        if(isLoggedIn()){
                            Intent intent = new Intent(CustomWebActivity.this, ApplicationListActivity.class);
                            startActivity(intent);
                        }else{
                            LoginActivity.launchHomeFromContext(CustomWebActivity.this);
                        }
                    }else if (url.startsWith("http://applogin.example")) {

                        // Appends this link's query to the start URL. For example, a link whose
                        // query is token=x loads the start URL followed by &token=x. A link
                        // without '?' reloads the start URL unchanged.
                        String paramsUrl = "";
                        if (url.indexOf("?") != -1)
                            paramsUrl = "&" + url.substring(url.indexOf("?") + 1);
                        view.loadUrl(CustomWebActivity.this.url + paramsUrl);

                    } else if (url.startsWith("http://share.weixin.appshare.example")) {
                        wxApi = WXAPIFactory.createWXAPI(context, Constants.APP_ID);
                        // If the WeChat app is not installed, a toast is shown and the navigation
                        // is still consumed.
                        if (!wxApi.isWXAppInstalled()) {
                            showToast("您没有安装微信客户端！");
                            return flag;
                        }

                        // Expects exactly three &-separated parts: backUrl, then title=, then
                        // content=. Title and content are decoded with StringCodec. Any other part
                        // count does nothing.
                        String[] params = url.split("&");
                        if (params.length == 3) {
                            final String jumpurl = params[0].replace("http://share.weixin.appshare.example/?backUrl=", "");
                            final String shareTitleText = StringCodec.decode(params[1].replace("title=", ""));
                            final String shareContent = StringCodec.decode(params[2].replace("content=", ""));
                            weixinUtil = new WeixinUtil(context, wxApi);
                            // The capture is posted 300 ms later to this thread's looper. The
                            // screenshot path, decoded title, decoded content and back URL then go
                            // to shareWeb.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    String path = ScreenShot.shot(CustomWebActivity.this);
                                    weixinUtil.shareWeb(path, shareTitleText, shareContent, jumpurl);
                                }
                            }, 300);
                        }
                    } else if (url.startsWith("http://share.cpwb.appshare.example")) {
                        // Parses the link the same way as the share branch above, but the delayed
                        // runnable only takes a screenshot.
                        String[] params = url.split("&");
                        if (params.length == 3) {
                            final String jumpurl = params[0].replace("http://share.cpwb.appshare.example/?backUrl=", "");
                            final String shareTitleText = StringCodec.decode(params[1].replace("title=", ""));
                            final String shareContent = StringCodec.decode(params[2].replace("content=", ""));
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    ScreenShot.shot(CustomWebActivity.this);
                                }
                            }, 300);
                        }
                    } else if (url.startsWith("http://") || url.startsWith("https://")) {
                        // Ordinary web links are left to the WebView to load in place.
                        flag = false;
                    } else {
                        // Other schemes are handed to an external app through ACTION_VIEW. If no
                        // app handles the link, the ActivityNotFoundException is caught below.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }
                return flag;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
                // The dialog cannot be cancelled, so the user must choose. The answer is passed
                // with retain false, so the page is asked again on its next request.
                new AlertDialog.Builder(CustomWebActivity.this)
                        .setMessage(origin + " 请求获取您的位置")
                        .setCancelable(false)
                        .setPositiveButton("允许", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                callback.invoke(origin, true, false);
                            }
                        })
                        .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                callback.invoke(origin, false, false);
                            }
                        })
                        .show();
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }


            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Progress of 100 hides the bar.
                if (newProgress >= 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    // The bar is not shown while the swipe spinner is active, so a pull-to-refresh
                    // shows a single indicator.
                    if (!swipeRefreshLayout.isRefreshing() && progressBar.getVisibility() == View.GONE)
                        progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }
            }

            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Any callback still pending is answered with null before the new one is stored,
                // so every request gets exactly one answer. Returning true tells the WebView the
                // chooser is handled here.
                if (CustomWebActivity.this.filePathCallback != null) CustomWebActivity.this.filePathCallback.onReceiveValue(null);
                CustomWebActivity.this.filePathCallback = filePathCallback;
                Intent chooserIntent = createPhotoChooserIntent();
                startActivityForResult(chooserIntent, 1);
                return true;
            }

            // These openFileChooser overloads are not part of the public WebChromeClient API and
            // carry no @Override. Older WebView versions call them by signature. All three store
            // the single-Uri callback and use request code 2.
            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                uploadMessage = uploadMsg;

                Intent chooserIntent = createPhotoChooserIntent();
                startActivityForResult(chooserIntent, 2);
            }

            public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
                uploadMessage = uploadMsg;

                Intent chooserIntent = createPhotoChooserIntent();
                startActivityForResult(chooserIntent, 2);
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                uploadMessage = uploadMsg;

                Intent chooserIntent = createPhotoChooserIntent();
                startActivityForResult(chooserIntent, 2);
            }
        });
        mWebView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // Downloads are not fetched in-app; the URL is handed to whatever app handles
                // ACTION_VIEW for it.
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(i);
            }
        });

    }


    /**
     * Overrides from BaseActivity left empty; this screen does not react to handler messages.
     */
    @Override
    public void onHandlerMessageWithFlag(int id, Message message, boolean isFromNet) {
    }

    @Override
    public void onHandlerMessage(int action, Message message) {

    }

    @Override
    public void onHandlerMessageAlt(int id, Message msg) {

    }

    /**
     * Back-key order: back "1" finishes at once. The customer-service page skips page history and
     * uses the default back handling. Otherwise WebView history is walked, and default handling
     * applies only when no history is left.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if ("1".equalsIgnoreCase(backValue)) {
                finish();
                return true;
            } else if (url.contains("http://float2006.tq.cn/static.jsp?version=vip&admiuin=YOUR_TQ_ADMIUIN&ltype=1&iscallback=0&page_templete_id=104722&is_message_sms=0&is_send_mail=0&uin=YOUR_TQ_UIN&clientname=")) {
                return super.onKeyDown(keyCode, event);
            } else if (webView.canGoBack()) {
                webView.goBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
