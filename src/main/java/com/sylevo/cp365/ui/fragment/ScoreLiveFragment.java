/*
 * Shows today's football matches for one lottery as a list with sticky headers and
 * pull-to-refresh, and lets the user follow or unfollow a row. loadData asks the API for page 1 of
 * 200 matches for the current user name, clears matchList and the adapter, refills both with the
 * rows whose lotteryId contains lotteryType, and shows the empty text when none are left. The
 * adapter calls back into the two accept methods: one removes a row by position, the other follows
 * or unfollows it through the API. A successful follow change posts a CountEvent and a FocusEvent
 * tagged with instanceTag, and onEvent applies FocusEvents from other instances to matching rows
 * here.
 */
package com.sylevo.cp365.ui.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.R;
import com.sylevo.caibo.databinding.FragmentFootballLiveRealTimeBinding;
import com.sylevo.cp365.adapter.LiveFootballWithStickyHeaderAdapter;
import com.sylevo.cp365.api.ErrorConsumer;
import com.sylevo.cp365.api.ResultCallback;
import com.sylevo.cp365.caibodata.LiveFootballMatchData;
import com.sylevo.cp365.callback2.IntCallback;
import com.sylevo.cp365.callback2.StringIntCallback;
import com.sylevo.cp365.customview.FullyLinearLayoutManager;
import com.sylevo.cp365.event.CountEvent;
import com.sylevo.cp365.event.FocusEvent;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Today's football matches of one lottery ("300" 足彩, "201" 竞彩, "400" 北单): today's list
 * keeps the rows whose lotteryId names that lottery. Rows can be followed and unfollowed.
 */
public class ScoreLiveFragment extends LazyLoadFragment implements IntCallback, StringIntCallback {

    public static final String TAG = ScoreLiveFragment.class.getSimpleName();
    /**
     * Unique per fragment object because identity hash codes differ between live objects. It lets
     * onEvent tell this fragment's own FocusEvents apart from those of other pages that show the
     * same matches.
     */
    private final String instanceTag = TAG + "_" + Integer.toHexString(System.identityHashCode(this));

    FragmentFootballLiveRealTimeBinding binding;
    LiveFootballWithStickyHeaderAdapter adapter;
    /**
     * Rows kept after the lottery filter; the adapter is always rebuilt from this list, so
     * positions passed to the accept callbacks are read as indexes into it.
     */
    List<LiveFootballMatchData.DataBean> matchList = new ArrayList<>();
    String lotteryType;
    /**
     * Set only when a response arrives, success code or not. A network error leaves it false, so a
     * later lazyLoad call tries again.
     */
    boolean loaded;

    public static ScoreLiveFragment newInstance(String lotteryType) {
        Bundle bundle = new Bundle();
        bundle.putString("lotteryType", lotteryType);
        ScoreLiveFragment fragment = new ScoreLiveFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing arguments or key fall back to "", and since every string contains "", that keeps
        // every row with a non-null lotteryId.
        lotteryType = getArguments() == null ? "" : getArguments().getString("lotteryType", "");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_football_live_real_time, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.ptrFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadData();
            }
        });
        adapter = new LiveFootballWithStickyHeaderAdapter();
        adapter.setFocusListener(this);
        adapter.setDeleteListener(this);
        // The decoration caches header views, so the observer below clears that cache on every
        // full data change; without it, stale headers would stay after a refresh.
        final StickyRecyclerHeadersDecoration headersDecoration = new StickyRecyclerHeadersDecoration(adapter);
        binding.recyclerView.addItemDecoration(headersDecoration);
        binding.recyclerView.setLayoutManager(new FullyLinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                headersDecoration.invalidateHeaders();
            }
        });
        // Tapping the empty text is the retry path when the list is empty or the load failed.
        binding.emptyText.setOnClickListener(v -> loadData());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // First load once the views exist; loadData touches binding and adapter, so it cannot run
        // before onViewCreated.
        loadData();
    }

    @Override
    protected void lazyLoad() {
        // binding is null before onCreateView, and loaded stops a repeat fetch once a response has
        // arrived.
        if (binding != null && !loaded) {
            loadData();
        }
    }

    /**
     * Another page followed or unfollowed a match: the same row here takes the new flag.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FocusEvent evt) {
        // Events carrying this instanceTag were posted by this fragment's own accept method, which
        // already updated the row; adapter is null before the view is built.
        if (instanceTag.equals(evt.getSourceTag()) || adapter == null) {
            return;
        }
        for (LiveFootballMatchData.DataBean bean : matchList) {
            // Every row with that play id takes the flag, not only the first.
            if (evt.getPlayId().equals(bean.getPaly_id())) {
                bean.setIs_focus(evt.getIsFocus());
                adapter.notifyDataSetChanged();
            }
        }
    }

    public void loadData() {
        binding.llLoading.setVisibility(View.VISIBLE);
        binding.emptyText.setVisibility(View.GONE);
        // Results and errors both land in the two callbacks below, and each one ends the
        // pull-to-refresh animation and hides the loading view.
        apiService.getLiveFootballMatches(this, "0", "", "0", "", getUserName(), 1, 200,
                new ResultCallback<LiveFootballMatchData>() {
                    @Override
                    public void accept(@NonNull LiveFootballMatchData data) {
                        loaded = true;
                        binding.ptrFrameLayout.refreshComplete();
                        binding.llLoading.setVisibility(View.GONE);
                        // Both are cleared before filtering, so a response with a code other than
                        // "0000" or with no data still empties the list.
                        matchList.clear();
                        adapter.clearMatches();
                        if ("0000".equals(data.getCode()) && data.getData() != null) {
                            for (LiveFootballMatchData.DataBean bean : data.getData()) {
                                // Substring test: lotteryType "300" keeps a row whose lotteryId is
                                // "300" and any longer id that contains "300".
                                if (bean.getLotteryId() != null && bean.getLotteryId().contains(lotteryType)) {
                                    matchList.add(bean);
                                }
                            }
                        }
                        adapter.addMatches(matchList);
                        binding.emptyText.setVisibility(matchList.isEmpty() ? View.VISIBLE : View.GONE);
                    }
                }, throwable -> {
                    binding.ptrFrameLayout.refreshComplete();
                    binding.llLoading.setVisibility(View.GONE);
                    binding.emptyText.setVisibility(matchList.isEmpty() ? View.VISIBLE : View.GONE);
                });
    }

    @Override
    public void accept(int position) {
        // Removes only locally, with no API call, then rebuilds the adapter so its order matches
        // matchList again.
        matchList.remove(position);
        adapter.clearMatches();
        adapter.addMatches(matchList);
    }

    @Override
    public void accept(String type, int position) {
        // The bean is read before the request, so the reply updates that same object even if the
        // list is refreshed in the meantime.
        LiveFootballMatchData.DataBean bean = matchList.get(position);
        String sid = CaiboApp.getInstance().getCurrentAccount().userId;
        // Type "0" means follow; any other value unfollows. Following also sends the match time
        // and league id.
        final boolean follow = "0".equals(type);
        (follow ? apiService.addFocus(sid, bean.getPaly_id(), "1", bean.getMatch_time(), bean.getLeague_id())
                : apiService.cancelFocus(sid, bean.getPaly_id(), "1"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(status -> {
                    // Only a non-null status with code "0000" changes the row; anything else just
                    // shows the failure toast, and errors go to ErrorConsumer.
                    if (status != null && "0000".equals(status.getCode())) {
                        showToast(follow ? "关注成功" : "取消关注成功");
                        bean.setIs_focus(follow ? "1" : "0");
                        adapter.notifyDataSetChanged();
                        // Count change of +1 for a follow and -1 for an unfollow.
                        EventBus.getDefault().post(new CountEvent(follow ? 1 : -1, -1));
                        // Tagged with instanceTag so other pages update their copy of the row
                        // while this fragment's own onEvent ignores it.
                        EventBus.getDefault().post(new FocusEvent(bean.getIs_focus(), bean.getPaly_id(), instanceTag));
                    } else {
                        showToast(follow ? "关注失败" : "取消关注失败");
                    }
                }, new ErrorConsumer());
    }
}
