/*
 * Shows a betting-record list in which date header rows and bet rows share one layout, toggling
 * between a title block and a content block. Each bet row shows its stake and any win amount in
 * 金豆, scaled to 万 above 9999. It labels the row by class code and opens a football or basketball
 * detail screen on tap. The divider under a bet row depends on the next item, so rows are bound
 * with knowledge of their neighbour.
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
import com.sylevo.caibo.activity.FootballGameDetailActivity;
import com.sylevo.cp365.caibodata.LiveGuessBallRecordData;
import com.sylevo.cp365.ui.activity.BasketballGameDetailActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class FootballRecordAdapter extends RecyclerView.Adapter {
    /**
     * Holds header rows (isTitle true) and bet rows in display order; the constructor replaces
     * this empty list with the caller's list.
     */
    ArrayList<LiveGuessBallRecordData.DataBean> items = new ArrayList<>();
    String label;

    /**
     * Keeps the caller's list by reference, so changes made to it later show up after the caller
     * notifies the adapter.
     */
    public FootballRecordAdapter(ArrayList<LiveGuessBallRecordData.DataBean> items, String label) {
        this.items = items;
        this.label = label;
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

    public FootballRecordViewHolder createHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false because RecyclerView attaches the item view itself.
        return new FootballRecordViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_footballgame, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        bindHolder((FootballRecordViewHolder) holder,position);
    }

    /**
     * Each call sets the visibility of both blocks and the divider, because a recycled holder may
     * last have shown the other kind of row.
     */
    public void bindHolder(FootballRecordViewHolder holder, final int position) {

        final LiveGuessBallRecordData.DataBean bean = items.get(position);
        if (bean.isTitle) {
            holder.titleLayout.setVisibility(View.VISIBLE);
            holder.contentLayout.setVisibility(View.GONE);
            holder.titleDate.setText(bean.getTitle());
            holder.titleWeek.setText(bean.week);
            // A header never shows a divider under it.
            holder.divider.setVisibility(View.GONE);
        } else {
            // A bet row shows its divider only when the next row is also a bet. The last row, and
            // any row just before a header, hide it, so a divider never runs into a date header or
            // off the end of the list.
            if(position<items.size()-1){
                if(items.get(position+1).isTitle){
                    holder.divider.setVisibility(View.GONE);
                }else{
                    holder.divider.setVisibility(View.VISIBLE);
                }
            } else {
                holder.divider.setVisibility(View.GONE);
            }
            holder.titleLayout.setVisibility(View.GONE);
            holder.contentLayout.setVisibility(View.VISIBLE);
            // The stake is shown as the formatted amount plus the unit 金豆, for example "1.23万金豆".
            holder.betAmount.setText(formatAmount(bean.getAmount())+"金豆");
            // Only status "2" shows the bonus amount. For any other status the win line is hidden,
            // and only the status text below describes the result.
            if(bean.getBonus_status().equals("2")){
                holder.winNum.setVisibility(View.VISIBLE);
                String winAmount=formatAmount(bean.getBonus_amount());
                holder.winNum.setText(winAmount+"金豆");

            } else {
               holder.winNum.setVisibility(View.GONE);
            }

            holder.winState.setText(bean.getBonus_status_explain());
           // Maps class codes to a game name. The arrow is shown for exactly the codes that the
           // click handler below acts on ("201", "200", "0003", "0002"). "0001", any other code,
           // and an empty code all get the label "疯狂赛马" with no arrow.
           if(!TextUtils.isEmpty(bean.getClass_code())){
               if (bean.getClass_code().equals("201")) {
                   holder.lotteryName.setText("足球竞猜");
                   holder.arrow.setVisibility(View.VISIBLE);
               } else if (bean.getClass_code().equals("200")) {
                   holder.lotteryName.setText("篮球竞猜");
                   holder.arrow.setVisibility(View.VISIBLE);
               }else if (bean.getClass_code().equals("0003")) {
                   holder.lotteryName.setText("天天猜球");
                   holder.arrow.setVisibility(View.VISIBLE);
               }else if (bean.getClass_code().equals("0002")) {
                   holder.lotteryName.setText("直播猜球");
                   holder.arrow.setVisibility(View.VISIBLE);
               }else if (bean.getClass_code().equals("0001")) {
                   holder.lotteryName.setText("疯狂赛马");
                   holder.arrow.setVisibility(View.GONE);
               }else{
                   holder.lotteryName.setText("疯狂赛马");
                   holder.arrow.setVisibility(View.GONE);
               }

           } else {
               holder.lotteryName.setText("疯狂赛马");
               holder.arrow.setVisibility(View.GONE);
           }

            // Set again on every bind and captures this row's bean, so a recycled holder opens the
            // order of the row it now shows. Rows without a detail code do nothing when tapped.
            holder.contentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(!TextUtils.isEmpty(bean.getClass_code())){
                        if (bean.getClass_code().equals("201")) {
                            // Codes "201", "0003" and "0002" open FootballGameDetailActivity and
                            // "200" opens BasketballGameDetailActivity. Each is given the bean's
                            // getAgint_order_id value.
                            v.getContext().startActivity(FootballGameDetailActivity.newIntent(v.getContext(), bean.getAgint_order_id()));
                        } else if (bean.getClass_code().equals("200")) {
                            v.getContext().startActivity(BasketballGameDetailActivity.newIntent(v.getContext(), bean.getAgint_order_id()));
                        }else if (bean.getClass_code().equals("0003")) {
                            v.getContext().startActivity(FootballGameDetailActivity.newIntent(v.getContext(), bean.getAgint_order_id()));
                        }else if (bean.getClass_code().equals("0002")) {
                            v.getContext().startActivity(FootballGameDetailActivity.newIntent(v.getContext(), bean.getAgint_order_id()));
                        }
                    }
                }
            });
        }

    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Looks up every child view once when the holder is created, so binding does no findViewById
     * calls.
     */
    static class FootballRecordViewHolder extends RecyclerView.ViewHolder {
        TextView winState;
        View divider;
        TextView issue,lotteryName, betAmount;
        TextView titleDate, titleWeek;
        ImageView arrow;
        LinearLayout titleLayout;
        RelativeLayout contentLayout;
        TextView winNum;
        public FootballRecordViewHolder(View itemView) {
            super(itemView);
            titleLayout=(LinearLayout) itemView.findViewById(R.id.footballgame_item_ll_title);
            titleDate = (TextView) itemView.findViewById(R.id.footballgame_item_date);
            titleWeek = (TextView) itemView.findViewById(R.id.footballgame_item_weak);
            contentLayout = (RelativeLayout) itemView.findViewById(R.id.footballgame_item_rl_content);
            betAmount = (TextView) itemView.findViewById(R.id.footballgame_item_tv_betmoney);
            winState = (TextView) itemView.findViewById(R.id.footballgame_item_tv_winstate);
            winNum = (TextView) itemView.findViewById(R.id.footballgame_item_tv_winNum);
            divider = itemView.findViewById(R.id.item_record_line);
            lotteryName = (TextView) itemView.findViewById(R.id.footballgame_item_tv_lotteryname);
            issue = (TextView) itemView.findViewById(R.id.tv_issue);
            arrow = (ImageView) itemView.findViewById(R.id.iv_arrow);
        }
    }
}
