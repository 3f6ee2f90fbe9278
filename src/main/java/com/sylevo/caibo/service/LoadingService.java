package com.sylevo.caibo.service;

import android.app.IntentService;
import android.content.Intent;
import android.text.TextUtils;

import com.sylevo.caibo.activity.PreferenceUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Started by the splash: keeps the splash-ad folder ({@code <external cache>/sylevo/caibo}) in
 * order. It creates the folder and, once the ad in StartAd.conf is past its end date, deletes the
 * config and its images so later starts show the plain splash.
 */
public class LoadingService extends IntentService {

    public LoadingService() {
        super("LoadingService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        File dir = new File(getExternalCacheDir() + "/sylevo/caibo");
        if (!dir.exists() && !dir.mkdirs()) {
            return;
        }
        File conf = new File(dir, "StartAd.conf");
        if (!conf.exists()) {
            return;
        }
        try {
            JSONObject json = new JSONObject(readText(conf));
            String endDate = json.optString("endDate", "");
            if (!isPast(endDate)) {
                return;
            }
            JSONArray pics = json.optJSONArray("adPic");
            for (int i = 0; pics != null && i < pics.length(); i++) {
                String name = pics.optString(i, "");
                if (!TextUtils.isEmpty(name)) {
                    new File(dir, name).delete();
                }
            }
            conf.delete();
            PreferenceUtils.put(this, "startpicshow", true);
            PreferenceUtils.put(this, "startpicversion", "0");
        } catch (Exception e) {
            // an unreadable config is left for the splash, which falls back to the plain screen
        }
    }

    private static boolean isPast(String endDate) {
        if (TextUtils.isEmpty(endDate)) {
            return false;
        }
        try {
            Date end = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(endDate);
            return end != null && end.getTime() < System.currentTimeMillis();
        } catch (ParseException e) {
            return false;
        }
    }

    private static String readText(File file) throws java.io.IOException {
        InputStream in = new FileInputStream(file);
        try {
            java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) {
                bytes.write(buffer, 0, n);
            }
            return bytes.toString("UTF-8");
        } finally {
            in.close();
        }
    }
}
