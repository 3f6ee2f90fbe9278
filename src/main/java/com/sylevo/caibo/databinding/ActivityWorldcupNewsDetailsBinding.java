/*
 * Binds a LinearLayout root with a swipe-to-refresh container and a CustomWebView, exposing the
 * container and the web view as public final fields. The static table places them in slots 1 and
 * 2, and the constructor reads those slots after mapBindings walks the tree. bind first checks the
 * root's layout tag. Nothing is bound from variables. dirtyFlags, guarded by the instance monitor,
 * flips between pending and clear.
 */
package com.sylevo.caibo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.sylevo.caibo.R;
import com.valrovo.corelib.customview.CustomWebView;

public class ActivityWorldcupNewsDetailsBinding extends ViewDataBinding {
    
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Assigned in the static block. It holds the id-to-slot pairs used by mapBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final CustomWebView webView;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Starts with all bits set (-1), so hasPendingBindings is true until the first
     * executeBindings.
     */
    private long dirtyFlags = -1;
    
    public ActivityWorldcupNewsDetailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        // Three slots: 0 for the root, 1 for the refresh container and 2 for the web view.
        Object[] os = mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds);
        this.webView = (CustomWebView)os[2];
        this.swipeRefresh = (SwipeRefreshLayout)os[1];
        this.rootLayout = (LinearLayout)os[0];
        // Slot 0 is the root. Its layout tag is cleared once bind has verified it.
        this.rootLayout.setTag(null);
        setRootTag(view);
        // invalidateAll comes after setRootTag, so the binding is attached to its root before the
        // first rebind is requested.
        invalidateAll();
    }
    
    @NonNull
    public static ActivityWorldcupNewsDetailsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Fails for a null or foreign tag, and control then reaches the throw.
        if ("layout/activity_worldcup_news_details_0".equals(view.getTag())) {
            return new ActivityWorldcupNewsDetailsBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Reports success for any id without keeping the value.
        return true;
    }
    
    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are read and reset together under the lock.
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // Scheduled outside the synchronized block, after the flag is 1.
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }
    
    static {
        sViewsWithIds = new SparseIntArray();
        // R.id.customweb_swiperefresh goes to slot 1 and R.id.custom_webview to slot 2, matching
        // the casts to SwipeRefreshLayout and CustomWebView in the constructor.
        sViewsWithIds.put(R.id.customweb_swiperefresh, 1);
        sViewsWithIds.put(R.id.custom_webview, 2);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable field is registered.
        return false;
    }
}
