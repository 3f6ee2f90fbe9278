/*
 * Looks up the history row's content TextView by id into its holder and nulls it on unbind. A
 * second unbind throws, because the target was already cleared.
 */
package com.sylevo.cp365.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylevo.caibo.R;

public class SearchHistoryAdapter$HistoryHolder_ViewBinding<T extends SearchHistoryAdapter.HistoryHolder> implements Unbinder {
  protected T target;

  public SearchHistoryAdapter$HistoryHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Throws an exception naming the field if the view is missing or is not a TextView.
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.historyitem_tv_content, "field 'tv_content'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_content = null;

    this.target = null;
  }
}
