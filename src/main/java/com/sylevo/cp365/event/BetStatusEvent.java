package com.sylevo.cp365.event;

/**
 * The "mine" flag of one event in a list changed. isMine is "true" or "false".
 */
public class BetStatusEvent {

    private int listType;
    private String eventId;
    private String isMine;

    public BetStatusEvent(int listType, String eventId, String isMine) {
        this.listType = listType;
        this.eventId = eventId;
        this.isMine = isMine;
    }

    public int getListType() {
        return listType;
    }

    public String getEventId() {
        return eventId;
    }

    public String getIsMine() {
        return isMine;
    }
}
