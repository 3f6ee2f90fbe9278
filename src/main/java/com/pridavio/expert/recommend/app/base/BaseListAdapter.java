/*
 * Base list adapter over an ArrayList that uses the position as the item id; subclasses still
 * supply getView.
 */
package com.pridavio.expert.recommend.app.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.ArrayList;

public abstract class BaseListAdapter<T> extends BaseAdapter {

    protected Context context;
    protected ArrayList<T> items;
    protected LayoutInflater inflater;

    public BaseListAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(this.context);
        items = new ArrayList<T>();
    }

    public void setItems(ArrayList<T> items){
        // The given list itself is stored, so later changes to it show in the adapter.
        this.items = items;
        notifyDataSetChanged();
    }

    public void addItems(ArrayList<T> items){
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list, possible after setItems(null), reads as empty.
        return items != null ? items.size() : 0;
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int id) {
        return id;
    }
}
