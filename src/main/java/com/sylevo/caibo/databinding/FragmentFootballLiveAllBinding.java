/*
 * Gives typed access to the views of a LinearLayout-rooted list screen. These are a
 * PtrFrameLayout, a RecyclerView, an empty-state TextView, and a loading LinearLayout with a
 * ContentLoadingProgressBar. bind checks the root's tag; the constructor then maps the tree into
 * six slots, casts each, tags the root with the binding and flags a first pass. No variable or
 * observable field is wired in, so passes just reset dirtyFlags.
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

public class FragmentFootballLiveAllBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Filled from the view with id emptytext; the field name differs from the id only in case.
     */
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
    private long dirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.ptrFrameLayout, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
        sViewsWithIds.put(R.id.emptytext, 3);
        sViewsWithIds.put(R.id.ll_loading, 4);
        sViewsWithIds.put(R.id.include_loading_progressbar, 5);
    }

    public FragmentFootballLiveAllBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root at 0 plus the five ids mapped in the static block.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.emptyText = (TextView) bindings[3];
        this.includeLoadingProgressbar = (ContentLoadingProgressBar) bindings[5];
        this.llLoading = (LinearLayout) bindings[4];
        // Slot 0 is the root, found by its layout tag rather than by an id in sViewsWithIds.
        this.rootLayout = (LinearLayout) bindings[0];
        // Clearing the tag right after mapping means a second bind on this view fails the tag
        // check.
        this.rootLayout.setTag(null);
        this.ptrFrameLayout = (PtrFrameLayout) bindings[1];
        this.recyclerView = (RecyclerView) bindings[2];
        setRootTag(root);
        invalidateAll();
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
        // Accepts every id and ignores the value, as this binding declares no variables.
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
        // Runs after the flag is set and outside the lock, so the scheduled pass sees the new
        // flag.
        requestRebind();
    }

    @NonNull
    public static FragmentFootballLiveAllBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if ("layout/fragment_football_live_all_0".equals(view.getTag())) {
            return new FragmentFootballLiveAllBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
