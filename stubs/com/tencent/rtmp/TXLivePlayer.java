// Stand-in for the Tencent LiteAV SDK (com.tencent.rtmp.TXLivePlayer): a video player. There is no
// decoder: it keeps the play state (started, paused) and shows the player view.
package com.tencent.rtmp;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePlayer {
    private TXCloudVideoView playerView;
    private boolean started;
    private boolean paused;

    public TXLivePlayer(Context context) {
    }

    public void setConfig(TXLivePlayConfig config) {
    }

    /** The view the video goes to; null detaches it. */
    public void setPlayerView(TXCloudVideoView view) {
        playerView = view;
        if (view != null && started) {
            view.setVisibility(View.VISIBLE);
        }
    }

    /** Starts url with a play type (0 RTMP, 1 FLV, 4 MP4...); returns 0, or -1 for an empty URL. */
    public int startPlay(String url, int playType) {
        if (TextUtils.isEmpty(url)) {
            return -1;
        }
        started = true;
        paused = false;
        if (playerView != null) {
            playerView.setVisibility(View.VISIBLE);
        }
        return 0;
    }

    /** Stops playback; clearLastFrame empties the view. Returns 0. */
    public int stopPlay(boolean clearLastFrame) {
        started = false;
        paused = false;
        if (clearLastFrame && playerView != null) {
            playerView.removeAllViews();
        }
        return 0;
    }

    public boolean isPlaying() {
        return started && !paused;
    }

    public void pause() {
        if (started) {
            paused = true;
        }
    }

    public void resume() {
        if (started) {
            paused = false;
        }
    }

    /** Seeks to a position in seconds (no media, so only a started player accepts it). */
    public int seek(int seconds) {
        return started && seconds >= 0 ? 0 : -1;
    }
}
