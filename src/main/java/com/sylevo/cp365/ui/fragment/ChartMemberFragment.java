/*
 * Requests the scorer list for year through api().getShooters and hands TextListFragment one
 * formatted string per player through showLines. Errors go to showError. A failed code or a
 * missing list gives an empty list of lines, which is still passed to showLines.
 */
package com.sylevo.cp365.ui.fragment;

import android.os.Bundle;

import com.sylevo.cp365.caibodata.ShooterData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Player chart of a season: top scorers with rank, team and goals (penalties in brackets).
 */
public class ChartMemberFragment extends TextListFragment {

    private String year;
    private String leagueId;
    private String tabType;

    public static ChartMemberFragment newInstance(String year, String leagueId, String tabType) {
        Bundle bundle = new Bundle();
        bundle.putString("year", year);
        bundle.putString("leagueId", leagueId);
        bundle.putString("tabType", tabType);
        ChartMemberFragment fragment = new ChartMemberFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must be non-null here, and newInstance always sets it. A missing key
        // becomes "".
        year = getArguments().getString("year", "");
        leagueId = getArguments().getString("leagueId", "");
        tabType = getArguments().getString("tabType", "");
    }

    @Override
    protected void load() {
        api().getShooters(year)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(data -> {
                    List<String> lines = new ArrayList<>();
                    if ("0000".equals(data.getCode()) && data.getShooters() != null) {
                        for (ShooterData.ShootersBean s : data.getShooters()) {
                            // For example, rank 1, player P, team T, 20 goals and 3 penalties give
                            // "1  P  T  20 (3)".
                            lines.add(s.getTotalRank() + "  " + s.getPlayerName() + "  " + s.getTeamName() + "  "
                                    + s.getTotalGoal() + " (" + s.getTotalPenalty() + ")");
                        }
                    }
                    showLines(lines);
                }, this::showError);
    }
}
