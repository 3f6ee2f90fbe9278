/*
 * Builds text lines from a football match's live events and shows them through the base list. load
 * calls getMatchDetailsLiveEvent with the user id and with the play id, lottery id and match time
 * taken from the arguments. It turns each msg into one line and passes the list to showLines, or
 * passes an error to showError. typeName maps a type code to its label.
 */
package com.sylevo.cp365.ui.fragment;

import android.os.Bundle;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import com.sylevo.cp365.caibodata.MatchDetailsLiveEvent;

/**
 * Text live of a football match: one line per event ("mins' name type", the type code named), home events marked
 * 主 and away events 客; before kick-off the state text.
 */
public class MatchDetailsLiveTextFragment extends TextListFragment {

    /** Event type codes as the events page reads them: 0 goal, 1 penalty, 2 own goal, 3 yellow, 4 red, 5 substitution. */
    private static final String[] TYPES = {"进球", "点球", "乌龙", "黄牌", "红牌", "换人"};

    private String playId;
    private String matchTime;
    private String lotteryId;

    public static MatchDetailsLiveTextFragment newInstance(String playId, String matchTime, String lotteryId) {
        Bundle bundle = new Bundle();
        bundle.putString("playId", playId);
        bundle.putString("matchTime", matchTime);
        bundle.putString("lotteryId", lotteryId);
        MatchDetailsLiveTextFragment fragment = new MatchDetailsLiveTextFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each argument defaults to "" when the bundle lacks it.
        playId = getArguments().getString("playId", "");
        matchTime = getArguments().getString("matchTime", "");
        lotteryId = getArguments().getString("lotteryId", "");
    }

    @Override
    protected void load() {
        api().getMatchDetailsLiveEvent(getUserId(), playId, lotteryId, matchTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(data -> {
                    List<String> lines = new ArrayList<>();
                    if (data.getMsgList() != null) {
                        for (MatchDetailsLiveEvent.MsgListBean msg : data.getMsgList()) {
                            // Any isHome other than "1", null included, is shown as away. For mins
                            // "45", isHome "1", name "X" and type "3", the line is "45' 主 X 黄牌".
                            lines.add(msg.getMins() + "' " + ("1".equals(msg.getIsHome()) ? "主 " : "客 ") + msg.getName() + " " + typeName(msg.getType()));
                        }
                    }
                    // The status text is shown only when there are no event lines; with neither,
                    // an empty list is shown.
                    if (lines.isEmpty() && data.getStatus() != null) {
                        lines.add(data.getStatus());
                    }
                    showLines(lines);
                }, this::showError);
    }

    /**
     * A non-numeric or null code throws NumberFormatException, and a code outside 0 to 5 throws
     * ArrayIndexOutOfBoundsException. Both cases return the code itself, so "9" shows as "9" and
     * null as "".
     */
    private static String typeName(String code) {
        try {
            return TYPES[Integer.parseInt(code)];
        } catch (RuntimeException e) {
            return code == null ? "" : code;
        }
    }
}
