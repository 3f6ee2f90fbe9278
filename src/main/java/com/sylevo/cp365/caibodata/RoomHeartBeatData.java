package com.sylevo.cp365.caibodata;

/**
 * Reply of the live-room heartbeat; a code other than "0000" ends the room.
 */
public class RoomHeartBeatData extends BaseStatus {
}
