/*
 * Exposes a FrameLayout root's PtrFrameLayout, RecyclerView and empty-state TextView as typed
 * public fields, with no data expressions to bind. The constructor has mapBindings fill a
 * four-slot array from the static id table, casts each slot into its field, clears the root's
 * layout tag, attaches itself to the root and requests a rebind. The three flag methods share
 * dirtyFlags under this object's lock. bind() builds an instance only for a root tagged with this
 * layout.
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

public class FragmentWorldCupVideoBinding extends ViewDataBinding
{

    /**
     * Null: there are no included layouts.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Resource id to slot; slots 1 to 3 here, slot 0 for the root.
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
    private final FrameLayout rootLayout;

    public FragmentWorldCupVideoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root)
    {
        // Zero observable fields, so nothing is watched.
        super(bindingComponent, root, 0);
        // All bits set until invalidateAll() lowers it to 1. hasPendingBindings() stays true until executeBindings() runs.
        dirtyFlags = -1L;
        // 4 slots for the root and three ids.
        Object mapBindings[] = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // Slot 3 comes from R.id.empty, so the field name and the id differ.
        emptyView = (TextView)mapBindings[3];
        rootLayout = (FrameLayout)mapBindings[0];
        // After this, binding the same root again fails the tag check.
        rootLayout.setTag(null);
        ptrFrameLayout = (PtrFrameLayout)mapBindings[1];
        recyclerView = (RecyclerView)mapBindings[2];
        // Attaches this binding to the root view.
        setRootTag(root);
        // Runs after all fields are set.
        invalidateAll();
    }

    // Only clears the dirty flags; this layout binds no expressions
    @Override
    protected void executeBindings()
    {
        // The lock is shared with the other flag methods, so this reset and invalidateAll cannot
        // interleave.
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
        // Outside the lock; the library then schedules executeBindings, which clears the flags.
        requestRebind();
    }

    /**
     * Stores nothing; returns true for every id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)
    {
        return true;
    }

    @NonNull
    public static FragmentWorldCupVideoBinding bind(@NonNull View view, @Nullable DataBindingComponent component)
    {
        // Null or mismatched tags both fail here, and the exception message quotes the tag.
        if(!"layout/fragment_world_cup_video_0".equals(view.getTag()))
        {
            throw new RuntimeException((new StringBuilder()).append("view tag isn't correct on view:").append(view.getTag()).toString());
        } else
        {
            return new FragmentWorldCupVideoBinding(component, view);
        }
    }

    static 
    {
        // Slot numbers must match the constructor's indices.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ptrFrameLayout, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
        sViewsWithIds.put(R.id.empty, 3);
    }

    /**
     * Returns false because no fields are observed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
