/*
 * Shows a paged list of live football matches with sticky headers, for one status passed in
 * through newInstance, plus a league filter that is kept for the current day. loadData fetches
 * pages of 20 into matchList and, in the same order, into the adapter. Pull-to-refresh, the
 * footer's refresh and the empty text start again from page 1, while the footer's load-more
 * appends the next page. Row clicks come back through the two accept callbacks, which call the
 * focus API and post CountEvent and FocusEvent on the EventBus. The onEvent handlers apply focus
 * changes made by other screens and league choices sent as SummaryHolder. loadData relies on the
 * adapter and footer built in onViewCreated, which runs before onActivityCreated starts the first
 * load.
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
import com.sylevo.caibo.databinding.FragmentFootballLiveAllBinding;
import com.sylevo.cp365.adapter.LiveFootballWithStickyHeaderAdapter;
import com.sylevo.cp365.event.CountEvent;
import com.sylevo.cp365.event.FocusEvent;
import com.sylevo.cp365.event.SummaryHolder;
import com.sylevo.cp365.caibodata.LiveFootballMatchData;
import com.sylevo.cp365.customview.FullyLinearLayoutManager;
import com.sylevo.cp365.callback2.IntCallback;
import com.sylevo.cp365.callback2.StringIntCallback;
import com.sylevo.cp365.api.ErrorConsumer;
import com.sylevo.cp365.api.ResultCallback;
import com.sylevo.cp365.util.MatchSortState;
import com.sylevo.cp365.util.NumberUtils;
import com.valrovo.corelib.customview.LoadMoreFooter;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveFootBallAllFragment extends LazyLoadFragment implements IntCallback, StringIntCallback {

    public static final String TAG = LiveFootBallAllFragment.class.getSimpleName();
    /**
     * Built from the identity hash, so it differs between instances that share TAG. This lets
     * onEvent skip only the FocusEvents this same instance posted.
     */
    private final String instanceTag = TAG + "_" + Integer.toHexString(System.identityHashCode(this));

    FragmentFootballLiveAllBinding binding;
    LiveFootballWithStickyHeaderAdapter adapter;
    /**
     * Mirrors the adapter's rows. Positions handed to accept index this list, so every add, remove
     * and clear is applied to both in the same order.
     */
    List<LiveFootballMatchData.DataBean> matchList = new ArrayList<>();

    /**
     * Status sent to the server, read from the "status" argument, or 5 when that key is absent.
     */
    int status;
    /**
     * Next page to request. It is set to 1 on refresh and incremented after each successful
     * response.
     */
    int page;
    LoadMoreFooter loadMoreHelper;
    /**
     * League filter sent with each request. It stays empty unless restored from preferences or set
     * by a SummaryHolder event.
     */
    private String leagueId = "";

    public static LiveFootBallAllFragment newInstance(int status) {
        Bundle bundle = new Bundle();
        bundle.putInt("status", status);
        LiveFootBallAllFragment fragment = new LiveFootBallAllFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // newInstance always sets arguments, so getArguments is non-null on that path.
        status = getArguments().getInt("status", 5);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_football_live_all, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        binding.llLoading.setVisibility(View.VISIBLE);
        // For example, the first run on a new day finds a different stored date, saves today's and
        // leaves leagueId empty, so no filter is sent. A later run that same day restores the
        // saved league id.
        String currentDate = new SimpleDateFormat("yyyyMMdd").format(new Date(System.currentTimeMillis()));
        // The saved league filter only applies on the day it was chosen
        if (!currentDate.equals(PreferenceUtils.getString(getActivity(), "key_matchsortdate", ""))) {
            PreferenceUtils.putString(getActivity(), "key_matchsortdate", currentDate);
        } else {
            leagueId = PreferenceUtils.getString(getActivity(), "key_footballeagueid", "");
        }

        loadData(true);
    }

    /**
     * Syncs the focus flag when another screen or tab changes it. Events carrying this instance's
     * tag are skipped, because accept has already updated that row.
     */
    @Subscribe
    public void onEvent(FocusEvent evt) {
        // A FocusEvent from the attention fragment carries that class's TAG, which never equals
        // instanceTag, so this list picks up its change.
        if (!instanceTag.equals(evt.getSourceTag())) {
            for (int i = 0; i < matchList.size(); i++) {
                if (evt.getPlayId().equals(matchList.get(i).getPaly_id())) {
                    matchList.get(i).setIs_focus(evt.getIsFocus());
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Runs on the main thread because loadData touches views. It saves the chosen league and
     * reloads from page 1, so the old pages are replaced.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SummaryHolder holder) {
        leagueId = holder.getSummary();
        PreferenceUtils.putString(getActivity(), "key_footballeagueid", holder.getSummary());
        loadData(true);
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
        // This fragment is both listeners: focus clicks reach accept(String, int) and delete
        // clicks reach accept(int).
        adapter = new LiveFootballWithStickyHeaderAdapter();
        adapter.setFocusListener(this);

        adapter.setDeleteListener(this);
        final StickyRecyclerHeadersDecoration headersDecoration = new StickyRecyclerHeadersDecoration(adapter);
        binding.recyclerView.addItemDecoration(headersDecoration);

        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.custom_divider));
        binding.recyclerView.addItemDecoration(itemDecoration);
        binding.recyclerView.setLayoutManager(new FullyLinearLayoutManager(getContext()));
        // The decoration caches its header views, so every full data change drops them to be
        // rebuilt for the new rows.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                headersDecoration.invalidateHeaders();
            }
        });
        // Load-more appends the next page; refresh, like the empty-text click below, starts from
        // page 1.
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

    @Override
    public void accept(int position) {
        // Resets the shared sort order, so later requests for status 1 send "0" until something
        // changes it.
        MatchSortState.sortType = 0;
        matchList.remove(position);
        // Rebuilds the adapter from the trimmed list instead of removing one row, so both keep the
        // same order.
        adapter.clearMatches();
        adapter.addMatches(matchList);
    }

    @Override
    public void accept(String type, int position) {

        // The current account's user id is sent with either call. A type other than "0" or "1"
        // matches no case and does nothing.
        String sid = CaiboApp.getInstance().getCurrentAccount().userId;

        switch (type) {
            case "0":
                //添加关注
                apiService.addFocus(sid, matchList.get(position).getPaly_id(), "1", matchList.get(position).getMatch_time(), matchList.get(position).getLeague_id())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(status -> {
                            // Only code "0000" counts as success. A null status or any other code
                            // shows the failure toast and leaves the row as it was.
                            if (status != null && status.getCode().equals("0000")) {
                                showToast("关注成功");
                                matchList.get(position).setIs_focus("1");
                                adapter.notifyDataSetChanged();
                                // An add posts 1 as the first CountEvent value, a cancel posts -1,
                                // and loadData posts 0 with the server's count.
                                EventBus.getDefault().post(new CountEvent(1, -1));
                                // Tagged with instanceTag so that only this fragment's own onEvent ignores it.
                                EventBus.getDefault().post(new FocusEvent(matchList.get(position).getIs_focus(), matchList.get(position).getPaly_id(), instanceTag));
                            } else {
                                showToast("关注失败");
                            }
                        }, new ErrorConsumer());
                break;
            case "1":
                //取消关注

                apiService.cancelFocus(sid, matchList.get(position).getPaly_id(), "1")
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(status -> {
                            if (status != null && status.getCode().equals("0000")) {
                                showToast("取消关注成功");
                                matchList.get(position).setIs_focus("0");
                                adapter.notifyDataSetChanged();
                                EventBus.getDefault().post(new CountEvent(-1, -1));
                                EventBus.getDefault().post(new FocusEvent(matchList.get(position).getIs_focus(), matchList.get(position).getPaly_id(), instanceTag));
                            } else {
                                showToast("取消关注失败");
                            }
                        }, new ErrorConsumer());

                break;
        }
    }

    /**
     * 重新请求数据
     *
     * @param refresh 是否刷新
     */
    public void loadData(final boolean refresh) {
        if (refresh) {
            page = 1;
        }
        binding.emptyText.setVisibility(View.GONE);
        // The sort order from MatchSortState is sent only when status is 1; every other status
        // sends "0". The page size of 20 is also the threshold for hiding the footer below.
        apiService.getLiveFootballMatches(this,
                String.valueOf(status),//赛果状态
                "",
                status == 1 ? String.valueOf(MatchSortState.sortType) : "0",//时间正倒序
                leagueId, //筛选联赛
                getUserName(),
                page,
                20,
                new ResultCallback<LiveFootballMatchData>() {
                    @Override
                    public void accept(@NonNull LiveFootballMatchData data) {
                        // Runs for refresh and load-more alike, so the pull header stops on every
                        // response.
                        binding.ptrFrameLayout.refreshComplete();
                        binding.llLoading.setVisibility(View.GONE);
                        if ("0000".equals(data.getCode()) && null != data.getData()) {
                            // Old rows are dropped only once a response arrives, so the previous
                            // list stays visible while a refresh is in flight.
                            if (refresh) {
                                matchList.clear();
                                adapter.clearMatches();
                                if (data.getData().size() <= 0) {
                                    binding.emptyText.setVisibility(View.VISIBLE);
                                } else {
                                    binding.emptyText.setVisibility(View.GONE);
                                }
                            }
                            // The count is passed through NumberUtils.parseInt with 0 as the
                            // fallback argument.
                            EventBus.getDefault().post(new CountEvent(0, NumberUtils.parseInt(data.getCount(), 0)));
                            // For example, a refresh returning 20 rows leaves page at 2 for the
                            // next load-more. A page of 13 rows passes true to hideFooter, because
                            // it came back shorter than 20.
                            page++;
                            matchList.addAll(data.getData());
                            adapter.addMatches(data.getData());
                            loadMoreHelper.hideFooter(data.getData().size() < 20);
                        } else {
                            // A refresh that gets a non-"0000" code or null data empties the list
                            // and shows the tappable empty text. A failed load-more keeps what is
                            // already shown.
                            if (refresh) {
                                matchList.clear();
                                adapter.clearMatches();
                                adapter.notifyDataSetChanged();
                                binding.emptyText.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }, throwable -> {
                    // On a request error the existing rows stay and the empty text remains hidden
                    // even after a failed refresh. A load-more error switches the footer to its
                    // retry state instead.
                    binding.emptyText.setVisibility(View.GONE);
                    binding.llLoading.setVisibility(View.GONE);
                    if (!refresh) {
                        loadMoreHelper.showRetryState();
                    } else {
                        binding.ptrFrameLayout.refreshComplete();
                    }
                });
    }
}
