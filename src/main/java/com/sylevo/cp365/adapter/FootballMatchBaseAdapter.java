/*
 * Holds football matches in order for a RecyclerView and leaves view creation and binding to
 * subclasses. addMatches appends the list and ignores null, removeMatch drops the first equal
 * entry, and clearMatches empties the list. Each of these calls notifyDataSetChanged, even when
 * nothing changed.
 */
package com.sylevo.cp365.adapter;

import android.support.v7.widget.RecyclerView;

import com.sylevo.cp365.caibodata.LiveFootballMatchData;

import java.util.ArrayList;
import java.util.List;

public abstract class FootballMatchBaseAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private ArrayList<LiveFootballMatchData.DataBean> matches = new ArrayList<>();

    public FootballMatchBaseAdapter() {
        // Row ids are not unique (several matches can share a date), so stable ids stay off.
        setHasStableIds(false);
    }

    public void clearMatches() {
        matches.clear();
        notifyDataSetChanged();
    }

    public void removeMatch(LiveFootballMatchData.DataBean match) {
        matches.remove(match);
        notifyDataSetChanged();
    }

    public void addMatches(List<LiveFootballMatchData.DataBean> list) {
        if (list == null) {
            return;
        }
        matches.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // The id is the hash of the match date string; a null date throws here.
        return getMatch(position).getMatch_date().hashCode();
    }

    public LiveFootballMatchData.DataBean getMatch(int position) {
        return matches.get(position);
    }

    @Override
    public int getItemCount() {
        return matches.size();
    }
}
