/*
 * Plays a match video in a fixed-height frame above a two-tab pager of chat and betting fragments,
 * and switches between a portrait layout and a landscape fullscreen layout. onCreate reads the
 * five extras written by newIntent, binds views, wires the controls' show and hide behavior,
 * creates the player through initPlayer and then builds the pager. The fullscreen button and the
 * back key flip isFullscreen and request an orientation, and onConfigurationChanged reads that
 * flag to resize the video container and hide or show the pager. Whether the player was playing is
 * recorded in onStop and used in onStart, and the player and video view are released in onDestroy.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dachshundtablayout.DachshundTabLayout;
import com.tencent.rtmp.TXLivePlayConfig;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.sylevo.caibo.R;
import com.sylevo.cp365.customview.CustomControl;
import com.sylevo.cp365.customview.UnderlineIndicator;
import com.sylevo.cp365.image.ImageLoader;
import com.sylevo.cp365.ui.fragment.FindBettingListFragment;
import com.sylevo.cp365.ui.fragment.MatchLiveInfoChatFragment;
import com.valrovo.corelib.util.AppUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class MatchLiveInfoActivity extends BaseActivity{
    TXLivePlayer player;
    /**
     * Set from player.isPlaying() in each onStop and read by onStart; it starts false, so the
     * first onStart never resumes.
     */
    boolean wasPlaying;
    /**
     * Flipped by the fullscreen button and by the back key. onConfigurationChanged only reads it,
     * so it must hold the new mode by the time the configuration change is handled.
     */
    boolean isFullscreen = false;
    MatchLiveInfoChatFragment chatFragment;
    String postId;
    String videoUrl, title, duration, imgUrl;
    FindBettingListFragment bettingFragment;
    /**
     * Read once in onCreate and used as the video container's height in fullscreen, and as the
     * base for portraitVideoHeight.
     */
    int screenWidth;
    int portraitVideoHeight;
    @BindView(R.id.video_view)
    TXCloudVideoView mVideoView;
    @BindView(R.id.img_card)
    ImageView mImgCard;
    @BindView(R.id.customcontrol)
    CustomControl mCustomcontrol;
    @BindView(R.id.playbutton)
    ImageView mPlaybutton;
    @BindView(R.id.matchliveinfo_back)
    ImageView tv_goback;
    @BindView(R.id.matchliveinfo_title)
    TextView tv_title;
    @BindView(R.id.videocontent)
    RelativeLayout mVideocontent;
    @BindView(R.id.video_title_content)
    RelativeLayout mVideoTitleContent;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.ll_content)
    LinearLayout mContent;
    @BindView(R.id.tabLayout)
    DachshundTabLayout mTabLayout;
    ImageView fullscreenButton;
    /**
     * Single-shot five-second timer started in onCreate; disposed in onDestroy so its callback
     * cannot touch views after the activity is destroyed.
     */
    private Disposable hideControlsDisposable;

    /**
     * The bundle keys here must match the ones onCreate reads; onCreate reads the extras without a
     * null check, so the activity is meant to be started with this intent.
     */
    public static Intent newIntent(Context context, String postId, String videoUrl, String title, String duration, String imgUrl) {
        Intent intent = new Intent(context, MatchLiveInfoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("postid", postId);
        bundle.putString("videourl", videoUrl);
        bundle.putString("title", title);
        bundle.putString("duration", duration);
        bundle.putString("imgurl", imgUrl);
        intent.putExtras(bundle);
        return intent;
    }

    private void startPlay(boolean playImmediately) {
        if (!TextUtils.isEmpty(videoUrl)) {
            int type;
            if (videoUrl.startsWith("rtmp")) {
                type = 0;
            } else if (videoUrl.contains("flv")) {
                type = 1;
            } else {
                type = 4;
            }

            player.startPlay(videoUrl, type);
        }
    }

    /**
     * Both null checks let this run even if onCreate ended before the player or the bound video
     * view existed.
     */
    private void releasePlayer() {
        if (player != null) {
            player.stopPlay(true);
        }
        if (mVideoView != null) {
            mVideoView.onDestroy();
        }
    }

    /**
     * Must run after ButterKnife.bind, because it attaches the player to mVideoView and hands it
     * to mCustomcontrol. The cache time is left to adjust itself between 1 and 5 seconds.
     */
    private void initPlayer() {
        TXLivePlayConfig playConfig = new TXLivePlayConfig();
        playConfig.setAutoAdjustCacheTime(true);
        playConfig.setMinAutoAdjustCacheTime(1.0f);
        playConfig.setMaxAutoAdjustCacheTime(5.0f);
        player = new TXLivePlayer(MatchLiveInfoActivity.this);
        player.setConfig(playConfig);
        player.setPlayerView(mVideoView);

        mCustomcontrol.setPlayer(player, new CustomControl.PlayStateListener() {
            @Override
            public void onPlayEnd() {
                // At the end of playback the cover image and play button come back, so the play
                // button's click handler can start the stream again.
                mPlaybutton.setVisibility(View.VISIBLE);
                mImgCard.setVisibility(View.VISIBLE);
            }

            @Override
            public void onReplay() {
                startPlay(true);
                mImgCard.setVisibility(View.GONE);
                mPlaybutton.setVisibility(View.GONE);
            }

            @Override
            public void onPlayPaused() {

            }

            @Override
            public void onPlayResumed() {

            }

        });
        // The duration extra is passed on as given; it may be null if the intent did not carry it.
        mCustomcontrol.setTime(duration);
    }

    /**
     * 重置横屏参数
     */
    public void initComponent() {
        // The guard skips a request when landscape is already the requested orientation.
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    /**
     * 重置竖屏参数
     */
    public void setPortrait() {
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @OnClick(R.id.matchliveinfo_back)
    void goBack(View view) {
        finish();
    }

    @Override
    public void onBackPressed() {
        // In fullscreen, back returns to portrait and clears the flag instead of leaving the
        // activity.
        if (isFullscreen) {
            setPortrait();
            isFullscreen = !isFullscreen;
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // The fullscreen branch sizes the container to screenWidth, hides the pager and the
        // window's status bar, and swaps the button icon to the scale-down image; the portrait
        // branch undoes each of these.
        if (isFullscreen) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            //改变容器高度为铺满
            mVideocontent.getLayoutParams().height = screenWidth;
            mViewPager.setVisibility(View.GONE);
            ((ImageView) mCustomcontrol.findViewById(R.id.mediacontroller_fullscreen)).setImageResource(R.drawable.ic_video_fullscreen_scaledown);
        } else {
            mVideocontent.getLayoutParams().height = portraitVideoHeight;
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            mViewPager.setVisibility(View.VISIBLE);
            ((ImageView) mCustomcontrol.findViewById(R.id.mediacontroller_fullscreen)).setImageResource(R.drawable.ic_video_fullscreen);
        }
        // Needed because the heights above are set by changing the existing LayoutParams fields,
        // which by itself does not schedule a new layout pass.
        mContent.requestLayout();
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        screenWidth = AppUtil.getScreenWidth();
        // A fixed ratio of the width; for a 1080 px wide screen the frame is (int) 552.00003 = 552
        // px tall.
        portraitVideoHeight = (int) (0.51111114f * screenWidth);
        setContentView(R.layout.activity_matchliveinfo);
        ButterKnife.bind(this);
        // Assumes getExtras() is non-null; an intent built without newIntent's bundle makes this
        // line throw.
        postId = getIntent().getExtras().getString("postid");
        videoUrl = getIntent().getExtras().getString("videourl");
        title = getIntent().getExtras().getString("title");
        duration = getIntent().getExtras().getString("duration");
        imgUrl = getIntent().getExtras().getString("imgurl");

        if (!TextUtils.isEmpty(imgUrl)) {
            ImageLoader.loadImage(this, imgUrl, mImgCard,-1,-1);
        }


        tv_title.setText(title);
        fullscreenButton = (ImageView) mCustomcontrol.findViewById(R.id.mediacontroller_fullscreen);
        mVideocontent.getLayoutParams().height = portraitVideoHeight;

        // Each ACTION_DOWN toggles the control bar and the title row together; returning true
        // consumes every event on the video view, including the ones this switch ignores.
        mVideoView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        if (mCustomcontrol.isShowing()) {
                            mCustomcontrol.hide();
                            mVideoTitleContent.setVisibility(View.GONE);
                        } else {
                            mCustomcontrol.show();
                            mVideoTitleContent.setVisibility(View.VISIBLE);
                        }
                        break;
                }
                return true;
            }
        });
        mCustomcontrol.setHideTitle(new CustomControl.HideTitleListener() {
            @Override
            public void onHideTitle() {
                mVideoTitleContent.setVisibility(View.GONE);
            }
        });
        // 5秒后自动隐藏控制栏和标题
        hideControlsDisposable = Observable.just("").delay(5L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(@NonNull String s) throws Exception {
                mCustomcontrol.hide();
                mVideoTitleContent.setVisibility(View.GONE);
            }
        });
        // chatFragment is assigned further down in onCreate, which completes before any click can
        // reach this listener, so resetInput always has a fragment here.
        fullscreenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isFullscreen) {
                    setPortrait();
                } else {
                    initComponent();
                    chatFragment.resetInput();
                }
                isFullscreen = !isFullscreen;
            }
        });
        mPlaybutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A playing player is resumed; otherwise playback starts again from videoUrl. In
                // both cases the cover and button are hidden and the control's play-end state is
                // cleared.
                if (player != null && player.isPlaying()) {
                    player.resume();
                } else {
                    startPlay(true);
                }
                mPlaybutton.setVisibility(View.GONE);
                mImgCard.setVisibility(View.GONE);
                mCustomcontrol.setPlayEnd(false);
            }
        });

        initPlayer();

        // The chat fragment gets the post id with a "live" prefix, so postId "123" becomes
        // "live123"; the betting fragment gets "0005" and the bare post id.
        chatFragment = MatchLiveInfoChatFragment.newInstance("live" + postId);
        bettingFragment = FindBettingListFragment.newInstance("0005", postId);
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(chatFragment);
        fragments.add(bettingFragment);
        MatchLiveInfoAdapter matchLiveInfoAdapter = new MatchLiveInfoAdapter(getSupportFragmentManager(), fragments);
        // The tab layout is set up after the adapter is attached, so it takes its tab labels from
        // getPageTitle.
        mViewPager.setAdapter(matchLiveInfoAdapter);
        mTabLayout.setupWithViewPager(mViewPager);

        UnderlineIndicator indicator = new UnderlineIndicator(mTabLayout);
        indicator.setIndicatorWidth(AppUtil.dpToPx(40));
        mTabLayout.setAnimatedIndicator(indicator);
    }

    @Override
    protected void onDestroy() {
        // The timer is disposed before super.onDestroy; the player and video view are released
        // afterwards.
        if (hideControlsDisposable != null) {
            hideControlsDisposable.dispose();
        }
        super.onDestroy();
        releasePlayer();
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (wasPlaying) {
            player.resume();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        wasPlaying = player.isPlaying();
        mCustomcontrol.stop();
    }

    /**
     * Serves a fixed fragment list; getPageTitle indexes the two-entry titles array by position,
     * so the list must hold at most two fragments.
     */
    static class MatchLiveInfoAdapter extends FragmentPagerAdapter {
        List<Fragment> fragments;
        String[] titles = new String[]{"聊天", "竞猜"};

        public MatchLiveInfoAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
}
