package com.windo.common;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves what an activity shows as a PNG, e.g. to share a page.
 */
public class ScreenShot {

    private ScreenShot() {
    }

    /**
     * Draws the window's decor view into a bitmap and writes it to
     * "&lt;cache&gt;/screenshot/screenshot.png", replacing the previous shot. Returns the file
     * path, or null when the window has no size yet or the file cannot be written.
     */
    public static String shot(Activity activity) {
        View view = activity.getWindow().getDecorView();
        int width = view.getWidth();
        int height = view.getHeight();
        if (width <= 0 || height <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));

        File dir = new File(activity.getCacheDir(), "screenshot");
        if (!dir.exists() && !dir.mkdirs()) {
            bitmap.recycle();
            return null;
        }
        File file = new File(dir, "screenshot.png");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                return null;
            }
            out.flush();
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        } finally {
            bitmap.recycle();
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                    // already written or failed
                }
            }
        }
    }
}
