/*
 * Connects a ChargeValueAdapter.ViewHolder to its inflated item layout: the constructor finds each
 * required view by id in source and stores it in the matching holder field, and unbind clears
 * those fields again. ButterKnife.bind in the holder locates this class by the holder's class name
 * with _ViewBinding appended.
 */
package com.sylevo.cp365.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylevo.caibo.R;

public class ChargeValueAdapter$ViewHolder_ViewBinding<T extends ChargeValueAdapter.ViewHolder> implements Unbinder {
    protected T target;

    public ChargeValueAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type; the
        // quoted field name appears in that error.
        target.crystalPic = Utils.findRequiredViewAsType(source, R.id.crystal_pic, "field 'crystalPic'", ImageView.class);
        target.crystalGiveGold = Utils.findRequiredViewAsType(source, R.id.crystal_give_gold, "field 'crystalGiveGold'", TextView.class);
        target.crystal_unit = Utils.findRequiredViewAsType(source, R.id.crystal_unit, "field 'crystal_unit'", TextView.class);
        target.crystal_buy_count = Utils.findRequiredViewAsType(source, R.id.crystal_buy_count, "field 'crystal_buy_count'", TextView.class);
        target.mRootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'mRootView'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind fails here because target was set to null by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.crystalPic = null;
        target.crystalGiveGold = null;
        target.crystal_unit = null;
        target.crystal_buy_count = null;
        target.mRootView = null;

        this.target = null;
    }
}
