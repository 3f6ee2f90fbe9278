/*
 * Binds the football attention layout to typed fields: a pull-to-refresh frame with a recycler
 * view, an unloginview text, an empty text and a loading row holding a progress bar. The views are
 * found once through the id map when the binding is built. The layout has no variables, so the
 * other methods only keep one dirty bit, which starts set and is cleared by executeBindings.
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

public class FragmentLiveFootballAttentionBinding extends ViewDataBinding {
    /**
     * Fixed id-to-slot table; changing a slot number requires changing the matching index in the
     * constructor's casts.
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

    public FragmentLiveFootballAttentionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven-slot array. ll_loading is mapped to 5 and becomes loadingLayout, and
        // include_loading_progressbar is mapped to 6 and becomes loadingProgressBar.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.emptyText = (TextView) bindings[4];
        this.loadingProgressBar = (ContentLoadingProgressBar) bindings[6];
        this.loadingLayout = (LinearLayout) bindings[5];
        this.rootLayout = (LinearLayout) bindings[0];
        // Drops the layout tag from the root once its views are mapped.
        this.rootLayout.setTag(null);
        this.ptrFrameLayout = (PtrFrameLayout) bindings[1];
        this.recyclerView = (RecyclerView) bindings[2];
        this.unloginView = (TextView) bindings[3];
        setRootTag(root);
        // mDirtyFlags started at -1; this sets it to 1 and requests the first pass, so a rebind is
        // pending either way.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is accepted as set, since there is nothing to store.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // No observable fields are registered, so changes are never reported.
        return false;
    }

    @NonNull
    public static FragmentLiveFootballAttentionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view tagged for this layout is accepted; any other tag throws RuntimeException.
        if (!"layout/fragment_live_football_attention_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentLiveFootballAttentionBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zero here makes hasPendingBindings false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }

}
