package com.pridavio.expert.recommend.app.event;

/**
 * EventBus message to the expert fragments (ExpertBaseFragment subscribes to it).
 */
public class EventMessage {
}
