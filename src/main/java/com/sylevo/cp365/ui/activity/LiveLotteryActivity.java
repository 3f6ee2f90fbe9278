/*
 * Runs a live-streaming room screen for both the anchor and viewers. It logs in to the live SDK
 * when needed, joins the room through LiveRoomController, and lays out one of three room styles
 * read from the static LiveConfig: a league match with tab fragments, a star room, or a game room
 * with an optional embedded web game. Room callbacks (chat, joins, quits, gifts, bets, likes)
 * become chat rows that are batched in pendingMessages and flushed to the list by a Timer and
 * messageHandler every 500 ms. Outgoing actions go out either as numbered custom commands through
 * roomPresenter.sendCmd or as REST calls on apiService observed on the main thread. Once the room
 * reports "entered", a 10-second HeartBeatTask keeps the server informed, and onDestroy releases
 * presenters, timers, popups and web views before clearing the shared LiveConfig.
 */
package com.sylevo.cp365.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.tencent.TIMCallBack;
import com.tencent.TIMGroupManager;
import com.tencent.TIMGroupMemberInfo;
import com.tencent.TIMValueCallBack;
import com.tencent.ilivesdk.ILiveCallBack;
import com.tencent.ilivesdk.ILiveSDK;
import com.tencent.ilivesdk.core.ILiveRoomManager;
import com.tencent.ilivesdk.view.AVRootView;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.vertical.util.MathUtils;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.R;
import com.sylevo.caibo.activity.PreferenceUtils;
import com.sylevo.caibo.databinding.ActivityLotteryLiveBinding;
import com.sylevo.common.wxapi.Constants;
import com.sylevo.common.wxapi.WeixinUtil;
import com.sylevo.cp365.adapter.LiveMemberAdapter;
import com.sylevo.cp365.api.ErrorConsumer;
import com.sylevo.cp365.callback.StringPairListener;
import com.sylevo.cp365.caibodata.AccessRoomData;
import com.sylevo.cp365.caibodata.BaseStatus;
import com.sylevo.cp365.caibodata.CommonGame;
import com.sylevo.cp365.caibodata.DropOutRoomData;
import com.sylevo.cp365.caibodata.GoldenMoney;
import com.sylevo.cp365.caibodata.LiveCloseMember;
import com.sylevo.cp365.caibodata.LiveGiftBean;
import com.sylevo.cp365.caibodata.LiveGiftGiveBean;
import com.sylevo.cp365.caibodata.LiveMemberBean;
import com.sylevo.cp365.caibodata.LiveUserInfo;
import com.sylevo.cp365.caibodata.PresentBean;
import com.sylevo.cp365.caibodata.RedPackage;
import com.sylevo.cp365.caibodata.RoomHeartBeatData;
import com.sylevo.cp365.caibodata.RoomIdData;
import com.sylevo.cp365.caibodata.TcmLiveText;
import com.sylevo.cp365.caipiaodata.GiftSendModel;
import com.sylevo.cp365.caipiaodata.LiveDetailsData;
import com.sylevo.cp365.customview.GiftFrameLayout;
import com.sylevo.cp365.customview.LiveHorsePopwindow;
import com.sylevo.cp365.customview.LiveSharePopupWindow;
import com.sylevo.cp365.customview.LiveUserPopupWindow;
import com.sylevo.cp365.customview.PresentDialogFragment;
import com.sylevo.cp365.event.BetResultEvent;
import com.sylevo.cp365.event.FlagHolder;
import com.sylevo.cp365.event.GiftRefreshEvent;
import com.sylevo.cp365.event.HorseRefreshEvent;
import com.sylevo.cp365.event.LiveClosedEvent;
import com.sylevo.cp365.event.LiveExitEvent;
import com.sylevo.cp365.event.LiveLoginSuccessEvent;
import com.sylevo.cp365.event.LoginSuccessEvent;
import com.sylevo.cp365.event.MatchFlashReport;
import com.sylevo.cp365.event.RoomDeletedEvent;
import com.sylevo.cp365.event.ShareSuccessEvent;
import com.sylevo.cp365.image.ActivityTracker;
import com.sylevo.cp365.image.ImageLoader;
import com.sylevo.cp365.service.LiveLoginIntentService;
import com.sylevo.cp365.suixinbo.adapters.LiveMessageAdapter;
import com.sylevo.cp365.suixinbo.chat.ChatRoomInfo;
import com.sylevo.cp365.suixinbo.chat.LiveConfig;
import com.sylevo.cp365.suixinbo.chat.LiveInfoJson;
import com.sylevo.cp365.suixinbo.chat.UserCache;
import com.sylevo.cp365.suixinbo.customviews.InputDialog;
import com.sylevo.cp365.suixinbo.customviews.RedPacketsSurfaceVew;
import com.sylevo.cp365.suixinbo.customviews.ScreenBombPopWindow;
import com.sylevo.cp365.suixinbo.login.ImLoginHelper;
import com.sylevo.cp365.suixinbo.login.LiveEnterHelper;
import com.sylevo.cp365.suixinbo.login.LiveLoginPresenter;
import com.sylevo.cp365.suixinbo.login.LiveRoomController;
import com.sylevo.cp365.suixinbo.login.LoginHelper;
import com.sylevo.cp365.suixinbo.login.view.ClearScreenListener;
import com.sylevo.cp365.suixinbo.login.view.LiveGroupListener;
import com.sylevo.cp365.suixinbo.login.view.LiveMemberListener;
import com.sylevo.cp365.suixinbo.login.view.LiveMessageListener;
import com.pridavio.expert.recommend.app.view.CircleCropTransformation;
import com.sylevo.cp365.suixinbo.utils.LiveLogger;
import com.sylevo.cp365.ui.fragment.LiveStatisticsFragment;
import com.sylevo.cp365.ui.fragment.LiveTextFragment;
import com.sylevo.cp365.ui.fragment.SockerBallMatchFragment;
import com.valrovo.corelib.customview.OnItemClickListener;
import com.valrovo.corelib.util.AppUtil;
import com.valrovo.corelib.util.DateUtil;
import com.valrovo.corelib.util.LogUtil;
import com.valrovo.corelib.util.dialog.ConfirmDialogListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the room, group, member and pair listener interfaces so LiveRoomController,
 * LiveLoginPresenter and InputDialog can call back into it; the callbacks below update views
 * directly.
 */
public class LiveLotteryActivity extends BaseActivity implements StringPairListener, LiveMessageListener, LiveGroupListener, LiveMemberListener {
    private static final String TAG = LiveLotteryActivity.class.getSimpleName();

    /**
     * Data-bound view tree for activity_lottery_live. It is created in onCreate before any other
     * method here runs, so the helpers below read it without null checks.
     */
    ActivityLotteryLiveBinding binding;
    /**
     * Room controller built in onCreate with roleCode. It enters and quits the room, sends
     * numbered commands with sendCmd, toggles voice and stops the push stream, and onDestroy
     * releases it.
     */
    LiveRoomController roomPresenter;
    LoginHelper imHelper;
    LiveEnterHelper enterHelper;
    /**
     * Live-login presenter. ensureLoggedIn calls its login, and syncRoomPresenter, HeartBeatTask
     * and onDestroy release it.
     */
    LiveLoginPresenter roomManager;

    /**
     * Place identifier from the "placeid" extra, sent with nearly every API call. onCreate
     * replaces null with "", and loadRoomInfo overwrites it with the server value when a preview
     * room is started.
     */
    String placeId;
    /**
     * fromNotification comes from the "fromnotification" extra. liveStarted turns true only when
     * the detail lookup in onCreate finds the room live, and onResume resumes the SDK room only
     * when the screen was not opened from a notification or that live start was confirmed.
     */
    boolean fromNotification, liveStarted;

    /**
     * Sound ids returned by soundPool.load in onCreate and passed to playSound.
     */
    int screenBombSoundId, cheerSoundId, lipaoSoundId;
    SoundPool soundPool;

    /**
     * Tab fragments for the league layout. setupLeagueLayout creates each one only if it is still
     * null, so a second run reuses the same instances.
     */
    SockerBallMatchFragment matchFragment;
    LiveTextFragment textFragment;
    LiveStatisticsFragment statisticsFragment;

    private AVRootView avRootView;
    private LiveRoomActions roomActions;
    /**
     * Rows shown by chatAdapter. flushMessages appends pendingMessages here and trims the list to
     * the newest 60.
     */
    private ArrayList<ChatRoomInfo> chatMessages = new ArrayList<>();
    private LiveMessageAdapter chatAdapter;
    private LiveMemberAdapter memberAdapter;
    /**
     * The one scheduled follow-up flush. flushMessages cancels the previous task before scheduling
     * a new one, so at most one flush is pending on messageTimer.
     */
    private TimerTask flushTask = null;
    /**
     * Chat rows queued by enqueueMessage between two flush passes.
     */
    private ArrayList<ChatRoomInfo> pendingMessages = new ArrayList<>();
    private WeixinUtil weixinUtil;
    private IWXAPI wxApi;
    ConnectivityManager connectivityManager;
    private BroadcastReceiver networkReceiver;
    /**
     * messageTimer drives chat flushes and countdownTimer is a daemon timer for the red-packet
     * countdown; onDestroy cancels both and sets them to null.
     */
    private Timer messageTimer = new Timer();
    private Timer countdownTimer = new Timer(true);

    /**
     * When true, onDestroy also stops the push stream for rooms that are not in preview.
     */
    private boolean pendingRelease;
    /**
     * flushing is true while a 500 ms flush cycle is active. hasPendingMessages marks that rows
     * arrived since the last pass, and that keeps the cycle going.
     */
    private boolean flushing = false;
    private boolean hasPendingMessages = false;
    private boolean reconnectPending = false;
    private boolean exitFlag = false;
    private boolean leaveFlag = false;
    /**
     * roomLoaded turns true when refreshUi sees "entered" and back to false after the logout
     * triggered by LoginSuccessEvent; initAvRoom shows the loading cover only while both it and
     * liveOn are false.
     */
    boolean roomLoaded;
    /**
     * Set by HeartBeatTask when the server answers "0001" and the room is quit.
     */
    boolean heartbeatKicked;
    ScreenBombPopWindow screenBombPopup;

    /**
     * bottomOffset is the extra pixels added below the video when the video is shorter than 220dp.
     * screenWidth and videoHeight are fixed in onCreate, and videoHeight is 44/75 of the width.
     */
    private int bottomOffset;
    private int screenWidth;
    private int videoHeight;

    /**
     * Share texts and link. getSharePopup and buildShareContent fill them, and a click on a share
     * item reads them.
     */
    private String shareTitle = "";
    private String shareDesc = "";
    private String shareUrl = "";
    /**
     * roomDetailsId comes back from accessRoom("1") and is sent again on later enterLiveRoom
     * calls. followState and remindState hold "1" for on and "0" for off.
     */
    private String roomDetailsId = "";
    private String followState = "0";
    private String remindState = "0";
    private Bitmap shareBitmap;

    /**
     * roleCode is passed to LiveRoomController and is 1 when LiveConfig.isVideoOpen() is false.
     * loginRetryCount lets liveLoginSucc re-enter the room four times, while the count goes from 0
     * to 3.
     */
    int roleCode = 0;
    int loginRetryCount;
    /**
     * Chat font size, either 17 or 20. initAvRoom picks 20 for the anchor, and toggleTextSize
     * switches between the two.
     */
    private int textSize = 17;

    /**
     * One-shot flags so each match state (pre-match, live, ended) rebuilds the header views only
     * the first time the match fragment reports it.
     */
    private boolean preMatchFirst = true, liveFirst = true, endFirst = true;

    /**
     * Popups and dialogs are created lazily by their getters or on first show and then reused for
     * the life of the screen.
     */
    private LiveSharePopupWindow sharePopup;
    private LiveUserPopupWindow userPopup;
    private PopupWindow beautyPopup;
    private AlertDialog openPacketDialog, slowPacketDialog;
    private InputDialog inputDialog;
    LiveHorsePopwindow horsePopup;
    private PresentDialogFragment presentDialog;
    private Dialog closeInfoDialog;

    /**
     * Views inside the lazily built dialogs. showPacketDialog and buildCloseDialog look them up by
     * id once, when each dialog is built.
     */
    private TextView packetOpenCountTv = null;
    private TextView closeHostTime, closeHostHeart, closeHostWatch, closeHostGold,
            closeMemberHost, closeMemberWatch;
    private LinearLayout closeMemberLayout, closeHostLayout;
    private ImageView closeInfoHead;
    private SeekBar whiteSeekBar, beautySeekBar;

    /**
     * Heartbeat task and its daemon timer. refreshUi replaces both each time the room is entered,
     * and cancelTimers stops them.
     */
    private HeartBeatTask heartBeatTask;
    private Timer heartBeatTimer;
    private int resetCounter = 0;
    /**
     * True from the "entered" callback until onQuitRoomComplete or an exhausted login retry. Many
     * paths check it to decide between quitting the room first and finishing directly.
     */
    private boolean liveOn = false;

    /**
     * endLiveOnClose makes the anchor close flow call stopRecord instead of quitting.
     * stoppedInBackground records that onStop muted the anchor, so onResume can unmute.
     * closedByUser keeps onQuitRoomComplete from running the close check after a viewer closes.
     * webViewDestroyed stops onDestroy from destroying the game web view a second time.
     * redRainRunning is true while a red-packet rain animates.
     */
    private boolean endLiveOnClose, stoppedInBackground, closedByUser, webViewDestroyed, redRainRunning;
    /**
     * expandedHeight is the bottom panel height in pixels while the web game is open.
     * packetCountdownSeconds is the remaining red-packet wait, lowered by one each second by
     * packetCountdownTask.
     */
    private int expandedHeight, packetCountdownSeconds;
    private TimerTask packetCountdownTask;
    /**
     * Crystal balance from the last loadCrystalBalance. sendPaidGift subtracts it from the gift
     * price to get the amount to recharge.
     */
    private float crystalBalance;
    private String dropOutReason = "";
    /**
     * Red-packet ids waiting for a rain. The head is the one a click grabs, and it is removed when
     * its rain ends.
     */
    private ArrayList<String> redPacketIds = new ArrayList<>();
    /**
     * Avatars shown in memberRecyclerView, kept to at most five by loadMembers and memberJoin.
     */
    private ArrayList<LiveMemberBean.DataListBean> memberAvatars = new ArrayList<>();
    private Disposable chatDisposable, heartDisposable;
    private String redPacketStatus = "0";
    /**
     * Target of the silence action. getUserPopup overwrites it on every call, so silenceMember
     * acts on the user whose popup was opened last.
     */
    private String silencedUserId = "";

    Handler handler = new Handler();
    int pendingCount = 0;
    /**
     * lastLikeTime is the window start used by throttle for the like command. lastLikeReportTime
     * limits how often sendLike reaches the server.
     */
    private long lastLikeTime = 0L;
    private long lastLikeReportTime = 0L;

    /**
     * Main-thread handler fed from timer threads: message 5 runs a chat flush, 6 renders one
     * red-packet countdown tick, and 7 repositions the red-packet view.
     */
    private Handler messageHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 5:
                    flushMessages();
                    break;
                case 6:
                    // At zero the open button replaces the countdown and the repeating task is
                    // cancelled. The text below is still set once more, to 0".
                    if (packetCountdownSeconds == 0) {
                        binding.packetOpenIv.setVisibility(View.VISIBLE);
                        binding.packetCountdownTv.setVisibility(View.GONE);
                        if (packetCountdownTask != null) {
                            packetCountdownTask.cancel();
                        }
                    }
                    // Same format as startCountdown, for example 125 seconds shows as 2'5" and 45
                    // seconds as 45".
                    if (packetCountdownSeconds >= 60) {
                        binding.packetCountdownTv.setText(packetCountdownSeconds / 60 + "'" + packetCountdownSeconds % 60 + "\"");
                    } else {
                        binding.packetCountdownTv.setText(packetCountdownSeconds + "\"");
                    }
                    break;
                case 7:
                    adjustRedPacketMargin();
                    break;
                default:
                    break;
            }
            // Returning false lets the Handler's own handleMessage run as well; for a plain
            // Handler that method does nothing.
            return false;
        }
    });

    /**
     * Anchor beauty and whitening progress. The beauty popup stores them in preferences when it
     * closes and puts them back on the seek bars when it opens.
     */
    private int beautyLevel = 65, whiteningLevel = 30;

    /**
     * giftQueue holds banner gifts waiting for a free GiftFrameLayout. giftBeans holds full-screen
     * GIFs, and its head is the one playing. giftShowing is true while a GIF is on screen.
     */
    private List<GiftSendModel> giftQueue = new ArrayList<>();
    private ArrayList<LiveGiftBean.DataBean> giftBeans = new ArrayList<>();
    private boolean giftShowing = false;
    /**
     * Fires 5 s after a GIF starts. It clears the image, drops the finished entry, and calls
     * enqueueGiftAnimation with an empty location, which only starts the next queued GIF if there
     * is one.
     */
    Handler giftHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            binding.giftGifIv.setImageBitmap(null);
            if (giftBeans.size() > 0) {
                giftBeans.remove(0);
            }
            giftShowing = false;
            enqueueGiftAnimation("");
        }
    };

    /**
     * Entry point for joining. While a login is already running it only waits, because the later
     * success re-enters. When not logged in it starts a login with the cached id and signature.
     * Otherwise it enters the room at once.
     */
    private void ensureLoggedIn() {
        if (!CaiboApp.getInstance().isLiveLoggingIn()) {
            if (!CaiboApp.getInstance().isLiveLoggedIn()) {
                ImLoginHelper.init(getApplicationContext());
                LiveLogger.i(TAG, "HomeActivity retry login");
                // The result comes back through onLoginSuccess or onLoginFailed, which update the
                // app login flags.
                roomManager.login(UserCache.getInstance().getId(), UserCache.getInstance().getUserSig());
            } else {
                enterRoom();
            }
        } else {
            LogUtil.debugIfLoggable(TAG, "waiting for livelogin");
        }
    }

    /**
     * Builds the layout with initAvRoom. For a normal room it shows the first-run splash and joins
     * the video room. For a preview room it only registers entry with the server through
     * accessRoom("1"), because no stream is joined. It does nothing once the screen is finishing.
     */
    private void enterRoom() {
        if (!isFinishing()) {
            initAvRoom();
            if (!isCompetitionRoom()) {
                setupSplash();
                syncRoomPresenter();
            } else {
                accessRoom("1");
            }
            enterHelper = new LiveEnterHelper(this, binding.rootLayout);
            // Viewers in live rooms can swipe these overlay views away; the anchor and preview
            // rooms keep them in place.
            if (!isAnchorRole() && !isCompetitionRoom()) {
                enterHelper.setClearViews(binding.leagueHeaderLayout, binding.redPacketView, binding.charmTv,
                        binding.roomIdTv, binding.packetLayout, binding.sideMenuLayout, binding.giftFrameSecond,
                        binding.giftFrameFirst, binding.infoLayout, binding.leagueMoreLayout, binding.leagueLayout,
                        binding.normalLayout, binding.leagueChatLayout, binding.h5GameLayout);
            }
            // Clearing the screen also hides the horse game so it does not float over an empty
            // room.
            enterHelper.setClearScreenListener(new ClearScreenListener() {
                @Override
                public void onClearScreen() {
                    reportEvent("event_zhiboxiangqing_clearwindow");
                    if (horsePopup != null && horsePopup.isShowing()) {
                        horsePopup.hide();
                    }
                }

                @Override
                public void onRestoreScreen() {

                }
            });
        }
    }

    /**
     * Starts joining the room unless the activity is finishing. In that case both presenters are
     * released instead, so a late call from loadRoomInfo does not enter a room for a closed
     * screen.
     */
    private void syncRoomPresenter() {
        if (isFinishing()) {
            if (roomPresenter != null) {
                roomPresenter.release();
            }
            if (roomManager != null) {
                roomManager.release();
            }
        } else {
            roomPresenter.startEnterRoom();
        }
    }

    /**
     * Role checks read UserCache.getIdStatus: 0 is handled as a plain viewer and 1 as the anchor.
     */
    private boolean isRoleNone() {
        return UserCache.getInstance().getIdStatus() == 0;
    }

    private boolean isAnchorRole() {
        return UserCache.getInstance().getIdStatus() == 1;
    }

    /**
     * Room style flags come from the static LiveConfig. isCompetitionRoom is the preview state,
     * before the room goes live.
     */
    private boolean isLeagueRoom() {
        return LiveConfig.isLeague();
    }

    private boolean isGameRoom() {
        return LiveConfig.isGame();
    }

    private boolean isStarRoom() {
        return LiveConfig.isStar();
    }

    private boolean isCompetitionRoom() {
        return LiveConfig.isPreview();
    }

    /**
     * Sizes the web-game area to the video height and configures two web views. gameWebView runs
     * the embedded game and forwards bets to the room. betWebView shows ranking pages and closes
     * itself when a link to the checked host is clicked.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void setupWebViews() {
        ViewGroup.LayoutParams params = binding.gameWebLayout.getLayoutParams();
        params.height = videoHeight;
        binding.gameWebLayout.setLayoutParams(params);
        // Example: on a 1080px-wide screen videoHeight is 633. At a density where 220dp is 660px,
        // bottomOffset becomes 27, and expandedHeight is 633 + 120 + 27 - 180 = 600.
        if (videoHeight < AppUtil.dp2px(220)) {
            bottomOffset = AppUtil.dp2px(220) - videoHeight;
        }
        expandedHeight = videoHeight + AppUtil.dp2px(40) + bottomOffset - AppUtil.dp2px(60);
        setPanelHeight(expandedHeight, false);
        // The anchor's more-menu sits above the panel: video height plus 40dp, the offset and a
        // 5dp gap.
        if (isAnchorRole()) {
            ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams)
                    binding.h5MoreLayout.getLayoutParams();
            marginParams.bottomMargin = videoHeight + AppUtil.dp2px(40) + bottomOffset + AppUtil.dp2px(5);
            binding.h5MoreLayout.setLayoutParams(marginParams);
        }
        binding.gameWebView.setBackgroundColor(Color.parseColor("#00000000"));
        WebSettings webSettings = binding.gameWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setSavePassword(true);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        binding.gameWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        binding.gameWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
        binding.gameWebView.setWebChromeClient(new WebChromeClient());

        // Bridge for the game page to broadcast bets into the room
        Object injectObject = new Object() {
            // Called from page script as gamebet.horseRefresh, on the web view's background
            // thread. The three fields plus the sender's nickname go out as command 2062 in the
            // form horse:code:nick:number, which is the layout onHorseBet splits on receipt. Any
            // empty field drops the call.
            @JavascriptInterface
            public void horseRefresh(String horse, String code, String number) {
                if (TextUtils.isEmpty(horse) || TextUtils.isEmpty(code) || TextUtils.isEmpty(number)) {
                    return;
                }

                roomPresenter.sendCmd(2062, horse + ":" + code + ":" + getNickName() + ":" + number);
            }

            @JavascriptInterface
            public void otherGameRefresh(String s) {
                if (TextUtils.isEmpty(s)) {
                    return;
                }
                roomPresenter.sendCmd(2071, s);
            }
        };
        // Page scripts reach the bridge object under the name gamebet.
        binding.gameWebView.addJavascriptInterface(injectObject, "gamebet");
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setUseWideViewPort(true);
        binding.gameWebView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        binding.gameWebView.setHorizontalScrollbarOverlay(true);
        binding.gameWebView.setHorizontalScrollBarEnabled(true);
        binding.gameWebView.requestFocus();
        binding.gameWebView.setWebViewClient(new WebViewClient() {
            // When the game page finishes loading, the game bar moves above the expanded web area
            // and the toggle shows the collapse icon, matching the expanded branch of
            // toggleGameWeb.
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams)
                        binding.gameBottomBar.getLayoutParams();
                marginParams.bottomMargin = videoHeight + bottomOffset;
                binding.gameBottomBar.setLayoutParams(marginParams);
                binding.gameToggleIv.setImageResource(R.drawable.icon_h5game_down);
            }

            // Returning true for every URL keeps the game page from navigating inside the web
            // view. Only the recharge link is handled, and it opens the crystal mall or, for
            // logged-out users, the login screen.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                try {
                    if (url.contains("http://cp.recharge.com/czlb")) {
                        if (isLoggedIn()) {
                            CrystalMallActivity.start(LiveLotteryActivity.this);
                        } else {
                            goLogin();
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                return true;
            }
        });


        binding.betWebView.setBackgroundColor(Color.parseColor("#00000000"));
        WebSettings betWebSettings = binding.betWebView.getSettings();
        betWebSettings.setJavaScriptEnabled(true);
        // The ranking view skips the cache, so each board it opens loads fresh.
        betWebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        betWebSettings.setDomStorageEnabled(true);
        betWebSettings.setDatabaseEnabled(true);
        betWebSettings.setAppCacheEnabled(true);
        betWebSettings.setAllowFileAccess(true);
        betWebSettings.setSavePassword(true);
        betWebSettings.setSupportZoom(false);
        betWebSettings.setBuiltInZoomControls(false);
        binding.betWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        binding.betWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
        binding.betWebView.setWebChromeClient(new WebChromeClient());

        betWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        betWebSettings.setUseWideViewPort(true);
        binding.betWebView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        binding.betWebView.setHorizontalScrollbarOverlay(true);
        binding.betWebView.setHorizontalScrollBarEnabled(true);
        binding.betWebView.requestFocus();
        binding.betWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            // A link matching the checked host closes the ranking view the same way onBackPressed
            // does: it is hidden, blanked, and its history and cache are cleared. Every other link
            // is swallowed by returning true.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                try {
                    if (url.contains("caipiao365index.com")) {
                        binding.betWebView.setVisibility(View.GONE);
                        binding.betWebView.loadUrl("about:blank");
                        binding.betWebView.clearHistory();
                        binding.betWebView.clearCache(true);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                return true;
            }
        });
    }

    /**
     * Lays out the league room: a 210dp bottom panel with the match, optional text-live and
     * statistics tabs, the team header, and the bottom bar for the current role. For preview rooms
     * it also shows the cover, and the anchor gets delete and start controls.
     */
    private void setupLeagueLayout() {
        setPanelHeight(210, true);
        binding.h5GameLayout.setVisibility(View.GONE);
        binding.anchorBottomLayout.setVisibility(View.GONE);
        binding.memberBottomLayout.setVisibility(View.GONE);
        binding.leagueLayout.setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams layoutParams =
                (RelativeLayout.LayoutParams) binding.leagueChatLayout.getLayoutParams();
        // The chat list sits 240dp up, clear of the tab panel, in a narrow 135dp column.
        layoutParams.setMargins(0, 0, 0, AppUtil.dp2px(240));
        layoutParams.width = AppUtil.dp2px(135);
        binding.leagueChatLayout.setLayoutParams(layoutParams);
        binding.leagueHeaderLayout.setVisibility(View.VISIBLE);
        ImageLoader.loadCircleImage(this, LiveConfig.getHomeTeamLogo(), binding.homeLogoIv, R.drawable.ic_head_default, -1);
        ImageLoader.loadCircleImage(this, LiveConfig.getAwayTeamLogo(), binding.awayLogoIv, R.drawable.ic_head_default, -1);

        if (isAnchorRole()) {
            binding.leagueInputBtn.setVisibility(View.GONE);
            binding.leagueMemberBar.setVisibility(View.GONE);
            binding.leagueAnchorBar.setVisibility(View.VISIBLE);
        } else {
            binding.leagueInputBtn.setVisibility(View.VISIBLE);
            binding.leagueMemberBar.setVisibility(View.VISIBLE);
            binding.leagueAnchorBar.setVisibility(View.GONE);
        }

        // Preview state: the cover, start time and role controls replace the online counter. The
        // anchor's beauty and more buttons and the viewer's input and gift buttons stay disabled
        // until the room goes live.
        if (isCompetitionRoom()) {
            binding.onlineCountTv.setVisibility(View.GONE);
            binding.previewLayout.setVisibility(View.VISIBLE);
            Glide.with(this)
                    .load(LiveConfig.getCoverImage())
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(binding.previewCoverIv);
            binding.previewTimeTv.setText(DateUtil.formatRelativeDate(LiveConfig.getStartTime()) + "开播");
            if (isAnchorRole()) {
                binding.previewHintLayout.setVisibility(View.GONE);
                binding.previewInfoLayout.setVisibility(View.VISIBLE);
                binding.remindTv.setVisibility(View.GONE);
                binding.leagueBeautyBtn.setEnabled(false);
                binding.leagueMoreBtn.setEnabled(false);
                binding.previewDeleteBtn.setVisibility(View.VISIBLE);
                binding.previewStartBtn.setVisibility(View.VISIBLE);
                binding.previewAnchorLayout.setVisibility(View.VISIBLE);

                binding.previewDeleteBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(LiveLotteryActivity.this);
                        builder.setTitle("提示");
                        builder.setMessage("确认要删除吗？");
                        // Confirming calls deleteRoom(true), which finishes the screen and posts
                        // RoomDeletedEvent only after the server succeeds.
                        builder.setPositiveButton("删除", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                deleteRoom(true);

                            }
                        });
                        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();

                            }
                        });
                        builder.show();
                        reportEvent("event_live_forcast_start");
                    }
                });
                // Turns the preview into a live room in place. It sets the LiveConfig status to
                // "0", shows the counter, re-enables the anchor buttons, rebuilds the share text,
                // removes the preview record without finishing, and creates the live room through
                // loadRoomInfo, which joins it once a place id comes back.
                binding.previewStartBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LiveConfig.setStatus("0");
                        binding.onlineCountTv.setVisibility(View.VISIBLE);
                        binding.previewLayout.setVisibility(View.GONE);
                        binding.leagueBeautyBtn.setEnabled(true);
                        binding.leagueMoreBtn.setEnabled(true);
                        buildShareContent();
                        deleteRoom(false);
                        loadRoomInfo();
                        binding.leagueViewPager.setBackgroundResource(R.drawable.sockerballmatch_bg);
                        // The statistics tab leaves its advance mode now that the match room is
                        // live.
                        statisticsFragment.setAdvance(false);
                        reportEvent("event_live_forcast_start");
                    }
                });
            } else {
                binding.previewHintLayout.setVisibility(View.GONE);
                binding.previewInfoLayout.setVisibility(View.VISIBLE);
                binding.remindTv.setVisibility(View.GONE);
                binding.leagueInputBtn.setEnabled(false);
                binding.leagueGiftBtn.setEnabled(false);
                binding.previewDeleteBtn.setVisibility(View.GONE);
                binding.previewStartBtn.setVisibility(View.GONE);
                binding.previewAnchorLayout.setVisibility(View.GONE);
            }
        } else {
            binding.previewLayout.setVisibility(View.GONE);
            if (isAnchorRole()) {
                binding.leagueBeautyBtn.setEnabled(true);
                binding.leagueMoreBtn.setEnabled(true);
            } else {
                binding.leagueInputBtn.setEnabled(true);
                binding.leagueGiftBtn.setEnabled(true);
            }
        }

        // Pages follow the tab order: match at 0, text live at 1 only when a text-live id exists,
        // and statistics last.
        final ArrayList<Fragment> fragments = new ArrayList<>();
        if (matchFragment == null) {
            matchFragment = SockerBallMatchFragment.newInstance(LiveConfig.getMatchId(), "" + LiveConfig.playType, placeId);
        }
        fragments.add(matchFragment);
        // Match states from the fragment: state 3 updates minute and score on every call, state 1
        // shows END and the final score once, and any other state shows the start time once.
        matchFragment.setMatchStateListener(new SockerBallMatchFragment.MatchStateListener() {
            @Override
            public void onMatchUpdate(int state, String zhu, String ke, String time) {
                if (3 == state) {
                    if (liveFirst) {
                        liveFirst = false;
                        binding.matchPreLayout.setVisibility(View.GONE);
                        binding.matchMinuteTv.setVisibility(View.VISIBLE);
                        binding.matchDetailLayout.setVisibility(View.GONE);
                    }
                    binding.matchMinuteTv.setText(time + "'");
                    binding.matchScoreTv.setText(zhu + " : " + ke);
                } else if (1 == state) {
                    if (endFirst) {
                        endFirst = false;
                        binding.matchPreLayout.setVisibility(View.GONE);
                        binding.matchMinuteTv.setVisibility(View.VISIBLE);
                        binding.matchDetailLayout.setVisibility(View.GONE);
                        binding.matchMinuteTv.setText("END");
                        binding.matchScoreTv.setText(zhu + " : " + ke);
                    }
                } else {
                    if (preMatchFirst) {
                        preMatchFirst = false;
                        binding.matchPreLayout.setVisibility(View.VISIBLE);
                        binding.matchMinuteTv.setVisibility(View.GONE);
                        binding.matchDetailLayout.setVisibility(View.GONE);
                        binding.matchStartTimeTv.setText("开赛时间\n" + DateUtil.formatDate(LiveConfig.getMatchStartTime(), "MM-dd HH:mm"));
                    }
                }
            }
        });

        // The text tab exists only when getTextLiveId has at least two characters. Otherwise its
        // radio button is hidden and statistics moves to page 1.
        if (!TextUtils.isEmpty(LiveConfig.getTextLiveId()) && LiveConfig.getTextLiveId().length() >= 2) {
            if (textFragment == null) {
                textFragment = LiveTextFragment.newInstance(LiveConfig.getMatchId(), LiveConfig.getTextLiveId(),
                        isCompetitionRoom(),
                        LiveConfig.getHomeTeamName(), LiveConfig.getHomeTeamLogo(),
                        LiveConfig.getAwayTeamName(), LiveConfig.getAwayTeamLogo(),
                        LiveConfig.getMatchContent(), LiveConfig.getMatchStartTime());
            }
            fragments.add(textFragment);
            textFragment.setTextListener(new LiveTextFragment.TextListener() {
                @Override
                public void onTextReceived(ArrayList<TcmLiveText.DataBean> l) {
                    // Each text-live event becomes a type-7 chat row with the match-live label in
                    // front.
                    for (int i = 0; i < l.size(); i++) {
                        addSystemMessage("", "赛事直播：" + l.get(i).getEventMsg(), 7);
                    }

                }
            });
        } else {
            binding.textRb.setVisibility(View.GONE);
        }

        if (statisticsFragment == null) {
            statisticsFragment = LiveStatisticsFragment.newInstance(LiveConfig.getMatchId(), "", isCompetitionRoom(),
                    LiveConfig.getHomeTeamName(), LiveConfig.getHomeTeamLogo(),
                    LiveConfig.getAwayTeamName(), LiveConfig.getAwayTeamLogo(),
                    LiveConfig.getMatchContent(), LiveConfig.getMatchStartTime(), true, "0");
        }
        fragments.add(statisticsFragment);
        // The match tab starts checked to agree with the pager's first page.
        binding.matchRb.setChecked(true);
        binding.textRb.setChecked(false);
        binding.statisticsRb.setChecked(false);
        if(!isCompetitionRoom()){
            binding.leagueViewPager.setBackgroundResource(R.drawable.sockerballmatch_bg);}
        // Keeping every page alive stops the pager from recreating the fragments and losing the
        // listeners set above.
        binding.leagueViewPager.setOffscreenPageLimit(fragments.size());
        binding.leagueViewPager.setAdapter(new LeaguePagerAdapter(getSupportFragmentManager(), fragments));

        // Maps radio buttons to pages using the same two- or three-page layout. The match page
        // keeps the pitch background only outside preview, and the other pages are transparent.
        binding.leagueRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                if (!TextUtils.isEmpty(LiveConfig.getTextLiveId()) && LiveConfig.getTextLiveId().length() >= 2) {
                    if (checkedId == R.id.league_rb_match) {
                        binding.leagueViewPager.setCurrentItem(0);
                        if (!isCompetitionRoom()) {
                            binding.leagueViewPager.setBackgroundResource(R.drawable.sockerballmatch_bg);
                        } else {
                            binding.leagueViewPager.setBackgroundResource(R.color.trans);
                        }
                    } else if (checkedId == R.id.league_rb_text) {
                        binding.leagueViewPager.setCurrentItem(1);
                        binding.leagueViewPager.setBackgroundResource(R.color.trans);
                        if (textFragment != null) {
                            textFragment.refresh();
                        }
                        reportEvent("event_live_wenzizhibo");
                    } else if (checkedId == R.id.league_rb_statistics) {
                        binding.leagueViewPager.setCurrentItem(2);
                        binding.leagueViewPager.setBackgroundResource(R.color.trans);
                        reportEvent("event_live_statistics");
                    }
                } else {
                    if (checkedId == R.id.league_rb_match) {
                        binding.leagueViewPager.setCurrentItem(0);
                        if (!isCompetitionRoom()) {
                            binding.leagueViewPager.setBackgroundResource(R.drawable.sockerballmatch_bg);
                        } else {
                            binding.leagueViewPager.setBackgroundResource(R.color.trans);
                        }
                    } else if (checkedId == R.id.league_rb_statistics) {
                        binding.leagueViewPager.setCurrentItem(1);
                        binding.leagueViewPager.setBackgroundResource(R.color.trans);
                        reportEvent("event_live_statistics");
                    }
                }
            }
        });

        // Keeps the radio group in step when the user swipes, with the same index mapping as the
        // click listener.
        binding.leagueViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (!TextUtils.isEmpty(LiveConfig.getTextLiveId()) && LiveConfig.getTextLiveId().length() >= 2) {
                    if (position == 0) {
                        binding.matchRb.setChecked(true);
                    } else if (1 == position) {
                        binding.textRb.setChecked(true);
                    } else if (2 == position) {
                        binding.statisticsRb.setChecked(true);
                    }
                } else {
                    if (position == 0) {
                        binding.matchRb.setChecked(true);
                    } else if (1 == position) {
                        binding.statisticsRb.setChecked(true);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * A game room either hosts an H5 game (web area, H5 bars, then the game URL is fetched) or
     * falls back to the normal layout with the role's bottom bar and no bottom panel.
     */
    private void setupGameLayout() {
        if (LiveConfig.hasH5Game()) {
            binding.leagueHeaderLayout.setVisibility(View.GONE);
            binding.leagueLayout.setVisibility(View.GONE);
            binding.normalLayout.setVisibility(View.GONE);
            binding.h5GameLayout.setVisibility(View.VISIBLE);
            if (isAnchorRole()) {
                binding.h5MemberBar.setVisibility(View.GONE);
                binding.h5AnchorBar.setVisibility(View.VISIBLE);
            } else {
                binding.h5MemberBar.setVisibility(View.VISIBLE);
                binding.h5AnchorBar.setVisibility(View.GONE);
            }
            setupWebViews();
            loadGameUrl();
        } else {
            binding.leagueHeaderLayout.setVisibility(View.GONE);
            binding.bottomPanel.setVisibility(View.GONE);
            binding.leagueLayout.setVisibility(View.GONE);
            binding.h5GameLayout.setVisibility(View.GONE);
            binding.normalLayout.setVisibility(View.VISIBLE);
            if (isAnchorRole()) {
                binding.anchorBottomLayout.setVisibility(View.VISIBLE);
                binding.memberBottomLayout.setVisibility(View.GONE);
            } else {
                binding.anchorBottomLayout.setVisibility(View.GONE);
                binding.memberBottomLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Star rooms use the normal bottom bars but hide the game button for both roles.
     */
    private void setupStarLayout() {
        binding.leagueHeaderLayout.setVisibility(View.GONE);
        binding.bottomPanel.setVisibility(View.GONE);
        binding.leagueLayout.setVisibility(View.GONE);
        binding.h5GameLayout.setVisibility(View.GONE);
        if (isAnchorRole()) {
            binding.anchorBottomLayout.setVisibility(View.VISIBLE);
            binding.memberBottomLayout.setVisibility(View.GONE);
            binding.anchorGameBtn.setVisibility(View.GONE);
        } else {
            binding.anchorBottomLayout.setVisibility(View.GONE);
            binding.memberBottomLayout.setVisibility(View.VISIBLE);
            binding.memberGameBtn.setVisibility(View.GONE);
        }

    }

    /**
     * Builds the launch intent. Only "placeid" is set, so onCreate reads fromnotification as false
     * and calls ensureLoggedIn directly.
     */
    public static Intent newIntent(Context context, String placeId) {
        Intent intent = new Intent(context, LiveLotteryActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("placeid", placeId);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * Shows the gold count in a reused dialog. The dismiss listener is replaced on every call so
     * it sees the current open flag and splashTime. After a non-grab result with a positive
     * splashTime in seconds, it shows the packet entry and restarts the countdown; with zero or
     * empty it hides the entry.
     */
    private AlertDialog showPacketDialog(String count, boolean open, final String splashTime) {
        if (openPacketDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.NoBgDialog);
            View openLayout = LayoutInflater.from(this)
                    .inflate(R.layout.dialog_live_packet_open, null);
            packetOpenCountTv = (TextView) openLayout.findViewById(R.id.packet_open_count_tv);
            builder.setView(openLayout);
            openPacketDialog = builder.create();
            openLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openPacketDialog.dismiss();
                }
            });
        }

        openPacketDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (!open) {
                    // splashTime must be numeric text whenever it is not empty, because it goes
                    // straight to Integer.parseInt.
                    if (!TextUtils.isEmpty(splashTime) && Integer.parseInt(splashTime) > 0) {
                        binding.packetLayout.setVisibility(View.VISIBLE);
                        binding.packetOpenIv.setVisibility(View.GONE);
                        binding.packetCountdownTv.setVisibility(View.VISIBLE);
                        startCountdown(splashTime);
                    } else {
                        binding.packetLayout.setVisibility(View.GONE);
                    }
                }
            }
        });
        // Set after the dialog is built, so the first and later calls both write into the same
        // text view.
        packetOpenCountTv.setText(count);
        return openPacketDialog;
    }

    /**
     * Sets the bottom panel height, in dp when isDp is true and in pixels otherwise, and makes the
     * panel visible on every call; callers that want it hidden hide it afterwards.
     */
    private void setPanelHeight(int height, boolean isDp) {
        ViewGroup.LayoutParams layoutParams = binding.bottomPanel.getLayoutParams();
        if (isDp) {
            layoutParams.height = AppUtil.dp2px(height);
        } else {
            layoutParams.height = height;
        }
        binding.bottomPanel.setLayoutParams(layoutParams);
        binding.bottomPanel.setVisibility(View.VISIBLE);
    }

    /**
     * Loads a circular avatar with all cache levels. An empty url leaves the view unchanged.
     */
    private void loadHeadImage(ImageView view, String url) {
        if (!TextUtils.isEmpty(url)) {
            Glide.with(view.getContext())
                    .load(url)
                    .transform(new BitmapTransformation[]{new CircleCropTransformation(view.getContext())})
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(view);
        }
    }

    /**
     * Shows the end-of-room summary. The game web view is destroyed first, the popups are hidden,
     * and the dialog is built on first use. The anchor sees duration, watchers, likes and bets
     * from dropOutRoomData, and viewers see total watchers from member. A response whose data is
     * null shows nothing, while a null argument shows the dialog without those figures.
     */
    private void showCloseInfo(DropOutRoomData dropOutRoomData, LiveCloseMember member) {
        try {
            if (binding.gameWebView != null) {
                binding.gameWebView.loadUrl("about:blank");
                binding.gameWebView.destroy();
                webViewDestroyed = true;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        if (horsePopup != null && horsePopup.isShowing()) {
            horsePopup.hide();
        }
        if (sharePopup != null && sharePopup.isShowing()) {
            sharePopup.hide();
        }
        if (userPopup != null && userPopup.isShowing()) {
            userPopup.hide();
        }
        if (closeInfoDialog == null) {
            buildCloseDialog();
        }

        loadHeadImage(closeInfoHead, LiveConfig.getAnchorHeadUrl());

        // Only one of the two arguments is given at a time: dropOutRoom passes the anchor data,
        // and finishWithServerCheck passes the viewer data.
        if (isAnchorRole()) {
            if (dropOutRoomData != null && dropOutRoomData.getData() == null) {
                return;
            }
            closeHostLayout.setVisibility(View.VISIBLE);
            closeMemberLayout.setVisibility(View.GONE);
            if (dropOutRoomData != null) {
                closeHostTime.setText(dropOutRoomData.getData().getTimeLength());
                closeHostWatch.setText(dropOutRoomData.getData().getWatchnum());
                closeHostHeart.setText(dropOutRoomData.getData().getPraisenum());
                closeHostGold.setText(dropOutRoomData.getData().getBettnum());
            }
        } else {
            if (member != null && member.getData() == null) {
                return;
            }
            closeHostLayout.setVisibility(View.GONE);
            closeMemberLayout.setVisibility(View.VISIBLE);
            if (member != null) {
                closeMemberWatch.setText(member.getData().getWATCHNUMTOTAL() + "人看过");
            }
            closeMemberHost.setText(LiveConfig.getAnchorNickName());
        }

        closeInfoDialog.show();
    }

    /**
     * Buys a paid gift, then sends it through sendGift with flag "1" using the purchase id from
     * the response. Code 0338 opens the recharge prompt with the shortfall: a price of 10 with a
     * balance of 3.5 asks for 6.5, formatted to one decimal.
     */
    private void sendPaidGift(final PresentBean paidGift) {
        apiService
                .buyPresent(getUserName2(), String.valueOf(paidGift.getGiftId()))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(result -> {
                    if ("0000".equals(result.getCode())) {
                        sendGift(result.getData().getId(),
                                paidGift.getName(),
                                paidGift.getLocation(),
                                paidGift.getGiftGold(), "1");
                    } else if ("0338".equalsIgnoreCase(result.getCode())) {
                        promptRecharge(MathUtils.format(MathUtils.toFloat(paidGift.getGiftCrystal(), 0.0F) - crystalBalance, 1));
                    } else {
                        showToast(result.getMessage());
                    }
                }, new ErrorConsumer(this));
    }

    /**
     * Two banner slots play at once. A third gift waits in giftQueue until one slot's animation
     * ends.
     */
    private void enqueueGift(GiftSendModel gift) {
        if (!binding.giftFrameFirst.isShowing()) {
            playGiftAnimation(binding.giftFrameFirst, gift);
        } else if (!binding.giftFrameSecond.isShowing()) {
            playGiftAnimation(binding.giftFrameSecond, gift);
        } else {
            giftQueue.add(gift);
        }
    }

    /**
     * The end listener chains the next queued gift onto the same slot, so the queue drains in
     * order across both slots.
     */
    private void playGiftAnimation(final GiftFrameLayout view, GiftSendModel gift) {
        view.setModel(gift);
        view.startAnimation(gift.getGiftCount())
                .addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        synchronized (giftQueue) {
                            if (giftQueue.size() > 0) {
                                playGiftAnimation(view, giftQueue.remove(0));
                            }
                        }
                    }
                });
    }

    /**
     * Adds a row to the pending batch. A flush starts immediately only when no cycle is running,
     * so bursts reach the list at most every 500 ms.
     */
    private void enqueueMessage(ChatRoomInfo info) {
        hasPendingMessages = true;
        pendingMessages.add(info);
        if (!flushing) {
            flushMessages();
        }
    }

    /**
     * Sends a prop gift: flag "1" after a purchase, "2" from the present panel. On success it
     * broadcasts the gift as command 2061, refreshes the balance, and shows the banner and a chat
     * row. Flag "1" also notes the gold beans received, and flag "2" refreshes the gift lists and
     * resets the panel's send state.
     */
    private void sendGift(String id, String name, String location, String coins, String flag) {
        // The gift name gets a suffix, and -1 is passed as the fallback when the id is not
        // numeric.
        final LiveGiftBean.DataBean data = new LiveGiftBean.DataBean();
        data.setGIFT_ID(MathUtils.toInt(id, -1));
        data.setGIFT_NAME(name + "道具");
        data.setGIFT_LOGO_LOCATION(location);
        apiService.sendPropGift(id, LiveConfig.getRoomId(), placeId, getUserName2(), LiveConfig.getAnchorUserName(),
                flag)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(response -> {
                    if (response != null) {
                        if ("0000".equals(response.getCode())) {
                            roomPresenter.sendCmd(2061, data.toString());
                            loadCrystalBalance();
                            enqueueGift(new GiftSendModel(getNickName(), data.getGIFT_NAME(), data.getGIFT_LOGO_LOCATION()));
                            addSystemMessage(getNickName(), getString(R.string.str_gift_smg) + data.getGIFT_NAME(), 8);
                            if(flag.equals("1")){
                                addSystemMessage(getNickName(), "本次获赠" + coins + "金豆", 8);}
                            if(flag.equals("2")){
                                EventBus.getDefault().post(new GiftRefreshEvent());
                                if(presentDialog != null){
                                presentDialog.updateSendState(false);}
                            }
                        } else {
                            // On failure, a purchased gift (flag "1") still refreshes the gift
                            // lists before the server message is shown.
                            if(flag.equals("1")){
                                EventBus.getDefault().post(new GiftRefreshEvent());
                            }
                            showToast(response.getMessage());
                        }
                    }
                }, new ErrorConsumer(this));
    }

    /**
     * Removes the room on the server. Only when dismiss is true does success finish the screen and
     * post RoomDeletedEvent. Errors and other codes are ignored.
     */
    private void deleteRoom(boolean dismiss) {
        apiService.deleteLiveRoom(getUserId2(), getUserName2(), String.valueOf(LiveConfig.getRoomId()), placeId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle()).subscribe(new Consumer<BaseStatus>() {
            @Override
            public void accept(BaseStatus baseStatus) {
                if (baseStatus == null) {
                    return;
                }
                if ("0000".equals(baseStatus.getCode())) {
                    if (dismiss) {
                        finish();
                        EventBus.getDefault().post(new RoomDeletedEvent());
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(@NonNull Throwable e) throws Exception {
            }
        });
    }

    /**
     * Builds a semicolon list of up to five group members for the avatar row. It skips the anchor,
     * names with the guest prefix "游客" and, when fromJoin is true, userId. Example: members
     * anchor, a, b, 游客1, c, d, e give "a;b;c;d;e", and the loop stops once the split count reaches
     * five.
     */
    private void fetchGroupMembers(final boolean fromJoin, final String userId) {
        TIMGroupManager.getInstance().getGroupMembers(String.valueOf(LiveConfig.getRoomId()), new TIMValueCallBack<List<TIMGroupMemberInfo>>() {
            @Override
            public void onError(int i, String s) {
            }

            @Override
            public void onSuccess(List<TIMGroupMemberInfo> timGroupMemberInfos) {
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < timGroupMemberInfos.size() && builder.toString().split(";").length < 5; i++) {
                    if (!timGroupMemberInfos.get(i).getUser().equals(LiveConfig.getAnchorNickName()) && (!fromJoin || !timGroupMemberInfos.get(i).getUser().equals(userId)) && !timGroupMemberInfos.get(i).getUser().startsWith("游客")) {
                        if (!TextUtils.isEmpty(builder)) {
                            builder.append(";");
                        }
                        builder.append(timGroupMemberInfos.get(i).getUser());
                    }
                }
                // The shown online count only grows from the real member count, so a larger
                // displayed figure is kept.
                if (!fromJoin) {
                    if (timGroupMemberInfos.size() >= LiveConfig.getOnlineCount()) {
                        LiveConfig.setOnlineCount(timGroupMemberInfos.size());
                    }
                    binding.onlineCountTv.setText(LiveConfig.getOnlineCount() + "人");
                }
                loadMembers(builder.toString());
            }
        });
    }

    /**
     * Configures the video root with half-width, 200dp sub views, then picks the room layout. It
     * sets up the anchor tools, chat and avatar lists, red-packet listeners and avatar click, and
     * shows the cover as a loading image until the room is live.
     */
    private void initAvRoom() {
        avRootView = (AVRootView) findViewById(R.id.av_root_view);
        avRootView.setAutoOrientation(false);
        avRootView.setGravity(2);
        avRootView.setSubMarginX(0);
        avRootView.setSubMarginY(0);
        avRootView.setSubWidth(AppUtil.getScreenWidth() / 2);
        avRootView.setSubHeight(AppUtil.dp2px(200));

        binding.betWebView.setVisibility(View.GONE);
        if (isLeagueRoom()) {
            setupLeagueLayout();
        } else if (isStarRoom()) {
            setupStarLayout();
        } else {
            setupGameLayout();
        }

        if (isAnchorRole()) {
            reportEvent("event_zhiboxiangqing_meiyan");
            setupBeautyPanel();
            binding.sideMenuLayout.setVisibility(View.VISIBLE);
            binding.followBtn.setVisibility(View.GONE);
        } else {
            binding.sideMenuLayout.setVisibility(View.VISIBLE);
        }

        // Seeds the displayed online count with a value from 800 to 1499. Joins, quits and member
        // lists adjust it later.
        LiveConfig.setOnlineCount(new Random().nextInt(700) + 800);
        binding.anchorNameTv.setText(LiveConfig.getAnchorNickName());
        loadHeadImage(binding.anchorHeadIv, LiveConfig.getAnchorHeadUrl());

        // After three seconds the cover is hidden only if the room has gone live. Otherwise
        // refreshUi hides it when "entered" arrives.
        if (!roomLoaded && !liveOn) {
            binding.loadingIv.setVisibility(View.VISIBLE);
            LogUtil.debugIfLoggable(TAG, "loading visiable");
            Observable.just(0)
                    .delay(3L, TimeUnit.SECONDS)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Integer>() {
                        @Override
                        public void accept(Integer integer) throws Exception {
                            if (liveOn) {
                                binding.loadingIv.setVisibility(View.GONE);
                            }
                        }
                    });
        }
        ImageLoader.loadImage(this, LiveConfig.getCoverImage(), binding.loadingIv, -1, -1);

        wxApi = WXAPIFactory.createWXAPI(this, Constants.WeChat_APP_ID);
        weixinUtil = new WeixinUtil(this, wxApi);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Stacking from the end keeps the newest chat rows at the bottom of the list.
        layoutManager.setStackFromEnd(true);
        binding.messageRecyclerView.setLayoutManager(layoutManager);

        // Sets the starting size before the adapter is built; toggleTextSize changes it later.
        if (isAnchorRole()) {
            textSize = 20;
        } else {
            textSize = 17;
        }
        chatAdapter = new LiveMessageAdapter(chatMessages, textSize);
        binding.messageRecyclerView.setAdapter(chatAdapter);
        chatAdapter.setOnMessageClickListener(new LiveMessageAdapter.OnMessageClickListener() {
            @Override
            public void onMessageClick(String userId) {
                reportEvent("event_zhiboxiangqing_nicheng");
                if (!isLoggedIn()) {
                    goLogin();
                    return;
                }

                // System rows (sender "温馨提示") and guests open no popup, and nothing opens during a
                // red-packet rain.
                if (!TextUtils.isEmpty(userId) && !"温馨提示".equals(userId)
                        && !userId.startsWith("游客") && !redRainRunning) {
                    getUserPopup(userId).show(binding.rootLayout);
                }
            }
        });

        LinearLayoutManager layoutManager1 = new LinearLayoutManager(binding.memberRecyclerView.getContext());
        layoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.memberRecyclerView.setLayoutManager(layoutManager1);
        memberAdapter = new LiveMemberAdapter(this, memberAvatars);
        binding.memberRecyclerView.setAdapter(memberAdapter);
        memberAdapter.setListener(new LiveMemberAdapter.OnMemberClickListener() {
            @Override
            public void onNickClick(String nickName) {
                if (!isLoggedIn()) {
                    goLogin();
                    return;
                }
                reportEvent("event_zhiboxiangqing_touxiang");
                getUserPopup(nickName).show(binding.rootLayout);
            }
        });

        // Red-packet rain only runs in rooms that are neither league nor preview.
        if (!isCompetitionRoom() && !isLeagueRoom()) {
            binding.redPacketView.setRedPacketListener(new RedPacketsSurfaceVew.RedPacketListener() {
                @Override
                public void onRedPacketClick() {
                    if (!isLoggedIn()) {
                        goLogin();
                        return;
                    }
                    // A click grabs the packet at the head of the queue, the one whose rain is
                    // falling.
                    if (redPacketIds.size() > 0 && !TextUtils.isEmpty(redPacketIds.get(0))) {
                        grabRedPacket(redPacketIds.get(0));
                    }
                }
            });

            // When a rain ends its id is dropped. The next queued id starts another rain;
            // otherwise the side menu comes back.
            binding.redPacketView.setOnRedRainEnd(new RedPacketsSurfaceVew.RedRainEndListener() {
                @Override
                public void onRedRainEnd() {
                    redRainRunning = false;
                    if (redPacketIds.size() > 0) {
                        redPacketIds.remove(0);
                    }
                    if (redPacketIds.size() > 0) {
                        startRedRain();
                    } else {
                        binding.redPacketView.post(new Runnable() {
                            @Override
                            public void run() {
                                binding.sideMenuLayout.setVisibility(View.VISIBLE);
                            }
                        });
                    }
                }
            });
        }

        binding.anchorHeadIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isLoggedIn()) {
                    goLogin();
                    return;
                }
                if (!isAnchorRole()) {
                    reportEvent("event_zhiboxiangqing_touxiang");
                    getUserPopup(LiveConfig.getAnchorNickName()).show(binding.rootLayout);
                }
            }
        });
    }

    /**
     * Marks the rain as running, repositions the rain view through message 7, hides the side menu,
     * and posts startRain so it runs after layout.
     */
    private void startRedRain() {
        redRainRunning = true;
        messageHandler.sendEmptyMessage(7);
        binding.sideMenuLayout.setVisibility(View.GONE);
        binding.redPacketView.post(new Runnable() {
            @Override
            public void run() {
                binding.redPacketView.startRain();
            }
        });
    }

    /**
     * Bottom margin of the rain view: 300dp while the horse game is open, 260dp over an H5 game,
     * 70dp otherwise.
     */
    private void adjustRedPacketMargin() {
        RelativeLayout.LayoutParams layoutParams =
                (RelativeLayout.LayoutParams) binding.redPacketView.getLayoutParams();
        if (horsePopup != null && horsePopup.isShowing()) {
            layoutParams.setMargins(0, 0, 0, AppUtil.dp2px(300));
        } else {
            if (isGameRoom() && LiveConfig.hasH5Game()) {
                layoutParams.setMargins(0, 0, 0, AppUtil.dp2px(260));
            } else {
                layoutParams.setMargins(0, 0, 0, AppUtil.dp2px(70));
            }
        }
        binding.redPacketView.setLayoutParams(layoutParams);
    }

    /**
     * First-run guides. A league room with a text tab steps through the text, statistics and, for
     * viewers still flagged, clean-screen pages, and clears the league flag at once. Other rooms
     * show the clean-screen guide to viewers once; dismissing it clears the flag and, in game
     * rooms without an H5 game, opens the horse game for logged-in users.
     */
    private void setupSplash() {
        ViewStub stub = (ViewStub) findViewById(R.id.liveroom_splash_root);
        if (isLeagueRoom()) {
            if (!TextUtils.isEmpty(LiveConfig.getTextLiveId()) && LiveConfig.getTextLiveId().length() >= 2
                    && PreferenceUtils.getBoolean(this, "live_splash_league")) {
                final View view = stub.inflate();

                final RelativeLayout splashText = (RelativeLayout)
                        view.findViewById(R.id.liveroom_splash_text);
                final RelativeLayout splashStatistics = (RelativeLayout)
                        view.findViewById(R.id.liveroom_splash_statistics);
                final RelativeLayout splashClean = (RelativeLayout)
                        view.findViewById(R.id.liveroom_splash_clean);
                ImageView splashTextHost = (ImageView) view.findViewById(R.id.splash_text_host);
                ImageView splashTextMember = (ImageView) view.findViewById(R.id.splash_text_member);
                ImageView splashStatHost = (ImageView) view.findViewById(R.id.splash_statistics_host);
                ImageView splashStatMember =
                        (ImageView) view.findViewById(R.id.splash_statistics_member);

                if (isAnchorRole()) {
                    splashTextHost.setVisibility(View.VISIBLE);
                    splashTextMember.setVisibility(View.GONE);
                    splashStatHost.setVisibility(View.VISIBLE);
                    splashStatMember.setVisibility(View.GONE);
                } else {
                    splashTextHost.setVisibility(View.GONE);
                    splashTextMember.setVisibility(View.VISIBLE);
                    splashStatHost.setVisibility(View.GONE);
                    splashStatMember.setVisibility(View.VISIBLE);
                }
                splashText.setVisibility(View.VISIBLE);
                splashText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        splashText.setVisibility(View.GONE);
                        splashStatistics.setVisibility(View.VISIBLE);
                    }
                });
                splashStatistics.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!isAnchorRole() && PreferenceUtils.getBoolean(v.getContext(), "live_splash_clean")) {
                            splashStatistics.setVisibility(View.GONE);
                            splashClean.setVisibility(View.VISIBLE);
                            PreferenceUtils.putBoolean(v.getContext(),
                                    "live_splash_clean", false);
                        } else {
                            view.setVisibility(View.GONE);
                        }
                    }
                });
                splashClean.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        view.setVisibility(View.GONE);
                    }
                });

                // Cleared as soon as the guide is inflated, so it shows once even if the user
                // leaves before tapping through.
                PreferenceUtils.putBoolean(this, "live_splash_league", false);
            }
        } else {
            if (!isAnchorRole() && PreferenceUtils.getBoolean(this, "live_splash_clean")) {
                final View view = stub.inflate();

                RelativeLayout splashClean = (RelativeLayout)
                        view.findViewById(R.id.liveroom_splash_clean);
                splashClean.setVisibility(View.VISIBLE);
                splashClean.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        view.setVisibility(View.GONE);
                        PreferenceUtils.putBoolean(v.getContext(),
                                "live_splash_clean", false);
                        if (isGameRoom() && !LiveConfig.hasH5Game() && isLoggedIn()) {
                            roomActions.showHorseGame();
                        }
                    }
                });
            }
        }
    }

    /**
     * Either reference may be null before the room is first entered.
     */
    private void cancelTimers() {
        if (heartBeatTimer != null) heartBeatTimer.cancel();
        if (heartBeatTask != null) heartBeatTask.cancel();
    }

    /**
     * One flush pass: move pending rows into the list, trim to the newest 60, scroll to the end,
     * and schedule another pass in 500 ms. For example, 65 rows lose the first 5. When a pass
     * finds nothing new, flushing turns false and the cycle stops. While finishing, it quits a
     * live room instead.
     */
    private void flushMessages() {
        if (isFinishing()) {
            if (liveOn && roomPresenter != null) {
                roomPresenter.quitRoom();
            }
            return;
        }
        if (hasPendingMessages) {
            flushing = true;
            hasPendingMessages = false;
            chatMessages.addAll(pendingMessages);
            while (chatMessages.size() > 60) {
                chatMessages.remove(0);
            }
            pendingMessages.clear();

            if (chatAdapter != null) {
                chatAdapter.notifyDataSetChanged();
            }
            if (binding != null
                    && binding.messageRecyclerView != null
                    && binding.messageRecyclerView.getLayoutManager() != null
                    && binding.messageRecyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                ((LinearLayoutManager) binding.messageRecyclerView.getLayoutManager())
                        .scrollToPositionWithOffset(chatMessages.size() - 1, 0);
            }
            // The task only posts message 5, so the next pass runs on the main thread rather than
            // the timer thread.
            if (flushTask != null) {
                flushTask.cancel();
            }
            flushTask = new TimerTask() {
                @Override
                public void run() {
                    messageHandler.sendEmptyMessage(5);
                }
            };
            messageTimer.schedule(flushTask, 500L);
            return;
        }
        flushing = false;
    }

    /**
     * Empties the chat and clears the video views. Setting hasPendingMessages makes a running
     * flush cycle do one more pass so the list redraws empty.
     */
    private void clearRoomState() {
        chatMessages.clear();
        hasPendingMessages = true;
        if (!flushing && avRootView != null) {
            avRootView.clearUserView();
        }
    }

    /**
     * Asks the server for the viewer close figures. Code "0000" shows the summary dialog, and any
     * other code or an error finishes directly.
     */
    private void finishWithServerCheck() {
        apiService
                .getLiveCloseInfo(LiveConfig.getRoomId(), placeId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<LiveCloseMember>() {
                    @Override
                    public void accept(LiveCloseMember liveCloseMember) {
                        if (liveCloseMember != null && "0000".equals(liveCloseMember.getCode())) {
                            showCloseInfo(null, liveCloseMember);
                        } else {
                            finish();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        finish();
                    }
                });
    }

    /**
     * Builds the summary dialog once, not cancelable. Its button quits the room, posts
     * LiveClosedEvent for viewers, and finishes.
     */
    private void buildCloseDialog() {
        closeInfoDialog = new Dialog(this, R.style.dialog);
        closeInfoDialog.setContentView(R.layout.live_close_info_layout);

        closeMemberLayout =
                (LinearLayout) closeInfoDialog.findViewById(R.id.close_memberinfo_layout);
        closeHostLayout = (LinearLayout) closeInfoDialog.findViewById(R.id.close_hostinfo_layout);

        closeHostTime = (TextView) closeInfoDialog.findViewById(R.id.close_hostinfo_time);
        closeHostWatch = (TextView) closeInfoDialog.findViewById(R.id.close_hostinfo_watchNum);
        closeHostHeart = (TextView) closeInfoDialog.findViewById(R.id.close_hostinfo_heart);
        closeHostGold = (TextView) closeInfoDialog.findViewById(R.id.close_hostinfo_gold);
        closeInfoHead = (ImageView) closeInfoDialog.findViewById(R.id.live_close_info_head);

        closeMemberHost = (TextView) closeInfoDialog.findViewById(R.id.close_memberinfo_hostname);
        closeMemberWatch = (TextView) closeInfoDialog.findViewById(R.id.close_memberinfo_watchNum);

        closeInfoDialog.setCancelable(false);
        closeInfoDialog.findViewById(R.id.live_close_info_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeInfoDialog.dismiss();
                roomPresenter.quitRoom();
                if (!isAnchorRole()) {
                    EventBus.getDefault().post(new LiveClosedEvent());
                }
                finish();
            }
        });
    }

    /**
     * Creates the share popup once, with a description that depends on the room style. The friend
     * item shares with scene 0 and the circle item with scene 1, and dismissing the popup
     * deselects the share button on whichever league bar is visible.
     */
    private LiveSharePopupWindow getSharePopup() {
        if (sharePopup == null) {
            if (isLeagueRoom()) {
                shareDesc = DateUtil.formatDate(LiveConfig.getMatchStartTime(), "yyyy-MM-dd")
                        + LiveConfig.getHomeTeamName() + "PK" + LiveConfig.getAwayTeamName() + ",你猜我猜谁赢？";
            } else if (isStarRoom()) {
                shareDesc = LiveConfig.getAnchorNickName() + "在直播间给你准备了惊喜，悄悄地告诉你~";
            } else {
                shareDesc = "看直播还能赢金豆？主播在搞什么？";
            }
            buildShareContent();

            sharePopup = new LiveSharePopupWindow(this, new OnItemClickListener() {
                @Override
                public void onclick(View v, int positon) {
                    switch (positon) {
                        case R.id.live_share_wechat_tv:
                            reportEvent("event_zhiboxiang_fenxiang_haoyou");
                            weixinUtil.shareToTimeline(shareBitmap, shareTitle, shareUrl, shareDesc, 0);
                            break;
                        case R.id.live_share_circle_tv:
                            reportEvent("event_zhiboxiangqing_fenxiang_pengyouquan");
                            weixinUtil.shareToTimeline(shareBitmap, shareTitle, shareUrl, shareDesc, 1);
                            break;
                        default:
                            break;
                    }
                }
            });
            sharePopup.setDismissListener(new LiveSharePopupWindow.DismissListener() {
                @Override
                public void onDismiss() {
                    if (binding.leagueAnchorBar.getVisibility() == View.VISIBLE) {
                        binding.leagueAnchorShareBtn.setSelected(false);
                    } else if (binding.leagueMemberBar.getVisibility() == View.VISIBLE) {
                        binding.leagueMemberShareBtn.setSelected(false);
                    }
                }
            });
        }
        return sharePopup;
    }

    /**
     * Uses the LiveConfig title if present, otherwise a title per room style, then builds the
     * share link. Text fields are URL-encoded, while the online count and room id go in as they
     * are.
     */
    private void buildShareContent() {
        if (!TextUtils.isEmpty(LiveConfig.getTitle())) {
            shareTitle = LiveConfig.getTitle();
        } else {
            if (isCompetitionRoom()) {
                shareTitle = "比赛即将开始，主播马上就来";
            } else if (isStarRoom()) {
                shareTitle = "你最想看的" + LiveConfig.getAnchorNickName() + "开播啦~";
            } else {
                shareTitle = LiveConfig.getAnchorNickName() + "正在直播，快来围观！";
            }
        }

        // "zbing" is "y" for preview rooms and "z" otherwise.
        String biSai = isCompetitionRoom() ? "y" : "z";
        shareUrl = "http://live.example/module/video/jczb.jsp?homename=" + encodeParam(shareDesc)
                + "&zbing=" + biSai + "&nick_name=" + encodeParam(LiveConfig.getAnchorNickName())
                + "&imageURL=" + encodeParam(LiveConfig.getCoverImage())
                + "&headimg=" + encodeParam(LiveConfig.getAnchorHeadUrl())
                + "&cons=" + LiveConfig.getOnlineCount()
                + "&roomid=" + LiveConfig.getRoomId()
                + "&zbtitle=" + encodeParam(shareTitle);
    }

    /**
     * String.valueOf turns null into "null" before encoding. UTF-8 is a charset every Java runtime
     * must support, so the fallback branch is not expected to run.
     */
    private static String encodeParam(Object value) {
        try {
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return String.valueOf(value);
        }
    }

    /**
     * Builds the anchor's full-screen beauty popup. Each seek bar change is applied to the video
     * at once and remembered, and dismissing the popup stores both values in preferences.
     */
    private void setupBeautyPanel() {
        View view = LayoutInflater.from(this).inflate(R.layout.live_beauty_layout, null);
        whiteSeekBar = (SeekBar) view.findViewById(R.id.live_white_seekbar);
        beautySeekBar = (SeekBar) view.findViewById(R.id.live_beauty_seekbar);
        beautyPopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, false);
        beautyPopup.setOutsideTouchable(false);
        view.findViewById(R.id.beauty_close_view).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (beautyPopup != null && beautyPopup.isShowing()) {
                            beautyPopup.dismiss();
                        }
                    }
                });
        beautyPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (binding.leagueAnchorBar.getVisibility() == View.VISIBLE) {
                    binding.leagueBeautyBtn.setSelected(false);
                }
                PreferenceUtils.putInt(LiveLotteryActivity.this,
                        "live_host_white", whiteningLevel);
                PreferenceUtils.putInt(LiveLotteryActivity.this,
                        "live_host_beauty", beautyLevel);
            }
        });

        // Progress goes through toBeautyValue before reaching the video controller, so 30 becomes
        // 2.7.
        whiteSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                ILiveSDK
                        .getInstance()
                        .getAvVideoCtrl()
                        .inputWhiteningParam(toBeautyValue(progress));
                whiteningLevel = progress;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        beautySeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                ILiveSDK
                        .getInstance()
                        .getAvVideoCtrl()
                        .inputBeautyParam(toBeautyValue(progress));
                beautyLevel = progress;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    /**
     * Creates the present panel once. Flag "0" gifts go through sendFreeGift, "1" through
     * sendPaidGift, and "2" straight to sendGift; other flags do nothing.
     */
    private PresentDialogFragment getPresentDialog() {
        if (presentDialog == null) {
            presentDialog = PresentDialogFragment.newInstance();
            presentDialog.setListener(new PresentDialogFragment.PresentDialogCallback() {
                @Override
                public void onPresentDismissed() {
                    if (binding.leagueMemberBar.getVisibility() == View.VISIBLE) {
                        binding.leagueGiftBtn.setSelected(false);
                    }
                }

                @Override
                public void onPresentSelected(PresentBean choice) {
                    reportEvent("event_zhiboxiangqing_liwu_fasong");
                    if (!isLoggedIn()) {
                        goLogin();
                        return;
                    }
                    LogUtil.logInfo("========== the choice is : " + choice.toString());
                    switch (choice.getFlag()) {
                        case "0":
                            sendFreeGift(choice);
                            break;
                        case "1":
                            sendPaidGift(choice);
                            break;
                        case "2":
                            sendGift(choice.getGiftId(), choice.getName(),
                                    choice.getLocation(), "",choice.getFlag());
                            break;
                        default:
                            break;
                    }
                }
            });
        }
        return presentDialog;
    }

    /**
     * Shows the chat input, building it at full display width on first use. While it is open the
     * panel height follows the input's height less 10dp. Closing restores the panel for the room
     * style: 210dp for league, expanded or zero over an H5 game, hidden otherwise.
     */
    private void showInputDialog() {
        if (inputDialog != null) {
            inputDialog.show();
        } else {
            inputDialog = new InputDialog(this, R.style.inputdialog, this);
            Display display = getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams layoutParams = inputDialog.getWindow().getAttributes();
            layoutParams.width = display.getWidth();
            inputDialog.getWindow().setAttributes(layoutParams);
            inputDialog.setCancelable(true);
            inputDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (binding.leagueMemberBar.getVisibility() == View.VISIBLE) {
                        binding.leagueInputBtn.setSelected(false);
                    }

                    if (isLeagueRoom()) {
                        setPanelHeight(210, true);
                    } else {
                        if (isGameRoom() && LiveConfig.hasH5Game()) {
                            if (binding.gameWebLayout.getVisibility() == View.VISIBLE) {
                                setPanelHeight(expandedHeight, false);
                            } else {
                                setPanelHeight(AppUtil.dp2px(0), false);
                            }
                        } else {
                            binding.bottomPanel.setVisibility(View.GONE);
                        }
                    }
                }
            });
            inputDialog.show();
        }
        // Set on every call, so the listener is in place both on the first opening and on later
        // ones.
        inputDialog.setHeightListener(new InputDialog.HeightListener() {
            @Override
            public void onHeightChanged(int height) {
                setPanelHeight(height - AppUtil.dp2px(10), false);
            }
        });
    }

    /**
     * Dialog for code 0620 from grabRedPacket. It is built once and closed by tapping it.
     */
    private AlertDialog getSlowPacketDialog() {
        if (slowPacketDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.NoBgDialog);
            View slowLayout = LayoutInflater.from(this)
                    .inflate(R.layout.dialog_live_packet_slow, null);
            builder.setView(slowLayout);
            slowPacketDialog = builder.create();
            slowLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    slowPacketDialog.dismiss();
                }
            });
        }
        return slowPacketDialog;
    }

    /**
     * Fetches the game page address and loads it into gameWebView on code "0000"; errors leave the
     * area blank.
     */
    private void loadGameUrl() {
        apiService.getGameUrl(getUserId2(), getUserName2(), LiveConfig.getGameId(),
                String.valueOf(LiveConfig.getRoomId()), placeId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Consumer<CommonGame>() {
                    @Override
                    public void accept(CommonGame game) {
                        if (game != null && "0000".equals(game.getCode())) {
                            binding.gameWebView.loadUrl(game.getUrl());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                    }
                });
    }

    /**
     * Reports the share to the server. The result is not used.
     */
    private void reportShare() {
        apiService.shareLiveRoom(String.valueOf(LiveConfig.getRoomId()), placeId,
                LiveConfig.getAnchorUserName(), getUserName2())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Consumer<BaseStatus>() {
                    @Override
                    public void accept(BaseStatus baseStatus) {
                        if (baseStatus != null && "0000".equals(baseStatus.getCode())) {
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                    }
                });
    }

    /**
     * Reads the viewer's follow status for the anchor and shows the follow button only when it is
     * not "1"; toggleFollow is the call that changes the status.
     */
    private void followAnchor() {
        reportEvent("event_zhiboxiangqing_guanzhuzhubo");
        apiService.getLiveUserInfo(getUserName2(), LiveConfig.getAnchorNickName())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Consumer<LiveUserInfo>() {
                    @Override
                    public void accept(LiveUserInfo liveUserInfo) {
                        if (liveUserInfo != null && "0000".equals(liveUserInfo.getCode())) {
                            followState = liveUserInfo.getData().getIsfollow();
                            binding.followBtn.setVisibility("1".equals(followState) ? View.GONE : View.VISIBLE);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                    }
                });
    }

    /**
     * Sets the start reminder and updates remindState and the label on success; setRemindOff
     * reverses both.
     */
    private void setRemindOn() {
        apiService.setLiveRemind(String.valueOf(LiveConfig.getRoomId()),
                LiveConfig.getAnchorUserName(), LiveConfig.getMatchId(), getUserName2(),
                LiveConfig.getAnchorNickName(), LiveConfig.getStartTime(), placeId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Consumer<BaseStatus>() {
                    @Override
                    public void accept(BaseStatus baseStatus) {
                        if (baseStatus != null && "0000".equals(baseStatus.getCode())) {
                            remindState = "1";
                            binding.remindTv.setText("已设置提醒");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {

                    }
                });
    }

    private void setRemindOff() {
        apiService.cancelLiveRemind(String.valueOf(LiveConfig.getRoomId()), LiveConfig.getMatchId(), getUserName2(), placeId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Consumer<BaseStatus>() {
                    @Override
                    public void accept(BaseStatus s) {
                        if (s != null && "0000".equals(s.getCode())) {
                            remindState = "0";

                            binding.remindTv.setText("开播提醒");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {

                    }
                });
    }

    /**
     * Creates the live room for a started preview. The returned place id replaces placeId, goes to
     * the match fragment, and syncRoomPresenter joins the room.
     */
    private void loadRoomInfo() {
        apiService.createLiveRoom(getUserId2(), getUserName2(), "now", "match", LiveConfig.getTitle(),
                LiveConfig.getMatchContent(), LiveConfig.getCoverImage(), LiveConfig.getMatchId(),
                LiveConfig.getTextLiveId(), LiveConfig.getPlayId(),
                LiveConfig.getHomeTeamName(), LiveConfig.getAwayTeamName(),
                LiveConfig.getHomeTeamLogo(), LiveConfig.getAwayTeamLogo(),
                LiveConfig.getMatchStartTime())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Consumer<RoomIdData>() {
                    @Override
                    public void accept(RoomIdData data) {
                        if (data != null && "0000".equals(data.getCode())) {
                            placeId = data.getData().getPlaceID();
                            if (matchFragment != null) {
                                matchFragment.setPlaceId(placeId);
                            }
                            syncRoomPresenter();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        showToast(getString(R.string.neterror));
                    }
                });
    }

    /**
     * The balance is stored only while the present panel exists; otherwise crystalBalance keeps
     * its old value.
     */
    private void loadCrystalBalance() {
        apiService.getCrystalBalance(getUserName2())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Consumer<GoldenMoney>() {
                    @Override
                    public void accept(GoldenMoney balance) {
                        if (balance != null && "0000".equals(balance.getCode())) {
                            if (balance.getData() != null && presentDialog != null) {
                                presentDialog.setBalance(balance.getData().getCrystal_amount());
                                crystalBalance = MathUtils.toFloat(balance.getData().getCrystal_amount(), 0.0F);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {

                    }
                });
    }

    /**
     * Sends the running like count from LiveConfig, not a single like. Responses are ignored.
     */
    private void sendLike() {
        apiService.sendPraise(String.valueOf(LiveConfig.getPraiseCount()), LiveConfig.getRoomId(), placeId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Consumer<LiveGiftGiveBean>() {
                    @Override
                    public void accept(LiveGiftGiveBean giftGiveBean) {
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                    }
                });
    }

    /**
     * Silences the last user shown in the popup for 1800 seconds (30 minutes) in the room's group,
     * then broadcasts command 2070 with that user and adds a type-10 row. Failures show the error
     * text.
     */
    private void silenceMember() {
        TIMGroupManager.getInstance().modifyGroupMemberInfoSetSilence(String.valueOf(LiveConfig.getRoomId()), silencedUserId, 1800L, new TIMCallBack() {
            @Override
            public void onError(int i, String s) {
                showToast(s);
                Log.e(TAG, "modifyGroupMemberInfoSetSilence failed: " + i + " desc" + s);
            }

            @Override
            public void onSuccess() {
                roomPresenter.sendCmd(2070, silencedUserId);
                addSystemMessage(silencedUserId, getString(R.string.str_silence_smg), 10);
                Log.e(TAG, "modifyGroupMemberInfoSetSilence succ");
            }
        });
    }

    /**
     * Sends a free gift. On "0000" it broadcasts command 2061, refreshes the balance, and shows
     * the banner, a chat row and, when a GIF exists, the full-screen animation. On "0331" it asks
     * to recharge and closes the panel if the user confirms.
     */
    private void sendFreeGift(final PresentBean gift) {
        final LiveGiftBean.DataBean data = new LiveGiftBean.DataBean();
        data.setGIFT_ID(MathUtils.toInt(gift.getGiftId(), -1));
        data.setGIFT_NAME(gift.getName());
        data.setGIFT_LOGO_LOCATION(gift.getLocation());
        data.setGIFT_GIF_LOCATION(gift.getGifLocation());
        apiService.sendGift(String.valueOf(gift.getGiftId()), LiveConfig.getRoomId(), placeId, getUserName2(), LiveConfig.getAnchorUserName())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Consumer<LiveGiftGiveBean>() {
                    @Override
                    public void accept(LiveGiftGiveBean giftGiveBean) {
                        if (giftGiveBean != null) {
                            if ("0000".equals(giftGiveBean.getCode())) {
                                roomPresenter.sendCmd(2061, data.toString());
                                loadCrystalBalance();
                                enqueueGift(new GiftSendModel(getNickName(), gift.getName(), gift.getLocation()));
                                addSystemMessage(getNickName(), getString(R.string.str_gift_smg) + gift.getName(), 8);
                                if(!TextUtils.isEmpty(gift.getGifLocation())){
                                enqueueGiftAnimation(gift.getGifLocation());}
                            } else if ("0331".equals(giftGiveBean.getCode())) {
                                showConfirmDialog("余额不足，是否充值?", getString(R.string.common_tips), new ConfirmDialogListener() {
                                    @Override
                                    public void onClick(int code) {
                                        if (code == 1) {
                                            startActivity(new Intent(LiveLotteryActivity.this,
                                                    LiveMyRechargeActivity.class));
                                            if (presentDialog != null) presentDialog.dismiss();
                                        }
                                    }
                                });
                            } else {
                                showToast(giftGiveBean.getMessage());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                    }
                });
    }

    /**
     * Returns true at most once per window. The first call records the time and passes; later
     * calls pass only once the given seconds have elapsed. With 1 second, calls at 0, 400, 1000
     * and 1500 ms pass, fail, pass and fail.
     */
    private boolean throttle(int seconds) {
        boolean send = true;
        if (0L == lastLikeTime) {
            lastLikeTime = System.currentTimeMillis();
        } else {
            long now = System.currentTimeMillis();
            if (now >= (lastLikeTime + (seconds * 1000))) {
                lastLikeTime = now;
            } else {
                send = false;
            }
        }
        return send;
    }

    /**
     * Scales progress linearly by 9/100: 0 gives 0, 30 gives 2.7, 65 gives 5.85, 100 gives 9.
     */
    private float toBeautyValue(int progress) {
        return 9.0F * progress / 100.0F;
    }

    /**
     * Records nickName as the silence target, builds the popup once, and loads that user's info. A
     * follow made from the popup updates followState, broadcasts command 2069 and adds a row.
     */
    private LiveUserPopupWindow getUserPopup(String nickName) {
        silencedUserId = nickName;
        if (userPopup == null) {
            userPopup = new LiveUserPopupWindow(this, LiveConfig.getAnchorNickName(), getNickName(), isAnchorRole(),
                    new LiveUserPopupWindow.PopupListener() {
                        @Override
                        public void onSilenceClick() {
                            silenceMember();
                        }

                        @Override
                        public void onFollowStateChanged(String status) {
                            followState = status;
                            binding.followBtn.setVisibility("1".equals(followState) ? View.GONE : View.VISIBLE);

                            if ("1".equals(followState)) {
                                roomPresenter.sendCmd(2069, "");
                                addSystemMessage(getNickName(), getString(R.string.str_attention_smg), 9);
                            }
                        }
                    });
        }
        userPopup.loadUserInfo(nickName);
        return userPopup;
    }

    /**
     * Registers entry ("1") or exit ("0", from onDestroy) with the server. A viewer of a live room
     * with a non-empty entry code who gets "0001" is removed: the room is quit, the screen
     * finishes and LiveClosedEvent is posted. On entry it stores the details id, the reminder
     * state, the charm for preview rooms and the room id label.
     */
    private void accessRoom(final String flag) {
        String leagueId = isLeagueRoom() ? LiveConfig.getMatchId() : "0";
        apiService.enterLiveRoom(getUserId2(), getUserName2(), LiveConfig.getAnchorUserName(),
                LiveConfig.getRoomId(), placeId, flag, roomDetailsId, leagueId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AccessRoomData>() {
                    @Override
                    public void accept(AccessRoomData data) {
                        if (data != null) {
                            if (!TextUtils.isEmpty(LiveConfig.getEnterCode())
                                    && !isCompetitionRoom()
                                    && !isAnchorRole()
                                    && "0001".equals(data.getCode())) {
                                if (liveOn && roomPresenter != null) {
                                    roomPresenter.quitRoom();
                                }
                                finish();
                                EventBus.getDefault().post(new LiveClosedEvent());
                            } else if ("1".equals(flag) && data.getData() != null) {
                                roomDetailsId = data.getData().getDerailsId();
                                remindState = data.getData().getRemind();
                                if (isCompetitionRoom()) {
                                    // Zero or non-numeric charm shows the placeholder text instead
                                    // of a number.
                                    if (!TextUtils.isEmpty(data.getData().getCharm())
                                            && 0.0 != MathUtils.toDouble(data.getData().getCharm(), 0.0)) {
                                        binding.charmTv.setText("魅力·" + data.getData().getCharm());
                                    } else {
                                        binding.charmTv.setText("魅力有待发现");
                                    }
                                    if ("1".equals(remindState)) {
                                        binding.remindTv.setText("已设置提醒");
                                    } else {
                                        binding.remindTv.setText("开播提醒");
                                    }
                                }
                                binding.roomIdTv.setText("ID:" + data.getData().getId());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {

                    }
                });
    }

    /**
     * Reports leaving with the reason code and dropOutReason. "0000" shows the anchor summary;
     * anything else, including errors, finishes.
     */
    private void dropOutRoom(final String code) {
        apiService.quitLiveRoom(getUserId2(), getUserName2(), LiveConfig.getRoomId(), placeId, code, dropOutReason)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<DropOutRoomData>() {
                    @Override
                    public void accept(DropOutRoomData dropOutRoomData) {
                        if (dropOutRoomData != null && "0000".equals(dropOutRoomData.getCode())) {
                            showCloseInfo(dropOutRoomData, null);
                        } else {
                            finish();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        finish();
                    }
                });
    }

    /**
     * amount is the shortfall passed on to the recharge screen. Logged-out users go to login
     * instead.
     */
    private void promptRecharge(final String amount) {
        showConfirmDialog("余额不足，是否充值？", "提示", code -> {
            if (code == 1) {
                if (isLoggedIn()) {
                    startActivity(SportsCrystalRechargeActivity.newIntent(this, amount));
                    if (presentDialog != null) presentDialog.dismiss();
                } else {
                    CrazyGuessHomeActivity.launchWithSource(this);
                }
            }
        });
    }

    /**
     * Screen-bomb overlay naming the sender, created once and reused.
     */
    private void showScreenBomb(String s) {
        if (screenBombPopup == null) {
            screenBombPopup = new ScreenBombPopWindow(this);
        }

        screenBombPopup.show(binding.screenBombAnchor, s);
    }

    /**
     * Queues a full-screen GIF (an empty location only retries the queue) and starts the head if
     * none is showing. giftHandler ends each one after 5 s, so three gifts in a row start at 0, 5
     * and 10 s.
     */
    private void enqueueGiftAnimation(String location) {
        if (!TextUtils.isEmpty(location)) {
            giftBeans.add(new LiveGiftBean.DataBean(location));
        }
        if (giftBeans.size() > 0 && !giftShowing) {
            giftShowing = true;
            // A loop count of 1 plays each GIF once inside its 5-second slot.
            Glide.with(this)
                    .load(giftBeans.get(0).getGIFT_GIF_LOCATION())
                    .into(new GlideDrawableImageViewTarget(binding.giftGifIv, 1));
            giftHandler.sendEmptyMessageDelayed(0, 5000L);
        }
    }

    /**
     * With check "true" it only queries: status "1" with leftSeconds starts the countdown,
     * otherwise the entry is hidden. Any other check opens the packet and shows the gold count,
     * and the dialog's dismiss handler then restarts the countdown for the next one.
     */
    private void fetchRedPacket(final String check) {
        apiService.getRedPackageStatus(getUserName2(), check)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Consumer<RedPackage>() {
                    @Override
                    public void accept(RedPackage packageInfo) {
                        if (packageInfo != null && "0000".equals(packageInfo.getCode())) {
                            if ("true".equals(check)) {
                                if ("1".equals(packageInfo.getData().getStatus())
                                        && !TextUtils.isEmpty(packageInfo.getData().getLeftSeconds())) {
                                    binding.packetLayout.setVisibility(View.VISIBLE);
                                    binding.packetCountdownTv.setVisibility(View.VISIBLE);
                                    binding.packetOpenIv.setVisibility(View.GONE);
                                    startCountdown(packageInfo.getData().getLeftSeconds());
                                } else {
                                    binding.packetLayout.setVisibility(View.GONE);
                                }
                            } else {
                                showPacketDialog(packageInfo.getData().getGoldCount(), false,
                                        packageInfo.getData().getLeftSeconds()).show();
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                    }
                });
    }

    /**
     * seconds must be numeric text. The first value is shown at once, then, when above zero, any
     * running task is replaced by one that ticks every second starting one second later. Ticks run
     * on the timer thread and are rendered through message 6. For example, "90" shows 1'30" and
     * then 1'29" a second later.
     */
    private void startCountdown(String seconds) {
        packetCountdownSeconds = Integer.parseInt(seconds);
        if (packetCountdownSeconds >= 60) {
            binding.packetCountdownTv.setText(packetCountdownSeconds / 60 + "'" + packetCountdownSeconds % 60 + "\"");
        } else {
            binding.packetCountdownTv.setText(packetCountdownSeconds + "\"");
        }

        if (packetCountdownSeconds > 0) {
            if (packetCountdownTask != null) {
                packetCountdownTask.cancel();
            }
            packetCountdownTask = new TimerTask() {
                @Override
                public void run() {
                    packetCountdownSeconds -= 1;
                    messageHandler.sendEmptyMessage(6);
                }
            };
            countdownTimer.schedule(packetCountdownTask, 1000L, 1000L);
        }
    }

    /**
     * Grabs the given packet: "0000" shows the gold won, "0620" shows the slow dialog, and other
     * codes show the server message.
     */
    private void grabRedPacket(String id) {
        apiService.grabRedPackage(getUserName2(), id)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Consumer<RedPackage>() {
                    @Override
                    public void accept(RedPackage packageInfo) {
                        if (packageInfo != null) {
                            if ("0000".equals(packageInfo.getCode())) {
                                showPacketDialog(packageInfo.getData().getGoldCount(), true, "").show();
                            } else if ("0620".equals(packageInfo.getCode())) {
                                getSlowPacketDialog().show();
                            } else {
                                showToast(packageInfo.getMessage());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                    }
                });
    }

    /**
     * Flips followState after the server succeeds. A new follow also broadcasts command 2069 and
     * adds a row. The server message is shown either way.
     */
    private void toggleFollow(String attentionFor) {
        apiService.followUser(getUserName2(), attentionFor)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Consumer<BaseStatus>() {
                    @Override
                    public void accept(BaseStatus status) {
                        if (status != null) {
                            if ("0000".equals(status.getCode())) {
                                if ("1".equals(followState)) {
                                    followState = "0";
                                    binding.followBtn.setVisibility(View.VISIBLE);
                                } else {
                                    followState = "1";
                                    binding.followBtn.setVisibility(View.GONE);
                                    roomPresenter.sendCmd(2069, "");
                                    addSystemMessage(getNickName(), getString(R.string.str_attention_smg), 9);
                                }
                            }
                            showToast(status.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                    }
                });
    }

    /**
     * Replaces the avatar row with at most the first five members returned.
     */
    private void loadMembers(String nickNames) {
        apiService.getLiveMembers(nickNames)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Consumer<LiveMemberBean>() {
                    @Override
                    public void accept(LiveMemberBean memberBean) {
                        if (memberBean != null && "0000".equals(memberBean.getCode())
                                && memberBean.getDataList() != null) {
                            memberAvatars.clear();
                            if (memberBean.getDataList().size() > 5) {
                                memberAvatars.addAll(memberBean.getDataList().subList(0, 5));
                            } else {
                                memberAvatars.addAll(memberBean.getDataList());
                            }
                            memberAdapter.notifyDataSetChanged();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                    }
                });

    }

    public void goLogin() {
        CrazyGuessHomeActivity.launchWithSource(this);
    }

    /**
     * Creates the horse game popup once. On show it repositions a running rain, hides the bottom
     * panel, and shows a role-specific tip once for two seconds.
     */
    public LiveHorsePopwindow getHorsePopup() {
        if (horsePopup == null) {
            horsePopup = new LiveHorsePopwindow(this, LiveConfig.getRoomId(), placeId);
            horsePopup.setHorseListener(new LiveHorsePopwindow.HorseListener() {
                @Override
                public void onShow() {
                    if (redRainRunning) {
                        messageHandler.sendEmptyMessage(7);
                    }
                    if (binding.bottomPanel.getVisibility() == View.VISIBLE) {
                        binding.bottomPanel.setVisibility(View.GONE);
                    }

                    if (PreferenceUtils.getBoolean(LiveLotteryActivity.this, "live_game_show")) {
                        if (isAnchorRole()) {
                            binding.gameShowAnchorTip.setVisibility(View.VISIBLE);
                            binding.gameShowMemberTip.setVisibility(View.GONE);
                        } else {
                            binding.gameShowAnchorTip.setVisibility(View.GONE);
                            binding.gameShowMemberTip.setVisibility(View.VISIBLE);
                        }
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                binding.gameShowAnchorTip.setVisibility(View.GONE);
                                binding.gameShowMemberTip.setVisibility(View.GONE);
                                PreferenceUtils.putBoolean(LiveLotteryActivity.this,
                                        "live_game_show", false);
                            }
                        }, 2000L);
                    }
                }
            });
        }
        return horsePopup;
    }

    /**
     * Plays at full volume with priority 0, no loop and normal rate. Nothing plays after onDestroy
     * has released the pool.
     */
    public void playSound(int id) {
        if (soundPool != null) {
            soundPool.play(id, 1.0F, 1.0F, 0, 0, 1.0F);
        }
    }

    /**
     * Marks the room offline. A failed quit for a plain viewer who did not close the room runs the
     * close check, and a successful quit is reported to the app.
     */
    @Override
    public void onQuitRoomComplete(int i, boolean b, LiveInfoJson liveInfoJson) {
        liveOn = false;
        if ((liveInfoJson == null || !liveInfoJson.success) && !closedByUser && isRoleNone()) {
            finishWithServerCheck();
        }
        if (liveInfoJson != null && liveInfoJson.success) {
            CaiboApp.getInstance().onLiveQuit();
        }
    }

    /**
     * On "entered" the room counts as live: the heartbeat is restarted, the cover is hidden and
     * entry is registered with accessRoom("1").
     */
    @Override
    public void refreshUi(String s) {
        // LiveRoomController.startEnterRoom reports a joined room as "entered": the room is live.
        if ("entered".equals(s) && !isFinishing()) {
            liveOn = true;
            cancelTimers(); // the room's heartbeat runs while the room is live
            // The activity must be set before scheduling, because the task reads it on its first
            // run at 0 ms; later runs follow every 10 s.
            heartBeatTask = new HeartBeatTask();
            heartBeatTask.activity = this;
            heartBeatTimer = new Timer(true);
            heartBeatTimer.schedule(heartBeatTask, 0L, 10000L);
            roomLoaded = true;
            binding.loadingIv.setVisibility(View.GONE);
            accessRoom("1");
        }
    }

    /**
     * Clears both app login flags so a later ensureLoggedIn tries again.
     */
    @Override
    public void onLoginFailed(String module, int errCode, String errMsg) {
        CaiboApp.getInstance().setLiveLoggedIn(false);
        CaiboApp.getInstance().setLiveLoggingIn(false);
    }

    /**
     * A selected pair is shown as chat text through refreshText.
     */
    @Override
    public void onPairSelected(String left, String right) {
        refreshText(left, right);
    }

    /**
     * Every chat row goes through here into the flush batch; type is stored on the row for
     * LiveMessageAdapter.
     */
    public void addSystemMessage(String name, String msg, int type) {
        ChatRoomInfo message = new ChatRoomInfo();
        message.setSenderName(name);
        message.setContent(msg);
        message.setType(type);
        enqueueMessage(message);
    }

    /**
     * Adds a join row and raises the shown count by 0 to 9. A non-guest whose info JSON parses is
     * put at the head of the avatar row, which stays at five. A member already shown, matched by
     * id against nickname, is skipped.
     */
    @Override
    public void memberJoin(String id, String name, String info) {
        addSystemMessage(TextUtils.isEmpty(name) ? id : name, getString(R.string.str_join_live), 1);

        Random random = new Random();
        int current = LiveConfig.getOnlineCount();
        LiveConfig.setOnlineCount(random.nextInt(10) + current);
        binding.onlineCountTv.setText(LiveConfig.getOnlineCount() + "人");

        for (int i = 0; i < memberAvatars.size(); i++) {
            if (id.equals(memberAvatars.get(i).getNick_name())) {
                return;
            }
        }

        try {
            JSONObject jsonObject = new JSONObject(info);
            String nickname = jsonObject.optString("nick_name");
            String headurl = jsonObject.optString("imageURL");

            // Avatar paths have backslashes turned into slashes before display.
            if (!id.startsWith("游客")) {
                memberAvatars.add(0, new LiveMemberBean.DataListBean(headurl.replace("\\", "/"),
                        nickname));
                if (memberAvatars.size() > 5) {
                    ArrayList<LiveMemberBean.DataListBean> temp = new ArrayList<>();
                    temp.addAll(memberAvatars.subList(0, 5));
                    memberAvatars.clear();
                    memberAvatars.addAll(temp);
                }
                memberAdapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Quits and reports the exit. When isSelf is true, the first user id becomes the code sent to
     * the server.
     */
    @Override
    public void onQuitRoom(boolean isSelf, List<String> users) {
        String summary = (isSelf && users.size() > 0) ? users.get(0) : "";
        roomPresenter.quitRoom();
        dropOutRoom(summary);
    }

    @Override
    public void readyToQuit() {

    }

    @Override
    public void refreshMember(String s) {

    }

    @Override
    public void refreshText(String text, String name) {
        if (text != null) {
            addSystemMessage(name, text, 0);
        }
    }

    /**
     * Lowers the shown count by one, never below zero, and refetches avatars without the leaver.
     * The count text is not overwritten there because fromJoin is true.
     */
    @Override
    public void memberQuit(String id, String sender, String nickname) {
        if (LiveConfig.getOnlineCount() >= 1) {
            LiveConfig.setOnlineCount(LiveConfig.getOnlineCount() - 1);
            binding.onlineCountTv.setText(LiveConfig.getOnlineCount() + "人");
            fetchGroupMembers(true, id);
        }
    }

    @Override
    public void refreshThumbUp() {
        binding.heartLayout.addHeart();
    }

    /**
     * message is horse:code:nick:id, as built by horseRefresh. When the second field is 6666 the
     * fourth is queued as a red packet and a rain starts if none is running. The anchor sees every
     * bet as a row, and with the horse popup open the bet is forwarded and 6666 also plays the
     * screen bomb.
     */
    @Override
    public void onHorseBet(String message) {
        String[] messages = message.split(":");
        if (messages.length > 3 && messages[1].equals("6666")) {
            redPacketIds.add(messages[3]);
            if (!redRainRunning) {
                startRedRain();
            }
        }

        if (isAnchorRole() && messages.length > 2) {
            addSystemMessage(messages[2], "投注" + getHorseName(messages[0]) + messages[1] + "金豆", 0);
        }
        if (horsePopup != null && horsePopup.isShowing()) {
            horsePopup.onBetMessage(message);
            if (messages.length > 2 && messages[1].equals("6666")) {
                playSound(screenBombSoundId);
                showScreenBomb(messages[2]);
            }
        }
    }

    @Override
    public void onPrivateMessage(String sender, String text) {

    }

    @Override
    public void hideInviteDialog() {

    }

    /**
     * Forwards the bet to the match fragment and, for the anchor, shows it as a chat row built
     * from the first three colon fields.
     */
    @Override
    public void onSoccerBet(String message) {
        if (matchFragment != null) {
            matchFragment.showBetResult(message, binding.rootLayout);
        }
        String[] strings = message.split(":");
        if (isAnchorRole() && strings.length > 2) {
            addSystemMessage(strings[2], "投注" + strings[0] + " " +
                    strings[1] + "金豆", 0);
        }
    }

    @Override
    public void hostBack(String identifier, String msgText) {
        binding.hostLeaveIv.setVisibility(View.GONE);
    }

    @Override
    public void cancelInviteView() {

    }

    @Override
    public void onWinMessage(String message) {
        addSystemMessage("", message, 6);
    }

    /**
     * gift is parsed as JSON with GIFT_NAME, GIFT_LOGO_LOCATION and GIFT_GIF_LOCATION. A parse
     * failure drops the whole gift, and backslashes in the logo path become slashes.
     */
    @Override
    public void onGiftReceived(String gift, String id) {

        try {
            JSONObject jsonObject = new JSONObject(gift);
            String name = jsonObject.optString("GIFT_NAME");
            String location = jsonObject.optString("GIFT_LOGO_LOCATION");
            String giftLocation = jsonObject.optString("GIFT_GIF_LOCATION");

            enqueueGift(new GiftSendModel(id, name, location.replace("\\", "/")));
            addSystemMessage(id, getString(R.string.str_gift_smg) + name, 8);
            if(!TextUtils.isEmpty(giftLocation)){
            enqueueGiftAnimation(giftLocation);}
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides the horse game and asks the server whether to show the close summary.
     */
    @Override
    public void forceQuitRoom() {
        if (horsePopup != null && horsePopup.isShowing()) {
            horsePopup.hide();
        }
        finishWithServerCheck();
    }

    @Override
    public void onMemberShare(String name) {
        addSystemMessage(name, getString(R.string.str_share_smg), 1);
    }

    @Override
    public void onLikeMessage(String id, String like) {
        if (isAnchorRole()) {
            addSystemMessage(id, like, 0);
        }
    }

    /**
     * Shows the host-away image until hostBack hides it.
     */
    @Override
    public void hostLeave() {
        Glide.with(this)
                .load(Integer.valueOf(R.drawable.icon_host_leave))
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(binding.hostLeaveIv);
        binding.hostLeaveIv.setVisibility(View.VISIBLE);
    }

    @Override
    public void onMemberFollow(String name) {
        addSystemMessage(name, getString(R.string.str_attention_smg), 9);
    }

    @Override
    public void onMemberSilenced(String userId) {
        addSystemMessage(userId, getString(R.string.str_silence_smg), 10);
    }

    /**
     * Maps horse numbers "1" to "5" to display names; anything else yields an empty name.
     */
    public String getHorseName(String number) {
        String name;
        switch (number) {
            case "1":
                name = "赤兔";
                break;
            case "2":
                name = "汗血";
                break;
            case "3":
                name = "萌萌";
                break;
            case "4":
                name = "映月";
                break;
            case "5":
                name = "聪聪";
                break;
            default:
                name = "";
                break;
        }
        return name;
    }

    /**
     * Each login success event enters the room again while loginRetryCount is 3 or less, which
     * allows four entries. After that a plain viewer is sent to the close check.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void liveLoginSucc(LiveLoginSuccessEvent liveLoginSuccessEvent) {
        LogUtil.debugIfLoggable(TAG, "livelogin success");
        if (loginRetryCount <= 3) {
            loginRetryCount++;
            enterRoom();
        } else {
            liveOn = false;
            if (isRoleNone()) {
                finishWithServerCheck();
            }
        }
    }

    /**
     * After an app login it logs out of the live session and restarts live login through
     * LiveLoginIntentService, whether the logout succeeds or fails. Success also clears
     * roomLoaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSucc(LoginSuccessEvent loginSuccessEvent) {
        roomPresenter.logout(new ILiveCallBack() {
            @Override
            public void onError(String module, int errCode, String errMsg) {
                startService(new Intent(LiveLotteryActivity.this, LiveLoginIntentService.class));
            }

            @Override
            public void onSuccess(Object data) {
                roomLoaded = false;
                startService(new Intent(LiveLotteryActivity.this, LiveLoginIntentService.class));
            }
        });
    }

    /**
     * Back closes layers in order: ranking web view, horse game, share popup, user popup. After
     * those, a live room runs the close flow, and otherwise the chat is cleared and the screen
     * finishes.
     */
    @Override
    public void onBackPressed() {
        if (binding.betWebView.getVisibility() == View.VISIBLE) {
            binding.betWebView.setVisibility(View.GONE);
            binding.betWebView.loadUrl("about:blank");
            binding.betWebView.clearHistory();
            binding.betWebView.clearCache(true);
        } else if (horsePopup != null && horsePopup.isShowing()) {
            horsePopup.hide();
        } else if (sharePopup != null && sharePopup.isShowing()) {
            sharePopup.hide();
        } else if (userPopup != null && userPopup.isShowing()) {
            userPopup.hide();
        } else if (liveOn) {
            exitFlag = false;
            roomActions.close();
        } else {
            clearRoomState();
            finish();
        }
    }

    /**
     * Sets up sounds, reads the extras, lays out a full-screen title bar, registers the network
     * receiver and builds the presenters. It then either checks a notified room's details first or
     * goes straight to ensureLoggedIn.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityTracker.add(this, getClass());

        // Up to five sounds can play at once on the system stream.
        soundPool = new SoundPool(5, AudioManager.STREAM_SYSTEM, 0);
        screenBombSoundId = soundPool.load(this, R.raw.livehorse_screenbomb, 1);
        cheerSoundId = soundPool.load(this, R.raw.live_cheer, 1);
        lipaoSoundId = soundPool.load(this, R.raw.live_lipao, 1);

        // getExtras() must be non-null here, as newIntent provides.
        placeId = getIntent().getExtras().getString("placeid", "");
        if (placeId == null) {
            placeId = "";
        }
        fromNotification = getIntent().getExtras().getBoolean("fromnotification", false);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_lottery_live);
        screenWidth = AppUtil.getScreenWidth();
        // 44/75 of the width, so a 1080px screen gives 633px.
        videoHeight = screenWidth * 44 / 75;

        // Before Lollipop the title is pushed below the status bar with a margin. From Lollipop on
        // it extends under a transparent bar with matching top padding.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LOW_PROFILE);
            ViewGroup.MarginLayoutParams titleParams =
                    (ViewGroup.MarginLayoutParams) binding.titleLayout.getLayoutParams();
            titleParams.topMargin = AppUtil.getStatusBarHeight();
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            // Extend the title bar under the transparent status bar
            int offset = AppUtil.getStatusBarHeight();
            ViewGroup.LayoutParams params = binding.titleLayout.getLayoutParams();
            params.height = params.height + offset;
            binding.titleLayout.setPadding(binding.titleLayout.getPaddingLeft(),
                    offset,
                    binding.titleLayout.getPaddingRight(),
                    binding.titleLayout.getPaddingBottom());
            binding.titleLayout.setBackgroundResource(R.drawable.bg_live_title);
        }

        // Only reports lost connectivity with a toast; the room itself is not touched.
        networkReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                connectivityManager = (ConnectivityManager)
                        context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
                if (activeNetInfo == null || !activeNetInfo.isConnected()) {
                    showToast(getString(R.string.neterror));
                }
            }
        };
        // Registration failures are ignored, and onDestroy unregisters under the same guard.
        try {
            IntentFilter networkChangeFilter = new IntentFilter();
            networkChangeFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
            registerReceiver(networkReceiver, networkChangeFilter);
        } catch (IllegalArgumentException i) {
        }

        roomActions = new LiveRoomActions();
        binding.setActions(roomActions);
        UserCache.getInstance().init(this);
        if (!LiveConfig.isVideoOpen()) {
            roleCode = 1;
        }
        roomPresenter = new LiveRoomController(this, this, roleCode);
        imHelper = new LoginHelper(this);
        roomManager = new LiveLoginPresenter(this, this);

        // A notification launch fetches the room first. When liveFlag is "0" (the branch that sets
        // liveStarted), the role (anchor if the nicknames match), anchor and room data, and match
        // fields are copied into UserCache and LiveConfig before ensureLoggedIn. Otherwise the
        // anchor's avatar and name are kept for the summary, and the close check runs.
        if (fromNotification) {
            String roomid = getIntent().getExtras().getString("roomid", "");
            apiService.getLiveDetails(roomid, placeId).observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .subscribe(new Consumer<LiveDetailsData>() {
                        @Override
                        public void accept(@NonNull LiveDetailsData liveDetailsData) throws Exception {
                            if (liveDetailsData != null && liveDetailsData.getCode().equals("0000")
                                    && liveDetailsData.getDataList() != null
                                    && "0".equals(liveDetailsData.getDataList().getLiveFlag())) {
                                liveStarted = true;
                                LiveDetailsData.DetailBean detailBean = liveDetailsData.getDataList();
                                if (detailBean.getNick_name().equals(getNickName())) {
                                    UserCache.getInstance().setIdStatus(1);
                                    UserCache.getInstance().setHost(true);
                                } else {
                                    UserCache.getInstance().setIdStatus(0);
                                    UserCache.getInstance().setHost(false);
                                }
                                LiveConfig.setHostNickName(detailBean.getNick_name());
                                LiveConfig.setAnchorNickName(detailBean.getNick_name());
                                LiveConfig.setAnchorHeadUrl(detailBean.getAnchorURL());
                                LiveConfig.setAnchorUserName(detailBean.getUser_name());
                                LiveConfig.setCoverImage(detailBean.getImageURL());
                                LiveConfig.setType(detailBean.getType());
                                LiveConfig.setStatus(detailBean.getStatus());
                                LiveConfig.setGameFlag(detailBean.getGameFlag());
                                // Empty room id or online count leaves the current LiveConfig
                                // values in place.
                                if(!TextUtils.isEmpty(detailBean.getRoomID())){
                                LiveConfig.setRoomId(Integer.valueOf(detailBean.getRoomID()));}
                                if(!TextUtils.isEmpty(detailBean.getOnlinenum())){
                                LiveConfig.setOnlineCount(Integer.parseInt(detailBean.getOnlinenum()));}
                                LiveConfig.setTitle(detailBean.getTitle());
                                if ("match".equals(detailBean.getType())) {
                                    LiveConfig.setStartTime(detailBean.getStartTime());
                                    LiveConfig.setEventId(detailBean.getEventId());
                                    LiveConfig.setRadarId(detailBean.getRadarId());
                                    LiveConfig.setPlayId(detailBean.getPlayId());
                                    LiveConfig.setHomeTeamName(detailBean.getHomeTeamName());
                                    LiveConfig.setHomeTeamImage(detailBean.getHomeTeamImage());
                                    LiveConfig.setAwayTeamName(detailBean.getVisitingTeamName());
                                    LiveConfig.setAwayTeamImage(detailBean.getVisitingTeamImage());
                                    LiveConfig.setContent(detailBean.getContent());
                                    LiveConfig.setPlayStartTime(detailBean.getPlayStartTime());
                                }
                                ensureLoggedIn();
                            } else {
                                if(liveDetailsData != null && liveDetailsData.getCode().equals("0000")
                                        && liveDetailsData.getDataList() != null){
                                    LiveConfig.setAnchorHeadUrl(liveDetailsData.getDataList().getAnchorURL());
                                    LiveConfig.setAnchorNickName(liveDetailsData.getDataList().getNick_name());
                                }
                                finishWithServerCheck();
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                            finish();
                        }
                    });

        } else {
            ensureLoggedIn();
        }
    }

    /**
     * Releases everything the screen owns: handlers, sounds, dialogs and popups, timers and tasks,
     * subscriptions, the receiver, presenters and the game web view. It also reports the exit to
     * the server.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityTracker.remove(this);

        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }

        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
        }

        if (closeInfoDialog != null) {
            closeInfoDialog.dismiss();
        }

        if (sharePopup != null) {
            sharePopup.hide();
        }

        if (presentDialog != null && presentDialog.isAdded()) presentDialog.dismiss(); // super.onDestroy already tore down a shown panel

        if (userPopup != null) {
            userPopup.hide();
        }

        if (beautyPopup != null) {
            beautyPopup.dismiss();
        }

        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }

        if (packetCountdownTask != null) {
            packetCountdownTask.cancel();
            packetCountdownTask = null;
        }

        if (flushTask != null) {
            flushTask.cancel();
            flushTask = null;
        }

        if (messageTimer != null) {
            messageTimer.cancel();
            messageTimer = null;
        }

        if (chatDisposable != null) chatDisposable.dispose();
        if (heartDisposable != null) heartDisposable.dispose();
        if (horsePopup != null) horsePopup.release();

        resetCounter = 0;
        // accessRoom reads LiveConfig when it is called, so it must stay before LiveConfig.clear
        // below.
        accessRoom("0");
        if (!isCompetitionRoom()) {
            cancelTimers();
            // Push is stopped only for non-preview rooms that flagged pendingRelease.
            if (pendingRelease) {
                roomPresenter.stopPush();
            }
        }
        if (networkReceiver != null) {
            try {
                unregisterReceiver(networkReceiver);
            } catch (IllegalArgumentException i) {
            }
        }
        roomPresenter.release();
        if (roomManager != null) roomManager.release();
        // LiveConfig is static, so clearing it keeps the next room from inheriting this room's
        // values.
        LiveConfig.clear();

        if (giftHandler != null) {
            giftHandler.removeCallbacksAndMessages(null);
        }
        if (binding.redPacketView != null) {
            binding.redPacketView.stopRain();
        }
        // Skipped when showCloseInfo already destroyed the game web view.
        try {
            if (!webViewDestroyed
                    && binding.gameWebView != null) {
                binding.gameWebView.loadUrl("about:blank");
                binding.gameWebView.destroy();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Runs the same close flow as the close button. Without a thread mode, EventBus delivers this
     * on the posting thread.
     */
    @Subscribe
    public void onExitEvent(LiveExitEvent liveExitEvent) {
        roomActions.close();
    }

    /**
     * Broadcasts a bet placed in the horse popup as command 2062. Amount 6666 also queues its red
     * packet, starts a rain if none is running, and shows the screen bomb locally.
     */
    @Subscribe
    public void onHorseRefresh(HorseRefreshEvent event) {
        roomPresenter.sendCmd(2062, event.toString());
        if (event.getAmount() == 6666) {
            redPacketIds.add(event.getRedPacketId());
            if (!redRainRunning) {
                startRedRain();
            }
            showScreenBomb(event.getNickName());
        }
    }

    /**
     * Only the anchor relays the race result, as command 2064 and a type-6 row.
     */
    @Subscribe
    public void onHorseWinnerEvent(MatchFlashReport matchFlashReport) {
        if (isAnchorRole()) {
            roomPresenter.sendCmd(2064, matchFlashReport.toString());
            addSystemMessage("", matchFlashReport.toString(), 6);
        }
    }

    /**
     * Pauses the SDK room outside preview and closes the input dialog; the anchor of a live room
     * broadcasts command 2067.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (!isCompetitionRoom()) {
            ILiveRoomManager.getInstance().onPause();
        }
        if (inputDialog != null) {
            inputDialog.dismiss();
        }
        if (isAnchorRole() && !isCompetitionRoom()) {
            roomPresenter.sendCmd(2067, "");
        }
    }

    /**
     * Resumes the SDK room, and the anchor broadcasts command 5, only when the screen was not
     * opened from a notification or its live start was confirmed. It also refreshes the follow
     * button for logged-in viewers and unmutes an anchor muted by onStop.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!fromNotification || liveStarted) {
            if (!isCompetitionRoom()) {
                ILiveRoomManager.getInstance().onResume();
            }
            if (isAnchorRole() && !isCompetitionRoom()) {
                roomPresenter.sendCmd(5, "");
            }
        }
        if (horsePopup != null && horsePopup.isShowing()) {
            horsePopup.onResume();
        }
        if (!TextUtils.isEmpty(getUserName2()) && !TextUtils.isEmpty(LiveConfig.getAnchorNickName()) && !isAnchorRole()) {
            followAnchor();
        }
        if (isAnchorRole() && stoppedInBackground && !roomPresenter.isVoiceOn()) {
            roomActions.toggleVoice();
        }
    }

    /**
     * A finished share is broadcast as command 2065 and shown as a row.
     */
    @Subscribe
    public void onShareEvent(ShareSuccessEvent shareSuccessEvent) {
        roomPresenter.sendCmd(2065, "");
        addSystemMessage(getNickName(), getString(R.string.str_share_smg), 1);
    }

    @Subscribe
    public void onSockerBetRefresh(BetResultEvent betResultEvent) {
        roomPresenter.sendCmd(2066, betResultEvent.toString());
    }

    /**
     * Mutes the anchor when the whole app goes to the background with voice on, and records this
     * for onResume.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (isAnchorRole() && !CaiboApp.getInstance().isAppForeground() && roomPresenter.isVoiceOn()) {
            roomActions.toggleVoice();
            stoppedInBackground = true;
        }
    }

    /**
     * Anchors use their IM id as host and anchor nickname. Marks the app logged in and enters the
     * room unless the screen is finishing.
     */
    @Override
    public void onLoginSuccess() {
        if (isAnchorRole()) {
            LiveConfig.setHostNickName(UserCache.getInstance().getId());
            LiveConfig.setAnchorNickName(UserCache.getInstance().getId());
        }
        CaiboApp.getInstance().setLiveLoggedIn(true);
        CaiboApp.getInstance().setLiveLoggingIn(false);
        if (!isFinishing()) {
            enterRoom();
        }
    }

    /**
     * Click targets bound into the layout through binding.setActions in onCreate.
     */
    public class LiveRoomActions {
        /**
         * Collapses the web game to zero height and drops the game bar to the bottom, or expands
         * it back to expandedHeight with the bar above the video.
         */
        public void toggleGameWeb() {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.gameBottomBar.getLayoutParams();
            if (binding.gameWebLayout.getVisibility() == View.VISIBLE) {
                binding.gameWebLayout.setVisibility(View.INVISIBLE);
                binding.gameToggleIv.setImageResource(R.drawable.icon_h5game_up);
                layoutParams.bottomMargin = AppUtil.dp2px(0);
                setPanelHeight(AppUtil.dp2px(0), false);
            } else {
                binding.gameWebLayout.setVisibility(View.VISIBLE);
                binding.gameToggleIv.setImageResource(R.drawable.icon_h5game_down);
                layoutParams.bottomMargin = videoHeight + bottomOffset;
                setPanelHeight(expandedHeight, false);
            }
            binding.gameBottomBar.setLayoutParams(layoutParams);
        }

        public void onCharmClick() {
            reportEvent("event_zhiboxiangqing_charm");
        }

        /**
         * These three swap the compact match header for the detail panel showing either the start
         * time or live info. closeMatchInfo returns to the compact view that matches which detail
         * was visible.
         */
        public void openMatchPreInfo() {
            reportEvent("event_zhiboxiangqing_race_open");
            binding.matchPreLayout.setVisibility(View.GONE);
            binding.matchMinuteTv.setVisibility(View.GONE);
            binding.matchDetailLayout.setVisibility(View.VISIBLE);
            binding.matchStartTimeTv.setVisibility(View.VISIBLE);
            binding.matchLiveInfoLayout.setVisibility(View.GONE);
        }

        public void openMatchLiveInfo() {
            reportEvent("event_zhiboxiangqing_race_open");
            binding.matchPreLayout.setVisibility(View.GONE);
            binding.matchMinuteTv.setVisibility(View.GONE);
            binding.matchDetailLayout.setVisibility(View.VISIBLE);
            binding.matchStartTimeTv.setVisibility(View.GONE);
            binding.matchLiveInfoLayout.setVisibility(View.VISIBLE);
        }

        public void closeMatchInfo() {
            reportEvent("event_zhiboxiangqing_race_close");
            if (binding.matchStartTimeTv.getVisibility() == View.VISIBLE) {
                binding.matchPreLayout.setVisibility(View.VISIBLE);
                binding.matchMinuteTv.setVisibility(View.GONE);
                binding.matchDetailLayout.setVisibility(View.GONE);
            } else {
                binding.matchPreLayout.setVisibility(View.GONE);
                binding.matchMinuteTv.setVisibility(View.VISIBLE);
                binding.matchDetailLayout.setVisibility(View.GONE);
            }
        }

        /**
         * Switches the chat between 17 and 20 and updates the icon on whichever bar the room style
         * uses. It does nothing until initAvRoom has built the adapter.
         */
        public void toggleTextSize() {
            reportEvent("event_zhiboxiangqing_textsize");
            if (chatAdapter != null) {
                if (textSize == 17) {
                    textSize = 20;
                    if (isLeagueRoom()) {
                        binding.leagueTextSizeIv.setImageResource(R.drawable.icon_live_text_small);
                    } else if (isGameRoom() && LiveConfig.hasH5Game()) {
                        binding.h5TextSizeIv.setImageResource(R.drawable.icon_h5game_text_small);
                    } else {
                        binding.textSizeIv.setImageResource(R.drawable.icon_live_text_small);
                    }
                } else {
                    textSize = 17;
                    if (isLeagueRoom()) {
                        binding.leagueTextSizeIv.setImageResource(R.drawable.icon_live_text_big);
                    } else if (isGameRoom() && LiveConfig.hasH5Game()) {
                        binding.h5TextSizeIv.setImageResource(R.drawable.icon_h5game_text_big);
                    } else {
                        binding.textSizeIv.setImageResource(R.drawable.icon_live_text_big);
                    }
                }
                chatAdapter.setFontSize(textSize);
            }
        }

        /**
         * Opens the beauty popup and puts the saved levels back on the seek bars, which applies
         * them again through the change listeners.
         */
        public void showBeautyPanel() {
            if (beautyPopup != null) {
                beautyPopup.showAsDropDown(binding.beautyAnchor, 0, 0);
                beautySeekBar.setProgress(beautyLevel);
                whiteSeekBar.setProgress(whiteningLevel);
            }
        }

        /**
         * Alternates between camera 0 and 1 with (id + 1) % 2.
         */
        public void switchCamera() {
            reportEvent("event_zhiboxiangqing_switchcamera");
            ILiveRoomManager
                    .getInstance()
                    .enableCamera((ILiveRoomManager
                            .getInstance()
                            .getCurCameraId() + 1) % 2, true);
        }

        /**
         * Opens the horse game above a 270dp panel and shows the close tip once for two seconds.
         */
        public void showHorseGame() {
            reportEvent("event_zhiboxiangqing_youxi");
            if (!isLoggedIn()) {
                goLogin();
            } else {
                getHorsePopup().show(binding.rootLayout);
                setPanelHeight(270, true);
                if (PreferenceUtils.getBoolean(LiveLotteryActivity.this, "live_game_close")) {
                    binding.gameCloseTip.setVisibility(View.VISIBLE);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            binding.gameCloseTip.setVisibility(View.GONE);
                            PreferenceUtils.putBoolean(LiveLotteryActivity.this,
                                    "live_game_close", false);
                        }
                    }, 2000L);
                }
            }
        }

        /**
         * Icons are chosen from the state before the toggle: voice on shows the off icon, then
         * toggleVoice flips the state.
         */
        public void toggleVoice() {
            reportEvent("event_zhiboxiangqing_noice");
            if (roomPresenter.isVoiceOn()) {
                if (isLeagueRoom()) {
                    binding.leagueNoiseIv.setImageResource(R.drawable.icon_liveleague_noise_off);
                } else if (isGameRoom() && LiveConfig.hasH5Game()) {
                    binding.h5NoiseIv.setImageResource(R.drawable.icon_h5game_noise_off);
                } else {
                    binding.noiseIv.setImageResource(R.drawable.icon_liveleague_noise_off);
                }
            } else if (isLeagueRoom()) {
                binding.leagueNoiseIv.setImageResource(R.drawable.icon_liveleague_noise_on);
            } else if (isGameRoom() && LiveConfig.hasH5Game()) {
                binding.h5NoiseIv.setImageResource(R.drawable.icon_h5game_noise_on);
            } else {
                binding.noiseIv.setImageResource(R.drawable.icon_liveleague_noise_on);
            }
            roomPresenter.toggleVoice();
        }

        /**
         * Shows the share options and reports the share right away, before any share item is
         * picked.
         */
        public void share() {
            reportEvent("event_zhiboxiangqing_fenxiang");
            if (!isLoggedIn()) {
                goLogin();
            } else {
                getSharePopup().show(binding.rootLayout);
                reportShare();
            }
        }

        public void sendMessage() {
            reportEvent("event_zhiboxiangqing_fasongxiaoxi");
            if (!isLoggedIn()) {
                goLogin();
            } else {
                showInputDialog();
            }
        }

        /**
         * Shows the present panel, refreshes the balance and resets the send state.
         */
        public void showPresent() {
            reportEvent("event_zhiboxiangqing_liwu");
            if (!isLoggedIn()) {
                goLogin();
                return;
            }
            getPresentDialog().show(getSupportFragmentManager(), "present");
            if (isLoggedIn()) {
                loadCrystalBalance();
            }
            if (presentDialog != null) {
                presentDialog.updateSendState(false);
            }
        }

        /**
         * Preview rooms just finish. The anchor confirms, broadcasts command 4, and then stops
         * recording, or quits and reports the exit, which shows the summary, or finishes when not
         * live. Viewers broadcast command 2 with their avatar and nickname, clear the chat, quit
         * if live (closedByUser blocks the close check) or post FlagHolder(true), and finish.
         */
        public void close() {
            if (isCompetitionRoom()) {
                finish();
                return;
            }
            reportEvent("event_zhiboxiangqing_guanbi");
            if (isAnchorRole()) {
                AlertDialog.Builder builder = new AlertDialog.Builder(LiveLotteryActivity.this);
                builder.setTitle("提示");
                builder.setMessage("确定关闭直播么");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        roomPresenter.sendCmd(4, "", new ILiveCallBack() {
                            @Override
                            public void onError(String module, int errCode, String errMsg) {
                            }

                            @Override
                            public void onSuccess(Object data) {
                                if (liveOn) {
                                    if (endLiveOnClose) {
                                        roomPresenter.stopRecord();
                                    } else {
                                        roomPresenter.quitRoom();
                                        dropOutRoom("");
                                    }
                                } else {
                                    finish();
                                }
                            }
                        });
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.show();
            } else {
                roomPresenter.sendCmd(2,
                        new LiveMemberBean.DataListBean(getUserAvatar(),
                                getNickName()).toString());
                clearRoomState();
                if (liveOn) {
                    closedByUser = true;
                    roomPresenter.quitRoom();
                } else {
                    EventBus.getDefault().post(new FlagHolder(true));
                }
                finish();
            }
        }

        /**
         * Viewer likes in live rooms: each tap adds a heart and a count, while the room command
         * and the server report are rate limited. With the horse popup open a tap only hides it.
         */
        public void like() {
            if (!isLoggedIn()) {
                goLogin();
                return;
            }
            if (isCompetitionRoom()) {
                return;
            }
            if (horsePopup != null && horsePopup.isShowing()) {
                horsePopup.hide();
            } else {
                if (!isAnchorRole()) {
                    reportEvent("event_zhiboxiangqing_dianzan");
                    binding.heartLayout.addHeart();
                    // The count keeps growing between reports, so sendLike carries all taps since
                    // the last report.
                    LiveConfig.setPraiseCount(LiveConfig.getPraiseCount() + 1);
                    if (throttle(1)) { // Send like at most once a second
                        roomPresenter.sendCmd(3, "");
                    }
                    long now = System.currentTimeMillis();
                    if (now >= lastLikeReportTime + 10000L) { // Report to server at most every 10 seconds
                        lastLikeReportTime = now;
                        sendLike();
                    }
                }
            }
        }

        /**
         * League bar buttons use their selected state as an open marker that the matching dismiss
         * listener clears, so a second tap does nothing while the panel is open.
         */
        public void onLeagueGiftClick() {
            if (!isLoggedIn()) {
                goLogin();
                return;
            }
            if (!binding.leagueGiftBtn.isSelected()) {
                binding.leagueGiftBtn.setSelected(true);
                showPresent();
            }

        }

        public void onLeagueInputClick() {
            if (!isLoggedIn()) {
                goLogin();
                return;
            }
            if (!binding.leagueInputBtn.isSelected()) {
                binding.leagueInputBtn.setSelected(true);
                showInputDialog();
            }
        }

        public void onLeagueShareClick() {
            if (!isLoggedIn()) {
                goLogin();
                return;
            }
            if (isAnchorRole()) {
                if (!binding.leagueAnchorShareBtn.isSelected()) {
                    binding.leagueAnchorShareBtn.setSelected(true);
                    share();
                }
            } else {
                if (!binding.leagueMemberShareBtn.isSelected()) {
                    binding.leagueMemberShareBtn.setSelected(true);
                    share();
                }
            }
        }

        public void onLeagueBeautyClick() {
            if (!binding.leagueBeautyBtn.isSelected()) {
                binding.leagueBeautyBtn.setSelected(true);
                showBeautyPanel();
            }
        }

        /**
         * Toggles the more menu using the button's selected state as the open flag.
         */
        public void toggleLeagueMore() {
            if (!binding.leagueMoreBtn.isSelected()) {
                binding.leagueMoreLayout.setVisibility(View.VISIBLE);
                binding.leagueMoreBtn.setSelected(true);
            } else {
                binding.leagueMoreBtn.setSelected(false);
                binding.leagueMoreLayout.setVisibility(View.GONE);
            }
        }

        public void follow() {
            if (!isLoggedIn()) {
                goLogin();
                return;
            }
            toggleFollow(LiveConfig.getAnchorNickName());
        }

        /**
         * Flips the start reminder based on remindState.
         */
        public void toggleRemind() {
            if (!isLoggedIn()) {
                goLogin();
                return;
            }
            if ("1".equals(remindState)) {
                setRemindOff();
            } else {
                setRemindOn();
            }
        }

        /**
         * Acts only while the open button is visible, and hides it before the request so repeated
         * taps do not open the packet twice.
         */
        public void openRedPacket() {
            if (binding.packetOpenIv.getVisibility() == View.VISIBLE) {
                binding.packetOpenIv.setVisibility(View.GONE);
                fetchRedPacket("false");
                reportEvent("event_zhiboxiangqing_hongbao_open");
            }
        }

        public void toggleH5More() {
            if (!binding.h5MoreBtn.isSelected()) {
                binding.h5MoreLayout.setVisibility(View.VISIBLE);
                binding.h5MoreBtn.setSelected(true);
            } else {
                binding.h5MoreBtn.setSelected(false);
                binding.h5MoreLayout.setVisibility(View.GONE);
            }
        }

        /**
         * The three ranking boards load the same page with bangtype 2, 3 and 1 into betWebView;
         * back or a link to the checked host closes it.
         */
        public void openSecondRank() {
            if (!isLoggedIn()) {
                goLogin();
                return;
            }
            binding.betWebView.setVisibility(View.VISIBLE);
            binding.betWebView.loadUrl("http://live.example/lottery/game/horseRacingnew.html?gameid=" + LiveConfig.getGameId() + "&userid=" + getUserId2() + "&bangtype=2&roomid=" + LiveConfig.getRoomId());
        }

        public void openThirdRank() {
            if (!isLoggedIn()) {
                goLogin();
                return;
            }
            binding.betWebView.setVisibility(View.VISIBLE);
            binding.betWebView.loadUrl("http://live.example/lottery/game/horseRacingnew.html?gameid=" + LiveConfig.getGameId() + "&userid=" + getUserId2() + "&bangtype=3&roomid=" + LiveConfig.getRoomId());
        }

        public void openFirstRank() {
            if (!isLoggedIn()) {
                goLogin();
                return;
            }
            binding.betWebView.setVisibility(View.VISIBLE);
            binding.betWebView.loadUrl("http://live.example/lottery/game/horseRacingnew.html?gameid=" + LiveConfig.getGameId() + "&userid=" + getUserId2() + "&bangtype=1&roomid=" + LiveConfig.getRoomId());
        }
    }

    /**
     * Runs on the timer thread every 10 s. If the screen is finishing or the room is offline, it
     * stops itself, quitting and releasing first if the room is still live. Otherwise it posts a
     * heartbeat, and a "0001" reply quits the room, stops the heartbeat and shows the server
     * message, finishing when that dialog closes.
     */
    private class HeartBeatTask extends TimerTask {
        LiveLotteryActivity activity;

        @Override
        public void run() {
            if (activity.isFinishing() || !activity.liveOn) {
                // liveOn is rechecked here, so a room already offline only stops the timer without
                // quitting again.
                if (activity.roomPresenter != null && activity.liveOn) {
                    activity.roomPresenter.quitRoom();
                    activity.roomPresenter.release();
                    if (activity.roomManager != null) {
                        activity.roomManager.release();
                    }
                }
                activity.cancelTimers();
                return;
            }
            String ip = LiveConfig.getServerIp();
            LiveLogger.i(TAG, "HeartBeatTask " + ip);
            activity.apiService.roomHeartBeat(activity.getUserId2(), activity.getUserName2(),
                    LiveConfig.getRoomId(), activity.placeId)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<RoomHeartBeatData>() {
                        @Override
                        public void accept(RoomHeartBeatData roomHeartBeatData) {
                            if (roomHeartBeatData != null && !roomHeartBeatData.getCode().equals("0000")
                                    && roomHeartBeatData.getCode().equals("0001")) {
                                activity.heartbeatKicked = true;
                                activity.roomPresenter.quitRoom();
                                activity.cancelTimers();
                                AlertDialog dialog = new AlertDialog.Builder(activity)
                                        .setTitle(activity.getString(R.string.common_tips))
                                        .setMessage(roomHeartBeatData.getMessage())
                                        .setPositiveButton("我知道了",
                                                new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        dialog.dismiss();
                                                    }
                                                })
                                        .create();

                                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                    @Override
                                    public void onDismiss(DialogInterface dialog) {
                                        activity.finish();
                                    }
                                });
                                dialog.show();
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                        }
                    });
        }
    }

    /**
     * Fixed list of tab fragments whose positions follow the order built in setupLeagueLayout.
     */
    static class LeaguePagerAdapter extends FragmentPagerAdapter {

        private ArrayList<Fragment> fragments;

        public LeaguePagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }
}
