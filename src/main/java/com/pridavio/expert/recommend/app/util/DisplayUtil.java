package com.pridavio.expert.recommend.app.util;

import android.content.Context;

public class DisplayUtil {

    private DisplayUtil() {
    }

    /**
     * Rounds to the nearest pixel: 54 dp at density 3 is 162 px.
     */
    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
