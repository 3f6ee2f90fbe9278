/*
 * Callback that hands over a RecyclerView view holder.
 */
package com.sylevo.cp365.callback;

import android.support.v7.widget.RecyclerView;

public interface ViewHolderListener {

    void onViewHolderSelected(RecyclerView.ViewHolder viewHolder);
}
