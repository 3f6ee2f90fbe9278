/*
 * Connects a ChartTeamFragment to its layout: the constructor looks up five views by resource id
 * and stores them, typed, in the fragment's fields. unbind() clears the same fields once the base
 * binding has released its own.
 */
package com.sylevo.cp365.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.sylevo.caibo.R;

public class ChartTeamFragment_ViewBinding<T extends ChartTeamFragment> extends BaseFragment_ViewBinding<T> {
  public ChartTeamFragment_ViewBinding(T target, View source) {
    super(target, source);

    // Each lookup is required: a missing id, or a view of another class, makes the call throw,
    // with the quoted field description in the message.
    target.mLeftRecyclerView = Utils.findRequiredViewAsType(source, R.id.left_recyclerView, "field 'mLeftRecyclerView'", RecyclerView.class);
    target.mTotalNameTv = Utils.findRequiredViewAsType(source, R.id.total_name_tv, "field 'mTotalNameTv'", TextView.class);
    target.mRightRecyclerView = Utils.findRequiredViewAsType(source, R.id.right_recyclerView, "field 'mRightRecyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty, "field 'emptyView'", TextView.class);
    target.test_nm_tv = Utils.findRequiredViewAsType(source, R.id.test_nm_tv, "field 'test_nm_tv'", TextView.class);
  }

  /**
   * super.unbind() runs first, then every field bound above is nulled, so the fragment holds no
   * views after its view is gone.
   */
  @Override public void unbind() {
    T target = this.target;

    super.unbind();
    target.mLeftRecyclerView = null;
    target.mTotalNameTv = null;
    target.mRightRecyclerView = null;
    target.emptyView = null;
    target.test_nm_tv = null;
  }
}
