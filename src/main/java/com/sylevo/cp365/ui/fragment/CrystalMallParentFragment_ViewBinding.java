/*
 * Connects CrystalMallParentFragment's tab layout, indicator, pager and history icon to views in
 * its layout using ButterKnife. Clicks on the history, return and question views all go to
 * onViewClicked, which tells them apart by view id. unbind clears the four fields and then removes
 * each click listener.
 */
package com.sylevo.cp365.ui.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylevo.caibo.R;

public class CrystalMallParentFragment_ViewBinding<T extends CrystalMallParentFragment> extends BaseFragment_ViewBinding<T> {
  /**
   * The clicked views are held separately so unbind can clear their listeners; two of them have no
   * field on the fragment.
   */
  private View historyClickView;

  private View returnView;

  private View questionView;

  public CrystalMallParentFragment_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", ImageView.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    // history_click is both a field and a click source, so it is looked up once and cast for the
    // field.
    view = Utils.findRequiredView(source, R.id.history_click, "field 'historyClick' and method 'onViewClicked'");
    target.historyClick = Utils.castView(view, R.id.history_click, "field 'historyClick'", ImageView.class);
    historyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // return_iv and question bind only the click method, so the fragment has no field for them.
    view = Utils.findRequiredView(source, R.id.return_iv, "method 'onViewClicked'");
    returnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.question, "method 'onViewClicked'");
    questionView = view;
    // As with the other two views, DebouncingOnClickListener filters rapid repeat clicks before
    // calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.tabLayout = null;
    target.indicator = null;
    target.viewpager = null;
    target.historyClick = null;

    // Removing each listener drops the views' references back to the fragment.
    historyClickView.setOnClickListener(null);
    historyClickView = null;
    returnView.setOnClickListener(null);
    returnView = null;
    questionView.setOnClickListener(null);
    questionView = null;
  }
}
