/*
 * Builds a horizontal bar in code and keeps its own state (progress, duration, playEnd and
 * needSeek) beside the player it is bound to through init. Button taps and public methods call the
 * player, then fire the listener callbacks, then call refresh, which redraws the button and the
 * bar from that state and from the player's isPlaying. Visibility runs through a main-looper
 * handler: show posts autoHide, and hide cancels it and tells the title listener. format reads
 * progress and duration as seconds, and the host feeds them in through setProgress and
 * setDuration.
 */
package com.sylevo.cp365.customview;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.sylevo.caibo.R;
import com.tencent.rtmp.TXLivePlayer;

/**
 * Control bar over an inline video: play/pause, position, seek bar, time and a full-screen button
 * (id mediacontroller_fullscreen, which the hosts look up). It drives the shared player it is
 * bound to and tells the host's PlayStateListener what happened. Shown on a tap, it hides itself
 * after a few seconds.
 */
public class CustomControl extends LinearLayout {

    /**
     * What the control reports. Hosts override the callbacks they need; the synonyms (onStart /
     * onPlayStart, onStop / onPlayStop …) are all called, since the hosts name them differently.
     */
    public interface PlayStateListener {
        default void onPlayStart() {
        }

        default void onStart() {
        }

        default void onPlayPause() {
        }

        default void onPause() {
        }

        default void onPlayResume() {
        }

        default void onResume() {
        }

        default void onPaused() {
        }

        default void onPlayPaused() {
        }

        default void onResumed() {
        }

        default void onPlayResumed() {
        }

        default void onPlayStop() {
        }

        default void onStop() {
        }

        default void onPlayEnd() {
        }

        default void onReplay() {
        }

        default void onShowReplay() {
        }

        default void onHideReplay() {
        }
    }

    /** Told when the control hides, so a host can hide its title bar with it. */
    public interface HideTitleListener {
        void onHideTitle();
    }

    /**
     * Milliseconds the bar stays up after show, or after a seek-bar drag ends.
     */
    private static final long HIDE_DELAY = 3000;

    /**
     * Bound to the main looper, so autoHide runs on the UI thread where the views can be changed.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ImageView playButton;
    private final TextView positionText;
    private final SeekBar seekBar;
    private final TextView durationText;
    private final ImageView fullscreenButton;
    private TXLivePlayer player;
    private PlayStateListener listener;
    private HideTitleListener hideTitleListener;
    private boolean showing;
    /**
     * Set by setPlayEnd. While it is true and the player is not playing, the play button replays
     * from 0 instead of resuming.
     */
    private boolean playEnd;
    /**
     * One-shot flag: the next refresh with a bound player seeks to progress and then clears it.
     */
    private boolean needSeek;
    /**
     * Position in seconds. It is set by setProgress and by user drags on the seek bar, and
     * player.seek receives it when a drag ends.
     */
    private int progress;
    private int duration;

    private final Runnable autoHide = new Runnable() {
        @Override
        public void run() {
            hide();
        }
    };

    public CustomControl(Context context) {
        this(context, null);
    }

    public CustomControl(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(Color.parseColor("#66000000"));
        playButton = new ImageView(context);
        playButton.setImageResource(android.R.drawable.ic_media_play);
        positionText = text(context);
        seekBar = new SeekBar(context);
        durationText = text(context);
        fullscreenButton = new ImageView(context);
        fullscreenButton.setId(R.id.mediacontroller_fullscreen);
        fullscreenButton.setImageResource(android.R.drawable.ic_menu_crop);
        addView(playButton);
        addView(positionText);
        // Zero width with weight 1 lets the seek bar take all the space the other views leave.
        addView(seekBar, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(durationText);
        addView(fullscreenButton);
        playButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The order matters: a playing video pauses; otherwise an ended one replays from
                // the start; otherwise a paused one resumes.
                if (isPlaying()) {
                    pause();
                } else if (playEnd) {
                    replay();
                } else {
                    play();
                }
            }
        });
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int value, boolean fromUser) {
                // Only user drags are stored, so the setProgress calls made by refresh do not feed
                // back. The player is not sought until the finger lifts.
                if (fromUser) {
                    progress = value;
                    positionText.setText(format(value));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
                // Auto-hide is cancelled while dragging and rescheduled on release, so the bar
                // cannot vanish under the finger.
                handler.removeCallbacks(autoHide);
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                if (player != null) {
                    player.seek(progress);
                }
                scheduleHide();
            }
        });
        // Draws the idle state: with no player bound, the play icon shows, the position reads
        // 00:00 and the bar has a max of 1.
        refresh();
    }

    private static TextView text(Context context) {
        TextView t = new TextView(context);
        t.setTextColor(Color.WHITE);
        t.setTextSize(12);
        t.setText("00:00");
        return t;
    }

    /** Binds the control to the player; the same as setPlayer and bindPlayer. */
    public void init(TXLivePlayer player, PlayStateListener listener) {
        // Binding clears playEnd but keeps progress, duration and needSeek, so a pending seek set
        // before a full-screen switch runs on the next refresh with the new player.
        this.player = player;
        this.listener = listener;
        playEnd = false;
        refresh();
    }

    public void setPlayer(TXLivePlayer player, PlayStateListener listener) {
        init(player, listener);
    }

    public void bindPlayer(TXLivePlayer player, PlayStateListener listener) {
        init(player, listener);
    }

    public void setHideTitle(HideTitleListener listener) {
        hideTitleListener = listener;
    }

    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    /** Resumes a paused video. */
    public void play() {
        // With no player bound, the listener is still told and the bar still refreshes.
        if (player != null) {
            player.resume();
        }
        if (listener != null) {
            listener.onPlayResume();
            listener.onResume();
            listener.onResumed();
            listener.onPlayResumed();
        }
        refresh();
    }

    public void resume() {
        play();
    }

    public void pause() {
        if (player != null) {
            player.pause();
        }
        if (listener != null) {
            listener.onPlayPause();
            listener.onPause();
            listener.onPaused();
            listener.onPlayPaused();
        }
        refresh();
    }

    /** Plays the ended video again from the start. */
    public void replay() {
        // progress is reset before refresh, so the bar draws 00:00. show then restarts the
        // auto-hide timer.
        playEnd = false;
        progress = 0;
        if (player != null) {
            player.seek(0);
            player.resume();
        }
        if (listener != null) {
            listener.onHideReplay();
            listener.onReplay();
            listener.onPlayStart();
            listener.onStart();
        }
        refresh();
        show();
    }

    /** Halts the video (paused, so the host can resume it); the host puts its cover back. */
    public void stop() {
        // The player is only paused, so a later play resumes from the same point.
        if (player != null) {
            player.pause();
        }
        PlayStateListener l = listener;
        if (l != null) {
            l.onPlayStop();
            l.onStop();
        }
        refresh();
    }

    /** Marks the video ended (the replay button shows) or not ended (a new start). */
    public void setPlayEnd(boolean end) {
        // wasEnd is read before the assignment, so leaving the ended state reports a start.
        // Clearing a flag that was already false reports a start only if the player is playing.
        // With no listener, only the flag and the bar change.
        boolean wasEnd = playEnd;
        playEnd = end;
        if (listener != null) {
            if (end) {
                listener.onPlayEnd();
                listener.onShowReplay();
            } else {
                listener.onHideReplay();
                if (wasEnd || isPlaying()) {
                    listener.onPlayStart();
                    listener.onStart();
                }
            }
        }
        refresh();
    }

    public boolean isPlayEnd() {
        return playEnd;
    }

    /** The length shown at the right, as the server gives it ("03:25") or in seconds. */
    public void setTime(String time) {
        durationText.setText(time == null ? "" : time);
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        // Negative values are clamped to 0. Values beyond duration are kept, but the bar draws
        // them at its end (see refresh).
        this.progress = Math.max(0, progress);
        refresh();
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        // Replaces any text set by setTime with the mm:ss form; for example, 205 gives 03:25.
        this.duration = Math.max(0, duration);
        durationText.setText(format(this.duration));
        refresh();
    }

    /** Whether the next refresh seeks the player to the kept position (after a full-screen switch). */
    public void setNeedSeek(boolean needSeek) {
        this.needSeek = needSeek;
    }

    /** Brings the buttons and the bar in step with the player. */
    public void refresh() {
        // A pending seek runs before the redraw so that the bar and the player agree. It waits
        // until a player is bound, and the flag is cleared only once the seek is sent.
        if (needSeek && player != null) {
            player.seek(progress);
            needSeek = false;
        }
        playButton.setImageResource(isPlaying() ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        // The max is at least 1, so a duration of 0 still gives a valid bar. Progress is capped at
        // the max: with duration 0 and progress 30, the bar draws full while the text shows 00:30.
        seekBar.setMax(Math.max(duration, 1));
        seekBar.setProgress(Math.min(progress, Math.max(duration, 1)));
        positionText.setText(format(progress));
    }

    public boolean isShowing() {
        return showing;
    }

    public void show() {
        showing = true;
        playButton.setVisibility(VISIBLE);
        seekBar.setVisibility(VISIBLE);
        positionText.setVisibility(VISIBLE);
        durationText.setVisibility(VISIBLE);
        fullscreenButton.setVisibility(VISIBLE);
        refresh();
        scheduleHide();
    }

    public void showControls() {
        show();
    }

    /**
     * INVISIBLE rather than GONE keeps the views' space in the layout while they are hidden.
     */
    public void hide() {
        showing = false;
        handler.removeCallbacks(autoHide);
        playButton.setVisibility(INVISIBLE);
        seekBar.setVisibility(INVISIBLE);
        positionText.setVisibility(INVISIBLE);
        durationText.setVisibility(INVISIBLE);
        fullscreenButton.setVisibility(INVISIBLE);
        if (hideTitleListener != null) {
            hideTitleListener.onHideTitle();
        }
    }

    /**
     * Removing first leaves at most one pending hide, so repeated calls push the deadline back
     * instead of stacking timers.
     */
    private void scheduleHide() {
        handler.removeCallbacks(autoHide);
        handler.postDelayed(autoHide, HIDE_DELAY);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops a pending hide so that it does not run after the view has left the window.
        handler.removeCallbacks(autoHide);
        super.onDetachedFromWindow();
    }

    /**
     * Minutes are not wrapped into hours: 3725 seconds gives 62 minutes and 5 seconds, shown as
     * 62:05.
     */
    private static String format(int seconds) {
        return String.format(java.util.Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
