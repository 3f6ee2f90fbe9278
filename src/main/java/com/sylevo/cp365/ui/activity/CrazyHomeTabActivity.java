/*
 * Hosts the app's main screen: a seven-page ViewPager driven by a custom bottom tab bar, plus the
 * start-up work that runs when the screen is created. onCreate asks for the device location,
 * builds the fragments, wires the tabs, refreshes the logged-in user's status, caches a details
 * style string and may show a start-up ad at most once a day. onStart drives the live/IM login
 * through a presenter whose callbacks share a retry counter and application-wide flags. Bus events
 * and new intents switch tabs from elsewhere, and the tab listener sends logged-out users to login
 * for pages 2 and 3. Back presses go to page 2 first, then need a second press within two seconds
 * to exit.
 */
package com.sylevo.cp365.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.eguan.monitor.EguanMonitorAgent;
import com.pridavio.expert.recommend.app.manager.ExpertManager;
import com.tencent.ilivesdk.ILiveSDK;
import com.tencent.ilivesdk.core.ILiveLoginManager;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.R;
import com.sylevo.caibo.activity.CustomWebActivity;
import com.sylevo.caibo.activity.PreferenceUtils;
import com.sylevo.caibo.service.BackgroundService;
import com.sylevo.caibo.service.ServiceManager;
import com.sylevo.cp365.callback.SelectListener;
import com.sylevo.cp365.callback.PlainMarker;
import com.sylevo.cp365.event.DownloadEvent;
import com.sylevo.cp365.event.SelectLiveTabEvent;
import com.sylevo.cp365.event.SelectHomeTabEvent;
import com.sylevo.cp365.event.ChannelConfig;
import com.sylevo.cp365.event.LiveLoginSuccessEvent;
import com.sylevo.cp365.event.LoginEvent;
import com.sylevo.cp365.event.ReturnHomeTabEvent;
import com.sylevo.cp365.event.TitleSource;
import com.sylevo.cp365.event.RestartHomeEvent;
import com.sylevo.cp365.event.FlagBox;
import com.sylevo.cp365.caibodata.BaseStatus;
import com.sylevo.cp365.caibodata.CrazyState;
import com.sylevo.cp365.caibodata.DownLoadApkInfo;
import com.sylevo.cp365.caibodata.LoginSaveData;
import com.sylevo.cp365.caibodata.StartAppAdData;
import com.sylevo.cp365.customview.BlurringView;
import com.sylevo.cp365.customview.ChuanfaDialog;
import com.sylevo.cp365.customview.CustomTabLayout;
import com.sylevo.cp365.customview.TipDialog;
import com.sylevo.cp365.api.ErrorConsumer;
import com.sylevo.cp365.util.VideoPlayerManager;
import com.sylevo.cp365.image.ImageLoader;
import com.sylevo.cp365.util.AboutResources;
import com.sylevo.cp365.service.DownLoadApkService;
import com.sylevo.cp365.service.LiveLoginIntentService;
import com.sylevo.cp365.suixinbo.login.LiveLoginPresenter;
import com.sylevo.cp365.suixinbo.login.ImLoginHelper;
import com.sylevo.cp365.suixinbo.login.view.LiveMemberListener;
import com.sylevo.cp365.suixinbo.chat.UserCache;
import com.sylevo.cp365.ui.fragment.CrazyFindFragment;
import com.sylevo.cp365.ui.fragment.CrazyLiveFragment;
import com.sylevo.cp365.ui.fragment.GameCommunityFragment;
import com.sylevo.cp365.ui.fragment.GamePersonalCenterFragment;
import com.sylevo.cp365.ui.fragment.HomeSportsGuessFragment;
import com.sylevo.cp365.ui.fragment.LiveFragment;
import com.sylevo.cp365.ui.fragment.WhatTheFragment;
import com.sylevo.cp365.ui.fragment.WorldCup2018Fragment;
import com.sylevo.cp365.ui.fragment.WorldCupMineFragment;
import com.windo.common.util.StringUtils;
import com.windo.control.BasketballGameModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.valrovo.corelib.util.AppUtil;

/**
 * Besides hosting the tabs, it is the selection callback for the series-type dialog, whose picks
 * are checked in updateSelectedTypes.
 */
public class CrazyHomeTabActivity extends BaseActivity implements SelectListener,PlainMarker,ChuanfaDialog.ChuanfaDialogListener{

    int tabWidth, contentWidth, screenWidth;
    @BindView(R.id.game_icon)
    ImageView mTabGameIcon;
    @BindView(R.id.hometab_tablayout)
    CustomTabLayout mTablayout;
    @BindView(R.id.hometab_viewpager)
    ViewPager mViewPager;
    @BindView(R.id.blurring_view)
    BlurringView blurringView;
    @BindView(R.id.rl_root_view)
    RelativeLayout rootView;
    @BindView(R.id.tv_post_ugc)
    TextView tvPostUgc;
    @BindView(R.id.tv_post_circle)
    TextView tvPostCircle;
    /**
     * Set in initComponent and cleared by the listener after the first fix, which is why onDestroy
     * checks it for null.
     */
    LocationManager locationManager;
    CrazyFindFragment findFragment;
    GamePersonalCenterFragment personalCenterFragment;
    CrazyLiveFragment liveFragment;
    GameCommunityFragment communityFragment;
    /**
     * 今日推荐fragment
     */
    private HomeSportsGuessFragment guessFragment;
    LiveLoginPresenter liveLoginPresenter;
    /**
     * needsRefresh is raised by onMainThreadEvent and lowered in onResume once the user is logged
     * in.
     */
    private boolean needsRefresh, startupDone = false;
    /**
     * Filled by setupTabs in page order; index 2 must stay the WhatTheFragment because
     * onBackPressed casts it.
     */
    ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * One title per page, matched to fragments by index; HomePagerAdapter reads titles[position],
     * so both must keep the same length and order.
     */
    String[] tabTitles = {"比赛", "竞猜", "世界杯", "娱乐", "我的", "我的世界杯", "竞猜"};
    /**
     * Last position the tab listener accepted; used to put the highlight back when a logged-out
     * user is sent to login instead.
     */
    private int currentTab = 0;
    /**
     * Read from the is_hide preference (true when unset) at the end of setupTabs; it changes which
     * analytics event each position reports.
     */
    private boolean isHideMode;

    /**
     * Registers locationListener for network-provider updates (at most every 2000 ms or 5 m) and
     * returns that provider's last known fix, or null when the provider is off or has no fix yet.
     * locationManager must already be set, as initComponent does.
     */
    private Location requestLocation() {
        Location location = null;

        if (isNetworkEnabled()) {
            locationManager.requestLocationUpdates(android.location.LocationManager.NETWORK_PROVIDER, 2000, 5, locationListener);
            location = locationManager.getLastKnownLocation(android.location.LocationManager.NETWORK_PROVIDER);
        }

        if (location != null) {
            return location;
        }

        return null;
    }

    /**
     * Stores the first non-null fix as "latitude,longitude" under key_bannerlocation, then
     * unregisters itself and nulls both itself and locationManager, so only one fix is saved per
     * activity instance.
     */
    LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (location != null) {
                PreferenceUtils.put(CrazyHomeTabActivity.this, "key_bannerlocation", location.getLatitude() + "," + location.getLongitude());
                locationManager.removeUpdates(locationListener);
                locationManager = null;
                if (locationListener != null) {
                    locationListener = null;
                }
            }
        }

        @Override
        public void onProviderEnabled(String s) {

        }

        @Override
        public void onProviderDisabled(String s) {

        }

        @Override
        public void onStatusChanged(String s, int i, Bundle bundle) {

        }
    };

    /**
     * Fetches the details CSS on an IO thread and, when the code is "0000" and the data list is
     * non-empty, stores only its first element under key_details_css. Errors go to an empty
     * handler, so a failed call leaves the stored value as it was.
     */
    private void loadDetailsCss() {
        apiService.getDetailsCss()
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CrazyState>() {
                    @Override
                    public void accept(CrazyState s) throws Exception {
                        if (s != null && "0000".equals(s.getCode())) {
                            if (s.getData().size() > 0) {
                                PreferenceUtils.put(CrazyHomeTabActivity.this, "key_details_css", s.getData().get(0));
                            }
                        }
                    }
                }, new ErrorConsumer(getApplicationContext()) {
                    @Override
                    public void accept(Throwable throwable) {

                    }
                });
    }

    /**
     * Refreshes the current account from the server by user name; onCreate calls it only while
     * logged in, since it reads getCurrentAccount().userName.
     */
    private void loadUserStatus() {
        String userName = CaiboApp.getInstance().getCurrentAccount().userName;

        apiService.getUserInfo(userName)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<LoginSaveData>() {
                    @Override
                    public void accept(LoginSaveData loginSaveData) throws Exception {
                        // A user_status of "0" logs the user out, opens the login screen and shows
                        // the locked-account toast; any other value, including an empty one, is
                        // treated as an active account.
                        if (!TextUtils.isEmpty(loginSaveData.user_status) && loginSaveData.user_status.equals("0")) {
                            CaiboApp.getInstance().onLogoutRequested();
                            gotoLogin();
                            showToast("您的账号已被锁定，请联系客服");
                        } else {
                            // Saves the refreshed login data, three feature flags and the access
                            // token; a result of "0" then also shows resultMsg in a TipDialog.
                            CaiboApp.getInstance().saveLoginData(loginSaveData);
                            PreferenceUtils.put(CrazyHomeTabActivity.this, "iso2oversion", loginSaveData.isO2OVersion);
                            PreferenceUtils.put(CrazyHomeTabActivity.this, "addictSwitch", loginSaveData.addictSwitch);
                            PreferenceUtils.put(CrazyHomeTabActivity.this, "issetpwd", loginSaveData.isForgetPD);

                            CaiboApp.getInstance().saveUserPassword(loginSaveData.accesstoken);
                            if ("0".equals(loginSaveData.result)) {
                                new TipDialog(CrazyHomeTabActivity.this, loginSaveData.resultMsg).show();
                            }

                            // 红包弹窗
                            if (loginSaveData.hongbaoMsg != null) {
                                // The dialog gets the award and button text, whether button text
                                // exists, whether showtype is "1", and the function's return type,
                                // topic ID and lottery ID. Showtype "2" pins it to the top centre;
                                // any other value centres it.
                                final BasketballGameModel dialog = new BasketballGameModel(CrazyHomeTabActivity.this, loginSaveData.hongbaoMsg.getAwardInfo(), loginSaveData.hongbaoMsg.getButtonInfo(), !StringUtils.isEmpty((Object) loginSaveData.hongbaoMsg.getButtonInfo()), loginSaveData.hongbaoMsg.getShowtype().equals("1"), loginSaveData.hongbaoMsg.getFunction().getReturnType(), loginSaveData.hongbaoMsg.getFunction().getTopicID(), loginSaveData.hongbaoMsg.getFunction().getLotteryID());
                                if (loginSaveData.hongbaoMsg.getShowtype().equals("2")) {
                                    dialog.getWindow().setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
                                } else {
                                    dialog.getWindow().setGravity(Gravity.CENTER);
                                }
                                dialog.show();
                                // Queues message 3 on the dialog's own handler one second after
                                // showing.
                                dialog.handler.sendEmptyMessageDelayed(3, 1000);
                                // Only return type "2" makes the dialog clickable: both the
                                // content and the confirm view send logged-out users to login and
                                // otherwise open page type 51, dismissing the dialog either way.
                                if (loginSaveData.hongbaoMsg.getFunction().getReturnType().equals("2")) {


                                    dialog.contentView.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (!isLoggedIn()) {
                                                gotoLogin();
                                                dialog.dismiss();
                                            } else {
                                                pageType = 51;
                                                openPage(pageType, false);
                                                dialog.dismiss();
                                            }

                                        }
                                    });

                                    dialog.confirmView.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (!isLoggedIn()) {
                                                gotoLogin();
                                                dialog.dismiss();
                                            } else {
                                                pageType = 51;
                                                openPage(pageType, false);
                                                dialog.dismiss();
                                            }

                                        }
                                    });


                                }
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    @Override
    protected void onMainThreadEvent() {
        super.onMainThreadEvent();
        needsRefresh = true;
    }


    public void selectTab(int position) {
        mTablayout.selectTab(position, false);
    }


    /**
     * 已选中的串法
     */
    @Override
    public void updateSelectedTypes(ArrayList<String> selectedItems) {
        // Only warns when more than five types are picked; the list is neither trimmed nor
        // rejected here.
        if (selectedItems.size() > 5) {
            showToast("最多只能选择5个串法");
        }
    }


    /**
     * Must run before anything calls requestLocation or isNetworkEnabled, since both use
     * locationManager.
     */
    public void initComponent() {
        locationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
        requestLocation();
    }

    public void showShortcutDialog() {
        new AlertDialog.Builder(CrazyHomeTabActivity.this).setMessage(R.string.createshortcut).setTitle("提示").setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                createShortcut();
                PreferenceUtils.put(CrazyHomeTabActivity.this, "isfirstquit", false);
                exitApp();
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                PreferenceUtils.put(CrazyHomeTabActivity.this, "isfirstquit", false);
                exitApp();
            }
        }).show();
    }

    /**
     * Sends the launcher's install-shortcut broadcast carrying the app name, the app icon resource
     * and the package's launch intent, so the shortcut starts the app the same way the launcher
     * icon does.
     */
    public void createShortcut() {
        Intent shortcut = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
        // 快捷方式的标题
        String title = getString(AboutResources.getAppName());
        shortcut.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, Intent.ShortcutIconResource.fromContext(this, AboutResources.getAppIcon()));
        // 快捷方式的标题
        shortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME, title);
        Intent shortcutIntent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        // 快捷方式的动作
        shortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
        sendBroadcast(shortcut);
    }

    /**
     * Time of the last back press that showed the exit toast; starting at 0 means the first press
     * always shows it.
     */
    private long lastBackPressTime = 0;

    @Override
    public void onBackPressed() {
        // Page 2, when logged in, gets the back press first; if its handleBackPressed returns
        // true, nothing else happens. Otherwise the double-press rule applies: a press at 10000 ms
        // shows the toast, a second at 11500 ms (1500 ms later, within 2000) exits, while one at
        // 12500 ms would show the toast again.
        if (!isLoggedIn() || mViewPager.getCurrentItem() != 2 || !((WhatTheFragment) fragments.get(2)).handleBackPressed()) {
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                showToast(getString(R.string.pressonemoreforexit));
                lastBackPressTime = System.currentTimeMillis();
            } else {
                //退出
                Boolean b = PreferenceUtils.getBoolean(CrazyHomeTabActivity.this, "isfirstquit", true);
                // The shortcut offer appears while "isfirstquit" is true or unset. Both of its
                // buttons store false, so it is shown once.
                if (b) {
                    showShortcutDialog();
                } else {
                    exitApp();
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        screenWidth = AppUtil.getScreenWidth();
        setContentView(R.layout.activity_crazyhometab);

        getWindow().setFormat(PixelFormat.TRANSLUCENT);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 and up the content is laid out behind the status bar, which
            // tintStatusBarForTab then tints per tab.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }

        setTitle("");
        // initComponent starts the location request, and the fragments must exist before
        // setupTabs, which adds communityFragment, personalCenterFragment and guessFragment to the
        // page list; reordering would add nulls.
        initComponent();
        findFragment = CrazyFindFragment.newInstance();
        personalCenterFragment = GamePersonalCenterFragment.newInstance();
        liveFragment = CrazyLiveFragment.newInstance();
        communityFragment = GameCommunityFragment.newInstance();
        guessFragment = HomeSportsGuessFragment.newInstance();

        setupTabs();

        // For example, a 1080 px wide screen where 1 dp is 3 px gives tabWidth 270 - 36 = 234 px
        // and contentWidth 810 - 51 = 759 px.
        tabWidth = screenWidth / 4 - AppUtil.dpToPx(12);
        contentWidth = screenWidth * 3 / 4 - AppUtil.dpToPx(17);

        // When no login type is stored yet (getLoginType gives "" then), it defaults to "0".
        if (TextUtils.isEmpty(getLoginType())) {
            PreferenceUtils.put(this, "logintype", "0");
        }
        startService(new Intent(this, BackgroundService.class));

        if (isLoggedIn()) {
            loadUserStatus();
        }
        // The service manager is started only outside special app IDs; onDestroy stops it.
        if (!isSpecialAppId()) {
            ServiceManager.getInstance().start(true, this);
        }
        loadDetailsCss();

        // The callbacks keep the application-wide live flags in step: success marks relogin
        // needed, clears logging-in and posts LiveLoginSuccessEvent. Failure retries with the
        // cached user ID and signature while loginRetryCount is below 3, so from a reset count
        // there are three retries, four attempts in all, before both flags are cleared.
        liveLoginPresenter = new LiveLoginPresenter(this, new LiveMemberListener() {
            @Override
            public void onLoginSuccess() {
                CaiboApp.getInstance().setLiveReloginNeeded(true);
                CaiboApp.getInstance().setLiveLoggingIn(false);

                EventBus.getDefault().post(new LiveLoginSuccessEvent());
            }

            @Override
            public void onLoginFailed(String identifier, int errorCode, String errorMsg) {
                if (loginRetryCount < 3) {
                    loginRetryCount++;
                    liveLoginPresenter.loginIm(UserCache.getInstance().getUserId(), UserCache.getInstance().getUserSig());
                } else {
                    CaiboApp.getInstance().setLiveReloginNeeded(false);
                    CaiboApp.getInstance().setLiveLoggingIn(false);
                }
            }
        });

        // Today is formatted as an eight-digit year-month-day string and compared with the day
        // stored in key_startappad; the ad is requested only on a new day and while
        // is_inviting_abaliable is true, its default.
        String today = new SimpleDateFormat("yyyyMMdd").format(new Date(System.currentTimeMillis()));
        String starDate = PreferenceUtils.getString(this, "key_startappad", "");
        boolean isinviting = PreferenceUtils.getBoolean(this, "is_inviting_abaliable", true);
        if (!today.equals(starDate) && isinviting) {
            accept(today);
        }
    }

    @Override
    protected void onDestroy() {
        // Releases shared singletons in turn: the service manager, the video player, Glide's
        // memory cache, the expert manager and the live login manager's user-status listener.
        ServiceManager.getInstance().stop();
        VideoPlayerManager.getInstance().release();
        com.bumptech.glide.Glide.get(this).clearMemory();
        ExpertManager.getInstance(getApplicationContext()).release();
        ILiveLoginManager.getInstance().setUserStatusListener(null);
        // Both are null once the listener has received a fix and unregistered itself, so updates
        // are removed here only if no fix ever arrived.
        if (locationManager != null && locationListener != null) {
            locationManager.removeUpdates(locationListener);
        }
        super.onDestroy();
    }

    @Subscribe
    public void onDownLoadEvent(DownloadEvent downloadEvetn) {

    }

    // DownLoadApkInfo is handled by ApkDownloadStarter, which lives with the app; subscribing
    // here as well would start each download twice.
    public void onDownLoadStartEvent(DownLoadApkInfo downLoadApkInfo) {
        // Passes the download description to DownLoadApkService under the data_in extra.
        Intent intent = new Intent(CrazyHomeTabActivity.this, DownLoadApkService.class);
        intent.putExtra("data_in", downLoadApkInfo);
        startService(intent);
    }

    @Subscribe
    public void onEvent(SelectLiveTabEvent config) {
        selectTab(1);
    }

    @Subscribe
    public void onEvent(SelectHomeTabEvent config) {
        selectTab(0);
    }

    @Subscribe
    public void onEvent(ChannelConfig config) {
        // Selects the requested page only when it exists: with the seven pages here a type of 6 is
        // selected and a type of 7 is ignored.
        if (mViewPager.getAdapter().getCount() > config.getType()) {
            mTablayout.selectTab(config.getType(), false);
        }
    }

    @Override
    public void onEvent(LoginEvent config) {
        super.onEvent(config);
        // Completes a start-up ad click that was interrupted by login: createAdDialog leaves
        // adShowing true when it sends a logged-out user to login, so after login this opens the
        // ad target half a second later. Code "0" opens WhatTheActivity; anything else opens
        // clickUrl with the user ID appended, if a URL exists.
        if (!TextUtils.isEmpty(adCode) && adShowing) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (adCode.equals("0")) {
                        startActivity(new Intent(CrazyHomeTabActivity.this, WhatTheActivity.class));
                    } else if (!TextUtils.isEmpty(clickUrl)) {
                        startActivity(CustomWebActivity.createUrlIntent(CrazyHomeTabActivity.this, clickUrl + getUserId2()));
                    }
                    adShowing = false;
                }
            }, 500);
        }
    }

    @Subscribe
    public void onEvent(ReturnHomeTabEvent config) {
        selectTab(0);
    }

    @Subscribe
    public void onEvent(RestartHomeEvent event) {
        startActivity(new Intent(this, CrazyHomeTabActivity.class));
    }

    @Subscribe
    public void onEventMainThread(TitleSource callback) {
        String title = callback.getTitle();
        new TipDialog(this, title).show();
    }

    /**
     * Adapter over the shared fragment list and title array; it returns the same fragment objects
     * that setupTabs built rather than creating new ones.
     */
    private static class HomePagerAdapter extends FragmentPagerAdapter {
        ArrayList<Fragment> fragments;
        String[] titles;

        public HomePagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments, String[] titles) {
            super(fm);
            this.fragments = fragments;
            this.titles = titles;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int i) {
            return fragments.get(i);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Indexes the title array directly, so a page without a matching title throws
            // ArrayIndexOutOfBoundsException.
            return titles[position];
        }
    }

    /**
     * True only when the network location provider is enabled; locationManager must be set.
     */
    private boolean isNetworkEnabled() {
        boolean flag = false;
        if (locationManager.isProviderEnabled(android.location.LocationManager.NETWORK_PROVIDER)) {
            flag = true;
        }
        return flag;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // -1 means no position was passed; any other value selects that tab through the tab bar.
        int postion = intent.getIntExtra("skip_positioin", -1);
        if (postion != -1) {
            mTablayout.selectTab(postion, false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears needsRefresh only once the user is logged in; while logged out the flag stays set
        // until a later resume.
        if (needsRefresh && isLoggedIn()) {
            needsRefresh = false;
        }
    }

    /**
     * Reset to 0 in onStart before each fresh IM login and raised by the presenter's failure
     * callback, which retries while it is below 3.
     */
    int loginRetryCount = 0;

    @Override
    protected void onStart() {
        super.onStart();
        // Video resumes here and pauses in onStop, so playback follows the screen's visibility.
        VideoPlayerManager.getInstance().resume();
        // Reloads the cached live user ID and signature from preferences each time the screen
        // becomes visible, so the checks below see current values.
        UserCache.getInstance().loadFromPrefs(this);
        if (!TextUtils.isEmpty(UserCache.getInstance().getUserId())) {
            // An IM login starts directly when the cached identity applies (logged out, the cached
            // ID equals the nickname, or a live login is already in progress) and no AV context
            // exists yet; a logged-in user whose nickname differs goes through loginLiveAccount
            // instead.
            if (!isLoggedIn() || TextUtils.equals(UserCache.getInstance().getUserId(), getNickName2()) || CaiboApp.getInstance().isLiveLoggingIn()) {
                if (ILiveSDK.getInstance().getAVContext() == null) {
                    loginRetryCount = 0;
                    CaiboApp.getInstance().setLiveReloginNeeded(false);
                    CaiboApp.getInstance().setLiveLoggingIn(true);
                    ImLoginHelper.init(getApplicationContext());
                    liveLoginPresenter.loginIm(UserCache.getInstance().getUserId(), UserCache.getInstance().getUserSig());
                }
            } else {
                CaiboApp.getInstance().loginLiveAccount();
            }
        } else {
            // With no cached user, the login intent service starts only if no live login is
            // running, and the logging-in flag is set first so repeated onStart calls do not start
            // it twice.
            if (!CaiboApp.getInstance().isLiveLoggingIn()) {
                CaiboApp.getInstance().setLiveReloginNeeded(false);
                CaiboApp.getInstance().setLiveLoggingIn(true);
                startService(new Intent(this, LiveLoginIntentService.class));
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        VideoPlayerManager.getInstance().pause();
    }

    @Override
    public void onSelected() {

    }

    private void tintStatusBarForTab(int position) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            // Tab 3 gets a fully transparent status bar. Every other tab uses
            // color_CC2126.
            if (3 == position) {
                CrazyHomeTabActivity.this.getWindow().setStatusBarColor(Color.TRANSPARENT);

            } else {
                CrazyHomeTabActivity.this.getWindow().setStatusBarColor(CrazyHomeTabActivity.this.getResources().getColor(R.color.color_CC2126));

            }
        }
    }

    private void gotoLogin() {
        LoginActivity.launchHome(CrazyHomeTabActivity.this);
    }

    /**
     * Order here defines page indexes: 0 World Cup, 1 live, 2 WhatTheFragment, 3 community, 4
     * personal centre, 5 World Cup mine, 6 guess; tabTitles follows the same order.
     */
    private void setupTabs() {
        fragments.add(WorldCup2018Fragment.newInstance("", ""));
        fragments.add(LiveFragment.newInstance());
        fragments.add(WhatTheFragment.newInstance());
        // The 娱乐 tab is the game community (built above); 我的 is the personal centre, followed by
        // the World Cup mine page.
        fragments.add(communityFragment);
        fragments.add(personalCenterFragment);
        fragments.add(WorldCupMineFragment.newInstance());
        // the guess hub built in onCreate (football, basketball, 每日猜球, game hall) is the last page
        fragments.add(guessFragment);
        mViewPager.setAdapter(new HomePagerAdapter(getSupportFragmentManager(), fragments, tabTitles));
        // The limit equals the page count, so all pages stay alive when switching tabs. The count
        // comes from the fragment list (7), one page per title.
        mViewPager.setOffscreenPageLimit(fragments.size());
        mTablayout.setupWithViewPager(mViewPager);
        mTablayout.setOnTabSelectedListener(position -> {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                tintStatusBarForTab(position);
            }
            // Positions 2 and 3 need a login: a logged-out tap launches the login screen and puts
            // the highlight back on currentTab, which stays unchanged.
            if ((isHideMode && 2 == position || 3 == position || 2 == position) && !isLoggedIn()) {
                LoginActivity.launchHome(CrazyHomeTabActivity.this);
                mTablayout.updateTab(currentTab, false);
            } else if (2 == position) {
                if (isLoggedIn()) {
                    currentTab = position;
                    mTablayout.updateTab(currentTab, false);
                }
            } else {
                currentTab = position;

                // Each switch maps a position to an analytics event, and positions without a case,
                // such as 5 and 6, report nothing. For example, position 1 reports
                // event_bottom_guess normally but event_bottom_socre in hide mode.
                if (!isHideMode) {
                    switch (position) {
                        case 0:
                            reportEvent("event_bottom_news");
                            break;
                        case 1:
                            reportEvent("event_bottom_guess");
                            break;
                        case 2:
                            reportEvent("event_bottom_recommend");
                            break;
                        case 3:
                            reportEvent("event_bottom_socre");
                            break;
                        case 4:
                            reportEvent("event_bottom_mine");
                            break;
                    }
                } else {
                    switch (position) {
                        case 0:
                            reportEvent("event_bottom_recommend");
                            break;
                        case 1:
                            reportEvent("event_bottom_socre");
                            break;
                        case 2:
                            reportEvent("event_bottom_mine");
                            break;
                    }
                }
            }
        });
        // Posted so the initial selection runs after the tab bar is laid out, by which time
        // isHideMode below has been read; both branches select page 0.
        mTablayout.post(new Runnable() {
            @Override
            public void run() {
                if (PreferenceUtils.getBoolean(CrazyHomeTabActivity.this, "is_hide", true)) {
                    mTablayout.selectTab(0, false);
                } else {
                    mTablayout.selectTab(0, false);
                }
            }
        });
        boolean inviting = PreferenceUtils.getBoolean(CrazyHomeTabActivity.this, "is_inviting_abaliable", true);
        // Tab 3's visibility follows is_inviting_abaliable, the same flag that gates the start-up
        // ad.
        mTablayout.setTab3Visibility(inviting);

        isHideMode = PreferenceUtils.getBoolean(CrazyHomeTabActivity.this, "is_hide", true);
    }

    /**
     * In order: tells the monitoring agent the process is ending, posts FlagBox on the bus, starts
     * DummyActivity and finishes this screen.
     */
    private void exitApp() {
        EguanMonitorAgent.getInstance().onKillProcess(CrazyHomeTabActivity.this);
        EventBus.getDefault().post(new FlagBox());
        startActivity(new Intent(CrazyHomeTabActivity.this, DummyActivity.class));
        finish();
    }

    /**
     * Filled by accept from the start-up ad response and read again in onEvent(LoginEvent) after a
     * login.
     */
    private String clickUrl, adCode;
    /**
     * True from the moment the start-up ad is shown until it is closed or its target is opened.
     */
    private boolean adShowing = false;

    /**
     * Reports an ad click with type "2"; the response is not acted on and failures go to
     * ErrorConsumer.
     */
    private void reportAdClick() {
        apiService.addAdClick("2")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseStatus>() {
                    @Override
                    public void accept(BaseStatus baseStatus) {
                        if (baseStatus != null && baseStatus.getCode().equals("0000")) {

                        }
                    }
                }, new ErrorConsumer(this));
    }

    /**
     * Builds the start-up ad dialog from dialog_ad without showing it; islogin marks ads that need
     * a logged-in user, and type picks the target.
     */
    private AlertDialog createAdDialog(boolean islogin, String url, String imageUrl, String type) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.NoBgDialog);

        View view = getLayoutInflater().inflate(R.layout.dialog_ad, null);
        builder.setView(view);
        final AlertDialog alertDialog = builder.create();
        ImageView iv_ad = (ImageView) view.findViewById(R.id.iv_ad);
        ImageLoader.load(this, imageUrl, iv_ad, -1, -1);
        view.findViewById(R.id.iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every image tap is reported first. If login is required and missing, the user
                // goes to login and adShowing stays true so the LoginEvent handler can open the
                // target later; otherwise type "0" opens WhatTheActivity and anything else opens
                // url plus the user ID.
                reportAdClick();
                if (islogin && !isLoggedIn()) {
                    gotoLogin();
                } else {
                    if (type.equals("0")) {
                        startActivity(new Intent(v.getContext(), WhatTheActivity.class));
                    } else {
                        startActivity(CustomWebActivity.createUrlIntent(v.getContext(), url + getUserId2()));
                    }
                    adShowing = false;
                }
                alertDialog.dismiss();
            }
        });
        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adShowing = false;
                alertDialog.dismiss();
            }
        });
        return alertDialog;
    }

    /**
     * Shows the ad only when the code is "0000" and both the click URL and image URL are
     * non-empty; is_login "0" means no login is needed and any other value requires one. Today's
     * date is saved only when the dialog is shown, so a day with no usable ad tries again on the
     * next launch.
     */
    @SuppressLint("CheckResult")
    private void accept(String today) {
        apiService.getStartAppAd()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<StartAppAdData>() {
                    @Override
                    public void accept(StartAppAdData startAppAdData) {
                        if (startAppAdData != null && startAppAdData.getCode().equals("0000")) {
                            boolean islogin = startAppAdData.getData().getIs_login().equals("0") ? false : true;
                            clickUrl = startAppAdData.getData().getClick_url();
                            adCode = startAppAdData.getData().getCode();
                            if (!TextUtils.isEmpty(clickUrl) && !TextUtils.isEmpty(startAppAdData.getData().getImg_url())) {

                                PreferenceUtils.put(CrazyHomeTabActivity.this, "key_startappad", today);
                                adShowing = true;
                                createAdDialog(islogin, clickUrl, startAppAdData.getData().getImg_url(), adCode).show();
                            }
                        }
                    }
                }, new ErrorConsumer(this));
    }
}
