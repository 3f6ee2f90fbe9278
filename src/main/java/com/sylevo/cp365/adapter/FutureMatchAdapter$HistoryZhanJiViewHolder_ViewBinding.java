/*
 * Binds the six TextView fields of a FutureMatchAdapter.HistoryZhanJiViewHolder for ButterKnife:
 * the constructor looks up each view in the row by id and assigns it, and unbind clears them
 * again.
 */
package com.sylevo.cp365.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylevo.caibo.R;

public class FutureMatchAdapter$HistoryZhanJiViewHolder_ViewBinding<T extends FutureMatchAdapter.HistoryZhanJiViewHolder> implements Unbinder {
    protected T target;

    public FutureMatchAdapter$HistoryZhanJiViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the field if the id is missing or the
        // view has another type.
        target.playTime = Utils.findRequiredViewAsType(source, R.id.id_play_time, "field 'playTime'", TextView.class);
        target.leagueName = Utils.findRequiredViewAsType(source, R.id.id_league_name, "field 'leagueName'", TextView.class);
        target.match = Utils.findRequiredViewAsType(source, R.id.id_match, "field 'match'", TextView.class);
        target.result = Utils.findRequiredViewAsType(source, R.id.id_result, "field 'result'", TextView.class);
        target.hostName = Utils.findRequiredViewAsType(source, R.id.host_name, "field 'hostName'", TextView.class);
        target.guestName = Utils.findRequiredViewAsType(source, R.id.guest_name, "field 'guestName'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target is cleared at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Fields are nulled so the holder no longer keeps the row views alive.
        target.playTime = null;
        target.leagueName = null;
        target.match = null;
        target.result = null;
        target.hostName = null;
        target.guestName = null;

        this.target = null;
    }
}
