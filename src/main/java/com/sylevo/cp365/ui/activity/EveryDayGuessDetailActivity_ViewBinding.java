/*
 * Connects four views of the detail layout to the activity's click handlers: history_iv to
 * goHistory, analyze_tv to goAnalyze, and both football_detail_return_iv and
 * details_title_head_arrow to goWay, which switches on the view id. Each listener is a
 * DebouncingOnClickListener, so rapid repeated taps are dropped. unbind calls the parent first,
 * then removes every listener and drops the view references.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylevo.caibo.R;

public class EveryDayGuessDetailActivity_ViewBinding<T extends EveryDayGuessDetailActivity> extends BaseActivity_ViewBinding<T> {
  private View returnView;

  private View headArrowView;

  private View historyView;

  private View analyzeView;

  /**
   * The base binding runs first. Each view is then required in source, and the string names the
   * handler in the error raised when an id is missing.
   */
  public EveryDayGuessDetailActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    view = Utils.findRequiredView(source, R.id.history_iv, "method 'goHistory'");
    historyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goHistory();
      }
    });
    view = Utils.findRequiredView(source, R.id.analyze_tv, "method 'goAnalyze'");
    analyzeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goAnalyze();
      }
    });
    view = Utils.findRequiredView(source, R.id.football_detail_return_iv, "method 'goWay'");
    returnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goWay(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.details_title_head_arrow, "method 'goWay'");
    headArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goWay(v);
      }
    });
  }

  @Override
  public void unbind() {
    super.unbind();
    historyView.setOnClickListener(null);
    historyView = null;
    analyzeView.setOnClickListener(null);
    analyzeView = null;
    returnView.setOnClickListener(null);
    returnView = null;
    headArrowView.setOnClickListener(null);
    headArrowView = null;
  }
}
