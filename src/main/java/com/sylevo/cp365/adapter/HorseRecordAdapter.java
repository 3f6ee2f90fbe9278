/*
 * Shows a bet-record list in which an entry can also carry a date header above its own content.
 * For header entries, the date is split out of create_time into "M月D日" and paired with a week
 * label from DateUtils. Each row shows the stake, the issue with a 场 suffix, and either a red
 * "+amount金豆" win line or a plain status text. The mid line under a row is hidden when the next
 * entry starts a new date or when the row is the last one.
 */
package com.sylevo.cp365.adapter;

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
import com.windo.common.DateUtils;

import java.text.DecimalFormat;
import java.util.List;

public class HorseRecordAdapter extends RecyclerView.Adapter {

    /**
     * Kept by reference from the constructor; entries flagged isTitle start a new date group.
     */
    List<HorseMyBet.DataEntity> entities;

    public HorseRecordAdapter(List<HorseMyBet.DataEntity> entities) {

        this.entities = entities;
    }
    /**
     * Scratch values shared by all binds; they are overwritten each time a header entry is bound
     * and are read only inside that same call.
     */
    String[] parts;
    String dateText;
    String[] dateParts;
    /**
     * Caches the child views of one record row, header part included.
     */
    class HorseRecordViewHolder extends RecyclerView.ViewHolder {
        ImageView winStateIcon, rightArrow;
        TextView lotteryName, playType, issue, betAmount, projectState, midLine,date,week;
TextView winNum;
        LinearLayout titleLayout;
        RelativeLayout contentLayout;


        public HorseRecordViewHolder(View itemView) {
            super(itemView);
            winStateIcon = (ImageView) itemView.findViewById(R.id.pk_item_img_winstate);
            rightArrow = (ImageView) itemView.findViewById(R.id.item_iv_right_arrow1);
            lotteryName = (TextView) itemView.findViewById(R.id.pk_item_tv_caizhongName);
            playType = (TextView) itemView.findViewById(R.id.pk_item_tv_wanfa);
            issue = (TextView) itemView.findViewById(R.id.pk_item_tv_issue);
            betAmount = (TextView) itemView.findViewById(R.id.pk_item_tv_betmoney);
            projectState = (TextView) itemView.findViewById(R.id.pk_item_tv_projectstate);
            midLine = (TextView) itemView.findViewById(R.id.my_bet_tv_line_mid);
            date=(TextView) itemView.findViewById(R.id.pkdate);
            week=(TextView) itemView.findViewById(R.id.pkweek);
winNum=(TextView)itemView.findViewById(R.id.pk_item_tv_winNum);
            titleLayout=(LinearLayout) itemView.findViewById(R.id.pkbetrecordinfo_item_ll_title);
            contentLayout=(RelativeLayout) itemView.findViewById(R.id.pkbetrecordinfo_item_rl_content);
        }
    }
    // 超过9999时以"万"为单位显示
    private String formatAmount(String amountText) {
        if (!TextUtils.isEmpty(amountText)) {
            Double amount = Double.parseDouble(amountText);
            if (amount > 9999) {
                DecimalFormat df = new DecimalFormat("##0.00");
                amountText = df.format(amount / 10000) + "万";
            }
        }
        return amountText;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent,viewType);
    }
    public HorseRecordViewHolder createHolder(ViewGroup parent, int viewType) {
        return new HorseRecordViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.livehorse_record_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((HorseRecordViewHolder) holder,position);
    }

    public void bindHolder(HorseRecordViewHolder holder, int position) {
        HorseMyBet.DataEntity entity = entities.get(position);

        // A header entry shows the date block on top of its own content, which stays visible below
        // it. Non-header entries hide the block so a recycled holder loses an old date.
        if (entity.isTitle()) {
            holder.titleLayout.setVisibility(View.VISIBLE);
             // Takes the part before the first space and splits it on "-". For a value shaped
             // "Y-M-D time", parts[1] and parts[2] are the month and day, giving "M月D日". A value
             // with fewer than two dashes throws ArrayIndexOutOfBoundsException.
             parts = entity.getCreate_time().split(" ")[0].split("-");
            dateText=parts[1]+"月"+parts[2]+"日";
            dateParts=DateUtils.getWeekAndDate(entity.getCreate_time());
            holder.date.setText(dateText);
            // The week text is element 1 of the array that DateUtils.getWeekAndDate returns.
            holder.week.setText(dateParts[1]);
        }else{
            holder.titleLayout.setVisibility(View.GONE);
        }
        // The line is shown only between two entries of the same date group: it is hidden before a
        // header entry and on the last row.
        if(position<entities.size()-1){
            if(entities.get(position+1).isTitle()){
                holder.midLine.setVisibility(View.GONE);
            }else{
                holder.midLine.setVisibility(View.VISIBLE);
            }
        }else{
            holder.midLine.setVisibility(View.GONE);
        }

        // Set on every bind: content is always visible, while the play type and the right arrow
        // are always hidden.
        holder.contentLayout.setVisibility(View.VISIBLE);
        holder.playType.setVisibility(View.GONE);
        holder.rightArrow.setVisibility(View.GONE);
        holder.betAmount.setText(formatAmount(entity.getAmount()));
        // A null issue, or one starting with "-", leaves the field blank. Any other value gets 场
        // appended.
        if(entity.getIssue()==null){
            holder.issue.setText("");
        }else{
            if(!entity.getIssue().startsWith("-")){
                String issue=entity.getIssue();

                holder.issue.setText(issue+"场");
            }else{
                holder.issue.setText("");
            }
        }
        // The decision rests on the status text itself: only the exact text "已中奖" counts as a win.
        if(entity.getBonus_status_explain().equals("已中奖"))
        {
            holder.winNum.setVisibility(View.VISIBLE);
            holder.projectState.setVisibility(View.GONE);
            // A win hides the status text and shows the bonus in red as, for example, "+2.50万金豆".
            // Otherwise the win line is hidden and the status text is shown in color_333333.
            holder.winNum.setText("+"+formatAmount(entity.getBonus_amount())+"金豆");
            holder.winNum.setTextColor(holder.projectState.getResources().getColor(R.color.red_ff3b30));
        }
        else{
            holder.winNum.setVisibility(View.GONE);
            holder.projectState.setVisibility(View.VISIBLE);
            holder.projectState.setText(entity.getBonus_status_explain());
            holder.projectState.setTextColor(holder.projectState.getResources().getColor(R.color.color_333333));
        }
    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    /**
     * Uses the position as the id, so an id follows the slot and not the entity in it.
     */
    @Override
    public long getItemId(int i) {
        return i;
    }
}
