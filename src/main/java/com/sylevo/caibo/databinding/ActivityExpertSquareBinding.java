/*
 * Binds the expert square screen: a return image, a TabLayout and a ViewPager under a LinearLayout
 * root. mapBindings() fills a 4-slot array from the three-entry ID table, with the root at slot 0.
 * The constructor casts each slot, clears the root's layout tag and then flags a pending rebind.
 * bind() refuses any view whose tag is not this layout's, and executeBindings() only resets the
 * dirty flag.
 */
package com.sylevo.caibo.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.sylevo.caibo.R;

public class ActivityExpertSquareBinding extends android.databinding.ViewDataBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView squareReturn;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager viewPager;
    
    /**
     * All bits are set until the constructor's invalidateAll() stores 0x1. executeBindings() later
     * brings the value to 0.
     */
    private long mDirtyFlags = -1L;
    
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // R.id.square_return is the only ID that differs from the rank binding's table. The tab
        // layout and pager use the same IDs and slots there.
        sViewsWithIds.put(R.id.square_return, 1);
        sViewsWithIds.put(R.id.tabLayout, 2);
        sViewsWithIds.put(R.id.viewPager, 3);
    }
    
    public ActivityExpertSquareBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root plus slots 1 to 3 from the table.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootView = (LinearLayout) bindings[0];
        // After this the tag no longer equals the layout string, so bind() on this view would
        // throw.
        this.rootView.setTag(null);
        this.squareReturn = (ImageView) bindings[1];
        this.tabLayout = (TabLayout) bindings[2];
        this.viewPager = (ViewPager) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero value, including the initial -1, reports a pending rebind.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @NonNull
    public static ActivityExpertSquareBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The check compares the whole tag string, so a view from a different layout is rejected
        // even if it has the same child IDs.
        if (!"layout/activity_expert_square_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityExpertSquareBinding(bindingComponent, view);
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
