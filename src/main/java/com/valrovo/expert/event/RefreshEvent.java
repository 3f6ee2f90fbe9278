package com.valrovo.expert.event;

/**
 * Posted on the default EventBus to make the expert "mine" screen reload the user's info.
 */
public class RefreshEvent {
}
