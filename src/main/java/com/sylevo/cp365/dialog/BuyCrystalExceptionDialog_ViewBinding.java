/*
 * Assigns the two images of the payment-failure layout to BuyCrystalExceptionDialog's fields by id
 * and nulls them on unbind. A missing id or wrong view type makes the lookup fail.
 */
package com.sylevo.cp365.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylevo.caibo.R;

public class BuyCrystalExceptionDialog_ViewBinding<T extends BuyCrystalExceptionDialog> implements Unbinder {
  protected T target;

  public BuyCrystalExceptionDialog_ViewBinding(T target, View source) {
    this.target = target;

    target.img_confirm = Utils.findRequiredViewAsType(source, R.id.confirmimg, "field 'img_confirm'", ImageView.class);
    target.img_close = Utils.findRequiredViewAsType(source, R.id.closeimg, "field 'img_close'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, so calling it a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.img_confirm = null;
    target.img_close = null;

    this.target = null;
  }
}
