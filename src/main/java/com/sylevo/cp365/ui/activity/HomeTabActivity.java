/*
 * Hosts the app's bottom-tab home screen: a ViewPager of four or five fragments (guess, optional
 * expert, schedule, news, mine) driven by a TabLayout. Positions shift down by one when
 * ChannelUtil.isExpertHidden() drops the expert page, so titles, toolbar visibility and analytics
 * names are mapped per layout. onCreate builds the pages and listeners, replays any red-packet
 * dialog text saved in preferences, and starts background services. onStart, onResume and
 * refreshLoginInfo then refresh the live-chat login, the popup window, the gold balance and
 * account data through RxJava calls. A floating post button on the news page opens a blurred
 * two-item menu whose state lives in postMenuOpen, and @Subscribe methods update gold, fab
 * visibility and the current page.
 */
package com.sylevo.cp365.ui.activity;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.ViewTarget;
import com.eguan.monitor.EguanMonitorAgent;
import com.pridavio.expert.recommend.app.activity.ApplyForSpecialist;
import com.pridavio.expert.recommend.app.api.ApiClient;
import com.tencent.ilivesdk.ILiveSDK;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.R;
import com.sylevo.caibo.activity.CustomWebActivity;
import com.sylevo.caibo.activity.PreferenceUtils;
import com.sylevo.caibo.service.BackgroundService;
import com.sylevo.caibo.service.ServiceManager;
import com.sylevo.cp365.event.FlagBox;
import com.sylevo.cp365.event.GoldChangedEvent;
import com.sylevo.cp365.event.LiveLoginSuccessEvent;
import com.sylevo.cp365.event.RestartHomeEvent;
import com.sylevo.cp365.event.ScrollStateEvent;
import com.sylevo.cp365.event.ChannelConfig;
import com.sylevo.cp365.event.TitleSource;
import com.sylevo.cp365.caibodata.ActiveWindowData;
import com.sylevo.cp365.caibodata.CrazyState;
import com.sylevo.cp365.caibodata.GoldenMoney;
import com.sylevo.cp365.caibodata.LoginSaveData;
import com.sylevo.cp365.customview.BlurringView;
import com.sylevo.cp365.customview.ChuanfaDialog;
import com.sylevo.cp365.customview.TipDialog;
import com.sylevo.cp365.api.ErrorConsumer;
import com.sylevo.cp365.util.IntentHelper;
import com.sylevo.cp365.util.VideoPlayerManager;
import com.sylevo.cp365.util.AboutResources;
import com.sylevo.cp365.util.ChannelUtil;
import com.sylevo.cp365.service.LiveLoginIntentService;
import com.sylevo.cp365.suixinbo.chat.UserCache;
import com.sylevo.cp365.suixinbo.login.ImLoginHelper;
import com.sylevo.cp365.suixinbo.login.LiveLoginPresenter;
import com.sylevo.cp365.suixinbo.login.view.LiveMemberListener;
import com.sylevo.cp365.ui.fragment.CrazyGuessFragment;
import com.sylevo.cp365.ui.fragment.CrazyInfoNormalFragment;
import com.sylevo.cp365.ui.fragment.HomeTabFragment;
import com.sylevo.cp365.ui.fragment.NewsFlashFragment;
import com.sylevo.cp365.ui.fragment.NewsFootballFragment;
import com.sylevo.cp365.ui.fragment.NewsFootballListFragment;
import com.sylevo.cp365.ui.fragment.NewsLikeFragment;
import com.sylevo.cp365.ui.fragment.SportsExpertFragment;
import com.sylevo.cp365.ui.fragment.SportsPersonCenterFragment;
import com.sylevo.cp365.ui.fragment.SportsScheduleFragment;
import com.sylevo.cp365.ui.fragment.VideoChannelFragment;
import com.windo.common.util.log.AppLogger;
import com.windo.common.util.StringUtils;
import com.windo.control.HongbaoDialog;
import com.valrovo.corelib.util.AppUtil;
import com.valrovo.expert.data.ExpertAccount;
import com.valrovo.expert.data.PublishRemain;
import com.valrovo.expert.net.ExpertHttpClient;
import com.valrovo.expert.provider.ExpertAccountProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HomeTabActivity extends BaseActivity implements ChuanfaDialog.ChuanfaDialogListener {
    /**
     * Overlay shown only while the post menu is open; it blurs rootView, and a tap on it toggles
     * the menu closed.
     */
    @BindView(R.id.blurring_view)
    BlurringView blurringView;
    @BindView(R.id.rl_root_view)
    RelativeLayout rootView;
    @BindView(R.id.fab_post_card)
    ImageView fabPostCard;
    /**
     * True from showPostMenu until hidePostMenu; read by the fab, the blur overlay, onBackPressed
     * and the fade-out end listeners.
     */
    private boolean postMenuOpen = false;

    /**
     * Closes the post menu: restores the fab icon, drops the blur, and fades both menu items from
     * alpha 1 to 0 over 200 ms, making them GONE only when the fade ends.
     */
    private void hidePostMenu() {
        fabPostCard.setImageResource(R.drawable.icon_post_ugc_normal);

        blurringView.setBlurredView(null);
        blurringView.setVisibility(View.GONE);

        ObjectAnimator animator1 = ObjectAnimator.ofFloat(tvPostCircle, "alpha", 1f, 0f);
        animator1.setDuration(200);
        animator1.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Checked when the fade ends rather than when it starts: if the menu was reopened
                // during these 200 ms, showPostMenu has set postMenuOpen back to true and the item
                // must stay visible.
                if (!postMenuOpen)
                    tvPostCircle.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        animator1.start();
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(tvPostUgc, "alpha", 1f, 0f);
        animator2.setDuration(200);
        animator2.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                if (!postMenuOpen)
                    tvPostUgc.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        animator2.start();
        // Set after the animators start but before either can end, since end callbacks run on a
        // later frame; the listeners therefore see false unless the menu is reopened in between.
        postMenuOpen = false;
    }

    /**
     * Opens the post menu: switches the fab icon, puts the blur overlay over rootView, and fades
     * both items in over 500 ms.
     */
    private void showPostMenu() {
        fabPostCard.setImageResource(R.drawable.icon_post_ugc_clicked);

        blurringView.setVisibility(View.VISIBLE);
        blurringView.setBlurredView(rootView);

        ObjectAnimator animator1 = ObjectAnimator.ofFloat(tvPostCircle, "alpha", 0f, 1f);
        animator1.setDuration(500);
        animator1.start();
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(tvPostUgc, "alpha", 0f, 1f);
        animator2.setDuration(500);
        animator2.start();
        // Made visible after the fades have started from alpha 0, so the items never appear at
        // full opacity first.
        tvPostCircle.setVisibility(View.VISIBLE);
        tvPostUgc.setVisibility(View.VISIBLE);
        postMenuOpen = true;
    }

    /**
     * Created in onCreate and used by onStart and by the retry path of its own failure callback,
     * so onStart relies on onCreate having run first.
     */
    LiveLoginPresenter liveHelper;

    /**
     * Dialog callback with the chosen combination types. More than five, for example six, is
     * refused with a toast and leaves guessFragment untouched; otherwise the fragment's chosen
     * list is replaced in place, its strategy view is refreshed with whether any match is chosen,
     * and its bet view is redrawn with its current bet state.
     */
    @Override
    public void updateSelectedTypes(ArrayList<String> strategies) {
        if (strategies.size() > 5) {
            showToast("最多只能选择5个串法");
        } else {
            guessFragment.getChosenStrategies().clear();
            guessFragment.getChosenStrategies().addAll(strategies);
            guessFragment.updateStrategies(guessFragment.getChosenMatches().size() > 0, strategies);
            guessFragment.refreshBet(guessFragment.getBetState());
        }
    }

    /**
     * Gold balance, visible only on page 0; onResume sets it to "0" for logged-out users and
     * refreshGoldNum fills it otherwise.
     */
    @BindView(R.id.guess_home_goldNum)
    TextView goldNumTv;
    @BindView(R.id.hometab_viewpager)
    ViewPager mViewPager;
    @BindView(R.id.hometab_tablayout)
    TabLayout mTablayout;
    /**
     * Score header strip, shown together with scoreLiveTab only on the schedule page;
     * scheduleFragment receives scoreLiveTab in onCreate.
     */
    @BindView(R.id.scorelive_layout)
    FrameLayout scoreliveLayout;
    @BindView(R.id.scorelivetab)
    TabLayout scoreLiveTab;
    @BindView(R.id.hometab_img_title)
    ImageView img_title;
    @BindView(R.id.crazysports_label)
    TextView crazySportLabelTv;
    @BindView(R.id.home_img_search)
    ImageView img_search;
    @BindView(R.id.home_img_plus)
    ImageView img_plus;
    @BindView(R.id.hometab_tv_title)
    TextView tv_title;
    /**
     * Marker moved under the selected scoreLiveTab tab, to firstIndicatorX or secondIndicatorX.
     */
    @BindView(R.id.scorelivetab_indicator)
    ImageView indicator;

    @BindView(R.id.iv_guide1)
    ImageView ivGuide1;
    @BindView(R.id.iv_guide2)
    ImageView ivGuide2;
    /**
     * Stays "0" until the first guide image is tapped, which stores "1" under key_hometab_isfirst;
     * any non-empty stored value replaces this default.
     */
    private String guideFlag = "0";
    /**
     * Read once in onCreate; the two indicator X values are derived from it there.
     */
    int screenWidth;
    int firstIndicatorX;
    int secondIndicatorX;
    /**
     * Page list shared by reference with HomePagerAdapter, so newsPageIndex reads positions from
     * the same list the pager shows.
     */
    ArrayList<Fragment> fragments = new ArrayList<Fragment>();
    SportsExpertFragment expertFragment;
    SportsScheduleFragment scheduleFragment;
    HomeTabFragment homeFragment;
    CrazyGuessFragment guessFragment;
    SportsPersonCenterFragment mineFragment;
    /**
     * Five titles for the full layout; onCreate replaces them with a four-entry array when the
     * expert page is hidden, keeping one title per page.
     */
    String[] tabTitles = new String[]{"竞猜", "推荐", "直播", "快讯", "我的"};

    // 首次检查时显示保存的红包弹窗
    public void initComponent() {
        // Runs its dialog step once per install: while checkhongbao is false it reads a saved
        // "&"-separated message, and afterwards it always clears the message and sets
        // checkhongbao. A message that splits into exactly six fields shows a HongbaoDialog:
        // fields 0 and 3 to 5 go to the dialog, field 1 equal to "1" sets one flag and equal to
        // "2" pins the dialog to the top, and field 2 is passed together with whether it is
        // non-empty.
        if (!PreferenceUtils.getBoolean(this, "checkhongbao")) {
            String hongbaomsg = PreferenceUtils.getString(this, "initmachongbao");
            // String.split drops trailing empty strings, so a message ending in "&" yields fewer
            // than six fields and shows nothing; "a&1&b&2&t&" gives five items.
            String[] items = hongbaomsg.split("&");
            AppLogger.log("HONGBAOMSG", "hongbaomsg.length = " + items.length);
            // Empty middle fields other than the button become the text "null" so that the
            // equals() checks below never see an empty value.
            for (int i = 0; i < items.length; i++) {
                // Field 2 is left empty so the isEmpty check on it below still works; "a&&&2&t&l"
                // becomes a, null, "", 2, t, l, which keeps six fields.
                if (i != 2 && StringUtils.isEmpty((Object) items[i])) {
                    items[i] = "null";
                }
            }
            HongbaoDialog hongbaoDialog;

            if (items.length == 6) {

                hongbaoDialog = new HongbaoDialog(this, items[0], items[2], !StringUtils.isEmpty((Object) items[2]), items[1].equals("1"), items[3], items[4], items[5]);
                if (items[1].equals("2")) {
                    hongbaoDialog.getWindow().setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
                } else {
                    hongbaoDialog.getWindow().setGravity(Gravity.CENTER);
                }

                hongbaoDialog.show();
                hongbaoDialog.handler.sendEmptyMessageDelayed(3, 1000);

                // Field 3 equal to "2" makes the button and the award area route the same way:
                // logged-out users get the login screen, logged-in users open page type 51 through
                // openPage, and the dialog is dismissed either way.
                if (items[3].equals("2")) {
                    hongbaoDialog.actionButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!isLogin()) {
                                openLogin();
                                hongbaoDialog.dismiss();
                            } else {
                                pageType = 51;
                                openPage(pageType, false);
                                hongbaoDialog.dismiss();
                            }
                        }
                    });
                    hongbaoDialog.awardView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!isLogin()) {
                                openLogin();
                                hongbaoDialog.dismiss();
                            } else {
                                pageType = 51;
                                openPage(pageType, false);
                                hongbaoDialog.dismiss();
                            }
                        }
                    });
                }
            }
        }

        // Reached whether or not a dialog was shown, so a malformed message is discarded instead
        // of being retried on the next launch.
        PreferenceUtils.putString(this, "initmachongbao", "");
        PreferenceUtils.putBoolean(this, "checkhongbao", true);
    }

    /**
     * Sets the toolbar text for a page position, with one table for the four-page layout and one
     * for the five-page layout. The same page gets the same text in both: the news page is case 3
     * in the full layout and case 2 in the hidden one. img_title is hidden in every listed case,
     * and positions outside the table leave the title unchanged.
     */
    public void updateTitle(int position) {
        if (ChannelUtil.isExpertHidden()) {
            switch (position) {
                case 0:
                    tv_title.setText("");
                    img_title.setVisibility(View.GONE);
                    break;
                case 1:
                    tv_title.setText("比分");
                    img_title.setVisibility(View.GONE);
                    break;
                case 2:
                    tv_title.setText("疯狂竞猜");
                    img_title.setVisibility(View.GONE);
                    break;
                case 3:
                    tv_title.setText("");
                    img_title.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        } else {
            switch (position) {
                case 0:
                    tv_title.setText("");
                    img_title.setVisibility(View.GONE);
                    break;
                case 1:
                    tv_title.setText("喂饼预测");
                    img_title.setVisibility(View.GONE);
                    break;
                case 2:
                    tv_title.setText("比分");
                    img_title.setVisibility(View.GONE);
                    break;
                case 3:
                    tv_title.setText("疯狂竞猜");
                    img_title.setVisibility(View.GONE);
                    break;
                case 4:
                    tv_title.setText("");
                    img_title.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * Asks the server for this channel's popup; onResume calls it on every resume. The popup shows
     * only when code is 1 and its upload time differs from the one stored in key_last_unloadtime,
     * so each uploaded popup appears once, and type 2 popups also need a logged-in user. Errors
     * are swallowed.
     */
    public void checkActiveWindow() {
        apiService.getActiveWindow(CaiboApp.getInstance().getChannel())
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new Consumer<ActiveWindowData>() {
                    @Override
                    public void accept(ActiveWindowData activeWindowData) {
                        String unloadTime = PreferenceUtils.getString(HomeTabActivity.this, "key_last_unloadtime");
                        if (activeWindowData.getCode() == 1) {
                            int type = activeWindowData.getLinkType();
                            String imageUrl = activeWindowData.getImageUrl();
                            String linkUrl = activeWindowData.getLinkUrl();
                            String thisUnloadTime = activeWindowData.getUploadTime();
                            //如果相同，不显示
                            if (unloadTime == null || !unloadTime.equals(thisUnloadTime)) {
                                if (type == 2) {
                                    //判断登录没
                                    if (isLogin()) {
                                        showPopupDialog(type, imageUrl, linkUrl, thisUnloadTime);
                                    }
                                } else {
                                    showPopupDialog(type, imageUrl, linkUrl, thisUnloadTime);
                                }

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
     * Shows two guide images in turn on first use: tapping the first stores the flag and swaps to
     * the second, and tapping the second hides it. The flag is written only on that first tap, so
     * leaving before it shows the guide again next time.
     */
    private void showGuideIfNeeded() {
        String isFirst = PreferenceUtils.getString(this, "key_hometab_isfirst");
        if (!TextUtils.isEmpty(isFirst))
            guideFlag = isFirst;
        if (guideFlag.equals("0")) {
            ivGuide1.setVisibility(View.VISIBLE);
            ivGuide1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PreferenceUtils.putString(HomeTabActivity.this, "key_hometab_isfirst", "1");
                    ivGuide1.setVisibility(View.GONE);
                    ivGuide2.setVisibility(View.VISIBLE);
                }
            });
            ivGuide2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ivGuide2.setVisibility(View.GONE);
                }
            });

        }
    }


    //region click listener

    @OnClick(R.id.hometab_img_title)
    void goEditChannel() {
        // Opens the channel editor for logged-in users and the login screen otherwise.
        if (isLogin()) {
            startActivity(new Intent(this, CrazyChannelEditActivity.class));
        } else {
            openLogin();
        }
    }


    @OnClick(R.id.crazysports_tv_getmore)
    void goGuess() {
        // Logged-out users go to the login screen through LoginActivity.launchHome instead of the
        // betting list.
        if (isLogin()) {
            FindBettingListActivity.start(this);
        } else {
            LoginActivity.launchHome(this);
        }
    }

    @OnClick(R.id.guess_home_goldBuy)
    void goRecharge() {
        if (isLogin()) {
            startActivity(new Intent(this, RechargeActivity.class));
        } else {
            LoginActivity.launchHome(this);
        }
    }

    @OnClick(R.id.home_img_search)
    void goSearch() {
        startActivity(new Intent(this, CrazySearchActivity.class));
    }

    //endregion


    //region listeners


    private void showPopupDialog(final int type, String imageUrl, final String linkUrl, final String uploadTime) {
        // Loads the popup image with Glide and builds the dialog only once the bitmap is ready, so
        // a failed load shows nothing and leaves the stored upload time unchanged.
        View dialogView = LayoutInflater.from(this)
                .inflate(R.layout.inapp_dialog, null);
        final ImageView closeButton = (ImageView) dialogView.findViewById(R.id.closedialog);

        final ImageView imageView;
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        imageView = (ImageView) dialogView.findViewById(R.id.img);
        Glide.with(this)
                .load(imageUrl).asBitmap()
                .into(new ViewTarget<ImageView, Bitmap>(imageView) {
                    @Override
                    public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> transition) {
                        imageView.setImageBitmap(bitmap);
                        // Saved before the isFinishing check, so a popup whose image arrives while
                        // the activity is finishing is still counted as shown and will not appear
                        // again.
                        PreferenceUtils.putString(HomeTabActivity.this, "key_last_unloadtime", uploadTime);
                        if (!isFinishing()) {
                            dialog.show();
                            dialog.setContentView(dialogView);
                            dialog.setCanceledOnTouchOutside(false);
                            imageView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (type == 1) {
                                        if (linkUrl != null && linkUrl.contains("=")) {

                                        }
                                    } else if (type == 2) {
                                        // Type 2 takes the text after the first "=" as a bet id:
                                        // "x?id=123 " gives "123" after trim, which opens the
                                        // basketball detail screen.
                                        if (linkUrl != null && linkUrl.contains("=")) {
                                            String betID = linkUrl.substring(linkUrl.indexOf("=") + 1, linkUrl.length()).trim();
                                            Intent intent = BasketballGameDetailActivity.newIntent(HomeTabActivity.this, betID);
                                            startActivity(intent);

                                        }
                                    } else if (type == 0) {
                                        // Type 0 opens any link longer than one character in the
                                        // web screen, titled with the app name; the dialog is
                                        // dismissed after a tap on the image whatever the type.
                                        if (linkUrl != null && linkUrl.length() > 1) {
                                            startActivity(
                                                    CustomWebActivity.createIntent(
                                                            HomeTabActivity.this,
                                                            linkUrl,
                                                            getString(AboutResources.getAppNameRes())));
                                        }
                                    }

                                    dialog.dismiss();
                                }
                            });
                            closeButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                        }
                    }
                });
    }

    /**
     * Shown on the first confirmed exit. Both buttons store isfirstquit as false so the dialog
     * never appears again, and both exit the app; the positive one first sends the shortcut
     * request.
     */
    public void showShortcutDialog() {
        new android.support.v7.app.AlertDialog.Builder(this).setMessage(R.string.createshortcut)
                .setTitle("提示")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //下面开始创建快捷方式
                        createShortcut();
                        PreferenceUtils.putBoolean(HomeTabActivity.this, "isfirstquit", false);
                        exitApp();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        PreferenceUtils.putBoolean(HomeTabActivity.this, "isfirstquit", false);
                        exitApp();
                    }
                }).show();
    }

    //创建快捷方式
    public void createShortcut() {
        //创建快捷方式的Intent
        Intent shortcutIntent = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
        //获取当前应用名称
        String title = getResources().getString(AboutResources.getAppNameRes());
        //快捷方式的标题
        shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, title);
        //快捷方式的图标
        Intent.ShortcutIconResource iconRes = Intent.ShortcutIconResource.fromContext(this, AboutResources.getAppIconRes());
        shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, iconRes);
        //点击快捷方式的操作
        Intent launcherIntent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        // The shortcut opens the package's normal launch intent, and the whole request goes out as
        // a broadcast to the launcher rather than as an activity start.
        shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, launcherIntent);

        //发送广播
        sendBroadcast(shortcutIntent);
    }

    /**
     * Notifies the monitor agent, posts a FlagBox on EventBus, starts DummyActivity and finishes
     * this activity. The back-press path and both shortcut dialog buttons exit through here.
     */
    private void exitApp() {
        EguanMonitorAgent.getInstance().onKillProcess(this);
        EventBus.getDefault().post(new FlagBox());
        startActivity(new Intent(HomeTabActivity.this, DummyActivity.class));
        finish();
    }


    /**
     * Time of the last back press that showed the exit toast; 0 means none yet, so the first press
     * on page 0 always passes the 2000 ms test.
     */
    private long lastBackPressTime = 0;

    /**
     * An open post menu closes first. Otherwise the current news sub-page is told about the press,
     * and any page other than 0 jumps to page 0. On page 0, two presses within 2000 ms exit: a
     * press at t=5000 shows the toast and stores 5000; a second at 6500, 1500 ms later, exits or
     * first offers the shortcut, while one at 7200 only shows the toast again.
     */
    @Override
    public void onBackPressed() {
        if (postMenuOpen)
            hidePostMenu();
        else {
            // refreshNewsPage acts only while the news page is current, so it must run before the
            // page switch below for its sub-page to see the press.
            refreshNewsPage();
            if (mViewPager.getCurrentItem() != 0)
                mViewPager.setCurrentItem(0, false);
            else {
                if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                    showToast(getString(R.string.pressonemoreforexit));
                    lastBackPressTime = System.currentTimeMillis();
                } else if (PreferenceUtils.getBoolean(this, "isfirstquit", true)) {
                    // "isfirstquit" is only ever stored false, so no value yet means the first quit.
                    showShortcutDialog();
                } else {
                    exitApp();
                }
            }
        }
    }

    /**
     * Works only while the news page shows. It fetches the news HomeTabFragment and its inner
     * pager's current fragment through instantiateItem, which with a FragmentPagerAdapter returns
     * the fragment already added for that position. It then picks the list view by fragment type
     * and hands it to scrollToTop; any sub-page not matched earlier is cast to
     * CrazyInfoNormalFragment.
     */
    @OnClick(R.id.home_img_plus)
    public void onClick() {
        if (mViewPager.getCurrentItem() == newsPageIndex()) {
            HomeTabFragment htf = (HomeTabFragment) ((HomePagerAdapter) mViewPager.getAdapter()).instantiateItem(mViewPager, newsPageIndex());
            View newsPageView = htf.getView();
            ViewPager newsPager = (ViewPager) newsPageView.findViewById(R.id.viewpager);
            Fragment fragment = (Fragment) ((HomeTabFragment.HomeTabAdapter) newsPager.getAdapter()).instantiateItem(newsPager, newsPager.getCurrentItem());
            if (fragment instanceof NewsFlashFragment) {
                RecyclerView rv = (RecyclerView) ((NewsFlashFragment) fragment).getView().findViewById(R.id.flash_recyclerView);
                scrollToTop(rv);
            } else if (fragment instanceof NewsLikeFragment) {
                RecyclerView rv = (RecyclerView) ((NewsLikeFragment) fragment).getView().findViewById(R.id.like_recyclerView);
                scrollToTop(rv);
            } else if (fragment instanceof NewsFootballFragment) {
                // The football page has its own pager, so its list sits one level deeper, in the
                // NewsFootballListFragment currently shown there.
                ViewPager footballViewPager = (ViewPager) ((NewsFootballFragment) fragment).getView().findViewById(R.id.football_viewPager);
                NewsFootballListFragment listFragment = (NewsFootballListFragment) ((NewsFootballFragment.FootballPageAdapter) footballViewPager.getAdapter()).instantiateItem(footballViewPager, footballViewPager.getCurrentItem());
                RecyclerView rv = (RecyclerView) listFragment.getView().findViewById(R.id.recyclerView);
                scrollToTop(rv);
            } else if (fragment instanceof VideoChannelFragment) {
                RecyclerView rv = (RecyclerView) ((VideoChannelFragment) fragment).getView().findViewById(R.id.recyclerView);
                scrollToTop(rv);
            } else {
                RecyclerView rv = (RecyclerView) ((CrazyInfoNormalFragment) fragment).getView().findViewById(R.id.include_recyclerview);
                scrollToTop(rv);
            }
        }
    }



    //endregion

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: the layout is set before any bound view is used, the fragment list and
        // tab arrays are built before the adapter, and the adapter is set before
        // setupWithViewPager, which creates one tab per page.
        super.onCreate(savedInstanceState);
        screenWidth = AppUtil.getScreenWidth();
        setContentView(R.layout.activity_hometab);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        setTitle("");
        getSupportActionBar().setDisplayShowHomeEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        showGuideIfNeeded();
        expertFragment = SportsExpertFragment.newInstance();
        homeFragment = HomeTabFragment.newInstance();
        guessFragment = CrazyGuessFragment.newInstance();
        mineFragment = SportsPersonCenterFragment.newInstance();
        scheduleFragment = SportsScheduleFragment.newInstance();
        scheduleFragment.setTabLayout(scoreLiveTab);
        fragments.add(guessFragment);
        // Leaving expertFragment out shifts schedule, news and mine up by one position; every
        // position check below and in updateTitle depends on this.
        if (!(ChannelUtil.isExpertHidden())) {
            fragments.add(expertFragment);
        }
        fragments.add(scheduleFragment);
        fragments.add(homeFragment);
        fragments.add(mineFragment);
        int[] tabIcons = new int[]{R.drawable.hometab_guessing,
                R.drawable.hometab_expert, R.drawable.hometab_match,
                R.drawable.hometab_home, R.drawable.hometab_mine};

        if (ChannelUtil.isExpertHidden()) {

            tabIcons = new int[]{R.drawable.hometab_guessing,
                    R.drawable.hometab_match,
                    R.drawable.hometab_home, R.drawable.hometab_mine};
            // One specific channel gets its own first title; the rest of the four-entry array is
            // the same as the default.
            if (ChannelUtil.isChannel("27001801014")) {
                tabTitles = new String[]{"娱乐", "直播", "快讯", "我的"};
            } else {
                tabTitles = new String[]{"竞猜", "直播", "快讯", "我的"};
            }

        }
        mViewPager.setAdapter(new HomePagerAdapter(getSupportFragmentManager(), fragments, tabTitles));
        // Every page is kept offscreen, so no page view is destroyed, and the views that onClick
        // and refreshNewsPage look up stay available once created.
        mViewPager.setOffscreenPageLimit(fragments.size());
        mTablayout.setupWithViewPager(mViewPager);
        // tabIcons is indexed by tab position, so its length must match the page count: five with
        // the expert page, four without.
        for (int i = 0; i < mTablayout.getTabCount(); i++) {
            TabLayout.Tab tab = mTablayout.getTabAt(i);
            tab.setIcon(tabIcons[i]);
            AppUtil.setTabBottomMargin(AppUtil.dpToPx(3), tab);
        }
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // The fab belongs to the news page, wherever it sits in the page list.
                if (i == newsPageIndex())
                    fabPostCard.setVisibility(View.VISIBLE);
                else
                    fabPostCard.setVisibility(View.GONE);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        mTablayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mViewPager.setCurrentItem(tab.getPosition(), false);
                updateTitle(tab.getPosition());
                boolean isHidden = ChannelUtil.isExpertHidden();

                // Search and plus show on the news page (3, or 2 when hidden), the score header on
                // the schedule page (2, or 1), and the gold count and label on page 0 in both
                // layouts; the title text hides whenever the score header shows.
                img_plus.setVisibility(tab.getPosition() == (isHidden ? 2 : 3) ? View.VISIBLE : View.GONE);
                img_search.setVisibility(tab.getPosition() == (isHidden ? 2 : 3) ? View.VISIBLE : View.GONE);
                scoreLiveTab.setVisibility(tab.getPosition() == (isHidden ? 1 : 2) ? View.VISIBLE : View.GONE);
                scoreliveLayout.setVisibility(tab.getPosition() == (isHidden ? 1 : 2) ? View.VISIBLE : View.GONE);
                tv_title.setVisibility(scoreLiveTab.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                crazySportLabelTv.setVisibility(tab.getPosition() == 0 ? View.VISIBLE : View.GONE);
                goldNumTv.setVisibility(tab.getPosition() == 0 ? View.VISIBLE : View.GONE);
                // Event names follow the full five-tab layout. In the hidden layout, each position
                // after 0 is moved up by one to the full-layout tab it shows.
                switch (isHidden && tab.getPosition() > 0 ? tab.getPosition() + 1 : tab.getPosition()) {
                    case 0:
                        reportEvent("event_bottom_guess");
                        break;
                    case 1:
                        reportEvent("event_bottom_recommend");
                        break;
                    case 2:
                        reportEvent("event_bottom_socre");
                        break;
                    case 3:
                        reportEvent("event_bottom_news");
                        break;
                    case 4:
                        reportEvent("event_bottom_mine");
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselecting the news tab while it is already current resets the news page to its
                // first inner tab.
                if (tab.getPosition() == newsPageIndex() && mViewPager.getCurrentItem() == newsPageIndex()) {
                    ((HomeTabFragment) ((HomePagerAdapter) mViewPager.getAdapter()).instantiateItem(mViewPager, tab.getPosition())).selectFirstTab();
                }
            }
        });

        // The indicator is placed at a quarter and at three quarters of the screen width minus a
        // dp offset: with screenWidth 1080, firstIndicatorX is 270 minus the pixels of 12 dp and
        // secondIndicatorX is 810 minus the pixels of 17 dp.
        firstIndicatorX = screenWidth / 4 - AppUtil.dpToPx(12);
        indicator.setX(firstIndicatorX);
        secondIndicatorX = screenWidth * 3 / 4 - AppUtil.dpToPx(17);
        scoreLiveTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 0 takes the first X, and every other position takes the second.
                if (tab.getPosition() == 0)
                    indicator.setX(firstIndicatorX);
                else
                    indicator.setX(secondIndicatorX);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Defaults the login type to "0" when nothing is stored yet (getLoginType gives "" then).
        if (TextUtils.isEmpty(getLoginType())) {

            PreferenceUtils.putString(this, "logintype", "0");
        }
        // BackgroundService is started on every creation, while ServiceManager is started only
        // when isServiceStarted reports false.
        startService(new Intent(this, BackgroundService.class));

        // Account data is fetched from the server only for a logged-in user; see refreshLoginInfo.
        if (isLogin()) {
            refreshLoginInfo();
        }


        if (!isServiceStarted()) {
            ServiceManager.getInstance().start(true, this);
        }
        //启动时检测是否有红包需要直接显示
        initComponent();
        // A second saved message, hongbaochecknewmsg, is shown once and then cleared. It uses the
        // same six-field format as initComponent, but this path keeps the dialog's default gravity
        // and sets no click routing.
        if (!(StringUtils.isEmpty((Object) PreferenceUtils.getString(this, "hongbaochecknewmsg")))) {
            String hongbaomsg = PreferenceUtils.getString(this, "hongbaochecknewmsg");
            String[] items = hongbaomsg.split("&");
            for (int i = 0; i < items.length; i++) {
                if (i != 2 && StringUtils.isEmpty((Object) items[i])) {
                    items[i] = "null";
                }
            }
            HongbaoDialog hongbaoDialog;
            if (items.length == 6) {

                hongbaoDialog = new HongbaoDialog(this, items[0], items[2], !StringUtils.isEmpty((Object) items[2]), items[1].equals("1"), items[3], items[4], items[5]);
                hongbaoDialog.show();
                hongbaoDialog.handler.sendEmptyMessageDelayed(3, 1000);

            }

            // Cleared even when the message did not split into six fields.
            PreferenceUtils.putString(this, "hongbaochecknewmsg", "");
        }

        // The tab listener was attached after setupWithViewPager had already selected the first
        // tab, so the title for page 0 is set directly here.
        updateTitle(0);


        loadDetailsCss();
        // The fab and the blur overlay share the same toggle, so tapping either while the menu is
        // open closes it.
        fabPostCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (postMenuOpen)
                    hidePostMenu();
                else
                    showPostMenu();
            }
        });

        tvPostCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isLogin()) {
                    // Logged-in users open the post screen with type "2"; others go to login.
                    startActivity(IntentHelper.getPostIntent(HomeTabActivity.this, "2"));
                } else {
                    LoginActivity.launchHome(HomeTabActivity.this);
                }
            }
        });
        // A logged-in user with smgAuditStatus "2" and expert code "001" goes on to accept, which
        // checks remaining publish counts. Otherwise a user with authentication and a bound mobile
        // gets a toast while an application is pending (status "1" or "4", or dig status "2") or
        // else the application screen, and a user lacking either sees the password prompt.
        // Logged-out users go to login.
        tvPostUgc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read again on every tap, so status changes since onCreate are taken into
                // account.
                expertAccount = ExpertAccountProvider.getInstance(getApplicationContext()).getAccount();
                if (isLogin()) {
                    if ("2".equals(expertAccount.smgAuditStatus) && "001".equals(expertAccount.expertsCodeArray)) {
                        accept(getUserName2());
                    } else {
                        if (CaiboApp.getInstance().getCurrentAccount().isAuthentication() && CaiboApp.getInstance().getCurrentAccount().isBindMobile()) {
                            if ("1".equals(expertAccount.smgAuditStatus) || "4".equals(expertAccount.smgAuditStatus) || "2".equals(expertAccount.digAuditStatus)) {
                                showToast("已经发起过审核，不能重复操作");
                            } else {
                                startActivity(ApplyForSpecialist.createIntent(HomeTabActivity.this, getUserName2()));
                            }
                        } else {
                            showPasswordSetupPrompt();
                        }
                    }

                } else {
                    LoginActivity.launchHome(HomeTabActivity.this);
                }
            }
        });

        blurringView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (postMenuOpen)
                    hidePostMenu();
                else
                    showPostMenu();
            }
        });

        // On success a relogin is marked as needed, the logging-in flag is cleared and
        // LiveLoginSuccessEvent is posted; on failure the login is retried with the cached user id
        // and signature.
        liveHelper = new LiveLoginPresenter(HomeTabActivity.this, new LiveMemberListener() {

            @Override
            public void onLoginSuccess() {
                CaiboApp.getInstance().setLiveReloginNeeded(true);
                CaiboApp.getInstance().setLiveLoggingIn(false);
                EventBus.getDefault().post(new LiveLoginSuccessEvent());
            }

            @Override
            public void onLoginFailed(String module, int errCode, String errMsg) {
                // 登录失败时最多重试三次
                if (liveRetryCount < 3) {
                    // liveRetryCount is reset to 0 only in onStart before a fresh login, so one
                    // start allows the first attempt plus three retries: failures 1 to 3 retry,
                    // and the fourth gives up.
                    liveRetryCount++;
                    liveHelper.loginIm(UserCache.getInstance().getUserId(),
                            UserCache.getInstance().getUserSig());
                } else {
                    // After giving up both flags go false, so nothing is left waiting on a login
                    // in progress.
                    CaiboApp.getInstance().setLiveReloginNeeded(false);
                    CaiboApp.getInstance().setLiveLoggingIn(false);
                }
            }
        });
    }

    /**
     * Shows a loading view, fetches the remaining publish counts, and opens SportReleaseActivity
     * when their sum is above zero. Each count is parsed only when non-empty, and an empty one
     * keeps its value from an earlier call (0 before any). For example, single "0", combine "2"
     * and basketball "" on a first call sum to 2 and open the release screen. Result codes other
     * than "0000" show the server's description, and request errors go to ErrorConsumer.
     */
    private void accept(String userId) {
        showLoading(getString(R.string.str_please_wait));
        ExpertHttpClient.getInstance()
                .getPublishRemain(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PublishRemain>() {
                    @Override
                    public void accept(PublishRemain publishRemain) {
                        dismissLoading();
                        if ("0000".equals(publishRemain.getResultCode())) {
                            if (!TextUtils.isEmpty(publishRemain.getResult().getJcSingle())) {
                                jcSingleRemain = Integer.valueOf(publishRemain.getResult().getJcSingle());
                            }
                            if (!TextUtils.isEmpty(publishRemain.getResult().getJcCombine())) {
                                jcCombineRemain = Integer.valueOf(publishRemain.getResult().getJcCombine());
                            }
                            if (!TextUtils.isEmpty(publishRemain.getResult().getBasketBall())) {
                                basketballRemain = Integer.valueOf(publishRemain.getResult().getBasketBall());
                            }
                            if (jcSingleRemain + jcCombineRemain + basketballRemain > 0) {
                                startActivity(SportReleaseActivity.createIntent(HomeTabActivity.this, jcSingleRemain, jcCombineRemain, basketballRemain));
                            } else {
                                showToast("到达最高限制发布次数");
                            }
                        } else {
                            showToast(publishRemain.getResultDesc());
                        }

                    }
                }, new ErrorConsumer(this));
    }

    private void openLogin() {
        LoginActivity.launchHome(HomeTabActivity.this);
    }

    /**
     * Fetches the account for the current user name. A user_status of "0" logs out and opens
     * login. Any other value, including an empty one, saves the login data, three preference flags
     * and the access token, and shows resultMsg when result is "0". It also shows a red-packet
     * dialog from hongbaoMsg, using the same gravity and page-51 routing rules as initComponent.
     * Errors are ignored.
     */
    private void refreshLoginInfo() {
        String userName = CaiboApp.getInstance().getCurrentAccount().userName;
        apiService.getLoginInfo(userName)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<LoginSaveData>() {
                    @Override
                    public void accept(LoginSaveData response) {
                        if ((!TextUtils.isEmpty(response.user_status)) && response.user_status.equals("0")) {
                            CaiboApp.getInstance().onLogoutRequested();
                            openLogin();
                            showToast("您的账号已被锁定，请联系客服");
                        } else {
                            CaiboApp.getInstance().saveLoginData(response);
                            PreferenceUtils.putString(HomeTabActivity.this, "iso2oversion", response.isO2OVersion);
                            PreferenceUtils.putString(HomeTabActivity.this, "addictSwitch", response.addictSwitch);
                            PreferenceUtils.putString(HomeTabActivity.this, "issetpwd", response.isForgetPD);
                            CaiboApp.getInstance().saveUserPassword(response.accesstoken);
                            if (("0").equals(response.result)) {
                                new TipDialog(HomeTabActivity.this, response.resultMsg).show();
                            }
                            if (response.hongbaoMsg != null) {
                                final HongbaoDialog hongbaoDialog;
                                hongbaoDialog = new HongbaoDialog(HomeTabActivity.this, response.hongbaoMsg.getAwardInfo(), response.hongbaoMsg.getButtonInfo(), !StringUtils.isEmpty((Object) response.hongbaoMsg.getButtonInfo()), response.hongbaoMsg.getShowtype().equals("1"), response.hongbaoMsg.getFunction().getReturnType(), response.hongbaoMsg.getFunction().getTopicID(), response.hongbaoMsg.getFunction().getLotteryID());
                                if (response.hongbaoMsg.getShowtype().equals("2")) {
                                    hongbaoDialog.getWindow().setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
                                } else {
                                    hongbaoDialog.getWindow().setGravity(Gravity.CENTER);
                                }

                                hongbaoDialog.show();
                                hongbaoDialog.handler.sendEmptyMessageDelayed(3, 1000);
                                if (response.hongbaoMsg.getFunction().getReturnType().equals("2")) {
                                    hongbaoDialog.actionButton.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (!isLogin()) {
                                                openLogin();
                                                hongbaoDialog.dismiss();
                                            } else {
                                                pageType = 51;
                                                openPage(pageType, false);
                                                hongbaoDialog.dismiss();
                                            }
                                        }
                                    });
                                    hongbaoDialog.awardView.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (!isLogin()) {
                                                openLogin();
                                                hongbaoDialog.dismiss();
                                            } else {
                                                pageType = 51;
                                                openPage(pageType, false);
                                                hongbaoDialog.dismiss();
                                            }
                                        }
                                    });
                                }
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
     * Counts failed live logins since the last login started in onStart; only onLoginFailed reads
     * and increments it.
     */
    int liveRetryCount = 0;

    /**
     * Runs on every return to the screen, so the popup check and the gold balance refresh each
     * time; logged-out users see "0".
     */
    @Override
    protected void onResume() {
        super.onResume();
        checkActiveWindow();
        if (isLogin()) {
            refreshGoldNum();
        } else {
            goldNumTv.setText("0");
        }
    }

    /**
     * Reloads the cached live user from preferences first. If a cached id exists, a logged-in user
     * whose nickname differs from it has the live login reset; otherwise, when no AV context
     * exists yet, a fresh login starts with the retry count at 0. With no cached id,
     * LiveLoginIntentService is started, with the logging-in flag set before it.
     */
    @Override
    protected void onStart() {
        super.onStart();
        VideoPlayerManager.getInstance().onHostStart();
        UserCache.getInstance().loadFromPrefs(this);
        if (!TextUtils.isEmpty(UserCache.getInstance().getUserId())) {
            // The cached id is compared with getNickName2; a match or a logged-out user falls
            // through to the AV context check.
            if (isLogin() && !TextUtils.equals(UserCache.getInstance().getUserId(), getNickName2())) {
                CaiboApp.getInstance().resetLiveLogin();
            } else if (ILiveSDK.getInstance().getAVContext() == null) {
                liveRetryCount = 0;
                CaiboApp.getInstance().setLiveReloginNeeded(false);
                CaiboApp.getInstance().setLiveLoggingIn(true);
                ImLoginHelper.init(getApplicationContext());
                liveHelper.loginIm(UserCache.getInstance().getUserId(),
                        UserCache.getInstance().getUserSig());
            }
        } else {
            CaiboApp.getInstance().setLiveReloginNeeded(false);
            CaiboApp.getInstance().setLiveLoggingIn(true);
            startService(new Intent(this, LiveLoginIntentService.class));
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        VideoPlayerManager.getInstance().onHostStop();
    }


    /**
     * Called once from onCreate. It stores only the first entry of data under key_details_css, and
     * only when code is "0000" and the list is non-empty; the empty accept override means errors
     * do nothing here.
     */
    private void loadDetailsCss() {
        apiService.getDetailsCss().
                compose(bindToLifecycle()).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Consumer<CrazyState>() {
                    @Override
                    public void accept(CrazyState crazyState) {
                        if (crazyState != null && ("0000").equals(crazyState.getCode()) && crazyState.getData().size() > 0) {
                            PreferenceUtils.putString(HomeTabActivity.this, "key_details_css", crazyState.getData().get(0));
                        }
                    }
                }, new ErrorConsumer(getApplicationContext()) {
                    @Override
                    public void accept(Throwable throwable) {
                    }
                });
    }

    /**
     * Tears down shared managers before super.onDestroy: stops ServiceManager, notifies
     * VideoPlayerManager, clears Glide's memory cache and releases the ApiClient instance.
     */
    @Override
    protected void onDestroy() {
        ServiceManager.getInstance().stop();
        VideoPlayerManager.getInstance().onHostDestroy();
        Glide.get(this).clearMemory();
        ApiClient.getInstance(getApplicationContext()).release();
        super.onDestroy();
    }

    /**
     * Shows the server's gold_amount only for code "0000"; any other code leaves the shown balance
     * as it was.
     */
    private void refreshGoldNum() {
        apiService.getGoldenMoney(getUserName2())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Consumer<GoldenMoney>() {
                    @Override
                    public void accept(GoldenMoney dat) {
                        if (dat != null && "0000".equals(dat.getCode())) {
                            goldNumTv.setText(dat.getData().getGold_amount());
                        }
                    }

                }, new ErrorConsumer(this));
    }

    /**
     * Every GoldChangedEvent triggers a fresh server read; no value is taken from the event
     * itself.
     */
    @Subscribe
    public void onEvent(GoldChangedEvent ev) {
        refreshGoldNum();
    }

    @Subscribe
    public void onEvent(ScrollStateEvent ev) {
        // Scroll state only affects the fab on the news page: "0" hides it, "1" shows it, and any
        // other value is ignored.
        if (mViewPager.getCurrentItem() == newsPageIndex()) {
            if (ev.getState().equals("0"))
                fabPostCard.setVisibility(View.GONE);
            else if (ev.getState().equals("1")) {
                fabPostCard.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * getType is used as a page index; values equal to or above the page count are ignored, so
     * type 4 is taken with five pages and ignored with four.
     */
    @Subscribe
    public void onEvent(ChannelConfig ev) {
        if (mViewPager.getAdapter().getCount() > ev.getType())
            mViewPager.setCurrentItem(ev.getType(), false);
    }

    /**
     * Starts a new HomeTabActivity on top; this instance is not finished here.
     */
    @Subscribe
    public void onEvent(RestartHomeEvent ev) {
        startActivity(new Intent(HomeTabActivity.this, HomeTabActivity.class));
    }

    /**
     * Shows the event's title in a TipDialog.
     */
    @Subscribe
    public void onEventMainThread(TitleSource title) {
        new TipDialog(HomeTabActivity.this, title.getTitle()).show();
    }

    /**
     * Serves pages and titles straight from the list and array it was given; titles needs at least
     * as many entries as fragments, since getPageTitle indexes it by page position.
     */
    static class HomePagerAdapter extends FragmentPagerAdapter {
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
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }


    /**
     * Position of the news page (HomeTabFragment): 3 with the expert page, 2 when it is hidden.
     */
    private int newsPageIndex() {
        // Looked up in the list on each call rather than stored, so it follows whichever layout
        // onCreate built.
        return fragments.indexOf(homeFragment);
    }

    /**
     * Called by onClick with the list of whichever news sub-page is showing.
     */
    private void scrollToTop(RecyclerView rv) {
        LinearLayoutManager lm = new LinearLayoutManager(HomeTabActivity.this);
        int firstIndex = lm.findFirstVisibleItemPosition();
        int lastIndex = lm.findLastVisibleItemPosition();
        if (firstIndex >= 0) {
            rv.scrollToPosition(0);
        } else if (lastIndex >= 0) {
            rv.scrollBy(0, rv.getChildAt(0 - firstIndex).getTop());
        } else {
            rv.scrollToPosition(0);
        }
    }

    /**
     * Forwards a back press to the current news sub-page when it is a NewsLikeFragment or a
     * NewsFootballFragment; other sub-pages and other main pages get nothing. It finds the
     * sub-page through the same instantiateItem lookup as onClick.
     */
    private void refreshNewsPage() {
        if (mViewPager.getCurrentItem() == newsPageIndex()) {
            HomeTabFragment htf = (HomeTabFragment) ((HomePagerAdapter) mViewPager.getAdapter()).instantiateItem(mViewPager, newsPageIndex());
            View newsPageView = htf.getView();
            ViewPager newsPager = (ViewPager) newsPageView.findViewById(R.id.viewpager);
            Fragment fragment = (Fragment) ((HomeTabFragment.HomeTabAdapter) newsPager.getAdapter()).instantiateItem(newsPager, newsPager.getCurrentItem());
            if (fragment instanceof NewsLikeFragment) {
                ((NewsLikeFragment) fragment).onBack();
            } else if (fragment instanceof NewsFootballFragment) {
                ((NewsFootballFragment) fragment).onBack();
            }
        }
    }


    /**
     * Remaining publish counts written by accept; each keeps its last parsed value across calls.
     */
    private int jcSingleRemain;
    private int jcCombineRemain;
    private int basketballRemain;
    /**
     * Reloaded from ExpertAccountProvider on each tap of tvPostUgc.
     */
    private ExpertAccount expertAccount;
    @BindView(R.id.tv_post_circle)
    TextView tvPostCircle;
    @BindView(R.id.tv_post_ugc)
    TextView tvPostUgc;
}
