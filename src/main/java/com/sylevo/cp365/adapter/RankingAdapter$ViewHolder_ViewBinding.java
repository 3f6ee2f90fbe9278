/*
 * Finds the rank, avatar, name and amount views of a ranking row by id and stores them in the
 * ViewHolder's fields. unbind nulls the same four fields and detaches the holder. A missing or
 * wrongly typed view fails in the constructor, and a second unbind throws IllegalStateException.
 */
package com.sylevo.cp365.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylevo.caibo.R;

public class RankingAdapter$ViewHolder_ViewBinding<T extends RankingAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public RankingAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.position = Utils.findRequiredViewAsType(source, R.id.position, "field 'position'", TextView.class);
    target.headPic = Utils.findRequiredViewAsType(source, R.id.head_pic, "field 'headPic'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.position = null;
    target.headPic = null;
    target.name = null;
    target.number = null;

    this.target = null;
  }
}
