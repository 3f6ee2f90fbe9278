/*
 * Parses timestamp strings and reformats them with SimpleDateFormat. Each method creates new
 * formatters on every call, so no formatter is shared between calls. formatRelativeDate turns a
 * timestamp into a day number and compares it with today to choose a prefixed time or a full date.
 * On a parse failure, formatDate and formatShortDate return "", while reformatDate returns the
 * input unchanged.
 */
package com.valrovo.corelib.util;

import android.text.TextUtils;


import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class DateUtil {
    public static String formatRelativeDate(String date) {
        TimeZone defaultZone = Calendar.getInstance().getTimeZone();
        // Only the raw offset is added, so daylight saving is ignored when working out local day
        // numbers.
        long millTimeZone = (defaultZone.getRawOffset());
        long nowTime = (System.currentTimeMillis() + millTimeZone);
        // Whole days since the epoch, shifted by the raw zone offset.
        long day = nowTime / 86400000L;
        long millTime = (parseTimeMillis(date) + millTimeZone);
        // For example, with offset 0, a current time of 90000000 ms is day 1 and a target of
        // 180000000 ms is day 2, giving 1. If the input does not parse, the target is day 0 and
        // the difference is large and negative, so it falls through to the full date.
        long timeDifference = millTime / 86400000L - day;
        String dateStr;
        if (0L == timeDifference) {
            //今天
            dateStr = "今天" + reformatDate(date, "HH:mm");
        } else if (1L == timeDifference) {
            //明天
            dateStr = "明天" + reformatDate(date, "HH:mm");
        } else {
            dateStr = reformatDate(date, "yyyy-MM-dd HH:mm");
        }
        // The input is returned as is only when formatting produced an empty string.
        if (!TextUtils.isEmpty(dateStr)) {
            return dateStr;
        } else {
            return date;
        }
    }

    public static String formatDate(String dateStr, String format) {
        String retValue = "";
        try {
            // Accepts input only in the seconds pattern. Any failure, including a null input or an
            // invalid output pattern, is caught and gives "".
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = formatter.parse(dateStr);
            SimpleDateFormat outputFormat = new SimpleDateFormat(format);
            retValue = outputFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return retValue;
    }

    private static long parseTimeMillis(String date) {
        long retValue = 0L;
        try {
            // A parse failure gives 0 here, which callers treat as the epoch.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date datatime = formatter.parse(date);
            retValue = datatime.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return retValue;
    }

    public static String formatShortDate(String dataTime, String format) {
        String retValue = "";
        try {
            // Expects the input without seconds, unlike formatDate.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            Date date = formatter.parse(dataTime);
            SimpleDateFormat outputFormat = new SimpleDateFormat(format);
            retValue = outputFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return retValue;
    }

    public static String reformatDate(String date, String format) {
        try {
            SimpleDateFormat dateFmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date parsedDate = dateFmt.parse(date);
            SimpleDateFormat timeFmt = new SimpleDateFormat(format);
            return timeFmt.format(parsedDate);
        } catch (ParseException e) {
            e.printStackTrace();
            return date;
        }
    }
}
