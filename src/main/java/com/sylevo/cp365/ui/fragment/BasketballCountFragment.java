/*
 * Fetches the basketball match detail for the play id and issue held in the arguments and renders
 * its action block as a small text table through TextListFragment's showLines. load builds the
 * lines afresh on every call, and when the response has no action block an empty list is shown.
 */
package com.sylevo.cp365.ui.fragment;

import android.os.Bundle;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import com.sylevo.cp365.caibodata.MatchAnalysisBasketballData;

/**
 * Score by quarter of a basketball match (away, then home, as the match header shows them),
 * with half-time and the total, handicap and total-points lines.
 */
public class BasketballCountFragment extends TextListFragment {

    private String playId;
    private String issue;

    public static BasketballCountFragment newInstance(String playId, String issue) {
        Bundle bundle = new Bundle();
        bundle.putString("playId", playId);
        bundle.putString("issue", issue);
        BasketballCountFragment fragment = new BasketballCountFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both keys default to "" when absent.
        playId = getArguments().getString("playId", "");
        issue = getArguments().getString("issue", "");
    }

    @Override
    protected void load() {
        // Fetched on the io scheduler and delivered on the main thread; bindToLifecycle drops the
        // result once the fragment's lifecycle ends.
        api().getBasketballMatchDetail(playId, issue)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(data -> {
                    List<String> lines = new ArrayList<>();
                    MatchAnalysisBasketballData.ActionBean a = data.getAction();
                    if (a != null) {
                        // The header row is team, quarters one to four, then total; the guest row
                        // comes before the host row, and the values are joined with two spaces.
                        lines.add("球队  一  二  三  四  总");
                        lines.add(a.getGuest_name() + "  " + a.getFirstGuestScore() + "  " + a.getSecondGuestScore() + "  "
                                + a.getThirdGuestScore() + "  " + a.getForthGuestScore() + "  " + a.getGuest_score());
                        lines.add(a.getHost_name() + "  " + a.getFirstHostScore() + "  " + a.getSecondHostScore() + "  "
                                + a.getThirdHostScore() + "  " + a.getForthHostScore() + "  " + a.getHost_score());
                        // Half-time puts the guest first, e.g. "半场 45 - 50" for guest 45 and host
                        // 50; the last line holds the fencha and zongfen values.
                        lines.add("半场 " + a.getHalfGuestScore() + " - " + a.getHalfHostScore());
                        lines.add("分差 " + a.getFencha() + "  总分 " + a.getZongfen());
                    }
                    showLines(lines);
                }, this::showError);
    }
}
