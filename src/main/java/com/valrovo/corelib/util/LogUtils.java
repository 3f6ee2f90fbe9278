/*
 * Writes each message to the Android debug log under its tag; a null message is logged as the text
 * "null".
 */
package com.valrovo.corelib.util;

import android.util.Log;

/**
 * Debug logging by tag.
 */
public class LogUtils {

    private LogUtils() {
    }

    public static void log(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }
}
