/*
 * Shows LocationItem objects in a ListView as one text row each, displaying the item's name. Rows
 * are reused through a holder kept in each view's tag.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sylevo.caibo.LocationItem;
import com.sylevo.caibo.R;

import java.util.List;

public class LocationAdapter extends BaseAdapter {
	/**
	 * Kept by reference from the constructor; getCount and getView read it directly.
	 */
	private List<LocationItem> items;
	private LayoutInflater inflater;

	public LocationAdapter(Context context, List<LocationItem> items) {
		inflater = LayoutInflater.from(context);
		this.items = items;
	}

	@Override
	public int getCount() {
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
	public View getView(int position, View convertView, ViewGroup parent) {
		LocationHolder holder;
		// Only a fresh view is inflated and tagged, so a recycled view must be one this adapter
		// created, carrying a LocationHolder tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.location_row, null);

			holder = new LocationHolder();

			holder.text = (TextView) convertView.findViewById(R.id.text);

			convertView.setTag(holder);
		} else {
			holder = (LocationHolder) convertView.getTag();
		}

		LocationItem city = items.get(position);

		holder.text.setText(city.getName());

		return convertView;
	}

	private class LocationHolder {
		TextView text;
	}

}
