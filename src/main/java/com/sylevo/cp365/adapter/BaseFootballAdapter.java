/*
 * Keeps its own copy of a channel list and applies drag and swipe edits to it. setItems replaces
 * the copy and refreshes the whole list. moveItem and removeItem change the copy and send the
 * matching RecyclerView notification. Binding first gives each BaseFootballViewHolder the shared
 * listener and then calls the subclass's onBindItem; attach and detach events are passed on to the
 * holder.
 */
package com.sylevo.cp365.adapter;

import android.support.v7.widget.RecyclerView;

import com.sylevo.cp365.caibodata.CrazyInfoChannelList;
import com.sylevo.cp365.callback.ItemMoveListener;
import com.sylevo.cp365.callback.ViewHolderListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Channel list whose rows can be dragged to a new place or swiped away (see ItemTouchCallback).
 * Subclasses create the holders and bind a row in onBindItem.
 */
public abstract class BaseFootballAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements ItemMoveListener<CrazyInfoChannelList.DataBean.ChannelBean> {

    /**
     * setItems copies into this list, but getItems returns the live list, so a caller sees later
     * moves and removals.
     */
    protected List<CrazyInfoChannelList.DataBean.ChannelBean> items = new ArrayList<>();
    protected ViewHolderListener listener;

    public BaseFootballAdapter(ViewHolderListener listener) {
        this.listener = listener;
    }

    public void setItems(List<CrazyInfoChannelList.DataBean.ChannelBean> items) {
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    public List<CrazyInfoChannelList.DataBean.ChannelBean> getItems() {
        return items;
    }

    protected abstract void onBindItem(BaseFootballViewHolder holder, int position);

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders of other types are not bound at all. The listener is set before onBindItem so a
        // recycled holder always reports to this adapter.
        if (holder instanceof BaseFootballViewHolder) {
            ((BaseFootballViewHolder) holder).listener = listener;
            onBindItem((BaseFootballViewHolder) holder, position);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (holder instanceof BaseFootballViewHolder) {
            ((BaseFootballViewHolder) holder).onViewAttached();
        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (holder instanceof BaseFootballViewHolder) {
            ((BaseFootballViewHolder) holder).onViewDetached();
        }
    }

    @Override
    public void removeItem(int removedPosition) {
        // An out-of-range position is ignored without any notification.
        if (removedPosition < 0 || removedPosition >= items.size()) {
            return;
        }
        items.remove(removedPosition);
        notifyItemRemoved(removedPosition);
    }

    @Override
    public boolean moveItem(int oldPosition, int newPosition) {
        if (oldPosition < 0 || newPosition < 0 || oldPosition >= items.size() || newPosition >= items.size()) {
            return false;
        }
        // Neighbour swaps shift the rows in between instead of trading two rows: [A,B,C,D] moving
        // 0 to 2 gives B,A,C,D and then B,C,A,D.
        if (oldPosition < newPosition) {
            for (int i = oldPosition; i < newPosition; i++) {
                Collections.swap(items, i, i + 1);
            }
        } else {
            for (int i = oldPosition; i > newPosition; i--) {
                Collections.swap(items, i, i - 1);
            }
        }
        // Only a valid move notifies and returns true; an out-of-range one returns false and
        // leaves the list unchanged.
        notifyItemMoved(oldPosition, newPosition);
        return true;
    }
}
