/*
 * Lists recent matches. Each row shows a date, league, score line, result text and the two team
 * names. The side colored by the result is the host when its name equals teamName, and the guest
 * otherwise. The result text picks the color: each of the three known labels maps to one color
 * resource plus the matching inline HTML font color, and any other value restores the holder's
 * original text colors. setRecords swaps the list that getItemCount and bindViewHolder read.
 */
package com.sylevo.cp365.adapter;

import android.content.res.ColorStateList;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylevo.caibo.R;
import com.sylevo.cp365.caibodata.ForcastMainData;

import java.util.List;

public class RecentZhanJiAdapter extends RecyclerView.Adapter {

    private List<ForcastMainData.RecentPlayBean> records;
    /**
     * Compared with each record's host name to decide which side gets the result color.
     */
    private String teamName;

    public RecentZhanJiAdapter(List<ForcastMainData.RecentPlayBean> records, String teamName) {
        this.records = records;
        this.teamName = teamName;
    }

    public HistoryZhanJiViewHolder createHolder(ViewGroup parent, int viewType) {
        return new HistoryZhanJiViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_fight_value, parent, false));
    }

    public void bindViewHolder(HistoryZhanJiViewHolder holder, int position) {
        ForcastMainData.RecentPlayBean recentPlayBean = records.get(position);
        holder.playTime.setText(com.valrovo.expert.util.DateUtils.formatDate(recentPlayBean.getPlaytime(), "yy-MM-dd"));
        holder.leagueName.setText(recentPlayBean.getLeague());
        holder.match.setText(recentPlayBean.getScore());
        holder.result.setText(recentPlayBean.getResult());
        // Switching on a String calls its hashCode, so a null result throws NullPointerException
        // here.
        switch (recentPlayBean.getResult()) {
            // Each known label sets the result view's color and the same color on one team name
            // through an HTML font tag. The padding spaces separate the two names whichever side
            // is colored.
            case "胜":
                holder.result.setTextColor(holder.result.getContext().getResources().getColor(R.color.color_D11A1C));
                // The host is colored when it equals teamName. In every other case the guest is
                // colored, without comparing the guest name to teamName.
                if (recentPlayBean.getHname().equals(teamName)) {
                    holder.hostName.setText(Html.fromHtml("<font color=\"#D11A1C\">" + recentPlayBean.getHname() + " </font>"));
                    holder.guestName.setText(" " + recentPlayBean.getGname());
                } else {
                    holder.hostName.setText(recentPlayBean.getHname() + " ");
                    holder.guestName.setText(Html.fromHtml("<font color=\"#D11A1C\"> " + recentPlayBean.getGname() + "</font> "));
                }
                break;
            case "平":
                if (recentPlayBean.getHname().equals(teamName)) {
                    holder.hostName.setText(Html.fromHtml("<font color=\"#5D85C0\">" + recentPlayBean.getHname() + " </font>"));
                    holder.guestName.setText(" " + recentPlayBean.getGname());
                } else {
                    holder.hostName.setText(recentPlayBean.getHname() + " ");
                    holder.guestName.setText(Html.fromHtml("<font color=\"#5D85C0\"> " + recentPlayBean.getGname() + "</font> "));
                }
                holder.result.setTextColor(holder.result.getContext().getResources().getColor(R.color.color_5D85C0));
                break;
            case "负":
                if (recentPlayBean.getHname().equals(teamName)) {
                    holder.hostName.setText(Html.fromHtml("<font color=\"#03CA75\">" + recentPlayBean.getHname() + " </font>"));
                    holder.guestName.setText(" " + recentPlayBean.getGname());
                } else {
                    holder.hostName.setText(recentPlayBean.getHname() + " ");
                    holder.guestName.setText(Html.fromHtml("<font color=\"#03CA75\"> " + recentPlayBean.getGname() + "</font> "));
                }
                holder.result.setTextColor(holder.result.getContext().getResources().getColor(R.color.color_03CA75));
                break;
            default:
                holder.hostName.setText(recentPlayBean.getHname() + " ");
                holder.guestName.setText(" " + recentPlayBean.getGname());
                // Recycled holders keep the color set by an earlier bind, so the saved default is
                // put back for unknown results.
                holder.result.setTextColor(holder.defaultResultColors);
                break;
        }
    }

    /**
     * Replaces the list reference only; no change notification is sent from here.
     */
    public void setRecords(List<ForcastMainData.RecentPlayBean> records) {
        this.records = records;
    }

    @Override
    public int getItemCount() {
        return records == null ? 0 : records.size();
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
        TextView hostName;//主队名
        @BindView(R.id.guest_name)
        TextView guestName;//客队名
        /**
         * Text colors of the result view as inflated, saved before any bind changes them.
         */
        ColorStateList defaultResultColors;

        public HistoryZhanJiViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Captured right after the views are bound, so it holds the layout's own color rather
            // than one from a previous row.
            defaultResultColors = result.getTextColors();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        bindViewHolder((HistoryZhanJiViewHolder) holder, i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }
}
