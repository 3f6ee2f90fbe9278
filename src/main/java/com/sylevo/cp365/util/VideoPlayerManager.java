package com.sylevo.cp365.util;

import android.content.Context;
import android.text.TextUtils;

import com.sylevo.cp365.customview.CustomControl;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * The one video player of the app, shared by every list and page that plays a video inline, so
 * that only one video plays at a time. Starting a video elsewhere stops the one playing and tells
 * its control that it has ended. Hosts forward their start/stop so the video pauses while the
 * screen is hidden.
 */
public class VideoPlayerManager {

    private static final int PLAY_TYPE_LIVE_RTMP = 0;
    private static final int PLAY_TYPE_LIVE_FLV = 1;
    private static final int PLAY_TYPE_VOD_HLS = 3;
    private static final int PLAY_TYPE_VOD_MP4 = 4;

    private static VideoPlayerManager instance;

    /**
     * The player of the current video; null until the first play and after release.
     */
    public TXLivePlayer player;

    private TXCloudVideoView currentView;
    private CustomControl currentControl;
    private String currentUrl;
    private boolean fullScreen;
    private boolean pausedByHost;

    private int savedProgress;
    private int savedDuration;
    private boolean savedPlaying;

    public static synchronized VideoPlayerManager getInstance() {
        if (instance == null) {
            instance = new VideoPlayerManager();
        }
        return instance;
    }

    /**
     * Plays url in view. A video playing elsewhere is stopped first and its control marked ended.
     */
    public void play(Context context, String url, TXCloudVideoView view, CustomControl control) {
        if (player == null) {
            player = new TXLivePlayer(context.getApplicationContext());
        } else {
            player.stopPlay(true);
        }
        if (currentControl != null && currentControl != control) {
            currentControl.setPlayEnd(true);
        }
        currentView = view;
        currentControl = control;
        currentUrl = url;
        pausedByHost = false;
        player.setPlayerView(view);
        player.startPlay(url, playTypeOf(url));
    }

    public void startPlay(Context context, String url, TXCloudVideoView view, CustomControl control) {
        play(context, url, view, control);
    }

    static int playTypeOf(String url) {
        if (TextUtils.isEmpty(url)) {
            return PLAY_TYPE_VOD_MP4;
        }
        String lower = url.toLowerCase();
        if (lower.startsWith("rtmp://")) {
            return PLAY_TYPE_LIVE_RTMP;
        }
        if (lower.contains(".flv")) {
            return PLAY_TYPE_LIVE_FLV;
        }
        if (lower.contains(".m3u8")) {
            return PLAY_TYPE_VOD_HLS;
        }
        return PLAY_TYPE_VOD_MP4;
    }

    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    /**
     * The URL of the video last started, or null.
     */
    public String getCurrentUrl() {
        return currentUrl;
    }

    public void pause() {
        if (player != null) {
            player.pause();
        }
    }

    public void resume() {
        if (player != null) {
            player.resume();
        }
        pausedByHost = false;
    }

    public void start() {
        resume();
    }

    /**
     * Stops the video; its control is marked ended. The player is kept for the next video.
     */
    public void stop() {
        if (player != null) {
            player.stopPlay(true);
        }
        if (currentControl != null) {
            currentControl.setPlayEnd(true);
        }
        currentControl = null;
        currentView = null;
        currentUrl = null;
        pausedByHost = false;
    }

    public void stopPlay() {
        stop();
    }

    /**
     * Stops the video and drops the player.
     */
    public void release() {
        stop();
        if (player != null) {
            player.setPlayerView(null);
            player = null;
        }
        fullScreen = false;
    }

    /**
     * The host screen was hidden: a playing video pauses (not while it is shown full screen).
     */
    public void onHostStop() {
        if (!fullScreen && isPlaying()) {
            player.pause();
            pausedByHost = true;
        }
    }

    /**
     * The host screen is shown again: a video paused by onHostStop plays on.
     */
    public void onHostStart() {
        if (pausedByHost && player != null) {
            player.resume();
        }
        pausedByHost = false;
    }

    public void onHostDestroy() {
        release();
    }

    public void onStart() {
        onHostStart();
    }

    public void onStop() {
        onHostStop();
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    public void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }

    /**
     * Keeps where the full-screen page left the video, for the inline control to pick up.
     */
    public void savePlayState(int progress, int duration, boolean playing) {
        savedProgress = progress;
        savedDuration = duration;
        savedPlaying = playing;
    }

    public int getProgress() {
        return savedProgress;
    }

    public int getDuration() {
        return savedDuration;
    }

    /**
     * Brings the player to the saved state: playing or paused.
     */
    public void syncPlayState() {
        if (player == null) {
            return;
        }
        if (savedPlaying) {
            player.resume();
        } else {
            player.pause();
        }
    }
}
