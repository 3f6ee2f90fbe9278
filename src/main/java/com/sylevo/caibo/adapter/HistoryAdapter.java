/*
 * Lists history strings in rows that report two kinds of tap to an optional HistoryListener: a tap
 * on the row and a tap on its delete icon, each passing the row's string. The list is held by
 * reference, and getItem and getItemId index it by position. The listener is read when a click
 * happens, not when the row is bound. It can therefore be set or replaced after rows are on
 * screen, and clicks made while it is null do nothing.
 */
package com.sylevo.caibo.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylevo.caibo.R;

import java.util.ArrayList;

public class HistoryAdapter extends BaseAdapter {

    ArrayList<String> items;
    HistoryListener listener;

    public HistoryAdapter(ArrayList<String> items) {
        super();
        this.items = items;
    }

    public ArrayList<String> getItems() {
        return items;
    }

    public void setListener(HistoryListener listener) {
        this.listener = listener;
    }

    public void setItems(ArrayList<String> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        // items is used without a null check, so a non-null list must be set before the adapter is
        // attached.
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_betting_shop_history_item, null);
            viewHolder.text = (TextView) convertView.findViewById(R.id.historyitem_tv_content);
            viewHolder.deleteButton = (ImageView) convertView.findViewById(R.id.historyitem_img_delete);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.text.setText(items.get(position));
        // Both click listeners are set again on every bind, recycled rows included. Each click
        // therefore uses the position this row was last bound to, not the one it was first built
        // for.
        convertView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The string is looked up in items at click time. If the list changed after
                    // the last bind, the listener gets whatever now sits at that position.
                    listener.onItemClick(items.get(position));
                }
            }
        });
        viewHolder.deleteButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDelete(items.get(position));
                }
            }
        });
        return convertView;
    }

    /**
     * Callbacks for the two clickable parts of a row. Both receive the row's string, not its
     * position.
     */
    public interface HistoryListener {

        void onItemClick(String item);

        void onDelete(String item);
    }

    private static class ViewHolder {
        TextView text;
        ImageView deleteButton;
    }

}
