/*
 * Turns an inflated list layout into a binding whose public fields are a PtrFrameLayout, a
 * RecyclerView and an empty-state TextView, with no data bound. The constructor fills a four-slot
 * array through mapBindings and the static id table, assigns the fields, removes the root's layout
 * tag, tags the root with this binding and requests a first rebind. Afterwards the three flag
 * methods share dirtyFlags under this object's lock. bind() is the checked way in and throws for a
 * root with the wrong tag.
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

import in.srain.cube.views.ptr.PtrFrameLayout;

public class FragmentWorldCupRankScoreBinding extends ViewDataBinding
{

    /**
     * Null since no sub-layouts are included.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table; ids take slots 1 to 3 because slot 0 is the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long dirtyFlags;
    @NonNull
    public final TextView emptyView;
    @NonNull
    public final PtrFrameLayout ptrFrameLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    private final LinearLayout rootLayout;

    public FragmentWorldCupRankScoreBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root)
    {
        // No observable fields, so nothing is watched.
        super(bindingComponent, root, 0);
        // All bits set until invalidateAll() lowers it to 1. hasPendingBindings() stays true until executeBindings() runs.
        dirtyFlags = -1L;
        // Size 4 covers the root and the three mapped ids.
        Object mapBindings[] = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // Slot 3 comes from R.id.empty, so the field name and the id differ.
        emptyView = (TextView)mapBindings[3];
        rootLayout = (LinearLayout)mapBindings[0];
        // After this, bind() on the same root fails its tag check.
        rootLayout.setTag(null);
        ptrFrameLayout = (PtrFrameLayout)mapBindings[1];
        recyclerView = (RecyclerView)mapBindings[2];
        setRootTag(root);
        // Placed last so the rebind request sees every field set.
        invalidateAll();
    }

    // Only clears the dirty flags; this layout binds no expressions
    @Override
    protected void executeBindings()
    {
        // Same lock as hasPendingBindings and invalidateAll, so no update is lost mid-reset.
        synchronized (this)
        {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }

    // Whether any dirty flag is still set
    @Override
    public boolean hasPendingBindings()
    {
        boolean pending;
        synchronized (this)
        {
            pending = dirtyFlags != 0L;
        }
        return pending;
    }

    // Marks the whole layout dirty
    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            dirtyFlags = 1L;
        }
        // Outside the lock; the library then schedules executeBindings, which lowers the flags to
        // 0.
        requestRebind();
    }

    /**
     * Stores nothing and reports true for any id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)
    {
        return true;
    }

    @NonNull
    public static FragmentWorldCupRankScoreBinding bind(@NonNull View view, @Nullable DataBindingComponent component)
    {
        // A null tag fails this test too, and the message then ends in "null".
        if(!"layout/fragment_world_cup_rank_score_0".equals(view.getTag()))
        {
            throw new RuntimeException((new StringBuilder()).append("view tag isn't correct on view:").append(view.getTag()).toString());
        } else
        {
            return new FragmentWorldCupRankScoreBinding(component, view);
        }
    }

    static 
    {
        // Order of put calls does not matter; the slot numbers must match the constructor's
        // indices.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ptrFrameLayout, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
        sViewsWithIds.put(R.id.empty, 3);
    }

    /**
     * Returns false, since this binding observes no fields.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
