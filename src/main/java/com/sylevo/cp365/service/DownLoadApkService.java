/*
 * Downloads an apk from the URL in a start intent and opens the system installer when the download
 * completes. onStartCommand reads a DownLoadApkInfo from the "data_in" extra. startDownload
 * registers it with DownloadTaskManager, builds a FileDownloader task, adds it as a running task
 * and starts it. The task listener reports each state as a DownloadEvent on the EventBus, using
 * status 0 for pending, 3 for connected, 1 for progress, 5 for completed, 4 for paused, and 2 for
 * both error and warn. The percent argument is -1 in every event except progress. Error and warn
 * also show a toast.
 */
package com.sylevo.cp365.service;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.widget.Toast;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.util.FileDownloadUtils;
import com.sylevo.cp365.caibodata.DownLoadApkInfo;
import com.sylevo.cp365.event.DownloadEvent;
import com.sylevo.cp365.download.DownloadTaskManager;

import com.valrovo.corelib.util.LogUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DownLoadApkService extends Service {

    /**
     * A single Toast is reused, so a new message replaces the text of the toast on screen instead
     * of creating another one.
     */
    private Toast toast;

    /**
     * Time of the last progress event that was posted. The field belongs to the service, so every
     * download it runs shares the same 500 ms throttle.
     */
    private long lastProgressTime = 0;

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // When the system recreates a START_STICKY service, the intent can be null, and then no
        // download starts.
        if (intent != null) {
            DownLoadApkInfo downLoadApkInfo = (DownLoadApkInfo) intent.getSerializableExtra("data_in");
            startDownload(downLoadApkInfo.getUrl(), downLoadApkInfo.getPackageName());

        }
        return START_STICKY;
    }

    private void installApk(String path) {
        Intent it = new Intent(Intent.ACTION_VIEW);
        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // From Android N, file URIs cannot be handed to other apps. A content URI from the
        // FileProvider registered as "<package>.provider" is used instead, with read permission
        // granted to the installer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri contentUri = FileProvider.getUriForFile(DownLoadApkService.this, getApplicationContext().getPackageName() + ".provider", new File(path));
            it.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            it.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            it.setDataAndType(Uri.fromFile(new File(path)), "application/vnd.android.package-archive");
        }
        // The installer is started from a service context, which has no task of its own, so
        // FLAG_ACTIVITY_NEW_TASK is added at the top of this method.
        getApplication().startActivity(it);
    }

    private void startDownload(final String url, final String packageName) {
        //get save path
        String path = FileDownloadUtils.getDefaultSaveFilePath(url);
        FileDownloadUtils.generateId(url, path);
        List<DownLoadApkInfo> list = new ArrayList<>();
        list.add(new DownLoadApkInfo(url, packageName));
        DownloadTaskManager.getInstance().initTasks(list);
        final BaseDownloadTask task = FileDownloader.getImpl().create(url)
                .setPath(path)
                .setCallbackProgressTimes(500)
                .setMinIntervalUpdateSpeed(600)
                .setListener(new FileDownloadSampleListener() {
                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        super.pending(task, soFarBytes, totalBytes);
                        LogUtil.logError("download pending is" + soFarBytes + "...." + totalBytes);
                        EventBus.getDefault().post(new DownloadEvent(task.getUrl(), task.getTargetFilePath(), -1, 0));
                    }

                    @Override
                    protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
                        super.connected(task, etag, isContinue, soFarBytes, totalBytes);
                        LogUtil.logError("download connected is" + isContinue);
                        EventBus.getDefault().post(new DownloadEvent(task.getUrl(), task.getTargetFilePath(), -1, 3));
                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        super.error(task, e);
                        LogUtil.logError("download error is" + e.toString());
                        showToast("下载失败，请重试");
                        EventBus.getDefault().post(new DownloadEvent(task.getUrl(), task.getTargetFilePath(), -1, 2));
                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        super.progress(task, soFarBytes, totalBytes);
                        LogUtil.logError("download progress is" + soFarBytes + "...." + totalBytes);
                        // Progress callbacks can arrive more often than the UI needs, so an event
                        // is posted only when more than 500 ms have passed since the last one.
                        long currentTime = System.currentTimeMillis();
                        // progress events are sent at most every 500 ms
                        if (currentTime - lastProgressTime > 500) {
                            LogUtil.logError("download progress time is:" + lastProgressTime);
                            // Example: 1,000,000 of 4,000,000 bytes gives 25. Any value up to 3,
                            // such as 0 just after the start, is raised to 3.
                            int percent = (int) (((float) soFarBytes / totalBytes) * 100);
                            if (percent <= 3) {
                                percent = 3;
                            }
                            EventBus.getDefault().post(new DownloadEvent(task.getUrl(), task.getTargetFilePath(), percent, 1));
                            lastProgressTime = System.currentTimeMillis();
                        }
                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        super.completed(task);
                        LogUtil.logError("download completed is");
                        EventBus.getDefault().post(new DownloadEvent(task.getUrl(), task.getTargetFilePath(), -1, 5));
                        // getPath is the path given to setPath above. The file at that path is
                        // handed to installApk.
                        installApk(task.getPath());
                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        super.paused(task, soFarBytes, totalBytes);
                        LogUtil.logError("download paused is");
                        EventBus.getDefault().post(new DownloadEvent(task.getUrl(), task.getTargetFilePath(), -1, 4));
                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {
                        super.warn(task);
                        LogUtil.logError("download warn is");
                        showToast("下载中断，请重试");
                        EventBus.getDefault().post(new DownloadEvent(task.getUrl(), task.getTargetFilePath(), -1, 2));
                    }
                });

        // The task is registered before start, so the manager already holds it when the first
        // callback fires.
        DownloadTaskManager.getInstance().addRunningTask(task);
        task.start();


    }

    private void showToast(String message) {
        if (!TextUtils.isEmpty(message)) {
            if (toast == null) {
                toast = Toast.makeText(this, message, Toast.LENGTH_SHORT);
            }
            toast.setText(message);
            toast.show();
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // The service only supports being started; binding returns no binder.
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.logError("download service is destory");
    }
}
