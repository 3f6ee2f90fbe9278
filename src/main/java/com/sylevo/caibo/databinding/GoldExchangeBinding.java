/*
 * Holds typed references to the views of the activity_gold_exchange layout, so callers reach them
 * as fields instead of looking them up by id. bind accepts a root view only when its tag is the
 * expected layout string. The constructor then has mapBindings fill a ten-slot array, with the
 * root in slot 0 and the ids in sViewsWithIds in slots 1 to 9, and casts each slot to its field.
 * No variables or observed fields are bound, so the dirty-flag methods only track whether
 * executeBindings has run since the last invalidateAll.
 */
package com.sylevo.caibo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.caibo.R;

public class GoldExchangeBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final TextView accountDetailTv;
    @NonNull
    public final TextView beanCount;
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final TextView crystalCount;
    @NonNull
    public final ImageView liveRechargeHead;
    @NonNull
    public final TextView liveRechargeNickName;
    @NonNull
    public final TextView packageCount;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView treasureTitle;
    @NonNull
    private final LinearLayout root;
    /**
     * Starts at -1 (all bits set), so a new binding reports pending work; invalidateAll sets it to
     * 1 and executeBindings sets it to 0.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.toolbar_actionbar, 1);
        sViewsWithIds.put(R.id.treasuretitle, 2);
        sViewsWithIds.put(R.id.account_detail_tv, 3);
        sViewsWithIds.put(R.id.live_recharge_head, 4);
        sViewsWithIds.put(R.id.live_recharge_nickName, 5);
        sViewsWithIds.put(R.id.package_count, 6);
        sViewsWithIds.put(R.id.bean_count, 7);
        sViewsWithIds.put(R.id.crystal_count, 8);
        sViewsWithIds.put(R.id.content, 9);
    }

    public GoldExchangeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 10 is the slot count: the root at 0 plus the nine ids registered above.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.accountDetailTv = (TextView) bindings[3];
        this.beanCount = (TextView) bindings[7];
        this.contentFrame = (FrameLayout) bindings[9];
        this.crystalCount = (TextView) bindings[8];
        this.liveRechargeHead = (ImageView) bindings[4];
        this.liveRechargeNickName = (TextView) bindings[5];
        this.root = (LinearLayout) bindings[0];
        // Clears the layout tag that bind checked on this same root view.
        this.root.setTag(null);
        this.packageCount = (TextView) bindings[6];
        this.toolbar = (Toolbar) bindings[1];
        this.treasureTitle = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static GoldExchangeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Calling equals on the literal means a view with no tag is rejected with this message
        // rather than a NullPointerException.
        if (!"layout/activity_gold_exchange_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GoldExchangeBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id and stores nothing, since no variable is bound.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Reads and clears the flags under the lock; with no expressions to evaluate, clearing
            // them is the whole update.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // requestRebind runs outside the lock and schedules executeBindings, which resets the flag
        // to 0.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }
}
