/*
 * Lists the coming fixtures of both teams of a match as plain text lines for TextListFragment.
 * newInstance stores the team names and play id in the arguments, and onCreate copies them into
 * fields. load fetches the fixtures for the play id and builds the lines with addTeam before
 * calling showLines.
 */
package com.sylevo.cp365.ui.fragment;

import android.os.Bundle;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import com.sylevo.cp365.caibodata.MatchFutureData;

/**
 * Basketball analysis tab: each team's coming fixtures.
 */
public class BasketBallFundamentalsFragment extends TextListFragment {

    private String hostName;
    private String guestName;
    private String playId;

    public static BasketBallFundamentalsFragment newInstance(String hostName, String guestName, String playId) {
        Bundle bundle = new Bundle();
        bundle.putString("key_hname", hostName);
        bundle.putString("key_gname", guestName);
        bundle.putString("key_playid", playId);
        BasketBallFundamentalsFragment fragment = new BasketBallFundamentalsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing key falls back to "", so a null name never reaches the text lines.
        hostName = getArguments().getString("key_hname", "");
        guestName = getArguments().getString("key_gname", "");
        playId = getArguments().getString("key_playid", "");
    }

    @Override
    protected void load() {
        // The request runs on the io scheduler and results arrive on the main thread;
        // bindToLifecycle ends the subscription with the fragment's lifecycle.
        api().getMatchFuture(playId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(data -> {
                    List<String> lines = new ArrayList<>();
                    if (data.getData() != null) {
                        addTeam(lines, hostName, data.getData().getHomeList());
                        addTeam(lines, guestName, data.getData().getGuestList());
                    }
                    // showLines is reached even when getData() is null, and is then given an empty
                    // list.
                    showLines(lines);
                }, this::showError);
    }

    private static void addTeam(List<String> lines, String team, List<MatchFutureData.DataBean.ListBean> list) {
        // A team with no fixtures adds nothing, not even its header line.
        if (list == null || list.isEmpty()) {
            return;
        }
        lines.add(team + " 未来赛事");
        for (MatchFutureData.DataBean.ListBean bean : list) {
            // Each row gives the time, competition, home vs guest and the differ value in
            // parentheses.
            lines.add(bean.getMatchTime() + " " + bean.getMatchName() + " " + bean.getHomeName() + " vs " + bean.getGuestName() + " (" + bean.getDiffer() + ")");
        }
    }
}
