package com.sylevo.cp365.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.sylevo.cp365.callback.ViewHolderListener;

/**
 * A row of a BaseFootballAdapter that can be dragged: it shakes while picked up by
 * ItemTouchCallback and reports the pick to the adapter's ViewHolderListener.
 */
public abstract class BaseFootballViewHolder extends RecyclerView.ViewHolder {

    ViewHolderListener listener;

    public BaseFootballViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void onViewAttached();

    public abstract void onViewDetached();

    public abstract void startShake();

    public abstract void stopShake();

    /** A drag started on this row. */
    public void onItemSelected() {
        startShake();
        if (listener != null) {
            listener.onViewHolderSelected(this);
        }
    }

    /** The drag of this row ended. */
    public void onItemClear() {
        stopShake();
    }
}
