package com.valrovo.expert.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Formats the date and time strings of match, post and issue data. Input may be
 * "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd", "yyyyMMdd" or epoch milliseconds as
 * digits, in the device time zone. Text that is none of these is returned unchanged (or "" for
 * null) by the formatters.
 */
public class DateUtils {

    private static final String[] WEEK_NAMES = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
    private static final String[] INPUT_PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd", "yyyyMMdd"};

    /**
     * Pattern used by formatDate when the caller passes none.
     */
    public static final String DEFAULT_DATE_PATTERN = "MM-dd";

    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    private DateUtils() {
    }

    /**
     * Reformats {@code time} with {@code pattern}, e.g. ("2018-06-12 20:00:00", "yy-MM-dd") gives
     * "18-06-12". An empty pattern means {@link #DEFAULT_DATE_PATTERN}.
     */
    public static String formatDate(String time, String pattern) {
        Date date = parse(time);
        if (date == null) {
            return time == null ? "" : time;
        }
        return new SimpleDateFormat(TextUtils.isEmpty(pattern) ? DEFAULT_DATE_PATTERN : pattern, Locale.CHINA).format(date);
    }

    /**
     * Epoch milliseconds of {@code time} read strictly with {@code pattern}.
     *
     * @throws ParseException when the text does not match the pattern
     */
    public static long parseToMillis(String time, String pattern) throws ParseException {
        if (time == null) {
            throw new ParseException("null date", 0);
        }
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
        format.setLenient(false);
        return format.parse(time).getTime();
    }

    /**
     * "2018-06-12" gives "06月12日".
     */
    public static String formatDateLabel(String time) {
        return formatDate(time, "MM月dd日");
    }

    public static String formatMonthDay(String time) {
        return formatDateLabel(time);
    }

    /**
     * The weekday, "周一" to "周日"; "" when the text is not a date.
     */
    public static String getWeekday(String time) {
        Date date = parse(time);
        if (date == null) {
            return "";
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return WEEK_NAMES[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    public static String formatDateSuffix(String time) {
        return getWeekday(time);
    }

    public static String formatWeekday(String time) {
        return getWeekday(time);
    }

    public static String formatDay(String time) {
        return getWeekday(time);
    }

    /**
     * The weekday of an issue date such as "2018-06-12" or "20180612".
     */
    public static String getWeek(String issue) {
        return getWeekday(issue);
    }

    /**
     * How long ago a post was made: "刚刚" under a minute, then "5分钟前", "3小时前", "昨天 HH:mm"
     * for yesterday, "MM-dd HH:mm" within this year and "yyyy-MM-dd" before. A time in the future
     * shows as "刚刚".
     */
    public static String formatTime(String time) {
        Date date = parse(time);
        if (date == null) {
            return time == null ? "" : time;
        }
        long now = System.currentTimeMillis();
        long diff = now - date.getTime();
        if (diff < MINUTE) {
            return "刚刚";
        }
        if (diff < HOUR) {
            return diff / MINUTE + "分钟前";
        }
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        Calendar today = Calendar.getInstance();
        today.setTimeInMillis(now);
        if (diff < DAY && sameDay(then, today)) {
            return diff / HOUR + "小时前";
        }
        Calendar yesterday = (Calendar) today.clone();
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        if (sameDay(then, yesterday)) {
            return "昨天 " + new SimpleDateFormat("HH:mm", Locale.CHINA).format(date);
        }
        if (then.get(Calendar.YEAR) == today.get(Calendar.YEAR)) {
            return new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(date);
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }

    /**
     * Reads {@code time} with {@code fromPattern} and writes it with {@code toPattern}, e.g.
     * ("2018-06-12", "yyyy-MM-dd", "EEEE") gives "星期二". Text that does not match is returned
     * unchanged.
     */
    public static String convertDateFormat(String time, String fromPattern, String toPattern) {
        if (time == null) {
            return "";
        }
        try {
            SimpleDateFormat from = new SimpleDateFormat(fromPattern, Locale.CHINA);
            from.setLenient(false);
            return new SimpleDateFormat(toPattern, Locale.CHINA).format(from.parse(time));
        } catch (ParseException e) {
            return time;
        }
    }

    public static String format(String time, String fromPattern, String toPattern) {
        return convertDateFormat(time, fromPattern, toPattern);
    }

    /**
     * Milliseconds from {@code from} to {@code to} (positive when {@code to} is later); 0 when
     * either is not a date.
     */
    public static long getTimeDifference(String from, String to) {
        Date start = parse(from);
        Date end = parse(to);
        if (start == null || end == null) {
            return 0;
        }
        return end.getTime() - start.getTime();
    }

    public static long getTimeDiff(String from, String to) {
        return getTimeDifference(from, to);
    }

    private static boolean sameDay(Calendar a, Calendar b) {
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    static Date parse(String time) {
        if (TextUtils.isEmpty(time)) {
            return null;
        }
        String text = time.trim();
        // 13 digits are epoch milliseconds; 8 digits are read as yyyyMMdd below.
        if (text.length() >= 12 && TextUtils.isDigitsOnly(text)) {
            return new Date(Long.parseLong(text));
        }
        for (String pattern : INPUT_PATTERNS) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
            format.setLenient(false);
            try {
                return format.parse(text);
            } catch (ParseException ignored) {
                // try the next pattern
            }
        }
        return null;
    }
}
