/*
 * Binds the live screen layout, a title bar with sort text and a setting image above a
 * NonSwipeableViewPager, to typed view fields. Lookup by id happens once in the constructor
 * through the static map. Nothing is bound from variables or observed fields, so the remaining
 * overrides just set, test and clear one dirty bit.
 */
package com.sylevo.caibo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylevo.caibo.R;
import com.sylevo.cp365.customview.NonSwipeableViewPager;

public class FragmentLiveBinding extends ViewDataBinding {
    /**
     * Maps title_view, sort, setting and viewpager to slots 1 through 4.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_view, 1);
        sViewsWithIds.put(R.id.sort, 2);
        sViewsWithIds.put(R.id.setting, 3);
        sViewsWithIds.put(R.id.viewpager, 4);
    }

    // views
    @NonNull
    public final ImageView settingButton;
    @NonNull
    public final TextView sortText;
    @NonNull
    public final RelativeLayout titleView;
    @NonNull
    public final NonSwipeableViewPager viewPager;
    @NonNull
    private final RelativeLayout rootLayout;
    // runtime
    private long mDirtyFlags = -1L;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public FragmentLiveBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots. setting is mapped to 3 and becomes settingButton, so it must be an
        // ImageView, or the cast throws.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.settingButton = (ImageView) bindings[3];
        this.sortText = (TextView) bindings[2];
        this.titleView = (RelativeLayout) bindings[1];
        this.viewPager = (NonSwipeableViewPager) bindings[4];
        // Attaches this binding to the root view, so it can later be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The lock pairs with the read-and-clear in executeBindings, so the two never
                // interleave.
                mDirtyFlags = 0x1L;
        }
        // Asks the base class to schedule a pass that later calls executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // With no observed fields, no field change can request a rebind.
        return false;
    }

    @NonNull
    public static FragmentLiveBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // An exact tag match is required; a null tag also fails and throws.
        if (!"layout/fragment_live_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentLiveBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

}
