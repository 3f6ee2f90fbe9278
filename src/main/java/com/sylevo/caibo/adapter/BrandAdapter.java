/*
 * Feeds a list of BrandItem objects to an AdapterView, one row per item, and each row shows only
 * the item's name. The adapter holds the list by reference. getCount and getView reach it through
 * getItems, which swaps a null list for an empty one, so passing null to the constructor or to
 * setItems yields zero rows instead of a crash. Rows are recycled through a holder kept in each
 * view's tag.
 */
package com.sylevo.caibo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sylevo.data.model.BrandItem;
import com.sylevo.caibo.R;

import java.util.ArrayList;

public class BrandAdapter extends BaseAdapter {
    Context context;
    LayoutInflater inflater;
    ArrayList<BrandItem> items;

    public BrandAdapter(Context context, ArrayList<BrandItem> items) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        setItems(items);
    }

    public ArrayList<BrandItem> getItems() {
        // The empty list is stored, not just returned, so items a caller adds through getItems
        // afterwards are the ones counted and drawn.
        if (items == null) {
            items = new ArrayList<BrandItem>();
        }
        return items;
    }

    public void setItems(ArrayList<BrandItem> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return getItems().size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The position is not checked, so one outside the list throws IndexOutOfBoundsException
        // from get.
        BrandItem model = getItems().get(position);
        BrandViewHolder holder;
        // A row is inflated only when no recycled view is offered. The holder caches the
        // findViewById result, so a reused row skips that lookup and only has its text replaced.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.yhmlist_item, null);
            holder = new BrandViewHolder();
            holder.name = (TextView) convertView.findViewById(R.id.brand_item_tv);
            convertView.setTag(holder);
        } else {
            holder = (BrandViewHolder) convertView.getTag();
        }
        holder.name.setText(model.getName());
        return convertView;
    }

    class BrandViewHolder {
        TextView name;
    }

}
