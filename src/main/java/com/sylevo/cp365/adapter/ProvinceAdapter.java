/*
 * Lists province names, one text row per entry, and reports taps to an OnItemClickListener with
 * the tapped view and the row position. onCreateViewHolder and onBindViewHolder forward to
 * createHolder and bindViewHolder. The bind path casts to ProvinceHolder, the only holder type
 * this adapter creates.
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
import com.valrovo.corelib.customview.OnItemClickListener;

import java.util.ArrayList;

public class ProvinceAdapter extends RecyclerView.Adapter {

    ArrayList<String> provinces;
    OnItemClickListener listener;

    public ProvinceAdapter(ArrayList<String> provinces, OnItemClickListener listener) {
        this.provinces = provinces;
        this.listener = listener;
    }

    public ProvinceHolder createHolder(ViewGroup parent, int viewType) {
        return new ProvinceHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_treasureaddress_province, parent, false));
    }

    /**
     * A new click listener replaces the old one on each bind, so a recycled row reports the
     * position it was last bound to, not its first one.
     */
    public void bindViewHolder(ProvinceHolder holder, final int position) {
        holder.tv_province.setText(provinces.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener, taps are ignored.
                if (listener != null) {
                    listener.onclick(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts the list passed to the constructor, which is held by reference, so later changes
        // to it change the count.
        return provinces.size();
    }

    static class ProvinceHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.treasure_provinceitem_tv_provincename)
        TextView tv_province;

        public ProvinceHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        bindViewHolder((ProvinceHolder) holder, i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }
}
