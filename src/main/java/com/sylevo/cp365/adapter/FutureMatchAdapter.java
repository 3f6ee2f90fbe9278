/*
 * Shows upcoming matches in a RecyclerView using the layout_fight_value row: date, league, home
 * and away names, and the days to go. Holders are created and bound through createHolder and
 * bindItem, and ButterKnife wires the holder fields.
 */
package com.sylevo.cp365.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylevo.caibo.R;
import com.sylevo.cp365.caibodata.MatchFutureData;
import com.valrovo.expert.util.DateUtils;

import java.util.List;

public class FutureMatchAdapter extends RecyclerView.Adapter {
    /**
     * May be null; getItemCount then reports no rows.
     */
    private List<MatchFutureData.DataBean.ListBean> matches;

    public FutureMatchAdapter(List<MatchFutureData.DataBean.ListBean> matches) {
        this.matches = matches;
    }


    public HistoryZhanJiViewHolder createHolder(ViewGroup parent, int viewType) {
        return new HistoryZhanJiViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_fight_value, parent, false));
    }

    public void bindItem(HistoryZhanJiViewHolder holder, int position) {
        MatchFutureData.DataBean.ListBean match = matches.get(position);
        // The match time goes through DateUtils.formatDate with "yy-MM-dd", so only the date part
        // shows.
        holder.playTime.setText(DateUtils.formatDate(match.getMatchTime(), "yy-MM-dd"));
        holder.leagueName.setText(match.getMatchName());
        holder.hostName.setText(match.getHomeName());
        holder.guestName.setText(match.getGuestName());
        // differ is shown with a 天 suffix, e.g. 3 becomes "3天".
        holder.result.setText(match.getDiffer() + "天");
    }

    public void setMatches(List<MatchFutureData.DataBean.ListBean> matches) {
        // Only swaps the list; the caller must notify the adapter for the rows to refresh.
        this.matches = matches;
    }

    @Override
    public int getItemCount() {
        return matches == null ? 0 : matches.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createHolder is the only source of holders.
        bindItem((HistoryZhanJiViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    static class HistoryZhanJiViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.id_play_time)
        TextView playTime;
        @BindView(R.id.id_league_name)
        TextView leagueName;
        @BindView(R.id.id_match)
        TextView match;
        @BindView(R.id.id_result)
        TextView result;
        @BindView(R.id.host_name)
        TextView hostName;
        @BindView(R.id.guest_name)
        TextView guestName;

        public HistoryZhanJiViewHolder(View itemView) {
            super(itemView);
            // ButterKnife fills the annotated fields through the matching view binding.
            ButterKnife.bind(this, itemView);
        }
    }

}
