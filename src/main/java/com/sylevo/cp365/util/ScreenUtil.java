package com.sylevo.cp365.util;

import com.valrovo.corelib.util.AppUtil;

/**
 * Screen measures for layouts drawn under the status bar.
 */
public final class ScreenUtil {

    private ScreenUtil() {
    }

    /** The system status bar height in px; 0 when the system has none. */
    public static int getStatusBarHeight() {
        return AppUtil.getStatusBarHeight();
    }
}
