/*
 * Assigns the three view fields of ShowCaseListAdapter.ViewHolder from an inflated showcase item
 * and clears them again on unbind. It runs when ButterKnife.bind is called in the holder's
 * constructor.
 */
package com.sylevo.cp365.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylevo.caibo.R;

public class ShowCaseListAdapter$ViewHolder_ViewBinding<T extends ShowCaseListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public ShowCaseListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, if the id is missing or the view has
    // another type.
    target.showcasePic = Utils.findRequiredViewAsType(source, R.id.showcase_pic, "field 'showcasePic'", ImageView.class);
    target.showcaseCount = Utils.findRequiredViewAsType(source, R.id.showcase_count, "field 'showcaseCount'", TextView.class);
    target.itemRlBg = Utils.findRequiredViewAsType(source, R.id.item_rl_bg, "field 'itemRlBg'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.showcasePic = null;
    target.showcaseCount = null;
    target.itemRlBg = null;

    // Clearing the target last is what makes the check above fail on a repeated call.
    this.target = null;
  }
}
