/*
 * Binds PropsFragment's pager and dot container by id after the base class binding, and clears
 * both on unbind. A missing or mistyped view fails at bind time.
 */
package com.sylevo.cp365.ui.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.sylevo.caibo.R;

public class PropsFragment_ViewBinding<T extends PropsFragment> extends com.sylevo.cp365.ui.fragment.BaseFragment_ViewBinding<T> {

  public PropsFragment_ViewBinding(T target, View source) {
    super(target, source);
    target.liveGiftViewpager = Utils.findRequiredViewAsType(source, R.id.live_gift_viewpager, "field 'liveGiftViewpager'", ViewPager.class);
    target.giftDotLayout = Utils.findRequiredViewAsType(source, R.id.gift_dot_layout, "field 'giftDotLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Kept in a local before super.unbind so both fields can still be cleared through it.
    T target = this.target;

    super.unbind();

    target.liveGiftViewpager = null;
    target.giftDotLayout = null;
  }
}
