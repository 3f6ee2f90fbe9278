package com.sylevo.cp365.util;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.activity.PreferenceUtils;

/**
 * Build-channel and review-mode checks.
 */
public final class ChannelUtil {

    private ChannelUtil() {
    }

    /**
     * True when this build's channel (sid) is channel.
     */
    public static boolean isChannel(String channel) {
        CaiboApp app = CaiboApp.getInstance();
        return app != null && channel != null && channel.equals(app.getChannel());
    }

    /**
     * True when the expert-tips page must be left out: the server's audit check at start-up
     * (CaiboActivity) put the app in hide mode ("is_hide").
     */
    public static boolean isExpertHidden() {
        CaiboApp app = CaiboApp.getInstance();
        return app != null && PreferenceUtils.getBoolean(app, "is_hide", false);
    }
}
