/*
 * Stand-in for the clip-image library's CameraImagePath (not served): the fixed file the
 * camera writes the avatar photo to.
 */
package com.clipimg.util;

import android.os.Environment;

import java.io.File;

public final class CameraImagePath {

    private CameraImagePath() {
    }

    public static String getImagePath() {
        File dir = new File(Environment.getExternalStorageDirectory(), "clipimg");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, "camera_image.jpg").getPath();
    }
}
