/*
 * Rescales each decoded image so its width equals the screen width, keeping its aspect ratio and
 * ignoring Glide's requested outWidth and outHeight.
 */
package com.valrovo.corelib.util.glideutil;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.valrovo.corelib.util.AppUtil;
import com.valrovo.corelib.util.BitmapUtil;

/**
 * 按屏幕宽度等比缩放预览图片
 */
public class PreviewBitmapTransformation extends BitmapTransformation {
    public PreviewBitmapTransformation(Context context) {
        super(context);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        int maxWidth = AppUtil.getScreenWidth();
        // A 1080 px screen and a 540 px wide image give scale 2.0; wider images shrink.
        float scale = 1f*maxWidth/toTransform.getWidth();
        return BitmapUtil.scaleBitmap(toTransform,scale);
    }

    @Override
    public String getId() {
        // A constant id, so Glide treats every instance as the same transformation when keying
        // results.
        return "glide_preview_id";
    }
}
