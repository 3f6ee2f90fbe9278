/*
 * Binds a MyCrystalActivity to its layout and later releases it. The constructor runs the parent
 * binding first, then looks up seven required views by id and stores them in the activity's
 * fields. It also gives four clickable views click listeners that forward to the activity's
 * onViewClicked overloads. unbind runs the parent release first, then nulls those fields and
 * detaches the listeners, so it needs a constructed binding and is meant to run once.
 */
package com.sylevo.cp365.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylevo.caibo.R;

public class MyCrystalActivity_ViewBinding<T extends MyCrystalActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * These four click targets are kept only so unbind can later remove their listeners; they are
   * never read anywhere else.
   */
  private View ruleView;

  private View rechargeView;

  private View detailsMoreView;

  private View backView;

  public MyCrystalActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // findRequiredViewAsType throws when the id is absent from the layout or the view has another
    // class, and the quoted text names the field in that error, so a layout change that drops one
    // of these ids fails here rather than later on a null field.
    target.detailsTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_details, "field 'detailsTitleTv'", TextView.class);
    target.mTvCrystalNum = Utils.findRequiredViewAsType(source, R.id.tv_crystal_num, "field 'mTvCrystalNum'", TextView.class);
    target.mRecyclerViewHot = Utils.findRequiredViewAsType(source, R.id.recyclerView_hot, "field 'mRecyclerViewHot'", RecyclerView.class);
    target.mRecyclerViewDetails = Utils.findRequiredViewAsType(source, R.id.recyclerView_details, "field 'mRecyclerViewDetails'", RecyclerView.class);
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
    target.tv_unit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tv_unit'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_rule, "method 'onViewClicked'");
    ruleView = view;
    // DebouncingOnClickListener ignores taps that arrive while an earlier tap is still being
    // handled, so a quick double tap does not start the target screen twice.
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
    view = Utils.findRequiredView(source, R.id.rl_crystal_details_more, "method 'onViewClicked'");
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
        // Unlike the other three targets, the back button calls the no-argument overload, which
        // does not receive the clicked view.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // The activity is read into a local before super.unbind() runs, so the fields below can still
    // be cleared through it afterwards.
    T target = this.target;
    super.unbind();

    target.detailsTitleTv = null;
    target.mTvCrystalNum = null;
    target.mRecyclerViewHot = null;
    target.mRecyclerViewDetails = null;
    target.tv_empty = null;
    target.tv_unit = null;
    target.tv_title = null;

    // Detaching each listener before dropping its reference stops the view from calling back into
    // the activity once the binding is gone.
    ruleView.setOnClickListener(null);
    ruleView = null;
    rechargeView.setOnClickListener(null);
    rechargeView = null;
    detailsMoreView.setOnClickListener(null);
    detailsMoreView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
