package org.b.a;

/**
 * A time span between two instants, in epoch milliseconds. {@link #d()} splits it into days,
 * hours, minutes and seconds.
 */
public class l {

    private final long start;
    private final long end;

    /**
     * end must not be before start.
     */
    public l(long start, long end) {
        if (end < start) {
            throw new IllegalArgumentException("end is before start");
        }
        this.start = start;
        this.end = end;
    }

    public long getStartMillis() {
        return start;
    }

    public long getEndMillis() {
        return end;
    }

    /**
     * The span as whole days, hours, minutes and seconds; leftover milliseconds are dropped.
     */
    public n d() {
        return new n(end - start);
    }
}
