// Stand-in for DachshundTabLayout's helpers (com.dachshundtablayout.HelperUtils).
package com.dachshundtablayout;

import android.content.res.Resources;

public class HelperUtils {
    /** dp to pixels on this screen. */
    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
