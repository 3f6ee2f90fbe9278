/*
 * Holds typed references to a PtrFrameLayout, a RecyclerView, an empty-state TextView, and a
 * loading LinearLayout with a ContentLoadingProgressBar, all inside a LinearLayout root. Views are
 * located once, in the constructor, by mapBindings filling a six-slot array from the root and the
 * ids in sViewsWithIds. bind must pass the root-tag check first. dirtyFlags is shared by every
 * method under this object's lock and only marks whether a pass is pending, since no data feeds
 * any view.
 */
package com.sylevo.caibo.databinding;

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

public class FragmentFootballLiveRealTimeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final ContentLoadingProgressBar includeLoadingProgressbar;
    @NonNull
    public final LinearLayout llLoading;
    @NonNull
    public final PtrFrameLayout ptrFrameLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * All bits set until the constructor's invalidateAll sets it to 1; either way
     * hasPendingBindings reports true until the first executeBindings.
     */
    private long dirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.ptrFrameLayout, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
        // Resource id emptytext fills slot 3, which the constructor assigns to emptyText.
        sViewsWithIds.put(R.id.emptytext, 3);
        sViewsWithIds.put(R.id.ll_loading, 4);
        sViewsWithIds.put(R.id.include_loading_progressbar, 5);
    }

    public FragmentFootballLiveRealTimeBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.emptyText = (TextView) bindings[3];
        this.includeLoadingProgressbar = (ContentLoadingProgressBar) bindings[5];
        this.llLoading = (LinearLayout) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        // Frees the root's plain tag once mapping has used it; setRootTag below then attaches this
        // binding to the root.
        this.rootLayout.setTag(null);
        this.ptrFrameLayout = (PtrFrameLayout) bindings[1];
        this.recyclerView = (RecyclerView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, -1 or 1, counts as pending.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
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

    @NonNull
    public static FragmentFootballLiveRealTimeBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Requires the exact layout tag ending in _0; a null tag or one from another layout
        // throws, and the tag goes into the message.
        if ("layout/fragment_football_live_real_time_0".equals(view.getTag())) {
            return new FragmentFootballLiveRealTimeBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
