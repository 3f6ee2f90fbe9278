/*
 * Shows a paged list of basketball matches with sticky headers for one status value. The list
 * loads the first time the fragment has been created and is also visible. loadMatches is the
 * single entry point for that first load, pull-to-refresh, the footer's load-more and retry, and
 * league changes that arrive on the event bus. It resets or advances page and fills matches and
 * the adapter together. Follow and unfollow taps reach accept, call the API, update the row's
 * focus flag and broadcast a FocusChangeEvent, which this class skips when it carries its own TAG.
 */
package com.sylevo.cp365.ui.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.R;
import com.sylevo.caibo.activity.PreferenceUtils;
import com.sylevo.caibo.databinding.FragmentLiveBasketballRealTimeBinding;
import com.sylevo.cp365.adapter.LiveBasketballWithStickyHeaderAdapter;
import com.sylevo.cp365.event.FollowCountEvent;
import com.sylevo.cp365.event.FocusChangeEvent;
import com.sylevo.cp365.event.ItemNameHolder;
import com.sylevo.cp365.caibodata.LiveBasketballMatchData;
import com.sylevo.cp365.callback2.StringIntCallback;
import com.sylevo.cp365.api.ErrorConsumer;
import com.sylevo.cp365.api.ResultCallback;
import com.sylevo.cp365.util.NumberUtils;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import com.valrovo.corelib.customview.LoadMoreFooter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveBasketBallRealTimeFragment extends LazyLoadFragment implements StringIntCallback {
    public static final String TAG = LiveBasketBallRealTimeFragment.class.getSimpleName();
    /**
     * accept looks up tapped positions in this list, so it is always cleared and appended together
     * with the adapter.
     */
    List<LiveBasketballMatchData.DataBean> matches = new ArrayList<>();
    /**
     * Read from the arguments in onCreate, falling back to 2, and sent as a string in every list
     * request.
     */
    int status;
    /**
     * Set in onCreate. It is one of the three conditions onLazyLoad checks before loading.
     */
    boolean prepared;
    /**
     * Cleared on the first lazy load, so later visibility changes do not trigger another load.
     */
    boolean needsLoad = true;
    FragmentLiveBasketballRealTimeBinding binding;
    LiveBasketballWithStickyHeaderAdapter adapter;
    LoadMoreFooter loadMoreHelper;
    /**
     * Empty means no league filter. It is replaced by the league saved earlier the same day or by
     * an ItemNameHolder event.
     */
    String leagueId = "";
    /**
     * Next page to request, counted from 1. A refresh resets it and each successful response
     * advances it.
     */
    int page = 1;


    /**
     * status travels in the arguments Bundle, which onCreate reads back.
     */
    public static LiveBasketBallRealTimeFragment newInstance(int status) {
        Bundle args = new Bundle();
        args.putInt("status", status);
        LiveBasketBallRealTimeFragment fragment = new LiveBasketBallRealTimeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        status = getArguments().getInt("status", 2);
        prepared = true;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_live_basketball_real_time, container, false);
        return binding.getRoot();
    }

    @Override
    protected void onLazyLoad() {
        // All three must hold: onCreate has run, the base class marks the page visible, and no
        // first load has happened yet.
        if (!prepared || !visibleToUser || !needsLoad) {
            return;
        }
        // Cleared before the request starts, so a repeat call while it is still running does not
        // start a second first load.
        needsLoad = false;
        binding.loadingLayout.setVisibility(View.VISIBLE);
        // The saved league filter is only reused on the day it was stored
        String todayDate = new SimpleDateFormat("yyyyMMdd").format(new Date(System.currentTimeMillis()));
        // If the dates match, the stored league id is restored. Otherwise today's yyyyMMdd string
        // is saved and leagueId keeps its current value.
        if (todayDate.equals(PreferenceUtils.getString(getActivity(), "key_matchsortdate", ""))) {
            leagueId = PreferenceUtils.getString(getActivity(), "key_basketleagueid", "");
        } else {
            PreferenceUtils.putString(getActivity(), "key_matchsortdate", todayDate);
        }
        loadMatches(true);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupRefreshHeader(binding.ptrFrameLayout);
        // Pulling down reloads from page 1.
        binding.ptrFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadMatches(true);
            }
        });
        adapter = new LiveBasketballWithStickyHeaderAdapter();
        // Follow taps in the rows come back to accept(String, int) below.
        adapter.setFocusListener(this);
        StickyRecyclerHeadersDecoration stickyDecoration = new StickyRecyclerHeadersDecoration(adapter);
        binding.recyclerView.addItemDecoration(stickyDecoration);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.custom_divider));
        binding.recyclerView.addItemDecoration(dividerItemDecoration);

        // The decoration caches header views, so it drops them on every full data change to keep
        // headers in line with the new rows.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                stickyDecoration.invalidateHeaders();
            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Reaching the footer fetches the next page. The footer's refresh action starts over from
        // page 1.
        loadMoreHelper = new LoadMoreFooter(new LoadMoreFooter.LoadMoreListener() {
            @Override
            public void doLoadMore() {
                loadMatches(false);
            }

            @Override
            public void doRefresh() {
                loadMatches(true);
            }
        }, binding.recyclerView, adapter);
    }

    /**
     * With refresh true, the list is replaced starting from page 1. With false, the next page is
     * appended. Both use a page size of 20.
     */
    public void loadMatches(final boolean refresh) {
        if (refresh) {
            page = 1;
        }
        apiService.getBasketballMatchList(this, String.valueOf(status), "", "0", leagueId, getUserName(), page, 20, new ResultCallback<LiveBasketballMatchData>() {
            @Override
            public void accept(@NonNull LiveBasketballMatchData baseStatus) {
                // Both loading indicators stop on any server reply, whether it reports success or
                // not.
                binding.ptrFrameLayout.refreshComplete();
                binding.loadingLayout.setVisibility(View.GONE);

                // Success means code "0000" with a non-null list. Any other reply only shows the
                // empty text and leaves the existing rows in place.
                if ("0000".equals(baseStatus.getCode()) && baseStatus.getData() != null) {
                    // A refresh clears both copies before appending. The empty text then shows
                    // only if this first page has no rows.
                    if (refresh) {
                        matches.clear();
                        adapter.clearMatches();
                        if (baseStatus.getData().size() <= 0) {
                            binding.emptyText.setVisibility(View.VISIBLE);
                        } else {
                            binding.emptyText.setVisibility(View.GONE);
                        }
                    }
                    // Posts the reply's count, parsed with 0 as the fallback.
                    EventBus.getDefault().post(new FollowCountEvent(0, NumberUtils.parseInt(baseStatus.getCount(), 0)));
                    // page advances only on success, so a failed load-more asks for the same page
                    // again.
                    page++;
                    matches.addAll(baseStatus.getData());
                    adapter.addMatches(baseStatus.getData());
                    adapter.notifyDataSetChanged();
                    // A short page ends paging. For example, 20 rows keep the footer for one more
                    // load, while 7 rows hide it.
                    loadMoreHelper.hideFooter(baseStatus.getData().size() < 20);
                } else {
                    binding.emptyText.setVisibility(View.VISIBLE);
                }
            }
        }, throwable -> {
            // On failure, a load-more switches the footer to its retry state and a refresh only
            // stops the pull indicator.
            binding.loadingLayout.setVisibility(View.GONE);
            if (!refresh) {
                loadMoreHelper.showRetryState();
            } else {
                binding.ptrFrameLayout.refreshComplete();
            }
        });
    }

    /**
     * A league picked elsewhere becomes the filter, is saved for reuse later the same day, and the
     * list reloads from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ItemNameHolder event) {
        leagueId = event.getItemName();
        PreferenceUtils.putString(getActivity(), "key_basketleagueid", event.getItemName());
        loadMatches(true);
    }

    /**
     * Copies follow changes made in other lists by matching play ids against the loaded rows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FocusChangeEvent event) {
        // accept already updated the row before posting an event with this TAG, so that echo is
        // skipped.
        if (TAG.equals(event.getTag())) {
            return;
        }
        // Every row with a matching id is updated and the list is redrawn.
        for (int i = 0; i < matches.size(); i++) {
            if (event.getPlayId().equals(matches.get(i).getPaly_id())) {
                matches.get(i).setIs_focus(event.getIsFocus());
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * The adapter sends s = "0" to follow the match at position and "1" to unfollow it. Any other
     * value does nothing.
     */
    @Override
    public void accept(final String s, final int position) {
        String userId = CaiboApp.getInstance().getCurrentAccount().userId;
        switch (s) {
            case "0":
                // subscribeOn applies to the source wherever it sits in the chain, so the call
                // runs on an io thread and the result arrives on the main thread.
                apiService.addFocusMatch(userId, matches.get(position).getPaly_id(), "2", matches.get(position).getMatch_time(), matches.get(position).getLeague_id())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .subscribe(baseStatus -> {
                            // On success the flag becomes "1", the count event carries 1 and -1,
                            // and the FocusChangeEvent lets other lists mirror the change.
                            if (baseStatus != null && baseStatus.getCode().equals("0000")) {
                                showToast("关注成功");
                                matches.get(position).setIs_focus("1");
                                adapter.notifyDataSetChanged();
                                EventBus.getDefault().post(new FollowCountEvent(1, -1));
                                EventBus.getDefault().post(new FocusChangeEvent(matches.get(position).getIs_focus(), matches.get(position).getPaly_id(), TAG));
                            } else {
                                showToast("关注失败");
                            }
                        }, new ErrorConsumer());
                break;

            case "1":
                // Works like the follow path, but sets the flag to "0" and posts -1 as the first
                // count value.
                apiService.cancelFocusMatch(userId, matches.get(position).getPaly_id(), "2")
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(baseStatus -> {
                            if (baseStatus != null && baseStatus.getCode().equals("0000")) {
                                showToast("取消关注成功");
                                matches.get(position).setIs_focus("0");
                                adapter.notifyDataSetChanged();
                                EventBus.getDefault().post(new FollowCountEvent(-1, -1));
                                EventBus.getDefault().post(new FocusChangeEvent(matches.get(position).getIs_focus(), matches.get(position).getPaly_id(), TAG));
                            } else {
                                showToast("取消关注失败");
                            }
                        }, new ErrorConsumer());
                break;

            default:
                break;
        }
    }
}
