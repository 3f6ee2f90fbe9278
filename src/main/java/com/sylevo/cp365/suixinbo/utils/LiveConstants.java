package com.sylevo.cp365.suixinbo.utils;

/**
 * Constants of the live (IM) module's log lines.
 */
public class LiveConstants {
    public static final String logPrefix = "[live]";
    public static final String logSeparator = "|";
}
