/*
 * Callback that passes a RecyclerView view holder together with a position.
 */
package com.sylevo.cp365.callback;

import android.support.v7.widget.RecyclerView;

public interface ViewHolderPositionListener {
    void onItemAction(RecyclerView.ViewHolder viewHolder, int position);
}
