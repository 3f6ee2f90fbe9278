package com.valrovo.corelib.util.glideutil;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.valrovo.corelib.util.AppUtil;

/**
 * Fits an image to the target's width and keeps its aspect ratio, so a tall detail picture shows
 * whole at full width. Without a known target width the screen width is used.
 */
public class GlideTransformation extends BitmapTransformation {

    public GlideTransformation(Context context) {
        super(context);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        int targetWidth = outWidth > 0 ? outWidth : AppUtil.getScreenWidth();
        if (toTransform.getWidth() == targetWidth || toTransform.getWidth() == 0) {
            return toTransform;
        }
        // e.g. 540x900 to a 1080 width gives 1080x1800.
        int targetHeight = Math.max(1, Math.round((float) toTransform.getHeight() * targetWidth / toTransform.getWidth()));
        return Bitmap.createScaledBitmap(toTransform, targetWidth, targetHeight, true);
    }

    @Override
    public String getId() {
        return "com.valrovo.corelib.util.glideutil.GlideTransformation.fitWidth";
    }
}
