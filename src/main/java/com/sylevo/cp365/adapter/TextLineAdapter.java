/*
 * Keeps its own list of lines, filled by copying from setLines, and shows each line as a TextView
 * row built in code with 10dp padding and 14sp text.
 */
package com.sylevo.cp365.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of text lines, one plain row each; used by the match pages that show text (live text,
 * quarter scores, tables, top scorers).
 */
public class TextLineAdapter extends RecyclerView.Adapter<TextLineAdapter.Holder> {

    private final List<String> lines = new ArrayList<>();

    /**
     * The caller's list is copied, so later changes to it do not reach the adapter. Passing null
     * just clears all lines.
     */
    public void setLines(List<String> newLines) {
        lines.clear();
        if (newLines != null) {
            lines.addAll(newLines);
        }
        notifyDataSetChanged();
    }

    public List<String> getLines() {
        // Returns the live internal list. Changes made through it are not followed by a notify, so
        // whoever makes them must refresh the adapter.
        return lines;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, parent.getResources().getDisplayMetrics());
        view.setPadding(pad, pad, pad, pad);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ((TextView) holder.itemView).setText(lines.get(position));
    }

    @Override
    public int getItemCount() {
        return lines.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        Holder(TextView itemView) {
            super(itemView);
        }
    }
}
