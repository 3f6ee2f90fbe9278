package com.clipimg.util;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;

/**
 * Camera helper: builds the capture intent that makes the camera write its photo to a fixed file,
 * and tells that file's path once the camera returns.
 */
public class CameraUtil {

    private static String photoPath;

    /**
     * The folder the app keeps its picked and taken pictures in, made if missing.
     */
    static File imageDir() {
        File dir = new File(Environment.getExternalStorageDirectory(), "clipimg");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * A capture intent whose output is a new file named after the current time; its path is kept
     * for getPhotoPath.
     */
    public static Intent getCameraIntent() {
        File file = new File(imageDir(), "IMG_" + System.currentTimeMillis() + ".jpg");
        photoPath = file.getAbsolutePath();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        return intent;
    }

    /**
     * A gallery pick intent for one picture.
     */
    public static Intent getGalleryIntent() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        return intent;
    }

    /**
     * The file the last camera intent writes to ("" before any intent was made).
     */
    public static String getPhotoPath() {
        return photoPath == null ? "" : photoPath;
    }
}
