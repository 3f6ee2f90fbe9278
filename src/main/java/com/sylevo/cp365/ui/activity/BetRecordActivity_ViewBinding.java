/*
 * Binds the bet-record screen's tab strip and pager by id into BetRecordActivity after the parent
 * binding, and throws if either view is missing or of another type. unbind runs the parent first,
 * then clears both fields.
 */
package com.sylevo.cp365.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.sylevo.caibo.R;

public class BetRecordActivity_ViewBinding<T extends BetRecordActivity> extends BaseActivity_ViewBinding<T> {
  public BetRecordActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout_betrecord, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_betrecord, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
