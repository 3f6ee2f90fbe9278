/*
 * Supplies an ExpandableListView with one group per letter and one child per league under it. Both
 * kinds of row are TextViews made and filled by LeagueContentAdapter's static helpers. setData
 * replaces the group list whole. Positions double as ids, so an id means nothing once the data
 * changes, which is why hasStableIds reports false.
 */
package com.sylevo.cp365.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.sylevo.cp365.caibodata.LiveLeagueData;

import java.util.ArrayList;
import java.util.List;

/**
 * League filter grouped by first letter: a group row shows the letter, a child row a league with
 * its match count, coloured by its selected flag. A child tap goes to the listener as
 * (group, child).
 */
public class LeagueExpandableAdapter extends BaseExpandableListAdapter {

    public interface ChildClickListener {
        void toggleChild(int group, int child);
    }

    /**
     * Text colours for selected and unselected league rows, shared with LeagueContentAdapter.
     */
    static final int SELECTED_COLOR = Color.parseColor("#CE160E");
    static final int UNSELECTED_COLOR = Color.parseColor("#333333");

    private final Context context;
    private final ChildClickListener listener;
    private List<LiveLeagueData.DataBean.AllBean> groups = new ArrayList<>();

    public LeagueExpandableAdapter(Context context, ChildClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setData(List<LiveLeagueData.DataBean.AllBean> groups) {
        // Null becomes an empty list, so the count methods never dereference null.
        this.groups = groups == null ? new ArrayList<>() : groups;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<LiveLeagueData.DataBean.AllBean.ContentBean> content = groups.get(groupPosition).getContent();
        // A group whose content is null counts as having no children, so the list never calls
        // getChild for it.
        return content == null ? 0 : content.size();
    }

    @Override
    public LiveLeagueData.DataBean.AllBean getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public LiveLeagueData.DataBean.AllBean.ContentBean getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).getContent().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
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
        // Colour and background are set on every bind, so a reused TextView shows nothing left
        // over from its last use.
        TextView view = convertView instanceof TextView ? (TextView) convertView : LeagueContentAdapter.newRow(context);
        view.setText(getGroup(groupPosition).getLetter());
        view.setTextColor(UNSELECTED_COLOR);
        view.setBackgroundColor(Color.parseColor("#F2F2F2"));
        return view;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        TextView view = convertView instanceof TextView ? (TextView) convertView : LeagueContentAdapter.newRow(context);
        LeagueContentAdapter.bindRow(view, getChild(groupPosition, childPosition));
        view.setBackgroundColor(Color.WHITE);
        // Child taps go only to the listener. Unlike LeagueContentAdapter, nothing is forwarded to
        // the list's own click handling.
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.toggleChild(groupPosition, childPosition);
            }
        });
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children are reported selectable, so the list treats every child row as enabled.
        return true;
    }
}
