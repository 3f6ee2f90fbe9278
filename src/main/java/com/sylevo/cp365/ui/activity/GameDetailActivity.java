/*
 * Shows one game's detail screen. The screen has a header with icon, score, tags and a top image
 * or video, a three-page pager for details, comments and circle posts, and a download button whose
 * action depends on the game type and install state. onCreate reads the game id, builds the pager
 * through initViews and calls loadGameDetail, whose response is bound by bindGameData. That call
 * fills gameData and the fields the click handlers later read, so those handlers rely on the
 * response having arrived. Download progress, package installs, video pauses and refresh
 * completion come back as EventBus events handled by the @Subscribe methods. Actions needing a
 * login or completed profile store a code in pendingAction and run in onAuthenticated.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.liulishuo.filedownloader.util.FileDownloadUtils;
import com.liulishuo.filedownloader.FileDownloader;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.sylevo.caibo.R;
import com.sylevo.caibo.activity.CustomWebActivity;
import com.sylevo.caibo.activity.PreferenceUtils;
import com.sylevo.common.wxapi.Constants;
import com.sylevo.common.wxapi.WeixinUtil;
import com.sylevo.cp365.event.CompleteInfoEvent;
import com.sylevo.cp365.event.DescriptionHolder;
import com.sylevo.cp365.event.DownloadEvent;
import com.sylevo.cp365.event.IndexHolder;
import com.sylevo.cp365.event.OrderHolder;
import com.sylevo.cp365.event.RefreshFinishEvent;
import com.sylevo.cp365.event.TagHolder;
import com.sylevo.cp365.caibodata.BaseStatus;
import com.sylevo.cp365.caibodata.CommonGame;
import com.sylevo.cp365.caibodata.CrazyState;
import com.sylevo.cp365.caibodata.DownLoadApkInfo;
import com.sylevo.cp365.caibodata.FindBetResult;
import com.sylevo.cp365.caibodata.GameDetailData;
import com.sylevo.cp365.customview.CustomControl;
import com.sylevo.cp365.api.ErrorConsumer;
import com.sylevo.cp365.api.ResultCallback;
import com.sylevo.cp365.util.AboutResources;
import com.sylevo.cp365.util.VideoPlayerManager;
import com.sylevo.cp365.image.ImageLoader;
import com.sylevo.cp365.download.DownloadTaskManager;
import com.sylevo.cp365.ui.fragment.GameCommentFragment;
import com.sylevo.cp365.ui.fragment.GameDetailFragment;
import com.sylevo.widget.mission.RoundProgressBar;

import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

import com.valrovo.corelib.util.AppUtil;
import com.valrovo.corelib.util.LogUtil;
import com.valrovo.corelib.util.dialog.ConfirmDialogListener;
import com.vertical.util.MathUtils;

/**
 * Extends BaseCompleteInfoActivity, whose hooks onMainThreadEvent, onAuthenticated, onInfoSaved
 * and onShareClick are overridden below, and acts as the swipe layout's own refresh listener.
 */
public class GameDetailActivity extends BaseCompleteInfoActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.customcontrol)
    CustomControl customcontrol;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.tab1)
    ImageView mTab1;
    @BindView(R.id.tab2)
    ImageView mTab2;
    @BindView(R.id.tab3)
    ImageView mTab3;
    @BindView(R.id.gamedetail_icon)
    ImageView gamedetailIcon;
    @BindView(R.id.gamedetail_name)
    TextView gamedetailName;
    @BindView(R.id.gamedetail_factory)
    TextView gamedetailFactory;
    @BindView(R.id.gamedetail_downcount)
    TextView gamedetailDowncount;
    @BindView(R.id.download_rl)
    RelativeLayout downloadRl;
    @BindView(R.id.gamedetail_count_tv)
    TextView gamedetailCountTv;
    @BindView(R.id.gamedetail_count)
    RelativeLayout gamedetailCount;
    @BindView(R.id.gamedetail_like_iv)
    ImageView gamedetailLikeIv;
    @BindView(R.id.gamedetail_like_count)
    TextView gamedetailLikeCount;
    @BindView(R.id.gamedetail_like)
    RelativeLayout gamedetailLike;
    @BindView(R.id.gamedetail_focus_tv)
    TextView gamedetailFocusTv;
    @BindView(R.id.gamedetail_focus)
    RelativeLayout gamedetailFocus;
    @BindView(R.id.download_state)
    TextView downloadState;
    @BindView(R.id.download)
    RelativeLayout download;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipLayout;
    @BindView(R.id.appBarLayout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.toolbars)
    RelativeLayout mToolBar;
    @BindView(R.id.aboveTab)
    View mAboveTab;
    @BindView(R.id.tagLayout)
    LinearLayout mTagLayout;
    @BindView(R.id.downloading)
    RoundProgressBar downloading;
    @BindView(R.id.top_image)
    ImageView topImage;
    @BindView(R.id.top_video_view)
    TXCloudVideoView topVideoView;
    @BindView(R.id.playbutton)
    ImageView playbutton;
    @BindView(R.id.replaybutton)
    ImageView replaybutton;
    @BindView(R.id.topRelative)
    RelativeLayout topRelative;
    @BindView(R.id.videotime)
    TextView videotime;
    @BindView(R.id.finish_icon)
    ImageView finishIcon;
    @BindView(R.id.share_icon)
    ImageView shareIcon;
    @BindView(R.id.title_toolbar)
    TextView titleToolbar;
    @BindView(R.id.edit_icon_toolbar)
    ImageView editIconToolbar;
    @BindView(R.id.share_icon_toolbar)
    ImageView shareIconToolbar;
    @BindView(R.id.finish_icon_toolbar)
    ImageView finishIconToolbar;
    /**
     * Read from the "game_id" extra that launch sets; passed to every page fragment and to the
     * detail, view and download requests.
     */
    private String gameId;
    /**
     * Null until the first detail response is bound; the EventBus handlers check for null before
     * using it.
     */
    private GameDetailData.DataBean gameData;
    /**
     * Set by selectTab together with savedTab; decides which action the edit icon queues.
     */
    private int currentTab = 0;
    private List<Fragment> pageFragments = new ArrayList<>();
    private String apkUrl;
    /**
     * Button state: 1 not installed, 2 installed at the server's version, 3 installed at another
     * version, 4 not yet reserved, 5 reserved, 6 reserved through onInfoSaved. Only 1 to 4 have a
     * click action.
     */
    private int downloadStatus;
    /**
     * Set only for game type "1"; when non-empty, onResume re-checks the install state with it.
     */
    private String pendingPackageName;
    private String apkVersion;
    private String apkPackageName;
    private WeixinUtil weixinUtil;
    /**
     * Restored by onResume with no animation, so the pager comes back to the last selected tab.
     */
    private int savedTab;
    private String postId;
    private String gameType;
    /**
     * Chooses between collectGame and uncollectGame when the like area is clicked.
     */
    private boolean collected;
    private String videoUrl;
    private boolean followed;
    /**
     * Read by onAuthenticated: 2 opens the appraisal editor, 3 the theme publisher, any other
     * value does nothing there.
     */
    private int pendingAction;
    private GameCommentFragment commentFragment;
    private String gameName;
    /**
     * True from onRefresh until a RefreshFinishEvent arrives. While it is set, the app bar
     * listener leaves the swipe layout's enabled state alone, so scrolling cannot disable it
     * mid-refresh.
     */
    private AtomicBoolean refreshing = new AtomicBoolean(false);

    /**
     * Serves a fixed fragment list by reference; the list is the activity's pageFragments, which
     * initViews fills before setAdapter.
     */
    private static class GameDetailAdapter extends FragmentPagerAdapter {
        List<Fragment> fragments;

        private GameDetailAdapter(List<Fragment> pages, FragmentManager manager) {
            super(manager);
            fragments = pages;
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

    GameDetailAdapter adapter;


    /**
     * Callbacks from CustomControl once playVideo links it with setPlayer; a stop resets the
     * header to its cover image and stops the shared player.
     */
    CustomControl.PlayStateListener controlListener = new CustomControl.PlayStateListener() {

        @Override
        public void onShowReplay() {
            replaybutton.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPlayStop() {
            resetVideoViews();
            VideoPlayerManager.getInstance().stop();
        }

        @Override
        public void onPlayStart() {
            playbutton.setVisibility(View.GONE);
        }

        @Override
        public void onHideReplay() {
            replaybutton.setVisibility(View.GONE);

        }
    };

    /**
     * Used for game type "2". It asks the server for a launch URL built from the user and the
     * game's H5 URL, and opens it in CustomWebActivity only when the reply code is "0000". Other
     * codes are dropped without a message, and errors go to ErrorConsumer.
     */
    private void openGameWeb() {
        if (!isLoggedIn()) {
            redirectToLogin();
            return;
        }
        apiService.getGameWebUrl(getUserId2(),getUserName2(), gameData.getGame_url_h5()).compose(bindToLifecycle()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Consumer<CommonGame>() {
            @Override
            public void accept(CommonGame commonGame) {
                if (commonGame != null && "0000".equals(commonGame.getCode())) {
                    Intent openUrl = new Intent(CustomWebActivity.createIntent(GameDetailActivity.this, commonGame.getUrl(), commonGame.getTitle()));
                    startActivity(openUrl);
                }
            }
        }, new ErrorConsumer(this));
    }

    /**
     * On a "0000" reply, marks the game collected and raises the shown count by one. The current
     * text is parsed with a default of 0, so unreadable text shows 1. Other codes show the server
     * message, and the loading dialog is dismissed on both success and error.
     */
    private void collectGame() {
        showLoading(getString(R.string.str_please_wait));
        apiService.collectPost(postId,getUserName2()).compose(bindToLifecycle())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Consumer<CrazyState>() {
            @Override
            public void accept(@NonNull CrazyState bean) throws Exception {
                dismissLoading();
                if (null != bean) {
                    if ("0000".equals(bean.getCode())) {
                        gamedetailLikeIv.setImageResource(R.drawable.icon_live_atten);
                        gamedetailLikeCount.setTextColor(getResources().getColor(R.color.color_f94f4f));
                        collected = true;
                        int current = MathUtils.parseInt(gamedetailLikeCount.getText().toString()
                                .trim(), 0);
                        gamedetailLikeCount.setText(String.valueOf(current + 1));
                    } else {
                        showToast(bean.getMessage());
                    }
                }
            }

        }, new ErrorConsumer(getApplicationContext()) {
            @Override
            public void accept(@NonNull Throwable throwable) {
                dismissLoading();
            }
        });
    }

    /**
     * Mirror of collectGame. The default of 1 for unreadable count text makes it show 0 after the
     * decrement, while "7" becomes "6".
     */
    private void uncollectGame() {
        showLoading(getString(R.string.str_please_wait));
        apiService.cancelCollectPost(postId,getUserName2()).compose(bindToLifecycle())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Consumer<CrazyState>() {
            @Override
            public void accept(@NonNull CrazyState bean) {
                dismissLoading();
                if (null != bean) {
                    if ("0000".equals(bean.getCode())) {
                        gamedetailLikeIv.setImageResource(R.drawable.icon_live_noatten);
                        gamedetailLikeCount.setTextColor(getResources().getColor(R.color.color_999999));
                        collected = false;
                        int current = MathUtils.parseInt(gamedetailLikeCount.getText().toString()
                                .trim(), 1);
                        gamedetailLikeCount.setText(String.valueOf(current - 1));
                    } else {
                        showToast(bean.getMessage());
                    }
                }
            }

        }, new ErrorConsumer(getApplicationContext()) {
            @Override
            public void accept(@NonNull Throwable throwable) {
                dismissLoading();
            }
        });
    }

    /**
     * Plays videoUrl directly, or through a confirm dialog when off Wi-Fi with the
     * "is_setting_save_kb" preference on; only dialog button 1 plays. An empty videoUrl plays
     * nothing but still installs the touch handler.
     */
    private void playTopVideo() {
        if (!TextUtils.isEmpty(videoUrl)) {
            if (!AppUtil.isWifi(this)
                    && PreferenceUtils.getBoolean(this, "is_setting_save_kb", false)) {
                showConfirmDialog("检测到您的网络为非WIFI环境,,确认播放吗?", "提示", new ConfirmDialogListener() {
                    @Override
                    public void onClick(int i) {
                        if (i == 1) {
                            playVideo(videoUrl);
                        }
                    }
                });
            } else {
                playVideo(videoUrl);
            }
        }

        // Each ACTION_DOWN on the video toggles the control bar; returning true consumes every
        // touch event on the view.
        topVideoView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    if (customcontrol.isShowing()) {
                        customcontrol.hide();
                    } else {
                        customcontrol.show();
                    }
                }
                return true;
            }
        });
    }

    /**
     * Restores the cover image, play button and duration, and hides the video surface, controls
     * and replay button: the reverse of what playVideo sets.
     */
    private void resetVideoViews() {
        replaybutton.setVisibility(View.GONE);
        customcontrol.setVisibility(View.GONE);
        topVideoView.setVisibility(View.GONE);
        topImage.setVisibility(View.VISIBLE);
        playbutton.setVisibility(View.VISIBLE);
        videotime.setVisibility(View.VISIBLE);
    }

    /**
     * Sends the same follow request with type "1" whatever the current state. On success it flips
     * followed and redraws the button to match.
     */
    private void followGame() {
        showLoading(getString(R.string.str_please_wait));
        apiService.followChannel(this,getUserName2(),gameData.getChannel_id(),"1", new ResultCallback<BaseStatus>() {
            @Override
            public void accept(@NonNull BaseStatus commonLiveInfoBean) throws Exception {
                dismissLoading();
                followed = !followed;
                if (followed) {
                    gamedetailFocus.setBackgroundResource(R.drawable.shape_crazy_color_f1f0f0);
                    gamedetailFocusTv.setText("已关注");
                } else {
                    gamedetailFocus.setBackgroundResource(R.drawable.shape_crazy_color_empty);
                    gamedetailFocusTv.setText("+关注");
                }

            }
        }, new ResultCallback<Throwable>() {
            @Override
            public void accept(@NonNull Throwable throwable) throws Exception {
                dismissLoading();
            }
        });

    }

    /**
     * Callers have already swapped the button for the progress ring, so a dialog answer of 2 swaps
     * them back. Answer 1, or a network that needs no dialog, starts the download.
     */
    private void confirmDownload() {
        if (!TextUtils.isEmpty(apkUrl)) {
            if (!AppUtil.isWifi(this)
                    && PreferenceUtils.getBoolean(this, "is_setting_save_kb", false)) {
                showConfirmDialog("检测到您的网络为非WIFI环境,,确认下载吗?", "提示", new ConfirmDialogListener() {
                    @Override
                    public void onClick(int i) {
                        if (i == 1) {
                            startDownload();
                        }else if(i==2){
                            downloading.setVisibility(View.GONE);
                            download.setVisibility(View.VISIBLE);
                        }
                    }
                });

            } else {
                startDownload();
            }
        }
    }

    /**
     * Reports the download, then posts the URL and package on EventBus. Progress comes back as
     * DownloadEvent to onDownLoadEvent.
     */
    private void startDownload() {
        reportDownloadRequest();
        EventBus.getDefault().post(new DownLoadApkInfo(apkUrl, apkPackageName));
    }
    /**
     * Reports the download for this gameId; the reply is ignored and errors go to a default
     * ErrorConsumer.
     */
    private void reportDownloadRequest() {
        LogUtil.logError("下载的gameID："+gameId);
        apiService.reportGameDownload(getUserName2(), gameId).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).compose(bindToLifecycle())
                .subscribe(new Consumer<FindBetResult>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull FindBetResult findBetResult) throws Exception {
                    }
                }, new ErrorConsumer());
    }

    /**
     * The extra key must match the one onCreate reads.
     */
    public static void launch(@io.reactivex.annotations.NonNull Context context, @io.reactivex.annotations.NonNull String gameId) {
        context.startActivity(new Intent(context, GameDetailActivity.class).putExtra("game_id", gameId));
    }

    /**
     * Copies the response into the header and stores the URLs, package and post id used by the
     * click handlers. It also sets the download button from the game type and install state, and
     * sets up the top media.
     */
    private void bindGameData(GameDetailData gameDetailData) {
        gameData = gameDetailData.getData();

        ImageLoader.loadImage(getApplicationContext(), gameData.getLogo_url(), gamedetailIcon,
                R.drawable.ic_bg_game_round, -1);
        gameName = gameData.getGame_name();
        titleToolbar.setText(gameName);

        gamedetailName.setText(gameName);
        gamedetailFactory.setText("厂家：" + gameData.getCompany());
        gamedetailDowncount.setText(gameData.getDownload_count() + "人安装");
        gamedetailCountTv.setText(gameData.getScore());
        // Scores of 10 or more show as "10": "9.5" stays, "12.3" becomes "10". Text that does not
        // parse counts as 0 and is shown as received.
        if (MathUtils.parseFloat(gameData.getScore(), 0.0F) >= 10.0F) {
            gamedetailCountTv.setText("10");
        }
        gamedetailLikeCount.setText(gameData.getCollection_number());
        //下载地址
        apkUrl = gameData.getDownload_url_android();
        apkPackageName = gameData.getPackage_android();
        //编辑评测id
        postId = gameData.getPost_id();

        if ("1".equals(gameData.getIsAattention())) {
            followed=true;
            gamedetailFocus.setBackgroundResource(R.drawable.shape_crazy_color_f1f0f0);
            gamedetailFocusTv.setText("已关注");
        }
        if ("1".equals(gameData.getIsCollection())) {
            collected=true;
            gamedetailLikeIv.setImageResource(R.drawable.icon_live_atten);
            gamedetailLikeCount.setTextColor(getResources().getColor(R.color.color_f94f4f));
        }

        gameType = gameData.getGame_type();
        // Default background; only the reserved branch below replaces it.
        download.setBackgroundResource(R.drawable.shape_crazy_color_10);
        // Type "1" is a downloadable app. Any other type shows the open label, and the click
        // handler sends types "2" and "4" to web pages.
        if ("1".equals(gameType)) {
            pendingPackageName = gameData.getPackage_android();
            apkVersion = gameData.getVersion_android();
            // With no Android URL the button offers reservation. IsReserve "0" gives status 4, "1"
            // gives status 5, and any other value leaves the status unchanged.
            if (TextUtils.isEmpty(gameData.getDownload_url_android())) {
                // 未公布时的预约
                if ("0".equals(gameData.getIsReserve())) {//未预约
                    downloadState.setText(getResources().getString(R.string.game_appoint));
                    downloadStatus = 4;
                } else if ("1".equals(gameData.getIsReserve())) {//已预约
                    downloadState.setText(getResources().getString(R.string.game_appoint_already));
                    downloadState.setTextSize(13);
                    downloadStatus = 5;//显示的为已预约不可点
                    downloadState.setTextColor(getResources().getColor(R.color.color_a82ffc));
                    download.setBackgroundResource(R.drawable.shape_crazy_white_color_10);

                }
            } else if (DownloadTaskManager.getInstance().getTaskByUrl( gameData.getDownload_url_android())!=null) {
                String path = FileDownloadUtils.getDefaultSaveFilePath(apkUrl);
                // The task id comes from the URL and the default path, so this looks up the same
                // entry a download of apkUrl to that path uses.
                int id = FileDownloadUtils.generateId(apkUrl, path);
                byte status = FileDownloader.getImpl().getStatus(id, path);
                LogUtil.logError("download states is"+status);
                if (status==3) {//正在下载
                    downloading.setVisibility(View.VISIBLE);
                    download.setVisibility(View.GONE);
                } else {
                    updateDownloadState(pendingPackageName, apkVersion);
                }
            }else{
                updateDownloadState(pendingPackageName, apkVersion);
            }
        } else {
            downloadState.setText(getResources().getString(R.string.game_open));
        }

        ((TextView)findViewById(R.id.count2)).setText(gameData.getComment_number());
        ((TextView)findViewById(R.id.count3)).setText(gameData.getInfo_count());

        // Comma-separated labels become one inflated tag view each, so "RPG,Online" adds two
        // views.
        String tags = gameDetailData.getData().getGame_label();
        if (!TextUtils.isEmpty(tags)) {
            mTagLayout.removeAllViews();
            String[] strLabels;
            strLabels = tags.split(",");
            for (int i = 0; i < strLabels.length; i++) {
                View v = LayoutInflater.from(this).inflate(
                        R.layout.item_flow_tag, null);
                ((TextView)v.findViewById(R.id.item_text)).setText(strLabels[i]);
                mTagLayout.addView(v);
            }
        }

        GameDetailData.DataBean.TopViewBean top_view = gameData.getTopView();
        // Top view type "0" is a video. The cover and duration are shown, then the play button is
        // clicked after 600 ms, so autoplay goes through playTopVideo and its Wi-Fi check like a
        // tap.
        if ("0".equals(top_view.getType())) {
            videotime.setText(top_view.getTime());
            videoUrl = top_view.getTopUrls();
            ImageLoader.loadImage(getApplicationContext(),
                    top_view.getCoversUrls(), topImage, R.drawable.ic_bg_banner_round,
                    R.drawable.ic_bg_banner_round);
            playbutton.setVisibility(View.VISIBLE);

            Observable.timer(600L, TimeUnit.MILLISECONDS).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(
                    io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(@io.reactivex.annotations.NonNull Long aLong) throws Exception {
                            playbutton.performClick();//自动播放视频
                        }
                    });
        } else {
            // Any other type is a still image loaded from the top URL, with no play button or
            // duration.
            videotime.setVisibility(View.GONE);
            ImageLoader.loadImage(getApplicationContext(),
                    top_view.getTopUrls(), topImage, R.drawable.ic_bg_banner_round,
                    R.drawable.ic_bg_banner_round);
            playbutton.setVisibility(View.GONE);
        }
    }

    /**
     * Compares the installed version name of the package with the server's version string. Not
     * installed gives 1 (start), equal gives 2 (open), and any difference, older or newer, gives 3
     * (upgrade); installed "1.2.0" against "1.3.0" gives 3.
     */
    private void updateDownloadState(String packageName, String versionCode) {
        String appVersionName = AppUtil.getVersionNameByPackage(this, packageName);
        if (TextUtils.isEmpty(appVersionName)) {//未安装
            downloadStatus = 1;
            downloadState.setText(getResources().getString(R.string.start));
        } else if (versionCode.equals(appVersionName)) {
            downloadStatus = 2;
            downloadState.setText(getResources().getString(R.string.game_open));
        } else {
            downloadStatus = 3;
            downloadState.setText(getResources().getString(R.string.game_upgrade));
        }
    }

    /**
     * Keeps the pager page, the tab highlights and both tab fields in step. Tab clicks and the
     * page listener both call it, so swipes update the same state.
     */
    private void selectTab(int n) {
        mViewPager.setCurrentItem(n);
        mTab1.setSelected(n == 0);
        mTab2.setSelected(n == 1);
        mTab3.setSelected(n == 2);
        currentTab = n;
        savedTab = n;
    }

    /**
     * Posts OrderHolder(1), which onPlayPause here ignores since it acts only on 2. It then swaps
     * the cover for the control bar, hooks the fullscreen button, and starts the shared
     * VideoPlayerManager on topVideoView before handing its player to the control.
     */
    private void playVideo(String url) {
        EventBus.getDefault().post(new OrderHolder(1));
        customcontrol.setVisibility(View.VISIBLE);
        customcontrol.show();
        playbutton.setVisibility(View.GONE);
        videotime.setVisibility(View.GONE);
        topImage.setVisibility(View.GONE);
        ((ImageView)customcontrol.findViewById(R.id.mediacontroller_fullscreen)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(v.getContext(), VideoFullScreenActivity.class));
            }
        });

        VideoPlayerManager.getInstance().play(getApplicationContext(), url, topVideoView,
                customcontrol);
        customcontrol.setPlayer(VideoPlayerManager.getInstance().player, controlListener);

        customcontrol.setPlayEnd(false);
    }

    /**
     * Reports a view and fetches details. The view report's callbacks and the detail error are
     * both empty, so a failed load leaves the screen as it was.
     */
    private void loadGameDetail() {
        apiService.reportGameView(this,gameId, status -> {
        },e -> {
        });
        apiService.getGameDetail(this, getUserName2(), gameId,
                new ResultCallback<GameDetailData>() {
                    @Override
                    public void accept(@NonNull GameDetailData gameDetailData) throws Exception {
                        bindGameData(gameDetailData);
                    }
                }, new ResultCallback<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                    }
                });
    }

    /**
     * The pager holds the detail, comment and circle pages. selectTab(0) runs before the page
     * listener is attached.
     */
    private void initViews() {

        // The spinner scales in and travels from 20 px above the top to 100 px below it.
        mSwipLayout.setOnRefreshListener(this);
        mSwipLayout.setProgressViewOffset(true, -20, 100);
        // Set up the color schemes for the SwipeRefreshLayout
        mSwipLayout.setColorSchemeResources(R.color.color_crazy, R.color.homeblue, R.color.colorAccent);
        commentFragment = GameCommentFragment.newInstance(gameId);
        pageFragments.add(GameDetailFragment.newInstance(gameId));
        // Pages 1 (comments) and 2 (circle), which the tabs and switchPage(1/2) lead to.
        pageFragments.add(commentFragment);
        // The circle page is built from a copy of the comment fragment's argument bundle, so both
        // pages start from the same arguments.
        pageFragments.add(Fragment.instantiate(this, com.sylevo.cp365.ui.fragment.GameCircleFragment.class.getName(), new Bundle(commentFragment.getArguments())));

        adapter = new GameDetailAdapter(pageFragments,getSupportFragmentManager());
        // A limit of 2 with three pages keeps every page alive, so switching tabs does not rebuild
        // them.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setAdapter(adapter);
        selectTab(0);

        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });

        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Toolbar alpha follows how far the app bar has collapsed, against 295 dp: 147.5
                // dp collapsed gives 0.5. Past 245 dp it is forced opaque and the tab strip above
                // is shown.
                int maxOffset = AppUtil.dpToPx(295);
                int currentOffset = Math.abs(verticalOffset);
                float factor = (currentOffset * 1.0f) / (maxOffset * 1.0f);
                mToolBar.setAlpha((float)factor);
                if (currentOffset > AppUtil.dpToPx(245)) {
                    mToolBar.setAlpha(1f);
                    mAboveTab.setVisibility(View.VISIBLE);
                } else {
                    mAboveTab.setVisibility(View.GONE);
                    mToolBar.setAlpha((float)factor);
                }

                // Pull-to-refresh is allowed only with the app bar fully expanded (offset 0);
                // during a refresh the enabled state is left as is.
                if (!refreshing.get()) {
                    if (verticalOffset >= 0)
                        mSwipLayout.setEnabled(true);
                    else
                        mSwipLayout.setEnabled(false);
                }
            }
        });

        downloading.setProgress(80);
    }

    /**
     * Actions needing a login open CrazyGuessHomeActivity through launchWithSource instead of
     * running.
     */
    private void redirectToLogin() {
        CrazyGuessHomeActivity.launchWithSource(this);
    }

    /**
     * Base-class hook; reloads the game details after the base handling.
     */
    @Override
    protected void onMainThreadEvent() {
        super.onMainThreadEvent();
        loadGameDetail();
    }

    /**
     * Lets pages move the pager; the change fires onPageSelected, which runs selectTab.
     */
    public void switchPage(int i) {
        mViewPager.setCurrentItem(i);
    }

    /**
     * Runs the action stored in pendingAction. 2 opens the appraisal editor with the comment
     * page's user score and first-comment flag; 3 opens theme publishing for the game's channel.
     */
    @Override
    protected void onAuthenticated() {
        if (pendingAction == 2) {
            startActivity(GameEditAppraisalActivity.newIntent(this,postId,gameName,commentFragment.getUserScoreValue(),commentFragment.getIsFirstComment()));
        } else if (pendingAction == 3) {
            startActivity(PublishThemeActivity
                    .newIntent(this, gameData.getChannel_id(),
                            gameData.getGame_name(), gameData.getLogo_url()));
        }
    }

    /**
     * Event from the comment page: queues the appraisal editor for onAuthenticated and calls
     * initComponent from the base class.
     */
    @Subscribe
    public void completeInfoFromCommentFragment(CompleteInfoEvent holder) {
        pendingAction = 2;
        initComponent();
    }

    /**
     * After the base class saves the info, the button switches to the reserved style with status
     * 6, which has no click action. A TagHolder with the post id is then posted.
     */
    @Override
    protected void onInfoSaved() {
        super.onInfoSaved();
        downloadState.setText(getResources().getString(R.string.game_appoint_already));
        downloadState.setTextSize(13);
        downloadState.setTextColor(getResources().getColor(R.color.color_a82ffc));
        download.setBackgroundResource(R.drawable.shape_crazy_white_color_10);
        downloadStatus = 6;
        EventBus.getDefault().post(new TagHolder(gameData.getPost_id()));
    }

    /**
     * Position 1 maps to scene 1 and position 2 to scene 0; positions 3 and 4 only run the base
     * handler.
     */
    @Override
    protected void onShareClick(int position) {
        super.onShareClick(position);
        switch (position) {
            case 1:
                shareGame(1);
                break;
            case 2:
                shareGame(0);
                break;
            case 3:

                break;
            case 4:

                break;
        }
    }

    /** Shares the game's page (its H5 page, else its download link) to WeChat: scene 0 chat, 1 timeline. */
    private void shareGame(int scene) {
        if (gameData != null) {
            String url = TextUtils.isEmpty(gameData.getGame_url_h5()) ? gameData.getDownload_url_android() : gameData.getGame_url_h5();
            weixinUtil.shareToTimeline(null, gameData.getGame_name(), url, gameData.getContent(), scene);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: ButterKnife binds before initViews touches views, and gameId is read
        // before initViews passes it to the fragments.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_detail);
        ButterKnife.bind(this);
        gameId = getIntent().getStringExtra("game_id");

        weixinUtil = new WeixinUtil(this, WXAPIFactory.createWXAPI(
                this, Constants.APP_ID));
        initViews();
        loadGameDetail();
    }

    @Override
    protected void onDestroy() {
        // The player belongs to the shared VideoPlayerManager, so it is paused here rather than
        // left playing after the screen closes.
        if (VideoPlayerManager.getInstance().player != null) {
            VideoPlayerManager.getInstance().player.pause();
        }
        super.onDestroy();
    }

    /**
     * Only events whose URL equals this game's Android URL are handled. Type 1 updates the ring,
     * types 2 and 4 restore the button with the start label, and type 5 restores it and keeps the
     * label; other types are ignored.
     */
    @Subscribe
    public void onDownLoadEvent(DownloadEvent event) {
        int type = event.getType();
        if (gameData != null && event.getUrl().equals(gameData.getDownload_url_android())) {
            switch (type) {
                case 1:
                    if (downloading != null) {
                        downloading.setProgress(event.getProgress());
                    }
                    break;
                case 4:
                case 2:
                    download.setVisibility(View.VISIBLE);
                    downloading.setVisibility(View.GONE);
                    downloadState.setText(getResources().getString(R.string.start));
                    break;
                case 5:
                    download.setVisibility(View.VISIBLE);
                    downloading.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        }
    }

    @Subscribe
    public void onPackageChange(DescriptionHolder holder) {
        // A package event whose description equals this game's package marks it installed, with
        // status 2 and the open label.
        if (gameData != null && holder.getDescription().equals(gameData.getPackage_android())) {
            download.setVisibility(View.VISIBLE);
            downloading.setVisibility(View.GONE);
            downloadStatus = 2;
            downloadState.setText(getResources().getString(R.string.game_open));
        }
    }

    @Subscribe
    public void onPlayPause(OrderHolder holder) {
        // Order 2 puts the header back to its cover state; other orders, including the 1 that
        // playVideo posts, are ignored.
        if (holder.getOrder() == 2) {
            resetVideoViews();
        }
    }

    @Override
    public void onRefresh() {
        // Marks refreshing and posts the current page index so that page can reload; the matching
        // RefreshFinishEvent ends the refresh.
        refreshing.set(true);
        LogUtil.logError("刷新了，当前页面为" + mViewPager.getCurrentItem());
        EventBus.getDefault().post(new IndexHolder(mViewPager.getCurrentItem()));
    }

    @Subscribe
    public void onRefreshEvent(RefreshFinishEvent event) {
        // Clears the flag and stops the spinner whichever page finished.
        refreshing.set(false);
        mSwipLayout.setRefreshing(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-checks install state on return, so installing or removing the app meanwhile updates
        // the button.
        if (!TextUtils.isEmpty(pendingPackageName)) {
            updateDownloadState(pendingPackageName, apkVersion);
        }
        if (mViewPager != null) {
            mViewPager.setCurrentItem(savedTab, false);
        }
    }

    @OnClick({R.id.tab1, R.id.tab2, R.id.tab3})
    public void onTabClick(View v) {
        // Tabs 1, 2 and 3 map to pages 0, 1 and 2.
        switch (v.getId()) {
            case R.id.tab1:
                selectTab(0);
                break;
            case R.id.tab2:
                selectTab(1);
                break;
            case R.id.tab3:
                selectTab(2);
                break;
        }
    }

    @OnClick(2131755688)
    public void onViewClicked() {
    }

    @OnClick({R.id.replaybutton, R.id.playbutton, R.id.finish_icon,R.id.finish_icon_toolbar,R.id.share_icon_toolbar,
            R.id.share_icon, R.id.gamedetail_like, R.id.gamedetail_focus, R.id.download,
            R.id.edit_icon_toolbar, 2131755688})
    public void onViewClicked(View view) {
        // Share, like, follow and edit need a login and otherwise open the login screen instead.
        switch (view.getId()) {
            case R.id.replaybutton:
                customcontrol.replay();
                break;
            case R.id.playbutton:
                playTopVideo();
                break;
            case R.id.share_icon:
            case R.id.share_icon_toolbar:
                if (!isLoggedIn()) {
                    redirectToLogin();
                    return;
                }
                getSharePopupWindow().show(shareIconToolbar);
                break;
            case R.id.finish_icon:
            case R.id.finish_icon_toolbar:
                finish();
                break;
            case R.id.gamedetail_like:
                if (!isLoggedIn()) {
                    redirectToLogin();
                    return;
                }
                if(!collected){
                    collectGame();
                }else{
                    uncollectGame();
                }
                break;
            case R.id.gamedetail_focus:
                if (!isLoggedIn()) {
                    redirectToLogin();
                    return;
                }
                followGame();
                break;
            case R.id.download:
                // Type "1" acts on downloadStatus, type "2" opens the game through openGameWeb,
                // and type "4" opens its H5 URL. Statuses 5 and 6 do nothing.
                if ("1".equals(gameType)) {
                    if (downloadStatus == 1) { // 未安装
                        downloading.setVisibility(View.VISIBLE);
                        download.setVisibility(View.GONE);
                        confirmDownload();
                    } else if(downloadStatus == 2){
                        Intent launchIntent = getApplicationContext().getPackageManager().getLaunchIntentForPackage(pendingPackageName);
                        if (launchIntent != null) {
                            startActivity(launchIntent);
                        }
                    }else if(downloadStatus == 3){ // 更新
                        // Upgrade deletes any file at the default save path for apkUrl before
                        // downloading again.
                        String path = FileDownloadUtils.getDefaultSaveFilePath(
                                apkUrl);
                        new File(path).delete();
                        downloading.setVisibility(View.VISIBLE);
                        download.setVisibility(View.GONE);
                        confirmDownload();

                    }else if(downloadStatus == 4){
                        // Reservation hands the post id to the inherited accept.
                        accept(gameData.getPost_id());
                    }
                } else if ("2".equals(gameType)) {
                    openGameWeb();
                } else if ("4".equals(gameType)) {
                    AboutResources.openUrl(gameData.getGame_url_h5(),this);
                }
                break;
            case R.id.edit_icon_toolbar:
                if (!isLoggedIn()) {
                    redirectToLogin();
                    return;
                }
                // Detail and comment tabs queue the appraisal editor and the circle tab queues
                // theme publishing; initComponent then continues the flow.
                if (currentTab == 0 || currentTab == 1) {
                    pendingAction = 2;
                } else if (currentTab == 2) {
                    pendingAction = 3;
                }
                initComponent();
                break;
        }
    }

}
