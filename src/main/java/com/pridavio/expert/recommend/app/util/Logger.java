/*
 * debug writes to the Android log at info level under the tag "info" with a "--->" prefix, and
 * only while debugEnabled is true.
 */
package com.pridavio.expert.recommend.app.util;

import android.util.Log;

/**
 * 日志工具，只有debug在开启时输出
 */
public class Logger {

    /**
     * Default tag that info passes on.
     */
    private static String tag = "kyle.emperor";

    /**
     * False here, so debug writes nothing unless this value is changed.
     */
    private static boolean debugEnabled = false;

    public static void info(String format) {
        debugWithTag(tag, format);
    }

    public static void infoWithTag(String tag, String format) {
    }

    public static void infoIf(boolean flag, String format) {
        if (flag)
            info(format);
    }

    public static void debugWithTag(String tag, String format) {
    }

    public static void debug(String message) {
        if (debugEnabled)
            Log.i("info", "--->" + message);
    }

}
