/*
 * Shows a league standings table in which each entry is either a group title row or a team row.
 * Both kinds share one layout, and part of it is hidden depending on the kind. Team rows show the
 * team name and the num, sai, win, same, lost and score values. When the entry's hex color parses
 * to anything other than white, the num text is white on a marker background tinted with that
 * color. parseColor turns a six-digit hex string into a color, tintDrawable applies a tint list to
 * a wrapped drawable, and setItems swaps the backing list.
 */
package com.sylevo.cp365.adapter;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylevo.caibo.R;
import com.sylevo.cp365.caibodata.ScoreRankData;
import com.windo.common.util.StringUtils;

import java.util.List;

public class ScoreRankAdapter extends RecyclerView.Adapter {

    List<ScoreRankData.DatasEntity.LeagueData> leagueItems;

    public ScoreRankAdapter(List<ScoreRankData.DatasEntity.LeagueData> leagueItems) {
        this.leagueItems = leagueItems;
    }

    /**
     * DrawableCompat.wrap may return a different instance, so the tint is set on the wrapper and
     * callers must use the returned drawable.
     */
    public static Drawable tintDrawable(Drawable drawable, ColorStateList colors) {
        final Drawable wrappedDrawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTintList(wrappedDrawable, colors);
        return wrappedDrawable;
    }
    /**
     * Every "#" is removed, then exactly six hex digits are read as red, green and blue pairs, so
     * "#FF8800" becomes rgb(255, 136, 0). Empty input or any other length yields white. Non-hex
     * digits make Integer.valueOf throw NumberFormatException.
     */
    public int parseColor(String colors) {
        int color = Color.WHITE;
        if (!StringUtils.isEmpty((Object) colors)) {
            colors = colors.replace("#", "");
            if (colors.length() == 6) {
                String rColor = colors.substring(0, 2);
                String gColor = colors.substring(2, 4);
                String bColor = colors.substring(4, 6);
                color = Color.rgb(Integer.valueOf(rColor, 16), Integer.valueOf(gColor, 16), Integer.valueOf(bColor, 16));
            }
        }
        return color;
    }

    public ScoreRankViewHolder createHolder(ViewGroup parent, int viewType) {
        return new ScoreRankViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_rv_scoreboard, parent, false));
    }

    public void bindViewHolder(ScoreRankViewHolder holder, int position) {
        ScoreRankData.DatasEntity.LeagueData leagueData = leagueItems.get(position);
        // Title and team rows share one layout, so each bind sets all four visibilities. Otherwise
        // a recycled holder would keep the previous row's arrangement.
        if (leagueData.isTitle) {
            holder.tv_title.setVisibility(View.VISIBLE);
            holder.title_divider.setVisibility(View.VISIBLE);
            holder.ll_itemcontent.setVisibility(View.GONE);
            holder.content_divider.setVisibility(View.GONE);
            // The title is the group name followed by the 组 suffix.
            holder.tv_title.setText(leagueData.getGroup_name() + "组");
        } else {
            holder.tv_title.setVisibility(View.GONE);
            holder.title_divider.setVisibility(View.GONE);
            holder.ll_itemcontent.setVisibility(View.VISIBLE);
            holder.content_divider.setVisibility(View.VISIBLE);
            holder.tv_num.setText(leagueData.getNum());
            holder.tv_sai.setText(leagueData.getSai());
            holder.tv_win.setText(leagueData.getWin());
            holder.tv_same.setText(leagueData.getSame());
            holder.tv_lost.setText(leagueData.getLost());
            holder.tv_score.setText(leagueData.getScore());
            holder.tv_teamname.setText(leagueData.getTeam_name());
            // White also means "no color", so a missing color, one of the wrong length, and
            // "FFFFFF" all take the plain branch.
            if (parseColor(leagueData.getColor()) != Color.WHITE) {
                holder.tv_num.setTextColor(holder.itemView.getResources().getColor(R.color.white));
                // Setting the resource again gives a fresh background, and mutate keeps the tint
                // from changing other drawables loaded from the same resource.
                holder.tv_num.setBackgroundResource(R.drawable.ic_remark_rank);
                holder.tv_num.setBackground(tintDrawable(holder.tv_num.getBackground().mutate(), ColorStateList.valueOf(parseColor(leagueData.getColor()))));
            } else {
                // The plain branch restores the text color and a transparent background, undoing
                // any tint a recycled holder still shows.
                holder.tv_num.setTextColor(holder.itemView.getResources().getColor(R.color.black_87));
                holder.tv_num.setBackgroundColor(holder.itemView.getResources().getColor(R.color.trans));
            }
        }
    }

    /**
     * Replaces the list reference only; no change notification is sent from here.
     */
    public void setItems(List<ScoreRankData.DatasEntity.LeagueData> leagueItems) {
        this.leagueItems = leagueItems;
    }

    @Override
    public int getItemCount() {
        // Counts title and team rows together.
        return leagueItems.size();
    }

    static class ScoreRankViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.scoreboard_title)
        TextView tv_title;
        @BindView(R.id.forcast_jifengbangdialogitem_tv_num)
        TextView tv_num;
        @BindView(R.id.forcast_jifengbangdialogitem_tv_teamname)
        TextView tv_teamname;
        @BindView(R.id.forcast_jifengbangdialogitem_tv_sai)
        TextView tv_sai;
        @BindView(R.id.forcast_jifengbangdialogitem_tv_win)
        TextView tv_win;
        @BindView(R.id.forcast_jifengbangdialogitem_tv_same)
        TextView tv_same;
        @BindView(R.id.forcast_jifengbangdialogitem_tv_lost)
        TextView tv_lost;
        @BindView(R.id.forcast_jifengbangdialogitem_tv_score)
        TextView tv_score;
        @BindView(R.id.scoreboard_title_divider)
        View title_divider;
        @BindView(R.id.scoreboard_item_content)
        LinearLayout ll_itemcontent;
        @BindView(R.id.scoreboard_content_divider)
        View content_divider;

        public ScoreRankViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        bindViewHolder((ScoreRankViewHolder) holder, i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }
}
