/*
 * Connects the pager and tab layout fields of GameGoldExchangeActivity to their views. It wires
 * the record_return view to call back() through a debouncing listener, so quick repeated taps are
 * ignored. unbind reverses this: it clears both fields and removes the click listener, then drops
 * the view reference it kept for that purpose.
 */
package com.sylevo.cp365.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylevo.caibo.R;

public class GameGoldExchangeActivity_ViewBinding<T extends GameGoldExchangeActivity> extends BaseActivity_ViewBinding<T> {
  private View backView;

  public GameGoldExchangeActivity_ViewBinding(final T activity, View source) {
    super(activity, source);

    activity.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    activity.mTab = Utils.findRequiredViewAsType(source, R.id.recordtab, "field 'mTab'", TabLayout.class);
    backView = Utils.findRequiredView(source, R.id.record_return, "method 'back'");
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.back();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.mViewPager = null;
    target.mTab = null;

    // The listener must be detached, because the anonymous listener captures the activity and
    // would otherwise keep it reachable through the view.
    backView.setOnClickListener(null);
    backView = null;
  }
}
