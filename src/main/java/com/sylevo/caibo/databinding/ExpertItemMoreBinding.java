/*
 * Binds a "more" row: a LinearLayout root holding a divider view and a text view, exposed as
 * spaceLine and moreText. The static table puts the divider in slot 1 and the text in slot 2, and
 * the constructor casts those slots. bind only accepts a root carrying this layout's tag. Nothing
 * is bound from variables. dirtyFlags, guarded by the instance monitor, flips between pending and
 * clear.
 */
package com.sylevo.caibo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.caibo.R;

public class ExpertItemMoreBinding extends ViewDataBinding {
    
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Set in the static block, where it maps view ids to the slots filled by mapBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView moreText;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final View spaceLine;
    /**
     * -1 keeps hasPendingBindings true until executeBindings stores 0.
     */
    private long dirtyFlags = -1;
    
    public ExpertItemMoreBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        // Three slots: root, divider and text.
        Object[] os = mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds);
        this.moreText = (TextView)os[2];
        this.rootLayout = (LinearLayout)os[0];
        // Slot 0 is the root. Its layout tag is cleared after bind has checked it.
        this.rootLayout.setTag(null);
        // Slot 1 is kept as a plain View, so no cast beyond View is required.
        this.spaceLine = (View)os[1];
        setRootTag(view);
        // Attaches the binding, then marks it dirty and requests a rebind.
        invalidateAll();
    }
    
    @NonNull
    public static ExpertItemMoreBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Fails for a null or foreign tag, and control falls through to the throw.
        if ("layout/expert_item_more_0".equals(view.getTag())) {
            return new ExpertItemMoreBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Accepts any id and keeps no value.
        return true;
    }
    
    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            // Zeroed under the lock. No view is updated.
            this.dirtyFlags = 0;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // Scheduled outside the synchronized block, after the flag is 1.
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }
    
    static {
        sViewsWithIds = new SparseIntArray();
        // R.id.space_line maps to slot 1 (spaceLine) and R.id.expert_item_more maps to slot 2
        // (moreText). These indices must agree with the constructor.
        sViewsWithIds.put(R.id.space_line, 1);
        sViewsWithIds.put(R.id.expert_item_more, 2);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this returns false.
        return false;
    }
}
