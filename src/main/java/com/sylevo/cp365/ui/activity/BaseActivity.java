/*
 * Serves as the base for the app's activities and gives them shared behaviour. In onCreate it
 * builds a Dagger component and injects accountStore, apiService and caiboApp, registers on the
 * EventBus (unregistered in onDestroy), and reports the channel; onResume and onPause notify the
 * analytics agents. Layouts should be set through setContentView(int), which finds the custom
 * title, wires the toolbar and binds the optional views. The identity check runs from
 * requestPasswordVerification to a gesture screen, a password dialog or a direct server call, then
 * through verifyPassword to onAuthResult or navigateToIdentity, carrying identityRequestType
 * through each step. Dialogs, toasts, loading views, current-user getters and the logout that
 * follows a forced offline are also shared here.
 */
package com.sylevo.cp365.ui.activity;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.eguan.monitor.EguanMonitorAgent;
import com.tencent.ilivesdk.core.ILiveLoginManager;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.R;
import com.sylevo.caibo.activity.ConfirmIdentityActivity;
import com.sylevo.caibo.activity.GestureLockScreenActivity;
import com.sylevo.caibo.activity.MyIdentityInfoActivity;
import com.sylevo.caibo.activity.PreferenceUtils;
import com.sylevo.cp365.api.ApiService;
import com.sylevo.cp365.api.ErrorConsumer;
import com.sylevo.cp365.caibodata.GetAuthenticationData;
import com.sylevo.cp365.customview.LiveSharePopupWindow;
import com.sylevo.cp365.di.component.AppComponent;
import com.sylevo.cp365.di.component.ComponentProvider;
import com.sylevo.cp365.di.component.DaggerComponentBuilder;
import com.sylevo.cp365.di.module.ActivityModule;
import com.sylevo.cp365.image.AccountStore;
import com.sylevo.cp365.event.FlagBox;
import com.sylevo.cp365.event.FlagHolder;
import com.sylevo.cp365.event.LoginEvent;
import com.sylevo.cp365.event.ReservedEvent;
import com.sylevo.cp365.suixinbo.chat.UserCache;
import com.sylevo.cp365.suixinbo.utils.LiveConstants;
import com.sylevo.cp365.suixinbo.utils.LiveLogger;
import com.windo.common.ChannelUtils;
import com.windo.common.util.log.AppLogger;
import com.windo.common.util.PageTracker;
import com.windo.common.util.StringUtils;
import com.windo.widget.LogoWaitDialog;
import com.valrovo.corelib.customview.LoadingDialog;
import com.valrovo.corelib.customview.OnItemClickListener;
import com.valrovo.corelib.customview.PullToRefreshHeader;
import com.valrovo.corelib.util.LogUtil;
import com.valrovo.corelib.util.dialog.ConfirmDialogListener;

import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Hashtable;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BaseActivity extends RxAppCompatActivity implements ComponentProvider {

    private static final String TAG = LogUtil.getTag(BaseActivity.class);
    private Toolbar toolbar;
    /**
     * Custom title view looked up in setContentView; when present, onTitleChanged copies the
     * activity title into it and getToolbar hides the action bar's own title.
     */
    TextView treasureTitle;
    /**
     * Set by ButterKnife.bind in setContentView, so it stays null when that method never ran,
     * which onDestroy checks.
     */
    Unbinder unbinder;
    /**
     * Created only by setupWaitDialog; until then showWaitDialog and hideWaitDialog do nothing,
     * and onDestroy releases it and clears the field.
     */
    LogoWaitDialog logoWaitDialog;
    /**
     * Subscription of the latest verifyPassword request; the password dialog's cancel listener
     * disposes it if still running.
     */
    Disposable disposable;
    /**
     * One Toast reused by showToast, which only changes its text on later calls.
     */
    private Toast toast;
    /**
     * Created on the first showLoading and reused afterwards; dismissLoading and onDestroy close
     * it.
     */
    private LoadingDialog loadingDialog;

    /**
     * Built in initComponent during onCreate; getDiComponent and getComponent return null before
     * that.
     */
    private AppComponent diComponent;
    @Inject
    public AccountStore accountStore;
    @Inject
    public ApiService apiService;

    private LiveSharePopupWindow sharePopupWindow;

    /**
     * The three views below are optional: ButterKnife leaves a field null when the layout has no
     * such id, so every use checks for null.
     */
    @Nullable
    @BindView(R.id.include_ll_loading)
    public LinearLayout ll_loading;
    @Nullable
    @BindView(R.id.include_recyclerview)
    public RecyclerView mRecyclerView;
    @Nullable
    @BindView(R.id.swiperefreshlayout)
    public SwipeRefreshLayout mSwipeRefreshLayout;


    @Inject
    CaiboApp caiboApp;

    public PageTracker pageTracker;

    /**
     * Installed in onResume only while logged in. Codes 8051 and 8050 each open a dialog that ends
     * in logout, and all other codes are ignored.
     */
    public ILiveLoginManager.TILVBStatusListener statusListener = new ILiveLoginManager.TILVBStatusListener() {
        @Override
        public void onForceOffline(int error, String message) {
            switch (error) {
                case 8051: // 票据过期，需要重新登录
                    LiveLogger.debug(TAG, "onUserSigExpired->entered!");
                    accept("登录过期，请重新登录");
                    break;
                case 8050: //被踢下线
                    LiveLogger.debug(TAG, "onForceOffline->entered!");
                    LiveLogger.info(TAG, LiveConstants.logPrefix + LiveConstants.logSeparator + UserCache.getInstance().getUserId()
                            + LiveConstants.logSeparator + "on force off line");
                    accept(getString(R.string.str_offline_msg));
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Does nothing while the activity is finishing, so no dialog is attached to a closing window.
     * Cancelling with back or an outside touch also leads to logout, so the session cannot be
     * kept by dismissing.
     */
    private void accept(String content) {
        if (!isFinishing()) {
            AlertDialog alertDialog = new AlertDialog.Builder(BaseActivity.this)
                    .setTitle(R.string.common_tips)
                    .setMessage(content)
                    .setPositiveButton(R.string.common_confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            logout();
                        }
                    })
                    .create();
            alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    logout();
                }
            });
            alertDialog.show();
        }
    }

    /**
     * Calls equals on the channel, so getChannel must return non-null here.
     */
    public boolean isSpecialAppId() {
        return CaiboApp.getInstance().getChannel().equals("27001100019");
    }

    /**
     * True only when the running package is exactly this id; isO2oCustomerPackage below works the
     * same way for its own id.
     */
    public boolean isCaiboPackage() {
        return this.getPackageName().equals("com.sylevo.caibo");
    }

    public boolean isO2oCustomerPackage() {
        return this.getPackageName().equals("com.sylevo.o2o.customer");
    }

    /**
     * Sends the channel name itself as the analytics event id, and sends nothing when the channel
     * is null or empty.
     */
    protected void reportChannel() {
        String channel = ChannelUtils.getChannel(this);
        if (!TextUtils.isEmpty(channel)) {
            MobclickAgent.onEvent(this, channel);
        }
    }

    /**
     * Built once per activity and then reused; the share item ids map to positions 2 and 1 passed
     * to onShareClick, and any other id is ignored.
     */
    protected LiveSharePopupWindow getSharePopupWindow() {
        if (sharePopupWindow == null) {
            sharePopupWindow = new LiveSharePopupWindow(this, new OnItemClickListener() {
                @Override
                public void onclick(View v, int id) {
                    switch (id) {
                        case R.id.live_share_wechat_tv:
                            onShareClick(2);
                            break;
                        case R.id.live_share_circle_tv:
                            onShareClick(1);
                            break;
                        default:
                            break;
                    }
                }
            });

            sharePopupWindow.setDismissListener(new LiveSharePopupWindow.DismissListener() {
                @Override
                public void onDismiss() {

                }
            });
        }
        return sharePopupWindow;
    }

    /**
     * Subclass hook; position is 2 or 1 as mapped in getSharePopupWindow, and the base does
     * nothing.
     */
    protected void onShareClick(int position) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs right after super.onCreate, so the injected fields are filled before a subclass's
        // onCreate continues past its super call.
        initComponent();
        // Registers the @Subscribe methods below; onDestroy unregisters, so the bus does not keep
        // a destroyed activity.
        EventBus.getDefault().register(this);

        // A fresh tracker for each activity instance.
        pageTracker = new PageTracker();
        reportChannel();
        LogUtil.logErrorWithTag("Enter in activity", getClass().getSimpleName());
        PushAgent.getInstance(this).onAppStart();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (unbinder != null) {
            unbinder.unbind();
        }
        // The wait dialog is released and the field cleared, so a later showWaitDialog does
        // nothing.
        if (logoWaitDialog != null) {
            logoWaitDialog.release();
            logoWaitDialog = null;
        }
        // Closes a loading dialog that is still showing before the window is destroyed.
        dismissLoading();
        super.onDestroy();
    }

    /**
     * ReservedEvent is delivered on the main thread and passed to the onMainThreadEvent hook,
     * which subclasses override.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ReservedEvent event) {
        onMainThreadEvent();
    }

    protected void onMainThreadEvent() {

    }

    /**
     * Default thread mode, so this runs on the posting thread. A false flag finishes every
     * registered activity, home tabs included; a true flag finishes all but HomeTabActivity and
     * CrazyHomeTabActivity.
     */
    @Subscribe
    public void onEvent(FlagBox box) {
        if (!box.flag || !((this instanceof HomeTabActivity) || this instanceof CrazyHomeTabActivity)) {
            finish();
        }
    }

    /**
     * The live room posts FlagHolder(true) to go back to the home screen: the same as an enabled
     * FlagBox.
     */
    @Subscribe
    public void onEvent(FlagHolder holder) {
        onEvent(new FlagBox(holder.isEnabled()));
    }

    /**
     * A login finished (AccountLoginActivity posts it); subclasses that care override this.
     */
    @Subscribe
    public void onEvent(LoginEvent event) {
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with MobclickAgent.onResume and EguanMonitorAgent.onResume in onResume, keeping
        // the session timing balanced.
        MobclickAgent.onPause(this);
        EguanMonitorAgent.getInstance().onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // Set on each resume of a logged-in activity, so the forced-offline dialog is built on
        // this activity's window.
        if (isLoggedIn()) {
            ILiveLoginManager.getInstance().setUserStatusListener(statusListener);
        }

        EguanMonitorAgent.getInstance().onResume(this);
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        // Runs on every setTitle, keeping the custom title in sync with the activity title.
        if (treasureTitle != null)
            treasureTitle.setText(title);
    }

    /**
     * Logged in means only that a current user object exists; isLogin is an alias.
     */
    public boolean isLoggedIn() {
        return CaiboApp.getInstance().getCurrentUser() != null;
    }

    public boolean isLogin() {
        return isLoggedIn();
    }

    /**
     * Identity request type of the page openPage was last asked for (51: complete personal info).
     */
    public int pageType = -1;

    /**
     * Opens a page that needs the user's identity: verifies the password (or gesture) first, then
     * goes on as requestPasswordVerification does.
     */
    public void openPage(int pageType, boolean resumeToAction) {
        this.pageType = pageType;
        // The int is narrowed to a byte: 51 stays 51, but values outside -128..127 wrap, for
        // example 200 becomes -56.
        requestPasswordVerification((byte) pageType, resumeToAction);
    }

    /**
     * Whether the background ServiceManager has been started in this process.
     */
    public boolean isServiceStarted() {
        return com.sylevo.caibo.service.ServiceManager.getInstance().isStarted();
    }

    public String getUserName() {
        return getUserName2();
    }

    public String getNickName() {
        return getNickName2();
    }

    /**
     * Returns "" rather than null when the avatar field is unset.
     */
    public String getUserAvatar() {
        return getMidImageOrEmpty();
    }

    public String getSessionId() {
        return CaiboApp.getSessionId();
    }

    public void showProgressDialog(String content) {
        showLoading(content);
    }

    /**
     * The activity's content view, for anchoring popups.
     */
    public View getRootView() {
        return findViewById(android.R.id.content);
    }

    /**
     * Returns "" when logged out. Unlike getUserName2 and getNickName2, this and getMidImage can
     * return null for a logged-in user with the field unset. (Not getUserId: Context has one.)
     */
    public String getUserId2() {
        return isLoggedIn() ? CaiboApp.getInstance().getCurrentUser().userId : "";
    }

    public String getUserName2() {
        // "" both when logged out and when the name is null; getNickName2 and getMidImageOrEmpty
        // follow the same pattern.
        return isLoggedIn() ? CaiboApp.getInstance().getCurrentUser().userName == null ? "" : CaiboApp.getInstance().getCurrentUser().userName : "";
    }

    public String getMidImage() {
        return isLoggedIn() ? CaiboApp.getInstance().getCurrentUser().mid_image : "";
    }

    public String getNickName2() {
        return isLoggedIn() ? CaiboApp.getInstance().getCurrentUser().nickName == null ? "" : CaiboApp.getInstance().getCurrentUser().nickName : "";
    }

    public String getMidImageOrEmpty() {
        return isLoggedIn() ? CaiboApp.getInstance().getCurrentUser().mid_image == null ? "" : CaiboApp.getInstance().getCurrentUser().mid_image : "";
    }

    public void showLoading(String content) {
        // Empty content shows nothing. Otherwise the message is updated even on a dialog already
        // showing, and back or an outside touch can dismiss it.
        if (!isFinishing() && !TextUtils.isEmpty(content)) {
            if (null == loadingDialog) {
                loadingDialog = new LoadingDialog(this);
            }
            loadingDialog.setMessage(content);
            loadingDialog.setCanceledOnTouchOutside(true);
            loadingDialog.setCancelable(true);
            if (!loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        }
    }

    public void showWaitDialog() {
        if (logoWaitDialog != null) {
            logoWaitDialog.show();
        }
    }

    public void hideWaitDialog() {
        AppLogger.debug("BaseActivity", "closeLogoWaitDialog");
        if (logoWaitDialog != null) {
            logoWaitDialog.close();
        }
    }

    /**
     * Does nothing when showLoading never ran.
     */
    public void dismissLoading() {
        if (null != loadingDialog) {
            loadingDialog.dismiss();
        }
    }

    public void showToast(String content) {
        // Empty content is ignored; later calls only replace the text of the one Toast.
        if (!TextUtils.isEmpty(content)) {
            if (toast == null) {
                toast = Toast.makeText(this, content, Toast.LENGTH_SHORT);
            }
            toast.setText(content);
            toast.show();
        }
    }

    /**
     * Has an effect only when the layout contains include_ll_loading; hideLoadingView likewise.
     */
    protected void showLoadingView() {
        if (ll_loading != null) {
            ll_loading.setVisibility(View.VISIBLE);
        }
    }

    protected void hideLoadingView() {
        if (ll_loading != null) {
            ll_loading.setVisibility(View.GONE);
        }
    }

    protected void reportEvent(String tag) {
        MobclickAgent.onEvent(this, tag);
    }

    public AppComponent getDiComponent() {
        return diComponent;
    }

    /**
     * Fills accountStore, apiService and caiboApp from the application component, and must run
     * before any of them is read.
     */
    private void initComponent() {
        // The activity component depends on the application component and adds an ActivityModule
        // bound to this activity.
        diComponent = DaggerComponentBuilder.builder()
                .applicationComponent(CaiboApp.getInstance().getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .build();
        // Fills the @Inject fields; until this runs they are null.
        diComponent.inject(this);
    }

    /**
     * Lets ComponentProvider users reach the same component as getDiComponent.
     */
    @Override
    public Object getComponent() {
        return getDiComponent();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Must be looked up before getToolbar, which checks it to decide whether to hide the
        // default title.
        treasureTitle = (TextView) findViewById(R.id.treasuretitle);
        if (getToolbar() != null) {
            // The toolbar's navigation icon simply finishes the activity.
            getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            ActionBar supportActionBar = getSupportActionBar();
            if (supportActionBar != null) {
                supportActionBar.setDisplayHomeAsUpEnabled(true);
            }
        }
        // Binds after the layout exists, so the optional views can be found; the returned Unbinder
        // is released in onDestroy.
        unbinder = ButterKnife.bind(this);
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        }
    }

    /**
     * Lazy and cached. Before a layout with toolbar_actionbar is set it returns null and the field
     * stays null, so a later call tries again; setSupportActionBar runs only on the first success.
     */
    public Toolbar getToolbar() {
        if (toolbar == null) {
            toolbar = (Toolbar) findViewById(R.id.toolbar_actionbar);
            if (toolbar != null) {
                setSupportActionBar(toolbar);
                boolean customTitle = treasureTitle != null;
                if (customTitle) {
                    getSupportActionBar().setDisplayShowTitleEnabled(false);
                }
            }
        }
        return toolbar;
    }

    public String getLoginType() {
        // Defaults to "", which requestPasswordVerification treats like any value other than "0".
        return PreferenceUtils.getString(this, "logintype", "");
    }

    // stored as "userName,password;userName,password;..."
    protected String getGesturePassword() {
        String sp = PreferenceUtils.readString(this, "key_gesturelockpassword");
        if (StringUtils.isEmpty((Object) sp)) {
            return "";
        }

        // A later entry for the same user replaces an earlier one.
        HashMap<String, String> index = new HashMap<>();

        // Example: "u1,1234;u2,-;junk" gives {u1=1234, u2=-}; "junk" has no comma and is skipped.
        String[] value = sp.split(";");
        for (String item : value) {
            String[] kv = item.split(",");
            if (kv.length >= 2) {
                index.put(kv[0], kv[1]);
            }
        }

        // Looks up the current user's userName, so a user must be logged in; a missing or empty
        // entry gives "".
        String password = index.get(CaiboApp.getInstance().getCurrentUser().userName);
        return StringUtils.isEmpty((Object) password) ? "" : password;
    }

    // 1: password is "-", 2: password set, 3: no password
    public int getGestureLockState() {
        String gesturePassword = getGesturePassword();
        // Example: a stored "1234" gives 2, "-" gives 1 and nothing stored gives 3; only 2 leads
        // to the gesture screen in requestPasswordVerification.
        return StringUtils.isEmpty((Object) gesturePassword) ? 3 : gesturePassword.equals("-") ? 1 : gesturePassword.equals("-") ? 3 : 2;
    }

    protected void logout() {
        // Clears the "living" flag in the "data" preferences (written asynchronously by apply) and
        // the chat user cache, then opens CrazyGuessHomeActivity.
        SharedPreferences preferences = getSharedPreferences("data", MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("living", false);
        editor.apply();
        UserCache.getInstance().clearPrefs(getBaseContext());
        CrazyGuessHomeActivity.launchWithSource(this);
    }

    public void setupWaitDialog(boolean showWaitDialogForNow) {

        int toolbarHeight = getResources().getDimensionPixelSize(R.dimen.titlebar_height);
        // Created once; later calls only decide whether to show it now.
        if (logoWaitDialog == null) {
            logoWaitDialog = new LogoWaitDialog(this, this, 0);
        }
        if (showWaitDialogForNow) {
            showWaitDialog();
        }
    }

    protected void animateEnter() {
        // Call right after startActivity so the new screen slides in from the bottom; animateExit
        // is for use after finish.
        overridePendingTransition(R.anim.push_bottom_in, 0);
    }

    protected void animateExit() {
        overridePendingTransition(0, R.anim.push_bottom_out);
    }

    /**
     * Expects keys as produced by authDataToMap and copies nick_name under "username"; null data
     * gives empty strings for all four extras.
     */
    protected Intent createConfirmIdentityIntent(Hashtable<String, String> data) {
        Intent intent = new Intent();
        intent.setClass(getApplicationContext(), ConfirmIdentityActivity.class);
        Bundle bundle = new Bundle();

        bundle.putString("username", data == null ? "" : data.get("nick_name").toString());
        bundle.putString("truename", data == null ? "" : data.get("true_name").toString());
        bundle.putString("idcard", data == null ? "" : data.get("user_id_card").toString());
        bundle.putString("phonenum", data == null ? "" : data.get("mobile").toString());
        intent.putExtras(bundle);

        return intent;
    }

    /**
     * Subclass hook. It gets the server result when verifyPassword succeeds with resumeToAction
     * set, or a result with only code 0 set after the gesture screen returns OK.
     */
    protected void onAuthResult(GetAuthenticationData data) {

    }


    public Hashtable<String, String> authDataToMap(GetAuthenticationData data) {
        // Hashtable rejects null values, so each nullable field is replaced by "" through
        // Optional; null data gives an empty map.
        Hashtable<String, String> dlist = new Hashtable<String, String>();
        if (null != data) {
            dlist.put("code", String.valueOf(data.code));
            dlist.put("true_name", com.google.common.base.Optional.fromNullable(data.true_name).or(""));
            dlist.put("user_id_card", com.google.common.base.Optional.fromNullable(data.user_id_card).or(""));
            dlist.put("mobile", com.google.common.base.Optional.fromNullable(data.mobile).or(""));
            dlist.put("nick_name", com.google.common.base.Optional.fromNullable(data.nick_name).or(""));
            dlist.put("bankNo", com.google.common.base.Optional.fromNullable(data.bankNo).or(""));
            dlist.put("bankName", com.google.common.base.Optional.fromNullable(data.bankName).or(""));
            dlist.put("bankBindStatus", com.google.common.base.Optional.fromNullable(data.bankBindStatus).or(""));
            dlist.put("bank_address", com.google.common.base.Optional.fromNullable(data.bank_address).or(""));
        }
        return dlist;
    }

    /**
     * The request type of the identity check in progress, set by requestPasswordVerification and
     * showPasswordSetupPrompt and passed on to MyIdentityInfoActivity.
     */
    public byte identityRequestType = -1;

    private void verifyPassword(String password, String userName, final boolean resumeToAction) {
        showLoading("请稍后");
        disposable = apiService
                .getAuthentication(password, userName)
                .compose(bindToLifecycle())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .subscribe(new Consumer<GetAuthenticationData>() {
                    @Override
                    public void accept(GetAuthenticationData data) {
                        dismissLoading();
                        // Code 0 is success and goes to onAuthResult or navigateToIdentity
                        // depending on resumeToAction; code 1 is a wrong password; any other code
                        // shows a failure toast.
                        if (data.code == 0) {
                            if (resumeToAction) {
                                onAuthResult(data);
                            } else {
                                navigateToIdentity(data);
                            }
                        } else if (data.code == 1) {
                            showMessageDialog("您输入的密码不正确", getString(R.string.common_tips));
                        } else {
                            showToast("提交失败");
                        }
                    }
                }, new ErrorConsumer(this) {
                    @Override
                    public void accept(Throwable throwable) {
                        // The base ErrorConsumer handling runs first, then the spinner is closed.
                        super.accept(throwable);
                        dismissLoading();
                    }
                });
    }

    public void requestPasswordVerification(byte requestType, final boolean resumeToAction) {
        identityRequestType = requestType;

        // For login type "0" the password is checked locally through the gesture screen or a typed
        // password; any other type asks the server straight away with an empty password and "1" as
        // the second argument.
        if (getLoginType().equals("0")) {
            // The gesture screen is used only when a real gesture password is stored (state 2) and
            // the caller wants to resume its own action.
            if (getGestureLockState() == 2 && resumeToAction) {
                Intent intent = new Intent(this, GestureLockScreenActivity.class);
                // Request code 1000 is matched in onActivityResult.
                startActivityForResult(intent, 1000);
                overridePendingTransition(R.anim.gesturelock_show, R.anim.gesturelock_gone);
            } else {
                final android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
                View view = LayoutInflater.from(this).inflate(R.layout.dialog_inputpasswd, null);
                final EditText et = (EditText) view.findViewById(R.id.inputdialog_et_passwd);
                builder.setView(view);
                builder.setNegativeButton(getString(R.string.common_cancle), null);
                builder.setTitle(R.string.common_tips);
                builder.setPositiveButton(getString(R.string.common_confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        final String input = et.getText().toString();
                        // Empty input sends no request; the dialog still closes.
                        if (!TextUtils.isEmpty(input)) {
                            verifyPassword(input, "0", resumeToAction);
                        }
                    }
                });
                builder.setCancelable(true);
                // Back or an outside touch disposes a running verifyPassword subscription; the
                // cancel button only dismisses.
                builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialogInterface) {
                        if (disposable != null && !disposable.isDisposed()) {
                            disposable.dispose();
                        }
                    }
                });
                builder.show();
            }
        } else {
            verifyPassword("", "1", resumeToAction);
        }
    }

    protected void navigateToIdentity(GetAuthenticationData data) {
        Intent intent;
        boolean notIdentified = false;
        // Built before the checks; when both identity and mobile are missing it is not passed on.
        Hashtable<String, String> result = authDataToMap(data);

        boolean mobileUnbound = !CaiboApp.getInstance().getCurrentUser().isBindMobile();
        boolean notAuthenticated = !CaiboApp.getInstance().getCurrentUser().isAuthentication();

        // For login types other than "0", identity counts as missing when the server data lacks
        // true_name or user_id_card; for "0" the current user's authentication flag decides.
        if (!getLoginType().equals("0")) {
            if (StringUtils.isEmpty((Object) data.true_name) || StringUtils.isEmpty((Object) data.user_id_card)) {
                notIdentified = true;
            }
        } else {
            notIdentified = notAuthenticated;
        }

        // Identified with mobile bound opens ConfirmIdentityActivity; identified but unbound asks
        // to bind the mobile; bound but unidentified asks for authentication; both missing asks
        // for all info.
        if (!notIdentified && !mobileUnbound) {
            intent = createConfirmIdentityIntent(result);
            startActivity(intent);
        } else {
            intent = new Intent();
            if (!notIdentified) {
                intent = MyIdentityInfoActivity.createIntent(this, MyIdentityInfoActivity.TYPE_BIND_MOBILE, result, identityRequestType);
            } else if (!mobileUnbound) {
                intent = MyIdentityInfoActivity.createIntent(this, MyIdentityInfoActivity.TYPE_AUTHENTICATION, result, identityRequestType);
            } else {
                intent = MyIdentityInfoActivity.createIntent(this, MyIdentityInfoActivity.TYPE_ALL_INFO, null, identityRequestType);
            }
            startActivity(intent);
        }
    }

    public void showPasswordSetupPrompt() {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("为了更好的保护您的账户信息，请先完善您的个人信息");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Type 51 is stored and passed with resumeToAction false, so the gesture screen is
                // skipped and success goes to navigateToIdentity.
                identityRequestType = 51;
                requestPasswordVerification(identityRequestType, false);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    protected boolean isTopContext() {
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        // Looks only at the front task's top activity, and matches when its full class name
        // contains this class's simple name.
        return am.getRunningTasks(1).get(0).topActivity.getClassName().contains(getClass().getSimpleName());
    }

    /**
     * Single OK button; no callback is given to the caller.
     */
    public void showMessageDialog(String content, String title) {
        new android.support.v7.app.AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(content)
                .setPositiveButton(R.string.common_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
        return;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // returned from the gesture lock screen
        if (resultCode == RESULT_OK && requestCode == 1000) {
            GetAuthenticationData result = new GetAuthenticationData();
            result.code = 0;
            onAuthResult(result);
        }
    }

    public void setupRefreshHeader(PtrFrameLayout ptrFrameLayout) {
        PullToRefreshHeader ptrHeader = new PullToRefreshHeader(BaseActivity.this);
        // The header is both the header view and a UI handler, so it follows the pull states.
        ptrFrameLayout.setHeaderView(ptrHeader);
        ptrFrameLayout.addPtrUIHandler(ptrHeader);
        //下拉时头剧新头部出现的位置
        ptrFrameLayout.setRatioOfHeaderHeightToRefresh(0.6f);
    }

    // listener gets 1 on confirm, 2 on cancel
    public void showConfirmDialog(String content, String title, final ConfirmDialogListener listener) {
        // listener must be non-null; back or an outside touch dismisses without calling it.
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
        builder.setTitle(title);
        builder.setMessage(content);
        builder.setPositiveButton(R.string.common_confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.onResult(1);
                dialog.dismiss();
            }
        });
        builder.setNegativeButton(R.string.common_cancle, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.onResult(2);
                dialog.dismiss();
            }
        });
        builder.show();
    }
}
