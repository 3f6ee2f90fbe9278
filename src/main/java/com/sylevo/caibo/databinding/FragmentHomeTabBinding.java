/*
 * Gives typed access to the TabLayout, divider View and ViewPager of a RelativeLayout-rooted
 * layout. bind checks the root's layout tag, and the constructor maps the tree into four slots and
 * casts each. dirtyFlags marks a pending pass that executeBindings clears, since no variables
 * drive any view.
 */
package com.sylevo.caibo.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.sylevo.caibo.R;

public class FragmentHomeTabBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Declared as a plain View, so the constructor's cast accepts any view type at the divider id.
     */
    @NonNull
    public final View divider;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final TabLayout tablayout;
    @NonNull
    public final ViewPager viewpager;
    private long dirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.tablayout, 1);
        sViewsWithIds.put(R.id.divider, 2);
        sViewsWithIds.put(R.id.viewpager, 3);
    }

    public FragmentHomeTabBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root at 0 and the three mapped ids at 1 to 3.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.divider = (View) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the layout tag that mapBindings consumed; afterwards the plain tag no longer
        // matches, so bind on the same view would throw.
        this.rootLayout.setTag(null);
        this.tablayout = (TabLayout) bindings[1];
        this.viewpager = (ViewPager) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // Asks the base class to schedule a binding pass instead of running executeBindings here.
        requestRebind();
    }

    @NonNull
    public static FragmentHomeTabBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if ("layout/fragment_home_tab_0".equals(view.getTag())) {
            return new FragmentHomeTabBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the constructor registered no observed fields, so no change can
        // call for a rebind.
        return false;
    }
}
