package com.sylevo.cp365.image;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.activity.PreferenceUtils;

/**
 * The app-store review state: while the store reviews a build the splash stores "is_auditing",
 * and screens hide what a review must not see (the game centre entry, article counts).
 */
public final class ReviewUtils {

    private ReviewUtils() {
    }

    public static boolean isAuditMode() {
        CaiboApp app = CaiboApp.getInstance();
        return app != null && PreferenceUtils.getBoolean(app, "is_auditing", false);
    }
}
