/*
 * Shows a web-based live game with three WebViews: an info page, the game itself, and rank boards.
 * onCreate reads the room and game code, and onCreateView uses gameCode "12" or "13" to pick
 * images and the info page URL. onActivityCreated requests the game URL from the API, and
 * onViewCreated configures all three WebViews and starts a three-second timer that fades out a
 * cover view. The close button collapses the game, and a ResumeGameEvent restores it. onDestroy
 * disposes both subscriptions and blanks and destroys each WebView.
 */
package com.sylevo.cp365.ui.fragment;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.tencent.mm.opensdk.utils.Log;
import com.sylevo.caibo.R;
import com.sylevo.caibo.databinding.FragmentLiveGameHorseBinding;
import com.sylevo.cp365.api.ErrorConsumer;
import com.sylevo.cp365.caibodata.CommonGame;
import com.sylevo.cp365.event.ResumeGameEvent;
import com.sylevo.cp365.suixinbo.chat.ChatMessage;
import com.sylevo.cp365.ui.activity.LiveMyRechargeActivity;
import com.valrovo.corelib.util.AppUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;

public class LiveGameHorseRaceFragment extends BaseFragment {
    FragmentLiveGameHorseBinding binding;

    private String playId = "";
    private String gameCode = "";
    private String roomId = "";
    private List<ChatMessage> items = new ArrayList<>();
    /**
     * Set only in onCreateView for gameCode "12" or "13"; initWebViews loads it into the page view
     * when it is non-empty.
     */
    private String pageUrl;
    /**
     * Both subscriptions are kept so onDestroy can dispose them.
     */
    private Disposable gameUrlDisposable;
    private Disposable coverDisposable;

    /**
     * Serves as the fallback rank room and as the fixed room for gameCode "13".
     */
    private final String defaultRoomId = "100120";
    /**
     * Sent as the match id only for gameCode "13".
     */
    private final String defaultGameId = "142609";

    public static LiveGameHorseRaceFragment newInstance(String playId, String gameCode) {
        Bundle bundle = new Bundle();
        LiveGameHorseRaceFragment f = new LiveGameHorseRaceFragment();
        bundle.putString("playId", playId);
        bundle.putString("gamecode", gameCode);
        f.setArguments(bundle);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // newInstance always sets arguments, so getArguments is non-null when created that way.
        this.playId = getArguments().getString("playId");
        // The rank boards are the room's: the room played in, else the default room.
        roomId = TextUtils.isEmpty(playId) ? defaultRoomId : playId;
        // The "" default stands in for a missing or null value, so the equals checks in other
        // methods never run on null.
        gameCode = getArguments().getString("gamecode", "");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_livegamehorse, container, false);
        // With no game code the layout is returned as inflated: no images are loaded and pageUrl
        // stays null.
        if (TextUtils.isEmpty(gameCode)) {
            return binding.getRoot();
        } else {
            if (gameCode.equals("12")) {
                // The loading view is hidden for "12" but shown for "13"; the game WebView's
                // onPageFinished hides it later.
                binding.loadingView.setVisibility(View.GONE);
                // The 0.1 thumbnail makes Glide show a tenth-size image while the full background
                // loads.
                Glide.with(container.getContext()).load(R.drawable.bg_livegame_horse).thumbnail(0.1f).into(binding.bgImage);
                Glide.with(container.getContext()).load(R.drawable.ic_livegamehorse_title).into(binding.titleImage);
                Glide.with(container.getContext()).load(R.drawable.ic_live_game_h5_horse).into(binding.iconImage);
                pageUrl = "http://www.live.example/saima.shtml";

            } else if (gameCode.equals("13")) {
                binding.loadingView.setVisibility(View.VISIBLE);
                Glide.with(container.getContext()).load(R.drawable.bg_livegame_h5_13).thumbnail(0.1f).into(binding.bgImage);
                Glide.with(container.getContext()).load(R.drawable.ic_livegameh5_13_title).into(binding.titleImage);
                Glide.with(container.getContext()).load(R.drawable.ic_live_game_h5_13).into(binding.iconImage);
                pageUrl = "http://www.live.example/psz.shtml";
            }
            // Every non-empty code shows the game info and page view and hides the entry view and
            // close button, even a code that matched neither branch.
            binding.gameInfoLayout.setVisibility(View.VISIBLE);
            binding.enterView.setVisibility(View.GONE);
            binding.pageWebView.setVisibility(View.VISIBLE);
            binding.closeButton.setVisibility(View.GONE);

        }
        return binding.getRoot();

    }

    private void loadHorseRaceUrl(String type) {
        if (!TextUtils.isEmpty(roomId)) {
            String roomid = "";
            // For "12" the board uses this fragment's room and for "13" the default room; for any
            // other code roomid is sent empty.
            if (gameCode.equals("12")) {
                roomid = roomId;
            } else if (gameCode.equals("13")) {
                roomid = defaultRoomId;
            }
            // type is the board number passed by the rank buttons. The rank view is made visible
            // only here; closeRankView and the index-page redirect hide it again.
            binding.rankWebView.loadUrl("http://t.games.example/lottery/game/horseRacingnew.html?gameid=" + gameCode + "&userid=" + getUserId2() + "&bangtype=" + type + "&roomid=" + roomid);
            Log.d("url++++", "http://t.games.example/lottery/game/horseRacingnew.html?gameid=" + gameCode + "&userid=" + getUserId2() + "&bangtype=" + type + "&roomid=" + roomid);
            binding.rankWebView.setVisibility(View.VISIBLE);
        }

    }

    private void loadGameUrl(String gamecode) {
        // Room and match id stay empty unless the game is "13", which gets both defaults.
        String roomid = "";
        String matchid = "";
        // The check reads the field gameCode while the request sends the parameter;
        // onActivityCreated passes the field, so the two match.
        if (gameCode.equals("13")) {
            roomid = defaultRoomId;
            matchid = defaultGameId;
        }

        // The request runs on the io scheduler and the result arrives on the main thread, because
        // the callback touches the WebView.
        gameUrlDisposable = apiService.getGameUrl(getUserId2()
                , getUserName()
                , gamecode
                , roomid
                , matchid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CommonGame>() {
                    @Override
                    public void accept(CommonGame compoundData) {
                        if (compoundData != null) {
                            // Only code "0000" loads the game; any other response or a null body
                            // leaves the WebView untouched.
                            if ("0000".equals(compoundData.getCode())) {
                                // isGameRoom=0 is joined with & when the URL already has a query
                                // and with ? otherwise; e.g. "...?a=1" becomes
                                // "...?a=1&isGameRoom=0".
                                if (compoundData.getUrl().contains("?")) {
                                    binding.gameWebView.loadUrl(compoundData.getUrl() + "&isGameRoom=0");
                                } else {
                                    binding.gameWebView.loadUrl(compoundData.getUrl() + "?isGameRoom=0");
                                }
                            }
                        }

                    }

                }, new ErrorConsumer());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without a game code no game URL is requested.
        if (!TextUtils.isEmpty(gameCode)) {
            loadGameUrl(gameCode);
        }
    }

    @Override
    public void onDestroy() {
        // Disposing here means neither the API result nor the fade timer reaches views of a
        // destroyed fragment.
        if (gameUrlDisposable != null) {
            gameUrlDisposable.dispose();
        }
        if (coverDisposable != null) {
            coverDisposable.dispose();
        }
        if (binding.gameWebView != null) {
            // Loading a blank page before destroy() stops the current page's content first.
            binding.gameWebView.loadUrl("about:blank");
            binding.gameWebView.destroy();
        }
        if (binding.rankWebView != null) {
            binding.rankWebView.loadUrl("about:blank");
            binding.rankWebView.destroy();
        }
        if (binding.pageWebView != null) {
            binding.pageWebView.loadUrl("about:blank");
            binding.pageWebView.destroy();
        }


        // super runs last, after all three WebViews are torn down.
        super.onDestroy();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebViews() {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.gameWebView.getLayoutParams();
        // The game area's height is 44/75 of the screen width; e.g. 1080px gives 1080*44/75 = 633
        // after integer division.
        params.height = AppUtil.getScreenWidth() * 44 / 75;
        params.width = AppUtil.getScreenWidth();
        binding.gameWebView.setLayoutParams(params);

        RelativeLayout.LayoutParams textLayoutparams = (RelativeLayout.LayoutParams) binding.loadingView.getLayoutParams();
        // The loading view gets the same size, so it covers exactly the game area until the page
        // finishes.
        textLayoutparams.height = AppUtil.getScreenWidth() * 44 / 75;
        textLayoutparams.width = AppUtil.getScreenWidth();
        binding.loadingView.setLayoutParams(textLayoutparams);

        RelativeLayout.LayoutParams lparams = (RelativeLayout.LayoutParams) binding.bottomLayout.getLayoutParams();
        lparams.setMargins(0, 0, 0, AppUtil.getScreenWidth() * 44 / 75);
        binding.bottomLayout.setLayoutParams(lparams);

        // A fully transparent background lets the views behind show through the WebView.
        binding.gameWebView.setBackgroundColor(Color.parseColor("#00000000"));
        WebSettings settings = binding.gameWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setAppCacheEnabled(true);//开启 Application Caches 功能
        settings.setAllowFileAccess(false);//不访问本地文件
        settings.setSavePassword(true);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        binding.gameWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        binding.gameWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
        binding.gameWebView.setWebChromeClient(new WebChromeClient());
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setUseWideViewPort(true);
        binding.gameWebView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        binding.gameWebView.setHorizontalScrollbarOverlay(true);
        binding.gameWebView.setHorizontalScrollBarEnabled(true);
        binding.gameWebView.requestFocus();
        // Closing pauses and hides the game and bottom bar and starts the collapsed view;
        // onEvent(ResumeGameEvent) reverses each of these steps.
        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.gameWebView.onPause();
                binding.gameWebView.setVisibility(View.GONE);
                binding.bottomLayout.setVisibility(View.GONE);
                binding.collapsedView.setVisibility(View.VISIBLE);
                binding.collapsedView.start();
            }
        });

        binding.gameWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Hides the loading view that the "13" layout shows before the game page is ready.
                binding.loadingView.setVisibility(View.GONE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true stops the WebView from navigating, including after an exception;
                // only URLs without the marker return false and load normally.
                try {
                    // The page requests the recharge screen through this marker URL
                    if (url.contains("http://cp.recharge.com/czlb")) {
                        view.getContext().startActivity(LiveMyRechargeActivity.newIntent(view.getContext()));
                        // The game stays paused while the recharge screen is open; onResume
                        // resumes it on return.
                        binding.gameWebView.onPause();
                    } else {
                        return false;
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }
        });

        binding.pageWebView.setBackgroundColor(Color.parseColor("#00000000"));
        WebSettings msettings = binding.pageWebView.getSettings();
        msettings.setJavaScriptEnabled(true);
        msettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        msettings.setDomStorageEnabled(true);
        msettings.setDatabaseEnabled(true);
        msettings.setAppCacheEnabled(true);//开启 Application Caches 功能
        msettings.setAllowFileAccess(false);//不访问本地文件
        msettings.setSavePassword(true);
        msettings.setSupportZoom(false);
        msettings.setBuiltInZoomControls(false);
        binding.pageWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        binding.pageWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
        binding.pageWebView.setWebChromeClient(new WebChromeClient());
        msettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        msettings.setUseWideViewPort(true);
        binding.pageWebView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        binding.pageWebView.setHorizontalScrollbarOverlay(true);
        binding.pageWebView.setHorizontalScrollBarEnabled(true);
        binding.pageWebView.requestFocus();
        // pageUrl is null for codes other than "12" and "13", so the page view then stays empty.
        if (!TextUtils.isEmpty(pageUrl)) {
            binding.pageWebView.loadUrl(pageUrl);
        }


        binding.rankWebView.setBackgroundColor(Color.parseColor("#00000000"));
        WebSettings rsettings = binding.rankWebView.getSettings();
        rsettings.setJavaScriptEnabled(true);
        rsettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        rsettings.setDomStorageEnabled(true);
        rsettings.setDatabaseEnabled(true);
        rsettings.setAppCacheEnabled(true);//开启 Application Caches 功能
        rsettings.setAllowFileAccess(false);//不访问本地文件
        rsettings.setSavePassword(true);
        rsettings.setSupportZoom(false);
        rsettings.setBuiltInZoomControls(false);
        binding.rankWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        binding.rankWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
        binding.rankWebView.setWebChromeClient(new WebChromeClient());
        rsettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        rsettings.setUseWideViewPort(true);
        binding.rankWebView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        binding.rankWebView.setHorizontalScrollbarOverlay(true);
        binding.rankWebView.setHorizontalScrollBarEnabled(true);
        binding.rankWebView.requestFocus();
        binding.rankWebView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                try {
                    // Navigating to the index page closes the rank view
                    if (url.contains("portal.example")) {
                        // Same teardown as closeRankView: clearing history and cache means the
                        // next board starts fresh.
                        binding.rankWebView.loadUrl("about:blank");
                        binding.rankWebView.clearHistory();
                        binding.rankWebView.clearCache(true);
                        binding.rankWebView.setVisibility(View.GONE);
                    } else {
                        return false;
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }
        });

        // Each of the three buttons passes its board type ("1", "2" or "3") to loadHorseRaceUrl.
        binding.rankButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadHorseRaceUrl("2");
            }
        });

        binding.rankButton3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadHorseRaceUrl("3");
            }
        });

        binding.rankButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadHorseRaceUrl("1");
            }
        });

    }

    /**
     * Returns true only if it hid a visible rank board, so the caller can tell whether anything
     * was closed; otherwise nothing changes.
     */
    public boolean closeRankView() {
        if (binding.rankWebView.getVisibility() == View.VISIBLE) {
            binding.rankWebView.loadUrl("about:blank");
            binding.rankWebView.clearHistory();
            binding.rankWebView.clearCache(true);
            binding.rankWebView.setVisibility(View.GONE);
            return true;
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Also resumes the game after the close button or the recharge link paused it.
        binding.gameWebView.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Emits once after 3 seconds; the cover's alpha then animates from 1 to 0 over 500 ms, and
        // the cover stays in the layout.
        coverDisposable = Observable.just("").delay(3, TimeUnit.SECONDS).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(@NonNull String s) throws Exception {
                ObjectAnimator.ofFloat(binding.coverView, View.ALPHA, 1.0f, 0.0f).setDuration(500).start();
            }
        });

        // Runs after onCreateView, so pageUrl has already been chosen.
        initWebViews();
    }

    /**
     * Undoes the close button: resumes the game and shows the game and bottom bar again in place
     * of the collapsed view.
     */
    @Subscribe
    public void onEvent(ResumeGameEvent event) {
        binding.gameWebView.onResume();
        binding.gameWebView.setVisibility(View.VISIBLE);
        binding.bottomLayout.setVisibility(View.VISIBLE);
        binding.collapsedView.setVisibility(View.GONE);
    }
}
