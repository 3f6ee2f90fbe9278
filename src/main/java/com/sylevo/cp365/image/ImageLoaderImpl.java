package com.sylevo.cp365.image;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;

/**
 * Shows the pictures of the image selector's grid with Glide (local file paths).
 */
public class ImageLoaderImpl implements com.yancy.imageselector.ImageLoader {

    @Override
    public void displayImage(Context context, String path, ImageView imageView) {
        if (path == null) {
            return;
        }
        Glide.with(context).load(new File(path)).centerCrop().into(imageView);
    }
}
