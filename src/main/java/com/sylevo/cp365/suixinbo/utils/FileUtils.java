package com.sylevo.cp365.suixinbo.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.sylevo.caibo.CaiboApp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Files of the chat: images cached under their IM uuid in the app's cache folder, and new
 * camera pictures.
 */
public class FileUtils {

    public enum MediaType {
        IMG, VIDEO
    }

    private static File cacheDir() {
        File dir = new File(CaiboApp.getInstance().getCacheDir(), "chat");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /** Path of the cached file named fileName. */
    public static String getFilePath(String fileName) {
        return new File(cacheDir(), fileName).getAbsolutePath();
    }

    /** Path of the cached image with the IM uuid. */
    public static String getImagePath(String uuid) {
        return getFilePath(uuid);
    }

    public static boolean isFileExists(String fileName) {
        return fileName != null && new File(cacheDir(), fileName).exists();
    }

    /** Writes data to the cache under fileName; false when it can't be written. */
    public static boolean saveBytes(byte[] data, String fileName) {
        if (data == null || fileName == null) {
            return false;
        }
        try (FileOutputStream out = new FileOutputStream(new File(cacheDir(), fileName))) {
            out.write(data);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** A new, not yet existing file for a camera picture or video, or null when none can be made. */
    public static File getOutputMediaFile(MediaType type) {
        File dir = CaiboApp.getInstance().getExternalFilesDir(null);
        if (dir == null) {
            dir = cacheDir();
        }
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        String stamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        return new File(dir, (type == MediaType.IMG ? "IMG_" + stamp + ".jpg" : "VID_" + stamp + ".mp4"));
    }

    /** The file path behind a content or file uri (from the gallery), or null. */
    public static String getFilePath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String[] projection = {MediaStore.Images.Media.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
        } catch (RuntimeException e) {
            return null;
        }
        return null;
    }
}
