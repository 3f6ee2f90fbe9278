/*
 * Keeps the local hot-fix patch file in step with the patch data the server reports.
 * onHandleIntent fetches that data through dataRepository.repairPatch on an io thread and compares
 * its version tag with the one stored under "APATCHVERSION". It then downloads the patch, removes
 * it, or fetches it again if the file is missing. A successful download applies the patch through
 * the app's patch manager and stores the new tag. A true result is passed to the main thread,
 * where the app re-initialises patching.
 */
package com.sylevo.cp365.service;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import okhttp3.Response;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.activity.PreferenceUtils;
import com.sylevo.cp365.caibodata.ApatchData;
import com.sylevo.cp365.util.ApatchFileUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;

import org.apache.commons.io.FileUtils;

public class ApatchIntentService extends BaseIntentService {


    public ApatchIntentService() {
        super("ApatchIntentService");
    }

    /**
     * Blocks the calling thread. It returns false for a non-successful HTTP response or any
     * IOException, and true otherwise. The old patch file is deleted before the new body is
     * written.
     */
    public boolean downloadPatch(ApatchData data) {
        Request request = new Request.Builder().url(data.downLoad_url).build();
        boolean res = true;
        try {
            Response response = new OkHttpClient().newCall(request).execute();
            if (!response.isSuccessful()) {
                // Closing the failed response releases its connection, because the method returns
                // before the body is read.
                response.close();
                return false;
            }
            File file = ApatchFileUtil.getPatchFile(this);
            if (file.exists()) {
                file.delete();
            }
            FileUtils.copyInputStreamToFile(response.body().byteStream(), file);
            // The patch is applied and the tag is saved only after the file has been written. If
            // the copy fails, neither step runs.
            CaiboApp.getInstance().getPatchManager().apply();
            savePatchVersion(data);
        } catch (IOException e) {
            res = false;
            e.printStackTrace();
        }
        return res;
    }

    public void savePatchVersion(ApatchData data) {
        PreferenceUtils.putString(this, "APATCHVERSION", buildVersionTag(data));
    }

    @NonNull
    public String buildVersionTag(ApatchData data) {
        // Example: version "12" gives "android_8.5-12". onHandleIntent compares the part before
        // the first "-" with "android_8.5".
        return "android_8.5-" + data.version;
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        super.onHandleIntent(intent);

        // subscribeOn and observeOn both use io, so the map runs off the main thread, including
        // the blocking downloadPatch.
        dataRepository.repairPatch().subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).map(new Function<ApatchData, Boolean>() {
            @Override
            public Boolean apply(ApatchData data) throws Exception {
                boolean res = false;
                if (data != null) {
                    String currentApatchVersion = PreferenceUtils.getString(ApatchIntentService.this, "APATCHVERSION", "");
                    if (!buildVersionTag(data).equals(currentApatchVersion)) {
                        // Example: stored "android_8.4-3" gives "android_8.4", which selects the
                        // old-patch cleanup. An empty stored tag splits to "", so a first run with
                        // no stored tag also takes the cleanup branch.
                        String currentApatchTagVersion = currentApatchVersion.split("-")[0];
                        String compatibleVersion = "android_8.5";
                        if (!currentApatchTagVersion.equals(compatibleVersion)) {
                            File oldPatchFile = ApatchFileUtil.getOldPatchFile(ApatchIntentService.this);
                            if (oldPatchFile.exists()) {
                                try {
                                    FileUtils.deleteDirectory(oldPatchFile);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                            // The new tag is stored here before any download. A later run then
                            // sees matching tags and uses the branch that downloads again only if
                            // the patch file is missing.
                            savePatchVersion(data);
                        }
                        //下载并启用热修复
                        if (!TextUtils.isEmpty(data.downLoad_url)) {
                            res = downloadPatch(data);
                        } else {
                            //没有路径说明要卸载热修复补丁
                            File file = ApatchFileUtil.getPatchFile(ApatchIntentService.this);
                            if (file.exists()) {
                                file.delete();
                            }

                            CaiboApp.getInstance().getPatchManager().apply();
                        }
                    } else {
                        //ApatchVersion没变 如果补丁文件不存在则重新下载
                        if (!TextUtils.isEmpty(data.downLoad_url)) {
                            // When the tag is unchanged, the patch is downloaded only if the
                            // server still gives a URL and the file is missing.
                            File file = ApatchFileUtil.getPatchFile(ApatchIntentService.this);
                            if (!file.exists()) {
                                res = downloadPatch(data);
                            }
                        }
                    }

                }
                return res;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean result) throws Exception {
                // initPatch runs on the main thread, and only after downloadPatch returned true.
                if (result) {
                    try {
                        CaiboApp.getInstance().initPatch();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }, new Consumer<Throwable>() {
            // Errors from the request or the map are ignored, so no retry happens until the
            // service gets another intent.
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        });
    }
}
