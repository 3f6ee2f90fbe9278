/*
 * Fills AccountDeatilsActivity's tab layout, pager and indicator fields from the inflated views,
 * each looked up by id and required to exist with the expected type. It clears those fields again
 * on unbind, on top of what the base activity binding handles.
 */
package com.sylevo.cp365.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.sylevo.caibo.R;

public class AccountDeatilsActivity_ViewBinding<T extends AccountDeatilsActivity> extends BaseActivity_ViewBinding<T> {
  public AccountDeatilsActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.mTablayout = Utils.findRequiredViewAsType(source, R.id.tablayout_flow, "field 'mTablayout'", XTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_flow, "field 'mViewPager'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Captured before the base unbind runs, so the three fields can still be cleared afterwards.
    T target = this.target;
    super.unbind();

    target.mTablayout = null;
    target.mViewPager = null;
    target.indicator = null;
  }
}
