/*
 * Shows a list of search-history strings in a RecyclerView, one inflated row per string, and
 * reports a tapped string to an optional HistoryClickListener. The adapter holds the caller's list
 * by reference, so getHistory and setHistory pass that same list back and forth. After changing
 * it, the caller has to notify the RecyclerView itself.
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

import java.util.ArrayList;

public class SearchHistoryAdapter extends RecyclerView.Adapter{

    /**
     * Must be non-null by the time the RecyclerView asks for getItemCount.
     */
    ArrayList<String> history;
    HistoryClickListener listener;

    public SearchHistoryAdapter(ArrayList<String> history) {
        this.history = history;
    }

    public ArrayList<String> getHistory() {
        return history;
    }

    public void setListener(HistoryClickListener listener) {
        this.listener = listener;
    }

    /**
     * Only replaces the reference; no notify call is made here.
     */
    public void setHistory(ArrayList<String> history) {

        this.history = history;
    }

    @Override
    public int getItemCount() {
        return history.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        // onCreateViewHolder only creates HistoryHolder, so this cast is the normal path.
        if (viewHolder instanceof HistoryHolder) {
            HistoryHolder holder = (HistoryHolder) viewHolder;
            holder.tv_content.setText(history.get(position));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener is optional; a tap before setListener is called does nothing.
                    if (listener != null) {
                        listener.onHistoryClick(history.get(position));
                    }
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_searchhistory, viewGroup, false);
        return new HistoryHolder(view);
    }

    static class HistoryHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.historyitem_tv_content)
        TextView tv_content;
        public HistoryHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface HistoryClickListener{
        void onHistoryClick(String history);
    }
}
