package com.sylevo.cp365.adapter;

import android.support.v7.widget.RecyclerView;

import com.sylevo.cp365.caibodata.LiveBasketballMatchData;

import java.util.ArrayList;
import java.util.List;

/**
 * Base adapter that holds basketball matches. The row id is the hash of the match date string.
 */
public abstract class BasketballMatchBaseAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private ArrayList<LiveBasketballMatchData.DataBean> matches = new ArrayList<>();

    public BasketballMatchBaseAdapter() {
        // Stable ids let RecyclerView match rows across data changes by getItemId.
        setHasStableIds(true);
    }

    public void clearMatches() {
        matches.clear();
        notifyDataSetChanged();
    }

    public void removeMatch(LiveBasketballMatchData.DataBean match) {
        // Only the first element equal to the argument is removed.
        matches.remove(match);
        notifyDataSetChanged();
    }

    public void addMatches(List<LiveBasketballMatchData.DataBean> list) {
        // A null list is ignored. Items are appended with no duplicate check.
        if (list == null) {
            return;
        }
        matches.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        return getMatch(position).getMatch_date().hashCode();
    }

    public LiveBasketballMatchData.DataBean getMatch(int position) {
        return matches.get(position);
    }

    @Override
    public int getItemCount() {
        return matches.size();
    }
}
