/*
 * Lists videos page by page and plays inline videos in the row where they were tapped. loadVideos
 * fetches ten items per page from apiService, appends them to videoList (shared with VideoAdapter)
 * and advances page; a pull-to-refresh restarts at page 1, and the LoadMoreFooter asks for the
 * next page. VideoAdapter keeps the views of the row started last in its fields and resets them
 * when another row starts, when the playing row scrolls off screen, or when playback ends.
 * Playback runs through the VideoPlayerManager singleton, which the fragment stops through
 * stopPlayback and the adapter stops through its listeners.
 */
package com.sylevo.cp365.ui.fragment;

import android.annotation.SuppressLint;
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
import android.widget.TextView;

import com.tencent.rtmp.ui.TXCloudVideoView;
import com.sylevo.caibo.R;
import com.sylevo.caibo.databinding.FragmentWorldCupVideoBinding;
import com.sylevo.caibo.databinding.WorldcupItemVideoBinding;
import com.sylevo.cp365.api.ErrorConsumer;
import com.sylevo.cp365.caibodata.VideoBean;
import com.sylevo.cp365.customview.CustomControl;
import com.sylevo.cp365.ui.activity.VideoFullScreenActivity;
import com.sylevo.cp365.image.ImageLoader;
import com.sylevo.cp365.util.VideoPlayerManager;
import com.valrovo.corelib.customview.LoadMoreFooter;
import com.valrovo.expert.adapter.BaseRecyclerAdapter;
import com.valrovo.expert.adapter.BaseViewHolder;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class WorldCupVideoFragment extends BaseFragment {

    /**
     * Set in onCreateView; the loadVideos callbacks and all view setup use it.
     */
    FragmentWorldCupVideoBinding binding;

    private VideoAdapter adapter;
    /**
     * This same list instance is handed to VideoAdapter, so the fragment changes it and then
     * notifies the adapter.
     */
    private ArrayList<VideoBean> videoList = new ArrayList<>();
    private LoadMoreFooter loadMoreHelper;
    /**
     * Next page to request. A refresh sets it to 1 and each successful load adds one, so after
     * pages 1 and 2 have loaded it holds 3.
     */
    private int page;

    /**
     * Creates the fragment with an empty arguments bundle; it takes no parameters.
     */
    public static WorldCupVideoFragment newInstance() {
        WorldCupVideoFragment jcCornersFragment = new WorldCupVideoFragment();
        Bundle args = new Bundle();
        jcCornersFragment.setArguments(args);
        return jcCornersFragment;
    }

    @SuppressLint("CheckResult")
    private void loadVideos(boolean isRefresh) {
        // A refresh always restarts from the first page; a load-more keeps the page reached by the
        // last successful load.
        if (isRefresh) {
            page = 1;
        }

        // Requests 10 items of the current page on an IO thread and handles the result on the main
        // thread, bound to the fragment's lifecycle. doOnError stops the pull-to-refresh header
        // before the error reaches ErrorConsumer.
        apiService.getVideoList(page, 10).compose(bindToLifecycle()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnError(throwable -> binding.ptrFrameLayout.refreshComplete()).subscribe(videoListData -> {
            binding.ptrFrameLayout.refreshComplete();
            // Only code "0000" counts as success; any other code leaves the list and page
            // untouched, although the header was already stopped above.
            if (videoListData != null && "0000".equals(videoListData.getCode())) {
                if (isRefresh) {
                    // A refresh replaces the list; with no items, the empty view takes the place
                    // of the whole refresh container.
                    videoList.clear();
                    if (videoListData.getData().size() > 0) {
                        binding.emptyView.setVisibility(View.GONE);
                        binding.ptrFrameLayout.setVisibility(View.VISIBLE);
                    } else {
                        binding.emptyView.setVisibility(View.VISIBLE);
                        binding.ptrFrameLayout.setVisibility(View.GONE);
                    }
                }

                // page advances only on success, so a failed load-more asks for the same page next
                // time.
                page++;
                videoList.addAll(videoListData.getData());
                adapter.notifyDataSetChanged();
                // Passes true when the page held fewer items than the 10 requested, for example 7,
                // and false for a full page of 10.
                loadMoreHelper.hideFooter(videoListData.getData().size() < 10);
            }
        },new ErrorConsumer(getActivity()));

    }

    /**
     * Returns the playing row to its cover state and stops the shared player; nothing happens
     * before onViewCreated has created the adapter.
     */
    void stopPlayback() {
        if (adapter != null) {
            adapter.resetPlayerViews();
            VideoPlayerManager.getInstance().stop();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first load runs after onViewCreated has built the adapter and the footer, both of
        // which the response touches.
        loadVideos(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_world_cup_video, container, false);
        return binding.getRoot();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Needs loadMoreHelper, which onViewCreated builds.
        loadMoreHelper.hideFooter(false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(binding.recyclerView.getContext()));

        // External videos do not play inline, so tapping one only stops any inline playback.
        adapter = new VideoAdapter(videoList, new VideoAdapter.VideoActionListener() {
            @Override
            public void onOuterVideoClick() {
                stopPlayback();
            }
        });
        // doRefresh is left empty; refreshing comes from the PtrFrameLayout handler below.
        loadMoreHelper = new LoadMoreFooter(new LoadMoreFooter.LoadMoreListener() {
            @Override
            public void doRefresh() {

            }

            @Override
            public void doLoadMore() {
                loadVideos(false);
            }
        }, binding.recyclerView, adapter);

        setupRefreshHeader(binding.ptrFrameLayout);
        // A pull-to-refresh reloads from page 1.
        binding.ptrFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                loadVideos(true);
            }
        });
    }


    /**
     * Binds VideoBean rows and keeps one inline row tracked. The view fields below point at the
     * views of the row started last, so resetPlayerViews can restore that row even after other
     * rows were bound.
     */
    static class VideoAdapter extends BaseRecyclerAdapter<WorldcupItemVideoBinding> {
        private VideoActionListener listener;

        private ArrayList<VideoBean> videos;

        /**
         * Adapter position of the row started last; -1 until a row starts.
         */
        private int playingPosition = -1;

        CustomControl playerView;
        TXCloudVideoView videoView;
        ImageView coverImage;
        ImageView playButton;
        TextView detailView;

        public VideoAdapter(ArrayList<VideoBean> videos, VideoActionListener listener) {
            super(R.layout.worldcup_item_video);
            this.videos = videos;
            this.listener = listener;
        }

        /**
         * Hides the controls and video surface and shows the cover, play button and duration text
         * of the tracked row; each null check covers the case where no row has started yet.
         */
        public void resetPlayerViews() {
            if (playerView != null) {
                playerView.setVisibility(View.GONE);
            }
            if (videoView != null) {
                videoView.setVisibility(View.GONE);
            }
            if (coverImage != null) {
                coverImage.setVisibility(View.VISIBLE);
            }
            if (playButton != null) {
                playButton.setVisibility(View.VISIBLE);
            }
            if (detailView != null) {
                detailView.setVisibility(View.VISIBLE);
            }
        }

        @Override
        protected void onBindItem(BaseViewHolder<WorldcupItemVideoBinding> holder, int position) {
            // Holders are recycled, so each bind restores the cover state and replaces the
            // listeners set for the previous item.
            final VideoBean bean = videos.get(position);
            holder.binding.videoTitle.setText(bean.getTitle());
            holder.binding.videoTime.setText(bean.getVideo_time());

            ImageLoader.loadImage(holder.binding.coverImage.getContext(),
                    bean.getPic(),
                    holder.binding.coverImage, R.drawable.icon_bg_video_default,
                    R.drawable.icon_bg_video_default);

            //显示播放背景和开始播放按钮，显示视频文字介绍
            holder.binding.videoTime.setVisibility(View.VISIBLE);
            holder.binding.playButton.setVisibility(View.VISIBLE);
            holder.binding.coverImage.setVisibility(View.VISIBLE);
            holder.binding.customControl.setVisibility(View.GONE);

            // A touch-down on the video toggles the controls; returning true consumes every touch
            // event on the surface.
            holder.binding.videoView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                        if (holder.binding.customControl.isShowing()) {
                            holder.binding.customControl.hide();
                        } else {
                            holder.binding.customControl.show();
                        }
                    }
                    return true;
                }
            });

            //播放视频
            holder.binding.playButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Items with an empty video URL ignore the tap. isInner "0" goes to the
                    // fragment's listener, "1" plays in this row, and any other value does
                    // nothing.
                    if (!TextUtils.isEmpty(bean.getVideoUrl())) {
                        if ("0".equals(bean.getIsInner())) {
                            if (listener != null) {
                                listener.onOuterVideoClick();
                            }
                        } else if ("1".equals(bean.getIsInner())) {
                            // position is captured at bind time. Tapping another row, such as row
                            // 3 while row 1 plays, resets row 1 and falls through to start row 3;
                            // tapping the same row while a player exists resumes it and returns.
                            if (playingPosition != position) {
                                resetPlayerViews();
                            } else if (VideoPlayerManager.getInstance().player != null) {
                                playerView.resume();
                                holder.binding.customControl.setVisibility(View.VISIBLE);
                                holder.binding.customControl.show();
                                holder.binding.playButton.setVisibility(View.GONE);
                                holder.binding.videoTime.setVisibility(View.GONE);
                                holder.binding.coverImage.setVisibility(View.GONE);
                                playerView.setPlayEnd(false);
                                return;
                            }

                            // Reached for a new row, or for the same row when no player exists;
                            // this row's views become the tracked views before play starts.
                            playingPosition = position;
                            holder.binding.customControl.setVisibility(View.VISIBLE);
                            holder.binding.customControl.show();
                            holder.binding.playButton.setVisibility(View.GONE);
                            holder.binding.videoTime.setVisibility(View.GONE);
                            holder.binding.coverImage.setVisibility(View.GONE);
                            ImageView fullscreenButton = (ImageView) holder.binding.customControl.findViewById(R.id.mediacontroller_fullscreen);
                            playerView = holder.binding.customControl;
                            playerView.setPlayEnd(false);
                            videoView = holder.binding.videoView;
                            playButton = holder.binding.playButton;
                            coverImage = holder.binding.coverImage;
                            detailView = holder.binding.videoTime;

                            // The full-screen button only opens VideoFullScreenActivity; the
                            // Intent carries no extras.
                            fullscreenButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    view.getContext().startActivity(new Intent(view.getContext(), VideoFullScreenActivity.class));
                                }
                            });

                            // The manager plays into this row's video view, then the control
                            // receives the player and controlListener so that start and end events
                            // come back to this adapter.
                            VideoPlayerManager.getInstance().play(v.getContext(), bean.getVideoUrl(), videoView, playerView);
                            playerView.setPlayer(VideoPlayerManager.getInstance().player, controlListener);
                            playerView.setPlayEnd(false);

                        }
                    }
                }
            });


        }

        @Override
        public int getItemCount() {
            // A null or empty list counts as zero rows.
            if (videos != null && !videos.isEmpty()) {
                return videos.size();
            }

            return 0;
        }

        /**
         * The scroll listener is added on attach and removed on detach, so each attachment
         * registers it once.
         */
        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
            recyclerView.addOnScrollListener(scrollListener);
        }

        @Override
        public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
            super.onDetachedFromRecyclerView(recyclerView);
            recyclerView.removeOnScrollListener(scrollListener);
        }

        RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int firstVisiblePos = layoutManager.findFirstVisibleItemPosition();
                int lastVisiblePos = layoutManager.findLastVisibleItemPosition();
                // Skipped in full screen or when no player exists. Example: with row 2 tracked and
                // rows 4 to 9 visible, 2 is below 4, so playback stops and row 2 is reset.
                if (!VideoPlayerManager.getInstance().isFullScreen() && VideoPlayerManager.getInstance().player != null) {
                    if (playingPosition < firstVisiblePos || playingPosition > lastVisiblePos) {
                        VideoPlayerManager.getInstance().stop();
                        resetPlayerViews();
                    }
                }
            }
        };

        /**
         * Receives state events from the CustomControl set up in the play click; resume and pause
         * need no change here.
         */
        CustomControl.PlayStateListener controlListener = new CustomControl.PlayStateListener() {
            @Override
            public void onPlayEnd() {
                // When a video ends, the row returns to its cover and the shared player stops.
                resetPlayerViews();
                VideoPlayerManager.getInstance().stop();
            }

            @Override
            public void onPlayResume() {

            }

            @Override
            public void onPlayStart() {
                // playButton is the tracked field, the button of the row started last.
                playButton.setVisibility(View.GONE);
            }

            @Override
            public void onPlayPause() {

            }
        };

        /**
         * Callback for items whose isInner is "0".
         */
        interface VideoActionListener {
            void onOuterVideoClick();
        }
    }
}
