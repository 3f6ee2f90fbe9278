/*
 * The binding works only between construction and a single unbind. The constructor fills the
 * holder's fields, unbind empties them and the target, and any later unbind throws.
 */
package com.sylevo.cp365.adapter;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylevo.caibo.R;

/**
 * Binds a blocked merchant row's name and rating views by id and releases them on unbind.
 */
public class ShieldMerchantAdapter$MerchantHolder_ViewBinding<T extends ShieldMerchantAdapter.MerchantHolder> implements Unbinder {
  protected T target;

  public ShieldMerchantAdapter$MerchantHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Both lookups throw, naming the field, if the id is absent or the view has a different type.
    target.tv_merchantname = Utils.findRequiredViewAsType(source, R.id.shieldmerchant_item_tv_name, "field 'tv_merchantname'", TextView.class);
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.shieldmerchant_item_ratingbar, "field 'mRatingBar'", RatingBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_merchantname = null;
    target.mRatingBar = null;

    this.target = null;
  }
}
