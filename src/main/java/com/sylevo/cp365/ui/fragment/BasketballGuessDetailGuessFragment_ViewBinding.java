/*
 * Binds the views of the basketball guess-detail layout to the fields of a
 * BasketballGuessDetailGuessFragment and sends clicks on ten of them to its single
 * onViewClicked(View) method. The constructor runs once, with the fragment and its inflated root
 * view. Each lookup goes through ButterKnife's Utils, which throws if an id is missing from the
 * layout or if the view has the wrong class. A layout change that drops or retypes a view
 * therefore fails here rather than later. Every clickable view is also kept in a private field so
 * that unbind(), called after construction, can detach its listener and clear every fragment field
 * set here.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylevo.caibo.R;

/**
 * The bound T lets the constructor write the fragment's view fields and call onViewClicked
 * directly. super(target, source) runs first, so the base binding is complete before any of these
 * lookups.
 */
public class BasketballGuessDetailGuessFragment_ViewBinding<T extends BasketballGuessDetailGuessFragment> extends BaseFragment_ViewBinding<T> {
  /**
   * These clickable views are kept only so that unbind() can remove their listeners. The fragment
   * receives its typed references through its own fields.
   */
  private View viewTvPlayWay1;

  private View viewTvPlayWay2;

  private View viewTv1;

  private View viewTv5;

  private View viewTv10;

  private View viewIvAll;

  private View viewRlBetHost;

  private View viewRlBetGuest;

  private View viewIvDel;

  private View viewIvBetOk;

  public BasketballGuessDetailGuessFragment_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // The description string names the field and method involved and becomes part of the exception
    // message if the id is absent.
    view = Utils.findRequiredView(source, R.id.tv_play_way1, "field 'mTvPlayWay1' and method 'onViewClicked'");
    // castView checks the view already found against TextView, so one lookup serves both the field
    // and the listener.
    target.mTvPlayWay1 = Utils.castView(view, R.id.tv_play_way1, "field 'mTvPlayWay1'", TextView.class);
    viewTvPlayWay1 = view;
    // The listener passes the clicked view itself, so onViewClicked has to tell the buttons apart
    // by id. The debouncing base class drops a second click that arrives before its reset runs, so
    // a quick double tap gives one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_play_way2, "field 'mTvPlayWay2' and method 'onViewClicked'");
    target.mTvPlayWay2 = Utils.castView(view, R.id.tv_play_way2, "field 'mTvPlayWay2'", TextView.class);
    viewTvPlayWay2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that are shown but not clickable are found and cast in one step and need no listener
    // field.
    target.mLlPlayWay = Utils.findRequiredViewAsType(source, R.id.ll_play_way, "field 'mLlPlayWay'", LinearLayout.class);
    target.mTvPersonNum = Utils.findRequiredViewAsType(source, R.id.tv_person_num, "field 'mTvPersonNum'", TextView.class);
    target.mTvBetMid = Utils.findRequiredViewAsType(source, R.id.tv_bet_mid, "field 'mTvBetMid'", TextView.class);
    target.mTvBallHostName = Utils.findRequiredViewAsType(source, R.id.tv_ball_host_name, "field 'mTvBallHostName'", TextView.class);
    target.mTvBallHostRate = Utils.findRequiredViewAsType(source, R.id.tv_ball_host_rate, "field 'mTvBallHostRate'", TextView.class);
    target.mTvBallHostAllNum = Utils.findRequiredViewAsType(source, R.id.tv_ball_host_all_num, "field 'mTvBallHostAllNum'", TextView.class);
    target.mTvMyBetLeft = Utils.findRequiredViewAsType(source, R.id.tv_my_bet_left, "field 'mTvMyBetLeft'", TextView.class);
    target.mTvBallGuestName = Utils.findRequiredViewAsType(source, R.id.tv_ball_guest_name, "field 'mTvBallGuestName'", TextView.class);
    target.mTvBallGuestRate = Utils.findRequiredViewAsType(source, R.id.tv_ball_guest_rate, "field 'mTvBallGuestRate'", TextView.class);
    target.mTvBallGuestAllNum = Utils.findRequiredViewAsType(source, R.id.tv_ball_guest_all_num, "field 'mTvBallGuestAllNum'", TextView.class);
    target.mTvMyBetRight = Utils.findRequiredViewAsType(source, R.id.tv_my_bet_right, "field 'mTvMyBetRight'", TextView.class);
    target.mTvBetYue = Utils.findRequiredViewAsType(source, R.id.tv_bet_yue, "field 'mTvBetYue'", TextView.class);
    target.mTvBetNum = Utils.findRequiredViewAsType(source, R.id.tv_bet_num, "field 'mTvBetNum'", TextView.class);
    target.mRlNum = Utils.findRequiredViewAsType(source, R.id.rl_num, "field 'mRlNum'", RelativeLayout.class);
    target.mTvChuanfa = Utils.findRequiredViewAsType(source, R.id.tv_chuanfa, "field 'mTvChuanfa'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_1, "field 'mTv1' and method 'onViewClicked'");
    target.mTv1 = Utils.castView(view, R.id.tv_1, "field 'mTv1'", TextView.class);
    viewTv1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_5, "field 'mTv5' and method 'onViewClicked'");
    target.mTv5 = Utils.castView(view, R.id.tv_5, "field 'mTv5'", TextView.class);
    viewTv5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_10, "field 'mTv10' and method 'onViewClicked'");
    target.mTv10 = Utils.castView(view, R.id.tv_10, "field 'mTv10'", TextView.class);
    viewTv10 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id iv_all is cast to TextView, so the layout must declare a TextView or subclass there
    // for binding to succeed.
    view = Utils.findRequiredView(source, R.id.iv_all, "field 'mIvAll' and method 'onViewClicked'");
    target.mIvAll = Utils.castView(view, R.id.iv_all, "field 'mIvAll'", TextView.class);
    viewIvAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRlBetting = Utils.findRequiredViewAsType(source, R.id.rl_betting, "field 'mRlBetting'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_bet_host, "field 'mRlBetHost' and method 'onViewClicked'");
    target.mRlBetHost = Utils.castView(view, R.id.rl_bet_host, "field 'mRlBetHost'", RelativeLayout.class);
    viewRlBetHost = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bet_guest, "field 'mRlBetGuest' and method 'onViewClicked'");
    target.mRlBetGuest = Utils.castView(view, R.id.rl_bet_guest, "field 'mRlBetGuest'", RelativeLayout.class);
    viewRlBetGuest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRlLeft = Utils.findRequiredViewAsType(source, R.id.rl_left, "field 'mRlLeft'", RelativeLayout.class);
    target.mRlRight = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'mRlRight'", RelativeLayout.class);
    target.mIvHostClose = Utils.findRequiredViewAsType(source, R.id.iv_host_close, "field 'mIvHostClose'", ImageView.class);
    target.mIvGuestClose = Utils.findRequiredViewAsType(source, R.id.iv_guest_close, "field 'mIvGuestClose'", ImageView.class);
    // iv_del and iv_bet_ok get only a listener and no fragment field. The private field here is
    // their only reference, and unbind() needs it.
    view = Utils.findRequiredView(source, R.id.iv_del, "method 'onViewClicked'");
    viewIvDel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_bet_ok, "method 'onViewClicked'");
    viewIvBetOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The fragment is read into a local before super.unbind(), so the clearing below reaches the
    // same fragment whatever the base teardown does.
    BasketballGuessDetailGuessFragment target = this.target;
    super.unbind();

    // After these assignments the fragment's view fields are null. Any fragment code that runs
    // after unbind() sees null.
    target.mTvPlayWay1 = null;
    target.mTvPlayWay2 = null;
    target.mLlPlayWay = null;
    target.mTvPersonNum = null;
    target.mTvBetMid = null;
    target.mTvBallHostName = null;
    target.mTvBallHostRate = null;
    target.mTvBallHostAllNum = null;
    target.mTvMyBetLeft = null;
    target.mTvBallGuestName = null;
    target.mTvBallGuestRate = null;
    target.mTvBallGuestAllNum = null;
    target.mTvMyBetRight = null;
    target.mTvBetYue = null;
    target.mTvBetNum = null;
    target.mRlNum = null;
    target.mTvChuanfa = null;
    target.mTv1 = null;
    target.mTv5 = null;
    target.mTv10 = null;
    target.mIvAll = null;
    target.mRlBetting = null;
    target.mRlBetHost = null;
    target.mRlBetGuest = null;
    target.mRlLeft = null;
    target.mRlRight = null;
    target.mIvHostClose = null;
    target.mIvGuestClose = null;

    // Each listener is removed before its view reference is dropped. The anonymous listeners
    // capture the fragment, so removing them stops the views from reaching it.
    viewTvPlayWay1.setOnClickListener(null);
    viewTvPlayWay1 = null;
    viewTvPlayWay2.setOnClickListener(null);
    viewTvPlayWay2 = null;
    viewTv1.setOnClickListener(null);
    viewTv1 = null;
    viewTv5.setOnClickListener(null);
    viewTv5 = null;
    viewTv10.setOnClickListener(null);
    viewTv10 = null;
    viewIvAll.setOnClickListener(null);
    viewIvAll = null;
    viewRlBetHost.setOnClickListener(null);
    viewRlBetHost = null;
    viewRlBetGuest.setOnClickListener(null);
    viewRlBetGuest = null;
    viewIvDel.setOnClickListener(null);
    viewIvDel = null;
    viewIvBetOk.setOnClickListener(null);
    viewIvBetOk = null;
  }
}
