/*
 * Binds and releases the three views of one circle row. The constructor looks up the image, the
 * name and the check box by id in the row view and assigns each to the holder's matching field.
 * unbind clears those fields and then drops the holder, so it can run only once.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylevo.caibo.R;

public class SelectCircleActivity$CircleAdapter$CircleHolder_ViewBinding<T extends SelectCircleActivity.CircleAdapter.CircleHolder> implements Unbinder {
  protected T target;

  public SelectCircleActivity$CircleAdapter$CircleHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.circle_image = Utils.findRequiredViewAsType(source, R.id.circle_image, "field 'circle_image'", ImageView.class);
    target.circle_name = Utils.findRequiredViewAsType(source, R.id.circle_name, "field 'circle_name'", TextView.class);
    target.circle_choice = Utils.findRequiredViewAsType(source, R.id.circle_choice, "field 'circle_choice'", CheckedTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of unbind, so a second call fails here rather than clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.circle_image = null;
    target.circle_name = null;
    target.circle_choice = null;

    this.target = null;
  }
}
