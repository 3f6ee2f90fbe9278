/*
 * Binds a RecyclerView list of bet entries in which header entries show a date title and the rest
 * show amount, issue, prize status and a divider. Tapping a row's content block opens a bet detail
 * screen. The Context from the constructor is kept to build and start that screen's Intent, and
 * formatAmount shortens large amounts before display. onCreateViewHolder and onBindViewHolder hand
 * off to createHolder and bindHolder.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylevo.caibo.R;
import com.sylevo.cp365.caibodata.HorseMyBet;
import com.sylevo.horse.HorseBetRecordInfo;

import java.text.DecimalFormat;
import java.util.List;

public class FootballBetRecordAdapter extends RecyclerView.Adapter {

    /**
     * Kept by reference; header and bet entries are told apart by isTitle.
     */
    List<HorseMyBet.DataEntity> entries;

    Context context;

    public FootballBetRecordAdapter(List<HorseMyBet.DataEntity> items, Context context) {
        this.entries = items;
        this.context = context;
    }

    /**
     * Returns null, empty or values up to 9999 unchanged. Above that it divides by 10000 and
     * formats with two decimals plus the ten-thousand unit, so "25000" becomes "2.50万".
     * Non-numeric text throws NumberFormatException.
     */
    private String formatAmount(String amount) {
        String ret = amount;

        if (!TextUtils.isEmpty(amount)) {
            double amountf = Double.parseDouble(amount);
            if (amountf > 9999) {
                ret = (new DecimalFormat("##0.00")).format(amountf / 10000) + "万";
            }
        }
        return ret;
    }

    public FootballBetRecordHolder createHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_footballgame,
                parent, false);
        return new FootballBetRecordHolder(itemView);
    }

    public void bindHolder(FootballBetRecordHolder holder, final int position) {
        // Declared final so the click listener below can capture it.
        final HorseMyBet.DataEntity entry = entries.get(position);

        if (entry.isTitle()) {
            holder.titleLayout.setVisibility(View.VISIBLE);
            holder.contentLayout.setVisibility(View.GONE);
            holder.dateText.setText(entry.getTitle());
            holder.weekText.setText(entry.week);
            holder.lineView.setVisibility(View.GONE);
        } else {
            // The divider shows only when the next entry is also a bet row; it is hidden before a
            // header and after the last entry.
            if (position < entries.size() - 1) {
                if (entries.get(position + 1).isTitle()) {
                    holder.lineView.setVisibility(View.GONE);
                } else {
                    holder.lineView.setVisibility(View.VISIBLE);
                }
            } else {
                holder.lineView.setVisibility(View.GONE);
            }
            // Both blocks are reset on every bind because a reused holder may last have shown a
            // header.
            holder.titleLayout.setVisibility(View.GONE);
            holder.contentLayout.setVisibility(View.VISIBLE);
            // This bind never changes the arrow image, so it keeps whatever visibility the layout
            // gave it.
            holder.betMoneyText.setText(formatAmount(entry.getAmount()) + "金豆");

            // 期号
            if (entry.getIssue() == null) {
                holder.issueText.setText("");
            } else {
                // An issue beginning with "-" is shown blank, like a missing one.
                if (!entry.getIssue().startsWith("-")) {
                    String issue = entry.getIssue();
                    holder.issueText.setText(issue + "场");
                } else {
                    holder.issueText.setText("");
                }
            }

            // equals is called on the status text, so a null status throws; only the won status
            // shows the prize amount.
            if (entry.getBonus_status_explain().equals("已中奖")) {
                holder.winNumText.setVisibility(View.VISIBLE);
                holder.winNumText.setText(formatAmount(entry.getBonus_amount()) + "金豆");
            } else {
                holder.winNumText.setVisibility(View.GONE);
            }

            holder.winStateText.setText(entry.getBonus_status_explain());
            holder.lotteryNameText.setText("直播赛马");
        }

        // A listener is set on every bind, including header rows whose content block is hidden. It
        // replaces the holder's previous listener, so a tap opens the entry bound last.
        holder.contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the order id and the raw, unformatted amount, together with false, to the
                // detail screen's intent factory.
                Intent intent = HorseBetRecordInfo.newIntent(context, entry.getAgint_order_id(), entry.getAmount(), false);
                context.startActivity(intent);
            }
        });
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates FootballBetRecordHolder
        // instances.
        bindHolder((FootballBetRecordHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public int getItemCount() {
        return entries.size();
    }

    /**
     * Caches the row's views once at creation so each bind avoids searching the view tree.
     */
    class FootballBetRecordHolder extends RecyclerView.ViewHolder {
        LinearLayout titleLayout;
        TextView dateText;
        TextView weekText;
        TextView issueText;
        RelativeLayout contentLayout;
        TextView betMoneyText;
        TextView winStateText;
        TextView winNumText;
        View lineView;
        ImageView arrowImage;
        TextView lotteryNameText;

        public FootballBetRecordHolder(View itemView) {
            super(itemView);
            titleLayout = (LinearLayout) itemView.findViewById(R.id.footballgame_item_ll_title);
            dateText = (TextView) itemView.findViewById(R.id.footballgame_item_date);
            weekText = (TextView) itemView.findViewById(R.id.footballgame_item_weak);
            issueText = (TextView) itemView.findViewById(R.id.tv_issue);

            contentLayout = (RelativeLayout) itemView.findViewById(R.id.footballgame_item_rl_content);
            betMoneyText = (TextView) itemView.findViewById(R.id.footballgame_item_tv_betmoney);
            winStateText = (TextView) itemView.findViewById(R.id.footballgame_item_tv_winstate);
            winNumText = (TextView) itemView.findViewById(R.id.footballgame_item_tv_winNum);
            lineView = itemView.findViewById(R.id.item_record_line);
            arrowImage = (ImageView) itemView.findViewById(R.id.iv_arrow);
            lotteryNameText = (TextView) itemView.findViewById(R.id.footballgame_item_tv_lotteryname);
        }
    }
}
