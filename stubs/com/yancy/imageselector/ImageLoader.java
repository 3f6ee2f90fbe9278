// Stand-in for the image selector library (com.yancy.imageselector.ImageLoader): the app's own
// picture loading, used to show the pictures in the selector's grid.
package com.yancy.imageselector;

import android.content.Context;
import android.widget.ImageView;

public interface ImageLoader {
    void displayImage(Context context, String path, ImageView imageView);
}
