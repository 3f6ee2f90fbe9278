/*
 * Wires the select-circle screen's list and confirm button by id, and sends confirm clicks through
 * a debouncing listener to confirm(). The superclass constructor and unbind run first for the
 * inherited views. unbind then clears both fields and detaches the click listener.
 */
package com.sylevo.cp365.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylevo.caibo.R;

public class SelectCircleActivity_ViewBinding<T extends SelectCircleActivity> extends BaseActivity_ViewBinding<T> {
  private View viewConfirmSelect;

  public SelectCircleActivity_ViewBinding(final T target, View source) {
    super(target, source);

    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.select_circle_list, "field 'mRecycleView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.confirm_select, "field 'confirmSelect' and method 'confirm'");
    target.confirmSelect = Utils.castView(view, R.id.confirm_select, "field 'confirmSelect'", TextView.class);
    // The button is kept so that unbind can remove its click listener and drop the reference.
    viewConfirmSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.confirm();
      }
    });
  }

  @Override
  public void unbind() {
    // This local copy lets the fields below be cleared after super.unbind has run.
    T target = (T) this.target;
    super.unbind();

    target.mRecycleView = null;
    target.confirmSelect = null;

    viewConfirmSelect.setOnClickListener(null);
    viewConfirmSelect = null;
  }
}
