/*
 * Loads the league table for leagueId from the app's DataManager and splits each row into two
 * parallel text lists: rank and team name for the left RecyclerView, and goals for and against for
 * the right. Both lists are filled in the same loop, so line i on each side belongs to the same
 * team. lazyLoad needs the bound views and sets loaded before requesting, so it sends at most one
 * request per fragment instance, whichever caller runs first.
 */
package com.sylevo.cp365.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.R;
import com.sylevo.cp365.adapter.TextLineAdapter;
import com.sylevo.cp365.caibodata.ScoreRankData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Team chart of a competition: team names on the left, goals for and against on the right,
 * ordered as the league table.
 */
public class ChartTeamFragment extends LazyLoadFragment {

    @BindView(R.id.left_recyclerView)
    RecyclerView mLeftRecyclerView;
    @BindView(R.id.total_name_tv)
    TextView mTotalNameTv;
    @BindView(R.id.right_recyclerView)
    RecyclerView mRightRecyclerView;
    @BindView(R.id.empty)
    TextView emptyView;
    @BindView(R.id.test_nm_tv)
    TextView test_nm_tv;

    /**
     * The adapters exist before the view, so lazyLoad can fill them; setLines replaces their
     * contents.
     */
    private final TextLineAdapter leftAdapter = new TextLineAdapter();
    private final TextLineAdapter rightAdapter = new TextLineAdapter();
    private String year;
    private String leagueId;
    private String tabType;
    /**
     * Set before the request is sent, so a failed request is not repeated by a later lazyLoad
     * call.
     */
    private boolean loaded;

    public static ChartTeamFragment newInstance(String year, String leagueId, String tabType) {
        Bundle bundle = new Bundle();
        bundle.putString("year", year);
        bundle.putString("leagueId", leagueId);
        bundle.putString("tabType", tabType);
        ChartTeamFragment fragment = new ChartTeamFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        year = getArguments().getString("year", "");
        leagueId = getArguments().getString("leagueId", "");
        tabType = getArguments().getString("tabType", "");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_chart_team, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // super.onViewCreated runs first, and the @BindView fields are used right after it.
        super.onViewCreated(view, savedInstanceState);
        mLeftRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mLeftRecyclerView.setAdapter(leftAdapter);
        mRightRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRightRecyclerView.setAdapter(rightAdapter);
        mTotalNameTv.setText("球队");
        test_nm_tv.setText("进球 / 失球");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A second call to lazyLoad, from here or from the base, sends no further request because
        // of loaded.
        lazyLoad();
    }

    @Override
    protected void lazyLoad() {
        // A null list means the views are not bound yet. Returning without setting loaded lets a
        // later call still load.
        if (mLeftRecyclerView == null || loaded) {
            return;
        }
        loaded = true;
        CaiboApp.getInstance().getDataManager().getScoreRank(leagueId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(data -> {
                    List<String> names = new ArrayList<>();
                    List<String> goals = new ArrayList<>();
                    if ("0000".equals(data.getCode()) && data.getDatas() != null && data.getDatas().getLeague() != null) {
                        for (ScoreRankData.DatasEntity.LeagueData row : data.getDatas().getLeague()) {
                            // For example, rank 3, team T, 40 goals for and 25 against give "3  T"
                            // on the left and "40 / 25" on the right.
                            names.add(row.getNum() + "  " + row.getTeam_name());
                            goals.add(row.getTotalGoal() + " / " + row.getTotalFumble());
                        }
                    }
                    leftAdapter.setLines(names);
                    rightAdapter.setLines(goals);
                    emptyView.setVisibility(names.isEmpty() ? View.VISIBLE : View.GONE);
                }, throwable -> emptyView.setVisibility(leftAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE));
    }
}
