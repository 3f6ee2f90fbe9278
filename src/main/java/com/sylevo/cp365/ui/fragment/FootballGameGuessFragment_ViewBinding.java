/*
 * Connects ten views in the fragment's layout to FootballGameGuessFragment.goWay and later
 * disconnects them. The constructor finds each required view by id, keeps it in a field and
 * installs a debouncing click listener that forwards the clicked view. unbind runs the base class
 * cleanup, then clears each listener and field, and it relies on the constructor having filled
 * every field.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylevo.caibo.R;

/**
 * The type parameter lets the binding take the fragment or any subclass of it as target.
 */
public class FootballGameGuessFragment_ViewBinding<T extends FootballGameGuessFragment> extends BaseFragment_ViewBinding<T> {
  /**
   * Each view field is kept only so unbind can detach its listener.
   */
  private View confirmView;

  private View hostSelectView;

  private View sameLevelSelectView;

  private View guestSelectView;

  private View balanceView;

  private View betNumberView;

  private View goldAddFirstView;

  private View goldAddSecondView;

  private View goldAddThirdView;

  private View goldAddFourthView;

  public FootballGameGuessFragment_ViewBinding(final T target, View source) {
    // The base binding runs first, before these click bindings are added.
    super(target, source);

    View view;

    // findRequiredView fails with an error naming the id and the quoted description if the layout
    // lacks this view.
    view = Utils.findRequiredView(source, R.id.football_guess_confirm, "method 'goWay'");
    confirmView = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first is handled,
    // so a fast double tap calls goWay once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // goWay receives the clicked view and picks its action by that view's id.
        target.goWay(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.bet_host_select, "method 'goWay'");
    hostSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.goWay(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.bet_sameLevel_select, "method 'goWay'");
    sameLevelSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.goWay(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.bet_guest_select, "method 'goWay'");
    guestSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.goWay(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.football_guess_balance, "method 'goWay'");
    balanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.goWay(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.football_guess_betNumber, "method 'goWay'");
    betNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.goWay(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.gold_add_first, "method 'goWay'");
    goldAddFirstView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.goWay(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.gold_add_second, "method 'goWay'");
    goldAddSecondView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.goWay(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.gold_add_third, "method 'goWay'");
    goldAddThirdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.goWay(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.gold_add_fourth, "method 'goWay'");
    goldAddFourthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.goWay(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // The base class is released first. Then each listener is removed so the views no longer
    // reference target, and the field is nulled. This must run only once, since a second pass
    // would meet null fields.
    super.unbind();
    confirmView.setOnClickListener(null);
    confirmView=null;
    hostSelectView.setOnClickListener(null);
    hostSelectView=null;
    sameLevelSelectView.setOnClickListener(null);
    sameLevelSelectView=null;
    guestSelectView.setOnClickListener(null);
    guestSelectView=null;
    balanceView.setOnClickListener(null);
    balanceView=null;
    betNumberView.setOnClickListener(null);
    betNumberView=null;
    goldAddFirstView.setOnClickListener(null);
    goldAddFirstView=null;
    goldAddSecondView.setOnClickListener(null);
    goldAddSecondView=null;
    goldAddThirdView.setOnClickListener(null);
    goldAddThirdView=null;
    goldAddFourthView.setOnClickListener(null);
    goldAddFourthView=null;
  }
}
