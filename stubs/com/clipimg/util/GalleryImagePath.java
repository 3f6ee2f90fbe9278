/*
 * Stand-in for the clip-image library's GalleryImagePath (not served): the fixed file the
 * avatar clip screen writes the clipped picture to.
 */
package com.clipimg.util;

import android.os.Environment;

import java.io.File;

public final class GalleryImagePath {

    private GalleryImagePath() {
    }

    public static String getImagePath() {
        File dir = new File(Environment.getExternalStorageDirectory(), "clipimg");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, "gallery_image.jpg").getPath();
    }
}
