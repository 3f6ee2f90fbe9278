/*
 * ButterKnife binder for the match row holder. The constructor looks up each required child view
 * of the row by id, checks its type and stores it in the matching holder field. unbind reverses
 * this by nulling every field and then the target reference. The constructor runs once per holder
 * before the adapter reads the fields, and unbind may be called only once.
 */
package com.sylevo.cp365.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylevo.caibo.R;

public class LiveFootballWithStickyHeaderAdapter$EventHolder_ViewBinding<T extends LiveFootballWithStickyHeaderAdapter.EventHolder> implements
        Unbinder {
    protected T target;

    /**
     * Utils.findRequiredViewAsType throws, with a message naming the field, when an id is missing
     * from source or its view has the wrong type, so the row layout must contain all fifteen ids
     * below.
     */
    public LiveFootballWithStickyHeaderAdapter$EventHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.league = Utils.findRequiredViewAsType(source, R.id.league, "field 'league'", TextView.class);
        target.match_time = Utils.findRequiredViewAsType(source, R.id.match_time, "field 'match_time'", TextView.class);
        target.host_name = Utils.findRequiredViewAsType(source, R.id.host_name, "field 'host_name'", TextView.class);
        target.guest_name = Utils.findRequiredViewAsType(source, R.id.guest_name, "field 'guest_name'", TextView.class);
        target.match_status1 = Utils.findRequiredViewAsType(source, R.id.match_status1, "field 'match_status1'", TextView.class);
        target.mes_num = Utils.findRequiredViewAsType(source, R.id.mes_num, "field 'mes_num'", TextView.class);
        target.win_same_lost = Utils.findRequiredViewAsType(source, R.id.win_same_lost, "field 'win_same_lost'", TextView.class);
        // The field name differs from the id here: the video_state view lands in mVideoState, and
        // the description string names the field, not the id.
        target.mVideoState = Utils.findRequiredViewAsType(source, R.id.video_state, "field 'mVideoState'", TextView.class);
        target.zjtj_count = Utils.findRequiredViewAsType(source, R.id.zjtj_count, "field 'zjtj_count'", TextView.class);
        target.match_result = Utils.findRequiredViewAsType(source, R.id.match_result, "field 'match_result'", TextView.class);
        target.right_img = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'right_img'", ImageView.class);
        target.host_logo = Utils.findRequiredViewAsType(source, R.id.host_logo, "field 'host_logo'", ImageView.class);
        target.guest_logo = Utils.findRequiredViewAsType(source, R.id.guest_logo, "field 'guest_logo'", ImageView.class);
        target.vs = Utils.findRequiredViewAsType(source, R.id.vs, "field 'vs'", ImageView.class);
        target.isAtten = Utils.findRequiredViewAsType(source, R.id.isAtten, "field 'isAtten'", ImageView.class);

    }

    @Override
    public void unbind() {
        T target = this.target;
        // Clearing twice is rejected rather than ignored, because target is set to null at the end
        // of the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.league = null;
        target.match_time = null;
        target.host_name = null;
        target.guest_name = null;
        target.match_status1 = null;
        target.mes_num = null;
        target.win_same_lost = null;
        target.mVideoState = null;
        target.zjtj_count = null;
        target.match_result = null;
        target.right_img = null;
        target.host_logo = null;
        target.guest_logo = null;
        target.vs = null;
        target.isAtten = null;

        this.target = null;
    }
}
