/*
 * Keeps basketball matches in order for a RecyclerView, along with a parallel list of row ids, and
 * leaves view creation and binding to subclasses. addMatches gives each new row a fresh id from a
 * counter. removeMatch drops a row and its id at the same index, and clearMatches empties both
 * lists. The two lists must keep the same length and order because getItemId reads ids by
 * position.
 */
package com.sylevo.cp365.adapter;

import android.support.v7.widget.RecyclerView;

import com.sylevo.cp365.caibodata.LiveBasketballMatchData;

import java.util.ArrayList;
import java.util.List;

/**
 * Base adapter that holds basketball matches. Each row gets its own id when it is added.
 */
public abstract class BasketballMatchBaseAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private ArrayList<LiveBasketballMatchData.DataBean> matches = new ArrayList<>();
    private ArrayList<Long> matchIds = new ArrayList<>();
    /**
     * The counter is not reset by clearMatches, so ids handed out after a clear do not repeat
     * earlier ones.
     */
    private long nextMatchId;

    public BasketballMatchBaseAdapter() {
        setHasStableIds(true);
    }

    public void clearMatches() {
        matches.clear();
        matchIds.clear();
        notifyDataSetChanged();
    }

    public void removeMatch(LiveBasketballMatchData.DataBean match) {
        // indexOf uses equals and finds only the first equal entry.
        int index = matches.indexOf(match);
        if (index >= 0) {
            matches.remove(index);
            matchIds.remove(index);
        }
        // Notifies even when the match was not found.
        notifyDataSetChanged();
    }

    public void addMatches(List<LiveBasketballMatchData.DataBean> list) {
        if (list == null) {
            return;
        }
        matches.addAll(list);
        for (int i = 0; i < list.size(); i++) {
            matchIds.add(nextMatchId++);
        }
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        return matchIds.get(position);
    }

    public LiveBasketballMatchData.DataBean getMatch(int position) {
        return matches.get(position);
    }

    @Override
    public int getItemCount() {
        return matches.size();
    }
}
