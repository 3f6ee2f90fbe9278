/*
 * Fetches the recommended feed through apiService. page holds the next page to request, and
 * dataLoaded makes the first-showing load happen only once. Pull to refresh and the first showing
 * start at page 1 and replace items, while the load-more footer appends the next page. Scrolling
 * posts ScrollStateEvents on EventBus, and hiding the page resets the adapter's player and
 * releases the shared video player.
 */
package com.sylevo.cp365.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sylevo.caibo.R;
import com.sylevo.cp365.adapter.RecommendAdapter;
import com.sylevo.cp365.api.ErrorConsumer;
import com.sylevo.cp365.callback.IntPairListener;
import com.sylevo.cp365.caibodata.SportsHomeInfo;
import com.sylevo.cp365.event.ScrollStateEvent;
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

import org.greenrobot.eventbus.EventBus;

/**
 * The "推荐" channel: recommended posts of every channel (list type "2", top posts first), ten per
 * page, loaded the first time the page is shown; pull to refresh, load more at the end.
 */
public class HomeRecommendFragment extends LazyLoadFragment {

    /**
     * Must be non-null by onViewCreated, which configures it; the reply callback checks it for
     * null.
     */
    PtrFrameLayout ptrFrameLayout;

    RecommendAdapter adapter;
    final List<SportsHomeInfo.DataEntity> items = new ArrayList<>();
    LoadMoreFooter loadMoreHelper;
    int page = 1;
    /**
     * Set only by an accepted reply, so a failed first load is tried again the next time the page
     * becomes visible.
     */
    boolean dataLoaded;

    public static HomeRecommendFragment newInstance() {
        HomeRecommendFragment fragment = new HomeRecommendFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    /**
     * loadMore false resets page to 1 and, on success, replaces items instead of appending to
     * them.
     */
    private void loadData(final boolean loadMore) {
        if (!loadMore) {
            page = 1;
        }
        // Asks for list type "2", ten rows per page, starting at the current page.
        apiService.getSportsHomeInfo("1", "", "2", page, 10, "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<SportsHomeInfo>bindToLifecycle())
                .subscribe(new Consumer<SportsHomeInfo>() {
                    @Override
                    public void accept(SportsHomeInfo info) {
                        // The refresh header stops on every reply that reaches here, including
                        // non-"0000" ones; the error path does not run this.
                        if (ptrFrameLayout != null) {
                            ptrFrameLayout.refreshComplete();
                        }
                        if (info != null && TextUtils.equals("0000", info.getCode()) && info.getData() != null) {
                            dataLoaded = true;
                            // Example: a refresh asks for page 1 and leaves page at 2 for the next
                            // load-more.
                            page++;
                            if (!loadMore) {
                                items.clear();
                            }
                            items.addAll(info.getData());
                            adapter.notifyDataSetChanged();
                            // Fewer than 10 rows hides the footer. Exactly 10 keeps it, so one
                            // more, possibly empty, page may be asked for.
                            loadMoreHelper.hideFooter(info.getData().size() < 10);
                        }
                    }
                }, new ErrorConsumer(getActivity()));
    }

    @Override
    protected void onVisible() {
        // Replaces the base onVisible without calling it, so the lazyLoad chain is not run. These
        // flags stop a load before the view exists, and the base's onActivityCreated calls this
        // again once it does.
        if (!dataLoaded && isVisibleToUser && isViewCreated) {
            loadData(false);
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // The adapter is null when the page is hidden before its view was built.
        if (adapter != null) {
            adapter.resetPlayer();
            VideoPlayerManager.getInstance().release();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_recommend, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new RecommendAdapter(getActivity(), items, "", new IntPairListener() {
            @Override
            public void onPrimaryChanged(int position) {
                // position is used directly as an index into items.
                startActivity(CrazyInfoDetailsActivity.newIntent(getActivity(), items.get(position).getPost_id()));
            }

            @Override
            public void onSecondaryChanged(int position) {
            }
        });
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // dy > 0 posts "0", dy < 0 posts "1", and zero posts nothing. An event is posted
                // on every scroll callback, not once per gesture.
                if (dy > 0) {
                    EventBus.getDefault().post(new ScrollStateEvent("0", ""));
                } else if (dy < 0) {
                    EventBus.getDefault().post(new ScrollStateEvent("1", ""));
                }
            }
        });
        loadMoreHelper = new LoadMoreFooter(new LoadMoreFooter.LoadMoreListener() {
            @Override
            public void doRefresh() {
            }

            @Override
            public void doLoadMore() {
                loadData(true);
            }
        }, mRecyclerView, adapter);
        setupRefreshHeader(ptrFrameLayout);
        // Pulling reloads page 1 and replaces the list.
        ptrFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadData(false);
            }
        });
    }
}
