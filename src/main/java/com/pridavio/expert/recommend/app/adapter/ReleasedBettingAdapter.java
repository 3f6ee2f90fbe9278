/*
 * Binds an expert's released betting plans into list rows, opens a plan's detail screen on tap and
 * reports long presses to an optional listener. One lottery class code is fixed for the whole
 * adapter and picks the layout variant. The status string, set through setStatus, switches all
 * rows between two modes: "0" shows the teams with the order's review or sale state, and "1" shows
 * final scores with a hit or miss icon. Each row's match fields come from the first entry of the
 * plan's match list.
 */
package com.pridavio.expert.recommend.app.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.pridavio.expert.recommend.app.R;
import com.pridavio.expert.recommend.app.databinding.ReleasedBettingViews;
import com.pridavio.expert.recommend.app.binding.BaseViewHolder;
import com.pridavio.expert.recommend.app.model.BettingNewReleased;
import com.pridavio.expert.recommend.app.util.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class ReleasedBettingAdapter extends RecyclerView.Adapter {

    /**
     * Must stay non-null, since onBindViewHolder calls equals on it. Values other than "0" and "1"
     * fill only the match info and price of each row.
     */
    private String status = "0";
    private List<BettingNewReleased.ResultEntity.DataEntity> items = new ArrayList<>();
    /**
     * Set once in the constructor; every row uses this code rather than a per-item code.
     */
    private String lotteryClassCode;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * The list is kept, not copied; a null list gives zero rows.
     */
    public ReleasedBettingAdapter(List<BettingNewReleased.ResultEntity.DataEntity> items, String lotteryClassCode) {
        this.items = items;
        this.lotteryClassCode = lotteryClassCode;
    }


    @Override
    public int getItemCount() {
        return (items == null || items.isEmpty()) ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        final BettingNewReleased.ResultEntity.DataEntity item = items.get(position);
        // Each plan must have at least one match, or get(0) throws. Only the first entry is read,
        // and its second-match fields supply the 201 layout.
        BettingNewReleased.ResultEntity.DataEntity.MatchsListEntity matchsListEntity = items.get(position).getMatchsList().get(0);
        BaseViewHolder bettingViewHolder = (BaseViewHolder) holder;

        ((ReleasedBettingViews) bettingViewHolder.binding).matchInfoText.setText(matchsListEntity.getLeagueName()
                + "  " + matchsListEntity.getMatchesId()
                + "  " + DateUtil.formatDate(matchsListEntity.getMatchTime(), "MM-dd HH:mm"));

        ((ReleasedBettingViews) bettingViewHolder.binding).priceText.setText((item.getDiscountPrice().equals("0.00") ? "免费" : item.getDiscountPrice() + "元"));

        // Mode "0" shows the match-up without scores, plus an image for the order's state.
        if (getStatus().equals("0")) {
            if ("-201".equals(lotteryClassCode)) {
                ((ReleasedBettingViews) bettingViewHolder.binding).teamsText.setText(matchsListEntity.getHomeName() + "  VS  " + matchsListEntity.getAwayName());
                ((ReleasedBettingViews) bettingViewHolder.binding).secondMatchLayout.setVisibility(View.GONE);
                ((ReleasedBettingViews) bettingViewHolder.binding).playTypeText.setVisibility(View.GONE);
            } else if ("201".equals(lotteryClassCode)) {
                ((ReleasedBettingViews) bettingViewHolder.binding).teamsText.setText(matchsListEntity.getHomeName() + "  VS  " + matchsListEntity.getAwayName());
                ((ReleasedBettingViews) bettingViewHolder.binding).secondMatchLayout.setVisibility(View.VISIBLE);
                ((ReleasedBettingViews) bettingViewHolder.binding).secondTeamsText.setText(matchsListEntity.getHomeName2() + "  VS  " + matchsListEntity.getAwayName2());
                ((ReleasedBettingViews) bettingViewHolder.binding).secondMatchInfoText.setText(matchsListEntity.getLeagueName2() + "  " + matchsListEntity.getMatchesId2() + "  " + DateUtil.formatDate(matchsListEntity.getMatchTime2(), "MM-dd HH:mm"));
                ((ReleasedBettingViews) bettingViewHolder.binding).playTypeText.setVisibility(View.GONE);
            } else if ("204".equals(lotteryClassCode)) {
                ((ReleasedBettingViews) bettingViewHolder.binding).teamsText.setText(matchsListEntity.getAwayName() + "(客)  VS  " + matchsListEntity.getHomeName() + "(主)");
                ((ReleasedBettingViews) bettingViewHolder.binding).secondMatchLayout.setVisibility(View.GONE);
                ((ReleasedBettingViews) bettingViewHolder.binding).playTypeText.setVisibility(View.VISIBLE);
                // Play types 29 and 27 prefix the rqs value with their label; other codes clear
                // the text so a reused row shows none.
                if ("29".equals(matchsListEntity.getPlayTypeCode())) {
                    ((ReleasedBettingViews) bettingViewHolder.binding).playTypeText.setText("大小分 " + matchsListEntity.getRqs());
                } else if ("27".equals(matchsListEntity.getPlayTypeCode())) {
                    ((ReleasedBettingViews) bettingViewHolder.binding).playTypeText.setText("让分胜负 " + matchsListEntity.getRqs());
                } else {
                    ((ReleasedBettingViews) bettingViewHolder.binding).playTypeText.setText("");
                }
            }

            ((ReleasedBettingViews) bettingViewHolder.binding).statusImage.setVisibility(View.VISIBLE);
            // Order status 3 shows the no_pass icon and 1 shows checking. Status 2 shows sell_ing
            // when close status is "1" and sell_stop otherwise. Any other order status leaves the
            // image visible with its previous icon.
            if (item.getOrderStatus().equals("3")) {
                ((ReleasedBettingViews) bettingViewHolder.binding).statusImage.setImageResource(R.drawable.icon_expert_no_pass);
            } else if (item.getOrderStatus().equals("1")) {
                ((ReleasedBettingViews) bettingViewHolder.binding).statusImage.setImageResource(R.drawable.icon_expert_checking);
            } else if (item.getOrderStatus().equals("2")) {
                if (item.getCloseStatus().equals("1")) {
                    ((ReleasedBettingViews) bettingViewHolder.binding).statusImage.setImageResource(R.drawable.icon_expert_sell_ing);
                } else {
                    ((ReleasedBettingViews) bettingViewHolder.binding).statusImage.setImageResource(R.drawable.icon_expert_sell_stop);
                }
            }
        } else if (getStatus().equals("1")) {
            // Mode "1" puts the scores between the team names, with the home score first for -201
            // and 201; e.g. home A, away B, scores 2 and 1 gives "A  2:1  B".
            if ("-201".equals(lotteryClassCode)) {
                ((ReleasedBettingViews) bettingViewHolder.binding).teamsText.setText(matchsListEntity.getHomeName()
                        + "  " + matchsListEntity.getHomeScore() + ":" + matchsListEntity.getAwayScore()
                        + "  " + matchsListEntity.getAwayName());
                ((ReleasedBettingViews) bettingViewHolder.binding).secondMatchLayout.setVisibility(View.GONE);
                ((ReleasedBettingViews) bettingViewHolder.binding).playTypeText.setVisibility(View.GONE);
                ((ReleasedBettingViews) bettingViewHolder.binding).statusImage.setVisibility(View.VISIBLE);
            } else if ("201".equals(lotteryClassCode)) {
                ((ReleasedBettingViews) bettingViewHolder.binding).teamsText.setText(matchsListEntity.getHomeName() + "  " + matchsListEntity.getHomeScore() + ":" + matchsListEntity.getAwayScore() + "  " + matchsListEntity.getAwayName());
                ((ReleasedBettingViews) bettingViewHolder.binding).secondMatchLayout.setVisibility(View.VISIBLE);
                ((ReleasedBettingViews) bettingViewHolder.binding).secondTeamsText.setText(matchsListEntity.getHomeName2() + "  " + matchsListEntity.getHomeScore2() + ":" + matchsListEntity.getAwayScore2() + "  " + matchsListEntity.getAwayName2());
                ((ReleasedBettingViews) bettingViewHolder.binding).secondMatchInfoText.setText(matchsListEntity.getLeagueName2() + "  " + matchsListEntity.getMatchesId2() + "  " + DateUtil.formatDate(matchsListEntity.getMatchTime2(), "MM-dd HH:mm"));
                ((ReleasedBettingViews) bettingViewHolder.binding).playTypeText.setVisibility(View.GONE);
                ((ReleasedBettingViews) bettingViewHolder.binding).statusImage.setVisibility(View.VISIBLE);
            } else if ("204".equals(lotteryClassCode)) {
                ((ReleasedBettingViews) bettingViewHolder.binding).teamsText.setText(matchsListEntity.getAwayName() + "(客)  " + matchsListEntity.getAwayScore() + ":" + matchsListEntity.getHomeScore() + "  " + matchsListEntity.getHomeName() + "(主)");
                ((ReleasedBettingViews) bettingViewHolder.binding).secondMatchLayout.setVisibility(View.GONE);
                ((ReleasedBettingViews) bettingViewHolder.binding).playTypeText.setVisibility(View.VISIBLE);
                ((ReleasedBettingViews) bettingViewHolder.binding).statusImage.setVisibility(View.GONE);
                // Same play-type labelling as in mode "0". In this 204 branch the status image was
                // just hidden, so the hit icon set below stays invisible.
                if ("29".equals(matchsListEntity.getPlayTypeCode())) {
                    ((ReleasedBettingViews) bettingViewHolder.binding).playTypeText.setText("大小分 " + matchsListEntity.getRqs());
                } else if ("27".equals(matchsListEntity.getPlayTypeCode())) {
                    ((ReleasedBettingViews) bettingViewHolder.binding).playTypeText.setText("让分胜负 " + matchsListEntity.getRqs());
                } else {
                    ((ReleasedBettingViews) bettingViewHolder.binding).playTypeText.setText("");
                }

            }
            // Hit status "1" shows the right icon and any other value shows wrong, for every class
            // code.
            if (item.getHitStatus().equals("1")) {
                ((ReleasedBettingViews) bettingViewHolder.binding).statusImage.setImageResource(R.drawable.icon_expert_right);
            } else {
                ((ReleasedBettingViews) bettingViewHolder.binding).statusImage.setImageResource(R.drawable.icon_expert_wrong);
            }

        }

        // Rebound on every bind so the listener uses this row's item.
        bettingViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Resolved by name at runtime; if the class is missing the stack trace is
                    // printed and no screen opens.
                    Class cls = Class.forName("com.valrovo.expert.ui.activity.SchemeDetailsBettingActivity");
                    Intent intent = new Intent(v.getContext(), cls);
                    Bundle bundle = new Bundle();
                    bundle.putString("scheme_id", item.getErAgintOrderId());
                    // The adapter's class code maps -201 to lottery type 0, 201 to 6 and 204 to 7;
                    // any other code sends no lottery_type.
                    if ("-201".equals(lotteryClassCode)) {
                        bundle.putInt("lottery_type", 0);
                    } else if ("201".equals(lotteryClassCode)) {
                        bundle.putInt("lottery_type", 6);
                    } else if ("204".equals(lotteryClassCode)) {
                        bundle.putInt("lottery_type", 7);
                    }
                    intent.putExtras(bundle);
                    v.getContext().startActivity(intent);
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });

        bettingViewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The listener is optional; with none set, the long press is still consumed.
                if (listener != null) {
                    // Reports the position captured when this row was bound.
                    listener.onItemLongClick(position);
                }
                // Returning true consumes the long press, so the click listener does not also fire
                // on release.
                return true;
            }
        });

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // One layout serves all rows, so viewType is ignored.
        return ReleasedBettingViewHolder.create(parent, R.layout.released_betting_item_layout);
    }


    public interface ItemLongClickListener {
        void onItemLongClick(int pos);
    }

    /**
     * May stay null; it is checked before each use.
     */
    private ItemLongClickListener listener;

    public void setOnItemLongClickListener(ItemLongClickListener listener) {
        this.listener = listener;
    }


    static class ReleasedBettingViewHolder extends BaseViewHolder<ReleasedBettingViews> {

        protected ReleasedBettingViewHolder() {
            super(null);
        }
    }

}
