package com.sylevo.cp365.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * A RecyclerView adapter over groups and their children, shown flat: each group row is followed by
 * its child rows. Subclasses say how many groups and children there are, give the items, and
 * create and bind the two kinds of holder.
 */
public abstract class ExpandableRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected static final int TYPE_GROUP = 0;
    protected static final int TYPE_CHILD = 1;

    protected abstract int getGroupCount();

    protected abstract int getChildCount(int groupPosition);

    protected abstract Object getGroupItem(int groupPosition);

    protected abstract Object getChildItem(int groupPosition, int childPosition);

    protected abstract RecyclerView.ViewHolder createGroupViewHolder();

    protected abstract RecyclerView.ViewHolder createChildViewHolder();

    protected abstract void bindGroupViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object item);

    protected abstract void bindChildViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object item, int groupPosition, int childPosition);

    /**
     * {group, child} of a flat position; child is -1 for a group row.
     */
    protected int[] locate(int position) {
        int p = position;
        for (int g = 0; g < getGroupCount(); g++) {
            if (p == 0) {
                return new int[]{g, -1};
            }
            p--;
            int children = getChildCount(g);
            if (p < children) {
                return new int[]{g, p};
            }
            p -= children;
        }
        return new int[]{-1, -1};
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (int g = 0; g < getGroupCount(); g++) {
            count += 1 + getChildCount(g);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        return locate(position)[1] < 0 ? TYPE_GROUP : TYPE_CHILD;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return viewType == TYPE_GROUP ? createGroupViewHolder() : createChildViewHolder();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int[] at = locate(position);
        if (at[1] < 0) {
            bindGroupViewHolder(holder, getGroupItem(at[0]));
        } else {
            bindChildViewHolder(holder, getChildItem(at[0], at[1]), at[0], at[1]);
        }
    }
}
