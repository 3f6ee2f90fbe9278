/*
 * Maps the views of the activity_live_my_fans layout to fields: a title view, a PtrFrameLayout, a
 * RecyclerView and the fansEmpty text. bind checks the root tag, and the constructor fills five
 * slots through mapBindings and casts them. No variables are bound, so the dirty-flag methods only
 * record whether executeBindings has run.
 */
package com.sylevo.caibo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylevo.caibo.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class LiveMyFansBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final TextView fansEmpty;
    @NonNull
    public final PtrFrameLayout ptrFrameLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @Nullable
    public final View title;
    @NonNull
    private final RelativeLayout root;
    /**
     * Starts at -1 so the binding is pending until executeBindings clears it to 0.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.ptrFrameLayout, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.fans_empty, 4);
    }

    public LiveMyFansBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 5 slots: the root at 0 plus the four ids registered above.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.fansEmpty = (TextView) bindings[4];
        this.root = (RelativeLayout) bindings[0];
        // Drops the layout tag that bind tested on this root.
        this.root.setTag(null);
        this.ptrFrameLayout = (PtrFrameLayout) bindings[2];
        this.recyclerView = (RecyclerView) bindings[3];
        this.title = (View) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static LiveMyFansBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other tag, or none, throws before a binding is built.
        if (!"layout/activity_live_my_fans_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LiveMyFansBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id without storing anything.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Schedules executeBindings after the flag is set to 1 under the lock.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
