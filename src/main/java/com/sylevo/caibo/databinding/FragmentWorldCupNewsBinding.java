/*
 * Exposes a two-view layout, a PtrFrameLayout root that holds a RecyclerView, as typed fields
 * without binding any data. The constructor runs mapBindings over a two-slot array, keeps slot 0
 * as the public ptrFrameLayout and slot 1 as recyclerView, then attaches itself to the root and
 * asks for a first rebind. The three flag methods guard the shared dirtyFlags with this object's
 * lock, and bind() refuses any view lacking this layout's tag.
 */
package com.sylevo.caibo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

import com.sylevo.caibo.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class FragmentWorldCupNewsBinding extends ViewDataBinding
{

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Only the RecyclerView needs an id entry; the root is found as slot 0 without one.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Read and written under this object's lock by the flag methods; -1 at construction, 1 after
     * invalidateAll, 0 after executeBindings.
     */
    private long dirtyFlags;
    @NonNull
    public final PtrFrameLayout ptrFrameLayout;
    @NonNull
    public final RecyclerView recyclerView;

    public FragmentWorldCupNewsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root)
    {
        super(bindingComponent, root, 0);
        // Every bit set until invalidateAll() below lowers it to 1; either value reports pending
        // work.
        dirtyFlags = -1L;
        // 2 slots: the root in slot 0 and R.id.recyclerView in slot 1.
        Object mapBindings[] = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        ptrFrameLayout = (PtrFrameLayout)mapBindings[0];
        // Here the root is itself a public field, so its layout tag is cleared through that field.
        ptrFrameLayout.setTag(null);
        recyclerView = (RecyclerView)mapBindings[1];
        setRootTag(root);
        // Comes after all field assignments, so the requested rebind sees a complete object.
        invalidateAll();
    }

    // Only clears the dirty flags; this layout binds no expressions
    @Override
    protected void executeBindings()
    {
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
        requestRebind();
    }

    /**
     * Keeps no value and reports true for every id; the class declares no variables.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)
    {
        return true;
    }

    @NonNull
    public static FragmentWorldCupNewsBinding bind(@NonNull View view, @Nullable DataBindingComponent component)
    {
        // Matches only the exact tag string, so a null tag or another layout's tag throws.
        if(!"layout/fragment_world_cup_news_0".equals(view.getTag()))
        {
            throw new RuntimeException((new StringBuilder()).append("view tag isn't correct on view:").append(view.getTag()).toString());
        } else
        {
            return new FragmentWorldCupNewsBinding(component, view);
        }
    }

    static 
    {
        // Holds a single entry, so only slots 0 and 1 are ever filled.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 1);
    }

    /**
     * With no observed fields this answers false and leaves the flags untouched.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
