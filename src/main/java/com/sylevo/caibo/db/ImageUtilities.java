package com.sylevo.caibo.db;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Image file helpers. The photo screens use saveBitMaptoFile to write the small bitmap a camera
 * returns (when no output file was given) to a file the cropper can open.
 */
public class ImageUtilities {

    /**
     * Writes {@code bitmap} to {@code path} in the given format (quality 100), creating missing
     * parent directories and replacing an existing file. Returns false when the bitmap is null or
     * recycled, or the file cannot be written.
     */
    public static boolean saveBitMaptoFile(Bitmap bitmap, String path, Bitmap.CompressFormat format) {
        if (bitmap == null || bitmap.isRecycled() || path == null) {
            return false;
        }
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            boolean written = bitmap.compress(format, 100, out);
            out.flush();
            return written;
        } catch (IOException e) {
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                    // already written or failed above
                }
            }
        }
    }
}
