package com.valrovo.expert.event;

/**
 * Posted on the default EventBus when the user logs in or out, so expert screens reload.
 */
public class LoginEvent {
}
