/*
 * Wraps the fragment_recommendlist layout: a RelativeLayout root holding an emptyView TextView and
 * a RecyclerView, which the list screen fills through the public fields. Construction maps the two
 * ids to slots 1 and 2, keeps the root private and marks the binding dirty. executeBindings does
 * nothing beyond resetting that flag.
 */
package com.valrovo.expert.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valrovo.expert.R;

public class FragmentRecommendListBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps emptyView to slot 1 and include_recyclerview to slot 2, matching the casts in the
     * constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final TextView emptyView;
    public final RecyclerView includeRecyclerview;
    private final RelativeLayout rootLayout;
    /**
     * The initial -1 marks every bit as dirty until the first pass runs.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.emptyView, 1);
        sViewsWithIds.put(R.id.include_recyclerview, 2);
    }

    public FragmentRecommendListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // A length of 3 is the root plus the two mapped views.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.emptyView = (TextView) bindings[1];
        this.includeRecyclerview = (RecyclerView) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's tag after mapping. setRootTag then records this binding on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static FragmentRecommendListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The expected tag names fragment_recommendlist, which is not the class name. Only a root
        // carrying exactly this tag is accepted.
        if ("layout/fragment_recommendlist_0".equals(view.getTag())) {
            return new FragmentRecommendListBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        // Any nonzero value makes hasPendingBindings() return true.
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are tracked.
        return false;
    }
}
