/*
 * Gives typed access to the views of one inflated screen: four text views, a PtrFrameLayout and a
 * RecyclerView, with no data bound to them. The constructor calls mapBindings once to fill a
 * seven-slot array from the static id table, copies each slot into a final field, tags the root
 * with this binding and requests a first rebind. The long dirtyFlags is shared by executeBindings,
 * hasPendingBindings and invalidateAll, each holding this object's lock; executeBindings resets it
 * to zero and touches no view. bind() is the checked entry point and throws for a root whose
 * layout tag differs.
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

public class FragmentWorldCupMatchBinding extends ViewDataBinding
{

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Resource id to array slot, filled in the static block; slot 0 is reserved for the root
     * LinearLayout.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long dirtyFlags;
    @NonNull
    public final TextView lastTv;
    @NonNull
    public final TextView lunciTv;
    @NonNull
    public final TextView nextTv;
    @NonNull
    public final PtrFrameLayout ptrFrameLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView selectYearTv;
    @NonNull
    private final LinearLayout rootLayout;

    public FragmentWorldCupMatchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root)
    {
        // Zero local observable fields, so nothing is registered for onFieldChange to hear.
        super(bindingComponent, root, 0);
        // All bits set until invalidateAll() lowers it to 1. hasPendingBindings() returns true until executeBindings() clears it.
        dirtyFlags = -1L;
        // 7 slots: the root at 0 plus the six ids at 1 to 6 registered below.
        Object mapBindings[] = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        lastTv = (TextView)mapBindings[2];
        lunciTv = (TextView)mapBindings[4];
        rootLayout = (LinearLayout)mapBindings[0];
        // Drops the layout tag once mapping has read it; calling bind() again on this root would
        // then throw.
        rootLayout.setTag(null);
        nextTv = (TextView)mapBindings[3];
        ptrFrameLayout = (PtrFrameLayout)mapBindings[5];
        recyclerView = (RecyclerView)mapBindings[6];
        selectYearTv = (TextView)mapBindings[1];
        // Records this binding on the root view so it can be found from the view later.
        setRootTag(root);
        // Must follow the field assignments, because it requests a rebind of the finished object.
        invalidateAll();
    }

    // Only clears the dirty flags; this layout binds no expressions
    @Override
    protected void executeBindings()
    {
        // Shares the lock with the other flag methods, so a reset cannot interleave with a
        // concurrent invalidateAll.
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
        // Called outside the lock; the library then schedules executeBindings, which brings the
        // flags back to 0.
        requestRebind();
    }

    /**
     * Keeps nothing and answers true for any id, as there are no variable fields.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)
    {
        return true;
    }

    @NonNull
    public static FragmentWorldCupMatchBinding bind(@NonNull View view, @Nullable DataBindingComponent component)
    {
        // Both a missing tag and another layout's tag end here; the message shows the actual tag
        // value.
        if(!"layout/fragment_world_cup_match_0".equals(view.getTag()))
        {
            throw new RuntimeException((new StringBuilder()).append("view tag isn't correct on view:").append(view.getTag()).toString());
        } else
        {
            return new FragmentWorldCupMatchBinding(component, view);
        }
    }

    static 
    {
        // Slots must agree with the constructor's casts, e.g. R.id.lunci_tv is slot 4, read into
        // lunciTv.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.selectYearTv, 1);
        sViewsWithIds.put(R.id.last_tv, 2);
        sViewsWithIds.put(R.id.next_tv, 3);
        sViewsWithIds.put(R.id.lunci_tv, 4);
        sViewsWithIds.put(R.id.ptrFrameLayout, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
    }

    /**
     * Nothing is observed, so this returns false and never marks the binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
