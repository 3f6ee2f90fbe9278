/*
 * Binds the match details info fragment layout: a date TextView, a PtrFrameLayout and a
 * RecyclerView under a LinearLayout root. mapBindings fills four slots from the table, which names
 * its ids through the fully qualified R class. The constructor casts each slot into a final field,
 * stores itself on the root and schedules the first rebind. No variables exist, so that rebind
 * only resets the dirty flag.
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
import android.widget.TextView;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class MatchDetailsInfoBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final TextView infoDate;
    @NonNull
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1;
    @NonNull
    public final PtrFrameLayout ptrFrameLayout;
    @NonNull
    public final RecyclerView recyclerView;

    static {
        sViewsWithIds.put(com.sylevo.caibo.R.id.infodate, 1);
        sViewsWithIds.put(com.sylevo.caibo.R.id.ptrFrameLayout, 2);
        sViewsWithIds.put(com.sylevo.caibo.R.id.recyclerview, 3);
    }

    public MatchDetailsInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 4 covers the root slot plus the three table ids; the casts below read slots 0 to 3.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.infoDate = (TextView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ptrFrameLayout = (PtrFrameLayout) bindings[2];
        this.recyclerView = (RecyclerView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing to 0 ends the pending state that invalidateAll set.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true without keeping the value, because nothing in this layout reads a variable.
        return true;
    }

    @NonNull
    public static MatchDetailsInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // This tag string is the layout's marker and differs from the class name; only a view
        // carrying it is bound.
        if ("layout/fragment_matchdetailsinfo_0".equals(view.getTag())) {
            return new MatchDetailsInfoBinding(bindingComponent, view);
        }
        throw new RuntimeException(new StringBuilder().append("view tag isn't correct on view:").append(view.getTag()).toString());
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
