package com.valrovo.corelib.adapter;

import android.content.Context;
import android.database.Cursor;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;

/**
 * Two-level list: one group row per row of the group cursor, followed, while the group is
 * expanded, by the rows of the child cursor that getChildrenCursor returns for it. Groups start
 * collapsed; tapping a group row expands or collapses it. Child cursors are queried once per group
 * and closed with the group cursor.
 *
 * @param <GH> the group row holder
 */
public abstract class ExpandableCursorAdapter<GH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_GROUP = 0;
    private static final int TYPE_CHILD = 1;

    private Cursor groupCursor;
    private final SparseArray<Cursor> childCursors = new SparseArray<>();
    private final SparseBooleanArray expanded = new SparseBooleanArray();

    /**
     * @param context the screen's context (subclasses keep their own reference)
     */
    public ExpandableCursorAdapter(Cursor groupCursor, Context context) {
        this.groupCursor = groupCursor;
    }

    /**
     * The children of the group the cursor is moved to.
     */
    protected abstract Cursor getChildrenCursor(Cursor groupCursor);

    public abstract RecyclerView.ViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType);

    public abstract RecyclerView.ViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindGroupViewHolder(GH holder, Cursor groupCursor, int groupPosition, boolean isExpanded);

    public abstract void onBindChildViewHolder(RecyclerView.ViewHolder holder, Cursor childCursor, int groupPosition, int childPosition);

    /**
     * Id of a child row's swipeable view; the row is shown closed (unswiped) when bound. 0 means
     * the rows have none.
     */
    public int getSwipeViewId(int position) {
        return 0;
    }

    /**
     * Shows new groups, closing the previous group cursor and all child cursors. Which groups are
     * expanded is kept by position.
     */
    public void changeCursor(Cursor cursor) {
        if (cursor == groupCursor) {
            return;
        }
        closeChildCursors();
        if (groupCursor != null && !groupCursor.isClosed()) {
            groupCursor.close();
        }
        groupCursor = cursor;
        notifyDataSetChanged();
    }

    public void setGroupCursor(Cursor cursor) {
        changeCursor(cursor);
    }

    public int getGroupCount() {
        return groupCursor == null || groupCursor.isClosed() ? 0 : groupCursor.getCount();
    }

    public int getChildrenCount(int groupPosition) {
        Cursor children = getChildCursor(groupPosition);
        return children == null || children.isClosed() ? 0 : children.getCount();
    }

    public int getChildCount(int groupPosition) {
        return getChildrenCount(groupPosition);
    }

    public boolean isGroupExpanded(int groupPosition) {
        return expanded.get(groupPosition);
    }

    public void expandGroup(int groupPosition) {
        if (!isGroupExpanded(groupPosition)) {
            expanded.put(groupPosition, true);
            notifyDataSetChanged();
        }
    }

    public void collapseGroup(int groupPosition) {
        if (isGroupExpanded(groupPosition)) {
            expanded.delete(groupPosition);
            notifyDataSetChanged();
        }
    }

    private Cursor getChildCursor(int groupPosition) {
        Cursor children = childCursors.get(groupPosition);
        if (children == null && groupCursor != null && !groupCursor.isClosed()
                && groupCursor.moveToPosition(groupPosition)) {
            children = getChildrenCursor(groupCursor);
            if (children != null) {
                childCursors.put(groupPosition, children);
            }
        }
        return children;
    }

    private void closeChildCursors() {
        for (int i = 0; i < childCursors.size(); i++) {
            Cursor children = childCursors.valueAt(i);
            if (children != null && !children.isClosed()) {
                children.close();
            }
        }
        childCursors.clear();
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (int group = 0; group < getGroupCount(); group++) {
            count++;
            if (isGroupExpanded(group)) {
                count += getChildrenCount(group);
            }
        }
        return count;
    }

    /**
     * {group, child} for a list position; child is -1 for a group row.
     */
    private int[] locate(int position) {
        int index = 0;
        for (int group = 0; group < getGroupCount(); group++) {
            if (index == position) {
                return new int[]{group, -1};
            }
            index++;
            if (isGroupExpanded(group)) {
                int children = getChildrenCount(group);
                if (position < index + children) {
                    return new int[]{group, position - index};
                }
                index += children;
            }
        }
        return new int[]{-1, -1};
    }

    @Override
    public int getItemViewType(int position) {
        return locate(position)[1] < 0 ? TYPE_GROUP : TYPE_CHILD;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == TYPE_GROUP ? onCreateGroupViewHolder(parent, viewType) : onCreateChildViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int[] location = locate(position);
        final int group = location[0];
        int child = location[1];
        if (group < 0) {
            return;
        }
        if (child < 0) {
            if (!groupCursor.moveToPosition(group)) {
                return;
            }
            onBindGroupViewHolder((GH) holder, groupCursor, group, isGroupExpanded(group));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isGroupExpanded(group)) {
                        collapseGroup(group);
                    } else {
                        expandGroup(group);
                    }
                }
            });
        } else {
            Cursor children = getChildCursor(group);
            if (children == null || !children.moveToPosition(child)) {
                return;
            }
            int swipeViewId = getSwipeViewId(position);
            if (swipeViewId != 0) {
                View swipeView = holder.itemView.findViewById(swipeViewId);
                if (swipeView != null) {
                    swipeView.scrollTo(0, 0);
                }
            }
            onBindChildViewHolder(holder, children, group, child);
        }
    }
}
