/*
 * Shows a paged list of basketball matches with sticky headers for one status value. It loads as
 * soon as the activity is created rather than lazily, and sends the shared MatchSortState.sortType
 * as the sort value. loadMatches handles the first load, pull-to-refresh, taps on the empty text,
 * footer load-more and retry, and league changes from the event bus, filling matches and the
 * adapter together. Follow taps call the API and broadcast a FocusChangeEvent with a per-instance
 * tag. Delete taps remove a row, rebuild the adapter and reset the shared sort type to 0.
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
import com.sylevo.caibo.activity.PreferenceUtils;
import com.sylevo.caibo.databinding.BasketballLiveAllBinding;
import com.sylevo.cp365.adapter.LiveBasketballWithStickyHeaderAdapter;
import com.sylevo.cp365.event.FollowCountEvent;
import com.sylevo.cp365.event.FocusChangeEvent;
import com.sylevo.cp365.event.ItemNameHolder;
import com.sylevo.cp365.caibodata.LiveBasketballMatchData;
import com.sylevo.cp365.callback2.IntCallback;
import com.sylevo.cp365.callback2.StringIntCallback;
import com.sylevo.cp365.customview.FullyLinearLayoutManager;
import com.sylevo.cp365.api.ErrorConsumer;
import com.sylevo.cp365.api.ResultCallback;
import com.sylevo.cp365.util.MatchSortState;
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

public class LiveBasketballAllFragment extends LazyLoadFragment implements IntCallback, StringIntCallback {
    /**
     * Delete and follow callbacks index into this list by position, so it changes together with
     * the adapter.
     */
    List<LiveBasketballMatchData.DataBean> matches = new ArrayList<>();
    LiveBasketballWithStickyHeaderAdapter adapter;
    LoadMoreFooter loadMoreHelper;
    /**
     * Empty means no league filter. It comes from the league saved the same day or from an
     * ItemNameHolder event.
     */
    private String leagueId = "";
    public static final String TAG = LiveBasketballAllFragment.class.getSimpleName();
    /**
     * The identity hash makes the tag unique to each instance. An instance then skips only its own
     * focus echoes, and two open copies of this class still update from each other.
     */
    private final String instanceTag = TAG + "_" + Integer.toHexString(System.identityHashCode(this));
    int status;
    /**
     * Starts at 0, but the first call is always a refresh, which sets it to 1 before the request.
     */
    int page;
    BasketballLiveAllBinding binding;

    public static LiveBasketballAllFragment newInstance(int status) {
        Bundle args = new Bundle();
        args.putInt("status", status);
        LiveBasketballAllFragment fragment = new LiveBasketballAllFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Falls back to 5 when the arguments hold no status.
        status = getArguments().getInt("status", 5);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_basketball_live_all, container, false);
        return binding.getRoot();
    }

    /**
     * The first load runs here because onViewCreated has already built the adapter and footer that
     * the response handler uses.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        binding.loadingLayout.setVisibility(View.VISIBLE);
        // The saved league filter is only reused on the day it was stored
        String todayDate = new SimpleDateFormat("yyyyMMdd").format(new Date(System.currentTimeMillis()));
        // If today's date equals the saved date, the saved league filter is restored. Otherwise
        // today's yyyyMMdd string replaces the saved date and leagueId stays as it is.
        if (todayDate.equals(PreferenceUtils.getString(getActivity(), "key_matchsortdate", ""))) {
            leagueId = PreferenceUtils.getString(getActivity(), "key_basketleagueid", "");
        } else {
            PreferenceUtils.putString(getActivity(), "key_matchsortdate", todayDate);
        }
        loadMatches(true);
    }

    /**
     * Does nothing, because the first load happens in onActivityCreated.
     */
    @Override
    protected void onLazyLoad() {
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Pulling down reloads from page 1.
        setupRefreshHeader(binding.ptrFrameLayout);
        binding.ptrFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadMatches(true);
            }
        });

        adapter = new LiveBasketballWithStickyHeaderAdapter();
        // Delete taps go to accept(int) and follow taps go to accept(String, int).
        adapter.setDeleteListener(this);
        adapter.setFocusListener(this);
        StickyRecyclerHeadersDecoration stickyDecoration = new StickyRecyclerHeadersDecoration(adapter);
        binding.recyclerView.addItemDecoration(stickyDecoration);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.custom_divider));
        binding.recyclerView.addItemDecoration(dividerItemDecoration);
        binding.recyclerView.setLayoutManager(new FullyLinearLayoutManager(getContext()));
        // Drops cached sticky headers on each full data change so they match the current rows.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                stickyDecoration.invalidateHeaders();
            }
        });
        // Reaching the footer loads the next page. Its refresh action starts over from page 1.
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

        // Tapping the empty text retries from page 1.
        binding.emptyText.setOnClickListener(v -> {
            loadMatches(true);
        });
    }

    /**
     * With refresh true, the list is replaced starting from page 1. With false, the next page is
     * appended. Each request asks for 20 rows.
     */
    public void loadMatches(final boolean refresh) {
        if (refresh) {
            page = 1;
        }
        // Hidden at the start of every request. The result handlers decide whether it shows again.
        binding.emptyText.setVisibility(View.GONE);
        // The current shared sortType is sent on every call, so a sort change made elsewhere
        // applies to the next request.
        apiService.getBasketballMatchList(this, String.valueOf(status), "", String.valueOf(MatchSortState.sortType), leagueId, getUserName(), page, 20, new ResultCallback<LiveBasketballMatchData>() {
            @Override
            public void accept(@NonNull LiveBasketballMatchData baseStatus) {
                binding.ptrFrameLayout.refreshComplete();
                binding.loadingLayout.setVisibility(View.GONE);
                // Success means code "0000" with a non-null list. A refresh clears both copies
                // first and shows the empty text only for an empty first page.
                if ("0000".equals(baseStatus.getCode()) && baseStatus.getData() != null) {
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
                    // page advances only on success. For example, after page 1 returns 20 rows,
                    // the next load-more asks for page 2.
                    page++;
                    matches.addAll(baseStatus.getData());
                    adapter.addMatches(baseStatus.getData());
                    adapter.notifyDataSetChanged();
                    // Fewer than 20 rows means the last page, so the footer is hidden. A full page
                    // keeps it for another load.
                    loadMoreHelper.hideFooter(baseStatus.getData().size() < 20);
                } else {
                    // A rejected refresh empties both lists and shows the empty text. A rejected
                    // load-more keeps the shown rows and the same page.
                    if (refresh) {
                        matches.clear();
                        adapter.clearMatches();
                        adapter.notifyDataSetChanged();
                        binding.emptyText.setVisibility(View.VISIBLE);
                    }
                }
            }
        }, throwable -> {
            // A network error keeps the empty text hidden. A load-more switches the footer to
            // retry, and a refresh only stops the pull indicator.
            binding.emptyText.setVisibility(View.GONE);
            binding.loadingLayout.setVisibility(View.GONE);
            if (!refresh) {
                loadMoreHelper.showRetryState();
            } else {
                binding.ptrFrameLayout.refreshComplete();
            }
        });
    }


    /**
     * A league picked elsewhere becomes the filter, is saved for reuse the same day, and the list
     * reloads from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ItemNameHolder event) {
        leagueId = event.getItemName();
        PreferenceUtils.putString(getActivity(), "key_basketleagueid", event.getItemName());
        loadMatches(true);
    }

    /**
     * Copies follow changes posted by other lists, updating every row whose play id matches.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FocusChangeEvent event) {
        // Only this instance's own echo is skipped. Another instance of this class posts a
        // different tag and is applied.
        if (instanceTag.equals(event.getTag())) {
            return;
        }
        for (int i = 0; i < matches.size(); i++) {
            if (event.getPlayId().equals(matches.get(i).getPaly_id())) {
                matches.get(i).setIs_focus(event.getIsFocus());
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * The adapter sends s = "0" to follow the match at position and "1" to unfollow it. Any other
     * value is ignored.
     */
    @Override
    public void accept(final String s, final int position) {
        String userId = CaiboApp.getInstance().getCurrentAccount().userId;
        switch (s) {
            case "0":
                // subscribeOn acts on the source wherever it sits in the chain, so the request
                // runs on an io thread and its result is handled on the main thread.
                apiService.addFocusMatch(userId, matches.get(position).getPaly_id(), "2", matches.get(position).getMatch_time(), matches.get(position).getLeague_id())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .subscribe(baseStatus -> {
                            // On success the flag becomes "1", the count event carries 1 and -1,
                            // and the instance-tagged FocusChangeEvent lets other lists follow the
                            // change.
                            if (baseStatus != null && baseStatus.getCode().equals("0000")) {
                                showToast("关注成功");
                                matches.get(position).setIs_focus("1");
                                adapter.notifyDataSetChanged();
                                EventBus.getDefault().post(new FollowCountEvent(1, -1));
                                EventBus.getDefault().post(new FocusChangeEvent(matches.get(position).getIs_focus(), matches.get(position).getPaly_id(), instanceTag));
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
                                EventBus.getDefault().post(new FocusChangeEvent(matches.get(position).getIs_focus(), matches.get(position).getPaly_id(), instanceTag));
                            } else {
                                showToast("取消关注失败");
                            }
                        }, new ErrorConsumer());
                break;

            default:
                break;
        }
    }

    /**
     * Removes the row at position and refills the adapter from the remaining list. For example,
     * deleting position 2 of 5 leaves 4 rows, and later rows move up by one.
     */
    @Override
    public void accept(int position) {
        // Resets the shared sort type, so the next loadMatches from any fragment sends 0.
        MatchSortState.sortType = 0;
        matches.remove(position);
        adapter.clearMatches();
        adapter.addMatches(matches);
    }
}
