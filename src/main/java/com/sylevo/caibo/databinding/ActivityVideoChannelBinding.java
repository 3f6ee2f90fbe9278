/*
 * Wraps a layout whose only bound view is its LinearLayout root, so it exposes no view fields and
 * holds no variables. bind checks the root's layout tag before it constructs anything. The
 * constructor maps a single slot, clears the root tag, attaches itself to the root and then
 * invalidates. dirtyFlags is guarded by the instance monitor: invalidateAll sets it,
 * executeBindings clears it and hasPendingBindings reads it.
 */
package com.sylevo.caibo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

public class ActivityVideoChannelBinding extends ViewDataBinding {
    
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Starts at -1 (all bits set), so the binding counts as pending before its first
     * executeBindings. Any nonzero value means pending.
     */
    private long dirtyFlags = -1;
    
    public ActivityVideoChannelBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        // One slot only: os[0] is the root, and with no id table nothing else is collected.
        Object[] os = mapBindings(bindingComponent, view, 1, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout)os[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
    
    @NonNull
    public static ActivityVideoChannelBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Calling equals on the literal tolerates a null tag. A view without the tag fails the
        // check and reaches the throw, with the message "view tag isn't correct on view:null".
        if ("layout/activity_videochannel_0".equals(view.getTag())) {
            return new ActivityVideoChannelBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Accepts any id and value without storing either.
        return true;
    }
    
    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Copies and zeroes the flags under the lock. No view is written, so afterwards
            // hasPendingBindings returns false.
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // Requested after the synchronized block ends, so the monitor is not held while the rebind
        // is scheduled.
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
        return false;
    }
}
