/*
 * Fills the fifteen view fields of an EventHolder from its row layout and later releases them. The
 * constructor runs when the holder calls ButterKnife.bind and looks up each view by id under
 * source; unbind nulls every field and the stored target, so it can succeed only once per binding.
 */
package com.sylevo.cp365.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylevo.caibo.R;

public class LiveBasketballWithStickyHeaderAdapter$EventHolder_ViewBinding<T extends LiveBasketballWithStickyHeaderAdapter.EventHolder> implements Unbinder {
  protected T target;

  public LiveBasketballWithStickyHeaderAdapter$EventHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required: a view that is missing from the layout or is not of the given class
    // makes findRequiredViewAsType throw, and the quoted field name identifies which one in the
    // message.
    target.league = Utils.findRequiredViewAsType(source, R.id.league, "field 'league'", TextView.class);
    target.match_time = Utils.findRequiredViewAsType(source, R.id.match_time, "field 'match_time'", TextView.class);
    target.host_name = Utils.findRequiredViewAsType(source, R.id.host_name, "field 'host_name'", TextView.class);
    target.guest_name = Utils.findRequiredViewAsType(source, R.id.guest_name, "field 'guest_name'", TextView.class);
    target.match_status1 = Utils.findRequiredViewAsType(source, R.id.match_status1, "field 'match_status1'", TextView.class);
    target.mes_num = Utils.findRequiredViewAsType(source, R.id.mes_num, "field 'mes_num'", TextView.class);
    // The layout id video_state feeds the field mVideoState, so renaming either side means
    // changing this line as well.
    target.mVideoState = Utils.findRequiredViewAsType(source, R.id.video_state, "field 'mVideoState'", TextView.class);
    target.win_lost = Utils.findRequiredViewAsType(source, R.id.win_lost, "field 'win_lost'", TextView.class);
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
    // A null target means unbind already ran, and clearing twice is reported as an error rather
    // than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.league = null;
    target.match_time = null;
    target.host_name = null;
    target.guest_name = null;
    target.match_status1 = null;
    target.mes_num = null;
    target.mVideoState = null;
    target.win_lost = null;
    target.zjtj_count = null;
    target.match_result = null;
    target.right_img = null;
    target.host_logo = null;
    target.guest_logo = null;
    target.vs = null;
    target.isAtten = null;

    // Dropping the reference lets the holder be collected and marks this binding as spent for the
    // check above.
    this.target = null;
  }
}
