package com.sylevo.cp365.suixinbo.utils;

import android.util.Log;

/**
 * Log for the live (IM) module, filtered by a level: a message is written when its level is
 * at or below the set one (OFF writes nothing).
 */
public class LiveLogger {

    public enum LogLevel {
        OFF, ERROR, WARN, DEBUG, INFO
    }

    private static LogLevel level = LogLevel.INFO;

    public static void setLogLevel(LogLevel logLevel) {
        level = logLevel == null ? LogLevel.INFO : logLevel;
    }

    public static LogLevel getLogLevel() {
        return level;
    }

    private static boolean enabled(LogLevel l) {
        return level != LogLevel.OFF && l.ordinal() <= level.ordinal();
    }

    public static void error(String tag, String msg) {
        if (enabled(LogLevel.ERROR)) Log.e(tag, msg);
    }

    public static void debug(String tag, String msg) {
        if (enabled(LogLevel.DEBUG)) Log.d(tag, msg);
    }

    public static void info(String tag, String msg) {
        if (enabled(LogLevel.INFO)) Log.i(tag, msg);
    }

    public static void i(String tag, String msg) {
        info(tag, msg);
    }

    public static void log(String tag, String msg) {
        debug(tag, msg);
    }
}
