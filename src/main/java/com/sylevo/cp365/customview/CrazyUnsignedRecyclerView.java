/*
 * Holds the hidden channels in datas and shows them in a four-column grid through an inner adapter
 * that build creates, reusing CrazyDragRecyclerView's chip view. A tap takes the tapped item out
 * of datas before the click listener hears of it. addChannel appends an item at the end.
 */
package com.sylevo.cp365.customview;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sylevo.cp365.callback.PositionValueListener;
import com.sylevo.cp365.caibodata.CrazyInfoChannelList;

import java.util.ArrayList;
import java.util.List;

/**
 * The hidden channels as a grid of "+ name" chips. A tap takes the channel out of this list and
 * reports it to the click listener (which adds it to the shown list).
 */
public class CrazyUnsignedRecyclerView extends RecyclerView {

    /**
     * The same object that getHideDatas returns; setHideDatas refills it in place, so that
     * reference stays current.
     */
    private final ArrayList<CrazyInfoChannelList.DataBean.ChannelBean> datas = new ArrayList<>();
    private PositionValueListener<CrazyInfoChannelList.DataBean.ChannelBean> onItemClickListener;
    private HiddenAdapter adapter;

    public CrazyUnsignedRecyclerView(Context context) {
        super(context);
    }

    public CrazyUnsignedRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CrazyUnsignedRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public CrazyUnsignedRecyclerView setHideDatas(List<CrazyInfoChannelList.DataBean.ChannelBean> list) {
        datas.clear();
        if (list != null) {
            datas.addAll(list);
        }
        return this;
    }

    public List<CrazyInfoChannelList.DataBean.ChannelBean> getHideDatas() {
        return datas;
    }

    public CrazyUnsignedRecyclerView setOnItemClickListener(PositionValueListener<CrazyInfoChannelList.DataBean.ChannelBean> listener) {
        this.onItemClickListener = listener;
        return this;
    }

    /**
     * adapter is null until this runs, so addChannel called before it only updates datas.
     */
    public void build() {
        setLayoutManager(new GridLayoutManager(getContext(), 4));
        adapter = new HiddenAdapter();
        setAdapter(adapter);
    }

    /**
     * Adds a channel (removed from the shown list) at the end.
     */
    public void addChannel(CrazyInfoChannelList.DataBean.ChannelBean bean, CrazyUnsignedRecyclerView to, CrazyDragRecyclerView from) {
        datas.add(bean);
        if (adapter != null) {
            adapter.notifyItemInserted(datas.size() - 1);
        }
    }

    class HiddenAdapter extends RecyclerView.Adapter<ViewHolder> {
        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(CrazyDragRecyclerView.chip(parent.getContext())) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
            TextView tv = (TextView) holder.itemView;
            tv.setText("+ " + datas.get(position).getChancel_name());
            tv.setTextColor(Color.parseColor("#333333"));
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, because earlier removals shift rows
                    // without rebinding them; a negative value means the row is leaving, and the
                    // tap is ignored.
                    int pos = holder.getAdapterPosition();
                    if (pos < 0) {
                        return;
                    }
                    // The item leaves this list before the listener runs, and the position passed
                    // on is the index it had. Example: tapping the second chip of [A, B, C]
                    // reports (1, B) and leaves [A, C].
                    CrazyInfoChannelList.DataBean.ChannelBean bean = datas.remove(pos);
                    notifyItemRemoved(pos);
                    if (onItemClickListener != null) {
                        onItemClickListener.setValue(pos, bean);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return datas.size();
        }
    }
}
