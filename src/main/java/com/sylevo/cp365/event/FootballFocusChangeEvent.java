package com.sylevo.cp365.event;

/**
 * The follow state of one match changed. isFocus is "1" when followed and "0" when not; tag names
 * the screen that sent it, so that screen can skip its own event.
 */
public class FootballFocusChangeEvent {

    private String isFocus;
    private String playId;
    private String tag;

    public FootballFocusChangeEvent(String isFocus, String playId, String tag) {
        this.isFocus = isFocus;
        this.playId = playId;
        this.tag = tag;
    }

    public String getIsFocus() {
        return isFocus;
    }

    public String getPlayId() {
        return playId;
    }

    public String getTag() {
        return tag;
    }
}
