package com.sylevo.cp365.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Short forms of the server's "yyyy-MM-dd HH:mm:ss" times for the odds change lists.
 */
public final class DateFormatter {

    private static final String SERVER_PATTERN = "yyyy-MM-dd HH:mm:ss";

    private DateFormatter() {
    }

    /**
     * "2018-06-14 20:30:00" gives "06-14 20:30"; text in any other form is returned as it is.
     */
    public static String format(String time) {
        return convert(time, "MM-dd HH:mm");
    }

    /**
     * The same short form as {@link #format(String)}.
     */
    public static String formatDate(String time) {
        return format(time);
    }

    private static String convert(String time, String pattern) {
        if (time == null) {
            return "";
        }
        try {
            SimpleDateFormat in = new SimpleDateFormat(SERVER_PATTERN, Locale.CHINA);
            in.setLenient(false);
            return new SimpleDateFormat(pattern, Locale.CHINA).format(in.parse(time));
        } catch (ParseException e) {
            return time;
        }
    }
}
