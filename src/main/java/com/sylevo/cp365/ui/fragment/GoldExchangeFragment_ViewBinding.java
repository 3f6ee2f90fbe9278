/*
 * Binds the gold exchange screen's views to fields of a GoldExchangeFragment and sends clicks on
 * the diamond count text to its onClick. The constructor finds each view by id under the inflated
 * root, casts it and stores it on the target. unbind clears the same fields and detaches the
 * listener, so the fragment holds no references to a destroyed view tree.
 */
package com.sylevo.cp365.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylevo.caibo.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class GoldExchangeFragment_ViewBinding<T extends GoldExchangeFragment> extends BaseFragment_ViewBinding<T> {
    /**
     * Kept only so unbind can remove the click listener from the diamond count view.
     */
    private View diamondMoneyView;

    public GoldExchangeFragment_ViewBinding(final T t, View view) {
        super(t, view);
        t.mPtrFrameLayout = Utils.findRequiredViewAsType(view, R.id.ptrFrameLayout, "field 'mPtrFrameLayout'", PtrFrameLayout.class);
        t.goldMoneyCountTv = Utils.findRequiredViewAsType(view, R.id.gold_money_count_tv, "field 'goldMoneyCountTv'", TextView.class);
        // Found untyped first because this view both fills a field and takes a listener; a missing
        // id fails here, with the given description in the error.
        View findRequiredView = Utils.findRequiredView(view, R.id.diamond_money_count_tv, "field 'diamondMoneyCountTv' and method 'onClick'");
        t.diamondMoneyCountTv = Utils.castView(findRequiredView, R.id.diamond_money_count_tv, "field 'diamondMoneyCountTv'", TextView.class);
        this.diamondMoneyView = findRequiredView;
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                t.onClick(view2);
            }
        });
        t.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.include_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
        t.iconGoldMoney = Utils.findRequiredViewAsType(view, R.id.icon_gold_money, "field 'iconGoldMoney'", ImageView.class);
        t.iconPresent = Utils.findRequiredViewAsType(view, R.id.icon_present, "field 'iconPresent'", ImageView.class);
        t.img_addexchange = Utils.findRequiredViewAsType(view, R.id.img_addexchange, "field 'img_addexchange'", ImageView.class);
        t.rl_goldmoney = Utils.findRequiredViewAsType(view, R.id.gold_money_rl, "field 'rl_goldmoney'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // The target is read before super.unbind(), so its fields can still be cleared through t
        // afterwards.
        T t = (T) this.target;
        super.unbind();
        t.mPtrFrameLayout = null;
        t.goldMoneyCountTv = null;
        t.diamondMoneyCountTv = null;
        t.mRecyclerView = null;
        t.iconGoldMoney = null;
        t.iconPresent = null;
        t.img_addexchange = null;
        t.rl_goldmoney = null;
        this.diamondMoneyView.setOnClickListener(null);
        this.diamondMoneyView = null;
    }
}
