// Part of the Tencent iLive SDK stand-in (com.tencent.av.sdk.AVVideoCtrl): camera beauty settings.
// There is no camera pipeline, so the settings have nothing to act on.
package com.tencent.av.sdk;

public class AVVideoCtrl {
    /** Beauty level 0..9; returns 0. */
    public int inputBeautyParam(float value) {
        return 0;
    }

    /** Whitening level 0..9; returns 0. */
    public int inputWhiteningParam(float value) {
        return 0;
    }
}
