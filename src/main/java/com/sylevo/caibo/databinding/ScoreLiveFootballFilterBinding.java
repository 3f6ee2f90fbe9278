/*
 * Holds typed references to the views of one filter layout so callers can use them without calling
 * findViewById, and binds no data. The static table assigns each view with an id a slot number.
 * The constructor has mapBindings fill a six-slot array from the view tree and casts each slot
 * into its field. The dirty-flag methods only track whether a rebind is pending, and
 * executeBindings has nothing to write.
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

import com.sylevo.caibo.R;

public class ScoreLiveFootballFilterBinding extends ViewDataBinding {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final TextView filterJx;
    @NonNull
    public final TextView filterAll;
    @NonNull
    public final TextView filterEmpty;
    @NonNull
    public final TextView matchCount;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Starts with every bit set, so the binding already counts as pending before the constructor
     * calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    
    static {
        sViewsWithIds.put(R.id.matchCount, 1);
        sViewsWithIds.put(R.id.filterall, 2);
        sViewsWithIds.put(R.id.filterempty, 3);
        sViewsWithIds.put(R.id.filter_jx, 4);
        sViewsWithIds.put(R.id.recyclerview, 5);
    }
    
    public ScoreLiveFootballFilterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 6 covers the root plus the five views in the table. A new entry needs a larger
        // size, or its slot falls outside the array.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.filterJx = (TextView) bindings[4];
        this.filterAll = (TextView) bindings[2];
        this.filterEmpty = (TextView) bindings[3];
        this.matchCount = (TextView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // The root is recognised by its layout tag, and that tag is cleared once the root is
        // found.
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[5];
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        invalidateAll();
    }
    
    @NonNull
    public static ScoreLiveFootballFilterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag must name this exact layout. A view from any other layout throws, and the
        // message includes the tag it had.
        if ("layout/activity_scorelivefootballfilter_0".equals(view.getTag())) {
            return new ScoreLiveFootballFilterBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so every id is reported as set and the value is
        // dropped.
        return true;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and zeroing the flags under the lock ends the pending state, which makes
            // hasPendingBindings return false afterwards.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // batch finished
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a change is never handled.
        return false;
    }
}
