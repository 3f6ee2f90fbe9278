/*
 * Connects FootballWPLFragment's layout to its fields and its click handler. The constructor looks
 * up each required view by id and stores it on the fragment. For the seven clickable views it also
 * installs a DebouncingOnClickListener that forwards the tapped view to onViewClicked, which must
 * tell them apart by id. Each clickable view is kept in target1 to target7 so unbind can remove
 * its listener; unbind then nulls every field, dropping the fragment's references to the view
 * hierarchy.
 */
package com.sylevo.cp365.ui.fragment;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylevo.caibo.R;

public class FootballWPLFragment_ViewBinding<T extends FootballWPLFragment> extends BaseFragment_ViewBinding<T> {
  /**
   * target1 to target7 hold the clickable views in the order they are bound: ll_ok, iv_record,
   * tv_100, tv_200, tv_1000, tv_all and iv_help.
   */
  private View target1;

  private View target2;

  private View target3;

  private View target4;

  private View target5;

  private View target6;

  private View target7;

  public FootballWPLFragment_ViewBinding(final T target, View source) {
    super(target, source);

    target.mRlWpl = Utils.findRequiredViewAsType(source, R.id.rl_wpl, "field 'mRlWpl'", RelativeLayout.class);
    target.mRecyclerWpl = Utils.findRequiredViewAsType(source, R.id.recycler_wpl, "field 'mRecyclerWpl'", RecyclerView.class);
    target.mLl = Utils.findRequiredViewAsType(source, R.id.ll, "field 'mLl'", LinearLayout.class);
    target.mLlRaceWpl = Utils.findRequiredViewAsType(source, R.id.ll_race_wpl, "field 'mLlRaceWpl'", LinearLayout.class);
    target.mRlLet = Utils.findRequiredViewAsType(source, R.id.rl_let, "field 'mRlLet'", RelativeLayout.class);
    target.mRecyclerLet = Utils.findRequiredViewAsType(source, R.id.recycler_let, "field 'mRecyclerLet'", RecyclerView.class);
    target.mLlLetBall = Utils.findRequiredViewAsType(source, R.id.ll_let_ball, "field 'mLlLetBall'", LinearLayout.class);
    // findRequiredView followed by castView keeps the plain View for wiring the listener while
    // still storing the typed field on the fragment.
    View view = Utils.findRequiredView(source, R.id.ll_ok, "field 'mLlBetOk' and method 'onViewClicked'");
    target.mLlBetOk = Utils.castView(view, R.id.ll_ok, "field 'mLlBetOk'", LinearLayout.class);
    target1 = view;
    // The debouncing listener drops clicks that follow too quickly after one that is still being
    // handled; every clickable view shares the same onViewClicked entry point.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvBetYue = Utils.findRequiredViewAsType(source, R.id.tv_yue, "field 'mTvBetYue'", TextView.class);
    target.mEtBetNum = Utils.findRequiredViewAsType(source, R.id.et_bet_num, "field 'mEtBetNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_record, "field 'mIvRecord' and method 'onViewClicked'");
    target.mIvRecord = Utils.castView(view, R.id.iv_record, "field 'mIvRecord'", ImageView.class);
    target2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_100, "field 'mTv100' and method 'onViewClicked'");
    target.mTv100 = Utils.castView(view, R.id.tv_100, "field 'mTv100'", TextView.class);
    target3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_200, "field 'mTv200' and method 'onViewClicked'");
    target.mTv200 = Utils.castView(view, R.id.tv_200, "field 'mTv200'", TextView.class);
    target4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_1000, "field 'mTv1000' and method 'onViewClicked'");
    target.mTv1000 = Utils.castView(view, R.id.tv_1000, "field 'mTv1000'", TextView.class);
    target5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'mTvAll' and method 'onViewClicked'");
    target.mTvAll = Utils.castView(view, R.id.tv_all, "field 'mTvAll'", TextView.class);
    target6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvBetNum = Utils.findRequiredViewAsType(source, R.id.tv_bet_num, "field 'mTvBetNum'", TextView.class);
    target.mTvBetDesc = Utils.findRequiredViewAsType(source, R.id.tv_bet_text, "field 'mTvBetDesc'", TextView.class);
    target.mTvBetDescOdds = Utils.findRequiredViewAsType(source, R.id.tv_odds, "field 'mTvBetDescOdds'", TextView.class);
    target.mLlBetting = Utils.findRequiredViewAsType(source, R.id.ll_betting, "field 'mLlBetting'", LinearLayout.class);
    // The tv_empty view is stored under the name nullTv.
    target.nullTv = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'nullTv'", TextView.class);
    target.nestedscrollview = Utils.findRequiredViewAsType(source, R.id.nestedscrollview, "field 'nestedscrollview'", NestedScrollView.class);
    // iv_help has no field on the fragment and is bound only for its click, so target7 is the only
    // reference kept to it.
    view = Utils.findRequiredView(source, R.id.iv_help, "method 'onViewClicked'");
    target7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the fields below are cleared on the fragment after super.unbind() has
    // run.
    T target = this.target;
    super.unbind();

    target.mRlWpl = null;
    target.mRecyclerWpl = null;
    target.mLl = null;
    target.mLlRaceWpl = null;
    target.mRlLet = null;
    target.mRecyclerLet = null;
    target.mLlLetBall = null;
    target.mLlBetOk = null;
    target.mTvBetYue = null;
    target.mEtBetNum = null;
    target.mIvRecord = null;
    target.mTv100 = null;
    target.mTv200 = null;
    target.mTv1000 = null;
    target.mTvAll = null;
    target.mTvBetNum = null;
    target.mTvBetDesc = null;
    target.mTvBetDescOdds = null;
    target.mLlBetting = null;
    target.nullTv = null;
    target.nestedscrollview = null;

    // The stored views are needed here because iv_help, at least, can't be reached through any
    // fragment field; each one is detached and then released.
    target1.setOnClickListener(null);
    target1 = null;
    target2.setOnClickListener(null);
    target2 = null;
    target3.setOnClickListener(null);
    target3 = null;
    target4.setOnClickListener(null);
    target4 = null;
    target5.setOnClickListener(null);
    target5 = null;
    target6.setOnClickListener(null);
    target6 = null;
    target7.setOnClickListener(null);
    target7 = null;
  }
}
