/*
 * Shows one video post: its cover, its TXLivePlayer playback with a custom control bar, author and
 * circle info, and a paged, sortable comment list under a header with two sort tabs. onCreate
 * reads the post from the launching intent, wires every view and listener, starts the first
 * comment load and builds the player last. Collect and follow states are fetched from the API,
 * kept as "1"/"0" strings, and flipped locally after a successful toggle call. The fullscreen
 * button and the back key flip isFullscreen and request an orientation, and onConfigurationChanged
 * resizes the layout from that flag. onStop and onStart pause and resume playback around the
 * activity becoming hidden, and onDestroy releases the player.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.rtmp.TXLivePlayConfig;
import com.tencent.rtmp.TXLivePlayer;
import com.sylevo.caibo.R;
import com.sylevo.caibo.databinding.ActivityVideoDetailsBinding;
import com.sylevo.caibo.databinding.VideoDetailsHeaderBinding;
import com.sylevo.common.wxapi.Constants;
import com.sylevo.common.wxapi.WeixinUtil;
import com.sylevo.cp365.adapter.CrazyCommentAdapter;
import com.sylevo.cp365.api.ErrorConsumer;
import com.sylevo.cp365.caibodata.BaseStatus;
import com.sylevo.cp365.caibodata.CircleAttentionState;
import com.sylevo.cp365.caibodata.CrazyInfoCommentList;
import com.sylevo.cp365.caibodata.CrazyInfoIsCollection;
import com.sylevo.cp365.caibodata.CrazyState;
import com.sylevo.cp365.caibodata.VideoBean;
import com.sylevo.cp365.customview.CustomControl;
import com.sylevo.cp365.customview.SharePopwindow;
import com.sylevo.cp365.image.ImageLoader;
import com.valrovo.corelib.adapter.HeaderFooterAdapter;
import com.valrovo.corelib.customview.LoadMoreFooter;
import com.valrovo.corelib.customview.OnItemClickListener;
import com.valrovo.corelib.util.AppUtil;
import com.valrovo.expert.util.DateUtils;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

public class VideoDetailsActivity extends BaseCompleteInfoActivity {

    VideoBean videoBean;
    VideoDetailsHeaderBinding headerBinding;
    private CrazyCommentAdapter commentAdapter;
    private ImageView authorHeadView;
    private TextView titleView, createTimeView, authorNameView;
    private TextView circleNameView;
    private TextView attentionView;
    private RelativeLayout titleContainer;
    /**
     * Backing list for commentAdapter, which is built over this same instance, so loadComments
     * must clear and append in place and then notify the adapter rather than replace the list.
     */
    private ArrayList<CrazyInfoCommentList.DataBean> comments = new ArrayList<>();
    private LoadMoreFooter loadMoreHelper;
    /**
     * Sort key sent with every comment request: "" for the first header tab, "1" for the second.
     */
    private String sortType = "";
    /**
     * Next page to request. A refresh resets it to 1, and each successful load advances it by one.
     */
    int pageIndex;

    private SharePopwindow sharePopup;
    private WeixinUtil weixinUtil;
    private IWXAPI wxApi;
    private Bitmap shareBitmap;

    public static int COMMENT_REQUEST_CODE = 52;
    ImageView fullscreenButton;
    boolean isFullscreen = false;
    /**
     * portraitHeight is derived from screenWidth in onCreate; both are reused when the layout
     * switches between fullscreen and portrait.
     */
    int screenWidth, portraitHeight;
    /**
     * First entry of the post's JSON content list. It stays null when that list is empty, and then
     * startPlayback does nothing.
     */
    String videoUrl;

    ActivityVideoDetailsBinding binding;

    /**
     * Empty until loadCollectState answers. toggleCollect treats any value other than "1" as not
     * collected, so a click before the state arrives calls addCollect.
     */
    private String collectState = "";
    /**
     * "1" means the author is followed. toggleAttention flips this locally instead of reloading
     * it.
     */
    private String attentionState = "0";

    /**
     * Refreshes the collect state, and the follow state only for posts whose type is not "1",
     * which matches the posts for which onCreate sets up the follow label.
     */
    @Override
    protected void onMainThreadEvent() {
        super.onMainThreadEvent();
        loadCollectState();
        if (!"1".equals(videoBean.getPost_type()))
            loadAttentionState(videoBean.getUser_name());
    }

    private void initWeixin() {
        wxApi = WXAPIFactory.createWXAPI(this, Constants.APP_ID);
        weixinUtil = new WeixinUtil(this, wxApi);
    }

    private void setupClickListeners() {
        // The share thumbnail is fetched here, ahead of any share click, so shareBitmap has had
        // time to load before the popup is used.
        loadShareBitmap(videoBean.getPic());

        binding.writeComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a logged-in user goes on to write a comment. Anyone else is sent to
                // CrazyGuessHomeActivity instead.
                if (isLoggedIn()) {
                    initComponent();
                } else {
                    CrazyGuessHomeActivity.launchWithSource(v.getContext());
                }
            }
        });

        binding.collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleCollect();
            }
        });

        sharePopup = new SharePopwindow(VideoDetailsActivity.this, new OnItemClickListener() {
            @Override
            public void onclick(View view, int type) {
                // Both share targets send the same title, post link and thumbnail. They differ
                // only in the final argument passed to shareToTimeline.
                switch (type) {
                    case R.id.share_tv_wechatfriend:
                        weixinUtil.shareToTimeline(shareBitmap, videoBean.getTitle(), "http://t.example/module/video/article.jsp?articleid=" + videoBean.getPost_id(), "", 0);
                        break;
                    case R.id.share_tv_friendcircle:
                        weixinUtil.shareToTimeline(shareBitmap, videoBean.getTitle(), "http://t.example/module/video/article.jsp?articleid=" + videoBean.getPost_id(), "", 1);
                        break;
                }
            }
        });
        binding.share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharePopup.show(getToolbar());
            }
        });
        loadCollectState();
    }

    private void loadCollectState() {

        // Looks up whether the current user has collected this post and sets the collect icon to
        // match. A non-"0000" code shows the server message, and a null response or a network
        // error leaves the icon and collectState unchanged.
        apiService.getCollectionState(videoBean.getPost_id(), getUserName2()).compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CrazyInfoIsCollection>() {
                    @Override
                    public void accept(CrazyInfoIsCollection data) {
                        if (data != null) {
                            if ("0000".equals(data.getCode())) {
                                collectState = data.getData().getIs_collection();
                                if ("1".equals(collectState))
                                    binding.collect.setImageResource(R.drawable.icon_crazy_collect);
                                else
                                    binding.collect.setImageResource(R.drawable.icon_crazy_collect_off);
                            } else
                                showToast(data.getMessage());
                        }

                    }
                }, new ErrorConsumer(getApplicationContext()) {
                    @Override
                    public void accept(Throwable throwable) {
                    }
                }, new Action() {
                    @Override
                    public void run() {
                    }
                });
    }


    /**
     * Marks the post as collected on the server. Only a "0000" answer updates the icon and
     * collectState, and the loading dialog is dismissed on both success and error.
     */
    private void addCollect() {
        showLoading(getString(R.string.str_please_wait));
        apiService.addCollection(videoBean.getPost_id(), getUserName2()).compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CrazyState>() {
                    @Override
                    public void accept(CrazyState data) {
                        dismissLoading();
                        if (data != null) {
                            if ("0000".equals(data.getCode())) {
                                binding.collect.setImageResource(R.drawable.icon_crazy_collect);
                                collectState = "1";
                            } else
                                showToast(data.getMessage());
                        }

                    }
                }, new ErrorConsumer(getApplicationContext()) {
                    @Override
                    public void accept(Throwable throwable) {
                        dismissLoading();

                    }
                }, new Action() {
                    @Override
                    public void run() {
                    }
                });
    }

    /**
     * Reverse of addCollect: on "0000" it shows the off icon and sets collectState to "0".
     */
    private void removeCollect() {
        showLoading(getString(R.string.str_please_wait));
        apiService.cancelCollection(videoBean.getPost_id(), getUserName2()).compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CrazyState>() {
                    @Override
                    public void accept(CrazyState data) {
                        dismissLoading();
                        if (data != null) {
                            if ("0000".equals(data.getCode())) {
                                binding.collect.setImageResource(R.drawable.icon_crazy_collect_off);
                                collectState = "0";
                            } else
                                showToast(data.getMessage());
                        }

                    }
                }, new ErrorConsumer(getApplicationContext()) {
                    @Override
                    public void accept(Throwable throwable) {
                        dismissLoading();
                    }
                }, new Action() {
                    @Override
                    public void run() {
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        screenWidth = AppUtil.getScreenWidth();
        // Fixed aspect height for the portrait video area. For example, a screenWidth of 1080
        // gives 1080 * 0.51111114 = 552.00003, which is truncated to 552.
        portraitHeight = (int) (0.51111114f * screenWidth);
        // The intent must carry a parcelable extra under "bean"; every later step reads the post
        // from videoBean.
        videoBean = getIntent().getExtras().getParcelable("bean");
        Gson gson = new Gson();
        Type type = new TypeToken<List<String>>() {
        }.getType();
        // The post content is parsed as a JSON array of strings, and only the first element is
        // kept as the playback URL.
        List<String> list = gson.fromJson(videoBean.getContent(), type);
        if (list != null && list.size() > 0)
            videoUrl = list.get(0);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_video_details);
        ImageLoader.loadImage(VideoDetailsActivity.this, videoBean.getPic(), binding.imgCard, -1, -1);

        titleContainer = (RelativeLayout) findViewById(R.id.video_title_content);
        titleView = (TextView) findViewById(R.id.crazy_info_details_titleName);
        createTimeView = (TextView) findViewById(R.id.crazy_info_details_createTime);
        authorNameView = (TextView) findViewById(R.id.crazy_author_name_tv);
        circleNameView = (TextView) findViewById(R.id.article_details_circle_name);
        attentionView = (TextView) findViewById(R.id.article_details_attention_tv);
        authorHeadView = (ImageView) findViewById(R.id.crazy_author_head_iv);

        titleView.getPaint().setFakeBoldText(true);
        circleNameView.getPaint().setFakeBoldText(true);

        binding.readNum.setText(videoBean.getRead_number());
        titleView.setText(videoBean.getTitle());

        ImageLoader.loadHeadImage(authorHeadView.getContext(), videoBean.getLogo(), authorHeadView, R.drawable.sports_default_header_new, -1);

        authorNameView.setText(videoBean.getNick_name());

        createTimeView.setText(DateUtils.formatTime(videoBean.getCreate_time()));

        // The fixed label and the channel name are colored separately and joined into one HTML
        // string before being set on the circle view.
        String circleName = pageTracker.colorText("#999999", AppUtil.spToPx(14), "来自圈子 ") + pageTracker.colorText("#6225a7", AppUtil.spToPx(14), videoBean.getChannel_name());
        circleNameView.setText(pageTracker.fromHtml(circleName));
        // Follow state applies only when the post type is not "1". A logged-out user sees the
        // default follow label without a request being made.
        if (!"1".equals(videoBean.getPost_type())) {
            if (isLoggedIn()) {

                loadAttentionState(videoBean.getUser_name());
            } else {
                attentionView.setText("+关注");
            }
        }

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        fullscreenButton = (ImageView) binding.customControl.findViewById(R.id.mediacontroller_fullscreen);


        // The video container starts at the portrait height; onConfigurationChanged switches it
        // between this value and screenWidth.
        binding.videoContent.getLayoutParams().height = portraitHeight;

        headerBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.videodetailsheader, binding.recyclerView, false);
        // Selecting a tab moves the indicator, swaps the text colors, sets the sort key and
        // reloads from page 1, so the list never mixes comments from two sort orders.
        headerBinding.firstTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                headerBinding.firstIndicator.setVisibility(View.VISIBLE);
                headerBinding.secondIndicator.setVisibility(View.INVISIBLE);
                headerBinding.firstTabText.setTextColor(getResources().getColor(R.color.color_333333));
                headerBinding.secondTabText.setTextColor(getResources().getColor(R.color.color_666666));
                sortType = "";
                loadComments(true);
            }
        });
        headerBinding.secondTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                headerBinding.firstIndicator.setVisibility(View.INVISIBLE);
                headerBinding.secondIndicator.setVisibility(View.VISIBLE);
                headerBinding.firstTabText.setTextColor(getResources().getColor(R.color.color_666666));
                headerBinding.secondTabText.setTextColor(getResources().getColor(R.color.color_333333));
                sortType = "1";
                loadComments(true);
            }
        });

        attentionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isLoggedIn()) {
                    // Follow is toggled with the author's nick name, while loadAttentionState
                    // queries with the user name.
                    toggleAttention(videoBean.getNick_name());
                } else {
                    CrazyGuessHomeActivity.launchWithSource(v.getContext());
                }
            }
        });
        commentAdapter = new CrazyCommentAdapter(comments);
        // The comment tabs header is added as a header view, so it scrolls with the comments
        // instead of being one of the adapter's items.
        HeaderFooterAdapter headerFooterAdapter = new HeaderFooterAdapter(commentAdapter);
        headerFooterAdapter.addHeaderView(headerBinding.getRoot());
        binding.recyclerView.setAdapter(headerFooterAdapter);

        // Created before the first loadComments call, because that call's success and error
        // callbacks use loadMoreHelper to hide the footer or show the retry state.
        loadMoreHelper = new LoadMoreFooter(new LoadMoreFooter.LoadMoreListener() {
            @Override
            public void doLoadMore() {
                loadComments(false);
            }

            @Override
            public void doRefresh() {
                loadComments(true);
            }
        }, binding.recyclerView, headerFooterAdapter);
        loadComments(true);

        setupRefreshHeader(binding.ptrFrameLayout);

        binding.ptrFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadComments(true);
            }
        });
        setupClickListeners();
        initWeixin();

        // Each ACTION_DOWN toggles the control bar. Returning true for every event consumes the
        // whole gesture.
        binding.videoView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getActionMasked();
                if (action == MotionEvent.ACTION_DOWN) {
                    if (binding.customControl.isShowing()) {
                        binding.customControl.hide();
                    } else {
                        binding.customControl.show();
                    }
                }
                return true;
            }
        });
        fullscreenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Orientation is requested first and the flag is flipped afterwards.
                // onConfigurationChanged reads isFullscreen to choose the layout, so the flag and
                // the requested orientation have to change together.
                if (isFullscreen) {
                    switchToPortrait();
                } else {
                    switchToLandscape();
                }
                isFullscreen = !isFullscreen;
            }
        });
        binding.playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Playback is resumed when the player reports it is playing; otherwise it is
                // started from videoUrl. In both cases the button and cover are hidden and the
                // control's play-end state is cleared.
                if (player != null && player.isPlaying()) {
                    player.resume();
                } else {
                    startPlayback(true);
                }
                binding.playButton.setVisibility(View.GONE);
                binding.imgCard.setVisibility(View.GONE);
                binding.customControl.setPlayEnd(false);
            }
        });

        // Runs last in onCreate; the play button and touch listeners reach the player only when
        // clicked, so assigning it here is early enough.
        initPlayer();
    }

    /**
     * Loads one page of 20 comments for the current sortType. For example, a refresh requests page
     * 1 and moves pageIndex to 2, so the next load-more asks for page 2. A page shorter than 20,
     * say 13 items, hides the load-more footer.
     */
    public void loadComments(final boolean isRefresh) {
        if (isRefresh) {
            pageIndex = 1;
        }
        apiService.getCommentList(videoBean.getPost_id(), pageIndex, 20, sortType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CrazyInfoCommentList>() {
                    @Override
                    public void accept(CrazyInfoCommentList data) {
                        binding.ptrFrameLayout.refreshComplete();
                        if (data != null) {
                            if ("0000".equals(data.getCode())) {
                                // The reply count shown on the write-comment button is updated
                                // from every successful page, not only the first.
                                binding.writeComment.setText("回帖（已有" + data.getAbble() + "回帖）");
                                // The list is cleared only after a refresh succeeds, so a failed
                                // refresh leaves the old comments on screen.
                                if (isRefresh)
                                    comments.clear();
                                pageIndex++;
                                comments.addAll(data.getData());

                                loadMoreHelper.hideFooter(data.getData().size() < 20);
                                commentAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }, new ErrorConsumer(this) {
                    @Override
                    public void accept(Throwable e) {
                        super.accept(e);
                        binding.ptrFrameLayout.refreshComplete();
                        // Only a failed load-more shows the retry footer. A failed refresh just
                        // ends the pull-to-refresh spinner.
                        if (!isRefresh)
                            loadMoreHelper.showRetryState();
                    }
                });
    }

    @Override
    protected void onAuthenticated() {
        // Opens the comment editor for this post with COMMENT_REQUEST_CODE so that
        // onActivityResult can recognise its result.
        Intent intent = CircleWriteCommentActivity.createIntent(VideoDetailsActivity.this, videoBean.getPost_id());
        startActivityForResult(intent, COMMENT_REQUEST_CODE);
    }

    /**
     * Requests the orientation only when it differs from the one already requested, so repeated
     * calls do not request it again.
     */
    public void switchToLandscape() {
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    public void switchToPortrait() {
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * Logged-in users toggle between removeCollect and addCollect based on collectState. Anyone
     * else is sent to CrazyGuessHomeActivity.
     */
    void toggleCollect() {
        if (isLoggedIn()) {
            if ("1".equals(collectState)) {
                removeCollect();
            } else {
                addCollect();
            }
        } else
            CrazyGuessHomeActivity.launchWithSource(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a comment is posted successfully, the header is reset to the first tab and default
        // sort, and the list reloads from page 1 so it reflects the new comment.
        if (resultCode == RESULT_OK && COMMENT_REQUEST_CODE == requestCode) {
            headerBinding.firstIndicator.setVisibility(View.VISIBLE);
            headerBinding.secondIndicator.setVisibility(View.INVISIBLE);
            headerBinding.firstTabText.setTextColor(getResources().getColor(R.color.color_333333));
            headerBinding.secondTabText.setTextColor(getResources().getColor(R.color.color_666666));
            sortType = "";

            loadComments(true);
        }
    }

    @Override
    public void onBackPressed() {
        // In fullscreen, back returns to portrait and clears the flag instead of closing the
        // activity.
        if (isFullscreen) {
            switchToPortrait();
            isFullscreen = !isFullscreen;

        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // isFullscreen has already been flipped by the caller, so it describes the layout to
        // apply. Fullscreen hides the toolbar, title and bottom bar, adds the window fullscreen
        // flag, and sets the video height to the screenWidth measured in onCreate.
        if (isFullscreen) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            binding.videoContent.getLayoutParams().height = screenWidth;
            getToolbar().setVisibility(View.GONE);
            titleContainer.setVisibility(View.GONE);
            binding.bottomBar.setVisibility(View.GONE);
            ImageView imageView = (ImageView) binding.customControl.findViewById(R.id.mediacontroller_fullscreen);
            imageView.setImageResource(R.drawable.ic_video_fullscreen_scaledown);
        } else {
            binding.videoContent.getLayoutParams().height = portraitHeight;
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getToolbar().setVisibility(View.VISIBLE);
            titleContainer.setVisibility(View.VISIBLE);
            binding.bottomBar.setVisibility(View.VISIBLE);
            ImageView imageView = (ImageView) binding.customControl.findViewById(R.id.mediacontroller_fullscreen);
            imageView.setImageResource(R.drawable.ic_video_fullscreen);
        }
        // The container height was changed by editing its LayoutParams in place, so a layout pass
        // is requested to apply it.
        binding.getRoot().requestLayout();
        super.onConfigurationChanged(newConfig);
    }

    // Loads a 120x120 thumbnail of the cover picture used when sharing to WeChat.
    private void loadShareBitmap(final String picUrl) {
        new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... voids) {
                try {
                    // This Glide call blocks until the bitmap is decoded, which is why it runs in
                    // doInBackground. On interruption or a load failure the trace is printed and
                    // shareBitmap keeps its previous value, possibly null.
                    shareBitmap = Glide.with(VideoDetailsActivity.this)
                            .load(picUrl)
                            .asBitmap()
                            .centerCrop()
                            .into(120, 120)
                            .get();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } catch (ExecutionException e) {
                    e.printStackTrace();
                }
                return shareBitmap;
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                super.onPostExecute(bitmap);

            }
        }.execute();
    }

    /**
     * Queries whether the current user follows the given user and sets the follow label to match.
     * A non-"0000" code shows the server message.
     */
    private void loadAttentionState(String userName) {
        apiService.getAttentionState(getUserName2(), userName)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CircleAttentionState>() {
                    @Override
                    public void accept(CircleAttentionState circleAttentionState) {
                        if (circleAttentionState != null) {
                            if ("0000".equals(circleAttentionState.getCode())) {
                                attentionState = circleAttentionState.getData();
                                if ("1".equals(attentionState))
                                    attentionView.setText("已关注");
                                else
                                    attentionView.setText("+关注");
                            } else
                                showToast(circleAttentionState.getMessage());
                        }
                    }
                }, new ErrorConsumer(this));
    }

    /**
     * The loading view is hidden on both success and error. The server message is shown for any
     * non-null response, but the local state and label flip only on "0000".
     */
    private void toggleAttention(String nickName) {
        showLoadingView();
        apiService.changeAttention(getUserName2(), nickName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Consumer<BaseStatus>() {
                    @Override
                    public void accept(BaseStatus baseStatus) {
                        hideLoadingView();
                        if (baseStatus != null) {
                            if ("0000".equals(baseStatus.getCode())) {
                                if ("1".equals(attentionState)) {
                                    attentionState = "0";
                                    attentionView.setText("+关注");
                                } else {
                                    attentionState = "1";
                                    attentionView.setText("已关注");
                                }
                            }
                            showToast(baseStatus.getMessage());
                        }
                    }
                }, new ErrorConsumer(this) {
                    @Override
                    public void accept(Throwable e) {
                        super.accept(e);
                        hideLoadingView();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops playback and tears down the player view after the base class has finished its own
        // destroy work.
        releasePlayer();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    TXLivePlayer player;

    /**
     * Captured in onStop so that onStart resumes only a video that was actually playing when the
     * activity was hidden.
     */
    boolean wasPlayingBeforeStop;

    @Override
    protected void onStart() {
        super.onStart();
        if (wasPlayingBeforeStop) {
            player.resume();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The playing state is read before pausing. Reading it after the pause would always give
        // false, and playback would never resume.
        wasPlayingBeforeStop = player.isPlaying();
        binding.customControl.pause();
    }

    boolean playEnabled = true;

    private void releasePlayer() {
        // stopPlay is guarded by a null check, and the video view is destroyed afterwards.
        if (player != null) player.stopPlay(true);

        if (binding.videoView != null)
            binding.videoView.onDestroy();
    }

    private void initPlayer() {
        TXLivePlayConfig mPlayConfig = new TXLivePlayConfig();
        //设置自动调整
        mPlayConfig.setAutoAdjustCacheTime(true);
        mPlayConfig.setMinAutoAdjustCacheTime(1);
        mPlayConfig.setMaxAutoAdjustCacheTime(5);
        player = new TXLivePlayer(this);
        player.setConfig(mPlayConfig);
        player.setPlayerView(binding.videoView);

        // The control bar drives the player. When playback ends the cover and play button come
        // back, and a replay restarts from videoUrl and hides them again.
        binding.customControl.bindPlayer(player, new CustomControl.PlayStateListener() {
            @Override
            public void onPlayEnd() {
                binding.playButton.setVisibility(View.VISIBLE);
                binding.imgCard.setVisibility(View.VISIBLE);
            }

            @Override
            public void onReplay() {
                startPlayback(true);
                binding.imgCard.setVisibility(View.GONE);
                binding.playButton.setVisibility(View.GONE);
            }

            @Override
            public void onPaused() {

            }

            @Override
            public void onResumed() {

            }
        });
        // The post's stated duration is passed to the control bar for its time display.
        binding.customControl.setTime(videoBean.getVideo_time());

    }

    private void startPlayback(boolean reset) {
        if (!TextUtils.isEmpty(videoUrl)) {
            // play type: 0 for rtmp streams, 1 for flv, 4 otherwise
            int playType = 4;
            if (videoUrl.startsWith("rtmp")) {
                playType = 0;
            } else if (videoUrl.contains("flv")) {
                playType = 1;
            }
            player.startPlay(videoUrl, playType);
        }
    }


    boolean restoreFlag = false;
    long playPosition;

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Reads back the flag and position that onSaveInstanceState wrote under the same keys.
        restoreFlag = savedInstanceState.getBoolean("restore");
        playPosition = savedInstanceState.getLong("playposition");
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These two keys must match the ones read in onRestoreInstanceState.
        outState.putBoolean("restore", restoreFlag);
        outState.putLong("playposition", playPosition);
    }
}
