/*
 * Exposes the nine views of the wallet screen: a gold-bean card and a cash card, each with title,
 * amount and action text, plus a tips icon on the cash card. No data is bound. Construction maps
 * views into slots by id, casts them to fields and marks the binding dirty, and executeBindings
 * only clears that mark. The caller writes amounts and handles taps through the public fields.
 */
package com.sylevo.caibo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylevo.caibo.R;

/**
 * Binds the activity_sports_wallet layout: the gold-bean and cash cards with their amounts and
 * actions. It has no variables.
 */
public class SportsWalletBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0 is the root; every other view is found by its id.
        sViewsWithIds = new SparseIntArray();
        // The gold card takes slots 1-4 and the cash card slots 5-9; the extra cash slot is the
        // tips icon.
        sViewsWithIds.put(R.id.wallet_gold_view, 1);
        sViewsWithIds.put(R.id.wallet_gold_title_tv, 2);
        sViewsWithIds.put(R.id.wallet_gold_amount_tv, 3);
        sViewsWithIds.put(R.id.wallet_gold_get_tv, 4);
        sViewsWithIds.put(R.id.wallet_cash_view, 5);
        sViewsWithIds.put(R.id.wallet_cash_title_tv, 6);
        sViewsWithIds.put(R.id.wallet_cash_tips_iv, 7);
        sViewsWithIds.put(R.id.wallet_cash_amount_tv, 8);
        sViewsWithIds.put(R.id.wallet_cash_get_tv, 9);
    }

    // views
    @NonNull
    public final TextView walletCashAmountTv;
    @NonNull
    public final TextView walletCashGetTv;
    @NonNull
    public final ImageView walletCashTipsIv;
    @NonNull
    public final TextView walletCashTitleTv;
    @NonNull
    public final RelativeLayout walletCashView;
    @NonNull
    public final TextView walletGoldAmountTv;
    @NonNull
    public final TextView walletGoldGetTv;
    @NonNull
    public final TextView walletGoldTitleTv;
    @NonNull
    public final RelativeLayout walletGoldView;
    @NonNull
    private final LinearLayout mboundView0;
    // variables

    public SportsWalletBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 10 slots: the root in slot 0 plus the nine mapped ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.walletCashAmountTv = (TextView) bindings[8];
        this.walletCashGetTv = (TextView) bindings[9];
        this.walletCashTipsIv = (ImageView) bindings[7];
        this.walletCashTitleTv = (TextView) bindings[6];
        this.walletCashView = (RelativeLayout) bindings[5];
        this.walletGoldAmountTv = (TextView) bindings[3];
        this.walletGoldGetTv = (TextView) bindings[4];
        this.walletGoldTitleTv = (TextView) bindings[2];
        this.walletGoldView = (RelativeLayout) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's layout tag is cleared here, so bind on this same root would now throw.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag word with 0x1, so exactly one pass is pending after
        // construction.
        invalidateAll();
    }

    @NonNull
    public static SportsWalletBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Guards the casts in the constructor: only a root carrying this layout's tag is accepted.
        if (!"layout/activity_sports_wallet_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SportsWalletBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag, and it marks a full pass.
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction or invalidateAll until executeBindings zeroes the word.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // No variables: the value is dropped and true is returned, like the other bindings without
        // variables.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Zeroing under the same lock as invalidateAll keeps a flag raised after this point for
        // the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Nothing is bound from the layout; the screen sets these views itself.
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
