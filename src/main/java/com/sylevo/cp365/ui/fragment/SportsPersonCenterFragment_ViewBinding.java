/*
 * Wires two click targets of a person-center layout through debouncing listeners: the view mingxi
 * calls goToMingxi() and btn_cancel calls cancelExpert(), and the clicked view is discarded
 * because neither handler takes it. No target fields are bound, so unbind, after the base cleanup,
 * only detaches the two listeners and drops the saved views.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylevo.caibo.R;

public class SportsPersonCenterFragment_ViewBinding<T extends SportsPersonCenterFragment> extends BaseFragment_ViewBinding<T> {
  private View mingxiView;

  private View cancelView;

  public SportsPersonCenterFragment_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    view = Utils.findRequiredView(source, R.id.mingxi, "method 'goToMingxi'");
    mingxiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToMingxi();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'cancelExpert'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelExpert();
      }
    });
  }

  @Override
  public void unbind() {
    super.unbind();
    mingxiView.setOnClickListener(null);
    mingxiView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
