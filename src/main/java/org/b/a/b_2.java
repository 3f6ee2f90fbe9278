package org.b.a;

import java.util.Calendar;

/**
 * A local date and time, read field by field: {@link #c()} year, {@link #e()} month (1-12),
 * {@link #f()} day of month, {@link #g()} hour of day and {@link #h()} minute.
 */
public class b_2 {

    private final Calendar calendar;

    private b_2(long millis) {
        calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
    }

    /**
     * The current time in the default time zone.
     */
    public static b_2 A_() {
        return new b_2(System.currentTimeMillis());
    }

    public int c() {
        return calendar.get(Calendar.YEAR);
    }

    public int e() {
        return calendar.get(Calendar.MONTH) + 1;
    }

    public int f() {
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    public int g() {
        return calendar.get(Calendar.HOUR_OF_DAY);
    }

    public int h() {
        return calendar.get(Calendar.MINUTE);
    }
}
