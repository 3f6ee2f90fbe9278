package com.sylevo.cp365.event;

/**
 * A list's scroll direction: "0" when it moves up (content scrolls forward) and "1" when it moves
 * down. The second value is a free tag, sent empty by every poster.
 */
public class ScrollStateEvent {

    private String state;
    private String tag;

    public ScrollStateEvent(String state, String tag) {
        this.state = state;
        this.tag = tag;
    }

    public String getState() {
        return state;
    }

    public String getTag() {
        return tag;
    }
}
