/*
 * Gives typed access to a header layout holding a RecyclerView, an AutoScrollViewPager and a
 * TopicListIndicator under a LinearLayout root, with no data bound. The constructor fills a
 * four-slot array through mapBindings and the static id table, assigns the three public fields,
 * clears the root's layout tag, tags the root with this binding and requests a first rebind. The
 * three flag methods share dirtyFlags under this object's lock. bind() rejects any root not tagged
 * with the expected layout name.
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

import com.sylevo.android.view.autoscrollviewpager.AutoScrollViewPager;
import com.sylevo.caibo.R;
import com.sylevo.cp365.customview.TopicListIndicator;

public class WorldCupNewsHeaderBinding extends ViewDataBinding
{

    /**
     * Null because no layouts are included.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Ids take slots 1 to 3; slot 0 is the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long dirtyFlags;
    @NonNull
    public final TopicListIndicator bannerIndicator;
    @NonNull
    public final AutoScrollViewPager bannerViewpager;
    @NonNull
    public final RecyclerView matchRecyclerView;
    @NonNull
    private final LinearLayout rootLayout;

    public WorldCupNewsHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root)
    {
        // No observable fields are watched.
        super(bindingComponent, root, 0);
        // All bits set until invalidateAll() lowers it to 1.
        dirtyFlags = -1L;
        // 4 slots: root at 0, matchRecyclerView at 1, bannerViewpager at 2, bannerIndicator at 3.
        Object mapBindings[] = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        bannerIndicator = (TopicListIndicator)mapBindings[3];
        bannerViewpager = (AutoScrollViewPager)mapBindings[2];
        matchRecyclerView = (RecyclerView)mapBindings[1];
        rootLayout = (LinearLayout)mapBindings[0];
        // Once cleared, the tag no longer passes bind(), so a repeat bind on this root throws.
        rootLayout.setTag(null);
        // Lets the binding be found from the root view.
        setRootTag(root);
        // Called only once the fields are assigned.
        invalidateAll();
    }

    // Only clears the dirty flags; this layout binds no expressions
    @Override
    protected void executeBindings()
    {
        // Same lock as the other flag methods, so this reset cannot interleave with invalidateAll.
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
     * Returns true for any id without storing it.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)
    {
        return true;
    }

    @NonNull
    public static WorldCupNewsHeaderBinding bind(@NonNull View view, @Nullable DataBindingComponent component)
    {
        // Only this exact tag passes; a null tag gives a message ending in "null".
        if(!"layout/fragment_worldcup_news_header_0".equals(view.getTag()))
        {
            throw new RuntimeException((new StringBuilder()).append("view tag isn't correct on view:").append(view.getTag()).toString());
        } else
        {
            return new WorldCupNewsHeaderBinding(component, view);
        }
    }

    static 
    {
        // Slot numbers here must agree with the casts in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.matchRecyclerView, 1);
        sViewsWithIds.put(R.id.bannerViewpager, 2);
        sViewsWithIds.put(R.id.bannerIndicator, 3);
    }

    /**
     * Nothing is observed, so this returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
