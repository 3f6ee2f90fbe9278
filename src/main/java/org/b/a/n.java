package org.b.a;

/**
 * A length of time split into whole days {@link #a()}, hours {@link #b()} (0-23),
 * minutes {@link #c()} (0-59) and seconds {@link #d()} (0-59).
 */
public class n {

    private final int days;
    private final int hours;
    private final int minutes;
    private final int seconds;

    public n(long millis) {
        long totalSeconds = millis / 1000;
        days = (int) (totalSeconds / 86400);
        hours = (int) (totalSeconds % 86400 / 3600);
        minutes = (int) (totalSeconds % 3600 / 60);
        seconds = (int) (totalSeconds % 60);
    }

    public int a() {
        return days;
    }

    public int b() {
        return hours;
    }

    public int c() {
        return minutes;
    }

    public int d() {
        return seconds;
    }
}
