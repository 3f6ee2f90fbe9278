/*
 * Binds GuessRecordActivity's views from the inflated layout and routes taps on the title text to
 * chooseLottery. unbind clears the fields and detaches that listener. The required-view lookups
 * throw if the layout lacks an id, so every view listed here must exist in it.
 */
package com.sylevo.cp365.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylevo.caibo.R;

public class GuessRecordActivity_ViewBinding<T extends GuessRecordActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Kept so unbind can remove the click listener set on this view.
   */
  private View viewLotteryChoose;

  public GuessRecordActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    view = Utils.findRequiredView(source, R.id.tv_lotterychoose, "field 'tvLotterychoose' and method 'chooseLottery'");
    target.tvLotterychoose = Utils.castView(view, R.id.tv_lotterychoose, "field 'tvLotterychoose'", TextView.class);
    viewLotteryChoose = view;
    // DebouncingOnClickListener ignores clicks that arrive before its reset, posted to the main
    // thread, has run. As a result, near-simultaneous taps toggle the pop-up only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
          target.chooseLottery(v);
      }
    });
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.return_iv, "field 'ivBack'", ImageView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Captured before super.unbind() so the fields below can still be cleared through it.
    T target = this.target;
    super.unbind();

    target.tvLotterychoose = null;
    target.ivBack = null;
    target.mViewPager = null;
    target.rlTitle = null;

    viewLotteryChoose.setOnClickListener(null);
    viewLotteryChoose = null;
  }
}
