/*
 * Shows a competition's fixtures as plain text lines through two chained requests. load tells the
 * listener the matchId, then calls getSeasonMsg. The current season and real round from that
 * answer go to loadRound, which calls getSeasonZc and flattens every match group into one text
 * line per match for showLines. An error in either request goes to showError.
 */
package com.sylevo.cp365.ui.fragment;

import android.content.Context;
import android.os.Bundle;

import com.sylevo.cp365.caibodata.ZhongChaoMatchData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Fixtures of a competition's current season: the current season and round come from
 * getSeasonMsg, then the round's matches from getSeasonZc. Once loaded it tells the host
 * (ScheduleListener) the competition, so the table tab can show the same one.
 */
public class ScheduleFragment extends TextListFragment {

    public interface ScheduleListener {
        void onScheduleChanged(String matchId);
    }

    private String matchId;
    private ScheduleListener listener;

    public static ScheduleFragment newInstance(String matchId) {
        Bundle bundle = new Bundle();
        bundle.putString("matchId", matchId);
        ScheduleFragment fragment = new ScheduleFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement ScheduleListener leaves listener null, and load then
        // skips the notice.
        if (context instanceof ScheduleListener) {
            listener = (ScheduleListener) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing "matchId" argument becomes an empty string.
        matchId = getArguments().getString("matchId", "");
    }

    @Override
    protected void load() {
        if (listener != null) {
            // The host is told before the request, so it hears of the competition even when
            // loading fails.
            listener.onScheduleChanged(matchId);
        }
        api().getSeasonMsg(matchId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(season -> {
                    // With no current season, both season and round are empty strings and
                    // loadRound still runs with them.
                    String cur = season.getCurSeason() == null ? "" : season.getCurSeason().getCurrSeason();
                    String round = season.getCurSeason() == null ? "" : season.getCurSeason().getCurrRoundReal();
                    loadRound(cur, round);
                }, this::showError);
    }

    private void loadRound(String season, String round) {
        // The arguments go in the order round, season, matchId.
        api().getSeasonZc(round, season, matchId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(data -> {
                    List<String> lines = new ArrayList<>();
                    if (data.getMatches() != null) {
                        for (ZhongChaoMatchData.MatchesBean group : data.getMatches()) {
                            if (group.getMatchArray() == null) {
                                continue;
                            }
                            for (ZhongChaoMatchData.MatchesBean.MatchArrayBean m : group.getMatchArray()) {
                                // Only hostGoal is tested: a null or empty value gives "VS";
                                // otherwise, for example, hostGoal "2" and guestGoal "1" give "2 -
                                // 1".
                                String score = m.getHostGoal() == null || m.getHostGoal().isEmpty() ? "VS" : m.getHostGoal() + " - " + m.getGuestGoal();
                                lines.add(m.getMatchDate() + "  " + m.getHostName() + " " + score + " " + m.getGuestName());
                            }
                        }
                    }
                    // With no matches, an empty list is shown.
                    showLines(lines);
                }, this::showError);
    }
}
