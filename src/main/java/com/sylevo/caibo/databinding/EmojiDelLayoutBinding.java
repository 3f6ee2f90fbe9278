/*
 * Binds a layout whose only collected view is its FrameLayout root. It exposes no fields and binds
 * no variables. bind checks the root's layout tag, and the constructor maps one slot, clears the
 * tag, attaches itself and invalidates. dirtyFlags, guarded by the instance monitor, only tracks
 * whether a rebind is pending.
 */
package com.sylevo.caibo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

public class EmojiDelLayoutBinding extends ViewDataBinding {
    
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final FrameLayout rootLayout;
    /**
     * -1 has every bit set, so hasPendingBindings is true before the first executeBindings.
     */
    private long dirtyFlags = -1;
    
    public EmojiDelLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        // One slot: the root. With no id table, nothing else is gathered.
        Object[] os = mapBindings(bindingComponent, view, 1, sIncludes, sViewsWithIds);
        this.rootLayout = (FrameLayout)os[0];
        // Clears the layout tag that bind has just matched.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
    
    @NonNull
    public static EmojiDelLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/emoji_del_layout_0".equals(view.getTag())) {
            // Built only when the tag equals this layout's tag. Otherwise, including when the tag
            // is null, control reaches the throw.
            return new EmojiDelLayoutBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Accepts any id without storing the value.
        return true;
    }
    
    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            // Reset under the lock, after which no rebind is pending.
            this.dirtyFlags = 0;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // Called after the synchronized block, with the flag already 1.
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
        // No observable fields are registered, so this returns false.
        return false;
    }
}
