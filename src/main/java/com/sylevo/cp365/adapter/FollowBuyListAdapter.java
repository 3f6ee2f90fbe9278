/*
 * Lists follow-buy orders in a RecyclerView, one item_followbuylist row per order, filling six
 * text fields from each order. onCreateViewHolder and onBindViewHolder only delegate to
 * createHolder and bindItem. Row clicks are passed on with the row position to itemClickListener
 * when one is set.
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
import com.sylevo.cp365.caibodata.FollowBuyData;
import com.valrovo.corelib.customview.OnItemClickListener;

import java.util.ArrayList;

public class FollowBuyListAdapter extends RecyclerView.Adapter {
    /**
     * Read by getItemCount and bindItem, so it must be non-null before the list is laid out.
     */
    ArrayList<FollowBuyData.OrderData> orders;
    /**
     * May stay null; rows then ignore clicks.
     */
    OnItemClickListener itemClickListener;


    public FollowBuyHolder createHolder(ViewGroup parent, int viewType) {
        return new FollowBuyHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_followbuylist, parent, false));
    }

    public void bindItem(FollowBuyHolder holder, int position) {
        FollowBuyData.OrderData orderData = orders.get(position);
        holder.tv_lotteryname.setText(orderData.getLottery_name());
        holder.tv_playway.setText(orderData.getPlay_name());
        holder.tv_count.setText(orderData.getFollow_number());
        holder.tv_money.setText(orderData.getSelf_amount());
        holder.tv_nickname.setText(orderData.getNick_name());
        holder.tv_singleamount.setText(orderData.getSingle_amount());
        // The listener is set again on each bind, so a recycled row reports the position it was
        // last bound to.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onclick(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates FollowBuyHolder rows.
        bindItem((FollowBuyHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    static class FollowBuyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.followbuyitem_tv_lotteryname)
        TextView tv_lotteryname;
        @BindView(R.id.followbuyitem_tv_playway)
        TextView tv_playway;
        @BindView(R.id.followbuyitem_tv_followbuycount)
        TextView tv_count;
        @BindView(R.id.followbuyitem_tv_singleamount)
        TextView tv_singleamount;
        @BindView(R.id.followbuyitem_tv_money)
        TextView tv_money;
        @BindView(R.id.followbuyitem_tv_nickname)
        TextView tv_nickname;

        public FollowBuyHolder(View itemView) {
            super(itemView);
            // ButterKnife fills the annotated fields from the row view by their ids.
            ButterKnife.bind(this, itemView);
        }
    }
}
