/*
 * Lists competitions in a ListView and opens one on tap. lazyLoad fetches getLiveLeague once,
 * fills leagues with the data's rm list and hands that list to LeagueContentAdapter. The click
 * handler reads the tapped row from the same leagues list. The loaded flag stops repeat requests
 * and is cleared on failure, so a later lazyLoad tries again.
 */
package com.sylevo.cp365.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.cp365.adapter.LeagueContentAdapter;
import com.sylevo.cp365.caibodata.LiveLeagueData;
import com.sylevo.cp365.ui.activity.MatchDetailActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * The schedule tab's data page: the popular competitions; a tap opens the competition's
 * schedule and table (MatchDetailActivity, extras "id" and "name").
 */
public class MatchCenterFragment extends LazyLoadFragment {

    ListView listView;
    LeagueContentAdapter adapter;
    final List<LiveLeagueData.DataBean.AllBean.ContentBean> leagues = new ArrayList<>();
    /**
     * Set before the request starts, so overlapping calls make only one request.
     */
    boolean loaded;

    public static MatchCenterFragment newInstance() {
        MatchCenterFragment fragment = new MatchCenterFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        listView = new ListView(inflater.getContext());
        adapter = new LeagueContentAdapter(inflater.getContext(), null);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            LiveLeagueData.DataBean.AllBean.ContentBean league = leagues.get(position);
            Intent intent = new Intent(getContext(), MatchDetailActivity.class);
            intent.putExtra("id", league.getLeagueId());
            // Uses getLeagueName, and falls back to getLeague_name when it is null.
            intent.putExtra("name", league.getLeagueName() != null ? league.getLeagueName() : league.getLeague_name());
            startActivity(intent);
        });
        return listView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // By this point onCreateView has set listView, which lazyLoad requires.
        lazyLoad();
    }

    @Override
    protected void lazyLoad() {
        if (listView == null || loaded) {
            return;
        }
        loaded = true;
        CaiboApp.getInstance().getDataManager().getLiveLeague("", "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(data -> {
                    // The list is cleared even when the response is not "0000" or has no rm, so in
                    // that case the adapter shows no rows.
                    leagues.clear();
                    if ("0000".equals(data.getCode()) && data.getData() != null && data.getData().getRm() != null) {
                        leagues.addAll(data.getData().getRm());
                    }
                    adapter.setData(leagues);
                }, throwable -> loaded = false);
    }
}
