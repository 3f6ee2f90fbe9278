package com.valrovo.corelib.util;

import android.graphics.Bitmap;
import android.graphics.Matrix;

public class BitmapUtil {

    private BitmapUtil() {
    }

    /**
     * Scales both sides by {@code scale}, e.g. 2.0 doubles a 540x300 bitmap to 1080x600. A scale
     * of 1 (or one that is not positive) returns the bitmap itself.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, float scale) {
        if (bitmap == null || scale <= 0f || scale == 1f) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
