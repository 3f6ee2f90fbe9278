/*
 * Wires the five views of one gold-exchange row into a GoldExchangeAdapter.ViewHolder and releases
 * them on unbind. The constructor has to run before any field is read, and unbind may run only
 * once.
 */
package com.sylevo.cp365.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylevo.caibo.R;

public class GoldExchangeAdapter$ViewHolder_ViewBinding<T extends GoldExchangeAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public GoldExchangeAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // If an id is missing from the row layout, or points to a view of another class, ButterKnife
    // throws during construction.
    target.crystalPic = Utils.findRequiredViewAsType(source, R.id.crystal_pic, "field 'crystalPic'", ImageView.class);
    target.crystalName = Utils.findRequiredViewAsType(source, R.id.crystal_name, "field 'crystalName'", TextView.class);
    target.crystalBuyGold = Utils.findRequiredViewAsType(source, R.id.crystal_buy_gold, "field 'crystalBuyGold'", TextView.class);
    target.crystalBuyRl = Utils.findRequiredViewAsType(source, R.id.crystal_buy_rl, "field 'crystalBuyRl'", RelativeLayout.class);
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'mRootView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.crystalPic = null;
    target.crystalName = null;
    target.crystalBuyGold = null;
    target.crystalBuyRl = null;
    target.mRootView = null;

    // Clearing the target makes a repeated unbind hit the IllegalStateException above.
    this.target = null;
  }
}
