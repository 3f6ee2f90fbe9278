/*
 * Binds GameProfitListFragment's pager, four image tabs and tab layout to the inflated views, and
 * sends clicks on each tab image to the fragment's onTabClick. Each tab view is also kept in a
 * private field so unbind can detach its click listener. unbind clears the fragment's fields and
 * those listeners after the base binding's own unbind.
 */
package com.sylevo.cp365.ui.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.sylevo.caibo.R;

public class GameProfitListFragment_ViewBinding<T extends GameProfitListFragment> extends BaseFragment_ViewBinding<T> {
  /**
   * Kept only so unbind can remove the click listeners set in the constructor.
   */
  private View tab1View;
  private View tab2View;
  private View tab3View;
  private View tab4View;

  public GameProfitListFragment_ViewBinding(final T target, View source) {
    super(target, source);

    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.kinds_of_ranking_viewpager, "field 'mViewpager'", ViewPager.class);
    View view;
    // One lookup serves both the field and the click listener, and the error text names both in
    // case the id is missing.
    view = Utils.findRequiredView(source, R.id.tab1, "field 'mTab1' and method 'onTabClick'");
    target.mTab1 = Utils.castView(view, R.id.tab1, "field 'mTab1'", ImageView.class);
    tab1View = view;
    // ButterKnife's debouncing listener ignores rapid repeat clicks before forwarding one to
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        // Passes the clicked view so onTabClick can choose the page by its id.
        target.onTabClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab2, "field 'mTab2' and method 'onTabClick'");
    target.mTab2 = Utils.castView(view, R.id.tab2, "field 'mTab2'", ImageView.class);
    tab2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onTabClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab3, "field 'mTab3' and method 'onTabClick'");
    target.mTab3 = Utils.castView(view, R.id.tab3, "field 'mTab3'", ImageView.class);
    tab3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onTabClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab4, "field 'mTab4' and method 'onTabClick'");
    target.mTab4 = Utils.castView(view, R.id.tab4, "field 'mTab4'", ImageView.class);
    tab4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onTabClick(clicked);
      }
    });
    target.mTab = Utils.findRequiredViewAsType(source, R.id.kinds_of_ranking, "field 'mTab'", XTabLayout.class);
  }

  @Override public void unbind() {
    // Kept in a local before super.unbind(), so the fields can still be cleared after the base
    // binding has released its state.
    T target = this.target;
    super.unbind();

    target.mViewpager = null;
    target.mTab1 = null;
    target.mTab2 = null;
    target.mTab3 = null;
    target.mTab4 = null;
    target.mTab = null;

    // Removing the listener stops the view from keeping the fragment reachable through the
    // anonymous class, which captures target.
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
