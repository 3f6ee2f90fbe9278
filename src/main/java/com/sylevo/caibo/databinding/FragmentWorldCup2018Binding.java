/*
 * Wraps one inflated view tree so a tab strip, a title container and a NonSwipeableViewPager can
 * be reached as public fields; no data is bound to them. The constructor has the library's
 * mapBindings walk the tree once and fill a four-slot array from the static id-to-slot table, then
 * reads each slot into a field. bind() only builds an instance for a root carrying the expected
 * layout tag. After construction, the three flag methods share one long under this object's lock,
 * so the invalidate-and-rebind cycle runs but has nothing to update.
 */
package com.sylevo.caibo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.sylevo.caibo.R;
import com.sylevo.cp365.customview.NonSwipeableViewPager;

public class FragmentWorldCup2018Binding extends ViewDataBinding
{

    /**
     * No included sub-layouts, so mapBindings is handed null and resolves plain views only.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each view's resource id to its slot in the mapBindings array; slot 0 belongs to the
     * root, so these use 1 to 3.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long dirtyFlags;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final FrameLayout titleView;
    @NonNull
    public final NonSwipeableViewPager viewPager;
    @NonNull
    private final LinearLayout rootLayout;

    public FragmentWorldCup2018Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root)
    {
        // The 0 tells the base class there are no observable fields to watch, which leaves
        // onFieldChange nothing to react to.
        super(bindingComponent, root, 0);
        // All bits set until invalidateAll() below lowers it to 1. Either way, hasPendingBindings() reports pending work until
        // executeBindings() clears it.
        dirtyFlags = -1L;
        // Size 4 is the root plus the three ids in sViewsWithIds; a slot number of 4 or more would
        // not fit the array.
        Object mapBindings[] = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        rootLayout = (LinearLayout)mapBindings[0];
        // Clears the layout tag after mapping, so a second bind() on this same root fails its tag
        // check.
        rootLayout.setTag(null);
        tabLayout = (TabLayout)mapBindings[2];
        titleView = (FrameLayout)mapBindings[1];
        viewPager = (NonSwipeableViewPager)mapBindings[3];
        // Stores this binding on the root under the library's own key, where lookups such as
        // DataBindingUtil.getBinding find it.
        setRootTag(root);
        // Called last, so every final field is assigned before a rebind is requested.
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
     * Stores nothing and returns true for any id; the class has no variable fields to set.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)
    {
        return true;
    }

    @NonNull
    public static FragmentWorldCup2018Binding bind(@NonNull View view, @Nullable DataBindingComponent component)
    {
        // A null tag also fails this equals test, because the literal is the receiver; the
        // exception message then ends in "null".
        if(!"layout/fragment_world_cup2018_0".equals(view.getTag()))
        {
            throw new RuntimeException((new StringBuilder()).append("view tag isn't correct on view:").append(view.getTag()).toString());
        } else
        {
            return new FragmentWorldCup2018Binding(component, view);
        }
    }

    static 
    {
        // Slots here must match the indices cast in the constructor, e.g. R.id.viewpager is slot 3
        // and becomes viewPager.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_view, 1);
        sViewsWithIds.put(R.id.tabLayout, 2);
        sViewsWithIds.put(R.id.viewpager, 3);
    }

    /**
     * Returns false for every change, so no field change ever marks the flags dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
