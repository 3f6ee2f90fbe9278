/*
 * Shows one circle: a collapsing header with its cover, logo, name, counts and attention state,
 * above a paged list of its posts. The circle id arrives as the "circle_theme_id" extra from
 * createIntent and drives both requests fired at the end of onCreate. showCompleteInfoDialog fills
 * the header and caches themeName, logoUrl and attentionState. loadThemeFeed pages posts into the
 * themes list, which is shared with RecommendAdapter. attentionState is the one local copy of the
 * follow flag, and updateConfirmState reads it to decide which way to flip both attention icons.
 * App bar offset changes swap views between the cover and the toolbar, and the last offset gates
 * pull-to-refresh.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.bumptech.glide.load.Transformation;
import com.sylevo.caibo.R;
import com.sylevo.caibo.activity.PreferenceUtils;
import com.sylevo.caibo.databinding.ActivityCircleThemeBinding;
import com.sylevo.cp365.adapter.RecommendAdapter;
import com.sylevo.cp365.api.ErrorConsumer;
import com.sylevo.cp365.caibodata.BaseStatus;
import com.sylevo.cp365.caibodata.CircleThemeInfo;
import com.sylevo.cp365.caibodata.SportsHomeInfo;
import com.sylevo.cp365.callback.AppBarStateChangeListener;
import com.sylevo.cp365.image.ImageLoader;
import com.valrovo.corelib.customview.LoadMoreFooter;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class CircleThemeActivity extends BaseCompleteInfoActivity implements View.OnClickListener {

    private RecommendAdapter adapter;

    /**
     * The same list object is given to RecommendAdapter, so changes here followed by
     * notifyDataSetChanged are what the list shows.
     */
    private ArrayList<SportsHomeInfo.DataEntity> themes = new ArrayList<>();

    private LoadMoreFooter loadMoreHelper;

    /**
     * Number of the next page of posts: 1 after a refresh, raised by one after each successful
     * page.
     */
    private int page;
    /**
     * Last offset reported by the app bar listener. Pull-to-refresh is allowed only while it is 0.
     */
    private int appBarOffset = 0;

    /**
     * Replaced in onCreate by the intent extra before either request is sent.
     */
    private String themeId = "";
    private String themeName = "";
    private String logoUrl = "";

    /**
     * Local follow flag, where "1" means the followed icons are shown. It starts as "0" and
     * changes only from a logged-in details load or a successful toggle.
     */
    private String attentionState = "0";

    ActivityCircleThemeBinding binding;

    /**
     * The "circle_theme_id" key has to match the one onCreate reads back.
     */
    public static Intent createIntent(Context context, String channel_id) {
        Intent intent = new Intent(context, CircleThemeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("circle_theme_id", channel_id);
        intent.putExtras(bundle);
        return intent;
    }


    /**
     * Fetches 20 posts of this circle. A refresh resets page to 1 and clears the list on success,
     * and a load-more appends. Example: after the first page, page is 2, so the next load-more
     * requests page 2.
     */
    private void loadThemeFeed(final boolean refresh) {
        if (refresh) {
            page = 1;
        }
        apiService.getCircleThemePosts(themeId, "1", page, 20, "")
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SportsHomeInfo>() {
                    @Override
                    public void accept(SportsHomeInfo sportsHomeInfo) {
                        // Ends the pull for every response, before the success check.
                        binding.rootView.refreshComplete();
                        // A null response or a code other than "0000" leaves the list and page
                        // unchanged.
                        if (sportsHomeInfo != null && "0000".equals(sportsHomeInfo.getCode())) {
                            if (refresh) {
                                themes.clear();
                            }
                            page++;
                            themes.addAll(sportsHomeInfo.getData());
                            adapter.notifyDataSetChanged();

                            // Fewer than 20 posts, say 7, passes true. A full page passes false.
                            loadMoreHelper.hideFooter(sportsHomeInfo.getData().size() < 20);
                        }
                    }
                }, new ErrorConsumer(this));
    }

    /**
     * Loads the circle's details behind a loading indicator. On a "0000" code it fills the cover,
     * logo, name and counts in both header and toolbar, and caches values that other methods
     * reuse.
     */
    private void showCompleteInfoDialog() {
        showLoading(getString(R.string.str_please_wait));
        apiService.getCircleThemeInfo(getUserName2(), themeId).compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CircleThemeInfo>() {
                    @Override
                    public void accept(CircleThemeInfo circleThemeInfo) {
                        dismissLoading();
                        if (circleThemeInfo != null && "0000".equals(circleThemeInfo.getCode())) {

                            ImageLoader.loadImageWithOptions(CircleThemeActivity.this,
                                    circleThemeInfo.getData().getCover_url(),
                                    binding.circleThemeCover,
                                    R.drawable.icon_bg_bannar_defaulrt,
                                    -1, new Transformation[0]);

                            ImageLoader.loadImage(CircleThemeActivity.this,
                                    circleThemeInfo.getData().getLogo_url(),
                                    binding.authorHeadIv,
                                    R.drawable.ic_bg_game_round, -1);

                            binding.circleCoverNameTv.setText(circleThemeInfo.getData().getChannel_name());
                            binding.circleThemeArticleNum.setText("关注 " + circleThemeInfo.getData().getAttention_count() + "    帖子 " + circleThemeInfo.getData().getInfo_count());
                            binding.circleToolbarNameTv.setText(circleThemeInfo.getData().getChannel_name());

                            // Cached for onAuthenticated, which passes them on to
                            // PublishThemeActivity.
                            themeName = circleThemeInfo.getData().getChannel_name();
                            logoUrl = circleThemeInfo.getData().getLogo_url();

                            // Guests always see the add icon on both views, and attentionState
                            // keeps whatever value it held before.
                            if (isLoggedIn()) {
                                attentionState = circleThemeInfo.getData().getIsAattention();
                                if ("1".equals(attentionState)) {
                                    binding.circleCoverAttentionIv.setImageResource(R.drawable.icon_circletheme_have_attention);
                                    binding.circleToolbarAttentionIv.setImageResource(R.drawable.icon_circletheme_have_attention);
                                } else {
                                    binding.circleCoverAttentionIv.setImageResource(R.drawable.icon_circletheme_add_attention);
                                    binding.circleToolbarAttentionIv.setImageResource(R.drawable.icon_circletheme_add_attention);
                                }
                            } else {
                                binding.circleCoverAttentionIv.setImageResource(R.drawable.icon_circletheme_add_attention);
                                binding.circleToolbarAttentionIv.setImageResource(R.drawable.icon_circletheme_add_attention);
                            }
                        }
                    }
                }, new ErrorConsumer(this));
    }

    /**
     * Sends a follow change for this circle. Only a "0000" code flips attentionState and both
     * icons together, so the cover and the toolbar always agree. Other codes show the server's
     * message.
     */
    private void updateConfirmState() {
        showLoading(getString(R.string.str_please_wait));
        apiService.changeCircleAttention(getUserName2(), themeId, "1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Consumer<BaseStatus>() {
                    @Override
                    public void accept(BaseStatus baseStatus) {
                        dismissLoading();
                        if (baseStatus != null) {
                            if ("0000".equals(baseStatus.getCode())) {
                                // Flip rule: "1" becomes "0", and anything else, including a null
                                // read from the details response, becomes "1".
                                if ("1".equals(attentionState)) {
                                    attentionState = "0";
                                    binding.circleCoverAttentionIv.setImageResource(R.drawable.icon_circletheme_add_attention);
                                    binding.circleToolbarAttentionIv.setImageResource(R.drawable.icon_circletheme_add_attention);
                                } else {
                                    attentionState = "1";
                                    binding.circleCoverAttentionIv.setImageResource(R.drawable.icon_circletheme_have_attention);
                                    binding.circleToolbarAttentionIv.setImageResource(R.drawable.icon_circletheme_have_attention);
                                }
                            } else {
                                showToast(baseStatus.getMessage());
                            }
                        }
                    }
                }, new ErrorConsumer(this));
    }

    @Override
    protected void onMainThreadEvent() {
        // After the base handling, details are requested again so the header and attentionState
        // reflect the server.
        super.onMainThreadEvent();
        showCompleteInfoDialog();
    }

    @Override
    protected void onAuthenticated() {
        // Until showCompleteInfoDialog has succeeded, the name and logo passed here are still
        // empty strings.
        startActivity(PublishThemeActivity.newIntent(this, themeId, themeName, logoUrl));
    }

    /**
     * One handler for the four views registered at the end of onCreate, told apart by view id.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.theme_toolbar_return:
                finish();
                break;
            case R.id.write_article:
                if (isLoggedIn()) {
                    // Logged-in users go on to the base class's initComponent. Guests are sent to
                    // CrazyGuessHomeActivity.
                    initComponent();
                } else {
                    CrazyGuessHomeActivity.launchWithSource(v.getContext());
                }
                break;
            // Both attention icons share the same action, since updateConfirmState updates both.
            case R.id.circle_cover_attention_iv:
            case R.id.circle_toolbar_attention_iv:
                if (isLoggedIn()) {
                    updateConfirmState();
                } else {
                    CrazyGuessHomeActivity.launchWithSource(v.getContext());
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_circle_theme);

        // Has to be read before showCompleteInfoDialog and loadThemeFeed run below, because both
        // send themeId.
        themeId = getIntent().getStringExtra("circle_theme_id");
        binding.appBar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state, int offset) {
                // Stored on every callback, whatever the state, so checkCanDoRefresh sees the
                // latest offset.
                appBarOffset = offset;
                if (state == State.EXPANDED) {
                    //展开状态
                    binding.authorHeadIv.setVisibility(View.VISIBLE);
                    binding.circleCoverNameTv.setVisibility(View.VISIBLE);
                    // The count row is shown when expanded only while the "is_auditing" preference
                    // is true, the same rule applied at the end of onCreate.
                    if (PreferenceUtils.getBoolean(CircleThemeActivity.this, "is_auditing", false)) {
                        binding.circleThemeArticleNum.setVisibility(View.VISIBLE);
                    } else {
                        binding.circleThemeArticleNum.setVisibility(View.GONE);
                    }
                    binding.circleToolbarNameTv.setVisibility(View.GONE);
                    binding.circleToolbarAttentionIv.setVisibility(View.GONE);
                } else if (state == State.COLLAPSED) {//折叠状态
                    // When collapsed, the toolbar's name and attention icon take over from the
                    // cover views. Any other state leaves visibilities as they were.
                    binding.authorHeadIv.setVisibility(View.GONE);
                    binding.circleCoverNameTv.setVisibility(View.GONE);
                    binding.circleThemeArticleNum.setVisibility(View.GONE);
                    binding.circleToolbarNameTv.setVisibility(View.VISIBLE);
                    binding.circleToolbarAttentionIv.setVisibility(View.VISIBLE);
                }
            }
        });

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(binding.recyclerView.getContext()));
        adapter = new RecommendAdapter(this, themes);

        // Only load-more is wired here, and pulling is handled by the ptr handler below.
        loadMoreHelper = new LoadMoreFooter(new LoadMoreFooter.LoadMoreListener() {
            @Override
            public void doRefresh() {

            }

            @Override
            public void doLoadMore() {
                loadThemeFeed(false);
            }
        }, binding.recyclerView, adapter);

        setupRefreshHeader(binding.rootView);

        binding.rootView.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame,
                                             View content, View header) {
                // Refresh starts only when the last offset is 0 and the content can be pulled
                // down, so a pull with the header partly or fully collapsed does not refresh.
                return appBarOffset == 0 && PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadThemeFeed(true);
            }
        });

        binding.writeArticle.setOnClickListener(this);

        binding.circleCoverAttentionIv.setOnClickListener(this);

        binding.circleToolbarAttentionIv.setOnClickListener(this);

        binding.themeToolbarReturn.setOnClickListener(this);

        // On creation, the header details and the first page of posts are requested together, and
        // each fills its own views.
        showCompleteInfoDialog();
        loadThemeFeed(true);

        // Sets the count row's first visibility before any offset callback, using the same
        // preference rule as the expanded state.
        if (PreferenceUtils.getBoolean(this, "is_auditing", false)) {
            binding.circleThemeArticleNum.setVisibility(View.VISIBLE);
        } else {
            binding.circleThemeArticleNum.setVisibility(View.GONE);
        }
    }
}
