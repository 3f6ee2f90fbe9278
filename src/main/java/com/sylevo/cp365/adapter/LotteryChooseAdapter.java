/*
 * Shows lottery names as check boxes, and the adapter itself tracks the single checked index. A
 * tap stores the tapped index, rebinds every row so only that row is checked, then passes the view
 * and index to the optional listener. getSelection lets the owner read the choice afterwards.
 */
package com.sylevo.cp365.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.sylevo.caibo.R;
import com.sylevo.cp365.caibodata.LotteryChooseData;
import com.valrovo.corelib.customview.OnItemClickListener;

import java.util.ArrayList;

/**
 * Single-choice grid of lotteries for the bet-record filter. The checked row is kept by index; the
 * first row (all lotteries) starts checked.
 */
public class LotteryChooseAdapter extends RecyclerView.Adapter<LotteryChooseAdapter.LotteryViewHolder> {

    private Context context;
    private ArrayList<LotteryChooseData> lotteries;
    private OnItemClickListener itemClickListener;
    /**
     * Index of the checked row; it is 0 until a tap changes it.
     */
    private int selection;

    public LotteryChooseAdapter(Context context, ArrayList<LotteryChooseData> lotteries, OnItemClickListener itemClickListener) {
        this.context = context;
        this.lotteries = lotteries;
        this.itemClickListener = itemClickListener;
    }

    public int getSelection() {
        return selection;
    }

    static class LotteryViewHolder extends RecyclerView.ViewHolder {
        CheckBox checkBox;

        LotteryViewHolder(View itemView) {
            super(itemView);
            checkBox = (CheckBox) itemView.findViewById(R.id.lotterychooseitem_tv_lottery);
        }
    }

    @Override
    public LotteryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LotteryViewHolder(LayoutInflater.from(context).inflate(R.layout.item_lottery_choose, parent, false));
    }

    @Override
    public void onBindViewHolder(final LotteryViewHolder holder, int position) {
        holder.checkBox.setText(lotteries.get(position).lotteryName);
        // The checked state is set from selection on every bind, so it overrides whatever state a
        // recycled check box still had.
        holder.checkBox.setChecked(position == selection);
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int pos = holder.getAdapterPosition();
                // NO_POSITION means the holder no longer maps to a row, so the tap is dropped.
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                selection = pos;
                // A CheckBox toggles itself on click. The full rebind therefore unchecks the
                // previous row, and it re-checks a row that was tapped while already checked.
                notifyDataSetChanged();
                if (itemClickListener != null) {
                    itemClickListener.onclick(view, pos);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return lotteries == null ? 0 : lotteries.size();
    }
}
