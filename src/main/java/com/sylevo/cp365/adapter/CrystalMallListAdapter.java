/*
 * Shows the crystal-mall items in a RecyclerView. Each row is inflated from one layout, filled
 * from the bean at its position, and reports taps by adapter position to the optional listener.
 * The list is kept as passed, so the owner must notify the adapter after changing it.
 */
package com.sylevo.cp365.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.Transformation;
import com.sylevo.caibo.R;
import com.sylevo.cp365.caibodata.CrystalMallListData;
import com.sylevo.cp365.image.ImageLoader;
import com.sylevo.cp365.util.AboutResources;

import java.util.List;

/**
 * The props of the crystal mall: picture, name, crystal price and the gold given with it. A tap
 * reports the position.
 */
public class CrystalMallListAdapter extends RecyclerView.Adapter<CrystalMallListAdapter.Holder> {

    private final Context context;
    private final List<CrystalMallListData.DataBean> items;
    private final ItemClickListener listener;

    public CrystalMallListAdapter(Context context, List<CrystalMallListData.DataBean> items, ItemClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_crystal_mall, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        CrystalMallListData.DataBean item = items.get(position);
        holder.name.setText(item.getName());
        // The crystal count is formatted by AboutResources and followed directly by its unit, with
        // no space between them.
        holder.crystal.setText(AboutResources.formatCrystal(item.getCrystal()) + AboutResources.getCrystalUnit());
        // The gold line puts the bean's gold value between two fixed Chinese text pieces.
        holder.gold.setText("赠送" + item.getGold() + "金豆");
        // The picture is loaded into the row's icon with an empty transformation array, so no
        // transformations are applied.
        ImageLoader.loadImage(context, item.getImge(), holder.icon, -1, -1, new Transformation[0]);
        // The position is read when the tap happens, not captured at bind, so a row that has moved
        // since it was bound still reports its current index.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface ItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Finds the row's four views once by id, so later binds only set content and skip the lookups.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;
        final TextView crystal;
        final TextView gold;

        Holder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.iv_icon);
            name = (TextView) itemView.findViewById(R.id.tv_name);
            crystal = (TextView) itemView.findViewById(R.id.tv_crystal_num);
            gold = (TextView) itemView.findViewById(R.id.tv_gold_num);
        }
    }
}
