package com.sylevo.cp365.ui.fragment;

import android.os.Bundle;

import com.sylevo.cp365.caibodata.ScoreRankData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * League table of a competition (rank, team, played, won, drawn, lost, points). The schedule tab
 * hands over the competition to show through update().
 */
public class ScoreboardFragment extends TextListFragment {

    private String matchId = "";

    public ScoreboardFragment() {
        setArguments(new Bundle());
    }

    /**
     * Shows the table of competition ID; loads now when the page is up, else on first show.
     */
    public void update(String id) {
        matchId = id == null ? "" : id;
        if (recyclerView != null) {
            load();
        }
    }

    @Override
    protected void load() {
        if (matchId.isEmpty()) {
            showLines(new ArrayList<>());
            return;
        }
        api().getScoreRank(matchId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(data -> {
                    List<String> lines = new ArrayList<>();
                    if ("0000".equals(data.getCode()) && data.getDatas() != null && data.getDatas().getLeague() != null) {
                        lines.add("排名  球队  赛  胜  平  负  积分");
                        for (ScoreRankData.DatasEntity.LeagueData row : data.getDatas().getLeague()) {
                            lines.add(row.getNum() + "  " + row.getTeam_name() + "  " + row.getSai() + "  " + row.getWin()
                                    + "  " + row.getSame() + "  " + row.getLost() + "  " + row.getScore());
                        }
                    }
                    showLines(lines);
                }, this::showError);
    }
}
