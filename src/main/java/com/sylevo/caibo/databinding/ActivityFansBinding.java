/*
 * Binds the fans layout: it looks up the root layout, a pull-to-refresh frame and a RecyclerView,
 * and exposes the last two to callers. There are no variables to bind. executeBindings() only
 * clears the flag that the constructor's invalidateAll() set, so hasPendingBindings() turns false
 * after the first pass.
 */
package com.sylevo.caibo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.sylevo.caibo.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class ActivityFansBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long dirtyFlags = -1L;
    @NonNull
    public final PtrFrameLayout ptrFrameLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    private final LinearLayout rootLayout;

    static {
        // Both child views are found by id: ptrFrameLayout goes to slot 1 and the recycler to slot
        // 2 of the array mapBindings returns.
        sViewsWithIds.put(R.id.ptrFrameLayout, 1);
        sViewsWithIds.put(R.id.recyclerview, 2);
    }

    public ActivityFansBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: 0 for the root, and 1 and 2 from sViewsWithIds. Only the root's tag is
        // cleared, since the other two views are found by id.
        Object[] views = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) views[0];
        this.rootLayout.setTag(null);
        this.ptrFrameLayout = (PtrFrameLayout) views[1];
        this.recyclerView = (RecyclerView) views[2];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ActivityFansBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/activity_fans_0".equals(view.getTag())) {
            // Any root whose tag is not this layout's, including a null tag, throws instead of
            // binding.
            return new ActivityFansBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            // Consuming the flag is the whole pass, because no view here takes a bound value.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 stands for a full refresh. hasPendingBindings() reports pending work until executeBindings() clears it.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so every change callback is ignored.
        return false;
    }
}
