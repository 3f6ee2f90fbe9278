/*
 * Connects a CrazyFindFragment to its layout: the constructor binds the match card field and gives
 * five entry views a debouncing click listener that forwards to onViewClicked, keeping each view
 * in its own field. unbind() lets the base binding release first, then clears the card field and
 * removes and drops each listener, so the views no longer reference the fragment.
 */
package com.sylevo.cp365.ui.fragment;

import android.support.v7.widget.CardView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylevo.caibo.R;

public class CrazyFindFragment_ViewBinding<T extends CrazyFindFragment> extends BaseFragment_ViewBinding<T> {
  /**
   * Each of these five fields keeps one clicked view so unbind can detach the listener from that
   * same view.
   */
  private View findMatchView;

  private View findShakeView;

  private View findCircleView;

  private View findStepView;

  private View findExpertView;

  public CrazyFindFragment_ViewBinding(final T target, View source) {
    super(target, source);

    target.mFindMatchCv = Utils.findRequiredViewAsType(source, R.id.find_match_cv, "field 'mFindMatchCv'", CardView.class);
    View view;
    // The single local is reused for each lookup; the description names the handler, so a missing
    // id reports which method needed it.
    view = Utils.findRequiredView(source, R.id.find_match, "method 'onViewClicked'");
    findMatchView = view;
    // DebouncingOnClickListener drops clicks that come too soon after a previous one, so a quick
    // double tap triggers one navigation.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.find_shake, "method 'onViewClicked'");
    findShakeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.find_circle, "method 'onViewClicked'");
    findCircleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.find_step, "method 'onViewClicked'");
    findStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.find_expert, "method 'onViewClicked'");
    findExpertView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();
    target.mFindMatchCv = null;

    // unbind expects to run once per binding, as it calls through these fields before nulling
    // them.
    findMatchView.setOnClickListener(null);
    findMatchView = null;
    findShakeView.setOnClickListener(null);
    findShakeView = null;
    findCircleView.setOnClickListener(null);
    findCircleView = null;
    findStepView.setOnClickListener(null);
    findStepView = null;
    findExpertView.setOnClickListener(null);
    findExpertView = null;
  }
}
