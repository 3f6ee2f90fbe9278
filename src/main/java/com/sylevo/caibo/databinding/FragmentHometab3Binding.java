/*
 * Binds the third home tab layout, a title bar with a close button and search text above a tab
 * strip and a view pager, to typed view fields. The views are found once through the id map at
 * construction. The layout has no variables or observed fields, so the remaining methods only set,
 * report and clear one dirty bit under the binding's lock.
 */
package com.sylevo.caibo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylevo.caibo.R;

public class FragmentHometab3Binding extends ViewDataBinding {
    /**
     * Each layout id maps to a fixed slot, 1 through 8, in the array that mapBindings returns.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.game_title, 1);
        sViewsWithIds.put(R.id.close_page, 2);
        sViewsWithIds.put(R.id.top_layout, 3);
        sViewsWithIds.put(R.id.game_search, 4);
        sViewsWithIds.put(R.id.tab_Rl, 5);
        sViewsWithIds.put(R.id.tablayout, 6);
        sViewsWithIds.put(R.id.atten_indicator, 7);
        sViewsWithIds.put(R.id.viewPager, 8);
    }

    // views
    @NonNull
    public final ImageView attenIndicator;
    @NonNull
    public final ImageView closePage;
    @NonNull
    public final TextView gameSearch;
    @NonNull
    public final RelativeLayout gameTitle;
    @NonNull
    public final RelativeLayout tabRl;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final RelativeLayout topLayout;
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    private final RelativeLayout rootLayout;
    // runtime
    private long mDirtyFlags = -1L;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public FragmentHometab3Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Nine slots: slot 0 is the root and slots 1 to 8 follow the map. For example, close_page
        // is mapped to 2, so it is read back from bindings[2] as closePage.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.attenIndicator = (ImageView) bindings[7];
        this.closePage = (ImageView) bindings[2];
        this.gameSearch = (TextView) bindings[4];
        this.gameTitle = (RelativeLayout) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Drops the root's layout tag after mapping; setRootTag below then stores this binding on
        // the root view.
        this.rootLayout.setTag(null);
        this.tabRl = (RelativeLayout) bindings[5];
        this.tabLayout = (TabLayout) bindings[6];
        this.topLayout = (RelativeLayout) bindings[3];
        this.viewPager = (ViewPager) bindings[8];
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
        // The lock keeps this write from interleaving with the read-and-clear in executeBindings
        // on another thread.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules a rebind pass that ends in executeBindings.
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
        // No observable fields are watched, so a field change never marks this binding dirty.
        return false;
    }

    @NonNull
    public static FragmentHometab3Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null or different tag fails equals and raises RuntimeException before any view is
        // cast.
        if (!"layout/fragment_hometab_3_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentHometab3Binding(bindingComponent, view);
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
