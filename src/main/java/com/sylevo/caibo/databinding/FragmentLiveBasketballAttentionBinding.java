/*
 * Binds the basketball attention layout to typed fields: a pull-to-refresh frame around a recycler
 * view, plus an unloginview text, an empty text and a loading row with a progress bar. mapBindings
 * resolves all six views into a seven-slot array when the binding is built. After that,
 * invalidateAll, hasPendingBindings and executeBindings only set, test and clear one dirty bit, as
 * the layout binds no variables.
 */
package com.sylevo.caibo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.caibo.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class FragmentLiveBasketballAttentionBinding extends ViewDataBinding {
    /**
     * Id-to-slot table shared by all instances; the slot numbers fix where each view lands in the
     * bindings array.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ptrFrameLayout, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
        sViewsWithIds.put(R.id.unloginview, 3);
        sViewsWithIds.put(R.id.emptytext, 4);
        sViewsWithIds.put(R.id.ll_loading, 5);
        sViewsWithIds.put(R.id.include_loading_progressbar, 6);
    }

    // views
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final ContentLoadingProgressBar loadingProgressBar;
    @NonNull
    public final LinearLayout loadingLayout;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final PtrFrameLayout ptrFrameLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView unloginView;
    // runtime
    private long mDirtyFlags = -1L;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public FragmentLiveBasketballAttentionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots: the root at 0, then ptrFrameLayout 1, recyclerView 2, unloginview 3,
        // emptytext 4, ll_loading 5 and the progress bar 6.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.emptyText = (TextView) bindings[4];
        this.loadingProgressBar = (ContentLoadingProgressBar) bindings[6];
        this.loadingLayout = (LinearLayout) bindings[5];
        // The root must be a LinearLayout, or this cast throws ClassCastException.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ptrFrameLayout = (PtrFrameLayout) bindings[1];
        this.recyclerView = (RecyclerView) bindings[2];
        this.unloginView = (TextView) bindings[3];
        // Stores this binding on the root, so the binding can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-bits value -1 with the single bit 1; both are non-zero,
                // so a rebind stays pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Nothing observable is registered, so this always reports no change.
        return false;
    }

    @NonNull
    public static FragmentLiveBasketballAttentionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/fragment_live_basketball_attention_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentLiveBasketballAttentionBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

}
