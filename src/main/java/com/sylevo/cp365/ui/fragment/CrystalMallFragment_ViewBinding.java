/*
 * Connects CrystalMallFragment's view fields to views in its layout using ButterKnife and sends
 * clicks on the diamond balance text to the fragment's onClick. unbind reverses both steps by
 * clearing the fields and removing the click listener.
 */
package com.sylevo.cp365.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylevo.caibo.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class CrystalMallFragment_ViewBinding<T extends CrystalMallFragment> extends BaseFragment_ViewBinding<T> {
  /**
   * Kept here so unbind can remove the click listener after the target's field has been set to
   * null.
   */
  private View diamondMoneyCountView;

  public CrystalMallFragment_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    target.mPtrFrameLayout = Utils.findRequiredViewAsType(source, R.id.ptrFrameLayout, "field 'mPtrFrameLayout'", PtrFrameLayout.class);
    target.goldMoneyCountTv = Utils.findRequiredViewAsType(source, R.id.gold_money_count_tv, "field 'goldMoneyCountTv'", TextView.class);
    // A single lookup serves both the field and the click binding, and the description string is
    // the one used in the error when the view is absent.
    view = Utils.findRequiredView(source, R.id.diamond_money_count_tv, "field 'diamondMoneyCountTv' and method 'onClick'");
    target.diamondMoneyCountTv = Utils.castView(view, R.id.diamond_money_count_tv, "field 'diamondMoneyCountTv'", TextView.class);
    diamondMoneyCountView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.include_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.iconGoldMoney = Utils.findRequiredViewAsType(source, R.id.icon_gold_money, "field 'iconGoldMoney'", ImageView.class);
    target.iconPresent = Utils.findRequiredViewAsType(source, R.id.icon_present, "field 'iconPresent'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    // Clearing the fields stops the fragment from holding the destroyed view tree.
    target.mPtrFrameLayout = null;
    target.goldMoneyCountTv = null;
    target.diamondMoneyCountTv = null;
    target.mRecyclerView = null;
    target.iconGoldMoney = null;
    target.iconPresent = null;

    // Without removing the listener, the view would keep a reference to the fragment through the
    // anonymous class.
    diamondMoneyCountView.setOnClickListener(null);
    diamondMoneyCountView = null;
  }
}
