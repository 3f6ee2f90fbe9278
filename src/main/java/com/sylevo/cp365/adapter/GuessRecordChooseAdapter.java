/*
 * Shows guess records as a single-choice list of check boxes, each labeled with its record's name.
 * selectedIndex marks the checked row. Tapping a box selects that row, reports the tap to the item
 * click listener and redraws all rows so the old box unchecks. With no listener set, a tap changes
 * nothing. setSelectedIndex changes the selection without a redraw, so the caller must notify.
 */
package com.sylevo.cp365.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.sylevo.caibo.R;
import com.sylevo.cp365.caibodata.GuessRecordData;
import com.valrovo.corelib.customview.OnItemClickListener;

import java.util.ArrayList;

public class GuessRecordChooseAdapter extends RecyclerView.Adapter {
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createRecordViewHolder builds every holder.
        bindViewHolder((GuessRecordViewHolder)holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createRecordViewHolder(parent, viewType);
    }

    @Override
    public int getItemCount() {
        // records must be non-null.
        return records.size();
    }

    private Context context;
    ArrayList<GuessRecordData> records;
    /**
     * Starts at 0, so the first row is checked until something else is chosen.
     */
    private int selectedIndex;

    public GuessRecordChooseAdapter(Context context, ArrayList<GuessRecordData> records, OnItemClickListener itemClickListener) {
        this.context = context;
        this.records = records;
        this.itemClickListener = itemClickListener;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }


    static class GuessRecordViewHolder extends RecyclerView.ViewHolder {

        CheckBox checkBox;

        public GuessRecordViewHolder(View itemView) {
            super(itemView);
            checkBox = (CheckBox) itemView.findViewById(R.id.lotterychooseitem_tv_lottery);
        }
    }


    public GuessRecordViewHolder createRecordViewHolder(ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(context).inflate(R.layout.item_guess_record_choose, parent, false);
        return new GuessRecordViewHolder(mView);
    }

    private OnItemClickListener itemClickListener;

    /**
     * No notify here; the checked box only moves on the next bind.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public void bindViewHolder(GuessRecordViewHolder holder, int position) {

        if (position == 0) {
            holder.checkBox.setBackgroundResource(R.drawable.guess_record_choose_btn_bg);
            holder.checkBox.setTextColor(holder.checkBox.getResources().getColorStateList(R.color.guess_record_choose_text));
        } else {
            holder.checkBox.setBackgroundResource(R.drawable.guess_record_choose_btn_bg);
            holder.checkBox.setTextColor(holder.checkBox.getResources().getColorStateList(R.color.guess_record_choose_text));
        }
        holder.checkBox.setText(records.get(position).name);
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    // position is the value from this bind, so the selection points at whichever
                    // row held this box then.
                    selectedIndex = position;
                    itemClickListener.onclick(view, position);
                    // A full redraw is needed so the previously checked row rebinds unchecked.
                    notifyDataSetChanged();
                }
            }
        });
        // Set on every bind so a recycled box does not keep the checked state of its old row.
        holder.checkBox.setChecked(position == selectedIndex);
    }
}
