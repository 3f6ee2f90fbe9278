/*
 * Shows the TXLivePlayer held by VideoPlayerManager in a full-screen window and then hands it
 * back. onCreate marks the manager as full screen and attaches the player to this layout's video
 * view. initPlayer restores the saved progress and duration into the controller. Leaving by back
 * or by the scale-down button goes through initComponent, which saves progress, duration and
 * playing state to the manager before finishing. onPause and onResume pause and resume the shared
 * player around interruptions, and isExiting stops that pause while the activity is leaving.
 */
package com.sylevo.cp365.ui.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.tencent.rtmp.TXLivePlayer;
import com.sylevo.caibo.R;
import com.sylevo.caibo.databinding.ActivityVideoFullBinding;
import com.sylevo.cp365.customview.CustomControl;
import com.sylevo.cp365.util.VideoPlayerManager;

public class VideoFullScreenActivity extends BaseActivity {

    /**
     * The player comes from VideoPlayerManager and is never created here, so every use is guarded
     * against null and the reference is dropped in onDestroy.
     */
    private TXLivePlayer livePlayer;
    ActivityVideoFullBinding binding;

    /**
     * The single exit path, used by both the back key and the scale-down button.
     */
    private void initComponent() {
        // Set before finish() so that the onPause which follows leaves the shared player playing
        // instead of pausing it.
        isExiting = true;
        setResult(RESULT_OK);
        // Progress, duration and isPlaying are read and saved before the video view is torn down
        // on the next line.
        VideoPlayerManager.getInstance().savePlayState(binding.customControl.getProgress(), binding.customControl.getDuration(), livePlayer != null && livePlayer.isPlaying());
        binding.videoView.onDestroy();
        finish();
    }

    /**
     * Does nothing when the manager had no player. Otherwise it redirects the player's output to
     * this screen's view and makes the controller show the play button when playback ends and hide
     * it when playback starts.
     */
    private void initPlayer() {
        if (livePlayer != null) {
            livePlayer.setPlayerView(binding.videoView);
            binding.customControl.setPlayer(livePlayer, new CustomControl.PlayStateListener() {
                @Override
                public void onPlayEnd() {
                    binding.playButton.setVisibility(View.VISIBLE);
                }

                @Override
                public void onPlayStart() {
                    binding.playButton.setVisibility(View.GONE);
                }

                @Override
                public void onPlayPause() {

                }

                @Override
                public void onPlayResume() {

                }
            });
            // Restores the position and length the manager saved, so the controller starts where
            // the previous screen left off rather than at zero.
            binding.customControl.setProgress(VideoPlayerManager.getInstance().getProgress());
            binding.customControl.setDuration(VideoPlayerManager.getInstance().getDuration());
            // The manager is asked to sync its play state only while the player is actually
            // playing.
            if (livePlayer.isPlaying()) {
                VideoPlayerManager.getInstance().syncPlayState();
            }
            // Tells the controller to seek to the restored progress before it is shown and
            // refreshed.
            binding.customControl.setNeedSeek(true);
            binding.customControl.show();
            binding.customControl.refresh();
        }
    }

    /**
     * Set only when onPause itself paused a playing player, so onResume resumes only playback this
     * activity interrupted and not a pause the user chose.
     */
    boolean resumeAfterPause;
    /**
     * Once true, onPause no longer pauses; it is never reset because the activity is finishing.
     */
    boolean isExiting;

    @Override
    public void onBackPressed() {
        initComponent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VideoPlayerManager.getInstance().setFullScreen(true);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_videofull);
        livePlayer = VideoPlayerManager.getInstance().player;
        // The screen is kept on only if the player was already playing on entry.
        if (livePlayer != null && livePlayer.isPlaying()) {
            binding.customControl.setKeepScreenOn(true);
        }
        initPlayer();
        if (livePlayer != null && livePlayer.isPlaying()) {
            binding.playButton.setVisibility(View.GONE);
        } else {
            binding.playButton.setVisibility(View.GONE);
        }
        ((ImageView) binding.customControl.findViewById(R.id.mediacontroller_fullscreen)).setImageResource(R.drawable.ic_video_fullscreen_scaledown);
        binding.customControl.findViewById(R.id.mediacontroller_fullscreen).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initComponent();
            }
        });

        // Each ACTION_DOWN toggles the controller. Returning true consumes the whole gesture, so
        // the later move and up events neither toggle again nor reach other handlers.
        binding.videoView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    if (binding.customControl.isShowing()) {
                        binding.customControl.hide();
                    } else {
                        binding.customControl.show();
                    }
                }
                return true;
            }
        });

        // The play button appears after playback ends; tapping it seeks to 0 and resumes, then
        // clears the controller's play-end flag so it does not treat playback as still finished.
        binding.playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (livePlayer != null) {
                    livePlayer.seek(0);
                    livePlayer.resume();
                }
                binding.playButton.setVisibility(View.GONE);
                binding.customControl.setPlayEnd(false);
            }
        });
        Log.d("VideoFullScreen", "onCreate");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.d("VideoFullScreen", "onDestroy");
        // Undoes the window flag and the manager's full-screen mark set in onCreate.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        VideoPlayerManager.getInstance().setFullScreen(false);
        livePlayer = null;
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.d("VideoFullScreen", "onPause");
        if (livePlayer != null) {
            if (livePlayer.isPlaying() && !isExiting) {
                resumeAfterPause = true;
                livePlayer.pause();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d("VideoFullScreen", "onResume");
        if (livePlayer != null) {
            // The flag is cleared before resuming, so a later pause and resume cycle depends on a
            // fresh check in onPause.
            if (resumeAfterPause) {
                resumeAfterPause = false;
                livePlayer.resume();
            }
        }
    }


}
