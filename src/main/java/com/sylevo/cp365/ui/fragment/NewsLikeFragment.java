/*
 * Loads recommended posts for channel CHANNEL_ID in batches and merges each answer onto the top of
 * the list, skipping any post id that is already shown. Every trigger ends in loadBatch: the first
 * time the tab becomes visible, onBack, pull-to-refresh and a tap on the tip text. loadBatch stops
 * the refresh header, advances or resets batch, and shows the tip bar. items is owned by the
 * fragment and handed to RecommendAdapter, so each change to it must be followed by
 * notifyDataSetChanged. The hideTip runnable is posted on likeLayout and removed again in
 * onDestroyView.
 */
package com.sylevo.cp365.ui.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sylevo.caibo.R;
import com.sylevo.caibo.databinding.FragmentNewsLikeBinding;
import com.sylevo.cp365.adapter.RecommendAdapter;
import com.sylevo.cp365.api.ErrorConsumer;
import com.sylevo.cp365.callback.IntPairListener;
import com.sylevo.cp365.caibodata.SportsHomeInfo;
import com.sylevo.cp365.event.ScrollStateEvent;
import com.sylevo.cp365.ui.activity.CrazyInfoDetailsActivity;
import com.sylevo.cp365.util.VideoPlayerManager;

import java.util.ArrayList;
import java.util.List;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

/**
 * The "喜欢" channel (id -3): posts picked for the user, a batch of ten at a time. Pull to refresh
 * or "换一批" fetches the next batch and puts it on top; the bar under the tabs then tells how many
 * new posts came and hides again after two seconds.
 */
public class NewsLikeFragment extends LazyLoadFragment {

    /**
     * The same id goes both to the request and to RecommendAdapter.
     */
    static final String CHANNEL_ID = "-3";
    static final int BATCH = 10;

    FragmentNewsLikeBinding binding;
    RecommendAdapter adapter;
    final List<SportsHomeInfo.DataEntity> items = new ArrayList<>();
    /**
     * The next batch to ask for; batches wrap around when the server has no more.
     */
    int batch = 1;
    /**
     * Becomes true only after an answer with code "0000" and non-null data, so onVisible keeps
     * asking until one such answer arrives.
     */
    boolean dataLoaded;

    public static NewsLikeFragment newInstance() {
        NewsLikeFragment fragment = new NewsLikeFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    private void loadBatch() {
        // The current batch number and BATCH go to the request along with fixed string arguments;
        // the answer is delivered on the main thread and is bound to the fragment's lifecycle.
        apiService.getSportsHomeInfo("1", CHANNEL_ID, "1", batch, BATCH, "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<SportsHomeInfo>bindToLifecycle())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // The pull-to-refresh header is stopped on failure too; the ErrorConsumer
                        // passed to subscribe still receives the error afterwards.
                        if (binding != null) {
                            binding.ptrFrameLayout.refreshComplete();
                        }
                    }
                })
                .subscribe(new Consumer<SportsHomeInfo>() {
                    @Override
                    public void accept(SportsHomeInfo info) {
                        if (binding == null) {
                            return;
                        }
                        binding.ptrFrameLayout.refreshComplete();
                        // Any other code, or a missing body, leaves items, batch and dataLoaded
                        // unchanged and shows no tip.
                        if (info == null || !TextUtils.equals("0000", info.getCode()) || info.getData() == null) {
                            return;
                        }
                        dataLoaded = true;
                        List<SportsHomeInfo.DataEntity> fresh = new ArrayList<>();
                        for (SportsHomeInfo.DataEntity entity : info.getData()) {
                            // Dedup is a linear scan of items for each entity. For example, with A
                            // and B shown and an answer of A, C and D, fresh holds C and D and the
                            // tip reports 2.
                            if (!contains(entity.getPost_id())) {
                                fresh.add(entity);
                            }
                        }
                        // Inserting at index 0 keeps the answer's own order above the older posts.
                        items.addAll(0, fresh);
                        adapter.notifyDataSetChanged();
                        // The decision uses the raw answer size, not fresh.size(). A full answer
                        // of 10 moves batch from 3 to 4; an answer of 7 wraps it back to 1.
                        batch = info.getData().size() < BATCH ? 1 : batch + 1;
                        showTip(fresh.size());
                    }
                }, new ErrorConsumer(getActivity()));
    }

    private boolean contains(String postId) {
        for (SportsHomeInfo.DataEntity entity : items) {
            if (TextUtils.equals(entity.getPost_id(), postId)) {
                return true;
            }
        }
        return false;
    }

    private void showTip(int count) {
        binding.likeLayout.setVisibility(View.VISIBLE);
        binding.likePopLine.setVisibility(View.VISIBLE);
        // A count of 0 shows the "nothing new" text instead of a number.
        binding.likeChangeTv.setText(count > 0 ? "为你推荐了" + count + "条新内容" : "暂无新内容，换一批试试");
        // Removing first restarts the 2000 ms timer, so a second load within two seconds keeps the
        // bar up for a full two seconds more instead of hiding it early.
        binding.likeLayout.removeCallbacks(hideTip);
        binding.likeLayout.postDelayed(hideTip, 2000);
    }

    private final Runnable hideTip = new Runnable() {
        @Override
        public void run() {
            if (binding != null) {
                binding.likeLayout.setVisibility(View.GONE);
                binding.likePopLine.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Called by the home screen on Back: back to the top with a fresh batch.
     */
    public void onBack() {
        if (binding == null) {
            return;
        }
        // The list scrolls to the top before the request, so the new posts inserted at index 0
        // appear in view.
        binding.likeRecyclerView.scrollToPosition(0);
        loadBatch();
    }

    @Override
    protected void onVisible() {
        // The view must exist because loadBatch touches binding and adapter, and dataLoaded stops
        // a reload each time the tab is shown again.
        if (!dataLoaded && isVisibleToUser && isViewCreated) {
            loadBatch();
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // adapter is null until onViewCreated. Leaving the tab resets the adapter's player and
        // releases the shared VideoPlayerManager.
        if (adapter != null) {
            adapter.resetPlayer();
            VideoPlayerManager.getInstance().release();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_news_like, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The tip bar starts hidden and appears only through showTip.
        binding.likeLayout.setVisibility(View.GONE);
        binding.likePopLine.setVisibility(View.GONE);
        binding.likeRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new RecommendAdapter(getActivity(), items, CHANNEL_ID, new IntPairListener() {
            @Override
            public void onPrimaryChanged(int position) {
                // position indexes items directly, because the adapter was built over the same
                // list.
                startActivity(CrazyInfoDetailsActivity.newIntent(getActivity(), items.get(position).getPost_id()));
            }

            @Override
            public void onSecondaryChanged(int position) {
            }
        });
        binding.likeRecyclerView.setAdapter(adapter);
        binding.likeRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // A positive dy posts "0" and a negative dy posts "1"; a dy of 0 posts nothing.
                if (dy > 0) {
                    EventBus.getDefault().post(new ScrollStateEvent("0", ""));
                } else if (dy < 0) {
                    EventBus.getDefault().post(new ScrollStateEvent("1", ""));
                }
            }
        });
        binding.likeChangeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadBatch();
            }
        });
        setupRefreshHeader(binding.ptrFrameLayout);
        binding.ptrFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadBatch();
            }
        });
    }

    @Override
    public void onDestroyView() {
        if (binding != null) {
            // A pending hideTip is removed so it cannot run after the view is gone.
            binding.likeLayout.removeCallbacks(hideTip);
        }
        super.onDestroyView();
    }
}
