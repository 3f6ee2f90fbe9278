/*
 * Shows a pull-to-refresh, paged list of videos in which one row at a time can play inline.
 * loadVideos fetches pages of 20 into a list that this fragment and its adapter share, so clearing
 * or appending here is what the adapter renders. The adapter remembers the views of the single
 * playing row in its current* fields and in playingPosition. Both resetPlayer and
 * VideoPlayerManager.stopPlay are used to put that row back to its cover image and stop the shared
 * player. Playback stops when a refresh succeeds, when the fragment becomes invisible, when the
 * player reports a stop, and when the playing row scrolls out of view.
 */
package com.sylevo.cp365.ui.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.Transformation;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.sylevo.caibo.R;
import com.sylevo.caibo.databinding.FragmentVideoChannelBinding;
import com.sylevo.cp365.api.ErrorConsumer;
import com.sylevo.cp365.caibodata.VideoBean;
import com.sylevo.cp365.caibodata.VideoListData;
import com.sylevo.cp365.customview.CustomControl;
import com.sylevo.cp365.event.ScrollStateEvent;
import com.sylevo.cp365.image.ImageLoader;
import com.sylevo.cp365.util.IntentHelper;
import com.sylevo.cp365.util.VideoPlayerManager;
import com.sylevo.cp365.ui.activity.VideoFullScreenActivity;
import com.valrovo.corelib.customview.LoadMoreFooter;
import com.valrovo.corelib.util.AppUtil;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 视频频道
 */

public class VideoChannelFragment extends LazyLoadFragment {

    /**
     * Set in onCreateView. refreshComplete checks it for null because a response can arrive when
     * no view has been created.
     */
    FragmentVideoChannelBinding binding;

    /**
     * The same list object is handed to the adapter, so it must be changed in place and never
     * replaced.
     */
    List<VideoBean> videos = new ArrayList<>();
    VideoListAdapter adapter;
    int screenWidth;
    /**
     * Worked out once in onCreate from the screen width and used as the height of every row's top
     * media area.
     */
    int itemHeight;
    /**
     * Becomes true only after a refresh succeeds, so lazyLoad fetches automatically once and later
     * refreshes come from the user.
     */
    boolean loaded;
    /**
     * The next page to request, counting from 1. A refresh resets it to 1 and each successful
     * response moves it forward, so a failed request asks for the same page again.
     */
    int page;
    LoadMoreFooter loadMoreHelper;

    public static VideoChannelFragment newInstance() {
        Bundle args = new Bundle();

        VideoChannelFragment fragment = new VideoChannelFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void refreshComplete() {
        if (binding != null && binding.refreshLayout != null) {
            binding.refreshLayout.refreshComplete();
        }
    }

    /**
     * Requests a page of 20 items. When refresh is true, the first page replaces the list, and
     * otherwise the next page is appended. For example, after two successful calls page is 3, and
     * a load-more asks for page 3.
     */
    public void loadVideos(final boolean refresh) {
        if (refresh) page = 1;
        apiService.getVideoList(page, 20).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<VideoListData>() {
            @Override
            public void accept(VideoListData videoListData) {
                // The refresh indicator is closed before the result is checked, so it also closes
                // on a null response.
                refreshComplete();
                if (videoListData != null) {
                    if (refresh) {
                        // Playback is stopped before the list is cleared, so no player keeps
                        // running for a row that no longer exists.
                        VideoPlayerManager.getInstance().stopPlay();
                        videos.clear();
                        loaded = true;
                    }
                    page++;
                    videos.addAll(videoListData.getData());
                    adapter.notifyDataSetChanged();
                    // Passes true when the page came back with fewer than 20 items, for example
                    // 12, and false when it came back full with 20.
                    loadMoreHelper.hideFooter(videoListData.getData().size() >= 20 ? false : true);
                }
            }
        }, new ErrorConsumer(getActivity()) {
            @Override
            public void accept(Throwable throwable) {
                super.accept(throwable);
                refreshComplete();
                // The retry state is shown only for a failed load-more. A failed refresh just
                // closes the refresh indicator.
                if (!refresh && loadMoreHelper != null) loadMoreHelper.showRetryState();
            }
        });
    }

    @Override
    protected void lazyLoad() {
        // isPrepared and isVisibleToUser come from LazyLoadFragment. This method runs from
        // onActivityCreated and possibly from the base class, and the loaded flag stops it from
        // fetching a second time.
        if (!loaded && isPrepared && isVisibleToUser) {
            loadVideos(true);
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // The adapter exists only after onViewCreated, so this guard covers the fragment becoming
        // invisible before its view is built.
        if (adapter != null) {
            adapter.resetPlayer();
            VideoPlayerManager.getInstance().stopPlay();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        lazyLoad();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        screenWidth = AppUtil.getScreenWidth();
        // Sets a fixed aspect ratio for the media area. For example, a 1080 px wide screen gives
        // (int)(1080 × 0.51111114) = 552 px.
        itemHeight = (int) (screenWidth * 0.51111114f);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated with attachToParent false, because the fragment framework adds
        // the returned root view itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_video_channel, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Posts a ScrollStateEvent with "0" when the list scrolls with a positive dy and
                // "1" with a negative dy. A zero dy posts nothing.
                if (dy > 0) {
                    EventBus.getDefault().post(new ScrollStateEvent("0", ""));
                } else if (dy < 0) {
                    EventBus.getDefault().post(new ScrollStateEvent("1", ""));
                }
            }
        });
        setupRefreshHeader(binding.refreshLayout);
        // The adapter gets the shared videos list and the height worked out in onCreate, so
        // onCreate must have run before this.
        adapter = new VideoListAdapter(videos, itemHeight);
        // The footer's load-more action appends the next page, and its refresh action reloads from
        // page 1.
        loadMoreHelper = new LoadMoreFooter(new LoadMoreFooter.LoadMoreListener() {
            @Override
            public void doLoadMore() {
                loadVideos(false);
            }

            @Override
            public void doRefresh() {
                loadVideos(true);
            }
        }, binding.recyclerView, adapter);
        // Pulling down reloads page 1, and refreshComplete closes the header when the request ends
        // either way.
        binding.refreshLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                loadVideos(true);
            }
        });
    }

    /**
     * Binds VideoBean rows and controls inline playback. At most one row is tracked as playing,
     * through the current* view fields and playingPosition, which starts at -1 before anything has
     * been played.
     */
    static class VideoListAdapter extends RecyclerView.Adapter {
        List<VideoBean> videos;
        int itemHeight;
        CustomControl currentControl;
        TXCloudVideoView currentVideoView;
        ImageView currentPlayButton;
        ImageView currentImage;
        TextView currentTime;
        int playingPosition = -1;

        public VideoListAdapter(List<VideoBean> videos, int height) {
            super();
            this.videos = videos;
            itemHeight = height;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }

        /**
         * Each row is inflated from item_video_list, and the holder's constructor binds its child
         * views.
         */
        public VideoChannelHolder createHolder(ViewGroup parent, int viewType) {
            return new VideoChannelHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_list, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindItem((VideoChannelHolder) holder, position);
        }

        /**
         * Shared by every row and bound to the player whenever playback starts. A stop puts the
         * tracked row back to its cover state and stops the manager's player. Pause and resume
         * need no change to the row's views.
         */
        CustomControl.PlayStateListener controlListener = new CustomControl.PlayStateListener() {
            @Override
            public void onPlayStop() {
                resetPlayer();
                VideoPlayerManager.getInstance().stopPlay();
            }

            @Override
            public void onPlayStart() {
                currentPlayButton.setVisibility(View.GONE);
            }

            @Override
            public void onPlayPause() {

            }

            @Override
            public void onPlayResume() {

            }
        };

        /**
         * Shows the cover image, play button and duration again on the tracked row, and hides its
         * video view and controls. The null checks cover the case where nothing has played yet.
         * The references and playingPosition are left as they are, so the play button can still
         * tell it is the same row.
         */
        public void resetPlayer() {
            if (currentControl != null) currentControl.setVisibility(View.GONE);
            if (currentVideoView != null) currentVideoView.setVisibility(View.GONE);
            if (currentImage != null) currentImage.setVisibility(View.VISIBLE);
            if (currentPlayButton != null) currentPlayButton.setVisibility(View.VISIBLE);
            if (currentTime != null) currentTime.setVisibility(View.VISIBLE);
        }

        /**
         * Every view is first put back to its cover state because holders are recycled. Without
         * this, a holder that last showed a playing video could appear with its video view visible
         * on another row.
         */
        public void bindItem(final VideoChannelHolder holder, final int position) {
            holder.playbutton.setVisibility(View.VISIBLE);
            // Changes the existing layout params in place, so every row's media area has the same
            // height, itemHeight.
            holder.topRelative.getLayoutParams().height = itemHeight;
            holder.image.setVisibility(View.VISIBLE);
            holder.videoView.setVisibility(View.GONE);
            holder.customcontrol.setVisibility(View.GONE);
            holder.videotime.setVisibility(View.VISIBLE);

            final VideoBean video = videos.get(position);
            // When the item has no picture URL, the default video background is shown instead of
            // loading an image.
            if (!TextUtils.isEmpty(video.getPic()))
                ImageLoader.loadImage(holder.itemView.getContext(), video.getPic(), holder.image, R.drawable.icon_bg_video_default, R.drawable.icon_bg_video_default, new Transformation[0]);
            else
                holder.image.setImageResource(R.drawable.icon_bg_video_default);
            ImageLoader.loadHeaderImage(holder.itemView.getContext(), video.getLogo(), holder.header, R.drawable.bg_crazy_news_default, R.drawable.bg_crazy_news_default);
            holder.nickname.setText(video.getNick_name());
            holder.videotime.setText(video.getVideo_time());
            holder.commentnum.setText(video.getComment_number());
            // The play count is followed by the suffix 次播放, for example "120次播放".
            holder.readcount.setText(video.getRead_number() + "次播放");
            holder.title.setText(video.getTitle());
            holder.title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    v.getContext().startActivity(IntentHelper.getVideoDetailIntent(v.getContext(), video));
                }
            });
            holder.videoView.setOnTouchListener(new View.OnTouchListener() {
                                                    @Override
                                                    public boolean onTouch(View v, MotionEvent event) {
                                                        switch (event.getActionMasked()) {
                                                            case MotionEvent.ACTION_DOWN:
                                                                // A tap on the video shows the playback controls or
                                                                // hides them. Returning true consumes every touch
                                                                // event, so taps never reach views underneath.
                                                                if (holder.customcontrol.isShowing()) {
                                                                    holder.customcontrol.hide();
                                                                } else {
                                                                    holder.customcontrol.show();
                                                                }
                                                                break;
                                                        }
                                                        return true;
                                                    }
                                                }
            );
            holder.playbutton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When a different row is tapped, the old row's views are reset and this row
                    // starts fresh. When the same row is tapped and the manager still has a
                    // player, it resumes without reloading. When the same row is tapped and there
                    // is no player, it falls through and starts fresh.
                    if (playingPosition != position) {
                        resetPlayer();
                    } else if (VideoPlayerManager.getInstance().player != null) {
                        currentControl.resume();
                        holder.videoView.setVisibility(View.VISIBLE);
                        holder.customcontrol.setVisibility(View.VISIBLE);
                        holder.customcontrol.show();
                        holder.playbutton.setVisibility(View.GONE);
                        holder.videotime.setVisibility(View.GONE);
                        holder.image.setVisibility(View.GONE);
                        currentControl.setPlayEnd(false);
                        return;
                    }
                    // This row's views are recorded as the current ones so that resetPlayer, the
                    // control listener and the scroll listener act on them later.
                    playingPosition = position;
                    holder.videoView.setVisibility(View.VISIBLE);
                    holder.customcontrol.setVisibility(View.VISIBLE);
                    holder.customcontrol.show();
                    holder.playbutton.setVisibility(View.GONE);
                    holder.videotime.setVisibility(View.GONE);
                    holder.image.setVisibility(View.GONE);
                    ImageView fullscreenButton = (ImageView) holder.customcontrol.findViewById(R.id.mediacontroller_fullscreen);
                    currentControl = holder.customcontrol;
                    currentVideoView = holder.videoView;
                    currentPlayButton = holder.playbutton;
                    currentImage = holder.image;
                    currentTime = holder.videotime;
                    fullscreenButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            v.getContext().startActivity(new Intent(v.getContext(), VideoFullScreenActivity.class));
                        }
                    });
                    // play must run first, because bindPlayer reads the manager's player right
                    // afterwards and connects it to the control listener.
                    VideoPlayerManager.getInstance().play(holder.itemView.getContext(), video.getVideoUrl(), currentVideoView, currentControl);
                    currentControl.bindPlayer(VideoPlayerManager.getInstance().player, controlListener);
                    currentControl.setPlayEnd(false);
                }
            });
        }

        @Override
        public int getItemCount() {
            return videos.size();
        }

        /**
         * Stops and resets playback once the playing row leaves the visible range, but not while
         * in full screen and not when no player exists. For example, with playingPosition 3 and
         * rows 5 to 9 visible, 3 < 5, so playback stops.
         */
        RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int firstPosition = layoutManager.findFirstVisibleItemPosition();
                int lastPosition = layoutManager.findLastVisibleItemPosition();
                //恢复其他播放的控件状态
                if (!VideoPlayerManager.getInstance().isFullScreen() && VideoPlayerManager.getInstance().player != null) {
                    if (playingPosition < firstPosition || playingPosition > lastPosition) {
                        VideoPlayerManager.getInstance().stopPlay();
                        resetPlayer();
                    }
                }
            }
        };

        /**
         * This and onAttachedToRecyclerView add and remove the scroll listener as a pair, so it is
         * only registered while the adapter is attached.
         */
        @Override
        public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
            super.onDetachedFromRecyclerView(recyclerView);
            recyclerView.removeOnScrollListener(scrollListener);
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
            recyclerView.addOnScrollListener(scrollListener);
        }

        static class VideoChannelHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.playbutton)
            ImageView playbutton;
            @BindView(R.id.topRelative)
            RelativeLayout topRelative;
            @BindView(R.id.image)
            ImageView image;
            @BindView(R.id.video_view)
            TXCloudVideoView videoView;
            @BindView(R.id.customcontrol)
            CustomControl customcontrol;
            @BindView(R.id.videotime)
            TextView videotime;
            @BindView(R.id.title)
            TextView title;
            @BindView(R.id.header)
            ImageView header;
            @BindView(R.id.nickname)
            TextView nickname;
            @BindView(R.id.writecomment)
            TextView commentnum;
            @BindView(R.id.readcount)
            TextView readcount;

            public VideoChannelHolder(View itemView) {
                super(itemView);
                // Fills the annotated fields through the matching _ViewBinding class, which throws
                // if any of these ids is missing from the row layout.
                ButterKnife.bind(this, itemView);
            }
        }
    }


}
