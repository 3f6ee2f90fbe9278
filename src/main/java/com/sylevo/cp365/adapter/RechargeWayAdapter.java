/*
 * Shows the recharge ways as inflated rows, each with its name and a check mark driven by the
 * entity's selected flag. The adapter never changes that flag. For the mark to move after a tap,
 * the owner must update the flags and notify the adapter.
 */
package com.sylevo.cp365.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylevo.caibo.R;
import com.sylevo.cp365.caipiaodata.RechargeControl;
import com.valrovo.corelib.customview.OnItemClickListener;

import java.util.List;

/**
 * The recharge ways offered by the server, one row each with its name and a check mark on the
 * selected one. A tap reports the row; the owner moves the selection.
 */
public class RechargeWayAdapter extends RecyclerView.Adapter<RechargeWayAdapter.Holder> {

    private final Context context;
    private final List<RechargeControl.RechargeWayEntity> ways;
    private final OnItemClickListener listener;

    public RechargeWayAdapter(Context context, List<RechargeControl.RechargeWayEntity> ways, OnItemClickListener listener) {
        this.context = context;
        this.ways = ways;
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_recharge_way, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        RechargeControl.RechargeWayEntity way = ways.get(position);
        holder.name.setText(way.name);
        holder.check.setSelected(way.isSelected());
        // INVISIBLE rather than GONE keeps the mark's space, so names stay aligned whether or not
        // a row is checked.
        holder.check.setVisibility(way.isSelected() ? View.VISIBLE : View.INVISIBLE);
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                // The position is read at tap time, so it reflects any moves since the row was
                // bound.
                listener.onclick(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return ways.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;
        final ImageView check;

        Holder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.tv_name);
            check = (ImageView) itemView.findViewById(R.id.iv_check);
        }
    }
}
