/*
 * Lists past matches of a team: date, league, score, result and the two team names, with the team
 * whose name equals teamName colored by the result. bindHolder formats the play time as yy-MM-dd
 * through DateUtils and switches on the result text. The holder keeps the result view's original
 * colors, so rows with any other result reset to them. onCreateViewHolder and onBindViewHolder
 * delegate to createHolder and bindHolder, and setDataList swaps the list without notifying the
 * RecyclerView.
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
import com.valrovo.expert.util.DateUtils;

import java.util.List;

public class ZhanJiAdapter extends RecyclerView.Adapter {

    private List<ForcastMainData.PlayVsBean> dataList;
    /**
     * Compared with each row's host name to pick which side gets colored.
     */
    private String teamName;

    public ZhanJiAdapter(List<ForcastMainData.PlayVsBean> dataList, String teamName) {
        this.dataList = dataList;
        this.teamName = teamName;
    }

    public HistoryZhanJiViewHolder createHolder(ViewGroup parent, int viewType) {
        return new HistoryZhanJiViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_fight_value,parent,false));
    }

    public void bindHolder(HistoryZhanJiViewHolder holder, int position) {
        ForcastMainData.PlayVsBean bean = dataList.get(position);
        holder.playTime.setText(DateUtils.formatDate(bean.getPlaytime(), "yy-MM-dd"));
        holder.leagueName.setText(bean.getLeague());
        holder.match.setText(bean.getScore());
        holder.result.setText(bean.getResult());
        // the given team's name is colored by the match result
        switch (bean.getResult()) {
            // The result must be non-null, because a String switch on null throws
            // NullPointerException. A win (胜) colors the result and one name #D11A1C: the host if
            // its name equals teamName, otherwise the guest.
            case "胜":
                holder.result.setTextColor(holder.result.getContext().getResources().getColor(R.color.color_D11A1C));
                if (bean.getHname().equals(teamName)) {
                    // Html.fromHtml turns the font tag into a colored span. The trailing space on
                    // the host name and the leading space on the guest name keep the two names
                    // apart.
                    holder.hostName.setText(Html.fromHtml("<font color=\"" + "#D11A1C" + "\">" + bean.getHname() + " " + "</font>"));
                    holder.guestName.setText(" " + bean.getGname());
                } else {
                    holder.hostName.setText(bean.getHname() + " ");
                    holder.guestName.setText(Html.fromHtml("<font color=\"" + "#D11A1C" + "\">" + " " + bean.getGname() + "</font> "));
                }
                break;
            // A draw (平) works the same way with #5D85C0. The result color comes from the
            // color_5D85C0 resource, while the name uses the hex literal.
            case "平":
                if (bean.getHname().equals(teamName)) {
                    holder.hostName.setText(Html.fromHtml("<font color=\"" + "#5D85C0" + "\">" + bean.getHname() + " " + "</font>"));
                    holder.guestName.setText(" " + bean.getGname());
                } else {
                    holder.hostName.setText(bean.getHname() + " ");
                    holder.guestName.setText(Html.fromHtml("<font color=\"" + "#5D85C0" + "\">" + " " + bean.getGname() + "</font> "));
                }
                holder.result.setTextColor(holder.result.getContext().getResources().getColor(R.color.color_5D85C0));
                break;
            // A loss (负) works the same way with #03CA75.
            case "负":
                if (bean.getHname().equals(teamName)) {
                    holder.hostName.setText(Html.fromHtml("<font color=\"" + "#03CA75" + "\">" + bean.getHname() + " " + "</font>"));
                    holder.guestName.setText(" " + bean.getGname());
                } else {
                    holder.hostName.setText(bean.getHname() + " ");
                    holder.guestName.setText(Html.fromHtml("<font color=\"" + "#03CA75" + "\">" + " " + bean.getGname() + "</font> "));
                }
                holder.result.setTextColor(holder.result.getContext().getResources().getColor(R.color.color_03CA75));
                break;
            // Any other result shows both names plain and restores defaultResultColors, so a
            // recycled holder drops a color set for an earlier row.
            default:
                holder.hostName.setText(bean.getHname() + " ");
                holder.guestName.setText(" " + bean.getGname());
                holder.result.setTextColor(holder.defaultResultColors);
                break;
        }
    }

    public void setDataList(List<ForcastMainData.PlayVsBean> dataList) {
        this.dataList = dataList;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindHolder((HistoryZhanJiViewHolder) viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createHolder(viewGroup, viewType);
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
        /**
         * Read in the constructor right after binding, before any bind changes the color, so it
         * holds the layout's own result colors.
         */
        ColorStateList defaultResultColors;

        public HistoryZhanJiViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            defaultResultColors = result.getTextColors();
        }
    }
}
