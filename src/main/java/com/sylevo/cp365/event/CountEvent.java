package com.sylevo.cp365.event;

/**
 * A change of a followed-match count. change is +1 on follow and -1 on unfollow, with count -1;
 * or change is 0 and count is the new total.
 */
public class CountEvent {

    private int change;
    private int count;

    public CountEvent(int change, int count) {
        this.change = change;
        this.count = count;
    }

    public int getChange() {
        return change;
    }

    public int getCount() {
        return count;
    }
}
