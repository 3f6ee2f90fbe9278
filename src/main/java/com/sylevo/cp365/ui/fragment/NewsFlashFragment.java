/*
 * Shows a paged news-flash list, 20 items per page, under a date banner that follows the first
 * visible item's day. The first load happens only once, when the fragment is prepared and visible
 * and nothing has loaded yet. After that, pull-to-refresh or a `TitleHolder` event with title "2"
 * reloads page 1, and the load-more footer appends later pages. Scrolling updates the date banner
 * and posts the scroll direction on the EventBus. Tapping an item opens either a picture list or a
 * details screen.
 */
package com.sylevo.cp365.ui.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sylevo.caibo.R;
import com.sylevo.caibo.databinding.FragmentNewsFlashBinding;
import com.sylevo.cp365.adapter.NewsFlashAdapter;
import com.sylevo.cp365.api.ErrorConsumer;
import com.sylevo.cp365.caibodata.SportsHomeInfo;
import com.sylevo.cp365.event.ScrollStateEvent;
import com.sylevo.cp365.event.TitleHolder;
import com.sylevo.cp365.ui.activity.CrazyInfoDetailsActivity;
import com.sylevo.cp365.ui.activity.PictureListActivity;
import com.valrovo.corelib.adapter.HeaderFooterAdapter;
import com.valrovo.corelib.customview.LoadMoreFooter;
import com.valrovo.corelib.util.AppUtil;
import com.valrovo.corelib.util.decoration.LinearDividerDecoration;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class NewsFlashFragment extends LazyLoadFragment {

    private NewsFlashAdapter adapter;

    /**
     * Backing list shared with `NewsFlashAdapter`; it is mutated in place and the adapter is then
     * notified.
     */
    private ArrayList<SportsHomeInfo.DataEntity> newsList = new ArrayList<>();

    FragmentNewsFlashBinding binding;

    private int page;
    LoadMoreFooter loadMoreHelper;
    private ViewGroup headerView;
    /**
     * Set after the first successful response, so `lazyLoad` doesn't load again.
     */
    boolean loaded;

    private void loadNews(final boolean refresh) {

        if (refresh) {
            page = 1;
        }
        // Lifecycle binding is applied before the schedulers, so the request is dropped when the
        // fragment's lifecycle ends.
        apiService.getSportsHomeInfo("3", "", "1", page, 20, "")
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SportsHomeInfo>() {
                    @Override
                    public void accept(SportsHomeInfo sportsHomeInfo) {
                        stopRefresh();
                        // Only code "0000" changes the list; any other code only stops the refresh
                        // animation.
                        if (sportsHomeInfo != null && "0000".equals(sportsHomeInfo.getCode())) {
                            loaded = true;
                            if (refresh) {
                                newsList.clear();
                            }
                            page++;
                            newsList.addAll(sportsHomeInfo.getData());
                            if (newsList.size() > 0) {
                                // The banner starts at the first item's day, so the first item
                                // itself is never marked.
                                binding.itemFlashDateHead.setText(newsList.get(0).getQuickTime_day());
                                String quickTime_day = binding.itemFlashDateHead.getText().toString();
                                // Mark the first item of each new day
                                for (int i = 0; i < newsList.size(); i++) {
                                    // The whole list is rechecked after every page. For example,
                                    // days A, A, B, B, C mark items 2 and 4; an item marked
                                    // earlier keeps its mark.
                                    if (!quickTime_day.equals(newsList.get(i).getQuickTime_day())) {
                                        quickTime_day = newsList.get(i).getQuickTime_day();
                                        newsList.get(i).setFirstDate("0");
                                    }
                                }
                            }
                            // A page with fewer than 20 items means there are no more pages, so
                            // the footer is hidden.
                            loadMoreHelper.hideFooter(sportsHomeInfo.getData().size() < 20);
                            adapter.notifyDataSetChanged();
                        }
                    }
                }, new ErrorConsumer(getActivity()) {
                    @Override
                    public void accept(Throwable throwable) {
                        super.accept(throwable);
                        stopRefresh();
                        // Only a load-more failure shows the footer's retry state; a failed
                        // refresh just stops the animation.
                        if (!refresh) {
                            loadMoreHelper.showRetryState();
                        }
                    }
                });
    }

    public static NewsFlashFragment newInstance() {
        return new NewsFlashFragment();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Attempts the first load once the activity exists; `lazyLoad` decides whether it actually
        // runs.
        lazyLoad();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_news_flash, container, false);
        return binding.getRoot();
    }

    @Subscribe
    public void onEvent(TitleHolder titleHolder){
        // Only the title "2" triggers a reload from page 1.
        if (titleHolder.getTitle().equals("2")){
            loadNews(true);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new NewsFlashAdapter(newsList);
        binding.flashRecyclerView.setLayoutManager(new LinearLayoutManager(binding.flashRecyclerView.getContext()));
        // Row dividers inset 45dp at the start and 16dp at the end.
        LinearDividerDecoration decoration = new LinearDividerDecoration(getActivity(), 0);
        decoration.setColor(R.color.black_10);
        decoration.setStartOffset(AppUtil.dpToPx(45));
        decoration.setEndOffset(AppUtil.dpToPx(16));
        binding.flashRecyclerView.addItemDecoration(decoration);
        // Wraps the list adapter so the date header occupies adapter position 0; the footer is
        // given this wrapper, not the inner adapter.
        HeaderFooterAdapter headerFooterAdapter = new HeaderFooterAdapter(adapter);
        headerView = (ViewGroup) LayoutInflater.from(getActivity()).inflate(R.layout.item_news_flash_header, binding
                .flashRecyclerView, false);
        headerFooterAdapter.addHeaderView(headerView);
        loadMoreHelper = new LoadMoreFooter(new LoadMoreFooter.LoadMoreListener() {
            @Override
            public void doLoadMore() {
                loadNews(false);
            }

            @Override
            public void doRefresh() {

            }
        }, binding.flashRecyclerView, headerFooterAdapter);

        setupRefreshHeader(binding.flashPtrFrameLayout);
        binding.flashPtrFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadNews(true);
            }
        });
        binding.flashRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int pp = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                // Position 0 is the header view, so list items are offset by one
                if (pp > 0) {
                    // Example: first visible position 5 shows the day of `newsList` item 4; the
                    // text is set only when it differs.
                    if (!binding.itemFlashDateHead.getText().toString().equals(newsList.get(pp - 1).getQuickTime_day())) {
                        binding.itemFlashDateHead.setText(newsList.get(pp - 1).getQuickTime_day());
                    }
                }
                // Scrolling toward the list's end posts "0" and back toward the start posts "1"; a
                // zero `dy` posts nothing.
                if (dy > 0) {
                    EventBus.getDefault().post(new ScrollStateEvent("0",""));
                } else if (dy < 0) {
                    EventBus.getDefault().post(new ScrollStateEvent("1",""));
                }
            }
        });

        adapter.setOnItemClickListener(new NewsFlashAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                // `pos` indexes `newsList` directly; type flag 3 opens the picture list with
                // contents, post id and like count, and any other flag opens the details screen.
                if (3==newsList.get(pos).getType_flag()){
                    startActivity(PictureListActivity.newIntent(getActivity(),newsList.get(pos).getContents(),newsList.get(pos).getPost_id(),newsList.get(pos).getClick_like()));
                }else {
                    startActivity(CrazyInfoDetailsActivity.newIntent(getActivity(),newsList.get(pos).getPost_id()));
                }
            }
        });
    }

    private void stopRefresh() {
        // Returns quietly when there is no binding or refresh frame to stop.
        if (binding == null || binding.flashPtrFrameLayout == null)
            return;
        binding.flashPtrFrameLayout.refreshComplete();
    }

    public void scrollToPost(String postID) {
        for (int i = 0; i < newsList.size(); i++) {
            if (postID.equals(newsList.get(i).getPost_id())) {
                ((LinearLayoutManager) binding.flashRecyclerView.getLayoutManager()).scrollToPositionWithOffset(i + 1,
                        0);
                // Scrolls to the first match, plus one for the header, so its row sits at the top;
                // an unknown id changes nothing.
                break;
            }
        }
    }

    @Override
    protected void lazyLoad() {
        // Load only once, when the view is ready and visible
        if (!loaded && isPrepared && isVisible) {
            // Once `loaded` is set, visibility changes don't trigger further loads; later reloads
            // come only from refresh or the title event.
            loadNews(true);
        }
    }
}
