// Stand-in for the image selector library (com.yancy.imageselector.ImageSelector): opens the picture
// picker (ImageSelectorActivity, which the app's manifest must declare). It answers the activity
// with RESULT_OK and the picked file paths as the string list extra EXTRA_RESULT.
package com.yancy.imageselector;

import android.app.Activity;
import android.content.Intent;

public class ImageSelector {
    public static final int IMAGE_REQUEST_CODE = 1002;
    public static final String EXTRA_RESULT = "select_result";

    static ImageConfig config;

    public static void open(Activity activity, ImageConfig imageConfig) {
        config = imageConfig;
        activity.startActivityForResult(new Intent(activity, ImageSelectorActivity.class), IMAGE_REQUEST_CODE);
    }
}
