/*
 * Shows invited friends in a RecyclerView, one inflated row per entry with its nickname and time
 * text. The list is kept as passed, and rows have no tap handling.
 */
package com.sylevo.cp365.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sylevo.caibo.R;
import com.sylevo.cp365.caibodata.ReceiveHome;

import java.util.List;

/**
 * The friends who signed up through the user's invitation: nickname and sign-up time.
 */
public class ReceiveRewardAdapter extends RecyclerView.Adapter<ReceiveRewardAdapter.Holder> {

    private final List<ReceiveHome.InviteListEntity> items;
    private final Context context;

    public ReceiveRewardAdapter(List<ReceiveHome.InviteListEntity> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching it gives the row the parent's layout
        // params and leaves adding the row to the RecyclerView.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_receivereward, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ReceiveHome.InviteListEntity item = items.get(position);
        holder.name.setText(item.getNick_name());
        // The time is shown as the exact string the entity holds, with no formatting.
        holder.time.setText(item.getCreate_time());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Looks up both text views once per row, so rebinding only sets text.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView time;

        Holder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.tv_name);
            time = (TextView) itemView.findViewById(R.id.tv_time);
        }
    }
}
