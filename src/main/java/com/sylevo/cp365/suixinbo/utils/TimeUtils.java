/*
 * Turns a chat message time given in seconds into a label whose detail grows with its distance
 * from today. It uses the device's default locale and time zone.
 */
package com.sylevo.cp365.suixinbo.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Chat time labels.
 */
public class TimeUtils {

    /**
     * timeStamp in seconds: "HH:mm" for today, "MM-dd HH:mm" this year, "yyyy-MM-dd HH:mm" before.
     */
    public static String formatTime(long timeStamp) {
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(timeStamp * 1000);
        Calendar now = Calendar.getInstance();
        String pattern;
        // The year is tested first, because DAY_OF_YEAR alone would match the same date in another
        // year.
        if (then.get(Calendar.YEAR) != now.get(Calendar.YEAR)) {
            pattern = "yyyy-MM-dd HH:mm";
        } else if (then.get(Calendar.DAY_OF_YEAR) != now.get(Calendar.DAY_OF_YEAR)) {
            pattern = "MM-dd HH:mm";
        } else {
            pattern = "HH:mm";
        }
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(timeStamp * 1000));
    }
}
