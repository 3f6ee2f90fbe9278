/*
 * Connects a MyGoldActivity to its layout. The constructor runs the parent binding, stores four
 * required views in the activity's fields, and gives five clickable views click listeners.
 * tv_rule, btn_recharge, ll_hot and rl_gold_details_more call the overload that takes the view and
 * switches on its id, while iv_back calls the no-argument overload. unbind releases the parent
 * first, then nulls the fields and detaches every listener.
 */
package com.sylevo.cp365.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylevo.caibo.R;

public class MyGoldActivity_ViewBinding<T extends MyGoldActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Each clickable view is kept only so unbind can remove its listener.
   */
  private View ruleView;

  private View rechargeView;

  private View hotView;

  private View detailsMoreView;

  private View backView;

  public MyGoldActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // A missing id or a view of the wrong class makes findRequiredViewAsType throw, and the quoted
    // text names the field in that error.
    target.detailsTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_details, "field 'detailsTitleTv'", TextView.class);
    target.mTvGoldNum = Utils.findRequiredViewAsType(source, R.id.tv_gold_num, "field 'mTvGoldNum'", TextView.class);
    target.mRecyclerViewDetails = Utils.findRequiredViewAsType(source, R.id.recyclerView_details, "field 'mRecyclerViewDetails'", RecyclerView.class);
    target.mTvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'mTvEmpty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_rule, "method 'onViewClicked'");
    ruleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_recharge, "method 'onViewClicked'");
    rechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_hot, "method 'onViewClicked'");
    hotView = view;
    // The debouncing listener drops taps that come while an earlier tap is still being handled, so
    // the crystal mall is not started twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_gold_details_more, "method 'onViewClicked'");
    detailsMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Read into a local before super.unbind() so the activity's fields can still be nulled
    // afterwards. None of these bindings should be used once unbind has run.
    T target = this.target;
    super.unbind();

    target.detailsTitleTv = null;
    target.mTvGoldNum = null;
    target.mRecyclerViewDetails = null;
    target.mTvEmpty = null;

    // Removing the listeners keeps the views from calling onViewClicked on the activity after the
    // binding has been released.
    ruleView.setOnClickListener(null);
    ruleView = null;
    rechargeView.setOnClickListener(null);
    rechargeView = null;
    hotView.setOnClickListener(null);
    hotView = null;
    detailsMoreView.setOnClickListener(null);
    detailsMoreView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
