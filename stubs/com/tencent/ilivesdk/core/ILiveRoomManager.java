// Stand-in for the Tencent iLive SDK (com.tencent.ilivesdk.core.ILiveRoomManager): room media
// controls. There is no camera or stream; only the chosen camera is kept.
package com.tencent.ilivesdk.core;

public class ILiveRoomManager {
    private static final ILiveRoomManager INSTANCE = new ILiveRoomManager();

    private int curCameraId;

    private ILiveRoomManager() {
    }

    public static ILiveRoomManager getInstance() {
        return INSTANCE;
    }

    /** Pauses the room's media; returns 0. */
    public int onPause() {
        return 0;
    }

    /** Resumes the room's media; returns 0. */
    public int onResume() {
        return 0;
    }

    /** Turns camera cameraId (0 front, 1 back) on or off; returns 0. */
    public int enableCamera(int cameraId, boolean enable) {
        if (enable) {
            curCameraId = cameraId;
        }
        return 0;
    }

    public int getCurCameraId() {
        return curCameraId;
    }
}
