/*
 * Looks up the gold-exchange row's picture and label by id when constructed, stores them on the
 * holder, and sets them back to null on unbind.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylevo.caibo.R;

public class HomeSportsGuessFragment$GoldExchangeAdapter$ViewHolder_ViewBinding<T extends HomeSportsGuessFragment.GoldExchangeAdapter.ViewHolder> implements Unbinder {
    protected T target;

    public HomeSportsGuessFragment$GoldExchangeAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is missing from the row layout or the view there
        // has a different type.
        target.crystalPic = Utils.findRequiredViewAsType(source, R.id.crystal_pic, "field 'crystalPic'", ImageView.class);
        target.crystalBuyGold = Utils.findRequiredViewAsType(source, R.id.crystal_buy_gold, "field 'crystalBuyGold'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds the target already cleared and throws, so each binding can be
        // undone only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.crystalPic = null;
        target.crystalBuyGold = null;

        this.target = null;
    }
}
