/*
 * Binds GameSortActivity's left and right RecyclerViews and sends clicks on the back icon and the
 * game search row to the same target.onViewClicked(View), which tells them apart by the view
 * passed in. Clicks go through DebouncingOnClickListener, so a rapid second tap is dropped.
 * unbind() reverses each step by nulling the fields and detaching both listeners.
 */
package com.sylevo.cp365.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylevo.caibo.R;

public class GameSortActivity_ViewBinding<T extends GameSortActivity> extends BaseActivity_ViewBinding<T> {
  private View backView;

  private View gameSearchView;

  public GameSortActivity_ViewBinding(final T target, View source) {
    super(target, source);

    target.recyclerViewLeft = Utils.findRequiredViewAsType(source, R.id.recyclerView_left, "field 'recyclerViewLeft'", RecyclerView.class);
    target.recyclerViewRight = Utils.findRequiredViewAsType(source, R.id.recyclerView_right, "field 'recyclerViewRight'", RecyclerView.class);
    // The string only labels Butterknife's error, which is thrown if the layout lacks this id.
    backView = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    gameSearchView = Utils.findRequiredView(source, R.id.ll_game_search, "method 'onViewClicked'");
    gameSearchView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Held in a local before super.unbind() runs, so the clearing below does not depend on what
    // the base unbind does with the field.
    T target = this.target;
    super.unbind();

    target.recyclerViewLeft = null;
    target.recyclerViewRight = null;

    backView.setOnClickListener(null);
    backView = null;
    gameSearchView.setOnClickListener(null);
    gameSearchView = null;
  }
}
