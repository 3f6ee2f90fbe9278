/*
 * Attaches the views of a sports-guess fragment layout to fields on the target fragment and wires
 * click handling, using ButterKnife's lookup helpers. The constructor first lets the base binding
 * attach its own views, then looks up each id under the source view and casts the typed ones onto
 * target fields. Every clickable view gets a debouncing listener that calls the single
 * target.onViewClicked(View), so that method must tell the views apart by id. The clickable views
 * are also kept in this object's fields so that unbind can later detach their listeners, and
 * unbind clears every target field and listener once per binding.
 */
package com.sylevo.cp365.ui.fragment;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylevo.android.view.autoscrollviewpager.AutoScrollViewPager;
import com.sylevo.caibo.R;
import com.sylevo.cp365.customview.FlipTextView;
import com.sylevo.cp365.customview.MyScrollView;
import com.sylevo.cp365.customview.TopicListIndicator;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class SportsGuessFragment_ViewBinding<T extends SportsGuessFragment> extends BaseFragment_ViewBinding<T> {
  /**
   * Holds a view whose click listener was set here, only so unbind can remove that listener; each
   * field of this kind is filled in the constructor and cleared in unbind.
   */
  private View tv1View;

  private View tv5View;

  private View tv10View;

  private View ivBetOkView;

  private View llFootballView;

  private View rlFootballView;

  private View llBasketballView;

  private View rlBasketballView;

  private View llGuessballView;

  private View rlGuessballView;

  private View llPlayView;

  private View llRankView;

  private View rlGoldMoreView;

  private View llGoldMoreView;

  private View ivDelView;

  private View ivAllView;

  private View rlHotGameMoreView;

  /**
   * Runs the base binding first so its own fields are set before this class adds its views; source
   * is the root view that every id is searched under.
   */
  public SportsGuessFragment_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // Each required lookup throws if the id is missing under source or the view is not of the
    // given class, and the quoted description goes into the message, so a layout change that drops
    // or retypes one of these views fails at bind time instead of leaving a null field.
    target.mBannerViewpager = Utils.findRequiredViewAsType(source, R.id.banner_viewpager, "field 'mBannerViewpager'", AutoScrollViewPager.class);
    target.mBannerIndicator = Utils.findRequiredViewAsType(source, R.id.bannner_indicator, "field 'mBannerIndicator'", TopicListIndicator.class);
    target.mRaceViewpager = Utils.findRequiredViewAsType(source, R.id.race_viewpager, "field 'mRaceViewpager'", ViewPager.class);
    target.mRaceIndicator = Utils.findRequiredViewAsType(source, R.id.race_indicator, "field 'mRaceIndicator'", TopicListIndicator.class);
    target.mLlFocusRace = Utils.findRequiredViewAsType(source, R.id.ll_focus_race, "field 'mLlFocusRace'", LinearLayout.class);
    target.mBasketViewpager = Utils.findRequiredViewAsType(source, R.id.basketball_viewpager, "field 'mBasketViewpager'", ViewPager.class);
    target.mBasketIndicator = Utils.findRequiredViewAsType(source, R.id.basketball_indicator, "field 'mBasketIndicator'", TopicListIndicator.class);
    target.mLlFocusBasket = Utils.findRequiredViewAsType(source, R.id.ll_focus_basketball, "field 'mLlFocusBasket'", LinearLayout.class);
    target.mGuessballViewpager = Utils.findRequiredViewAsType(source, R.id.guessball_viewpager, "field 'mGuessballViewpager'", ViewPager.class);
    target.mGuessballIndicator = Utils.findRequiredViewAsType(source, R.id.guessball_indicator, "field 'mGuessballIndicator'", TopicListIndicator.class);
    target.mLlFocusGuess = Utils.findRequiredViewAsType(source, R.id.ll_focus_guessball, "field 'mLlFocusGuess'", LinearLayout.class);
    target.mLlNotice = Utils.findRequiredViewAsType(source, R.id.ll_notice, "field 'mLlNotice'", LinearLayout.class);
    target.mLlHotGame = Utils.findRequiredViewAsType(source, R.id.ll_hot_game, "field 'mLlHotGame'", LinearLayout.class);
    target.mGuessAwardFlipTv = Utils.findRequiredViewAsType(source, R.id.guess_award_flipTv, "field 'mGuessAwardFlipTv'", FlipTextView.class);
    target.mTvBetYue = Utils.findRequiredViewAsType(source, R.id.tv_bet_yue, "field 'mTvBetYue'", TextView.class);
    // For a view that is both a field and a click target, the untyped lookup comes first so the
    // same View object can be cast for the field, saved for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_1, "field 'mTv_1' and method 'onViewClicked'");
    target.mTv_1 = Utils.castView(view, R.id.tv_1, "field 'mTv_1'", TextView.class);
    tv1View = view;
    // DebouncingOnClickListener ignores a click that arrives before the main thread has run the
    // re-enable step posted by an earlier click from any such listener, so a fast double tap does
    // not call onViewClicked twice.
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
    // These two views are display-only: they get target fields but no listener, so nothing is
    // saved for them here and unbind only nulls their target fields.
    target.mTvBetNum = Utils.findRequiredViewAsType(source, R.id.tv_bet_num, "field 'mTvBetNum'", TextView.class);
    target.mTvChuanfa = Utils.findRequiredViewAsType(source, R.id.tv_chuanfa, "field 'mTvChuanfa'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_bet_ok, "field 'mIvBetOk' and method 'onViewClicked'");
    target.mIvBetOk = Utils.castView(view, R.id.iv_bet_ok, "field 'mIvBetOk'", ImageView.class);
    ivBetOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id rl_betting is cast to LinearLayout, so the layout must declare that view as a
    // LinearLayout or a subclass of it, whatever its prefix suggests.
    target.mRlBetting = Utils.findRequiredViewAsType(source, R.id.rl_betting, "field 'mRlBetting'", LinearLayout.class);
    // The type check here and on the next line passes only if the layout uses the custom
    // MyScrollView and PtrFrameLayout classes for these ids.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", MyScrollView.class);
    target.mPtr = Utils.findRequiredViewAsType(source, R.id.ptr, "field 'mPtr'", PtrFrameLayout.class);
    target.mRecyclerViewHot = Utils.findRequiredViewAsType(source, R.id.recyclerView_hot, "field 'mRecyclerViewHot'", RecyclerView.class);
    // From here on the views are click-only: the target gets no field for them, so the fragment
    // reaches them only through the View passed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_football, "method 'onViewClicked'");
    llFootballView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_football, "method 'onViewClicked'");
    rlFootballView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_basketball, "method 'onViewClicked'");
    llBasketballView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_basketball, "method 'onViewClicked'");
    rlBasketballView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_guessball, "method 'onViewClicked'");
    llGuessballView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_guessball, "method 'onViewClicked'");
    rlGuessballView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_play, "method 'onViewClicked'");
    llPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_rank, "method 'onViewClicked'");
    llRankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_gold_more, "method 'onViewClicked'");
    rlGoldMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gold_more, "method 'onViewClicked'");
    llGoldMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_del, "method 'onViewClicked'");
    ivDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_all, "method 'onViewClicked'");
    ivAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_hot_game_more, "method 'onViewClicked'");
    rlHotGameMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears in a fixed order: base cleanup, then the target's view fields, then the click
   * listeners. The saved view fields are dereferenced without a null check, so this must run only
   * once per binding.
   */
  @Override
  public void unbind() {
    // Reads the target into a local before the base unbind runs, so the clearing below does not
    // depend on what the base leaves in this.target.
    T target = this.target;

    super.unbind();
    // Nulling these fields keeps the fragment from holding views of a torn-down hierarchy;
    // fragment code that touches them after unbind will see null.
    target.mBannerViewpager = null;
    target.mBannerIndicator = null;
    target.mRaceViewpager = null;
    target.mRaceIndicator = null;
    target.mLlFocusRace = null;
    target.mBasketViewpager = null;
    target.mBasketIndicator = null;
    target.mLlFocusBasket = null;
    target.mGuessballViewpager = null;
    target.mGuessballIndicator = null;
    target.mLlFocusGuess = null;
    target.mLlNotice = null;
    target.mLlHotGame = null;
    target.mGuessAwardFlipTv = null;
    target.mTvBetYue = null;
    target.mTv_1 = null;
    target.mTv_5 = null;
    target.mTv_10 = null;
    target.mTvBetNum = null;
    target.mTvChuanfa = null;
    target.mIvBetOk = null;
    target.mRlBetting = null;
    target.mScrollView = null;
    target.mPtr = null;
    target.mRecyclerViewHot = null;

    // Removing the listener drops the view's hold on the anonymous listener and, through it, on
    // target; nulling the field then drops this binding's hold on the view.
    tv1View.setOnClickListener(null);
    tv1View = null;
    tv5View.setOnClickListener(null);
    tv5View = null;
    tv10View.setOnClickListener(null);
    tv10View = null;
    ivBetOkView.setOnClickListener(null);
    ivBetOkView = null;
    llFootballView.setOnClickListener(null);
    llFootballView = null;
    rlFootballView.setOnClickListener(null);
    rlFootballView = null;
    llBasketballView.setOnClickListener(null);
    llBasketballView = null;
    rlBasketballView.setOnClickListener(null);
    rlBasketballView = null;
    llGuessballView.setOnClickListener(null);
    llGuessballView = null;
    rlGuessballView.setOnClickListener(null);
    rlGuessballView = null;
    llPlayView.setOnClickListener(null);
    llPlayView = null;
    llRankView.setOnClickListener(null);
    llRankView = null;
    rlGoldMoreView.setOnClickListener(null);
    rlGoldMoreView = null;
    llGoldMoreView.setOnClickListener(null);
    llGoldMoreView = null;
    ivDelView.setOnClickListener(null);
    ivDelView = null;
    ivAllView.setOnClickListener(null);
    ivAllView = null;
    rlHotGameMoreView.setOnClickListener(null);
    rlHotGameMoreView = null;
  }
}
