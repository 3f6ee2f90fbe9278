/*
 * Loads pages of ten posts for one channel into a RecyclerView with pull-to-refresh and a
 * load-more footer. loadData is the single request path. A refresh asks for page 1 and replaces
 * items, a load more asks for the current page and appends, and each usable response moves page on
 * by one. items is the list RecommendAdapter shows and the click handler reads, so it is changed
 * in place. The first load waits for onVisible, and hiding the page stops video playback.
 */
package com.sylevo.cp365.ui.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sylevo.caibo.R;
import com.sylevo.caibo.databinding.FragmentNewsFootballListBinding;
import com.sylevo.cp365.adapter.RecommendAdapter;
import com.sylevo.cp365.api.ErrorConsumer;
import com.sylevo.cp365.callback.IntPairListener;
import com.sylevo.cp365.caibodata.SportsHomeInfo;
import com.sylevo.cp365.ui.activity.CrazyInfoDetailsActivity;
import com.sylevo.cp365.util.VideoPlayerManager;
import com.valrovo.corelib.customview.LoadMoreFooter;

import java.util.ArrayList;
import java.util.List;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * The posts of one football league (a page of the football channel), ten per page, loaded the
 * first time the page is shown; pull to refresh, load more at the end.
 */
public class NewsFootballListFragment extends LazyLoadFragment {

    FragmentNewsFootballListBinding binding;
    RecommendAdapter adapter;
    final List<SportsHomeInfo.DataEntity> items = new ArrayList<>();
    LoadMoreFooter loadMoreHelper;
    String channelId;
    /**
     * The next page to request. It is reset to 1 for a refresh and advanced only after a usable
     * response, so a failed load more asks for the same page again.
     */
    int page = 1;
    boolean dataLoaded;

    public static NewsFootballListFragment newInstance(String channelId) {
        Bundle bundle = new Bundle();
        bundle.putString("channel_id", channelId);
        NewsFootballListFragment fragment = new NewsFootballListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void loadData(final boolean loadMore) {
        if (!loadMore) {
            page = 1;
        }
        apiService.getSportsHomeInfo("1", channelId, "1", page, 10, "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<SportsHomeInfo>bindToLifecycle())
                .subscribe(new Consumer<SportsHomeInfo>() {
                    @Override
                    public void accept(SportsHomeInfo info) {
                        if (binding != null) {
                            // The pull header is stopped on success, on failure and on a rejected
                            // response alike, whenever the view still exists.
                            binding.ptrFrameLayout.refreshComplete();
                        }
                        // A response with another code or no data changes nothing else, and
                        // dataLoaded stays false, so the next onVisible loads again.
                        if (info != null && TextUtils.equals("0000", info.getCode()) && info.getData() != null) {
                            dataLoaded = true;
                            page++;
                            if (!loadMore) {
                                items.clear();
                            }
                            items.addAll(info.getData());
                            adapter.notifyDataSetChanged();
                            // hideFooter gets true for a short page (7 posts, for example). A full
                            // page of 10 gives false, so load more stays possible.
                            loadMoreHelper.hideFooter(info.getData().size() < 10);
                        }
                    }
                }, new Consumer<Throwable>() {
                    final ErrorConsumer errorConsumer = new ErrorConsumer(getActivity());

                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (binding != null) {
                            binding.ptrFrameLayout.refreshComplete();
                        }
                        errorConsumer.accept(throwable);
                    }
                });
    }

    /**
     * Back to the top and page 1.
     */
    public void refresh() {
        if (binding != null) {
            // Does nothing before the view exists; otherwise it scrolls to the top and reloads
            // page 1.
            binding.recyclerView.scrollToPosition(0);
            loadData(false);
        }
    }

    @Override
    protected void onVisible() {
        if (!dataLoaded && isVisibleToUser && isViewCreated) {
            loadData(false);
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (adapter != null) {
            // Stops the adapter's player and releases the shared VideoPlayerManager whenever the
            // page becomes invisible.
            adapter.resetPlayer();
            VideoPlayerManager.getInstance().release();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_news_football_list, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // channelId is read here, before the adapter is built, because RecommendAdapter takes it.
        // Missing arguments give "".
        channelId = getArguments() == null ? "" : getArguments().getString("channel_id", "");
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new RecommendAdapter(getActivity(), items, channelId, new IntPairListener() {
            @Override
            public void onPrimaryChanged(int position) {
                // position indexes items, the same list the adapter shows, to find the post to
                // open.
                startActivity(CrazyInfoDetailsActivity.newIntent(getActivity(), items.get(position).getPost_id()));
            }

            @Override
            public void onSecondaryChanged(int position) {
            }
        });
        binding.recyclerView.setAdapter(adapter);
        loadMoreHelper = new LoadMoreFooter(new LoadMoreFooter.LoadMoreListener() {
            @Override
            public void doRefresh() {
            }

            @Override
            public void doLoadMore() {
                // The footer's load more appends the next page.
                loadData(true);
            }
        }, binding.recyclerView, adapter);
        setupRefreshHeader(binding.ptrFrameLayout);
        binding.ptrFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Pull to refresh reloads page 1 and replaces the list.
                loadData(false);
            }
        });
    }
}
