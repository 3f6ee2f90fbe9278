/*
 * Shows a league's points table: the match id is sent to getScoreRank, and the response is
 * flattened into one list of rows that the adapter also holds. The table loads once the activity
 * is created, again on pull-to-refresh, and whenever a MatchSelectedEvent for the same league
 * supplies a new match id. Cup responses are grouped under title rows, while league responses are
 * shown as they arrive, and the list or an empty view is shown depending on whether any rows came
 * back.
 */
package com.sylevo.cp365.ui.fragment;

import android.annotation.SuppressLint;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sylevo.caibo.R;
import com.sylevo.caibo.databinding.FragmentWorldCupRankScoreBinding;
import com.sylevo.cp365.adapter.WorldcupScoreRankAdapter;
import com.sylevo.cp365.api.ErrorConsumer;
import com.sylevo.cp365.caibodata.ScoreRankData;
import com.sylevo.cp365.event.MatchSelectedEvent;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WorldCupRankScoreFragment extends BaseFragment {
    /**
     * Empty by default so the equals call in onEvent works even without arguments.
     */
    private String leagueId = "";
    WorldcupScoreRankAdapter adapter;
    /**
     * The adapter receives this same list instance, so loadTable clears and refills it in place
     * instead of replacing it.
     */
    List<ScoreRankData.DatasEntity.LeagueData> items = new ArrayList<>();
    /**
     * Start value used by the first load until a MatchSelectedEvent replaces it.
     */
    private String matchId = "2395491";

    private FragmentWorldCupRankScoreBinding binding;

    public static WorldCupRankScoreFragment newInstance(String leagueId) {
        WorldCupRankScoreFragment fragment = new WorldCupRankScoreFragment();
        Bundle args = new Bundle();
        args.putString("param1", leagueId);
        fragment.setArguments(args);
        return fragment;
    }


    @SuppressLint("CheckResult")
    public void loadTable() {
        if (TextUtils.isEmpty(matchId)) {
            return;
        }
        apiService
                .getScoreRank(matchId)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ScoreRankData>() {
                    @Override
                    public void accept(ScoreRankData scoreRankData) {
                        // The refresh is completed before the null checks, so the pull-to-refresh
                        // spinner stops even when the response is empty.
                        binding.ptrFrameLayout.refreshComplete();
                        if (null == scoreRankData || null == scoreRankData.getDatas()) {
                            return;
                        }
                        items.clear();
                        if (scoreRankData.getDatas().getCup() != null) {
                            // Cup data: one title row per group, followed by that group's teams
                            HashMap<String, List<ScoreRankData.DatasEntity.LeagueData>>
                                    hashMap = new HashMap();
                            List<String> titles = new ArrayList<>();
                            // Group order follows first appearance, and rows keep their input
                            // order inside a group; for example rows A1, B1, A2 give a title for
                            // A, then A1, A2, a title for B, then B1.
                            for (ScoreRankData.DatasEntity.LeagueData item : scoreRankData.getDatas().getCup()) {
                                if (hashMap.get(item.getGroup_name()) == null) {
                                    hashMap.put(item.getGroup_name(), new ArrayList<ScoreRankData.DatasEntity.LeagueData>());
                                }
                                if (!titles.contains(item.getGroup_name())) {
                                    titles.add(item.getGroup_name());
                                }
                                hashMap.get(item.getGroup_name()).add(item);
                            }
                            for (String title : titles) {
                                ScoreRankData.DatasEntity.LeagueData data = new ScoreRankData.DatasEntity.LeagueData();
                                data.isTitle = true;
                                data.setGroup_name(title);
                                items.add(data);
                                items.addAll(hashMap.get(title));
                            }


                        } else if (null != scoreRankData.getDatas().getLeague()) {
                            // League data has no title rows and is added in server order.
                            items.addAll(scoreRankData.getDatas().getLeague());
                        }
                        // Scrolls to the top, so a new table is not shown at the old scroll
                        // offset.
                        adapter.setLeagueList(items);
                        ((LinearLayoutManager) binding.recyclerView.getLayoutManager()).scrollToPositionWithOffset(0, 0);

                        if (scoreRankData.getDatas().getColorRemark() != null) {
                            adapter.setColorRemarks(scoreRankData.getDatas().getColorRemark());
                        } else {
                            adapter.setColorRemarks(null);
                        }

                        adapter.notifyDataSetChanged();
                        // An empty result hides the refresh layout as well as the list and shows
                        // the empty view.
                        if (items.size() == 0) {
                            binding.ptrFrameLayout.setVisibility(View.GONE);
                            binding.emptyView.setVisibility(View.VISIBLE);
                        } else {
                            binding.ptrFrameLayout.setVisibility(View.VISIBLE);
                            binding.emptyView.setVisibility(View.GONE);
                        }
                    }
                }, new Consumer<Throwable>() {
                    // One ErrorConsumer is created per subscription and reused for its error.
                    final ErrorConsumer errorConsumer = new ErrorConsumer(getActivity());

                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        binding.ptrFrameLayout.refreshComplete();
                        errorConsumer.accept(throwable);
                    }
                });

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadTable();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            leagueId = getArguments().getString("param1");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_world_cup_rank_score, container, false);
        return binding.getRoot();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MatchSelectedEvent item) {
        // An event carrying an empty play id switches to the empty view without sending a request.
        if (leagueId.equals(item.getLeagueId())) {
            matchId = item.getPlayId();
            if (TextUtils.isEmpty(matchId)) {
                binding.ptrFrameLayout.setVisibility(View.GONE);
                binding.emptyView.setVisibility(View.VISIBLE);
                return;
            }

            loadTable();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // loadTable casts this layout manager to LinearLayoutManager, so it has to stay linear.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        setupRefreshHeader(binding.ptrFrameLayout);
        binding.ptrFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                loadTable();
            }
        });

        // Created in onViewCreated, which runs before onActivityCreated starts the first load, so
        // the adapter exists when the response arrives.
        adapter = new WorldcupScoreRankAdapter(items);
        binding.recyclerView.setAdapter(adapter);
    }
}
