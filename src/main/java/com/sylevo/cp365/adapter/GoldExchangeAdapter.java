/*
 * Lists exchangeable goods in a RecyclerView, one row per GoodsListEntity. onCreateViewHolder and
 * onBindViewHolder each hand off to a typed helper: createHolder inflates the row, and bindHolder
 * fills in the name, the coin price and the picture. A tap on a row reports its index to the
 * ItemClickListener given at construction. getItemCount calls size() on the goods list with no
 * null check, so the list must be non-null before the adapter is attached.
 */
package com.sylevo.cp365.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.Transformation;
import com.sylevo.caibo.R;
import com.sylevo.cp365.caibodata.AllGoods;
import com.sylevo.cp365.image.ImageLoader;

import java.util.List;

/**
 * @description 金币兑换列表适配器
 */

public class GoldExchangeAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<AllGoods.GoodsListEntity> goods;
    private ItemClickListener listener;


    public GoldExchangeAdapter(Context context, List<AllGoods.GoodsListEntity> goods, ItemClickListener listener) {
        this.context = context;
        this.listener = listener;
        this.goods = goods;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public ViewHolder createHolder(ViewGroup parent, int viewType) {
        // The row is inflated with attachToRoot false, so RecyclerView adds it to the parent
        // itself.
        View layout = LayoutInflater.from(context).inflate(R.layout.item_gold_exchange, parent, false);
        return new ViewHolder(layout);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createHolder is the only source of holders for this adapter.
        bindHolder((ViewHolder) holder, position);
    }

    public void bindHolder(ViewHolder holder, final int position) {
        AllGoods.GoodsListEntity entity = goods.get(position);
        holder.crystalName.setText(entity.getName());
        holder.crystalBuyGold.setText(entity.getCoin_count());
        // Shows sports_default_header_new as the placeholder and passes an empty Transformation
        // array, so no extra image transformation is applied.
        ImageLoader.loadImage(context, entity.getGoodsURL(), holder.crystalPic, R.drawable.sports_default_header_new, -1,
                new Transformation[0]);
        // The position captured here is the one this row was bound with. With no listener set, a
        // tap does nothing.
        holder.mRootView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return goods.size();
    }

    /**
     * Receives the bound index into the goods list of the row that was tapped.
     */
    public interface ItemClickListener {
        void onItemClick(int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.crystal_pic)
        ImageView crystalPic;
        @BindView(R.id.crystal_name)
        TextView crystalName;
        @BindView(R.id.crystal_buy_gold)
        TextView crystalBuyGold;
        @BindView(R.id.crystal_buy_rl)
        RelativeLayout crystalBuyRl;
        @BindView(R.id.root_view)
        RelativeLayout mRootView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
