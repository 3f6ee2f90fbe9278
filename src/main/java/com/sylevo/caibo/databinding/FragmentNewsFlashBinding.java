/*
 * Binds the news flash fragment layout, exposing a PtrFrameLayout, a RecyclerView and a date
 * header TextView as final fields under a FrameLayout root. mapBindings fills a four-slot array
 * from the view tree once. The constructor casts each slot, clears the root tag, stores itself on
 * the root and schedules a first rebind. With no variables, that rebind just resets the dirty flag
 * to zero.
 */
package com.sylevo.caibo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sylevo.caibo.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class FragmentNewsFlashBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final PtrFrameLayout flashPtrFrameLayout;
    @NonNull
    public final RecyclerView flashRecyclerView;
    @NonNull
    public final TextView itemFlashDateHead;
    @NonNull
    private final FrameLayout rootLayout;
    /**
     * 0 means nothing is pending; any other value, here -1 at start or 1 after invalidateAll,
     * means a rebind is due.
     */
    private long dirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.flash_ptrFrameLayout, 1);
        sViewsWithIds.put(R.id.flash_recyclerView, 2);
        sViewsWithIds.put(R.id.item_flash_date_head, 3);
    }

    public FragmentNewsFlashBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.flashPtrFrameLayout = (PtrFrameLayout) bindings[1];
        this.flashRecyclerView = (RecyclerView) bindings[2];
        // Slot 3 is item_flash_date_head per the static table; these casts must stay in step with
        // that table.
        this.itemFlashDateHead = (TextView) bindings[3];
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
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
        // Returns true for any id without storing the value.
        return true;
    }

    @NonNull
    public static FragmentNewsFlashBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/fragment_news_flash_0".equals(view.getTag())) {
            return new FragmentNewsFlashBinding(bindingComponent, view);
        }
        // The message names the tag that was found, or null if the view had none.
        throw new RuntimeException(new StringBuilder().append("view tag isn't correct on view:").append(view.getTag()).toString());
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
