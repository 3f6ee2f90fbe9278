/*
 * Binds a layout whose root is a single TextView, exposed as emptyText. With no id table,
 * mapBindings fills only slot 0, which is the root itself. bind checks the layout tag, and the
 * constructor clears that tag, attaches the binding and invalidates. dirtyFlags, guarded by the
 * instance monitor, is the only state and only tracks a pending rebind.
 */
package com.sylevo.caibo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

public class CrazyInfoDetailsEmptyBinding extends ViewDataBinding {
    
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final TextView emptyText;
    /**
     * -1 means pending until executeBindings clears it. invalidateAll stores 1.
     */
    private long dirtyFlags = -1;
    
    public CrazyInfoDetailsEmptyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        // One slot, because the root view is the only view collected.
        Object[] os = mapBindings(bindingComponent, view, 1, sIncludes, sViewsWithIds);
        this.emptyText = (TextView)os[0];
        // emptyText is the root, so this clears the layout tag that bind has just checked.
        this.emptyText.setTag(null);
        setRootTag(view);
        // setRootTag attaches the binding before invalidateAll requests the first rebind.
        invalidateAll();
    }
    
    @NonNull
    public static CrazyInfoDetailsEmptyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view whose tag is not exactly this string, null included, falls through to the
        // exception.
        if ("layout/crazy_info_details_empty_0".equals(view.getTag())) {
            return new CrazyInfoDetailsEmptyBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Reports true for every id and keeps no value.
        return true;
    }
    
    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Read and reset happen under one lock. No view is updated.
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // Called outside the lock, after the flag is set to 1.
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero means pending: true after construction or invalidateAll, false after
            // executeBindings.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable fields are registered.
        return false;
    }
}
