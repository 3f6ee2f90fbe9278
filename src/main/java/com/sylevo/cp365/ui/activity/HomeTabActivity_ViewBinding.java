/*
 * Binds HomeTabActivity's tab layouts, pager, title, search, plus, label, gold-count and guide
 * views from the root view. It connects five of them to handler methods on the activity: the title
 * to onClick, search to goSearch, the plus icon to goEditChannel, the sports label to goGuess and
 * the gold count to goRecharge. Each clickable view is kept in its own field so unbind can detach
 * its listener, and unbind nulls every bound field on the activity. The required-view lookups
 * throw when an id is missing, so the layout and this class must change together.
 */
package com.sylevo.cp365.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylevo.caibo.R;
import com.sylevo.cp365.customview.BlurringView;

public class HomeTabActivity_ViewBinding<T extends HomeTabActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Holds the title view only so unbind can remove its click listener; the four fields below do
   * the same for their views.
   */
  private View viewTitle;

  private View viewSearch;

  private View viewPlus;

  private View viewCrazySportLabel;

  private View viewGoldNum;

  /**
   * A view with a handler is looked up once with findRequiredView, then cast and stored, so the
   * same object receives both the field and the listener.
   */
  public HomeTabActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    target.mTablayout = Utils.findRequiredViewAsType(source, R.id.hometab_tablayout, "field 'mTablayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.hometab_viewpager, "field 'mViewPager'", ViewPager.class);
    // The description string names both the field and the method, so a missing view reports which
    // binding failed.
    view = Utils.findRequiredView(source, R.id.hometab_tv_title, "field 'tv_title' and method 'onClick'");
    target.tv_title = Utils.castView(view, R.id.hometab_tv_title, "field 'tv_title'", TextView.class);
    viewTitle = view;
    // Calls the activity's no-argument onClick; the clicked view is not passed on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
          target.onClick();
      }
    });
    // Views without handlers use findRequiredViewAsType, which does the lookup and the cast in one
    // call.
    target.scoreLiveTab = Utils.findRequiredViewAsType(source, R.id.scorelivetab, "field 'scoreLiveTab'", TabLayout.class);
    target.blurringView = Utils.findRequiredViewAsType(source, R.id.blurring_view, "field 'blurringView'", BlurringView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rl_root_view, "field 'rootView'", RelativeLayout.class);
    target.tvPostUgc = Utils.findRequiredViewAsType(source, R.id.tv_post_ugc, "field 'tvPostUgc'", TextView.class);
    target.tvPostCircle = Utils.findRequiredViewAsType(source, R.id.tv_post_circle, "field 'tvPostCircle'", TextView.class);
    target.fabPostCard = Utils.findRequiredViewAsType(source, R.id.fab_post_card, "field 'fabPostCard'", ImageView.class);
    target.img_title = Utils.findRequiredViewAsType(source, R.id.hometab_img_title, "field 'img_title'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.home_img_search, "field 'img_search' and method 'goSearch'");
    target.img_search = Utils.castView(view, R.id.home_img_search, "field 'img_search'", ImageView.class);
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
          target.goSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.home_img_plus, "field 'img_plus' and method 'goEditChannel'");
    target.img_plus = Utils.castView(view, R.id.home_img_plus, "field 'img_plus'", ImageView.class);
    viewPlus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
          target.goEditChannel();
      }
    });
    target.scoreliveLayout = Utils.findRequiredViewAsType(source, R.id.scorelive_layout, "field 'scoreliveLayout'", FrameLayout.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.scorelivetab_indicator, "field 'indicator'", ImageView.class);
    // As with the other handlers, the debouncing wrapper means two near-simultaneous taps run
    // goGuess once.
    view = Utils.findRequiredView(source, R.id.crazysports_label, "field 'crazySportLabelTv' and method 'goGuess'");
    target.crazySportLabelTv = Utils.castView(view, R.id.crazysports_label, "field 'crazySportLabelTv'", TextView.class);
    viewCrazySportLabel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
          target.goGuess();
      }
    });
    view = Utils.findRequiredView(source, R.id.guess_home_goldNum, "field 'goldNumTv' and method 'goRecharge'");
    target.goldNumTv = Utils.castView(view, R.id.guess_home_goldNum, "field 'goldNumTv'", TextView.class);
    viewGoldNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
          target.goRecharge();
      }
    });
    target.ivGuide1 = Utils.findRequiredViewAsType(source, R.id.iv_guide1, "field 'ivGuide1'", ImageView.class);
    target.ivGuide2 = Utils.findRequiredViewAsType(source, R.id.iv_guide2, "field 'ivGuide2'", ImageView.class);
  }

  /**
   * Clears the activity's fields and then detaches the listeners, so after unbind neither side
   * keeps references to the other.
   */
  @Override
  public void unbind() {
    // Captured before super.unbind() so the activity's fields can still be reached below.
    T target = this.target;
    super.unbind();

    target.mTablayout = null;
    target.mViewPager = null;
    target.tv_title = null;
    target.scoreLiveTab = null;
    target.blurringView = null;
    target.rootView = null;
    target.tvPostUgc = null;
    target.tvPostCircle = null;
    target.fabPostCard = null;
    target.img_title = null;
    target.img_search = null;
    target.img_plus = null;
    target.scoreliveLayout = null;
    target.indicator = null;
    target.crazySportLabelTv = null;
    target.goldNumTv = null;
    target.ivGuide1 = null;
    target.ivGuide2 = null;

    // Each listener is removed before its field is dropped; nulling the field alone would leave
    // the view holding a listener that still references the activity.
    viewTitle.setOnClickListener(null);
    viewTitle = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewPlus.setOnClickListener(null);
    viewPlus = null;
    viewCrazySportLabel.setOnClickListener(null);
    viewCrazySportLabel = null;
    viewGoldNum.setOnClickListener(null);
    viewGoldNum = null;
  }
}
