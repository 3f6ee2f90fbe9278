/*
 * Builds the news tab: a pull-to-refresh list of paged news items under a header with a looping
 * banner carousel and a grid of at most four matches. onCreate gets the cache, onCreateView
 * inflates the data-bound layout, onViewCreated wires the adapters, header, load-more footer,
 * refresh handler and page indicator, and onActivityCreated fires the match, banner and first news
 * loads. Each load refills a list that its adapter holds by reference. A pull reruns all three
 * loads, the footer only fetches the next news page, and hiding the tab or tapping a news item
 * stops video playback.
 */
package com.sylevo.cp365.ui.fragment;

import android.annotation.SuppressLint;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylevo.caibo.R;
import com.sylevo.caibo.activity.CustomWebActivity;
import com.sylevo.caibo.databinding.FragmentWorldCupNewsBinding;
import com.sylevo.caibo.databinding.WorldCupNewsHeaderBinding;
import com.sylevo.caibo.databinding.WorldcupNewsMatchBinding;
import com.sylevo.cp365.adapter.WorldcupNewsAdapter;
import com.sylevo.cp365.api.ErrorConsumer;
import com.sylevo.cp365.caibodata.SportsHomeInfo;
import com.sylevo.cp365.caibodata.WorldCupNewsBanner;
import com.sylevo.cp365.caibodata.WorldCupNewsMatch;
import com.sylevo.cp365.ui.activity.MatchAnalysisActivity;
import com.sylevo.cp365.ui.activity.WorldcupNewsDetailsOnlyForBannerActivity;
import com.sylevo.cp365.image.ImageLoader;
import com.sylevo.cp365.util.VideoPlayerManager;
import com.windo.common.DateUtils;
import com.valrovo.corelib.adapter.HeaderFooterAdapter;
import com.valrovo.corelib.customview.LoadMoreFooter;
import com.valrovo.corelib.util.AppUtil;
import com.valrovo.corelib.util.decoration.LinearDividerDecoration;
import com.valrovo.expert.adapter.BaseRecyclerAdapter;
import com.valrovo.expert.adapter.BaseViewHolder;

import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.local.cache.DataCache;

public class WorldCupNewsFragment extends BaseFragment {
    FragmentWorldCupNewsBinding newsBinding;
    WorldCupNewsHeaderBinding headerBinding;

    /**
     * Number of the next news page to request: reset to 1 on refresh and raised after each
     * successful page, so after the first refresh a load-more asks for page 2.
     */
    private int page;
    private WorldcupNewsAdapter newsAdapter;
    private MatchAdapter matchAdapter;
    private ArrayList<SportsHomeInfo.DataEntity> newsList = new ArrayList<>();
    private ArrayList<WorldCupNewsMatch.DataBean> matchList = new ArrayList<>();
    private List<WorldCupNewsBanner.DataBean> bannerList = new ArrayList<>();
    private LoadMoreFooter loadMoreHandler;
    /**
     * Stays null until onCreate, which the put below checks for.
     */
    private DataCache cacheManager;


    @SuppressLint("CheckResult")
    private void loadNews(boolean isRefresh) {
        // A load-more keeps the current page value, so it asks for the page after the last one
        // that succeeded.
        if (isRefresh) {
            page = 1;
        }
        apiService.getSportsHomeInfo("56928", "1", page, 20, "").subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(bindToLifecycle())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(worldCupNewsBanner -> {
                    // Called first, so it runs for every response, whatever its code. A failed
                    // request ends the refresh in the error consumer below.
                    newsBinding.ptrFrameLayout.refreshComplete();
                    if (worldCupNewsBanner != null) {
                        // Any other code, or missing data, shows the server message and leaves the
                        // list and page number as they were.
                        if ("0000".equals(worldCupNewsBanner.getCode()) && worldCupNewsBanner.getData() != null) {
                            if (isRefresh) {
                                // Only a refresh drops the old items; a load-more appends to them.
                                newsList.clear();
                                if (cacheManager != null && worldCupNewsBanner.getData().size() > 0) {
                                    ArrayList mIndexRecombinationCacheDatas = new ArrayList();
                                    // Caches at most the first five items of a refreshed page, for
                                    // example five of twelve or all three of three; the copy into
                                    // a new list keeps the cache from holding a subList view of
                                    // the response list.
                                    mIndexRecombinationCacheDatas.addAll(worldCupNewsBanner.getData().size() > 5 ? worldCupNewsBanner.getData()
                                            .subList(0, 5) : worldCupNewsBanner.getData());
                                    cacheManager.put("index_cache_list",mIndexRecombinationCacheDatas);
                                }
                            }
                            page ++;
                            newsList.addAll(worldCupNewsBanner.getData());
                            newsAdapter.notifyDataSetChanged();
                            // Passes true when fewer than 20 items came back, the page size
                            // requested above, so 20 items keeps the footer and 13 hides it.
                            loadMoreHandler.hideFooter(worldCupNewsBanner.getData().size() < 20);
                        } else {
                            showToast(worldCupNewsBanner.getMessage());
                        }
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void accept(Throwable throwable) {
                        super.accept(throwable);
                        newsBinding.ptrFrameLayout.refreshComplete();
                        // Only a failed load-more puts the footer in its retry state; a failed
                        // refresh just stops the spinner.
                        if (!isRefresh) {
                            loadMoreHandler.showRetryState();
                        }
                    }
                });
    }

    public static WorldCupNewsFragment newInstance() {
        Bundle bundle = new Bundle();
        WorldCupNewsFragment fragment = new WorldCupNewsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @SuppressLint("CheckResult")
    private void loadMatches() {
        // Replaces the whole match list on a "0000" response; the adapter shows at most four of
        // them.
        apiService.getWorldCupNewsMatches(getUserId2())
                .compose(bindToLifecycle())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<WorldCupNewsMatch>() {
                    @Override
                    public void accept(WorldCupNewsMatch worldCupNewsMatch) throws Exception {
                        if (worldCupNewsMatch != null) {
                            if ("0000".equals(worldCupNewsMatch.getCode())) {
                                matchList.clear();
                                matchList.addAll(worldCupNewsMatch.getData());
                                matchAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }, new ErrorConsumer(getActivity()));
    }

    @SuppressLint("CheckResult")
    private void loadBanners() {
        apiService.getWorldCupNewsBanners(getUserId2())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(bindToLifecycle())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(bannerBean -> {
                    if (bannerBean != null) {
                        if ("0000".equals(bannerBean.getCode())) {
                            bannerList.clear();
                            bannerList.addAll(bannerBean.getData());
                            // 如果少于一个就不展示banner咯~
                            if (bannerList.size() > 0) {
                                // The adapter gets its own copy, so later changes to bannerList do
                                // not reach a pager that is already showing.
                                BannerAdapter adapter = new BannerAdapter(new ArrayList<>(bannerList));
                                headerBinding.bannerViewpager.setAdapter(adapter);
                                headerBinding.bannerViewpager.setOffscreenPageLimit(5);
                                // Starts deep inside the endless page range so the user can also
                                // swipe backwards, and on a multiple of the banner count so the
                                // first banner shows: with 3 banners the item is 3000, and 3000 %
                                // 3 is 0.
                                headerBinding.bannerViewpager.setCurrentItem(bannerList.size() * 1000, false);
                                headerBinding.bannerViewpager.setInterval(5000L);
                                headerBinding.bannerIndicator.setIndicatorSize(bannerList.size());
                                // Stops any running auto scroll before startBannerAutoScroll
                                // starts it again after its delay.
                                headerBinding.bannerViewpager.stopAutoScroll();
                                startBannerAutoScroll();
                            }
                        }
                    }
                }, new ErrorConsumer(getActivity()));
    }

    /**
     * Starts a new thread that waits two seconds and then calls startAutoScroll(3000) on the
     * banner pager, if the pager is still bound; it is called after each banner load and on every
     * onResume.
     */
    private void startBannerAutoScroll() {
        Thread thread = new Thread(() -> {
            try {
                Thread.sleep(2000);
                if (headerBinding.bannerViewpager != null) {
                    headerBinding.bannerViewpager.startAutoScroll(3000);
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        });
        thread.start();
    }

    /**
     * Pages banners endlessly by reporting a huge count and mapping each position onto the list
     * with a remainder; each page's view is also its key.
     */
    static class BannerAdapter extends PagerAdapter {

        private List<WorldCupNewsBanner.DataBean> banners;

        public BannerAdapter(List<WorldCupNewsBanner.DataBean> banners) {
            this.banners = banners;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            // 让Viewpager循环播放
            return banners.size() == 0 ? 0 : Integer.MAX_VALUE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View inflate = LayoutInflater.from(container.getContext()).inflate(R.layout.fragment_worldcup_item_banner, container, false);
            ImageView ivBanner = (ImageView) inflate.findViewById(R.id.iv_banner);
            TextView tvTitle = (TextView) inflate.findViewById(R.id.tv_title);
            // 避免求余0
            int pos = banners.size() == 0 ? 0 : position % banners.size();
            WorldCupNewsBanner.DataBean dataBean = banners.get(pos);
            ImageLoader.loadImage(container.getContext(), dataBean.getImages(), ivBanner, R.drawable.icon_bg_video_default,
                    R.drawable.icon_bg_video_default);
            tvTitle.setText(dataBean.getContent());
            // Routing order: a non-empty postId opens the banner details screen; otherwise a play
            // id with ball type "1" or "2" opens football or basketball analysis, and any other
            // type value does nothing; only when play id or type is empty does a non-empty href
            // open a web page.
            ivBanner.setOnClickListener(v -> {
                if (!TextUtils.isEmpty(dataBean.getPostId())) {
                    v.getContext().startActivity(WorldcupNewsDetailsOnlyForBannerActivity.getStartIntent(v.getContext(),
                            dataBean.getPostId()));
                } else {
                    if (!TextUtils.isEmpty(dataBean.getPlay_id()) && !TextUtils.isEmpty(dataBean.getBoll_type())) {
                        if ("1".equals(dataBean.getBoll_type())) {
                            MatchAnalysisActivity.start(v.getContext(), MatchAnalysisActivity.TYPE_FOOTBALL,
                                    dataBean.getPlay_id());
                        } else if ("2".equals(dataBean.getBoll_type())) {
                            MatchAnalysisActivity.start(v.getContext(), MatchAnalysisActivity.TYPE_BASKETBALL,
                                   dataBean.getPlay_id());
                        }
                    } else {
                        if (!TextUtils.isEmpty(dataBean.getHref())) {
                            v.getContext().startActivity(CustomWebActivity.createIntent(v.getContext(), dataBean.getHref(), ""));
                        }
                    }
                }
            });
            container.addView(inflate);
            return inflate;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the inflated page view itself, so the key and the view are
            // the same object.
            return view == object;
        }
    }

    static class MatchAdapter extends BaseRecyclerAdapter<WorldcupNewsMatchBinding> {
        private ArrayList<WorldCupNewsMatch.DataBean> matches;

        public MatchAdapter(ArrayList<WorldCupNewsMatch.DataBean> matches) {
            super(R.layout.fragment_worldcup_news_match);
            this.matches = matches;
        }

        @Override
        protected void onBindItem(BaseViewHolder<WorldcupNewsMatchBinding> holder, int position) {
            final WorldCupNewsMatch.DataBean match = matches.get(position);
            holder.binding.hostName.setText(match.getHostName());
            holder.binding.guestName.setText(match.getGuestName());
            ImageLoader.loadPlainImage(holder.binding.hostLogo.getContext(), match.getHostImage(), holder.binding.hostLogo,
                    R.drawable.icon_team_img_default, R.drawable.icon_team_img_default);
            ImageLoader.loadPlainImage(holder.binding.guestLogo.getContext(), match.getGuestImage(), holder.binding.guestLogo,
                    R.drawable.icon_team_img_default, R.drawable.icon_team_img_default);
            holder.binding.matchGroupText.setText(match.getGroup());
            holder.binding.matchVideoText.setText(match.getLiveUrl());
            // Status "0" shows the scheduled time; any other status shows the score as host:guest,
            // for example 2 and 1 give "2:1".
            if ("0".equals(match.getMatch_status())) {
                // 未开赛
                holder.binding.matchStatusText.setText(match.getMatch_time());
            } else {
                // 比分
                holder.binding.matchStatusText.setText(match.getHostScore() + ":" + match.getGuestScore());
            }
            // Always opens football analysis, whatever the match's ball type.
            holder.itemView.setOnClickListener(v -> MatchAnalysisActivity.start(v.getContext(),
                    MatchAnalysisActivity.TYPE_FOOTBALL, match.getPlayId()));
        }

        @Override
        public int getItemCount() {
            // Caps the grid at four cells: six matches show four, three show three, and a null or
            // empty list shows none.
            return matches != null && !matches.isEmpty() ? (matches.size() > 4 ? 4 : matches.size()) : 0;
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The three requests run independently, so the header parts and the news list can fill in
        // any order.
        loadMatches();
        loadBanners();
        loadNews(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Gets the cache with the application context; getActivity() must be non-null here.
        cacheManager = DataCache.get(getActivity().getApplicationContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        newsBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_world_cup_news, container, false);
        return newsBinding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the banner scroll each time the fragment resumes, paired with the stop in
        // onStop.
        startBannerAutoScroll();
    }

    @Override
    public void onStop() {
        super.onStop();
        // headerBinding is assigned in onViewCreated, so this relies on the view having been
        // created before the fragment stops.
        if (headerBinding.bannerViewpager != null) {
            headerBinding.bannerViewpager.stopAutoScroll();
        }
        // Resets the load-more footer when the fragment stops.
        loadMoreHandler.hideFooter(false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        newsBinding.recyclerView.setLayoutManager(new LinearLayoutManager(newsBinding.recyclerView.getContext()));
        LinearDividerDecoration linearDividerDecoration = new LinearDividerDecoration(getActivity(), 0);
        linearDividerDecoration.setColor(R.color.color_F2F2F2);
        newsBinding.recyclerView.addItemDecoration(linearDividerDecoration);
        newsAdapter = new WorldcupNewsAdapter(newsList);
        // A tapped news item stops video playback; closing an ad removes the entry at that
        // position from newsList and redraws the list.
        newsAdapter.setListener(new WorldcupNewsAdapter.NewsItemListener() {
            @Override
            public void onItemClicked() {
                clearAdapterData();
            }

            @Override
            public void onAdClose(int position) {
                newsList.remove(position);
                newsAdapter.notifyDataSetChanged();
            }
        });
        // Inflated against the list for its layout parameters but not attached to it;
        // HeaderFooterAdapter places it at the top of the list.
        headerBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()),
                R.layout.fragment_worldcup_news_header, newsBinding.recyclerView, false);
        HeaderFooterAdapter headerFooterAdapter = new HeaderFooterAdapter(newsAdapter);
        headerFooterAdapter.addHeaderView(headerBinding.getRoot());
        // Two-column grid, so the four-match cap fills two rows.
        headerBinding.matchRecyclerView.setLayoutManager(new GridLayoutManager(headerBinding.matchRecyclerView.getContext(), 2));
        matchAdapter = new MatchAdapter(matchList);
        headerBinding.matchRecyclerView.setAdapter(matchAdapter);
        // The footer drives paging: reaching the end calls loadNews(false) for the next page,
        // while pull refreshes go through the frame handler below.
        loadMoreHandler = new LoadMoreFooter(new LoadMoreFooter.LoadMoreListener() {

            @Override
            public void doLoadMore() {
                loadNews(false);
            }

            @Override
            public void doRefresh() {
            }
        }, newsBinding.recyclerView, headerFooterAdapter);
        newsBinding.ptrFrameLayout.setHorizontalScrollBarEnabled(false);
        setupRefreshHeader(newsBinding.ptrFrameLayout);
        // A pull reloads all three sections; only the news request ends the refresh animation.
        newsBinding.ptrFrameLayout.setPtrHandler(new in.srain.cube.views.ptr.PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadMatches();
                loadBanners();
                loadNews(true);
            }
        });
        headerBinding.bannerIndicator
                .setUnselectedDrawable(DateUtils.getDrawable(getContext(), R.drawable.bg_worldcup_dot_off))
                .setSelectedDrawable(DateUtils.getDrawable(getContext(), R.drawable.bg_worldcup_dot_on));
        headerBinding.bannerIndicator.setLeftMargin(AppUtil.dpToPx(8));
        headerBinding.bannerViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Passes the raw pager position, which runs far beyond the banner count, straight
                // to the indicator.
                if (headerBinding.bannerIndicator != null) {
                    headerBinding.bannerIndicator.setSelectedPosition(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Stops video when the tab is no longer visible; this can run before onViewCreated, which
        // the null check in clearAdapterData covers.
        if (!getUserVisibleHint()) {
            clearAdapterData();
        }
    }

    /**
     * Stops the adapter's video and releases the shared player; before onViewCreated there is no
     * adapter, so nothing happens.
     */
    void clearAdapterData() {
        if (newsAdapter != null) {
            newsAdapter.stopVideo();
            VideoPlayerManager.getInstance().release();
        }
    }
}
