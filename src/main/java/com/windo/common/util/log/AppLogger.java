package com.windo.common.util.log;

import android.util.Log;

/**
 * Tagged logcat output for the app's own diagnostics.
 */
public class AppLogger {

    private AppLogger() {
    }

    /**
     * Informational line; a null message is logged as "null".
     */
    public static void log(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    /**
     * Debug line, filtered out of release logcat views by level.
     */
    public static void debug(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }
}
