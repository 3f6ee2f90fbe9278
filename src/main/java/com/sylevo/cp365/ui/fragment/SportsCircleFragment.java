/*
 * Shows a scrolling community feed whose header holds an auto-scrolling banner carousel and a
 * horizontal strip of the user's followed circles. Three separate network loads fetch the feed
 * pages, the banners and the followed circles. Each runs on the IO scheduler, delivers on the main
 * thread and writes into a list field that an adapter built in onViewCreated already reads. The
 * feed is paged through the page counter: a refresh resets it to 1, each accepted response
 * advances it, and the load-more footer asks for the next page. The load callbacks touch header
 * views and adapters that only exist once onViewCreated has run.
 */
package com.sylevo.cp365.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.Transformation;
import com.sylevo.android.view.autoscrollviewpager.AutoScrollViewPager;
import com.sylevo.caibo.R;
import com.sylevo.caibo.databinding.CircleHeaderAttentionItemBinding;
import com.sylevo.caibo.databinding.SportsCircleBinding;
import com.sylevo.cp365.adapter.RecommendAdapter;
import com.sylevo.cp365.api.ErrorConsumer;
import com.sylevo.cp365.callback.GameRouter;
import com.sylevo.cp365.callback.SelectListener;
import com.sylevo.cp365.caibodata.AttenCircleListData;
import com.sylevo.cp365.caibodata.GameCommunityBannerData;
import com.sylevo.cp365.caibodata.SportsHomeInfo;
import com.sylevo.cp365.customview.TopicListIndicator;
import com.sylevo.cp365.image.ImageLoader;
import com.sylevo.cp365.util.VideoPlayerManager;
import com.sylevo.cp365.ui.activity.CircleOfficialActivity;
import com.sylevo.cp365.ui.activity.CircleThemeActivity;
import com.windo.common.DateUtils;
import com.valrovo.corelib.adapter.HeaderFooterAdapter;
import com.valrovo.corelib.customview.LoadMoreFooter;
import com.valrovo.expert.adapter.BaseRecyclerAdapter;
import com.valrovo.expert.adapter.BaseViewHolder;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SportsCircleFragment extends LazyLoadFragment {
    private RecommendAdapter recommendAdapter;
    /**
     * Next feed page to request. A refresh sets it to 1 and every accepted page adds one, so after
     * two pages it holds 3.
     */
    private int page;
    private LoadMoreFooter loadMoreHelper;
    /**
     * recommendAdapter holds this same list, so it is cleared and refilled in place and never
     * replaced.
     */
    private ArrayList<SportsHomeInfo.DataEntity> feedList = new ArrayList<>();

    private AutoScrollViewPager bannerPager;
    /**
     * Latest banner data; each successful load copies it into a fresh BannerAdapter.
     */
    private List<GameCommunityBannerData.DataBean> bannerList = new ArrayList<>();
    private TopicListIndicator bannerIndicator;

    /**
     * attentionAdapter reads this list directly, so updates go through clear and addAll followed
     * by a notify.
     */
    private List<AttenCircleListData.CircleBean> attentionCircles = new ArrayList<>();
    private AttentionCircleAdapter attentionAdapter;
    private TextView attentionTitle;
    private RecyclerView attentionList;

    SportsCircleBinding binding;

    /**
     * Becomes true after the first accepted feed page; onLazyLoad does nothing once it is set.
     */
    private boolean dataLoaded;

    /**
     * Set by casting the host activity in onAttach, so a host that does not implement
     * SelectListener makes onAttach throw ClassCastException.
     */
    private SelectListener activityCallback;

    public static SportsCircleFragment newInstance() {
        SportsCircleFragment sportsCircleFragment = new SportsCircleFragment();
        sportsCircleFragment.setArguments(new Bundle());
        return sportsCircleFragment;
    }

    /**
     * Starts the carousel after a two second pause on a new thread, passing 3000 to
     * startAutoScroll. loadBanners stops auto scroll and then calls this, and onResume calls it to
     * resume after onStop. The null check covers a pager that has not been found yet.
     */
    private void startBannerScroll() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(2000);
                    if (bannerPager != null) {
                        bannerPager.startAutoScroll(3000);
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Requests 20 items of the current page. A refresh first resets page to 1. An accepted
     * response replaces the list on refresh or appends to it otherwise. A failure only shows the
     * footer's retry state for load-more requests, because a failed refresh only needs the pull
     * indicator ended.
     */
    private void loadFeed(final boolean refresh) {
        if (refresh) page = 1;
        apiService.getSportsHomeInfo("", "1", page, 20, "").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<SportsHomeInfo>() {
            @Override
            public void accept(SportsHomeInfo sportsHomeInfo) {
                // Called before the code check, so the pull indicator stops even when the response
                // is rejected.
                binding.ptrFrameLayout.refreshComplete();
                if (sportsHomeInfo != null && "0000".equals(sportsHomeInfo.getCode())) {
                    dataLoaded = true;
                    // Clearing happens only inside the accepted branch, so a failed or rejected
                    // refresh leaves the old items on screen.
                    if (refresh) feedList.clear();
                    page++;
                    feedList.addAll(sportsHomeInfo.getData());
                    recommendAdapter.notifyDataSetChanged();
                    // hideFooter gets true when fewer than 20 items came back. For example, 20
                    // items keep the footer, but 7 items mark this as the last page and hide it.
                    loadMoreHelper.hideFooter(sportsHomeInfo.getData().size() >= 20 ? false : true);
                }
            }
        }, new ErrorConsumer(getActivity()) {
            @Override
            public void accept(Throwable throwable) {
                super.accept(throwable);
                binding.ptrFrameLayout.refreshComplete();
                // Pull-to-refresh failures are already ended by refreshComplete; only a failed
                // next-page load needs the retry state.
                if (!refresh) {
                    loadMoreHelper.showRetryState();
                }
            }
        });
    }

    /**
     * The only one of the three loads bound to the fragment lifecycle. A response with at least
     * one banner installs a new adapter over a copy of the list, so later changes to bannerList do
     * not reach the pager on screen. An empty list leaves the previous adapter in place.
     */
    private void loadBanners() {
        apiService.getCircleBanners("2", getContext()).compose(bindToLifecycle()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<GameCommunityBannerData>() {
            @Override
            public void accept(GameCommunityBannerData gameCommunityBannerData) {

                if (gameCommunityBannerData != null && "0000".equals(gameCommunityBannerData.getCode())) {
                    bannerList.clear();
                    bannerList.addAll(gameCommunityBannerData.getData());
                    if (bannerList.size() > 0) {
                        BannerAdapter adapter = new BannerAdapter(new ArrayList<>(bannerList));
                        bannerPager.setAdapter(adapter);
                        bannerPager.setOffscreenPageLimit(3);
                        // Starts far into the near-endless page range that BannerAdapter reports.
                        // With 4 banners the start is item 4000, which maps to banner 0 (4000 %
                        // 4), and thousands of pages stay available to swipe back.
                        bannerPager.setCurrentItem(bannerList.size() * 1000, false);
                        bannerPager.setInterval(5000L);
                        // The indicator is sized to the real banner count, not the pager's page
                        // count.
                        bannerIndicator.setIndicatorSize(bannerList.size());
                        // Stops any running scroll before startBannerScroll restarts it on the new
                        // adapter.
                        bannerPager.stopAutoScroll();
                        startBannerScroll();
                    }
                }
            }
        }, new ErrorConsumer(getActivity()));
    }

    /**
     * Loads the circles the current user follows. A non-empty result shows the title and the strip
     * and refills the list. An empty result hides both views, and any code other than "0000" shows
     * the response message as a toast. Errors get only ErrorConsumer's default handling.
     */
    private void loadAttentionCircles() {
        apiService.getAttentionCircles(getUserName()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<AttenCircleListData>() {
            @Override
            public void accept(@NonNull AttenCircleListData attenCircleListData) throws Exception {
                if (attenCircleListData != null) {
                    if (attenCircleListData.getCode().equals("0000")) {
                        if (attenCircleListData.getData().size() > 0) {
                            attentionTitle.setVisibility(View.VISIBLE);
                            attentionList.setVisibility(View.VISIBLE);
                            attentionCircles.clear();
                            attentionCircles.addAll(attenCircleListData.getData());
                            attentionAdapter.notifyDataSetChanged();
                        } else {
                            attentionTitle.setVisibility(View.GONE);
                            attentionList.setVisibility(View.GONE);
                        }
                    } else {
                        showToast(attenCircleListData.getMessage());
                    }
                }
            }
        }, new ErrorConsumer() {
            @Override
            public void accept(Throwable e) {
                super.accept(e);
            }
        });
    }

    /**
     * isFragmentVisible and isPrepared come from LazyLoadFragment. The first page is requested
     * only while both are true and no page has been accepted yet.
     */
    @Override
    protected void onLazyLoad() {
        if (!dataLoaded && isFragmentVisible && isPrepared) loadFeed(true);
    }

    /**
     * Resets the feed's video player and releases the shared VideoPlayerManager when the fragment
     * is hidden. The adapter check skips this if onViewCreated has not run yet.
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
     * Banners and the first feed page load here. Followed circles load in onResume instead, so
     * they are fetched again each time the fragment resumes.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadBanners();
        loadFeed(true);

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        activityCallback = (SelectListener) activity;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sports_circle, container, false);
        return binding.getRoot();
    }

    /**
     * Restarts the carousel and refreshes the followed circles for a logged-in user. A logged-out
     * user gets the attention title and strip hidden.
     */
    @Override
    public void onResume() {
        super.onResume();
        startBannerScroll();
        if (isLogin()) {
            loadAttentionCircles();
        } else {
            attentionTitle.setVisibility(View.GONE);
            attentionList.setVisibility(View.GONE);
        }
    }

    /**
     * Pauses the carousel while the fragment is stopped; onResume starts it again.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (bannerPager != null) {
            bannerPager.stopAutoScroll();
        }
    }

    /**
     * Builds the feed list with a header row that holds the banner, indicator and followed-circle
     * strip. It then wires load-more, pull-to-refresh and the click handlers. Every view and
     * adapter field that the load callbacks use is assigned here.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.circleHomeTitle.getPaint().setFakeBoldText(true);
        binding.ptrFrameLayout.disableWhenHorizontalMove(true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(binding.recyclerView.getContext()));
        recommendAdapter = new RecommendAdapter(getActivity(), feedList);
        // The header is inflated against the RecyclerView without attaching it.
        // HeaderFooterAdapter then places it before the feed items that recommendAdapter supplies.
        View headerView = LayoutInflater.from(view.getContext()).inflate(R.layout.circle_home_header_layout, binding.recyclerView, false);
        HeaderFooterAdapter headerAdapter = new HeaderFooterAdapter(recommendAdapter);
        headerAdapter.addHeaderView(headerView);
        attentionTitle = (TextView) headerView.findViewById(R.id.circle_header_attention_title);
        attentionTitle.getPaint().setFakeBoldText(true);
        attentionList = (RecyclerView) headerView.findViewById(R.id.circle_header_attention);
        LinearLayoutManager horLayoutManager = new LinearLayoutManager(attentionList.getContext());
        horLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        attentionList.setLayoutManager(horLayoutManager);
        attentionAdapter = new AttentionCircleAdapter(attentionCircles);
        attentionList.setAdapter(attentionAdapter);
        bannerPager = (AutoScrollViewPager) headerView.findViewById(R.id.circle_header_banner);
        bannerIndicator = (TopicListIndicator) headerView.findViewById(R.id.circle_header_indicator);
        bannerIndicator.setSelectedDrawable(DateUtils.getDrawable(getContext(), R.drawable.bg_banner_sel_white));
        // The footer drives paging on the wrapped adapter: doLoadMore requests the next page
        // without resetting it. doRefresh is left empty because the pull-to-refresh layout handles
        // refreshes.
        loadMoreHelper = new LoadMoreFooter(new LoadMoreFooter.LoadMoreListener() {
            @Override
            public void doLoadMore() {
                loadFeed(false);
            }

            @Override
            public void doRefresh() {

            }
        }, binding.recyclerView, headerAdapter);
        setupRefreshHeader(binding.ptrFrameLayout);
        // A pull reloads banners, followed circles and the first feed page together. Only the feed
        // callbacks end the indicator.
        binding.ptrFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                loadBanners();
                loadAttentionCircles();
                loadFeed(true);
            }
        });
        binding.circleHomeCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), CircleOfficialActivity.class));
            }
        });

        // The finish button only reports to the host activity through onSelected.
        binding.finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activityCallback != null) {
                    activityCallback.onSelected();
                }
            }
        });

        // Passes each selected pager position straight to the indicator.
        bannerPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (bannerIndicator != null) {
                    bannerIndicator.setSelectedPosition(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Binds each followed circle to its name and logo, using a default drawable while the logo
     * loads. A tap opens CircleThemeActivity for that circle's id. It shares its list with the
     * fragment.
     */
    static class AttentionCircleAdapter extends BaseRecyclerAdapter<CircleHeaderAttentionItemBinding> {
        private List<AttenCircleListData.CircleBean> circles = new ArrayList<>();

        public AttentionCircleAdapter(List<AttenCircleListData.CircleBean> list) {
            super(R.layout.item_circle_header_attention);
            circles = list;
        }

        @Override
        protected void onBindItem(BaseViewHolder<CircleHeaderAttentionItemBinding> holder, int position) {
            final AttenCircleListData.CircleBean circle = circles.get(position);
            holder.binding.attentionName.setText(circle.getCircleIdName());
            ImageLoader.loadImage(holder.binding.attentionIcon.getContext(),
                    circle.getCircleIdLogo(),
                    holder.binding.attentionIcon, R.drawable.bg_crazy_news_default, -1, new Transformation[0]);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    view.getContext().startActivity(CircleThemeActivity.createIntent(view.getContext(), circle.getCircleId()));
                }
            });
        }

        @Override
        public int getItemCount() {
            // A null or empty list both give zero rows.
            return circles == null || circles.isEmpty() ? 0 : circles.size();
        }
    }

    /**
     * Gives a near-endless carousel: the page count is Integer.MAX_VALUE whenever any banner
     * exists, and each page position maps back to a banner by modulo. Pages are inflated on
     * demand, added to the container and removed in destroyItem. Each page's view doubles as its
     * key object, which isViewFromObject checks by identity.
     */
    static class BannerAdapter extends PagerAdapter {
        private List<GameCommunityBannerData.DataBean> banners = new ArrayList<>();

        public BannerAdapter(List<GameCommunityBannerData.DataBean> list) {
            banners = list;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            // Zero banners give zero pages, so instantiateItem is not reached with an empty list.
            return banners.size() == 0 ? 0 : Integer.MAX_VALUE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = LayoutInflater.from(container.getContext()).inflate(R.layout.view_sports_guess_banner, container, false);
            ImageView imageView = (ImageView) view.findViewById(R.id.iv_banner);
            TextView textView = (TextView) view.findViewById(R.id.tv_title);
            // For example, with 3 banners, position 3001 maps to banner 1. The size check keeps
            // the modulo from dividing by zero.
            int i = banners.size() != 0 ? position % banners.size() : 0;
            final GameCommunityBannerData.DataBean bannerData = banners.get(i);
            ImageLoader.loadWithPlaceholder(container.getContext(), bannerData.getImage(), imageView, R.drawable.ic_bg_banner_round, R.drawable.ic_bg_banner_round);
            textView.setText(bannerData.getName());
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // GameRouter decides the target from the banner's code, id and url.
                    new GameRouter().dispatchClick(v, bannerData.getCode(), bannerData.getId(), bannerData.getUrl());
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
