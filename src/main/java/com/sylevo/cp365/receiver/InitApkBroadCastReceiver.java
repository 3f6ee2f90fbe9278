/*
 * Reacts to the system broadcasts sent when any package is added, removed or replaced. For each of
 * these broadcasts, when the "is_setting_aoto_dele" preference is on, it deletes the apk file that
 * DownloadTaskManager holds for that package. Added and replaced broadcasts also post the package
 * name on the EventBus as a DescriptionHolder. onReceive stores its context in a field first,
 * because deleteApkFile reads preferences through that field.
 */
package com.sylevo.cp365.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.sylevo.caibo.activity.PreferenceUtils;
import com.sylevo.cp365.event.DescriptionHolder;
import com.sylevo.cp365.download.DownloadTaskManager;
import com.sylevo.cp365.download.TaskInfo;

import com.valrovo.corelib.util.LogUtil;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class InitApkBroadCastReceiver extends BroadcastReceiver {
    /**
     * Set at the start of each onReceive and read by deleteApkFile, so it must be assigned before
     * deleteApkFile runs.
     */
    private Context context;

    // Deletes the downloaded apk of the changed package when auto delete is switched on
    private void deleteApkFile(Intent intent) {
        final String dataString = intent.getDataString();
        // A package broadcast's data string has the form "package:com.example.app", so splitting
        // on ":" puts the package name at index 1.
        final String dataParts[] = dataString.split(":");
        boolean isClean = PreferenceUtils.getBoolean(context, "is_setting_aoto_dele", false);
        if (isClean && !TextUtils.isEmpty(dataString)) {
            LogUtil.logError("监听到系统包名为：" + dataParts[1]);
            if (!TextUtils.isEmpty(dataParts[1])) {
                // A file is deleted only when the download manager has a task for this package
                // name; with no task, nothing is deleted.
                final TaskInfo taskInfo = DownloadTaskManager.getInstance().getTaskByPackageName(dataParts[1]);
                if (taskInfo != null) {
                    // The file is deleted on a new thread, not on the thread running onReceive.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            new File(taskInfo.getPath()).delete();
                        }
                    }).start();
                }
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        this.context = context;
        if (Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction())) {
            LogUtil.logError("监听到系统广播添加" + intent.toString());
            deleteApkFile(intent);
            String dataParts[] = intent.getDataString().split(":");
            // Listeners get the bare package name, for example "com.example.app" from
            // "package:com.example.app".
            EventBus.getDefault().post(new DescriptionHolder(dataParts[1]));
        }
        if (Intent.ACTION_PACKAGE_REMOVED.equals(intent.getAction())) {
            LogUtil.logError("监听到系统广播移除" + intent.toString());
            deleteApkFile(intent);
        }
        if (Intent.ACTION_PACKAGE_REPLACED.equals(intent.getAction())) {
            LogUtil.logError("监听到系统广播替换" + intent.toString());
            deleteApkFile(intent);
            String dataParts[] = intent.getDataString().split(":");
            EventBus.getDefault().post(new DescriptionHolder(dataParts[1]));
        }
    }

}
