/*
 * Connects the fragment's views and click handlers: the constructor finds each view by id in the
 * inflated layout, stores it in the matching fragment field and, for clickable views, sets a
 * DebouncingOnClickListener that forwards to the fragment's method. Views that receive a listener
 * are also kept in private fields, so unbind can detach every listener and clear the references
 * held both on the fragment and here.
 */
package com.sylevo.cp365.basketballgame;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylevo.caibo.R;
import com.sylevo.cp365.ui.fragment.BaseFragment_ViewBinding;

/**
 * Generic over the fragment type, so it also binds any subclass; super receives the same target
 * and layout first.
 */
public class AllBasketballSubFragment_ViewBinding<T extends AllBasketballSubFragment> extends BaseFragment_ViewBinding<T> {
  /**
   * Kept only so unbind can remove its click listener; the other View fields below serve the same
   * purpose.
   */
  private View clearView;

  private View chuanfaView;

  private View okView;

  private View tv1View;

  private View tv5View;

  private View tv10View;

  private View letWinLoseView;

  private View bigSmallView;

  private View allView;

  /**
   * findRequiredView throws an exception naming the given description when the id is missing from
   * the layout, and castView checks the view's class, so a layout change that drops or retypes a
   * view fails here, at bind time.
   */
  public AllBasketballSubFragment_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    view = Utils.findRequiredView(source, R.id.basketballgame_clear, "field 'imgbtn_clear' and method 'doClearSelected'");
    target.imgbtn_clear = Utils.castView(view, R.id.basketballgame_clear, "field 'imgbtn_clear'", ImageView.class);
    clearView = view;
    // The debouncing listener ignores repeat clicks that arrive in quick succession, so one tap
    // runs doClearSelected once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClearSelected();
      }
    });
    // Views without click handlers are only looked up and cast in one step.
    target.tv_betcount = Utils.findRequiredViewAsType(source, R.id.basketballgame_tv_betcount, "field 'tv_betcount'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.basketballgame_tv_money, "field 'tv_money'", TextView.class);
    view = Utils.findRequiredView(source, R.id.basketballgame_btn_chuanfa, "field 'btn_chuanfa' and method 'showChuanfaDialog'");
    target.btn_chuanfa = Utils.castView(view, R.id.basketballgame_btn_chuanfa, "field 'btn_chuanfa'", TextView.class);
    chuanfaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showChuanfaDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.basketballgame_btn_ok, "field 'btn_ok' and method 'jumpToConfirm'");
    target.btn_ok = Utils.castView(view, R.id.basketballgame_btn_ok, "field 'btn_ok'", TextView.class);
    okView = view;
    // The clicked view is passed on, matching jumpToConfirm's parameter.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToConfirm(p0);
      }
    });
    target.emptyHintTv = Utils.findRequiredViewAsType(source, R.id.basketballgame_hint_tv, "field 'emptyHintTv'", TextView.class);
    target.mTvBetYue = Utils.findRequiredViewAsType(source, R.id.tv_bet_yue, "field 'mTvBetYue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_1, "field 'mTv_1' and method 'onViewClicked'");
    target.mTv_1 = Utils.castView(view, R.id.tv_1, "field 'mTv_1'", TextView.class);
    tv1View = view;
    // tv_1, tv_5, tv_10, both play-type tabs and iv_all all share onViewClicked, which tells them
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_5, "field 'mTv_5' and method 'onViewClicked'");
    target.mTv_5 = Utils.castView(view, R.id.tv_5, "field 'mTv_5'", TextView.class);
    tv5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_10, "field 'mTv_10' and method 'onViewClicked'");
    target.mTv_10 = Utils.castView(view, R.id.tv_10, "field 'mTv_10'", TextView.class);
    tv10View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRlBottom = Utils.findRequiredViewAsType(source, R.id.basketballgame_bottom, "field 'mRlBottom'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.include_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.basketball_playtype_letwinlose, "field 'basketballPlaytypeLetwinlose' and method 'onViewClicked'");
    target.basketballPlaytypeLetwinlose = Utils.castView(view, R.id.basketball_playtype_letwinlose, "field 'basketballPlaytypeLetwinlose'", TextView.class);
    letWinLoseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.basketball_playtype_bigsmall, "field 'basketballPlaytypeBigsmall' and method 'onViewClicked'");
    target.basketballPlaytypeBigsmall = Utils.castView(view, R.id.basketball_playtype_bigsmall, "field 'basketballPlaytypeBigsmall'", TextView.class);
    bigSmallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivLineLeft = Utils.findRequiredViewAsType(source, R.id.iv_line_left, "field 'ivLineLeft'", ImageView.class);
    target.ivLineRight = Utils.findRequiredViewAsType(source, R.id.iv_line_right, "field 'ivLineRight'", ImageView.class);
    // iv_all has no field on the fragment, so only its listener is set and the view recorded.
    view = Utils.findRequiredView(source, R.id.iv_all, "method 'onViewClicked'");
    allView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Reads the target before calling super.unbind and clears the fragment's view fields through
   * that local copy.
   */
  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.imgbtn_clear = null;
    target.tv_betcount = null;
    target.tv_money = null;
    target.btn_chuanfa = null;
    target.btn_ok = null;
    target.emptyHintTv = null;
    target.mTvBetYue = null;
    target.mTv_1 = null;
    target.mTv_5 = null;
    target.mTv_10 = null;
    target.mRlBottom = null;
    target.mRecyclerView = null;
    target.basketballPlaytypeLetwinlose = null;
    target.basketballPlaytypeBigsmall = null;
    target.ivLineLeft = null;
    target.ivLineRight = null;

    // Each anonymous listener holds the fragment, so removing it stops the views, which may
    // outlive this binding, from keeping the fragment reachable.
    clearView.setOnClickListener(null);
    clearView = null;
    chuanfaView.setOnClickListener(null);
    chuanfaView = null;
    okView.setOnClickListener(null);
    okView = null;
    tv1View.setOnClickListener(null);
    tv1View = null;
    tv5View.setOnClickListener(null);
    tv5View = null;
    tv10View.setOnClickListener(null);
    tv10View = null;
    letWinLoseView.setOnClickListener(null);
    letWinLoseView = null;
    bigSmallView.setOnClickListener(null);
    bigSmallView = null;
    allView.setOnClickListener(null);
    allView = null;
  }
}
