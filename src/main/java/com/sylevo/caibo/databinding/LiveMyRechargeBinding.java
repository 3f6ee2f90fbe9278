/*
 * Holds references to the views of the activity_live_my_recharge layout: a toolbar, title and
 * detail texts, a RecyclerView and two recharge text views. It has no binding variables. Its work
 * is mapping ids to array slots in the static block and casting those slots to fields in the
 * constructor. It also keeps the dirty flag the base class uses to decide whether a rebind is
 * pending. bind checks the root view's tag before building an instance.
 */
package com.sylevo.caibo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.caibo.R;

public class LiveMyRechargeBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 0 and 1, the root and an inner LinearLayout, are matched by tag rather than by id,
        // so the ids start at 2 and end at 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_actionbar, 2);
        sViewsWithIds.put(R.id.treasuretitle, 3);
        sViewsWithIds.put(R.id.account_detail_tv, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
        sViewsWithIds.put(R.id.sports_recharge_crystal_tv, 6);
        sViewsWithIds.put(R.id.sports_crystal_recharge_state, 7);
    }

    /**
     * Starts with every bit set, so hasPendingBindings is true from construction until
     * executeBindings runs.
     */
    private long dirtyFlags = -1;
    @NonNull
    public final TextView accountDetailText;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final LinearLayout contentLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView crystalRechargeState;
    @NonNull
    public final TextView crystalRechargeText;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView treasureTitle;

    public LiveMyRechargeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 8 slots cover indices 0 through 7, and both tag-matched layouts count among them.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.accountDetailText = (TextView) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        // Both tag-matched LinearLayouts have their tags cleared once matched: the root here and
        // the inner layout just after.
        this.rootLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[5];
        this.crystalRechargeState = (TextView) bindings[7];
        this.crystalRechargeText = (TextView) bindings[6];
        this.toolbar = (Toolbar) bindings[2];
        this.treasureTitle = (TextView) bindings[3];
        setRootTag(root);

        invalidateAll();
    }

    @NonNull
    public static LiveMyRechargeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout passes. Any other view throws with the tag it did
        // carry.
        if ("layout/activity_live_my_recharge_0".equals(view.getTag())) {
            return new LiveMyRechargeBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so every id is accepted and ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and zeroing the flag under the lock means a concurrent invalidateAll either
        // happens first and is consumed here, or leaves the flag set for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }
}
