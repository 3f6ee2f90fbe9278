/*
 * Binds news-flash items to rows inflated from one layout. Taps are reported as the item's index
 * in the adapter's own list, not as the holder's position. Each holder remembers the item it was
 * last bound to, and the click handler searches the list for that item when the tap happens.
 */
package com.sylevo.cp365.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sylevo.caibo.R;
import com.sylevo.cp365.caibodata.SportsHomeInfo;

import java.util.List;

/**
 * News flash rows: the time of day, the title and the short text. A tap reports the row's index
 * in the list.
 */
public class NewsFlashAdapter extends RecyclerView.Adapter<NewsFlashAdapter.FlashHolder> {

    private final List<SportsHomeInfo.DataEntity> items;
    private OnItemClickListener onItemClickListener;

    public NewsFlashAdapter(List<SportsHomeInfo.DataEntity> items) {
        this.items = items;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @NonNull
    @Override
    public FlashHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FlashHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news_flash, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final FlashHolder holder, int position) {
        SportsHomeInfo.DataEntity item = items.get(position);
        holder.time.setText(item.getQuickTime_time());
        holder.title.setText(item.getTitle());
        // The short text is preferred. The full content is used when the short text is null or
        // empty.
        String text = !TextUtils.isEmpty(item.getShort_content()) ? item.getShort_content() : item.getContent();
        holder.content.setText(text);
        // The text line is hidden when there is nothing to show, or when the item's type flag is 3
        // whatever its text.
        holder.content.setVisibility(TextUtils.isEmpty(text) || item.getType_flag() == 3 ? View.GONE : View.VISIBLE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter may sit behind a header, so the index is looked up in the list.
                int index = indexOf(holder.boundItem);
                if (index >= 0 && onItemClickListener != null) {
                    onItemClickListener.onItemClick(index);
                }
            }
        });
        // This is set on every bind, after the handler is installed. The handler reads the field
        // only when tapped, so it sees the latest bound item.
        holder.boundItem = item;
    }

    private int indexOf(SportsHomeInfo.DataEntity item) {
        // Matches by identity rather than equals and returns the first hit. An item no longer in
        // the list gives -1, and the tap is then ignored.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) == item) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int pos);
    }

    static class FlashHolder extends RecyclerView.ViewHolder {
        final TextView time;
        final TextView title;
        final TextView content;
        SportsHomeInfo.DataEntity boundItem;

        FlashHolder(View itemView) {
            super(itemView);
            time = (TextView) itemView.findViewById(R.id.flash_time);
            title = (TextView) itemView.findViewById(R.id.flash_title);
            content = (TextView) itemView.findViewById(R.id.flash_content);
        }
    }
}
