/*
 * Binds the basketball real-time layout to typed fields: a pull-to-refresh frame with a recycler
 * view, an empty text and a loading row with a progress bar. The views are resolved once in the
 * constructor through the id map. The binding has no variables, so the rest of the class only
 * manages one dirty bit under the instance lock.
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

public class FragmentLiveBasketballRealTimeBinding extends ViewDataBinding {
    /**
     * Five ids map to slots 1 through 5; ll_loading is 4 and include_loading_progressbar is 5.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ptrFrameLayout, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
        sViewsWithIds.put(R.id.emptytext, 3);
        sViewsWithIds.put(R.id.ll_loading, 4);
        sViewsWithIds.put(R.id.include_loading_progressbar, 5);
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
    // runtime
    private long mDirtyFlags = -1L;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public FragmentLiveBasketballRealTimeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots: slot 0 holds the root, so the highest mapped index, 5, still fits.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.emptyText = (TextView) bindings[3];
        this.loadingProgressBar = (ContentLoadingProgressBar) bindings[5];
        this.loadingLayout = (LinearLayout) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the layout tag from the root now that mapping has used it.
        this.rootLayout.setTag(null);
        this.ptrFrameLayout = (PtrFrameLayout) bindings[1];
        this.recyclerView = (RecyclerView) bindings[2];
        setRootTag(root);
        // Leaves the dirty flag at 1 and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so true is returned for any id and the value is ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings runs, and again after each
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @NonNull
    public static FragmentLiveBasketballRealTimeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Checking the tag first means a mismatched view throws before any cast can fail.
        if (!"layout/fragment_live_basketball_real_time_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentLiveBasketballRealTimeBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing to zero is the whole binding pass; no view is written.
            mDirtyFlags = 0;
        }
    }

}
