/*
 * Lists the matches the logged-in user follows, using the same paged adapter with sticky headers
 * as the all-matches screen. loadData requests status "5" with no sort or league filter, 20 rows
 * per page, and fills matchList and the adapter in parallel. Logged-out users get the login view
 * and an emptied adapter instead of a request. Tapping a row's focus control cancels the follow,
 * then removes that row by play id and posts CountEvent and FocusEvent. FocusEvents tagged by any
 * other source remove the rows with the same play id.
 */
package com.sylevo.cp365.ui.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.R;
import com.sylevo.caibo.databinding.FragmentLiveFootballAttentionBinding;
import com.sylevo.cp365.adapter.LiveFootballWithStickyHeaderAdapter;
import com.sylevo.cp365.caibodata.LiveFootballMatchData;
import com.sylevo.cp365.callback2.StringIntCallback;
import com.sylevo.cp365.event.CountEvent;
import com.sylevo.cp365.event.FocusEvent;
import com.sylevo.cp365.api.ErrorConsumer;
import com.sylevo.cp365.api.ResultCallback;
import com.sylevo.cp365.util.NumberUtils;
import com.valrovo.corelib.customview.LoadMoreFooter;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LiveFootBallAttentionFragment extends LazyLoadFragment implements StringIntCallback {

    public static final String TAG = LiveFootBallAttentionFragment.class.getSimpleName();
    /**
     * Set in onActivityCreated. lazyLoad checks it, so a visibility change before the views exist
     * never reaches loadData and the unset binding.
     */
    boolean activityCreated;
    private boolean pendingLoad = true;
    /**
     * Next page to request. It is reset to 1 on refresh and incremented after each successful
     * page.
     */
    private int page;
    private LiveFootballWithStickyHeaderAdapter adapter;
    private LoadMoreFooter loadMoreHelper;
    /**
     * Kept in the same order as the adapter's rows, because accept receives adapter positions and
     * reads the play id from this list.
     */
    List<LiveFootballMatchData.DataBean> matchList = new ArrayList<>();
    FragmentLiveFootballAttentionBinding binding;


    public static LiveFootBallAttentionFragment newInstance() {
        Bundle arguments = new Bundle();
        LiveFootBallAttentionFragment fragment = new LiveFootBallAttentionFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected void lazyLoad() {
        // Once the views exist, each call while visible refetches from page 1.
        if (activityCreated && isVisibleToUser) {
            loadData(true);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activityCreated = true;
        // Loads once here as well, since lazyLoad ignores any call made before activityCreated is
        // set.
        loadData(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_live_football_attention, container, false);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupRefreshHeader(binding.ptrFrameLayout);
        binding.ptrFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadData(true);
            }
        });
        adapter = new LiveFootballWithStickyHeaderAdapter();
        // No delete listener is set, so row actions reach this fragment only through accept.
        adapter.setFocusListener(this);
        final StickyRecyclerHeadersDecoration headersDecoration = new StickyRecyclerHeadersDecoration(adapter);
        binding.recyclerView.addItemDecoration(headersDecoration);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.custom_divider));
        binding.recyclerView.addItemDecoration(itemDecoration);
        // The decoration caches its header views, so they are dropped on every full data change.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                headersDecoration.invalidateHeaders();
            }
        });
        loadMoreHelper = new LoadMoreFooter(new LoadMoreFooter.LoadMoreListener() {
            @Override
            public void doLoadMore() {
                loadData(false);
            }

            @Override
            public void doRefresh() {
                loadData(true);
            }
        }, binding.recyclerView, adapter);

        binding.emptyText.setOnClickListener(v -> loadData(true));
    }

    @Subscribe
    public void onEvent(FocusEvent evt) {
        // This class posts with its own TAG, so its cancels are skipped here, since accept has
        // already removed that row. Events from the all-matches fragments carry a different tag
        // and are applied.
        if (!TAG.equals(evt.getSourceTag())) {
            for (int i = 0; i < matchList.size(); i++) {
                if (evt.getPlayId().equals(matchList.get(i).getPaly_id())) {
                    adapter.removeMatch(matchList.get(i));
                    matchList.remove(i);
                    // Shows the empty text once the last followed match is gone.
                    if (matchList.size() <= 0) {
                        binding.emptyText.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    @Override
    public void accept(String type, int position) {
        // The type argument is never read. Every call cancels the follow for the row at position.
        String sid = CaiboApp.getInstance().getCurrentAccount().userId;
        //取消关注
        final String playId = matchList.get(position).getPaly_id();
        apiService.cancelFocus(sid, playId, "1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(status -> {
                    if (status != null && status.getCode().equals("0000")) {
                        showToast("取消关注成功");
                        EventBus.getDefault().post(new CountEvent(-1, -1));
                        // Carries the play id taken at click time. "0" is
                        // sent as the new focus state.
                        EventBus.getDefault().post(new FocusEvent("0", playId, TAG));
                        // Finds the row by play id rather than by position, because the list may
                        // have changed between the click and the response. It stops after the
                        // first match.
                        for (int i = 0; i < matchList.size(); i++) {
                            if (playId.equals(matchList.get(i).getPaly_id())) {
                                adapter.removeMatch(matchList.get(i));
                                matchList.remove(i);
                                break;
                            }
                        }
                        if (matchList.size() <= 0) {
                            binding.emptyText.setVisibility(View.VISIBLE);
                        }
                    } else {
                        showToast("取消关注失败");
                    }
                }, new ErrorConsumer());
    }

    public void loadData(final boolean refresh) {
        // Logged-out users trigger no request at all.
        if (isLogin()) {
            binding.unloginView.setVisibility(View.GONE);
            if (refresh) {
                page = 1;
            }
            // Fixed status "5", sort "0" and an empty league id, so the all-matches sort and
            // league settings never affect this list.
            apiService.getLiveFootballMatches(this, "5", "", "0", "", getUserName(), page, 20, new ResultCallback<LiveFootballMatchData>() {
                @Override
                public void accept(@NonNull LiveFootballMatchData data) {
                    binding.ptrFrameLayout.refreshComplete();
                    if ("0000".equals(data.getCode())&&null!=data.getData()) {
                        // Old rows are cleared only when a successful response arrives. A
                        // non-"0000" code or null data changes nothing apart from stopping the
                        // pull header.
                        if (refresh) {
                            matchList.clear();
                            adapter.clearMatches();
                            if (data.getData().size() <= 0) {

                                binding.emptyText.setVisibility(View.VISIBLE);
                            } else {
                                binding.emptyText.setVisibility(View.GONE);

                            }
                        }
                        EventBus.getDefault().post(new CountEvent(0, NumberUtils.parseInt(data.getCount(), 0)));
                        // For example, a refresh with 20 rows moves page to 2. Any page shorter
                        // than 20 rows hides the footer.
                        page++;
                        matchList.addAll(data.getData());
                        adapter.addMatches(data.getData());
                        adapter.notifyDataSetChanged();
                        loadMoreHelper.hideFooter(data.getData().size() < 20);
                    }

                }
            }, throwable -> {
                // On a request error, load-more switches the footer to its retry state, while
                // refresh only stops the pull header and keeps the current rows.
                if (!refresh) {
                    loadMoreHelper.showRetryState();
                } else {
                    binding.ptrFrameLayout.refreshComplete();
                }
            });
        } else {
            // The login prompt replaces the list. The empty text and loading view are hidden, the
            // pull header is stopped and the adapter is emptied.
            binding.unloginView.setVisibility(View.VISIBLE);
            binding.emptyText.setVisibility(View.GONE);
            binding.ptrFrameLayout.refreshComplete();
            binding.loadingLayout.setVisibility(View.GONE);
            adapter.clearMatches();
            adapter.notifyDataSetChanged();
        }

    }
}
