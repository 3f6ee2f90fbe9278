/*
 * Shows a vertical list of news entries for one item identified by the "playid" argument, using
 * WorldcupNewsAdapter over a list this fragment owns. onViewCreated sets up the layout manager,
 * the divider and the adapter, and onActivityCreated then calls loadNews.
 */
package com.sylevo.cp365.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.sylevo.caibo.R;
import com.sylevo.cp365.adapter.WorldcupNewsAdapter;
import com.sylevo.cp365.caibodata.SportsHomeInfo;
import com.valrovo.corelib.util.decoration.LinearDividerDecoration;

import java.util.ArrayList;

public class WorldCupDetailNewsFragment extends BaseFragment {

    public WorldCupDetailNewsFragment() {

    }

    /**
     * Read from the "playid" argument; it is null when the fragment was created without arguments.
     */
    private String playId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            playId = getArguments().getString("playid");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_worldcup_detail_news, container, false);
    }

    @BindView(R.id.empty_view)
    NestedScrollView mEmptyView;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private WorldcupNewsAdapter adapter;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mRecyclerView.getContext()));
        LinearDividerDecoration decoration = new LinearDividerDecoration(getActivity(), 0);
        decoration.setColor(R.color.color_F2F2F2);
        mRecyclerView.addItemDecoration(decoration);
        // The adapter is handed this fragment's own items list instance, not a copy made here.
        adapter = new WorldcupNewsAdapter(items);
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * Initialized at declaration, so the adapter receives a non-null list in onViewCreated.
     */
    private ArrayList<SportsHomeInfo.DataEntity> items = new ArrayList<>();

    /**
     * Runs after onViewCreated, so the adapter and views already exist when loadNews is called.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadNews();
    }

    @SuppressLint("CheckResult")
    private void loadNews() {
    }
}
