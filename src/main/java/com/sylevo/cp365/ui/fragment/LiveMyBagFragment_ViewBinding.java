/*
 * Binds the ViewPager, the indicator and the empty layout of LiveMyBagFragment by view id, and
 * routes clicks on the go-to-mall view to onViewClicked; unbind clears those fields and removes
 * the listener.
 */
package com.sylevo.cp365.ui.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylevo.caibo.R;
import com.sylevo.cp365.customview.TopicListIndicator;

public class LiveMyBagFragment_ViewBinding<T extends LiveMyBagFragment> extends BaseFragment_ViewBinding<T> {
  private View goMallView;

  public LiveMyBagFragment_ViewBinding(final T target, View source) {
    super(target, source);

    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", TopicListIndicator.class);
    target.mRlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'mRlEmpty'", RelativeLayout.class);
    // Only this class keeps the view, not the target, so that unbind can remove its click
    // listener.
    goMallView = Utils.findRequiredView(source, R.id.tv_go_mall, "method 'onViewClicked'");
    goMallView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local before super.unbind(), so the fields can still be set to
    // null through it afterwards.
    T target = this.target;
    super.unbind();

    target.mViewpager = null;
    target.mIndicator = null;
    target.mRlEmpty = null;

    goMallView.setOnClickListener(null);
    goMallView = null;
  }
}
