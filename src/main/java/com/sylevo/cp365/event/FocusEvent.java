package com.sylevo.cp365.event;

/**
 * The follow state of one football match changed. isFocus is "1" when followed and "0" when not;
 * sourceTag names the screen that sent it, so that screen can skip its own event.
 */
public class FocusEvent {

    private String isFocus;
    private String playId;
    private String sourceTag;

    public FocusEvent(String isFocus, String playId, String sourceTag) {
        this.isFocus = isFocus;
        this.playId = playId;
        this.sourceTag = sourceTag;
    }

    public String getIsFocus() {
        return isFocus;
    }

    public String getPlayId() {
        return playId;
    }

    public String getSourceTag() {
        return sourceTag;
    }
}
