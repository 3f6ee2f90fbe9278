/*
 * Renders a mixed news feed in a RecyclerView with six row kinds and plays video inline.
 * getItemViewType maps each entry's type flag and image flag to a view type, onCreateViewHolder
 * maps the same numbers to layouts, and onBindViewHolder fills the matching binding plus a row
 * click handler that routes to a web page, news details or match analysis. Video rows share state:
 * playingPosition and the view fields of the row that last started playback. The play button,
 * stopVideo, the play-state listener and the scroll listener all read that state, while the player
 * itself lives in the VideoPlayerManager singleton.
 */
package com.sylevo.cp365.adapter;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.rtmp.ui.TXCloudVideoView;
import com.sylevo.caibo.R;
import com.sylevo.caibo.activity.CustomWebActivity;
import com.sylevo.caibo.databinding.ExpertPlanItemBinding;
import com.sylevo.caibo.databinding.LiveMatchItemBinding;
import com.sylevo.caibo.databinding.NewsAdvertItemBinding;
import com.sylevo.caibo.databinding.NewsOnePicItemBinding;
import com.sylevo.caibo.databinding.NewsVideoItemBinding;
import com.sylevo.caibo.databinding.WorldcupNewsPicThreeBinding;
import com.sylevo.cp365.caibodata.SportsHomeInfo;
import com.sylevo.cp365.customview.CustomControl;
import com.sylevo.cp365.image.ImageLoader;
import com.sylevo.cp365.util.VideoPlayerManager;
import com.sylevo.cp365.ui.activity.MatchAnalysisActivity;
import com.sylevo.cp365.ui.activity.VideoFullScreenActivity;
import com.sylevo.cp365.ui.activity.WorldcupNewsDetailsActivity;
import com.valrovo.expert.adapter.BaseViewHolder;

import java.util.ArrayList;

public class WorldcupNewsAdapter extends RecyclerView.Adapter {
    /**
     * Optional callback; every use checks it for null, so the adapter works without one.
     */
    private NewsItemListener listener;
    /**
     * Held as given, with no copy, and indexed directly by position, so it must not change without
     * notifying the adapter.
     */
    private ArrayList<SportsHomeInfo.DataEntity> items;
    // position of the item whose video was started last, -1 if none
    int playingPosition=-1;

    /**
     * Added in onAttachedToRecyclerView and removed in onDetachedFromRecyclerView, so it only runs
     * while this adapter is attached. The cast needs a LinearLayoutManager; any other layout
     * manager throws ClassCastException on the first scroll.
     */
    RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int first = layoutManager.findFirstVisibleItemPosition();
            int end = layoutManager.findLastVisibleItemPosition();

            // stop the video once its item has left the visible range
            if(VideoPlayerManager.getInstance().isPlaying() && VideoPlayerManager.getInstance().player!=null
                    && (playingPosition < first || playingPosition > end)){
                // Example: with rows 3 to 7 visible and playingPosition 9, the condition holds, so
                // the manager stops and stopVideo puts the stored row back to cover and play
                // button. Both calls are needed because stopVideo only changes views.
                VideoPlayerManager.getInstance().stop();
                stopVideo();
            }

        }
    };

    public WorldcupNewsAdapter(ArrayList<SportsHomeInfo.DataEntity> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null list as well as an empty one, which also keeps getItemViewType from
        // indexing a null list.
        return items != null && !items.isEmpty() ? items.size() : 0;
    }
    @Override
    public int getItemViewType(int position) {
        SportsHomeInfo.DataEntity item = items.get(position);
        // The type flag is checked first: -3 gives 5, -2 gives 4, -1 gives 2 and 2 gives 3. Only
        // for other flags does the image flag matter, with "5" or "6" giving 1 and anything else
        // 0. For example, type flag 2 with image flag "5" is type 3, and type flag 0 with image
        // flag "6" is type 1.
        return -3 == item.getType_flag() ? 5 : -2 == item.getType_flag() ? 4 : -1 == item.getType_flag() ? 2 : 2 == item.getType_flag() ? 3 : ("5".equals(item.getImage_flag()) || "6".equals(item.getImage_flag())) ? 1 : 0;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(scrollListener);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final SportsHomeInfo.DataEntity item = items.get(position);
        switch (getItemViewType(position)) {
            case 0:
                BaseViewHolder<NewsOnePicItemBinding> oneHolder = (BaseViewHolder) holder;
                oneHolder.binding.timeText.setText(item.getNick_name() + "  " + item.getCreate_time_f());
                oneHolder.binding.titleText.setText(item.getTitle());
                ImageLoader.loadImage(oneHolder.binding.cover.getContext(), item.getCover(), oneHolder.binding.cover, R.drawable.bg_default_worldcup_news, R.drawable.bg_default_worldcup_news, new com.bumptech.glide.load.Transformation[0]);
                // Visibility is set both ways on every bind, so a recycled row never keeps a top
                // tag from its previous item.
                oneHolder.binding.topTag.setVisibility("1".equals(item.getIsTop()) ? View.VISIBLE : View.GONE);
                break;
            case 1:
                BaseViewHolder<WorldcupNewsPicThreeBinding> threeHolder = (BaseViewHolder) holder;
                threeHolder.binding.timeTv.setText(item.getNick_name() + "  " + item.getCreate_time_f());
                threeHolder.binding.titleTv.setText(item.getTitle());
                // A slot is loaded only when the list reaches that index and the URL is non-empty.
                // Otherwise that ImageView shows the default picture, so a recycled row does not
                // keep its previous image.
                if (item.getPic() != null && item.getPic().size() > 0 && !TextUtils.isEmpty(item.getPic().get(0))) {
                    ImageLoader.loadImage(threeHolder.binding.cover0.getContext(), item.getPic().get(0), threeHolder.binding.cover0, R.drawable.bg_default_worldcup_news, R.drawable.bg_default_worldcup_news, new com.bumptech.glide.load.Transformation[0]);
                } else {
                    threeHolder.binding.cover0.setImageResource(R.drawable.bg_default_worldcup_news);
                }
                if (item.getPic() != null && item.getPic().size() > 1 && !TextUtils.isEmpty(item.getPic().get(1))) {
                    ImageLoader.loadImage(threeHolder.binding.cover1.getContext(), item.getPic().get(1), threeHolder.binding.cover1, R.drawable.bg_default_worldcup_news, R.drawable.bg_default_worldcup_news, new com.bumptech.glide.load.Transformation[0]);
                } else {
                    threeHolder.binding.cover1.setImageResource(R.drawable.bg_default_worldcup_news);
                }
                if (item.getPic() != null && item.getPic().size() > 2 && !TextUtils.isEmpty(item.getPic().get(2))) {
                    ImageLoader.loadImage(threeHolder.binding.cover2.getContext(), item.getPic().get(2), threeHolder.binding.cover2, R.drawable.bg_default_worldcup_news, R.drawable.bg_default_worldcup_news, new com.bumptech.glide.load.Transformation[0]);
                } else {
                    threeHolder.binding.cover2.setImageResource(R.drawable.bg_default_worldcup_news);
                }
                threeHolder.binding.hotTv.setVisibility("1".equals(item.getIsTop()) ? View.VISIBLE : View.GONE);
                break;
            case 2:
                final BaseViewHolder<NewsAdvertItemBinding> advertHolder = (BaseViewHolder) holder;
                ImageLoader.loadImage(advertHolder.binding.cover.getContext(), item.getCover(), advertHolder.binding.cover, R.drawable.bg_default_worldcup_news, R.drawable.bg_default_worldcup_news, new com.bumptech.glide.load.Transformation[0]);
                // Passes the position captured at bind time to onAdClose; the adapter itself
                // removes nothing.
                advertHolder.binding.closeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.onAdClose(position);
                        }
                    }
                });
                break;
            case 3:
                final BaseViewHolder<NewsVideoItemBinding> videoHolder = (BaseViewHolder) holder;
                videoHolder.binding.timeText.setText(item.getNick_name() + "  " + item.getCreate_time_f());
                videoHolder.binding.titleText.setText(item.getTitle());
                if (item.getPic() != null && item.getPic().size() > 0 && !TextUtils.isEmpty(item.getPic().get(0))) {
                    ImageLoader.loadImage(videoHolder.binding.cover.getContext(), item.getPic().get(0), videoHolder.binding.cover, R.drawable.bg_default_worldcup_news, R.drawable.bg_default_worldcup_news, new com.bumptech.glide.load.Transformation[0]);
                } else {
                    videoHolder.binding.cover.setImageResource(R.drawable.bg_default_worldcup_news);
                }
                videoHolder.binding.topTag.setVisibility("1".equals(item.getIsTop()) ? View.VISIBLE : View.GONE);
                // Each bind returns the row to its idle look, with play button and cover shown and
                // controls hidden, so a recycled holder does not show another row's playback
                // state.
                videoHolder.binding.playButton.setVisibility(View.VISIBLE);
                videoHolder.binding.cover.setVisibility(View.VISIBLE);
                videoHolder.binding.videoControl.setVisibility(View.GONE);
                // Returning true consumes every touch on the video surface, and only ACTION_DOWN
                // toggles, so one tap pauses or resumes once and the touch does not reach the
                // row's click listener.
                videoHolder.binding.videoView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        if (motionEvent.getActionMasked() == MotionEvent.ACTION_DOWN) {
                            if (videoHolder.binding.videoControl.isPlaying()) {
                                videoHolder.binding.videoControl.pause();
                            } else {
                                videoHolder.binding.videoControl.play();
                            }
                        }
                        return true;
                    }
                });
                videoHolder.binding.playButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        // Rows without a video URL ignore the tap.
                        if(TextUtils.isEmpty(item.getVideo_urls())) return;
                        // only in-app videos are played inside the list
                        if(!"0".equals(item.getIsInner()) && "1".equals(item.getIsInner())){
                            // For a different row than the last one started, stopVideo first
                            // resets that older row's views through the stored fields, then
                            // execution falls through to start this row.
                            if(playingPosition != position){
                                stopVideo();
                            }
                            else if(VideoPlayerManager.getInstance().player!=null){
                                videoControl.showControls();
                                videoHolder.binding.videoControl.setVisibility(View.VISIBLE);
                                videoHolder.binding.videoControl.play();
                                videoHolder.binding.playButton.setVisibility(View.GONE);
                                videoHolder.binding.cover.setVisibility(View.GONE);
                                videoControl.setPlayEnd(false);
                                return;
                            }
                            // Recorded before playback so the scroll listener can tell when this
                            // row leaves the visible range.
                            playingPosition = position;
                            videoHolder.binding.videoView.setVisibility(View.VISIBLE);
                            videoHolder.binding.videoControl.setVisibility(View.VISIBLE);
                            videoHolder.binding.videoControl.play();
                            videoHolder.binding.playButton.setVisibility(View.GONE);
                            videoHolder.binding.cover.setVisibility(View.GONE);

                            ImageView fullScreenButton = (ImageView) videoHolder.binding.videoControl.findViewById(R.id.mediacontroller_fullscreen);
                            // Stored so that stopVideo, the scroll listener and
                            // videoControlListener can reach this row's views after the bind has
                            // returned. They must be set before play and bindPlayer below, because
                            // onPlayStart dereferences playButton.
                            videoControl = videoHolder.binding.videoControl;
                            videoControl.setPlayEnd(false);

                            videoView = videoHolder.binding.videoView;
                            playButton = videoHolder.binding.playButton;
                            coverView = videoHolder.binding.cover;
                            fullScreenButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    view.getContext().startActivity( new Intent(view.getContext(), VideoFullScreenActivity.class) );

                                }
                            });

                            // The manager gets the URL, surface and control; bindPlayer then links
                            // the control to the manager's player and registers
                            // videoControlListener, so the end of playback resets this row.
                            VideoPlayerManager.getInstance().play(v.getContext(), item.getVideo_urls(), videoView, videoControl);
                            videoControl.bindPlayer(VideoPlayerManager.getInstance().player, videoControlListener);
                            videoControl.setPlayEnd(false);
                        }
                    }
                });
                break;
            case 4:
                BaseViewHolder<ExpertPlanItemBinding> expertHolder = (BaseViewHolder) holder;
                expertHolder.binding.title.setText(item.getTitle());
                expertHolder.binding.time.setText(item.getNick_name() + "  " + item.getCreate_time_f());
                expertHolder.binding.price.setText(item.getPrice());
                ImageLoader.loadIcon(expertHolder.binding.head.getContext(), item.getLogo(), expertHolder.binding.head, R.drawable.ic_head_default, R.drawable.ic_head_default);
                break;
            case 5:
                BaseViewHolder<LiveMatchItemBinding> matchHolder = (BaseViewHolder) holder;
                // Match type "1" puts the host logo on the left and the guest on the right; "2"
                // swaps them and uses its own background.
                if ("1".equals(item.getMatchType())) {
                    matchHolder.binding.container.setBackgroundResource(R.drawable.bg_news_liveing_football);
                    ImageLoader.loadIcon(matchHolder.binding.leftLogo.getContext(), item.getHostLogo(), matchHolder.binding.leftLogo, R.drawable.icon_team_img_default, R.drawable.icon_team_img_default);
                    ImageLoader.loadIcon(matchHolder.binding.rightLogo.getContext(), item.getGuestLogo(), matchHolder.binding.rightLogo, R.drawable.icon_team_img_default, R.drawable.icon_team_img_default);
                } else if ("2".equals(item.getMatchType())) {
                    matchHolder.binding.container.setBackgroundResource(R.drawable.bg_news_liveing_basketball);
                    ImageLoader.loadIcon(matchHolder.binding.leftLogo.getContext(), item.getGuestLogo(), matchHolder.binding.leftLogo, R.drawable.icon_team_img_default, R.drawable.icon_team_img_default);
                    ImageLoader.loadIcon(matchHolder.binding.rightLogo.getContext(), item.getHostLogo(), matchHolder.binding.rightLogo, R.drawable.icon_team_img_default, R.drawable.icon_team_img_default);
                }
                matchHolder.binding.titleText.setText(item.getTitle());
                break;
        }
        // Rebuilt on each bind, so the handler captures this bind's position and item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Video rows (type 3) ignore row taps, leaving them to the play button and video
                // surface. For every other row the listener hears about the click before any
                // navigation.
                if (3 != getItemViewType(position)) {
                    if (listener != null) {
                        listener.onItemClicked();
                    }
                    // Type 5 opens match analysis for match type "1" or "2" and nothing otherwise;
                    // type 4 stops after the callback; type 2 opens the show URL in a web page.
                    // Types 0 and 1 open news details with the show URL passed twice, a fixed
                    // title, and the entry's title, summary and cover.
                    if (5 == getItemViewType(position)) {
                        if ("1".equals(item.getMatchType())) {
                            MatchAnalysisActivity.start(view.getContext(), MatchAnalysisActivity.TYPE_FOOTBALL, item.getPlayId());
                        } else if ("2".equals(item.getMatchType())) {
                            MatchAnalysisActivity.start(view.getContext(), MatchAnalysisActivity.TYPE_BASKETBALL, item.getPlayId());
                        }
                    } else if (4 != getItemViewType(position)) {
                        if (2 == getItemViewType(position)) {
                            view.getContext().startActivity(CustomWebActivity.createUrlIntent(view.getContext(), item.getShow_url()));
                        } else {
                            view.getContext().startActivity(WorldcupNewsDetailsActivity.newIntent(view.getContext(), item.getShow_url()
                                    , item.getShow_url(), "资讯详情",item.getTitle(),item.getShort_content(),item.getCover()));
                        }
                    }
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Must use the same numbers as getItemViewType: 3 video, 2 advert, 1 three pictures, 4
        // expert plan, 5 live match, and anything else the one-picture layout.
        return 3 == viewType ? VideoViewHolder.create(parent, R.layout.worldcup_news_item_video) : 2 == viewType ? AdvertViewHolder.create(parent, R.layout.worldcup_news_item_advertising) : 1 == viewType ? ThreePicViewHolder.create(parent, R.layout.worldcup_news_pic_three) : 4 == viewType ? ExpertPlanViewHolder.create(parent, R.layout.item_news_exper_plan) : 5 == viewType ? MatchLiveViewHolder.create(parent, R.layout.worldcup_news_match_liveing) : OnePicViewHolder.create(parent, R.layout.worldcup_news_pic_one);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        recyclerView.removeOnScrollListener(scrollListener);
    }

    /**
     * The holder subclasses only fix the binding type; onCreateViewHolder builds rows through
     * create with a layout id.
     */
    static class OnePicViewHolder extends BaseViewHolder<NewsOnePicItemBinding> {
        protected OnePicViewHolder() {
            super(null);
        }
    }

    static class ThreePicViewHolder extends BaseViewHolder<WorldcupNewsPicThreeBinding> {
        protected ThreePicViewHolder() {
            super(null);
        }
    }

    static class AdvertViewHolder extends BaseViewHolder<NewsAdvertItemBinding> {
        protected AdvertViewHolder() {
            super(null);
        }
    }

    static class VideoViewHolder extends BaseViewHolder<NewsVideoItemBinding> {
        protected VideoViewHolder() {
            super(null);
        }
    }

    static class ExpertPlanViewHolder extends BaseViewHolder<ExpertPlanItemBinding> {
        protected ExpertPlanViewHolder() {
            super(null);
        }
    }

    static class MatchLiveViewHolder extends BaseViewHolder<LiveMatchItemBinding> {
        protected MatchLiveViewHolder() {
            super(null);
        }
    }

    /**
     * Puts the stored row back to its idle look, with controls and video surface hidden and cover
     * and play button shown. Each field is null-checked because it stays null until the first
     * video starts. It does not stop the player, so callers call VideoPlayerManager.stop
     * separately.
     */
    public void stopVideo(){
        if(videoControl!=null)
            videoControl.setVisibility(View.GONE);
        if(videoView!=null)
            videoView.setVisibility(View.GONE);
        if(coverView!=null)
            coverView.setVisibility(View.VISIBLE);
        if(playButton != null)
            playButton.setVisibility(View.VISIBLE);
        if(infoView!=null)
            infoView.setVisibility(View.VISIBLE);
    }


    /**
     * Registered with the control through bindPlayer. Pause and resume need no adapter work; play
     * end resets the row and stops the manager, and play start hides the stored play button.
     */
    CustomControl.PlayStateListener videoControlListener = new CustomControl.PlayStateListener() {
        @Override
        public void onPause() {

        }

        @Override
        public void onResume() {

        }

        @Override
        public void onPlayEnd() {
            stopVideo();
            VideoPlayerManager.getInstance().stop();

        }

        @Override
        public void onPlayStart() {
            // playButton is assigned in the play click before bindPlayer registers this listener,
            // so it is set by the time this runs.
            playButton.setVisibility(View.GONE);

        }
    };
    /**
     * View references of the row that last started playback, shared by the play button handler,
     * stopVideo and videoControlListener; each new start overwrites them.
     */
    CustomControl videoControl;
    TXCloudVideoView videoView;
    ImageView coverView;
    TextView infoView;

    ImageView playButton;

    /**
     * Callbacks to the hosting screen: onItemClicked fires for each tapped non-video row before
     * navigation, and onAdClose receives the advert's bind-time position.
     */
    public interface NewsItemListener {
        void onItemClicked();

        void onAdClose(int position);
    }

    public void setListener(NewsItemListener listener) {
        this.listener = listener;
    }
}
