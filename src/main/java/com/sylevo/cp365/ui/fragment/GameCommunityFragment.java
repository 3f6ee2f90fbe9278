/*
 * Builds a game-community home screen: a pull-to-refresh list of hot posts, with one header view
 * that holds a banner carousel, a row of circles, a grid of live rooms and a grid of guess games.
 * onViewCreated runs initView, which creates the header, lists and adapters. onActivityCreated
 * then starts five independent network loads, and each load fills its own list and notifies its
 * adapter on the main thread. Pulling to refresh repeats all five loads, and onResume reloads the
 * live rooms. The "is_hide" preference and audit mode hide sections. pageNum carries the hot-post
 * paging position between loads.
 */
package com.sylevo.cp365.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.load.Transformation;
import com.sylevo.android.view.autoscrollviewpager.AutoScrollViewPager;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.R;
import com.sylevo.caibo.activity.CustomWebActivity;
import com.sylevo.caibo.activity.PreferenceUtils;
import com.sylevo.cp365.adapter.RecommendAdapter;
import com.sylevo.cp365.api.ErrorConsumer;
import com.sylevo.cp365.callback.GameRouter;
import com.sylevo.cp365.event.GuessMoreClickEvent;
import com.sylevo.cp365.event.LiveMoreClickEvent;
import com.sylevo.cp365.caibodata.CFCirclesData;
import com.sylevo.cp365.caibodata.CommonGame;
import com.sylevo.cp365.caibodata.GameCommunityBannerData;
import com.sylevo.cp365.caibodata.GameCommunityGuessData;
import com.sylevo.cp365.caibodata.LiveListData;
import com.sylevo.cp365.caibodata.SportsHomeInfo;
import com.sylevo.cp365.customview.BetterRecyclerView;
import com.sylevo.cp365.customview.TopicListIndicator;
import com.sylevo.cp365.util.AboutResources;
import com.sylevo.cp365.image.ImageLoader;
import com.sylevo.cp365.image.ReviewUtils;
import com.sylevo.cp365.util.VideoPlayerManager;
import com.sylevo.cp365.suixinbo.chat.LiveConfig;
import com.sylevo.cp365.suixinbo.chat.UserCache;
import com.sylevo.cp365.ui.activity.CircleActivity;
import com.sylevo.cp365.ui.activity.CircleThemeActivity;
import com.sylevo.cp365.ui.activity.CrazyGuessHomeActivity;
import com.sylevo.cp365.ui.activity.GameCenterActivity;
import com.sylevo.cp365.ui.activity.GameRankingListActivity;
import com.sylevo.cp365.ui.activity.LiveActivity;
import com.sylevo.cp365.ui.activity.SearchGameActivity;

import com.valrovo.corelib.adapter.HeaderFooterAdapter;
import com.valrovo.corelib.customview.LoadMoreFooter;
import com.valrovo.corelib.util.AppUtil;

import com.windo.common.DateUtils;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.functions.Consumer;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 游戏社区
 */
public class GameCommunityFragment extends LazyLoadFragment {

    /**
     * Game-center entry; initView hides it in audit mode, and also under "is_hide" for every
     * channel except the one checked there.
     */
    @BindView(R.id.iv_game_center)
    RelativeLayout iv_gamecenter;
    @BindView(R.id.iv_game_rank)
    RelativeLayout iv_gameRank;
    /**
     * Pull-to-refresh container around the hot-post list; its handler reloads every section, not
     * only the posts.
     */
    @BindView(R.id.ptr_hot_posts)
    PtrFrameLayout ptrHotPosts;
    /**
     * Shows wrapperAdapter, so position 0 is the header view and the hot posts follow it.
     */
    @BindView(R.id.recyclerView_hot_posts)
    BetterRecyclerView recyclerViewHotPosts;


    /**
     * Banner carousel inside the header; loadBanners gives it a fresh TopicAdapter on each
     * successful load.
     */
    private AutoScrollViewPager bannerPager;
    private TopicListIndicator topicIndicator;
    private View headerView;
    /**
     * The same list object is handed to each TopicAdapter, so clearing and refilling it here
     * changes what the adapter shows.
     */
    private ArrayList<GameCommunityBannerData.DataBean> bannerList;

    private RelativeLayout circleLayout;
    private RecyclerView circleRecyclerView;
    private CircleAdapter circleAdapter;
    /**
     * Shared by reference with circleAdapter; loadCircles replaces its contents and then calls
     * notifyDataSetChanged.
     */
    private ArrayList<CFCirclesData.DataBean> circleList;

    private RelativeLayout liveLayout;
    private RecyclerView liveRecyclerView;
    private LiveAdapter liveAdapter;
    /**
     * After a successful load it holds zero, two or four rooms, so the two-column grid always has
     * complete rows.
     */
    private ArrayList<LiveListData.DataListBean> liveList;
    /**
     * Whole top bar; hidden only under "is_hide" for the one channel checked in initView.
     */
    @BindView(R.id.top_layout)
    LinearLayout topLayout;

    private RelativeLayout guessLayout;
    private RecyclerView guessRecyclerView;
    private GuessAdapter guessAdapter;
    /**
     * Filled by loadGuesses with at most six games, which makes two rows in the three-column grid.
     */
    private ArrayList<GameCommunityGuessData.DataBean> guessList;

    private RecommendAdapter recommendAdapter;
    /**
     * Backing list of recommendAdapter; refresh loads clear it and page loads append to it.
     */
    private ArrayList<SportsHomeInfo.DataEntity> hotPostList;
    /**
     * Wraps recommendAdapter so the header view sits above the posts and the load-more footer sits
     * below them.
     */
    private HeaderFooterAdapter wrapperAdapter;

    /**
     * Calls loadHotPosts(false) when the list nears its end, and hides its footer once a short
     * page arrives.
     */
    private LoadMoreFooter loadMoreHelper;
    /**
     * Next page to request, starting at 1. A refresh resets it to 1, and each successful response
     * advances it by one.
     */
    private int pageNum = 1;
    /**
     * Page size sent to the server; a page with fewer rows than this is treated as the last one.
     */
    private int pageSize = 20;
    /**
     * Set by loadGuesses to the label id of the first guess game returned.
     */
    private String labelId = "0";

    /**
     * Creates the fragment with an empty arguments bundle; it reads no arguments.
     */
    public static GameCommunityFragment newInstance() {
        Bundle args = new Bundle();
        GameCommunityFragment fragment = new GameCommunityFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Inflates the layout without attaching it, because the fragment manager adds the returned
     * view to the container.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_game_community, container, false);
    }

    /**
     * Runs after onViewCreated, so the lists and adapters from initView already exist when these
     * five requests return.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadBanners();
        loadLiveList();
        loadHotPosts(true);
        loadGuesses();
        loadCircles();
    }

    /**
     * Routes taps on the search bar, game center and ranking entries to their activities; ranking
     * opens with its flag set to true.
     */
    @OnClick({R.id.ll_game_search, R.id.iv_game_center, R.id.iv_game_rank})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_game_search:
                startActivity(new Intent(getActivity(), SearchGameActivity.class));
                break;
            case R.id.iv_game_center:
                startActivity(new Intent(getContext(), GameCenterActivity.class));
                break;
            case R.id.iv_game_rank:
                startActivity(GameRankingListActivity.createIntent(getActivity(),true));
                break;
        }
    }

    /**
     * Builds the whole screen once per view: the refresh handler, the post adapter chain, the
     * header and its sections, and the visibility rules. Every load method depends on the fields
     * it sets.
     */
    private void initView() {
        //处于审核状态游戏中心隐藏
        if (ReviewUtils.isAuditMode()) {
            iv_gamecenter.setVisibility(View.GONE);
        }
        setupRefreshHeader(ptrHotPosts);
        // A pull repeats the first-page post load and reloads every header section in parallel;
        // each request finishes on its own.
        ptrHotPosts.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadHotPosts(true);
                loadBanners();
                loadLiveList();
                loadGuesses();
                loadCircles();
            }
        });
        // Keeps horizontal drags, such as swiping the banner or the circle row, from starting a
        // pull-to-refresh.
        ptrHotPosts.disableWhenHorizontalMove(true);

        hotPostList = new ArrayList<>();
        recommendAdapter = new RecommendAdapter(getActivity(), hotPostList);
        // The header and footer wrapper must exist before LoadMoreFooter and addHeaderView, which
        // both take it.
        wrapperAdapter = new HeaderFooterAdapter(recommendAdapter);

        // Only the load-more callback does work here; pulling is handled by ptrHotPosts, so
        // doRefresh is left empty.
        loadMoreHelper = new LoadMoreFooter(new LoadMoreFooter.LoadMoreListener() {
            @Override
            public void doLoadMore() {
                // pageNum already points to the next page after each successful load
                loadHotPosts(false);
            }

            @Override
            public void doRefresh() {

            }
        }, recyclerViewHotPosts, wrapperAdapter);

        // Inflated against the RecyclerView for layout params but not attached, because the
        // wrapper adapter places it as row 0.
        headerView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_game_community_header, recyclerViewHotPosts, false);
        wrapperAdapter.addHeaderView(headerView);


        bannerList = new ArrayList<>();
        bannerPager = headerView.findViewById(R.id.banner_header_viewpager);
        topicIndicator = headerView.findViewById(R.id.bannner_header_indicator);
        topicIndicator.setNormalDrawable(DateUtils.getDrawable(getContext(), R.drawable.bg_banner_nor))
                .setSelectedDrawable(DateUtils.getDrawable(getContext(), R.drawable.bg_banner_sel_white));
        topicIndicator.setLeftMargin(AppUtil.dpToPx(5));
        // Only page selection matters here; it passes the selected pager position to the
        // indicator.
        bannerPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if (topicIndicator != null) {
                    topicIndicator.setSelectedPosition(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        //圈子模块
        circleLayout = headerView.findViewById(R.id.rl_csl);
        // Tapping the circle section title opens the full circle list.
        circleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CircleActivity.start(getActivity());
            }
        });
        circleRecyclerView = headerView.findViewById(R.id.recyclerView_csl);
        // Circles scroll sideways in one row inside the vertically scrolling header.
        circleRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        circleList = new ArrayList<>();
        circleAdapter = new CircleAdapter(circleList);
        circleRecyclerView.setAdapter(circleAdapter);


        liveLayout = headerView.findViewById(R.id.rl_live);
        liveLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                org.greenrobot.eventbus.EventBus.getDefault().post(new LiveMoreClickEvent());
            }
        });
        liveRecyclerView = headerView.findViewById(R.id.recyclerView_live);
        // Live rooms sit in a two-column grid, each column sized from the screen width computed
        // below.
        liveRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL, false));
        liveList = new ArrayList<>();
        WindowManager wm = getActivity().getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        // Each live tile is half the screen width minus 20 dp. On a 1080-pixel-wide screen where
        // 20 dp is 60 px, each tile gets 540 - 60 = 480 px.
        int itemWidth = outMetrics.widthPixels / 2 - AppUtil.dpToPx(20);
        liveAdapter = new LiveAdapter(liveList, itemWidth);
        liveRecyclerView.setAdapter(liveAdapter);


        guessLayout = headerView.findViewById(R.id.rl_guess);
        guessLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                org.greenrobot.eventbus.EventBus.getDefault().post(new GuessMoreClickEvent());
            }
        });
        guessRecyclerView = headerView.findViewById(R.id.recyclerView_guess);
        // Guess games sit in a three-column grid; GuessAdapter sizes and spaces the columns
        // itself.
        guessRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false));
        guessList = new ArrayList<>();
        guessAdapter = new GuessAdapter(guessList);
        guessRecyclerView.setAdapter(guessAdapter);

        // The hot-posts section title in the header also opens the circle list.
        headerView.findViewById(R.id.rl_hot_posts).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CircleActivity.start(getActivity());
            }
        });

        // With "is_hide" set, the guess and live sections are hidden here. loadGuesses and
        // loadLiveList check the same flag before showing them again.
        if (PreferenceUtils.getBoolean(getContext(), "is_hide", false)) {
            guessLayout.setVisibility(View.GONE);
            liveLayout.setVisibility(View.GONE);
            guessRecyclerView.setVisibility(View.GONE);
            liveRecyclerView.setVisibility(View.GONE);
            // For this single channel value the whole top bar is hidden; for all others only the
            // ranking and game-center entries are.
            if ("27001800014".equals(CaiboApp.getInstance().getChannel())) {
                topLayout.setVisibility(View.GONE);
            } else {
                iv_gameRank.setVisibility(View.GONE);//其他渠道
                iv_gamecenter.setVisibility(View.GONE);//其他渠道
            }

        }
    }

    /**
     * Fetches one page of hot posts. A refresh first resets pageNum to 1, then swaps the list
     * contents when the reply arrives. A load-more keeps the list and appends to it.
     */
    private void loadHotPosts(final boolean refresh) {
        if (refresh) {
            pageNum = 1;
        }
        apiService.getSportsHomeInfo("", "1", pageNum, pageSize, "").compose(bindToLifecycle()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).
                subscribe(new Consumer<SportsHomeInfo>() {
                    @Override
                    public void accept(SportsHomeInfo sportsHomeInfo) {
                        // Stops the pull indicator for any reply, including one whose code is not
                        // "0000".
                        ptrHotPosts.refreshComplete();
                        if (sportsHomeInfo != null && "0000".equals(sportsHomeInfo.getCode())) {
                            // The old rows are cleared only when the reply arrives, so the list
                            // keeps showing until new data replaces it.
                            if (refresh)
                                hotPostList.clear();
                            // Advances only on success, so a failed load-more asks for the same
                            // page again next time.
                            pageNum++;
                            hotPostList.addAll(sportsHomeInfo.getData());
                            recommendAdapter.notifyDataSetChanged();
                            // For example, 13 rows against a pageSize of 20 means no further page,
                            // so the footer is hidden; a full 20 keeps it shown.
                            loadMoreHelper.hideFooter(sportsHomeInfo.getData().size() < pageSize);
                        }
                    }
                }, new ErrorConsumer(getActivity()));
    }

    /**
     * Loads the circle row. An empty success result hides the row and its title; a non-empty one
     * replaces the list contents.
     */
    private void loadCircles() {
        apiService.getCircles().subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Consumer<CFCirclesData>() {
            @Override
            public void accept(CFCirclesData data) {
                dismissLoading();
                if (data != null && data.getCode().equals("0000")) {
                    // This branch only hides the section; the later branch does not make it
                    // visible again.
                    if (data.getData().size() == 0) {
                        circleRecyclerView.setVisibility(View.GONE);
                        circleLayout.setVisibility(View.GONE);
                    } else {
                        circleList.clear();
                        circleList.addAll(data.getData());
                        circleAdapter.notifyDataSetChanged();
                    }
                }
            }
        }, new ErrorConsumer(getActivity()));
    }


    /**
     * Loads the guess games into the three-column grid, keeping at most six of them.
     */
    private void loadGuesses() {
        apiService.getGameCommunityGuess().subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Consumer<GameCommunityGuessData>() {
            @Override
            public void accept(GameCommunityGuessData data) {
                dismissLoading();
                if (data != null && data.getCode().equals("0000")) {
                    // An empty result hides the section and empties the grid, so stale games from
                    // an earlier load disappear.
                    if (data.getData().size() == 0) {
                        guessRecyclerView.setVisibility(View.GONE);
                        guessLayout.setVisibility(View.GONE);
                        guessList.clear();

                        guessAdapter.notifyDataSetChanged();
                    } else {
                        // The section is shown again only when "is_hide" is off; the list is still
                        // filled either way.
                        if (!PreferenceUtils.getBoolean(getContext(), "is_hide", false)) {
                            guessRecyclerView.setVisibility(View.VISIBLE);
                            guessLayout.setVisibility(View.VISIBLE);
                        }
                        guessList.clear();
                        // Caps the grid at six games. With nine returned, only positions 0 to 5
                        // are kept.
                        if (data.getData().size() > 6)
                            guessList.addAll(data.getData().subList(0, 6));
                        else
                            guessList.addAll(data.getData());
                        // Taken from the first game returned by the server, and read before the
                        // six-item cap could matter.
                        labelId = data.getData().get(0).getLabelId();
                        guessAdapter.notifyDataSetChanged();
                    }
                }
            }
        }, new ErrorConsumer(getActivity()));
    }

    /**
     * Loads the banners and restarts the carousel. An empty or failed result leaves the current
     * banners in place.
     */
    private void loadBanners() {
        apiService.getGameCommunityBanner("1", getContext()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Consumer<GameCommunityBannerData>() {
            @Override
            public void accept(GameCommunityBannerData gameCommunityBannerData) {
                dismissLoading();
                if (gameCommunityBannerData != null && gameCommunityBannerData.getCode().equals("0000")) {
                    // With no banners the pager and indicator keep their previous state rather
                    // than being cleared.
                    if (gameCommunityBannerData.getData().size() > 0) {
                        bannerList.clear();
                        bannerList.addAll(gameCommunityBannerData.getData());
                        // A new adapter each time makes the pager rebuild its pages for the
                        // refreshed list.
                        TopicAdapter adapter = new TopicAdapter(bannerList);
                        // Keeps that many pages alive on each side, so swiping back and forth does
                        // not reload banner images.
                        bannerPager.setOffscreenPageLimit(bannerList.size());
                        bannerPager.setInterval(5000);
                        bannerPager.setAdapter(adapter);
                        // Starts deep inside the very large page count so the user can also swipe
                        // left. With 3 banners it starts at 3000, and 3000 % 3 = 0 shows the first
                        // banner.
                        bannerPager.setCurrentItem(bannerList.size() * 1000, false);
                        topicIndicator.setIndicatorSize(bannerList.size());
                        // Posted to the pager's message queue, so auto-scroll starts after the
                        // adapter and current item set above.
                        bannerPager.post(new Runnable() {
                            @Override
                            public void run() {
                                bannerPager.startAutoScroll();
                            }
                        });
                    }
                }
            }
        }, new ErrorConsumer(getActivity()));
    }

    /**
     * Loads up to ten live rooms of the "game" kind and shows either two or four of them.
     */
    private void loadLiveList() {

        String level = PreferenceUtils.getString(getActivity(), "isliveanchor");
        String islrLiveAnchor = "n";
        // Sends "y" only when the user is logged in and the stored "isliveanchor" value is "1"; in
        // every other case it sends "n".
        if (isLogin() && level != null && level.equals("1"))
            islrLiveAnchor = "y";
        else
            islrLiveAnchor = "n";

        apiService.getLiveList(10, 1, islrLiveAnchor, getUserId(), "game").subscribeOn(io.reactivex.schedulers.Schedulers.io()).compose(bindToLifecycle()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Consumer<LiveListData>() {
            @Override
            public void accept(LiveListData gameCommunityLiveData) {
                // Only logged-out users have the loading state dismissed here, on success and,
                // below, on error.
                if (!isLogin())
                    dismissLoading();
                if (gameCommunityLiveData != null && gameCommunityLiveData.getCode().equals("0000")) {
                    // Cleared before the size check, so a short result also empties any rooms
                    // shown earlier.
                    liveList.clear();
                    // Two or more rooms make the section visible, unless "is_hide" is set.
                    if (gameCommunityLiveData.getDataList().size() >= 2 && !PreferenceUtils.getBoolean(getContext(), "is_hide", false)) {
                        liveLayout.setVisibility(View.VISIBLE);
                        liveRecyclerView.setVisibility(View.VISIBLE);
                    }
                    // Four or more rooms show the first four; two or three show the first two;
                    // fewer than two hide the section. For example, 3 rooms show 2, so both grid
                    // rows stay full.
                    if (gameCommunityLiveData.getDataList().size() >= 4) {
                        for (int i = 0; i < 4; i++) {
                            liveList.add(gameCommunityLiveData.getDataList().get(i));
                        }
                    } else if (gameCommunityLiveData.getDataList().size() >= 2 && gameCommunityLiveData.getDataList().size() < 4) {
                        for (int i = 0; i < 2; i++) {
                            liveList.add(gameCommunityLiveData.getDataList().get(i));
                        }
                    } else {
                        liveLayout.setVisibility(View.GONE);
                        liveRecyclerView.setVisibility(View.GONE);
                    }
                    liveAdapter.notifyDataSetChanged();
                }
            }
        }, new ErrorConsumer(getActivity()) {
            // Keeps the shared error handling, then applies the same logged-out dismissal as the
            // success path.
            @Override
            public void accept(Throwable throwable) {
                super.accept(throwable);
                if (!isLogin()) {
                    dismissLoading();
                }
            }
        });
    }

    /**
     * Nothing is deferred to lazy loading; every load is started from onActivityCreated, refresh
     * and onResume.
     */
    @Override
    protected void onLazyLoad() {

    }

    /**
     * Endless pager adapter over the shared banner list. It maps any pager position back onto a
     * real banner with a modulo.
     */
    class TopicAdapter extends PagerAdapter {

        List<GameCommunityBannerData.DataBean> banners;

        public TopicAdapter(List<GameCommunityBannerData.DataBean> banners) {
            this.banners = banners;
        }

        @Override
        public int getCount() {
            // Reports Integer.MAX_VALUE pages so the carousel never reaches an end, and 0 when
            // there are no banners so nothing is drawn.
            return banners.size() == 0 ? 0 : Integer.MAX_VALUE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View bannerView = LayoutInflater.from(container.getContext()).inflate(R.layout.view_sports_guess_banner, container, false);
            ImageView iv = bannerView.findViewById(R.id.iv_banner);
            TextView title = bannerView.findViewById(R.id.tv_title);

            // Wraps the position into range. With 4 banners, position 4001 shows banner 4001 % 4 =
            // 1.
            int itemPosition = banners.size() != 0 ? position % banners.size() : 0;
            final GameCommunityBannerData.DataBean banner = banners.get(itemPosition);
            ImageLoader.loadImage(container.getContext(), banner.getImage(), iv, R.drawable.ic_bg_banner_round, R.drawable.ic_bg_banner_round);
            title.setText(banner.getName());
            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Leaves routing to GameRouter, using the banner's code, id and url.
                    new GameRouter().dispatchClick(view, banner.getCode(), banner.getId(), banner.getUrl());
                }
            });
            container.addView(bannerView);
            return bannerView;
        }
    }

    /**
     * Horizontal adapter for the circle row; it reads the list shared with the fragment.
     */
    class CircleAdapter extends RecyclerView.Adapter {

        private ArrayList<CFCirclesData.DataBean> circles;

        public CircleAdapter(ArrayList<CFCirclesData.DataBean> circles) {
            this.circles = circles;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createCircleHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindCircleHolder((CircleViewHolder) holder, position);
        }

        @Override
        public int getItemCount() {
            return circles.size();
        }

        /**
         * Inflates through the fragment's context, so the adapter depends on the fragment being
         * attached.
         */
        public CircleViewHolder createCircleHolder(ViewGroup parent, int viewType) {
            return new CircleViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_commuty, parent, false));
        }

        /**
         * Sizes the card from the "is_auditing" preference, loads the cover, fills the name and
         * counts, and makes the icon open that circle's theme page.
         */
        public void bindCircleHolder(CircleViewHolder holder, int position) {
            final CFCirclesData.DataBean circle = circles.get(position);

            // While auditing, the post and follower line is shown and the card is 115 dp tall
            // instead of 105 dp, giving the extra line room; the width is 150 dp either way.
            if (PreferenceUtils.getBoolean(holder.icon.getContext(), "is_auditing", false)) {
                holder.desc.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.card.getLayoutParams();
                params.width = AppUtil.dpToPx(150);
                params.height = AppUtil.dpToPx(115);
                holder.card.setLayoutParams(params);
            } else {
                holder.desc.setVisibility(View.GONE);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.card.getLayoutParams();
                params.width = AppUtil.dpToPx(150);
                params.height = AppUtil.dpToPx(105);
                holder.card.setLayoutParams(params);
            }
            // Resets a recycled holder to the placeholder first, so the previous circle's cover
            // does not show while the new one loads.
            holder.icon.setImageResource(R.drawable.ic_bg_game_round);
            ImageLoader.loadTransformedImage(holder.icon.getContext(), circle.getCover_url_new(), holder.icon, R.drawable.ic_bg_game_round, -1, new Transformation[0]);
            holder.name.setText(circle.getChannel_name());
            // Shows the post count and the follower count together, for example "12贴    30关注".
            holder.desc.setText(circle.getInfo_count() + "贴" + "    " + circle.getAttention_count() + "关注");
            // Only the icon is clickable; it opens the theme page for this circle's channel id.
            holder.icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(CircleThemeActivity.createIntent(v.getContext(), circle.getChannel_id()));
                }
            });
        }

        /**
         * Caches the views of one circle item so binding avoids repeated lookups.
         */
        class CircleViewHolder extends RecyclerView.ViewHolder {

            private ImageView icon;
            private TextView name;
            private TextView desc;
            private CardView card;

            public CircleViewHolder(View itemView) {
                super(itemView);
                icon = itemView.findViewById(R.id.iv_csl_icon);
                desc = itemView.findViewById(R.id.tv_csl_desc);
                name = itemView.findViewById(R.id.tv_name);
                card = itemView.findViewById(R.id.card);
            }
        }
    }

    /**
     * Two-column grid adapter for live rooms. Each tile's image is a square whose side comes from
     * the constructor.
     */
    class LiveAdapter extends RecyclerView.Adapter {

        private ArrayList<LiveListData.DataListBean> lives;
        /**
         * Side length in pixels of each room image, computed by initView from the screen width.
         */
        private int itemSize;

        public LiveAdapter(ArrayList<LiveListData.DataListBean> lives, int itemSize) {
            this.lives = lives;
            this.itemSize = itemSize;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createLiveHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindLiveHolder((LiveViewHolder) holder, position);
        }

        @Override
        public int getItemCount() {
            return lives.size();
        }

        public LiveViewHolder createLiveHolder(ViewGroup parent, int viewType) {
            return new LiveViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_live, parent, false));
        }

        /**
         * Makes the image square, spaces the two columns, fills name and online count, and sets up
         * the click that configures LiveConfig.
         */
        public void bindLiveHolder(LiveViewHolder holder, int position) {
            final LiveListData.DataListBean live = lives.get(position);
            // Width and height both take itemSize, so the image stays square whatever the layout
            // file says.
            RelativeLayout.LayoutParams iconParams = (RelativeLayout.LayoutParams) holder.icon.getLayoutParams();
            iconParams.height = itemSize;
            iconParams.width = itemSize;
            holder.icon.setLayoutParams(iconParams);

            GridLayoutManager.LayoutParams containerParams = (GridLayoutManager.LayoutParams) holder.container.getLayoutParams();
            // Even positions are the left column and get a 5 dp right margin; odd positions are
            // the right column and get a 5 dp left margin, leaving 10 dp between them.
            if (position % 2 == 0) {
                containerParams.setMargins(0, 0, AppUtil.dpToPx(5), 0);
            } else {
                containerParams.setMargins(AppUtil.dpToPx(5), 0, 0, 0);
            }
            holder.container.setLayoutParams(containerParams);

            ImageLoader.loadImage(holder.icon.getContext(), live.getImageURL(), holder.icon, R.drawable.ic_bg_live_round, -1);
            holder.name.setText(live.getNick_name());
            // Formats the online count as described in setOnlineCount.
            setOnlineCount(holder.num, live.getOnlinenum());
            // The click takes one of three paths: the user's own room, a match room whose status
            // is "1", or any other room.
            holder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A room is treated as the user's own when its nick name equals the current
                    // nick name. It then starts with level 1, animations on and the group name set
                    // to the user's own nick.
                    if (live.getNick_name().equals(getNickName())) {
                        Intent intent = LiveActivity.createIntent(holder.itemView.getContext(), live.getPlaceID());
                        //--------设置Liveconfig参数
                        UserCache.getInstance().setLevel(1);
                        UserCache.getInstance().setAnimatorEnabled(true);
                        LiveConfig.setStreamId(live.getNick_name());
                        LiveConfig.setGroupName(getNickName());
                        LiveConfig.setGroupAvatar(live.getAnchorURL());
                        LiveConfig.setLiveCategory(live.getUser_name());
                        LiveConfig.setUserName(live.getImageURL());
                        LiveConfig.setGameType(live.getType());
                        LiveConfig.setLiveFlag(live.getStatus());
                        LiveConfig.setBalance(live.getGameFlag());
                        // The room id and online count must be numeric when not empty, because
                        // Integer.valueOf and Integer.parseInt throw on other text.
                        if (!TextUtils.isEmpty(live.getRoomID()))
                            LiveConfig.setRoomId(Integer.valueOf(live.getRoomID()));
                        if (!TextUtils.isEmpty(live.getOnlinenum()))
                            LiveConfig.setSpeed(Integer.parseInt(live.getOnlinenum()));
                        LiveConfig.setLiveTitle(live.getTitle());

                        // Match rooms also get the time, event, team and content fields that other
                        // room types leave unset.
                        if ("match".equals(live.getType())) {
                            LiveConfig.setShareUrl(live.getStartTime());
                            LiveConfig.setPushUrl(live.getEventId());
                            LiveConfig.setPlayUrl(live.getRadarId());
                            LiveConfig.setChatUrl(live.getPlayId());

                            LiveConfig.setAnchorName(live.getHomeTeamName());
                            LiveConfig.setAnchorAvatar(live.getHomeTeamImage());
                            LiveConfig.setChatRoomId(live.getVisitingTeamName());
                            LiveConfig.setAnchorSign(live.getVisitingTeamImage());
                            LiveConfig.setLiveContent(live.getContent());
                            LiveConfig.setReplayUrl(live.getPlayStartTime());
                        }
                        startActivity(intent);
                    } else {
                        // A match room with status "1" only stores its details through
                        // saveLiveInfo; this branch starts no activity.
                        if ("1".equals(live.getStatus()) && "match".equals(live.getType())) {
                            saveLiveInfo(live);
                        } else {
                            // The viewer path: level 0, animations off, and the room's own nick as
                            // the group name.
                            Intent intent = LiveActivity.createIntent(holder.itemView.getContext(), live.getPlaceID());
                            //--------设置Liveconfig参数
                            UserCache.getInstance().setLevel(0);
                            UserCache.getInstance().setAnimatorEnabled(false);
                            LiveConfig.setStreamId(live.getNick_name());
                            LiveConfig.setGroupName(live.getNick_name());
                            LiveConfig.setGroupAvatar(live.getAnchorURL());
                            LiveConfig.setLiveCategory(live.getUser_name());
                            LiveConfig.setUserName(live.getImageURL());
                            LiveConfig.setGameType(live.getType());
                            LiveConfig.setLiveFlag(live.getStatus());
                            LiveConfig.setBalance(live.getGameFlag());
                            if (!TextUtils.isEmpty(live.getRoomID()))
                                LiveConfig.setRoomId(Integer.valueOf(live.getRoomID()));
                            if (!TextUtils.isEmpty(live.getOnlinenum()))
                                LiveConfig.setSpeed(Integer.parseInt(live.getOnlinenum()));
                            LiveConfig.setLiveTitle(live.getTitle());

                            if ("match".equals(live.getType())) {
                                LiveConfig.setShareUrl(live.getStartTime());
                                LiveConfig.setPushUrl(live.getEventId());
                                LiveConfig.setPlayUrl(live.getRadarId());
                                LiveConfig.setChatUrl(live.getPlayId());

                                LiveConfig.setAnchorName(live.getHomeTeamName());
                                LiveConfig.setAnchorAvatar(live.getHomeTeamImage());
                                LiveConfig.setChatRoomId(live.getVisitingTeamName());
                                LiveConfig.setAnchorSign(live.getVisitingTeamImage());
                                LiveConfig.setLiveContent(live.getContent());
                                LiveConfig.setReplayUrl(live.getPlayStartTime());
                            }
                            startActivity(intent);
                        }
                    }
                }
            });
        }

        private void setOnlineCount(TextView num, String countText) {
            // A null or empty online count shows nothing. Other text must be numeric, because
            // parseDouble throws on non-numeric text. From 10000 up it is shown in units of 10,000
            // with two decimals: 123456 shows as "12.35万人". Smaller counts show the raw string.
            if (TextUtils.isEmpty(countText)) {
                num.setText("");
                return;
            }
            double count = Double.parseDouble(countText);
            if (count > 9999) {
                DecimalFormat df = new DecimalFormat("##0.00");
                num.setText(df.format(count / 10000.0) + "万人");
            } else {
                num.setText(countText + "人");
            }
        }

        /**
         * 保存赛事直播相关信息
         */
        private void saveLiveInfo(LiveListData.DataListBean item) {
            // Writes the same LiveConfig fields as the viewer path, including every match field,
            // without checking the type and without starting an activity.
            UserCache.getInstance().setLevel(0);
            UserCache.getInstance().setAnimatorEnabled(false);
            LiveConfig.setStreamId(item.getNick_name());
            LiveConfig.setGroupName(item.getNick_name());
            LiveConfig.setGroupAvatar(item.getAnchorURL());
            LiveConfig.setLiveCategory(item.getUser_name());
            LiveConfig.setUserName(item.getImageURL());
            LiveConfig.setGameType(item.getType());
            LiveConfig.setLiveFlag(item.getStatus());
            LiveConfig.setBalance(item.getGameFlag());
            if (!TextUtils.isEmpty(item.getRoomID()))
                LiveConfig.setRoomId(Integer.valueOf(item.getRoomID()));
            if (!TextUtils.isEmpty(item.getOnlinenum()))
                LiveConfig.setSpeed(Integer.parseInt(item.getOnlinenum()));
            LiveConfig.setLiveTitle(item.getTitle());
            LiveConfig.setShareUrl(item.getStartTime());
            LiveConfig.setPushUrl(item.getEventId());
            LiveConfig.setPlayUrl(item.getRadarId());
            LiveConfig.setChatUrl(item.getPlayId());
            LiveConfig.setAnchorName(item.getHomeTeamName());
            LiveConfig.setAnchorAvatar(item.getHomeTeamImage());
            LiveConfig.setChatRoomId(item.getVisitingTeamName());
            LiveConfig.setAnchorSign(item.getVisitingTeamImage());
            LiveConfig.setLiveContent(item.getContent());
            LiveConfig.setReplayUrl(item.getPlayStartTime());

        }

        /**
         * Caches the views of one live tile; the container is also the grid cell whose margins are
         * set in bindLiveHolder.
         */
        class LiveViewHolder extends RecyclerView.ViewHolder {

            private ImageView icon;
            private ImageView titleBg;
            private TextView title;
            private TextView name;
            private TextView num;
            private RelativeLayout container;

            public LiveViewHolder(View itemView) {
                super(itemView);
                icon = itemView.findViewById(R.id.iv_live_icon);
                titleBg = itemView.findViewById(R.id.iv_title_bg);
                name = itemView.findViewById(R.id.tv_live_name);
                num = itemView.findViewById(R.id.tv_live_num);
                title = itemView.findViewById(R.id.tv_live_title);
                container = itemView.findViewById(R.id.rl_live);
            }
        }
    }

    /**
     * Three-column grid adapter for guess games. It works out a square icon size once, then sets
     * margins per column when binding.
     */
    class GuessAdapter extends RecyclerView.Adapter {

        private ArrayList<com.sylevo.cp365.caibodata.GameCommunityGuessData.DataBean> guesses;
        private final int itemSize;

        public GuessAdapter(ArrayList<com.sylevo.cp365.caibodata.GameCommunityGuessData.DataBean> guesses) {
            this.guesses = guesses;
            // Each icon is one third of the screen width after removing 120 dp. On a
            // 1080-pixel-wide screen where 120 dp is 360 px, that gives (1080 - 360) / 3 = 240 px.
            itemSize = (AppUtil.getScreenWidth() - AppUtil.dpToPx(120)) / 3;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createGuessHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindGuessHolder((GuessViewHolder) holder, position);
        }

        @Override
        public int getItemCount() {
            return guesses.size();
        }

        /**
         * Vertical gaps shared by all columns: 8 dp above each cell and 5 dp below it.
         */
        private final int topMargin = AppUtil.dpToPx(8);
        private final int bottomMargin = AppUtil.dpToPx(5);

        public GuessViewHolder createGuessHolder(ViewGroup parent, int viewType) {
            return new GuessViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_guess, parent, false));
        }

        /**
         * Sets the square icon size, the margins for the column, the name and the logo, then
         * routes a tap by game type.
         */
        public void bindGuessHolder(GuessViewHolder holder, int position) {
            FrameLayout.LayoutParams iconParams = (FrameLayout.LayoutParams) holder.icon.getLayoutParams();
            iconParams.width = itemSize;
            iconParams.height = itemSize;
            holder.icon.setLayoutParams(iconParams);

            GridLayoutManager.LayoutParams containerParams = (GridLayoutManager.LayoutParams) holder.container.getLayoutParams();
            // The column is position % 3. The left column gets 15 dp outside and 7 dp inside, the
            // middle gets 8 dp on both sides, and the right column mirrors the left.
            if (position % 3 == 0) {
                containerParams.setMargins(AppUtil.dpToPx(15), topMargin, AppUtil.dpToPx(7), bottomMargin);
            } else if (position % 3 == 1) {
                containerParams.setMargins(AppUtil.dpToPx(8), topMargin, AppUtil.dpToPx(8), bottomMargin);
            } else {
                containerParams.setMargins(AppUtil.dpToPx(7), topMargin, AppUtil.dpToPx(15), bottomMargin);
            }
            holder.container.setLayoutParams(containerParams);

            final GameCommunityGuessData.DataBean guess = guesses.get(position);
            holder.desc.setText(guess.getGameName());
            ImageLoader.loadImage(holder.icon.getContext(), guess.getLogoUrl(), holder.icon, R.drawable.ic_bg_game_round, -1);

            holder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Type "2" opens the game through openGameWeb, type "4" through
                    // AboutResources.openGame, and any other type does nothing when tapped.
                    if ("2".equals(guess.getGameType())) {
                        openGameWeb(guess.getGameUrlH5());
                    } else if ("4".equals(guess.getGameType())) {
                        AboutResources.openGame(guess.getGameUrlH5(), GameCommunityFragment.this.getActivity());
                    }
                }
            });
        }

        /**
         * Caches the views of one guess cell; the container receives the margins and the click.
         */
        public class GuessViewHolder extends RecyclerView.ViewHolder {

            private ImageView icon;
            private TextView desc;
            private RelativeLayout container;

            public GuessViewHolder(View itemView) {
                super(itemView);
                icon = itemView.findViewById(R.id.iv_guess_icon);
                desc = itemView.findViewById(R.id.tv_guess_desc);
                container = itemView.findViewById(R.id.rl_guess);
            }
        }
    }

    /**
     * When the fragment becomes invisible, resets the post list's player and releases the shared
     * video player. The null check skips this if initView has not yet created the adapter.
     */
    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (recommendAdapter != null) {
            recommendAdapter.resetPlayer();
            VideoPlayerManager.getInstance().release();
        }
    }

    /**
     * initView needs the bound views, so it runs here, after the view exists and before
     * onActivityCreated starts loading.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    /**
     * Logged-out users go to the crazy-guess home. For logged-in users the server returns the game
     * URL and title, which open in a web activity only when the code is "0000".
     */
    private void openGameWeb(final String url) {
        if (!isLogin()) {
            openCrazyGuess();
        } else {
            apiService.getGameUrl(getUserId(), getUserName(), url).compose(bindToLifecycle()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Consumer<CommonGame>() {
                @Override
                public void accept(CommonGame commonGame) {
                    if (commonGame != null && "0000".equals(commonGame.getCode())) {
                        Intent intent = new Intent(CustomWebActivity.createIntent(getActivity(), commonGame.getUrl(), commonGame.getTitle()));
                        startActivity(intent);
                    }
                }
            }, new ErrorConsumer(getActivity()));
        }
    }

    /**
     * Reloads the live rooms on every resume; on first display this follows the load already
     * started in onActivityCreated.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadLiveList();
    }

    /**
     * Opens the crazy-guess home through the launcher that CrazyGuessHomeActivity provides.
     */
    private void openCrazyGuess() {
        CrazyGuessHomeActivity.launchWithSource(getActivity());
    }
}
