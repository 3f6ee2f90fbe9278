/*
 * Backs a ListView of leagues with TextView rows built in code, and supplies the row builder and
 * row binder that LeagueExpandableAdapter reuses. setData swaps in the list and refreshes. getView
 * reuses any TextView it is handed and rebinds it. When a listener is present, getView also wires
 * a tap that notifies the listener and re-fires the list's own item click.
 */
package com.sylevo.cp365.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sylevo.cp365.caibodata.LiveLeagueData;

import java.util.ArrayList;
import java.util.List;

/**
 * A flat league list (popular, NBA, lottery leagues): one row per league with its match count,
 * coloured by its selected flag. Taps are handled by the list's item click listener; the
 * optional listener gets (0, position).
 */
public class LeagueContentAdapter extends BaseAdapter {

    private final Context context;
    private final LeagueExpandableAdapter.ChildClickListener listener;
    private List<LiveLeagueData.DataBean.AllBean.ContentBean> data = new ArrayList<>();

    public LeagueContentAdapter(Context context, LeagueExpandableAdapter.ChildClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setData(List<LiveLeagueData.DataBean.AllBean.ContentBean> data) {
        // Null becomes an empty list, so getCount never dereferences null.
        this.data = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public LiveLeagueData.DataBean.AllBean.ContentBean getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        TextView view = convertView instanceof TextView ? (TextView) convertView : newRow(context);
        bindRow(view, getItem(position));
        if (listener != null) {
            view.setOnClickListener(v -> {
                listener.toggleChild(0, position);
                // A row with its own click listener takes the tap, so the list's item click would
                // not fire. performItemClick hands the tap back to the list when the parent is an
                // AdapterView.
                if (parent instanceof AdapterView) {
                    ((AdapterView<?>) parent).performItemClick(v, position, getItemId(position));
                }
            });
        }
        return view;
    }

    static TextView newRow(Context context) {
        TextView view = new TextView(context);
        // 12dp is converted to pixels for the current screen density, for example 24px at a
        // density of 2.0.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics());
        view.setPadding(pad, pad, pad, pad);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        view.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        return view;
    }

    static void bindRow(TextView view, LiveLeagueData.DataBean.AllBean.ContentBean bean) {
        // Name and count each use the first getter's value and fall back to the second getter when
        // the first is null.
        String name = bean.getLeagueName() != null ? bean.getLeagueName() : bean.getLeague_name();
        String count = bean.getLeagueCount() != null ? bean.getLeagueCount() : bean.getLeague_count();
        // With name "Serie A" and count "6" the row reads "Serie A (6)". With no count only the
        // name is shown, and a null name then appears as "null".
        view.setText(count == null ? String.valueOf(name) : name + " (" + count + ")");
        // A null selected flag counts as unselected.
        boolean selected = Boolean.TRUE.equals(bean.getSelected());
        view.setSelected(selected);
        view.setTextColor(selected ? LeagueExpandableAdapter.SELECTED_COLOR : LeagueExpandableAdapter.UNSELECTED_COLOR);
    }
}
