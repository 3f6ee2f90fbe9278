/*
 * Connects the fragment's view fields to views found under the source view and routes clicks on
 * three of those views to the fragment's onClick. Each click listener is a
 * DebouncingOnClickListener, so a quick repeated tap is not passed on. The three clickable views
 * are held in fields so that unbind can detach their listeners and then clear the fragment's view
 * fields.
 */
package com.sylevo.cp365.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylevo.caibo.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class ShowCaseFragment_ViewBinding<T extends ShowCaseFragment> extends BaseFragment_ViewBinding<T> {
  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View viewDiamondMoneyCount;

  private View viewGoldMoney;

  private View viewEmpty;

  /**
   * The required lookups fail when an id is missing from the layout. The description string names
   * the field or method that needed the view.
   */
  public ShowCaseFragment_ViewBinding(final T target, View source) {
    super(target, source);

    target.mPtrFrameLayout = Utils.findRequiredViewAsType(source, R.id.ptrFrameLayout, "field 'mPtrFrameLayout'", PtrFrameLayout.class);
    target.goldMoneyCountTv = Utils.findRequiredViewAsType(source, R.id.gold_money_count_tv, "field 'goldMoneyCountTv'", TextView.class);
    // One lookup serves both the diamondMoneyCountTv field and the click handler.
    View view = Utils.findRequiredView(source, R.id.diamond_money_count_tv, "field 'diamondMoneyCountTv' and method 'onClick'");
    target.diamondMoneyCountTv = Utils.castView(view, R.id.diamond_money_count_tv, "field 'diamondMoneyCountTv'", TextView.class);
    viewDiamondMoneyCount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.include_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.emptyRl = Utils.findRequiredViewAsType(source, R.id.empty_rl, "field 'emptyRl'", LinearLayout.class);
    // The gold area and the empty-state image get only click handlers, with no field in the
    // fragment.
    view = Utils.findRequiredView(source, R.id.gold_money_rl, "method 'onClick'");
    viewGoldMoney = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.empty_iv, "method 'onClick'");
    viewEmpty = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.mPtrFrameLayout = null;
    target.goldMoneyCountTv = null;
    target.diamondMoneyCountTv = null;
    target.mRecyclerView = null;
    target.emptyRl = null;

    // Removing the listeners stops the views from calling back into the fragment after unbinding.
    viewDiamondMoneyCount.setOnClickListener(null);
    viewDiamondMoneyCount = null;
    viewGoldMoney.setOnClickListener(null);
    viewGoldMoney = null;
    viewEmpty.setOnClickListener(null);
    viewEmpty = null;
  }
}
