/*
 * Connects a GroupHolder to its group row layout: the constructor finds the title text, the
 * divider line and the expand icon in the source view and stores them in the holder's fields, and
 * unbind sets those fields and its own target back to null.
 */
package com.sylevo.cp365.basketballgame;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylevo.caibo.R;

public class AllBasketballSubAdapter$GroupHolder_ViewBinding<T extends AllBasketballSubAdapter.GroupHolder> implements Unbinder {
  protected T target;

  public AllBasketballSubAdapter$GroupHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.football_header_tv_title, "field 'tv_title'", TextView.class);
    target.itemGroupLine = Utils.findRequiredView(source, R.id.item_group_line, "field 'itemGroupLine'");
    target.img_expand = Utils.findRequiredViewAsType(source, R.id.img_expand, "field 'img_expand'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // After the first unbind, target is null, so a second call throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_title = null;
    target.itemGroupLine = null;
    target.img_expand = null;

    this.target = null;
  }
}
