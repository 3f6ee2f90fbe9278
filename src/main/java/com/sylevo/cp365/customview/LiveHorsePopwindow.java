package com.sylevo.cp365.customview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.cp365.api.ApiService;
import com.sylevo.cp365.caibodata.CommonGame;
import com.sylevo.cp365.event.HorseRefreshEvent;
import com.sylevo.cp365.suixinbo.chat.LiveConfig;
import com.valrovo.corelib.util.AppUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

/**
 * The horse race game of a live room: a bottom panel with the room's game page (getGameUrl) and a
 * line showing the latest bets in the room. A bet placed on the page comes back through the
 * "gamebet" bridge and is posted as a HorseRefreshEvent for the room to broadcast.
 */
public class LiveHorsePopwindow {

    public interface HorseListener {
        void onShow();
    }

    private static final int PANEL_HEIGHT_DP = 270;

    private final int roomId;
    private final String placeId;
    private final PopupWindow popupWindow;
    private final WebView webView;
    private final TextView betTv;
    private HorseListener horseListener;
    private Disposable urlDisposable;
    private boolean loaded;

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public LiveHorsePopwindow(Context context, int roomId, String placeId) {
        this.roomId = roomId;
        this.placeId = placeId == null ? "" : placeId;

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.parseColor("#CC000000"));
        betTv = new TextView(context);
        betTv.setTextColor(Color.WHITE);
        betTv.setSingleLine(true);
        int padding = AppUtil.dpToPx(6);
        betTv.setPadding(padding, padding, padding, padding);
        root.addView(betTv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        webView = new WebView(context);
        webView.setBackgroundColor(Color.TRANSPARENT);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient());
        webView.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void horseRefresh(String horse, String code, String number) {
                if (TextUtils.isEmpty(horse) || TextUtils.isEmpty(code) || TextUtils.isEmpty(number)) {
                    return;
                }
                int amount;
                try {
                    amount = Integer.parseInt(code);
                } catch (NumberFormatException e) {
                    return;
                }
                EventBus.getDefault().post(new HorseRefreshEvent(horse, amount, nickName(), number));
            }
        }, "gamebet");
        root.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        popupWindow = new PopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT,
                AppUtil.dpToPx(PANEL_HEIGHT_DP), false);
        popupWindow.setOutsideTouchable(false);
    }

    public void setHorseListener(HorseListener listener) {
        horseListener = listener;
    }

    public void show(View parent) {
        if (popupWindow.isShowing() || parent == null || parent.getWindowToken() == null) {
            return;
        }
        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        if (!loaded) {
            loadGame();
        }
        if (horseListener != null) {
            horseListener.onShow();
        }
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    public void hide() {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /** A room bet "horse:amount:nickname:number" shown on the panel's bet line. */
    public void onBetMessage(String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        String[] parts = message.split(":");
        if (parts.length > 2) {
            betTv.setText(parts[2] + " 投注" + parts[0] + "号 " + parts[1] + "金豆");
        }
    }

    /** Back on screen: the page reloads so its odds and balance are current. */
    public void onResume() {
        if (loaded) {
            webView.reload();
        }
    }

    public void release() {
        hide();
        if (urlDisposable != null) {
            urlDisposable.dispose();
        }
        webView.loadUrl("about:blank");
        webView.destroy();
    }

    private void loadGame() {
        ApiService apiService = CaiboApp.getInstance().getDataManager();
        String userId = "";
        String userName = "";
        if (CaiboApp.getInstance().isLoggedIn()) {
            userId = CaiboApp.getInstance().getCurrentUser().userId;
            userName = CaiboApp.getInstance().getCurrentUser().userName;
        }
        urlDisposable = apiService.getGameUrl(userId, userName, LiveConfig.getGameId(),
                String.valueOf(roomId), placeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CommonGame>() {
                    @Override
                    public void accept(CommonGame game) {
                        if (game != null && "0000".equals(game.getCode()) && !TextUtils.isEmpty(game.getUrl())) {
                            loaded = true;
                            webView.loadUrl(game.getUrl());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        Log.e("LiveHorsePopwindow", "getGameUrl failed", throwable);
                        Toast.makeText(webView.getContext(), "游戏加载失败", Toast.LENGTH_SHORT).show();
                        hide();
                    }
                });
    }

    private static String nickName() {
        if (CaiboApp.getInstance().isLoggedIn()
                && CaiboApp.getInstance().getCurrentUser().nickName != null) {
            return CaiboApp.getInstance().getCurrentUser().nickName;
        }
        return "";
    }
}
