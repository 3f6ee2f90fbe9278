/*
 * Assigns BuyCrystalHelpDialog's two images and its tv_info text view by id and nulls all three on
 * unbind. A missing id or wrong view type makes the lookup fail with the quoted field name.
 */
package com.sylevo.cp365.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylevo.caibo.R;

public class BuyCrystalHelpDialog_ViewBinding<T extends BuyCrystalHelpDialog> implements Unbinder {
    protected T target;

    public BuyCrystalHelpDialog_ViewBinding(T target, View source) {
        this.target = target;

        target.img_confirm = Utils.findRequiredViewAsType(source, R.id.confirmimg, "field 'img_confirm'", ImageView.class);
        target.img_close = Utils.findRequiredViewAsType(source, R.id.closeimg, "field 'img_close'", ImageView.class);
        target.tv_info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tv_info'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target is nulled at the end of unbind, so a repeated call throws here instead of
        // clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.img_confirm = null;
        target.img_close = null;
        target.tv_info = null;

        this.target = null;
    }
}
