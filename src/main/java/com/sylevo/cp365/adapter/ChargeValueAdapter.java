/*
 * Lists crystal purchase packages in a RecyclerView, showing each package's price, formatted
 * crystal amount, unit name and image, and reports taps by position to an OnItemClickListener.
 * RecyclerView's create and bind callbacks are forwarded to createItemViewHolder and
 * bindViewHolder. The list and listener come from the constructor and are read on each bind.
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

import com.sylevo.caibo.R;
import com.sylevo.cp365.caibodata.CrystalListData;
import com.sylevo.cp365.util.AboutResources;
import com.sylevo.cp365.image.ImageLoader;

import java.util.List;

public class ChargeValueAdapter extends RecyclerView.Adapter {

    private Context context;
    private OnItemClickListener listener;
    private List<CrystalListData.CrystalListBean> crystals;
    public ChargeValueAdapter(Context context,List<CrystalListData.CrystalListBean> crystals, OnItemClickListener listener){
        this.context=context;
        this.listener=listener;
        this.crystals=crystals;
    }


    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with false gives the row layout params from the RecyclerView without
        // attaching it, which RecyclerView does itself.
        View view= LayoutInflater.from(context).inflate(R.layout.item_charge_value,parent,false);
        return new ViewHolder(view);
    }

    public void bindViewHolder(final ViewHolder holder, final int position) {
        CrystalListData.CrystalListBean bean=crystals.get(position);
        // The price is the yuan sign followed by getPayAmount; for example, a pay amount of 6
        // shows as ￥6.
        holder.crystal_buy_count.setText("￥" + bean.getPayAmount());
        holder.crystalGiveGold.setText(AboutResources.formatAmount(bean.getCrystal()));
        holder.crystal_unit.setText(AboutResources.getUnitName());

        // Loads the bean's image into crystalPic, passing ic_head_default as the drawable resource
        // and no Glide transformations.
        ImageLoader.loadImage(this.context, bean.getImge(), holder.crystalPic, R.drawable.ic_head_default, -1,
                new com.bumptech.glide.load.Transformation[0]);

        holder.mRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the position captured at bind time; with a null listener taps do
                // nothing.
                if (listener != null) listener.onItemClick(position);
            }
        });

    }

    public int getItemCount() {return crystals.size();}

    /**
     * Callback for a tapped package, given its index in the list passed to the constructor.
     */
    public interface OnItemClickListener{
        void onItemClick(int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.crystal_pic)
        ImageView crystalPic;
        @BindView(R.id.crystal_give_gold)
        TextView crystalGiveGold;
        @BindView(R.id.crystal_unit)
        TextView crystal_unit;
        @BindView(R.id.crystal_buy_count)
        TextView crystal_buy_count;
        @BindView(R.id.root_view)
        RelativeLayout mRootView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // There is only one view type, so the holder is always a ViewHolder.
        bindViewHolder((ViewHolder)viewHolder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createItemViewHolder(viewGroup,viewType);
    }
}
