/*
 * Shows a paged list of posts for one channel and loads it lazily the first time the fragment is
 * visible. onViewCreated reads the channel id, then builds the list, adapter and load-more footer,
 * then wires pull-to-refresh. After that, onVisible (also called from onActivityCreated), the
 * refresh handler and the footer all call loadData. loadData updates items, page and dataLoaded on
 * the main thread. Scrolling posts direction events on EventBus, and hiding the fragment stops the
 * adapter's player and releases the shared video player.
 */
package com.sylevo.cp365.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.sylevo.caibo.R;
import com.sylevo.cp365.adapter.RecommendAdapter;
import com.sylevo.cp365.api.ErrorConsumer;
import com.sylevo.cp365.callback.IntPairListener;
import com.sylevo.cp365.caibodata.SportsHomeInfo;
import com.sylevo.cp365.event.ScrollStateEvent;
import com.sylevo.cp365.util.VideoPlayerManager;
import com.sylevo.cp365.ui.activity.CrazyInfoDetailsActivity;
import com.valrovo.corelib.customview.LoadMoreFooter;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CrazyInfoNormalFragment extends LazyLoadFragment {

    @BindView(R.id.ptr_crazyinfo_normal)
    PtrFrameLayout mPtrframlayout;

    RecommendAdapter adapter;
    /**
     * Next page to request by load-more. It starts at 1 and rises after each accepted response.
     * Pull-to-refresh asks for page 1 and resets this only when its response is accepted.
     */
    int page=1;
    /**
     * Set from the "channel_id" argument, or an empty string when it is absent, and passed to both
     * the request and the adapter.
     */
    String channelId;

    List<SportsHomeInfo.DataEntity> items;
    LoadMoreFooter loadMoreHelper;
    /**
     * Set by the first accepted response so that later calls to onVisible do not fetch page 1
     * again.
     */
    boolean dataLoaded;
    private Handler handler;

    /**
     * Stores the id under "channel_id", the same key readArguments reads back.
     */
    public static CrazyInfoNormalFragment newInstance(String channelId ){
        Bundle bundle = new Bundle();
        bundle.putString("channel_id", channelId);
        CrazyInfoNormalFragment fragment = new CrazyInfoNormalFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Requests 10 posts: the stored page for load-more, page 1 otherwise. The result arrives on
     * the main thread and is tied to the fragment's lifecycle through bindToLifecycle.
     */
    private void loadData(final boolean loadMore){
        apiService.getSportsHomeInfo("1", channelId,"1", loadMore ? page : 1,10,"")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .compose(bindToLifecycle())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Ends the refresh spinner on failure before ErrorConsumer handles the
                        // error.
                        stopRefresh();
                    }
                })
                .subscribe(new Consumer<SportsHomeInfo>() {
                    @Override
                    public void accept(SportsHomeInfo info) throws Exception {
                        stopRefresh();
                        // Only code "0000" is accepted; any other response just stops the spinner
                        // and leaves items and page unchanged.
                        if (info != null && TextUtils.equals("0000", info.getCode())) {
                            dataLoaded = true;
                            // Example: a refresh while page is 4 sets it to 2, so the next
                            // load-more asks for page 2; a load-more of page 2 sets it to 3.
                            page = (loadMore ? page : 1) + 1;
                            if (!loadMore){
                                // A refresh replaces the list instead of appending to it.
                                items.clear();
                            }
                            items.addAll(info.getData());
                            adapter.notifyDataSetChanged();

                            // Passes true when fewer than the 10 requested posts arrive, e.g. 7,
                            // so a short page is treated as the last one.
                            loadMoreHelper.hideFooter(info.getData().size()<10);
                        }
                    }
                }, new ErrorConsumer(getActivity()));
    }

    private void readArguments(){
        channelId = getArguments().getString("channel_id", "");
    }
    private void initRecyclerView(){
        // Created before the adapter, because the adapter and the click listener both use it.
        items = new ArrayList<>();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Posts the vertical scroll direction: "0" for positive dy, "1" for negative dy
                if (dy > 0) {
                    EventBus.getDefault().post(new ScrollStateEvent("0", ""));
                }else if(dy<0){
                    EventBus.getDefault().post(new ScrollStateEvent("1", ""));
                }
            }
        });
        adapter = new RecommendAdapter(getActivity(), items , channelId, new IntPairListener() {
            @Override
            public void onPrimaryChanged(int newPrimary) {
                // The index is used straight into items to find the tapped post's id.
                startActivity(CrazyInfoDetailsActivity.newIntent(getActivity(), items.get(newPrimary).getPost_id()));
            }

            @Override
            public void onSecondaryChanged(int newSecondary) {

            }
        }
        );

        mRecyclerView.setAdapter(adapter);
        // The footer triggers only the next page; doRefresh stays empty because the PtrFrameLayout
        // handles refresh.
        loadMoreHelper = new LoadMoreFooter(new LoadMoreFooter.LoadMoreListener() {
            @Override
            public void doRefresh() {

            }

            @Override
            public void doLoadMore() {
                loadData(true);
            }
        }, mRecyclerView, adapter);
    }

    private void stopRefresh() {
        // A callback that runs while the field is null does nothing.
        if (mPtrframlayout !=null) {
            mPtrframlayout.refreshComplete();
        }
    }

    @Override
    protected void onVisible() {
        // Fetches once, and only when the view exists and the user can see the fragment.
        if (!dataLoaded && isVisibleToUser && isViewCreated) {
            loadData(false);
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // The adapter is null until the view has been set up, so an early hide skips the player
        // reset.
        if (adapter != null) {
            adapter.resetPlayer();
            VideoPlayerManager.getInstance().release();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Covers a fragment that is already visible when its activity is created.
        onVisible();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler = new Handler();

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_crazyinfo_normal, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before initRecyclerView, which passes channelId to the adapter.
        readArguments();
        initRecyclerView();
        setupRefreshHeader(mPtrframlayout);
        mPtrframlayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // loadData(false) fetches page 1 and replaces the list once the response is
                // accepted.
                loadData(false);
            }
        });
    }
}
