package com.valrovo.expert.util;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Times of live shows.
 */
public class TimeUtil {

    private TimeUtil() {
    }

    /**
     * Writes a time (epoch milliseconds as digits, or a date string) with {@code pattern}, e.g.
     * ("1528804800000", "yyyy-MM-dd HH:mm") gives "2018-06-12 20:00" in UTC+8. Other text is
     * returned unchanged ("" for null).
     */
    public static String formatTime(String time, String pattern) {
        Date date = DateUtils.parse(time);
        if (date == null) {
            return time == null ? "" : time;
        }
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * A number that is the same for two times on the same calendar day (in the device time zone)
     * and one higher the next day; -1 when the text is not a time.
     */
    public static long getDayIndex(String time) {
        if (TextUtils.isEmpty(time)) {
            return -1;
        }
        Date date = DateUtils.parse(time);
        if (date == null) {
            return -1;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        long local = date.getTime() + calendar.get(Calendar.ZONE_OFFSET) + calendar.get(Calendar.DST_OFFSET);
        return Math.floorDiv(local, 24 * 60 * 60 * 1000L);
    }
}
