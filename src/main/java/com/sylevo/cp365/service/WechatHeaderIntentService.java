/*
 * Runs its steps one after another on the intent worker thread, blocking at each: download the
 * image URL with OkHttp into the avatar file, upload that file through dataRepository, update the
 * user info with the uploaded URL, and only on result "succ" store that URL as the account's
 * mid_image. Any failed step returns early and leaves the stored account as it was.
 */
package com.sylevo.cp365.service;

import android.content.Intent;
import android.text.TextUtils;

import com.pridavio.expert.recommend.app.model.UploadPicData;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.cp365.caibodata.Account;
import com.sylevo.cp365.caibodata.UpdateUserData;
import com.sylevo.cp365.util.ApatchFileUtil;

import org.apache.commons.io.FileUtils;

import java.io.File;
import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The server has no uploaded head image for the user yet (mid_image_state "0"): downloads the
 * head image of the third-party account (the account's mid_image URL), uploads it as the user's
 * avatar and saves the uploaded address on the account.
 */
public class WechatHeaderIntentService extends BaseIntentService {

    public WechatHeaderIntentService() {
        super("wechatHeader");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        super.onHandleIntent(intent);
        Account account = CaiboApp.getInstance().getCurrentAccount();
        // startsWith("http") lets both http and https URLs through; anything else is skipped.
        if (account == null || TextUtils.isEmpty(account.mid_image) || !account.mid_image.startsWith("http")) {
            return;
        }
        try {
            File file = ApatchFileUtil.createAvatarFile(this);
            Request request = new Request.Builder().url(account.mid_image).build();
            Response response = new OkHttpClient().newCall(request).execute();
            // The finally block closes the response on every path, including the early return, so
            // the connection is released.
            try {
                if (!response.isSuccessful() || response.body() == null) {
                    return;
                }
                FileUtils.copyInputStreamToFile(response.body().byteStream(), file);
            } finally {
                response.close();
            }
            // blockingFirst rethrows stream errors as RuntimeException, which the outer catch
            // logs.
            UploadPicData uploaded = dataRepository.uploadAvatar(file.getPath(), account.userId).blockingFirst();
            if (uploaded == null || TextUtils.isEmpty(uploaded.getUrl())) {
                return;
            }
            UpdateUserData updated = dataRepository.updateUserInfo(uploaded.getUrl(), account.userId).blockingFirst();
            if (updated != null && "succ".equals(updated.result)) {
                // Fields are passed as "name,value" strings, for example "mid_image,<uploaded
                // url>".
                CaiboApp.getInstance().saveAccountFields(new String[]{"mid_image," + uploaded.getUrl()});
            }
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
        }
    }
}
