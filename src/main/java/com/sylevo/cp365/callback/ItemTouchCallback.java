/*
 * ItemTouchHelper callback that lets list items be dragged by long press and forwards moves and
 * swipes to an ItemMoveListener. Drags are allowed in all four directions, except for items whose
 * view type is Integer.MIN_VALUE, which cannot move at all. A move succeeds only between items of
 * the same view type, and only when the listener's moveItem returns true. BaseFootballViewHolder
 * instances are told when they are picked up and when they are released.
 */
package com.sylevo.cp365.callback;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import com.sylevo.cp365.adapter.BaseFootballViewHolder;

public class ItemTouchCallback extends ItemTouchHelper.Callback {

    private int flags = 1;

    private ItemMoveListener touchListener;

    public ItemTouchCallback(ItemMoveListener touchListener, int flags) {
        this.touchListener = touchListener;
        this.flags = flags;
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);

        // Restores full opacity once the gesture ends.
        viewHolder.itemView.setAlpha(1f);

        if (viewHolder instanceof BaseFootballViewHolder)
            ((BaseFootballViewHolder) viewHolder).onItemClear();
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        if(viewHolder.getItemViewType() == Integer.MIN_VALUE){
            return makeMovementFlags(0, 0);
        }else{
            // drag in all four directions, no swipe
            return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
        }
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return true;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        // Returning false leaves both items in place when their view types differ.
        if (source.getItemViewType() != target.getItemViewType()) {
            return false;
        }
        return touchListener.moveItem(source.getAdapterPosition(), target.getAdapterPosition());
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // The idle state arrives when a gesture ends, so the holder is notified only when a drag
        // or swipe starts.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            if(viewHolder instanceof BaseFootballViewHolder) {
                ((BaseFootballViewHolder) viewHolder).onItemSelected();
            }
        }

        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        touchListener.removeItem(viewHolder.getAdapterPosition());
    }
}
