/*
 * Expandable adapter over a list of days, each holding its own list of sales. Group and child rows
 * are plain TextViews from RowViews. Positions index straight into the lists passed in, with no
 * copy made.
 */
package com.pridavio.expert.recommend.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.pridavio.expert.recommend.app.model.SalesDetaliBean;

import java.util.List;

/**
 * The month's sales grouped by day: a group row per day, a child row per sale (buyer, plan,
 * amount).
 */
public class SalesAdapter extends BaseExpandableListAdapter {

    private final Context context;
    /**
     * Kept as passed, not copied, so changes to it show once the list view is refreshed.
     */
    private final List<SalesDetaliBean.ResultEntity.DataEntity> days;

    public SalesAdapter(Context context, List<SalesDetaliBean.ResultEntity.DataEntity> days) {
        this.context = context;
        this.days = days;
    }

    @Override
    public int getGroupCount() {
        // A null list yields no groups, so the list shows empty.
        return days == null ? 0 : days.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Number of sales in that day's list; the group row shows the same count.
        return days.get(groupPosition).getMonthDayData().size();
    }

    @Override
    public SalesDetaliBean.ResultEntity.DataEntity getGroup(int groupPosition) {
        return days.get(groupPosition);
    }

    @Override
    public SalesDetaliBean.ResultEntity.DataEntity.MonthDayDataEntity getChild(int groupPosition, int childPosition) {
        return days.get(groupPosition).getMonthDayData().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, which change when data changes; this matches hasStableIds
        // returning false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        TextView row = RowViews.row(context, convertView);
        // The day name is followed by the sale count, so a day with 3 sales ends in "  (3单)".
        row.setText(getGroup(groupPosition).getMonthDayName() + "  (" + getChildrenCount(groupPosition) + "单)");
        return row;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        TextView row = RowViews.row(context, convertView);
        SalesDetaliBean.ResultEntity.DataEntity.MonthDayDataEntity sale = getChild(groupPosition, childPosition);
        // Shows buyer, plan title and amount; a null amount is left out rather than shown as a
        // bare "元".
        row.setText(RowViews.join(sale.getUSER_NAME(), sale.getRECOMMEND_TITLE(), sale.getAMOUNT() == null ? null : sale.getAMOUNT() + "元"));
        return row;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Lets child rows receive clicks.
        return true;
    }
}
