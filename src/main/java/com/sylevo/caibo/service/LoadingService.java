package com.sylevo.caibo.service;

import android.app.IntentService;
import android.content.Intent;
import android.text.TextUtils;

import com.sylevo.caibo.CaiboApp;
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

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Started by the splash: keeps the splash-ad folder ({@code <external cache>/sylevo/caibo}) in
 * order. It creates the folder, fetches the current ad when its version differs from the one the
 * splash last read (startpicversion) and saves its images and StartAd.conf for the next start,
 * and, once the ad in StartAd.conf is past its end date, deletes the config and its images so
 * later starts show the plain splash.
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
        fetchAd(dir, conf);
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

    /**
     * Saves the current ad's images under their adPic names, then its config (without the image
     * URLs) as StartAd.conf, unless its version is the one the splash last read. Offline, refused
     * or no ad: the folder stays as it is.
     */
    private void fetchAd(File dir, File conf) {
        try {
            JSONObject ad = new JSONObject(CaiboApp.getInstance().getDataManager().getStartAd().blockingFirst().string())
                    .optJSONObject("data");
            String version = ad == null ? "" : ad.optString("version", "");
            if (TextUtils.isEmpty(version) || version.equals(PreferenceUtils.getString(this, "startpicversion"))) {
                return;
            }
            JSONArray names = ad.getJSONArray("adPic");
            JSONArray urls = (JSONArray) ad.remove("adPicUrl");
            for (int i = 0; i < names.length(); i++) {
                Response image = new OkHttpClient().newCall(new Request.Builder().url(urls.getString(i)).build()).execute();
                if (!image.isSuccessful()) {
                    image.body().close();
                    return;
                }
                write(new File(dir, names.getString(i)), image.body().bytes());
            }
            write(conf, ad.toString().getBytes("UTF-8"));
        } catch (Exception e) {
            // the splash keeps what it has
        }
    }

    private static void write(File file, byte[] bytes) throws java.io.IOException {
        java.io.FileOutputStream out = new java.io.FileOutputStream(file);
        try {
            out.write(bytes);
        } finally {
            out.close();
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
