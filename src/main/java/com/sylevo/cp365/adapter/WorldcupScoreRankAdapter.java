/*
 * Renders a group score table. League entries marked as titles become group headers, the other
 * entries become team rows, and when color remarks are set one extra row at the end shows them as
 * a legend in a FlowLayout. Every row uses the same layout with three sections (title, team
 * content, legend), and bindHolder shows just one of them by setting visibility. getItemCount
 * decides whether the legend row exists, and bindHolder relies on that to read colorRemarks only
 * at the position just past the league list. The setters swap both lists by reference and leave
 * notifying the RecyclerView to the caller.
 */
package com.sylevo.cp365.adapter;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylevo.caibo.R;
import com.sylevo.caibo.activity.CustomWebActivity;
import com.sylevo.cp365.caibodata.ScoreRankData;
import com.sylevo.cp365.image.ImageLoader;
import com.sylevo.cp365.suxinchat.ui.CircleImageView;
import com.sylevo.horse.FlowLayout;

import java.util.List;

public class WorldcupScoreRankAdapter extends RecyclerView.Adapter {

    private List<ScoreRankData.DatasEntity.LeagueData> leagueList;
    /**
     * May stay null; then getItemCount adds no legend row.
     */
    private List<ScoreRankData.DatasEntity.ColorRemarkEntity> colorRemarks;

    public WorldcupScoreRankAdapter(List<ScoreRankData.DatasEntity.LeagueData> leagueList) {
        this.leagueList = leagueList;
    }

    public ScoreRankViewHolder createHolder(ViewGroup parent, int viewType) {
        return new ScoreRankViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rv_scoreboard_worldcup, parent, false));
    }

    public void bindHolder(ScoreRankViewHolder holder, int position) {
        // Stays null on the legend row, whose position equals leagueList.size(), so the get below
        // is never out of range.
        ScoreRankData.DatasEntity.LeagueData dataBean = null;
        if (position < leagueList.size()) {
            dataBean = leagueList.get(position);
        }
        // Group headers show the group name with the suffix 组 and hide the team content and legend
        // sections.
        if (dataBean != null && dataBean.isTitle) {
            holder.titleView.setVisibility(View.VISIBLE);
            holder.ll_itemcontent.setVisibility(View.GONE);
            holder.tv_title.setText(dataBean.getGroup_name() + "组");
            holder.mFlowLayout.setVisibility(View.GONE);
        } else {
            // the extra last row shows the color legend
            if (position == leagueList.size()) {
                holder.mFlowLayout.setVisibility(View.VISIBLE);
                holder.titleView.setVisibility(View.GONE);
                holder.ll_itemcontent.setVisibility(View.GONE);

                // A recycled holder may still hold chips from an earlier bind; clearing first
                // stops them piling up.
                holder.mFlowLayout.removeAllViews();

                for (int i = 0; i < colorRemarks.size(); i++) {
                    ScoreRankData.DatasEntity.ColorRemarkEntity colorRemark = colorRemarks.get(i);
                    View convertView = LayoutInflater.from(holder.mFlowLayout.getContext())
                            .inflate(R.layout.colorremark_score_item, holder.mFlowLayout, false);
                    CircleImageView remark_label_iv = (CircleImageView) convertView.findViewById(R.id.remark_label_iv);
                    TextView remark_desc_tv = (TextView) convertView.findViewById(R.id.remark_desc_tv);

                    remark_desc_tv.setText(colorRemark.getRemark());
                    // An empty color leaves the chip image as inflated. A non-empty one must be a
                    // format that Color.parseColor accepts, such as #RRGGBB, or parseColor throws
                    // IllegalArgumentException.
                    if (!TextUtils.isEmpty(colorRemark.getColor())) {
                        remark_label_iv.setImageDrawable(new ColorDrawable(Color.parseColor(colorRemark.getColor())));
                    }


                    holder.mFlowLayout.addView(convertView);
                    holder.mFlowLayout.requestLayout();
                }

            } else {

                // Here dataBean is a non-null, non-title entry, since position is below
                // leagueList.size(). All three visibilities are set again because the holder may
                // last have shown a header or the legend.
                holder.mFlowLayout.setVisibility(View.GONE);
                holder.titleView.setVisibility(View.GONE);
                holder.ll_itemcontent.setVisibility(View.VISIBLE);
                holder.tv_num.setText(dataBean.getNum());
                holder.tv_sai.setText(dataBean.getSai());
                holder.tv_win.setText(dataBean.getWin());
                holder.tv_same.setText(dataBean.getSame());
                holder.tv_lost.setText(dataBean.getLost());
                holder.tv_score.setText(dataBean.getScore());
                holder.tv_teamname.setText(dataBean.getTeam_name());

                // Rows without a color fall back to color_888888, so a recycled holder does not
                // keep a previous team's number color.
                if (!TextUtils.isEmpty(dataBean.getColor())) {
                    holder.tv_num.setTextColor(Color.parseColor(dataBean.getColor()));
                } else {
                    holder.tv_num.setTextColor(holder.itemView.getResources().getColor(R.color.color_888888));
                }

                ImageLoader.loadImage(holder.logoIv.getContext(), dataBean.getTeamImg(), holder.logoIv,
                        R.drawable.icon_team_img_default, R.drawable.icon_team_img_default,
                        new com.bumptech.glide.load.Transformation[0]);
                // Joins getTotalGoal and getTotalFumble with a slash; for example, 5 and 2 give
                // "5/2".
                holder.goalOrLoseTv.setText(dataBean.getTotalGoal() + "/" + dataBean.getTotalFumble());

                // The lambda needs an effectively final copy, because dataBean is assigned more
                // than once above.
                final ScoreRankData.DatasEntity.LeagueData finalDataBean = dataBean;
                holder.ll_itemcontent.setOnClickListener(view -> {
                    // Rows without a redirect URL ignore taps; other rows open CustomWebActivity
                    // with the URL and the extra argument "1".
                    if (!TextUtils.isEmpty(finalDataBean.getRedirct_url())) {
                        view.getContext().startActivity(CustomWebActivity.createIntent(view.getContext(), finalDataBean.getRedirct_url(), "1"));
                    }
                });
            }
        }
    }

    /**
     * Swaps the list only; the caller must notify the RecyclerView.
     */
    public void setLeagueList(List<ScoreRankData.DatasEntity.LeagueData> leagueList) {
        this.leagueList = leagueList;
    }

    /**
     * Should be set before the legend row is bound; setting it changes getItemCount by one, which
     * the caller must also notify.
     */
    public void setColorRemarks(List<ScoreRankData.DatasEntity.ColorRemarkEntity> colorRemarks) {
        this.colorRemarks = colorRemarks;
    }

    @Override
    public int getItemCount() {
        // A null league list gives 0. A non-empty remark list adds one legend row after the league
        // rows, so 8 entries give 9 with remarks and 8 without.
        return leagueList != null ? (colorRemarks != null && colorRemarks.size() != 0 ? leagueList.size() + 1 : leagueList.size()) : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindHolder((ScoreRankViewHolder) viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createHolder(viewGroup, viewType);
    }

    static class ScoreRankViewHolder extends RecyclerView.ViewHolder {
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
        @BindView(R.id.scoreboard_item_content)
        LinearLayout ll_itemcontent;
        @BindView(R.id.scoreboard_title)
        TextView tv_title;
        @BindView(R.id.title_view)
        LinearLayout titleView;
        @BindView(R.id.logoIv)
        ImageView logoIv;
        @BindView(R.id.goalOrLose)
        TextView goalOrLoseTv;
        @BindView(R.id.note_flowlayout)
        FlowLayout mFlowLayout;

        public ScoreRankViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }
}
