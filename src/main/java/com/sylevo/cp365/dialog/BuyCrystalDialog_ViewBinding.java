/*
 * Binds BuyCrystalDialog's layout views to the dialog's fields by id and clears them again on
 * unbind. Each lookup through findRequiredViewAsType fails if the id is missing or the view has
 * another type, naming the quoted field in the error.
 */
package com.sylevo.cp365.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylevo.caibo.R;

public class BuyCrystalDialog_ViewBinding<T extends BuyCrystalDialog> implements Unbinder {
  protected T target;

  public BuyCrystalDialog_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_crystalnum = Utils.findRequiredViewAsType(source, R.id.buycrystal_tv_crystalnum, "field 'tv_crystalnum'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.buycrystal_tv_money, "field 'tv_money'", TextView.class);
    target.tv_wechat = Utils.findRequiredViewAsType(source, R.id.buycrystal_tv_wechat, "field 'tv_wechat'", TextView.class);
    target.tv_alipay = Utils.findRequiredViewAsType(source, R.id.buycrystal_tv_alipay, "field 'tv_alipay'", TextView.class);
    target.tv_rechargecard = Utils.findRequiredViewAsType(source, R.id.buycrystal_tv_rechargecard, "field 'tv_rechargecard'", TextView.class);
    target.tv_protocal = Utils.findRequiredViewAsType(source, R.id.tv_protocal, "field 'tv_protocal'", TextView.class);
    target.img_protocal = Utils.findRequiredViewAsType(source, R.id.img_protocal, "field 'img_protocal'", ImageView.class);
    target.mClosedilog = Utils.findRequiredViewAsType(source, R.id.closedilog, "field 'mClosedilog'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end, so a second unbind call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_crystalnum = null;
    target.tv_money = null;
    target.tv_wechat = null;
    target.tv_alipay = null;
    target.tv_rechargecard = null;
    target.tv_protocal = null;
    target.img_protocal = null;
    target.mClosedilog = null;

    this.target = null;
  }
}
