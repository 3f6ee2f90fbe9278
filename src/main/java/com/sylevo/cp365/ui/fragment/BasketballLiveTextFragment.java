/*
 * Fetches the basketball match detail for the play id, with an empty issue, and shows a score line
 * followed by the lines of the action text through showLines. onCreate copies the play id and
 * state arguments into fields, and load rebuilds the whole list on each call.
 */
package com.sylevo.cp365.ui.fragment;

import android.os.Bundle;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import android.text.TextUtils;

/**
 * Text live of a basketball match: the lines of the match's action text, newest first, under the
 * current score.
 */
public class BasketballLiveTextFragment extends TextListFragment {

    private String playId;
    private String state;

    public static BasketballLiveTextFragment newInstance(String playId, String state) {
        Bundle bundle = new Bundle();
        bundle.putString("playId", playId);
        bundle.putString("state", state);
        BasketballLiveTextFragment fragment = new BasketballLiveTextFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        playId = getArguments().getString("playId", "");
        state = getArguments().getString("state", "");
    }

    @Override
    protected void load() {
        // Fetched on the io scheduler, delivered on the main thread and dropped once the
        // fragment's lifecycle ends.
        api().getBasketballMatchDetail(playId, "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(data -> {
                    List<String> lines = new ArrayList<>();
                    if (data.getAction() != null) {
                        // The score line gives the guest name and score, then the host score and
                        // name, e.g. "A 88 - 90 B".
                        lines.add(data.getAction().getGuest_name() + " " + data.getAction().getGuest_score()
                                + " - " + data.getAction().getHost_score() + " " + data.getAction().getHost_name());
                        if (!TextUtils.isEmpty(data.getAction().getActiontxt())) {
                            String[] parts = data.getAction().getActiontxt().split("\n");
                            // Walking the split parts from last to first puts the text's final
                            // line first; blank parts are skipped and the rest trimmed, so "x\n\n
                            // y" yields "y" then "x".
                            for (int i = parts.length - 1; i >= 0; i--) {
                                if (!parts[i].trim().isEmpty()) {
                                    lines.add(parts[i].trim());
                                }
                            }
                        }
                    }
                    showLines(lines);
                }, this::showError);
    }
}
