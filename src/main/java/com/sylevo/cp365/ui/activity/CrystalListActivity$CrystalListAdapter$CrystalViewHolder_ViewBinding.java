/*
 * Binds the three row views of a crystal list item onto a CrystalViewHolder by resource id, and
 * clears them again. The constructor fails at once if any required view is missing. unbind() may
 * run only once; a second call throws because the target has already been cleared.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylevo.caibo.R;

public class CrystalListActivity$CrystalListAdapter$CrystalViewHolder_ViewBinding<T extends CrystalListActivity.CrystalListAdapter.CrystalViewHolder> implements Unbinder {
  protected T target;

  public CrystalListActivity$CrystalListAdapter$CrystalViewHolder_ViewBinding(T target,
      View source) {
    this.target = target;

    // Each lookup is made under the row's root view passed as source. The quoted field name is
    // used only in the error message when the view is absent.
    target.image = Utils.findRequiredViewAsType(source, R.id.item_crystallist_img, "field 'image'", ImageView.class);
    target.tv_momey = Utils.findRequiredViewAsType(source, R.id.item_crystallist_tv_money, "field 'tv_momey'", TextView.class);
    target.tv_buy = Utils.findRequiredViewAsType(source, R.id.item_crystallist_tv_buy, "field 'tv_buy'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Target is cleared at the end of unbind, so this guard turns a repeated unbind into an
    // explicit error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.image = null;
    target.tv_momey = null;
    target.tv_buy = null;

    this.target = null;
  }
}
