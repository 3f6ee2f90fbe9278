/*
 * A settings screen that shows the app version and the size of the image and file caches, with
 * entries for changing the password, binding an account, opening the user agreement and logging
 * out. Cache work runs on a dedicated HandlerThread. onCreate starts that thread and posts a size
 * measurement, and a confirmed clear posts a deletion task to the same thread. Both tasks report
 * back through uiHandler, which writes the formatted size into tv_cache, or after a clear
 * dismisses the loading indicator and measures again. onDestroy quits the thread.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.R;
import com.sylevo.caibo.activity.CustomWebActivity;
import com.sylevo.caibo.activity.PreferenceUtils;
import com.sylevo.cp365.dialog.TipsDialog;
import com.sylevo.cp365.event.LogoutEvent;
import com.windo.common.util.log.AppLogger;
import com.windo.control.ActionCallback;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.io.File;
import java.text.DecimalFormat;

import org.apache.commons.io.FileUtils;
import org.greenrobot.eventbus.EventBus;

public class GameSettingActivity extends BaseActivity {
    @BindView(R.id.tv_version)
    TextView tv_version;
    @BindView(R.id.cd_cache)
    RelativeLayout cd_cache;
    @BindView(R.id.tv_cache)
    TextView tv_cache;
    @BindView(R.id.rl_change_psw)
    RelativeLayout rlChangePsw;
    private TipsDialog clearCacheDialog;
    /**
     * Bound to cacheThread's looper in startCacheWork and null until onCreate has run, so every
     * post to it depends on that order.
     */
    Handler workHandler;
    HandlerThread cacheThread;
    /**
     * Runs on cacheThread. It sums FileUtils.sizeOf over whichever of the three directories exist, and the
     * external one counts only while storage is mounted. Any exception is printed with printStackTrace, and the
     * partial sum is still reported.
     */
    Runnable cacheSizeTask = new Runnable() {
        public void run() {
            double cacheSize = 0;
            try {
                File internal = Glide.getPhotoCacheDir((Context) GameSettingActivity.this);
                if (internal.exists()) {
                    cacheSize += FileUtils.sizeOf(internal);
                }
                File glideCache = new File(getCacheDir(), "/cache");
                if (glideCache.exists()) {
                    cacheSize += FileUtils.sizeOf(glideCache);
                }
                if (Environment.getExternalStorageState().equals(
                        Environment.MEDIA_MOUNTED)) {
                    String custompath =
                            "/sylevo/caibo/cache";
                    File external = new File(Environment.getExternalStorageDirectory(), custompath);
                    if (external.exists()) {
                        cacheSize += FileUtils.sizeOf(external);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            AppLogger.log("MoreItemActivity ", "cache size = " + cacheSize);
            // The message is obtained from workHandler, but sending it through uiHandler makes
            // uiHandler its target, so it is handled on the main thread. The size travels in obj,
            // boxed as a Double.
            uiHandler.sendMessage(workHandler.obtainMessage(1, cacheSize));
        }
    };
    // what 1: cache size measured, what 2: cache cleared
    Handler uiHandler = new Handler() {
        // Created with the no-argument constructor while the activity is constructed, so it runs
        // on the main looper and may update views directly.
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    double cacheSize = (Double) msg.obj;
                    // For example, 2097152 gives a value of 2048 and shows "2.00M". 1048576 gives
                    // 1024, which is not above 1024, so it shows "1024.00K".
                    double value = cacheSize / 1024.0;
                    DecimalFormat decimalFormat = new DecimalFormat("#.00");
                    String valueStr;
                    if (value > 1024.0) {
                        valueStr = decimalFormat.format(value / 1024.0) + "M";
                    } else if (cacheSize == 0) {
                        valueStr = "0K";
                    } else {
                        valueStr = decimalFormat.format(value) + "K";
                    }
                    // The "#.00" pattern drops a leading zero. For example, 512 bytes gives a
                    // value of 0.5 and ".50K", which becomes "0.50K" here.
                    if (valueStr.startsWith(".")) {
                        valueStr = "0" + valueStr;
                    }

                    tv_cache.setText(valueStr);
                    break;
                case 2:
                    dismissLoading();
                    // Measuring again after a clear refreshes tv_cache with whatever is still left
                    // on disk.
                    workHandler.post(
                            cacheSizeTask);
                    break;
            }
        }

    };
    /**
     * Runs on cacheThread. Errors are printed with printStackTrace and message 2 is sent regardless, so the loading
     * indicator shown before posting is dismissed either way.
     */
    Runnable clearCacheTask = new Runnable() {
        public void run() {
            try {
                // Glide's clearDiskCache must not run on the main thread, which is why this task
                // is posted to workHandler.
                Glide.get(GameSettingActivity.this).clearDiskCache();
                // Only the "cache" subdirectory of the app cache directory is deleted, the same
                // directory that cacheSizeTask measures. The external directory is deleted only
                // while storage is mounted.
                File glideCache = new File(getCacheDir(), "/cache");
                if (glideCache.exists()) {
                    FileUtils.deleteDirectory(glideCache);
                }
                if (Environment.getExternalStorageState().equals(
                        Environment.MEDIA_MOUNTED)) {
                    String custompath =
                            "/sylevo/caibo/cache";
                    File externalCache = new File(Environment.getExternalStorageDirectory(), custompath);
                    if (externalCache.exists()) {
                        FileUtils.deleteDirectory(externalCache);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            uiHandler.sendMessage(workHandler.obtainMessage(2));
        }
    };

    private void startCacheWork(HandlerThread thread) {
        // getLooper needs the thread to be already started, and onCreate calls start before this
        // method. The first measurement is queued at once, so tv_cache fills in as soon as it
        // finishes.
        workHandler = new Handler(thread.getLooper());
        workHandler.post(cacheSizeTask);
    }

    private void initComponent() {
        String pwd = PreferenceUtils.getString(this, "issetpwd", "");
        // Only a stored value of "1" shows the change-password row. A missing preference falls
        // back to "" and hides the row.
        if (pwd.equals("1")) {
            rlChangePsw.setVisibility(View.VISIBLE);
        } else {
            rlChangePsw.setVisibility(View.GONE);
        }
        this.tv_version.setText("v" + CaiboApp.getInstance().getAppVersion());
    }

    private void showLogoutDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setMessage("确定退出？");

        // The negative button carries the logout. It notifies the app of the login change, posts a
        // LogoutEvent on the default EventBus, unregisters push and closes the dialog. The
        // positive button only dismisses it.
        builder.setNegativeButton("退出登录", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                CaiboApp.getInstance().onLoginChanged();
                EventBus.getDefault().post(new LogoutEvent());
                MiPushClient.unregisterPush(GameSettingActivity.this);
                dialog.dismiss();

            }
        });
        builder.setPositiveButton(
                "取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }

                });
        builder.create().show();
    }

    @OnClick({R.id.cd_cache})
    void goNext(View view) {
        switch (view.getId()) {
            case R.id.cd_cache:
                // A new TipsDialog is built on each click. Only returncode 0 shows the loading
                // indicator and posts clearCacheTask; any other code does nothing here, and true
                // is returned in both cases.
                clearCacheDialog = new TipsDialog(this, new ActionCallback() {

                    @Override
                    public boolean onAction(int returncode, Object... obj) {
                        if (returncode == 0) {
                            showLoading("清除中...");
                            workHandler.post(clearCacheTask);
                        }

                        return true;
                    }

                }, "提示", "是否清空缓存?");

                clearCacheDialog.show();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_setting);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        setTitleColor(R.color.white);
        setTitle("设置");
        // The thread must be started before startCacheWork asks it for its looper.
        cacheThread = new HandlerThread("cachethread");
        cacheThread.start();
        startCacheWork(cacheThread);
        initComponent();
    }

    @Override
    protected void onDestroy() {
        // Quitting discards cache tasks still waiting in the queue. A task that is already running
        // finishes on the thread.
        cacheThread.quit();
        super.onDestroy();
    }

    @OnClick({R.id.rl_change_psw, R.id.tv_logout, R.id.rl_bind, R.id.rl_protocol})
    public void onViewClicked(View view) {
        // Each row opens its own screen, except logout, which first asks for confirmation in a
        // dialog.
        switch (view.getId()) {
            case R.id.rl_change_psw:
                Intent intent = new Intent(this, ChangePswActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_logout:
                showLogoutDialog();
                break;
            case R.id.rl_bind:
                Intent intent1 = new Intent(this, BindAccountActivity.class);
                startActivity(intent1);
                break;
            case R.id.rl_protocol:
                startActivity(CustomWebActivity.createIntent(this, "http://www.site.example/anew.shtml", "用户协议"));
                break;
        }
    }
}
