/*
 * Holds typed references to a FrameLayout root whose views are a LinearLayout container, a
 * PtrFrameLayout, a RecyclerView and an empty-state TextView, and binds no data to them.
 * mapBindings walks the tree once into a five-slot array keyed by the static id table; the
 * constructor casts each slot, clears the root's layout tag, attaches itself to the root and
 * requests a rebind. The flag methods share dirtyFlags under this object's lock. bind() first
 * checks that the root's tag names this layout.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.caibo.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class FragmentWorldCupRankShootBinding extends ViewDataBinding
{

    /**
     * No included layouts are resolved.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Four ids in slots 1 to 4; slot 0 is the root FrameLayout.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long dirtyFlags;
    @NonNull
    public final LinearLayout dataView;
    @NonNull
    public final TextView emptyView;
    @NonNull
    public final PtrFrameLayout ptrFrameLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    private final FrameLayout rootLayout;

    public FragmentWorldCupRankShootBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root)
    {
        // Zero observable fields, so onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);
        // All bits set until invalidateAll() lowers it to 1.
        dirtyFlags = -1L;
        // 5 slots: root plus four ids, e.g. recyclerView at 3 and emptyView at 4.
        Object mapBindings[] = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        dataView = (LinearLayout)mapBindings[1];
        // Filled from R.id.empty, slot 4.
        emptyView = (TextView)mapBindings[4];
        rootLayout = (FrameLayout)mapBindings[0];
        // Clearing the tag makes a repeat bind() on this root throw.
        rootLayout.setTag(null);
        ptrFrameLayout = (PtrFrameLayout)mapBindings[2];
        recyclerView = (RecyclerView)mapBindings[3];
        // Lets the binding be found from the root view.
        setRootTag(root);
        // Called only after every field is assigned.
        invalidateAll();
    }

    // Only clears the dirty flags; this layout binds no expressions
    @Override
    protected void executeBindings()
    {
        // The lock keeps this reset from interleaving with invalidateAll.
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
     * Nothing is stored; true is returned for every id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)
    {
        return true;
    }

    @NonNull
    public static FragmentWorldCupRankShootBinding bind(@NonNull View view, @Nullable DataBindingComponent component)
    {
        // Only the exact tag string passes; a null or other tag throws with the tag in the
        // message.
        if(!"layout/fragment_world_cup_rank_shoot_0".equals(view.getTag()))
        {
            throw new RuntimeException((new StringBuilder()).append("view tag isn't correct on view:").append(view.getTag()).toString());
        } else
        {
            return new FragmentWorldCupRankShootBinding(component, view);
        }
    }

    static 
    {
        // Slot numbers must line up with the casts in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dataView, 1);
        sViewsWithIds.put(R.id.ptrFrameLayout, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.empty, 4);
    }

    /**
     * Nothing is observed, so this answers false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
