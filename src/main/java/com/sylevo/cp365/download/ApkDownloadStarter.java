package com.sylevo.cp365.download;

import android.content.Context;
import android.content.Intent;

import com.liulishuo.filedownloader.FileDownloader;
import com.sylevo.cp365.caibodata.DownLoadApkInfo;
import com.sylevo.cp365.service.DownLoadApkService;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Lives with the app: the game screens post a DownLoadApkInfo to download an apk, and this starts
 * DownLoadApkService with it (extra "data_in"), whichever home screen is shown.
 */
public final class ApkDownloadStarter {

    private static ApkDownloadStarter instance;

    private Context context;

    private ApkDownloadStarter(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Sets up the downloader and subscribes once; called from the application's onCreate. A later
     * call (a new application in the same process) hands the downloads to that application.
     */
    public static synchronized void register(Context context) {
        FileDownloader.setup(context.getApplicationContext());
        if (instance == null) {
            instance = new ApkDownloadStarter(context);
            EventBus.getDefault().register(instance);
        } else {
            instance.context = context.getApplicationContext();
        }
    }

    @Subscribe
    public void onDownLoadStartEvent(DownLoadApkInfo downLoadApkInfo) {
        Intent intent = new Intent(context, DownLoadApkService.class);
        intent.putExtra("data_in", downLoadApkInfo);
        context.startService(intent);
    }
}
