/*
 * Shows a feed of SportsHomeInfo.DataEntity items in a RecyclerView with six layouts: no picture,
 * one picture, three pictures, a picture row, an animated picture and an inline video.
 * getItemViewType picks a view type from type_flag and image_flag, and onCreateViewHolder inflates
 * the matching layout and holder. onBindViewHolder fills the holder and wires taps that open
 * details, channel pages or author pages through openDetail, openCircleTheme and
 * openPersonalHomepage. Inline video state is shared across holders in the playing fields: the
 * play button records which item and views are playing, and resetPlayer restores their cover. The
 * scroll listener, active only between attach and detach, and the end-of-play callback release the
 * shared player.
 */
package com.sylevo.cp365.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tencent.rtmp.ui.TXCloudVideoView;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.R;
import com.sylevo.caibo.activity.PreferenceUtils;
import com.sylevo.cp365.callback.IntPairListener;
import com.sylevo.cp365.caibodata.SportsHomeInfo;
import com.sylevo.cp365.caibodata.VideoBean;
import com.sylevo.cp365.customview.CustomControl;
import com.sylevo.cp365.image.ImageLoader;
import com.sylevo.cp365.util.IntentHelper;
import com.sylevo.cp365.util.VideoPlayerManager;
import com.sylevo.cp365.ui.activity.CircleThemeActivity;
import com.sylevo.cp365.ui.activity.CrazyGuessHomeActivity;
import com.sylevo.cp365.ui.activity.CrazyInfoDetailsActivity;
import com.sylevo.cp365.ui.activity.MatchLiveInfoActivity;
import com.sylevo.cp365.ui.activity.PersonalHomepageActivity;
import com.sylevo.cp365.ui.activity.VideoFullScreenActivity;

import com.valrovo.corelib.util.AppUtil;
import com.valrovo.corelib.util.LogUtil;
import com.valrovo.expert.util.DateUtils;

import io.reactivex.annotations.NonNull;
import io.reactivex.Observable;

import java.io.File;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public class RecommendAdapter extends RecyclerView.Adapter {
    Context context;
    /**
     * Used as passed in, not copied, so a caller that changes the list must notify the adapter. A
     * null list counts as empty in getItemCount, while getItemViewType and onBindViewHolder index
     * it directly.
     */
    List<SportsHomeInfo.DataEntity> items;
    IntPairListener listener;
    /**
     * Only the value "1520" changes behaviour: video details then go to MatchLiveInfoActivity, or
     * to CrazyGuessHomeActivity for users not logged in, and the video item's writeComment is
     * never made visible. Null or any other value takes the default paths.
     */
    String fromType;

    /**
     * Leaves listener and fromType null, so every fromType check takes its default branch.
     */
    public RecommendAdapter(Context mcontext, List<SportsHomeInfo.DataEntity> mitems) {
        context = mcontext;
        items = mitems;
    }

    public RecommendAdapter(Context mcontext, List<SportsHomeInfo.DataEntity> mitems, IntPairListener mlistener) {
        context = mcontext;
        items = mitems;
        listener = mlistener;
    }

    /**
     * The only constructor that sets fromType.
     */
    public RecommendAdapter(Context mcontext, List<SportsHomeInfo.DataEntity> mitems, String fromType, IntPairListener mlistener) {
        context = mcontext;
        items = mitems;
        listener = mlistener;
        this.fromType = fromType;
    }


    /**
     * Picks the screen from type_flag: 3 opens nothing, 2 is a video, and any other value opens
     * the article detail screen by post id. For a video, the first pic entry serves as the cover
     * URL, or "" when pic is null or empty.
     */
    private void openDetail(SportsHomeInfo.DataEntity data) {
        if (3 == data.getType_flag()) {
            // Type 3 items have nothing to open.
        } else if (2 == data.getType_flag()) {
            String picUrl = "";
            if (data.getPic() != null && data.getPic().size() > 0) {
                picUrl = data.getPic().get(0);
            }

            // With fromType "1520", a logged-in user gets MatchLiveInfoActivity with video_urls,
            // title, duration and cover; anyone else is sent to CrazyGuessHomeActivity instead.
            if (!TextUtils.isEmpty(fromType) && fromType.equals("1520")) {
                if (CaiboApp.getInstance().isLoggedIn()) {
                    context.startActivity(MatchLiveInfoActivity.newIntent(context, data.getPost_id(), data.getVideo_urls(), data.getTitle(), data.getVideo_time(), picUrl));
                } else {
                    CrazyGuessHomeActivity.launchWithSource(context);
                }

            } else {
                // Otherwise the item is copied field by field into a VideoBean for
                // IntentHelper.createVideoIntent. The bean's content receives video_url while the
                // item's own text content goes to content1. This branch reads video_url, whereas
                // the "1520" branch and inline play read video_urls.
                VideoBean bean = new VideoBean();
                bean.setPost_id(data.getPost_id());
                bean.setUser_name(data.getUser_name());
                bean.setNick_name(data.getNick_name());
                bean.setTitle(data.getTitle());
                bean.setContent(data.getVideo_url());
                bean.setPic(picUrl);
                bean.setCreate_time(data.getCreate_time());
                bean.setRead_number(data.getRead_number());
                bean.setLogo(data.getLogo());
                bean.setComment_number(data.getComment_number());
                bean.setClick_like(data.getClick_like());
                bean.setVideo_time(data.getVideo_time());
                bean.setContent1(data.getContent());
                bean.setChannel_name(data.getChannel_name());
                bean.setChannel_id(data.getChannel_id());
                bean.setPost_type(data.getPost_type());
                context.startActivity(IntentHelper.createVideoIntent(context, bean));
            }

        } else {
            context.startActivity(CrazyInfoDetailsActivity.newIntent(context, data.getPost_id()));
        }
    }

    /**
     * Opens the channel page for a channel id; the channel-name taps of holders 1 to 5 call it.
     */
    private void openCircleTheme(String channelId) {
        context.startActivity(CircleThemeActivity.createIntent(context, channelId));
    }

    /**
     * Opens the author's page, keyed by the nick name.
     */
    private void openPersonalHomepage(String nickName, String userName) {
        context.startActivity(PersonalHomepageActivity.createIntent(context, nickName));
    }

    @Override
    public int getItemCount() {
        // A null or an empty list both report zero, so RecyclerView binds nothing in either case.
        return items == null || items.isEmpty() ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // type_flag 2 wins over image_flag and gives 5, the video layout. Otherwise image_flag "1"
        // gives 1, "2" gives 4, "4" gives 2 and "5" gives 3, and anything else, including null,
        // gives 0. Example: type_flag 1 with image_flag "5" yields 3, which onCreateViewHolder
        // turns into ViewHolder3. The string constants come first, so a null image_flag falls
        // through to 0 without throwing.
        SportsHomeInfo.DataEntity data = items.get(position);
        return 2 == data.getType_flag() ? 5
                : "1".equals(data.getImage_flag()) ? 1
                : "2".equals(data.getImage_flag()) ? 4
                : "4".equals(data.getImage_flag()) ? 2
                : "5".equals(data.getImage_flag()) ? 3
                : 0;
    }

    /**
     * Registers the scroll listener so playback can stop when the playing item leaves the screen;
     * onDetachedFromRecyclerView removes it again.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(scrollListener);
    }

    // Stops the playing video once its item has scrolled out of view.
    RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        // Runs on every scroll step and compares the recorded playing position with the range of
        // visible positions.
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            // The cast requires a LinearLayoutManager or a subclass; any other layout manager
            // throws ClassCastException on the first scroll.
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
            int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();

            // Nothing is released while the player is full screen, and only when a player exists.
            // Example: with playingPosition 3 and positions 5 to 9 visible, 3 < 5, so the player
            // is released and resetPlayer restores that item's cover.
            if (!VideoPlayerManager.getInstance().isFullScreen()) {
                if (VideoPlayerManager.getInstance().player != null) {
                    if (playingPosition < firstVisiblePosition || playingPosition > lastVisiblePosition) {
                        VideoPlayerManager.getInstance().release();
                        resetPlayer();
                    }
                }
            }
        }
    };

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, final int position) {
        // data is final so the click listeners created below act on the item bound at this moment;
        // binding the holder again replaces them.
        final SportsHomeInfo.DataEntity data = items.get(position);
        data.getTag_flag();
        if (vh instanceof ViewHolder1) {
            ImageLoader.loadHeadImage(((ViewHolder1) vh).authorHeadIv.getContext(), data.getLogo(), ((ViewHolder1) vh).authorHeadIv, R.drawable.sports_default_header_new, -1);
            ((ViewHolder1) vh).authorNameTv.setText(data.getNick_name());
            ((ViewHolder1) vh).authorTimeTv.setText(DateUtils.formatTime(data.getCreate_time()));
            ((ViewHolder1) vh).circleNameTv.setText(data.getChannel_name());
            ((ViewHolder1) vh).circleContentTv.setText(data.getShort_content());
            ((ViewHolder1) vh).title.setText(data.getTitle());
            ((ViewHolder1) vh).commits.setText(data.getComment_number());
            ((ViewHolder1) vh).reads.setText(data.getRead_number());

            // The comment label and count show only when the stored boolean "is_auditing" is true.
            // A missing key reads as false and hides them, and every branch repeats the same
            // check.
            if (PreferenceUtils.getBoolean(((ViewHolder1) vh).commentsName.getContext(), "is_auditing", false)) {
                ((ViewHolder1) vh).commentsName.setVisibility(View.VISIBLE);
                ((ViewHolder1) vh).commits.setVisibility(View.VISIBLE);
            } else {
                ((ViewHolder1) vh).commentsName.setVisibility(View.GONE);
                ((ViewHolder1) vh).commits.setVisibility(View.GONE);
            }

        } else if (vh instanceof ViewHolder2) {
            ((ViewHolder2) vh).circleNameTv.setText(data.getChannel_name());
            ((ViewHolder2) vh).title.setText(data.getTitle());
            ((ViewHolder2) vh).contentTv.setText(data.getShort_content());
            ((ViewHolder2) vh).commits.setText(data.getComment_number());
            ((ViewHolder2) vh).reads.setText(data.getRead_number());
            ((ViewHolder2) vh).onepic.setImageResource(R.drawable.bg_crazy_news_default);
            // The default picture was set just above, so a recycled holder shows it rather than
            // the previous item's picture while the new one loads; with no usable first pic it
            // stays. getPic() must not be null for this layout.
            if (data.getPic().size() > 0 && !TextUtils.isEmpty(data.getPic().get(0)))
                ImageLoader.loadImageWithTransform(context, data.getPic().get(0), ((ViewHolder2) vh).onepic, R.drawable.bg_crazy_news_default, R.drawable.bg_crazy_news_default, new com.bumptech.glide.load.Transformation[0]);
            if (PreferenceUtils.getBoolean(((ViewHolder2) vh).commentsName.getContext(), "is_auditing", false)) {
                ((ViewHolder2) vh).commentsName.setVisibility(View.VISIBLE);
                ((ViewHolder2) vh).commits.setVisibility(View.VISIBLE);
            } else {
                ((ViewHolder2) vh).commentsName.setVisibility(View.GONE);
                ((ViewHolder2) vh).commits.setVisibility(View.GONE);
            }

        } else if (vh instanceof ViewHolder3) {
            ImageLoader.loadHeadImage(((ViewHolder3) vh).authorHeadIv.getContext(), data.getLogo(), ((ViewHolder3) vh).authorHeadIv, R.drawable.sports_default_header_new, -1);
            ((ViewHolder3) vh).authorNameTv.setText(data.getNick_name());
            ((ViewHolder3) vh).authorTimeTv.setText(DateUtils.formatTime(data.getCreate_time()));
            ((ViewHolder3) vh).circleNameTv.setText(data.getChannel_name());
            ((ViewHolder3) vh).circleContentTv.setText(data.getShort_content());
            ((ViewHolder3) vh).title.setText(data.getTitle());
            ((ViewHolder3) vh).commits.setText(data.getComment_number());
            ((ViewHolder3) vh).reads.setText(data.getRead_number());
            // Slots take pic entries 0, 1 and 2 when the entry exists and is non-empty. Otherwise
            // Glide.clear cancels any load still pending from a previous item before the
            // placeholder is set. Example: with two pics, imgone and imgtwo load and imgthree gets
            // ic_bg_game_round.
            if (data.getPic().size() > 0 && !TextUtils.isEmpty(data.getPic().get(0)))
                ImageLoader.loadImage(context, data.getPic().get(0), ((ViewHolder3) vh).imgone, R.drawable.ic_bg_game_round, -1);
            else {
                com.bumptech.glide.Glide.clear(((ViewHolder3) vh).imgone);
                ((ViewHolder3) vh).imgone.setImageResource(R.drawable.ic_bg_game_round);
            }
            if (data.getPic().size() > 1 && !TextUtils.isEmpty(data.getPic().get(1)))
                ImageLoader.loadImage(context, data.getPic().get(1), ((ViewHolder3) vh).imgtwo, R.drawable.ic_bg_game_round, -1);
            else {
                com.bumptech.glide.Glide.clear(((ViewHolder3) vh).imgtwo);
                ((ViewHolder3) vh).imgtwo.setImageResource(R.drawable.ic_bg_game_round);
            }
            if (data.getPic().size() > 2 && !TextUtils.isEmpty(data.getPic().get(2)))
                ImageLoader.loadImage(context, data.getPic().get(2), ((ViewHolder3) vh).imgthree, R.drawable.ic_bg_game_round, -1);
            else {
                com.bumptech.glide.Glide.clear(((ViewHolder3) vh).imgthree);
                ((ViewHolder3) vh).imgthree.setImageResource(R.drawable.ic_bg_game_round);
            }
            if (PreferenceUtils.getBoolean(((ViewHolder3) vh).commentsName.getContext(), "is_auditing", false)) {
                ((ViewHolder3) vh).commentsName.setVisibility(View.VISIBLE);
                ((ViewHolder3) vh).commits.setVisibility(View.VISIBLE);
            } else {
                ((ViewHolder3) vh).commentsName.setVisibility(View.GONE);
                ((ViewHolder3) vh).commits.setVisibility(View.GONE);
            }

        } else if (vh instanceof ViewHolder4) {
            ImageLoader.loadHeadImage(((ViewHolder4) vh).authorHeadIv.getContext(), data.getLogo(), ((ViewHolder4) vh).authorHeadIv, R.drawable.sports_default_header_new, -1);
            ((ViewHolder4) vh).authorNameTv.setText(data.getNick_name());
            ((ViewHolder4) vh).authorTimeTv.setText(DateUtils.formatTime(data.getCreate_time()));
            ((ViewHolder4) vh).circleNameTv.setText(data.getChannel_name());
            ((ViewHolder4) vh).circleContentTv.setText(data.getShort_content());
            ((ViewHolder4) vh).title.setText(data.getTitle());
            ((ViewHolder4) vh).commits.setText(data.getComment_number());
            ((ViewHolder4) vh).reads.setText(data.getRead_number());
            ((ViewHolder4) vh).scrollView.removeAllViews();
            // The container was emptied just above because the holder may be reused. One
            // centre-cropped 100×100 dp ImageView is then added per picture, each with a 5 dp left
            // margin. Example: three pics give three views spanning 3 × (5 + 100) = 315 dp, and no
            // pics leave the row empty.
            int size = data.getPic().size();
            for (int i = 0; i < size; i++) {
                ImageView imageView = new ImageView(context);
                ImageLoader.loadImage(context, data.getPic().get(i), imageView, R.drawable.ic_bg_game_round, -1);
                ((ViewHolder4) vh).scrollView.addView(imageView);
                // addView without params gives the child the parent's default
                // LinearLayout.LayoutParams, which is why getLayoutParams is non-null and this
                // cast holds. The params are then edited and set back.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                layoutParams.setMargins(AppUtil.dpToPx(5), 0, 0, 0);
                layoutParams.width = AppUtil.dpToPx(100);
                layoutParams.height = AppUtil.dpToPx(100);
                imageView.setLayoutParams(layoutParams);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
            if (PreferenceUtils.getBoolean(((ViewHolder4) vh).commentsName.getContext(), "is_auditing", false)) {
                ((ViewHolder4) vh).commentsName.setVisibility(View.VISIBLE);
                ((ViewHolder4) vh).commits.setVisibility(View.VISIBLE);
            } else {
                ((ViewHolder4) vh).commentsName.setVisibility(View.GONE);
                ((ViewHolder4) vh).commits.setVisibility(View.GONE);
            }
        } else if (vh instanceof ViewHolder5) {
            ((ViewHolder5) vh).authorNameTv.setText(data.getNick_name());
            ((ViewHolder5) vh).authorTimeTv.setText(DateUtils.formatTime(data.getCreate_time()));
            ((ViewHolder5) vh).circleNameTv.setText(data.getChannel_name());
            ((ViewHolder5) vh).title.setText(data.getTitle());
            ((ViewHolder5) vh).commits.setText(data.getComment_number());
            ((ViewHolder5) vh).reads.setText(data.getRead_number());
            ImageLoader.loadHeadImage(((ViewHolder5) vh).authorHeadIv.getContext(), data.getLogo(), ((ViewHolder5) vh).authorHeadIv, R.drawable.sports_default_header_new, -1);
            ((ViewHolder5) vh).bigpic.setImageResource(R.drawable.crazy_home_default_img);
            ((ViewHolder5) vh).bigpic.setTag(null);

            // The picture was reset to the default image with a null tag just above, so no tag
            // left from a previous item can match. A non-empty gif_url takes priority and is
            // decoded by Glide as a static bitmap, with every form cached on disk. Otherwise the
            // first pic is used, and with neither the default image stays.
            if (!TextUtils.isEmpty(data.getGif_url())) {
                com.bumptech.glide.Glide.with(context).load(data.getGif_url())
                        .asBitmap().placeholder(-1).error(-1)
                        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).into(((ViewHolder5) vh).bigpic);

            } else {
                if (data.getPic().size() > 0 && !TextUtils.isEmpty(data.getPic().get(0))) {
                    final String picUrl = data.getPic().get(0);
                    // The tag guards against results arriving after the view was recycled.
                    ((ViewHolder5) vh).bigpic.setTag(picUrl);
                    // The suffix test is case-sensitive and looks at the whole URL. "a.gif" takes
                    // the animated path, while "a.GIF", or a URL with a query after ".gif", is
                    // loaded as a plain bitmap.
                    if (!picUrl.endsWith(".gif")) {
                        com.bumptech.glide.Glide.with(context).load(picUrl)
                                .asBitmap().into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap bitmap, com.bumptech.glide.request.animation.GlideAnimation<? super Bitmap> animation) {
                                // == compares references, so this matches only while the tag is
                                // still this exact picUrl object. A later binding sets the tag to
                                // null and then maybe to a new string, and this stale result is
                                // then dropped.
                                if (picUrl == ((ViewHolder5) vh).bigpic.getTag()) {
                                    ((ViewHolder5) vh).bigpic.setImageBitmap(bitmap);
                                }
                            }

                            @Override
                            public void onLoadFailed(Exception e, Drawable drawable) {
                                super.onLoadFailed(e, drawable);
                                ((ViewHolder5) vh).bigpic.setImageResource(R.drawable.crazy_home_default_img);
                            }
                        });
                    } else {
                        // downloadOnly(500, 500) returns a FutureTarget whose get() blocks until
                        // the file is in Glide's cache, so get() is only called on the io
                        // scheduler below.
                        final com.bumptech.glide.request.FutureTarget<File> gifRequest = com.bumptech.glide.Glide.with(context).load(picUrl).downloadOnly(500, 500);

                        // map runs on Schedulers.io because gifRequest.get() blocks and the
                        // GifDrawable is read from the downloaded file. Results and errors arrive
                        // on the main thread, where views may be touched.
                        Observable.just(gifRequest)
                                .map(new io.reactivex.functions.Function<com.bumptech.glide.request.FutureTarget<File>, pl.droidsonroids.gif.GifDrawable>() {
                                    @Override
                                    public pl.droidsonroids.gif.GifDrawable apply(@NonNull com.bumptech.glide.request.FutureTarget<File> future) throws Exception {
                                        return new pl.droidsonroids.gif.GifDrawable(new File(gifRequest.get().getAbsolutePath()));
                                    }
                                }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                .subscribe(new io.reactivex.functions.Consumer<pl.droidsonroids.gif.GifDrawable>() {
                                    @Override
                                    public void accept(@NonNull pl.droidsonroids.gif.GifDrawable gifDrawable) throws Exception {
                                        // Uses the same reference check as the bitmap path, so a
                                        // GIF that finishes after the holder was bound to another
                                        // item is discarded.
                                        if (picUrl == ((ViewHolder5) vh).bigpic.getTag()) {
                                            ((ViewHolder5) vh).bigpic.setImageDrawable(gifDrawable);
                                        }
                                    }
                                }, new io.reactivex.functions.Consumer<Throwable>() {
                                    // Any download or decode error is logged and the default
                                    // picture shown.
                                    @Override
                                    public void accept(@NonNull Throwable throwable) throws Exception {
                                        LogUtil.logError("image throwable is" + throwable.toString());
                                        ((ViewHolder5) vh).bigpic.setImageResource(R.drawable.crazy_home_default_img);
                                    }
                                });
                    }
                }
            }
            if (PreferenceUtils.getBoolean(((ViewHolder5) vh).commentsName.getContext(), "is_auditing", false)) {
                ((ViewHolder5) vh).commentsName.setVisibility(View.VISIBLE);
                ((ViewHolder5) vh).commits.setVisibility(View.VISIBLE);
            } else {
                ((ViewHolder5) vh).commentsName.setVisibility(View.GONE);
                ((ViewHolder5) vh).commits.setVisibility(View.GONE);
            }

        } else if (vh instanceof ViewHolder6) {
            // fromType "1520" makes the comment button invisible while keeping its space; the
            // "is_auditing" check further down sets the final visibility.
            if (!TextUtils.isEmpty(fromType) && fromType.equals("1520")) {
                ((ViewHolder6) vh).writeComment.setVisibility(View.INVISIBLE);
            } else {
                ((ViewHolder6) vh).writeComment.setVisibility(View.VISIBLE);
            }
            ((ViewHolder6) vh).playbutton.setVisibility(View.VISIBLE);
            ((ViewHolder6) vh).image.setVisibility(View.VISIBLE);
            // Together with the visibility calls around it, this returns a possibly recycled
            // holder to its idle look, with cover and play button showing and the controller
            // hidden. A missing first pic clears any pending Glide load before the default video
            // cover is set.
            if (data.getPic().size() > 0 && !TextUtils.isEmpty(data.getPic().get(0)))
                ImageLoader.loadImageWithTransform(context, data.getPic().get(0), ((ViewHolder6) vh).image, R.drawable.icon_bg_video_default, R.drawable.icon_bg_video_default, new com.bumptech.glide.load.Transformation[0]);
            else {
                com.bumptech.glide.Glide.clear(((ViewHolder6) vh).image);
                ((ViewHolder6) vh).image.setImageResource(R.drawable.icon_bg_video_default);
            }
            ((ViewHolder6) vh).control.setVisibility(View.GONE);
            ((ViewHolder6) vh).videotime.setVisibility(View.VISIBLE);
            ((ViewHolder6) vh).writeComment.setText(data.getComment_number());
            ((ViewHolder6) vh).readCount.setText("播放:" + data.getRead_number());

            ((ViewHolder6) vh).videotime.setText(data.getVideo_time());
            ((ViewHolder6) vh).title.setText(data.getTitle());
            ((ViewHolder6) vh).mTXCloudVideoView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Only ACTION_DOWN toggles the controller. Returning true consumes every touch
                    // event, so the video view's own touch handling never runs.
                    switch (event.getActionMasked()) {
                        case MotionEvent.ACTION_DOWN:
                            if (((ViewHolder6) vh).control.isShowing()) {
                                ((ViewHolder6) vh).control.hide();
                            } else {
                                ((ViewHolder6) vh).control.show();
                            }
                            break;
                    }
                    return true;
                }
            });
            ((ViewHolder6) vh).playbutton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping play on an item other than the recorded one first restores the
                    // previous item's cover via resetPlayer and then starts fresh. Tapping the
                    // same item while a player exists resumes it and returns early, keeping the
                    // current player and listener.
                    if (playingPosition != position) {
                        resetPlayer();
                    } else {
                        if (VideoPlayerManager.getInstance().player != null) {
                            playingControl.resume();
                            ((ViewHolder6) vh).control.setVisibility(View.VISIBLE);
                            ((ViewHolder6) vh).control.show();
                            ((ViewHolder6) vh).playbutton.setVisibility(View.GONE);
                            ((ViewHolder6) vh).videotime.setVisibility(View.GONE);
                            ((ViewHolder6) vh).image.setVisibility(View.GONE);
                            playingControl.setPlayEnd(false);
                            return;
                        }
                    }
                    // From here the tapped item becomes the playing one. Its controller, video
                    // view, play button, cover and duration views are recorded in the shared
                    // fields, so resetPlayer and the scroll listener can restore this item later.
                    playingPosition = position;
                    ((ViewHolder6) vh).control.setVisibility(View.VISIBLE);
                    ((ViewHolder6) vh).control.show();
                    ((ViewHolder6) vh).playbutton.setVisibility(View.GONE);
                    ((ViewHolder6) vh).videotime.setVisibility(View.GONE);
                    ((ViewHolder6) vh).image.setVisibility(View.GONE);

                    // The full-screen button sits inside the controller's own layout, so it is
                    // found there rather than bound through ButterKnife.
                    ImageView thumb = (ImageView) ((ViewHolder6) vh).control.findViewById(R.id.mediacontroller_fullscreen);
                    playingControl = ((ViewHolder6) vh).control;
                    playingControl.setPlayEnd(false);
                    videoView = ((ViewHolder6) vh).mTXCloudVideoView;
                    playButton = ((ViewHolder6) vh).playbutton;
                    coverImage = ((ViewHolder6) vh).image;
                    videoTime = ((ViewHolder6) vh).videotime;
                    thumb.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Starts the full-screen activity with a plain Intent carrying no
                            // extras.
                            context.startActivity(new Intent(view.getContext(), VideoFullScreenActivity.class));
                        }
                    });
                    // startPlay runs before setPlayer, which receives the player that startPlay
                    // left in VideoPlayerManager together with playerListener. That listener calls
                    // back into resetPlayer when playback ends.
                    VideoPlayerManager.getInstance().startPlay(context, data.getVideo_urls(), videoView, playingControl);
                    playingControl.setPlayer(VideoPlayerManager.getInstance().player, playerListener);
                    playingControl.setPlayEnd(false);
                }
            });
            // Runs after the fromType check. Under "1520" writeComment stays INVISIBLE or ends up
            // GONE.
            if (PreferenceUtils.getBoolean(((ViewHolder6) vh).commentText.getContext(), "is_auditing", false)) {
                ((ViewHolder6) vh).commentText.setVisibility(View.VISIBLE);
                ((ViewHolder6) vh).readCount.setVisibility(View.VISIBLE);
                ((ViewHolder6) vh).writeComment.setVisibility(!TextUtils.isEmpty(fromType) && fromType.equals("1520") ? View.INVISIBLE : View.VISIBLE);
            } else {
                ((ViewHolder6) vh).commentText.setVisibility(View.GONE);
                ((ViewHolder6) vh).readCount.setVisibility(View.GONE);
                ((ViewHolder6) vh).writeComment.setVisibility(View.GONE);
            }
        }
        // A tap on the item row opens it through openDetail; views given their own listeners below
        // handle their own taps.
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openDetail(data);
            }
        });
        // Channel names open the channel page, and author areas open the author page unless
        // post_type is "1". Holders 1 and 5 link the whole author row, holders 3 and 4 only the
        // avatar, and holder 2 has no author link.
        if (vh instanceof ViewHolder1) {
            ((ViewHolder1) vh).circleNameTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openCircleTheme(data.getChannel_id());
                }
            });
            ((ViewHolder1) vh).authorInfoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!"1".equals(data.getPost_type())) {
                        openPersonalHomepage(data.getNick_name(), data.getUser_name());
                    }
                }
            });
        }
        if (vh instanceof ViewHolder2) {
            ((ViewHolder2) vh).circleNameTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openCircleTheme(data.getChannel_id());
                }
            });
        }
        if (vh instanceof ViewHolder3) {
            ((ViewHolder3) vh).circleNameTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openCircleTheme(data.getChannel_id());
                }
            });
            ((ViewHolder3) vh).authorHeadIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!"1".equals(data.getPost_type())) {
                        openPersonalHomepage(data.getNick_name(), data.getUser_name());
                    }
                }
            });
        }
        if (vh instanceof ViewHolder4) {
            ((ViewHolder4) vh).circleNameTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openCircleTheme(data.getChannel_id());
                }
            });
            ((ViewHolder4) vh).authorHeadIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!"1".equals(data.getPost_type())) {
                        openPersonalHomepage(data.getNick_name(), data.getUser_name());
                    }
                }
            });
        }
        if (vh instanceof ViewHolder5) {
            ((ViewHolder5) vh).circleNameTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openCircleTheme(data.getChannel_id());
                }
            });
            ((ViewHolder5) vh).authorInfoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!"1".equals(data.getPost_type())) {
                        openPersonalHomepage(data.getNick_name(), data.getUser_name());
                    }
                }
            });
        }
        // On a video item the cover opens details instead of playing; playback starts only from
        // the play button.
        if (vh instanceof ViewHolder6) {
            ((ViewHolder6) vh).image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    openDetail(data);
                }
            });
        }
    }

    /**
     * Restores the item recorded at the last play tap to its idle look: controller and video view
     * hidden, and cover, play button and duration shown. It neither releases the player nor
     * changes playingPosition, so callers release VideoPlayerManager themselves where needed. Each
     * field is null-checked because nothing may have played yet.
     */
    public void resetPlayer() {
        if (playingControl != null) {
            playingControl.setVisibility(View.GONE);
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
        if (videoTime != null) {
            videoTime.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // View types map to holders as follows: 0 to ViewHolder1, 1 to ViewHolder2, 2 and 6 to
        // ViewHolder5, 3 to ViewHolder3, 4 to ViewHolder4 and 5 to ViewHolder6. Any other type
        // returns null.
        RecyclerView.ViewHolder vh = null;
        switch (i) {
            case 0: {
                // Inflating against viewGroup with attachToRoot false gives the item the parent's
                // layout params without adding it; RecyclerView adds it itself.
                vh = new ViewHolder1(LayoutInflater.from(context).inflate(R.layout.item_home_nopic, viewGroup, false));
                break;
            }
            case 1: {
                vh = new ViewHolder2(LayoutInflater.from(context).inflate(R.layout.item_home_onepic, viewGroup, false));
                break;
            }
            case 2:
            case 6: {
                vh = new ViewHolder5(LayoutInflater.from(context).inflate(R.layout.item_home_gifpic, viewGroup, false));
                break;
            }
            case 3: {
                vh = new ViewHolder3(LayoutInflater.from(context).inflate(R.layout.item_home_threepic, viewGroup, false));
                break;
            }
            case 4: {
                vh = new ViewHolder4(LayoutInflater.from(context).inflate(R.layout.item_home_scroll, viewGroup, false));
                break;
            }
            case 5: {
                vh = new ViewHolder6(LayoutInflater.from(context).inflate(R.layout.item_home_video, viewGroup, false));
            }
        }
        return vh;
    }

    /**
     * Removes the listener added on attach, so a detached RecyclerView no longer releases this
     * adapter's player.
     */
    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        recyclerView.removeOnScrollListener(scrollListener);
    }


    /**
     * Holder for item_home_nopic, view type 0, with an author row, channel, content, title and
     * counts. authorInfoView is the whole author row and serves as the author-page link.
     */
    static class ViewHolder1 extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_nopic_title)
        TextView title;
        @BindView(R.id.tv_nopic_reads)
        TextView reads;
        @BindView(R.id.comments_name)
        TextView commentsName;
        @BindView(R.id.tv_nopic_commits)
        TextView commits;
        @BindView(R.id.nopic_author_head_iv)
        ImageView authorHeadIv;
        @BindView(R.id.nopic_author_name_tv)
        TextView authorNameTv;
        @BindView(R.id.nopic_author_time_tv)
        TextView authorTimeTv;
        @BindView(R.id.nopic_circle_name_tv)
        TextView circleNameTv;
        @BindView(R.id.tv_nopic_content)
        TextView circleContentTv;
        @BindView(R.id.nopic_author_info_view)
        RelativeLayout authorInfoView;

        public ViewHolder1(View view) {
            super(view);
            ButterKnife.bind(this, view);
            title.getPaint().setFakeBoldText(true);
            authorNameTv.getPaint().setFakeBoldText(true);
            circleNameTv.getPaint().setFakeBoldText(true);
        }
    }

    /**
     * Holder for item_home_onepic, view type 1. It has no author views, so binding sets only
     * channel, text, counts and the single picture.
     */
    static class ViewHolder2 extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_onepic_title)
        TextView title;
        @BindView(R.id.comments_name)
        TextView commentsName;
        @BindView(R.id.tv_onepic_commits)
        TextView commits;
        @BindView(R.id.tv_onepic_reads)
        TextView reads;
        @BindView(R.id.img_onepic_onepic)
        ImageView onepic;
        @BindView(R.id.onepic_circle_name_tv)
        TextView circleNameTv;
        @BindView(R.id.tv_onepic_content)
        TextView contentTv;

        /**
         * The fields are filled by bind before the title and channel paints are set to fake bold.
         */
        public ViewHolder2(View view) {
            super(view);
            ButterKnife.bind(this, view);
            title.getPaint().setFakeBoldText(true);
            circleNameTv.getPaint().setFakeBoldText(true);
        }
    }

    /**
     * Holder for item_home_threepic, view type 3; imgone to imgthree show pic entries 0 to 2.
     */
    static class ViewHolder3 extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_threepic_title)
        TextView title;
        @BindView(R.id.comments_name)
        TextView commentsName;
        @BindView(R.id.tv_threepic_commits)
        TextView commits;
        @BindView(R.id.tv_threepic_reads)
        TextView reads;
        @BindView(R.id.img_threepic_one)
        ImageView imgone;
        @BindView(R.id.img_threepic_two)
        ImageView imgtwo;
        @BindView(R.id.img_threepic_three)
        ImageView imgthree;
        @BindView(R.id.threepic_author_head_iv)
        ImageView authorHeadIv;
        @BindView(R.id.threepic_author_name_tv)
        TextView authorNameTv;
        @BindView(R.id.threepic_author_time_tv)
        TextView authorTimeTv;
        @BindView(R.id.threepic_circle_name_tv)
        TextView circleNameTv;
        @BindView(R.id.tv_threepic_content)
        TextView circleContentTv;

        /**
         * The fields must be bound before their paints can be changed.
         */
        public ViewHolder3(View view) {
            super(view);
            ButterKnife.bind(this, view);
            title.getPaint().setFakeBoldText(true);
            authorNameTv.getPaint().setFakeBoldText(true);
            circleNameTv.getPaint().setFakeBoldText(true);
        }
    }

    /**
     * Holder for item_home_scroll, view type 4; scrollView is a LinearLayout that receives one
     * ImageView per picture at bind time.
     */
    static class ViewHolder4 extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_scroll_title)
        TextView title;
        @BindView(R.id.tv_scroll_reads)
        TextView reads;
        @BindView(R.id.comments_name)
        TextView commentsName;
        @BindView(R.id.tv_scroll_commits)
        TextView commits;
        @BindView(R.id.sv_scroll_pics)
        LinearLayout scrollView;
        @BindView(R.id.scroll_author_head_iv)
        ImageView authorHeadIv;
        @BindView(R.id.scroll_author_name_tv)
        TextView authorNameTv;
        @BindView(R.id.scroll_author_time_tv)
        TextView authorTimeTv;
        @BindView(R.id.scroll_circle_name_tv)
        TextView circleNameTv;
        @BindView(R.id.tv_scroll_content)
        TextView circleContentTv;

        /**
         * Binding runs before the fake-bold calls, which would otherwise hit null fields.
         */
        public ViewHolder4(View view) {
            super(view);
            ButterKnife.bind(this, view);
            title.getPaint().setFakeBoldText(true);
            authorNameTv.getPaint().setFakeBoldText(true);
            circleNameTv.getPaint().setFakeBoldText(true);
        }
    }

    /**
     * Holder for item_home_gifpic, view types 2 and 6. bigpic is a GifImageView so it can show
     * either a bitmap or a GifDrawable, and its tag holds the URL the current binding expects.
     */
    static class ViewHolder5 extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_gif_title)
        TextView title;
        @BindView(R.id.tv_gif_reads)
        TextView reads;
        @BindView(R.id.comments_name)
        TextView commentsName;
        @BindView(R.id.tv_gif_commits)
        TextView commits;
        @BindView(R.id.img_gif_pic)
        GifImageView bigpic;

        @BindView(R.id.gif_author_head_iv)
        ImageView authorHeadIv;
        @BindView(R.id.gif_author_name_tv)
        TextView authorNameTv;
        @BindView(R.id.gif_author_time_tv)
        TextView authorTimeTv;
        @BindView(R.id.tv_gif_circle_name)
        TextView circleNameTv;
        @BindView(R.id.gif_author_info_view)
        RelativeLayout authorInfoView;

        /**
         * Fields are bound first, then title, author and channel texts are set to fake bold.
         */
        public ViewHolder5(View view) {
            super(view);
            ButterKnife.bind(this, view);
            title.getPaint().setFakeBoldText(true);
            authorNameTv.getPaint().setFakeBoldText(true);
            circleNameTv.getPaint().setFakeBoldText(true);
        }
    }

    /**
     * Holder for item_home_video, view type 5. mTXCloudVideoView is the playback surface, and
     * control is the controller the play button shows and hands the player to.
     */
    static class ViewHolder6 extends RecyclerView.ViewHolder {
        @BindView(R.id.topRelative)
        RelativeLayout topRelative;
        @BindView(R.id.customcontrol)
        CustomControl control;
        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.playbutton)
        ImageView playbutton;
        @BindView(R.id.videotime)
        TextView videotime;
        @BindView(R.id.readcount)
        TextView readCount;
        @BindView(R.id.writecomment)
        TextView writeComment;
        @BindView(R.id.tv_video_title)
        TextView title;
        @BindView(R.id.video_view)
        TXCloudVideoView mTXCloudVideoView;
        @BindView(R.id.commentText)
        TextView commentText;

        /**
         * Only the title is set to fake bold in the video layout.
         */
        public ViewHolder6(View view) {
            super(view);
            ButterKnife.bind(this, view);
            title.getPaint().setFakeBoldText(true);
        }
    }

    /**
     * Adapter position of the item whose play button last started playback, with -1 meaning none
     * yet. The scroll listener compares it with the visible range and the play button with its own
     * position.
     */
    int playingPosition = -1;
    /**
     * These views belong to the item recorded at the last play tap; resetPlayer restores them and
     * onPlayStart hides playButton. They keep pointing at those views even after the holder is
     * reused for another item.
     */
    CustomControl playingControl;
    TXCloudVideoView videoView;
    ImageView playButton;
    ImageView coverImage;
    TextView videoTime;
    /**
     * Handed to the controller with each new player. When playback ends it restores the cover
     * first and then releases the shared player.
     */
    CustomControl.PlayStateListener playerListener = new CustomControl.PlayStateListener() {

        @Override
        public void onPlayEnd() {
            resetPlayer();
            VideoPlayerManager.getInstance().release();
        }

        // playButton is recorded in the play click before setPlayer hands this listener over.
        @Override
        public void onPlayStart() {
            playButton.setVisibility(View.GONE);
        }

        // Pause and resume leave the item's views as they are.
        @Override
        public void onPlayPause() {

        }

        @Override
        public void onPlayResume() {

        }
    };
}
