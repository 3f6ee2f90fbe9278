package com.windo.common;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers for record lists and request signing. Server times come as "yyyy-MM-dd HH:mm:ss"
 * (or just "yyyy-MM-dd") in the device time zone.
 */
public class DateUtils {

    private static final String[] WEEK_NAMES = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
    private static final String[] INPUT_PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};

    private DateUtils() {
    }

    /**
     * Lower-case hex MD5 of the UTF-8 bytes, 32 characters. Null is hashed as "".
     */
    public static String md5(String text) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest((text == null ? "" : text).getBytes(Charset.forName("UTF-8")));
            StringBuilder sb = new StringBuilder(bytes.length * 2);
            for (byte b : bytes) {
                sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Splits a server time into {date, week}: "2018-06-12 20:00:00" gives {"2018-06-12", "周二"}.
     * A time that does not parse gives {time, ""}, so index 1 is always present.
     */
    public static String[] getDateAndWeek(String time) {
        Date date = parse(time);
        if (date == null) {
            return new String[]{time == null ? "" : time, ""};
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        String day = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
        return new String[]{day, WEEK_NAMES[calendar.get(Calendar.DAY_OF_WEEK) - 1]};
    }

    public static String[] getDateWeek(String time) {
        return getDateAndWeek(time);
    }

    public static String[] getWeekAndDate(String time) {
        return getDateAndWeek(time);
    }

    public static String[] parseDateWeek(String time) {
        return getDateAndWeek(time);
    }

    public static String[] parseDateAndWeek(String time) {
        return getDateAndWeek(time);
    }

    public static String[] getWeekInfo(String time) {
        return getDateAndWeek(time);
    }

    /**
     * Now as "yyyy-MM-dd HH:mm:ss".
     */
    public static String getCurrentTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    public static Drawable getDrawable(Context context, @DrawableRes int resId) {
        return ContextCompat.getDrawable(context, resId);
    }

    private static Date parse(String time) {
        if (TextUtils.isEmpty(time)) {
            return null;
        }
        for (String pattern : INPUT_PATTERNS) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
            format.setLenient(false);
            try {
                return format.parse(time.trim());
            } catch (ParseException ignored) {
                // try the next, shorter pattern
            }
        }
        return null;
    }
}
