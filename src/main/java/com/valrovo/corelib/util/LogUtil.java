package com.valrovo.corelib.util;

import android.util.Log;

/***
 * Wrapper class for the Log class that simplifies creation of static tags.
 */
public class LogUtil {
    private static boolean debugEnabled = false;

    public static String getTag(Class cls) {
        return getTag(cls.getSimpleName());
    }

    /**
     * Prepends 'cp365_' to the tag and truncates anything longer than 23 characters
     */
    private static final int tagPrefixLength = "cp365_".length();

    /**
     * With the 6-character prefix, tags over 17 characters are cut to 16, giving 22 characters;
     * shorter tags give at most 23.
     */
    public static String getTag(String tag) {
        if (tag.length() > 23 - tagPrefixLength) {
            return "cp365_" + tag.substring(0, 23 - tagPrefixLength - 1);
        }

        return "cp365_" + tag;
    }

    /**
     * Logs a {@code msg} at debug level if debug logging is enabled for {@code tag}
     */
    public static void debugIfLoggable(String tag, String msg) {
        // Prints only when the tag's level allows DEBUG.
        if (Log.isLoggable(tag, Log.DEBUG)) {
            Log.d(tag, msg);
        }
    }

    public static void logError(String message) {
        Log.e("crazy", message);
    }

    public static void logIgnored(String tag, String msg) {

    }

    public static void logInfo(String message) {
        // Off unless debugEnabled is set; it starts false.
        if (debugEnabled) {
            Log.i("info", "-->" + message);
        }
    }

    public static void logErrorWithTag(String tag, String msg) {
        Log.e(tag, msg);
    }
}
