package com.sylevo.cp365.event;

/**
 * Carries the name of the channel tapped on the channel edit screen.
 */
public class ChannelSelectedEvent {

    private String channelName;

    public ChannelSelectedEvent(String channelName) {
        this.channelName = channelName;
    }

    public String getChannelName() {
        return channelName;
    }
}
