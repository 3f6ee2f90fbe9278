/*
 * Maps a layout of a FrameLayout root, an empty-state TextView, a SwipeRefreshLayout and a WebView
 * into typed public fields, without binding any data. In its single pass, mapBindings fills a
 * four-slot array from the static id-to-slot table, and the constructor casts the slots, strips
 * the root's layout tag, stores itself on the root and requests a first rebind. dirtyFlags is
 * touched by the three flag methods only under this object's lock. bind() rejects any root whose
 * tag is not this layout's.
 */
package com.sylevo.caibo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sylevo.caibo.R;

public class FragmentWorldCupRankVsBinding extends ViewDataBinding
{

    /**
     * No sub-layouts, so null is passed along.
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
    public final TextView emptyView;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final WebView webView;
    @NonNull
    private final FrameLayout rootLayout;

    public FragmentWorldCupRankVsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root)
    {
        // No observable fields are registered.
        super(bindingComponent, root, 0);
        // All bits set until invalidateAll() lowers it to 1.
        dirtyFlags = -1L;
        // 4 slots: root plus R.id.empty, R.id.swiperefresh and R.id.webview.
        Object mapBindings[] = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // Slot 1, from R.id.empty.
        emptyView = (TextView)mapBindings[1];
        rootLayout = (FrameLayout)mapBindings[0];
        // Once this tag is cleared, bind() on the same root throws.
        rootLayout.setTag(null);
        swipeRefreshLayout = (SwipeRefreshLayout)mapBindings[2];
        webView = (WebView)mapBindings[3];
        // Records this binding on the root view for later lookup.
        setRootTag(root);
        // Last step, so the rebind request sees a finished object.
        invalidateAll();
    }

    // Only clears the dirty flags; this layout binds no expressions
    @Override
    protected void executeBindings()
    {
        // Shares the lock with the other flag methods, so a concurrent invalidate is not lost
        // mid-reset.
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
        // Not under the lock; the library then schedules executeBindings, which resets the flags.
        requestRebind();
    }

    /**
     * Returns true for any id and keeps no value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)
    {
        return true;
    }

    @NonNull
    public static FragmentWorldCupRankVsBinding bind(@NonNull View view, @Nullable DataBindingComponent component)
    {
        // A null tag fails the equals test, so the exception message then shows "null".
        if(!"layout/fragment_world_cup_rank_vs_0".equals(view.getTag()))
        {
            throw new RuntimeException((new StringBuilder()).append("view tag isn't correct on view:").append(view.getTag()).toString());
        } else
        {
            return new FragmentWorldCupRankVsBinding(component, view);
        }
    }

    static 
    {
        // Each slot must match the cast at the same index in the constructor, e.g. slot 3 to
        // WebView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.empty, 1);
        sViewsWithIds.put(R.id.swiperefresh, 2);
        sViewsWithIds.put(R.id.webview, 3);
    }

    /**
     * Always false: no field is observed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
