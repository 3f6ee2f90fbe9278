/*
 * Turns a list of picked basketball bets into rows of three lines, reading one JCBean per
 * position. The play type is fixed at construction and decides both what sits between the team
 * names and which picks BetCodeUtil returns, so one adapter shows one play type only.
 */
package com.sylevo.caibo.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sylevo.caibo.R;
import com.sylevo.cp365.caipiaodata.JCBean;
import com.sylevo.cp365.image.BetCodeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The picked basketball matches on the confirm screen: league and number, the two teams (guest
 * first, as basketball lists them) with the line of the play, and the picks of the play type.
 */
public class BasketballGameConfirmAdapter extends RecyclerView.Adapter<BasketballGameConfirmAdapter.ConfirmHolder> {

    private final List<JCBean> bets;
    private final String lotteryId;
    private final byte playType;

    public BasketballGameConfirmAdapter(List<JCBean> bets, String lotteryId, byte playType) {
        // A null list becomes an empty one so getItemCount returns 0; a given list is kept by
        // reference, so later changes to it show only after a notify call.
        this.bets = bets == null ? new ArrayList<JCBean>() : bets;
        this.lotteryId = lotteryId;
        this.playType = playType;
    }

    static class ConfirmHolder extends RecyclerView.ViewHolder {
        TextView matchText;
        TextView teamsText;
        TextView picksText;

        ConfirmHolder(View itemView) {
            super(itemView);
            matchText = (TextView) itemView.findViewById(R.id.basketball_confirm_item_match);
            teamsText = (TextView) itemView.findViewById(R.id.basketball_confirm_item_teams);
            picksText = (TextView) itemView.findViewById(R.id.basketball_confirm_item_picks);
        }
    }

    @Override
    public ConfirmHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ConfirmHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_basketball_game_confirm, parent, false));
    }

    @Override
    public void onBindViewHolder(ConfirmHolder holder, int position) {
        JCBean bean = bets.get(position);
        // League, a space, then week and matchNo run together: league "NBA", week "周一" and matchNo
        // "301" show "NBA 周一301".
        holder.matchText.setText(bean.matchLeague + " " + bean.week + bean.matchNo);
        // 让分胜负 (12) shows the handicap and 大小分 (14) the total line between the teams.
        String line = (playType == 12 || playType == 14) && !TextUtils.isEmpty(bean.concedePoint)
                ? "(" + bean.concedePoint + ")" : "VS";
        // With playType 12 and concedePoint "-5.5" the row reads "guest (-5.5) host"; any other
        // type, or an empty point, gives "guest VS host".
        holder.teamsText.setText(bean.guestTeam + " " + line + " " + bean.hostTeam);
        holder.picksText.setText(TextUtils.join(" ", BetCodeUtil.picks(bean, playType)));
    }

    @Override
    public int getItemCount() {
        return bets.size();
    }
}
