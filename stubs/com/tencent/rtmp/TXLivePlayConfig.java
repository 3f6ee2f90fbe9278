// Stand-in for the Tencent LiteAV SDK (com.tencent.rtmp.TXLivePlayConfig): player cache settings.
// The stand-in player does no buffering, so the settings have nothing to act on.
package com.tencent.rtmp;

public class TXLivePlayConfig {
    public void setAutoAdjustCacheTime(boolean autoAdjust) {
    }

    /** Seconds. */
    public void setMinAutoAdjustCacheTime(float seconds) {
    }

    /** Seconds. */
    public void setMaxAutoAdjustCacheTime(float seconds) {
    }
}
