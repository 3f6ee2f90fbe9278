/*
 * Shows a game's media list in a RecyclerView, where each entry is either a video with a cover or
 * a plain image. Video rows show a cover, play button and duration. Tapping play may first ask for
 * confirmation, then plays through the shared VideoPlayerManager instance inside the row's
 * control. The adapter keeps references to the views of the row that started playback last. The
 * single PlayStateListener and resetPlayerViews act on those stored views, so only one row's
 * player is tracked at a time.
 */
package com.sylevo.cp365.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tencent.rtmp.ui.TXCloudVideoView;
import com.sylevo.caibo.R;
import com.sylevo.caibo.activity.PreferenceUtils;
import com.sylevo.cp365.caibodata.GameDetailData;
import com.sylevo.cp365.customview.CustomControl;
import com.sylevo.cp365.event.OrderHolder;
import com.sylevo.cp365.image.ImageLoader;
import com.sylevo.cp365.util.VideoPlayerManager;
import com.sylevo.cp365.ui.activity.VideoFullScreenActivity;
import com.valrovo.corelib.util.AppUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

public class GameDetailImageAdapter extends RecyclerView.Adapter {
    /**
     * The constructor swaps this default for the caller's list, so the adapter shares that list
     * rather than owning a copy.
     */
    ArrayList<GameDetailData.DataBean.PicturesBean> pictures = new ArrayList<>();
    Context context;
    /**
     * These fields point at the views of the row where playback was last started, and stay null
     * until the first play. A later play overwrites them, so callbacks always target the newest
     * row.
     */
    CustomControl control;
    ImageView image, playButton, replayButton;
    TXCloudVideoView videoView;
    TextView videoTime;
    /**
     * Starts at -1, meaning no row has played yet. It is set to the row position when playback
     * begins.
     */
    int currentPosition = -1;

    public GameDetailImageAdapter(Context context, ArrayList<GameDetailData.DataBean.PicturesBean> pictures) {
        this.context = context;
        this.pictures = pictures;

    }

    public RecordHolder createRecordHolder(ViewGroup parent, int viewType) {
        return new RecordHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gamedetail_image, parent, false));
    }

    /**
     * A type of exactly "0" selects the video layout. Any other value, including null, falls
     * through to the still-image branch.
     */
    public void bindRecord(final RecordHolder holder, final int position) {
        final GameDetailData.DataBean.PicturesBean picture = pictures.get(position);
        if ("0".equals(picture.getType())) {
            holder.playbutton.setVisibility(View.VISIBLE);
            holder.image.setVisibility(View.VISIBLE);
            ImageLoader.load(context, picture.getCoversUrls(), holder.image, R.drawable.icon_bg_video_default, R.drawable.icon_bg_video_default, new com.bumptech.glide.load.Transformation[0]);
            holder.control.setVisibility(View.GONE);
            holder.videotime.setVisibility(View.VISIBLE);
            holder.videotime.setText(picture.getTime());
            // Every touch on the video surface is consumed. Only ACTION_DOWN acts: it pauses a
            // playing video, otherwise it shows the control.
            holder.mTXCloudVideoView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    if (motionEvent.getActionMasked() == MotionEvent.ACTION_DOWN) {
                        if (holder.control.isPlaying()) {
                            holder.control.pause();
                        } else {
                            holder.control.show();
                        }
                    }
                    return true;
                }
            });
            holder.replaybutton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    holder.control.replay();
                }
            });

            holder.playbutton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Ask first when not on WiFi and the data saving setting is on
                    if (!AppUtil.isWifi(context) && PreferenceUtils.getBoolean(context, "is_setting_save_kb", false)) {
                        new AlertDialog.Builder(context)
                                .setTitle("提示")
                                .setMessage("检测到您的网络为非WIFI环境,,确认继续吗?")
                                .setPositiveButton(R.string.common_confirm, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        startPlayback(position, holder);
                                        dialogInterface.dismiss();
                                    }
                                }).setNegativeButton(R.string.common_cancle, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        }).show();
                    } else {
                        startPlayback(position, holder);
                    }
                }

                // Declared inside the click listener so that it can reach the picture captured for
                // this row. The position and holder come in as parameters.
                private void startPlayback(int position, RecordHolder holder) {
                    // Posts an OrderHolder event on the default bus before this row starts
                    // playing.
                    EventBus.getDefault().post(new OrderHolder(2));
                    currentPosition = position;
                    holder.control.setVisibility(View.VISIBLE);
                    holder.control.show();
                    holder.playbutton.setVisibility(View.GONE);
                    holder.videotime.setVisibility(View.GONE);
                    holder.image.setVisibility(View.GONE);
                    holder.mTXCloudVideoView.setVisibility(View.VISIBLE);
                    ImageView button = (ImageView) holder.control.findViewById(R.id.mediacontroller_fullscreen);
                    // The row's views are copied into adapter fields before init registers the
                    // shared listener. The listener's callbacks dereference playButton and
                    // replayButton, so this order matters.
                    control = holder.control;
                    GameDetailImageAdapter.this.videoView = holder.mTXCloudVideoView;
                    playButton = holder.playbutton;
                    replayButton = holder.replaybutton;
                    GameDetailImageAdapter.this.image = holder.image;
                    videoTime = holder.videotime;
                    // The full-screen button starts VideoFullScreenActivity with no extras; that
                    // activity must find the video through other means.
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            context.startActivity(new Intent(view.getContext(), VideoFullScreenActivity.class));
                        }
                    });
                    // The video plays from the picture's top URL, not its cover URL, into this
                    // row's surface and control.
                    VideoPlayerManager.getInstance().play(context, picture.getTopUrls(), videoView, control);
                    control.init(VideoPlayerManager.getInstance().player, listener);
                    // Marks the control as not finished, so it starts the new play out of any
                    // ended state left from earlier.
                    control.setPlayEnd(false);
                }

            });

        } else {
            // Still-image rows hide every video view and load the picture URL into the image view.
            // A recycled row that last showed a video therefore comes back as a plain image.
            holder.playbutton.setVisibility(View.GONE);
            holder.image.setVisibility(View.VISIBLE);
            ImageLoader.load(context, picture.getUrl(), holder.image, R.drawable.icon_bg_video_default, R.drawable.icon_bg_video_default, new com.bumptech.glide.load.Transformation[0]);
            holder.control.setVisibility(View.GONE);
            holder.videotime.setVisibility(View.GONE);
            holder.replaybutton.setVisibility(View.GONE);
            holder.mTXCloudVideoView.setVisibility(View.GONE);
        }
    }

    /**
     * Shared by every row through control.init, and acts only on the views stored by the latest
     * startPlayback.
     */
    CustomControl.PlayStateListener listener = new CustomControl.PlayStateListener() {
        @Override
        public void onStop() {
            // The views are reset before the shared player is stopped, so the row returns to its
            // cover, play button and duration.
            resetPlayerViews();
            VideoPlayerManager.getInstance().stop();
        }

        @Override
        public void onStart() {
            playButton.setVisibility(View.GONE);
        }

        @Override
        public void onShowReplay() {
            replayButton.setVisibility(View.VISIBLE);
        }

        @Override
        public void onHideReplay() {
            replayButton.setVisibility(View.GONE);
        }
    };


    /**
     * Restores the last playing row to its idle look: control and surface hidden, cover, play
     * button and duration shown, replay hidden. Null checks make it do nothing before any video
     * has been started.
     */
    public void resetPlayerViews() {
        if (control != null) {
            control.setVisibility(View.GONE);
        }
        if (videoView != null) {
            videoView.setVisibility(View.GONE);
        }
        if (image != null) {
            image.setVisibility(View.VISIBLE);
        }
        if (playButton != null) {
            playButton.setVisibility(View.VISIBLE);
        }
        if (replayButton != null) {
            replayButton.setVisibility(View.GONE);
        }
        if (videoTime != null) {
            videoTime.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public int getItemCount() {
        // Counts all entries, videos and images alike, from the shared list.
        return pictures.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindRecord((RecordHolder) holder, position);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createRecordHolder(parent, viewType);
    }


    /**
     * One holder type serves both video and image entries; bindRecord toggles which views are
     * visible.
     */
    static class RecordHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.video_view)
        TXCloudVideoView mTXCloudVideoView;
        @BindView(R.id.customcontrol)
        CustomControl control;
        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.playbutton)
        ImageView playbutton;
        @BindView(R.id.replaybutton)
        ImageView replaybutton;
        @BindView(R.id.videotime)
        TextView videotime;
        @BindView(R.id.topRelative)
        RelativeLayout topRelative;
        @BindView(R.id.rl_item)
        RelativeLayout rlItem;

        public RecordHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
