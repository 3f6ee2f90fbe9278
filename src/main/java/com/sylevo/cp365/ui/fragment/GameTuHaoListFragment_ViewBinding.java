/*
 * Connects GameTuHaoListFragment's annotated fields to views found by id in the inflated layout,
 * and routes clicks on the four image tabs to the fragment's onTabClick. The constructor does all
 * lookups at bind time, and each required lookup throws if its id is missing or the view has the
 * wrong type. unbind undoes the work: it clears the fragment's view fields and removes the click
 * listeners that were set.
 */
package com.sylevo.cp365.ui.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.sylevo.caibo.R;

public class GameTuHaoListFragment_ViewBinding<T extends GameTuHaoListFragment> extends BaseFragment_ViewBinding<T> {
  /**
   * The tab views are kept here so unbind can detach their listeners after the target's fields are
   * cleared.
   */
  private View tab1View;
  private View tab2View;
  private View tab3View;
  private View tab4View;

  public GameTuHaoListFragment_ViewBinding(final T target, View source) {
    super(target, source);

    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.kinds_of_ranking_viewpager, "field 'mViewpager'", ViewPager.class);
    target.mTab = Utils.findRequiredViewAsType(source, R.id.kinds_of_ranking, "field 'mTab'", XTabLayout.class);
    View view;
    // The description string appears in the exception message if the view cannot be found.
    view = Utils.findRequiredView(source, R.id.tab1, "field 'mTab1' and method 'onTabClick'");
    target.mTab1 = Utils.castView(view, R.id.tab1, "field 'mTab1'", ImageView.class);
    tab1View = view;
    // DebouncingOnClickListener drops a click that comes in before the previous one has finished
    // being handled, so a fast double tap calls onTabClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab2, "field 'mTab2' and method 'onTabClick'");
    target.mTab2 = Utils.castView(view, R.id.tab2, "field 'mTab2'", ImageView.class);
    tab2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab3, "field 'mTab3' and method 'onTabClick'");
    target.mTab3 = Utils.castView(view, R.id.tab3, "field 'mTab3'", ImageView.class);
    tab3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab4, "field 'mTab4' and method 'onTabClick'");
    target.mTab4 = Utils.castView(view, R.id.tab4, "field 'mTab4'", ImageView.class);
    tab4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is captured in a local before super.unbind runs and used for every clearing step
    // below.
    T target = this.target;
    super.unbind();

    // Nulling the fields keeps the fragment from holding views after the binding is released.
    target.mViewpager = null;
    target.mTab = null;
    target.mTab1 = null;
    target.mTab2 = null;
    target.mTab3 = null;
    target.mTab4 = null;

    // Each listener is removed before the stored view reference is dropped.
    tab1View.setOnClickListener(null);
    tab1View = null;
    tab2View.setOnClickListener(null);
    tab2View = null;
    tab3View.setOnClickListener(null);
    tab3View = null;
    tab4View.setOnClickListener(null);
    tab4View = null;
  }
}
