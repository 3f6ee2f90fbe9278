/*
 * Holds direct references to the eleven id-carrying views of the odds change screen, so the screen
 * can fill them without repeated lookups. The constructor walks the inflated tree once through
 * mapBindings, using the id-to-slot table from the static block, then casts each slot to its
 * field. The slot numbers in the table and in those casts must agree. executeBindings sets no view
 * and only clears the dirty flags, so the flag handling serves the base class's rebind cycle and
 * nothing else.
 */
package com.sylevo.caibo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.caibo.R;

/**
 * Binds the activity_odds_detail layout: the odds change screen: back button, company and change
 * column titles, the company list and the change list. It has no variables.
 */
public class OddsDetailBinding extends ViewDataBinding {

    /**
     * Stays null because the layout pulls in no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    /**
     * Id-to-slot table shared by all instances and filled once when the class loads.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0 is the root; every other view is found by its id.
        sViewsWithIds = new SparseIntArray();
        // Slots run from 1 to 11 with no gaps. Adding a view needs an entry here, a field, a cast
        // in the constructor and a larger array size passed to mapBindings.
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_left_name, 2);
        sViewsWithIds.put(R.id.tv_right_name, 3);
        sViewsWithIds.put(R.id.tv_update_time, 4);
        sViewsWithIds.put(R.id.tv_first_title, 5);
        sViewsWithIds.put(R.id.tv_second_title, 6);
        sViewsWithIds.put(R.id.left_column_header, 7);
        sViewsWithIds.put(R.id.right_column_header, 8);
        sViewsWithIds.put(R.id.tv_third_title, 9);
        sViewsWithIds.put(R.id.rv_left, 10);
        sViewsWithIds.put(R.id.rv_right, 11);
    }

    // views
    @NonNull
    public final ImageView ivBack;
    /**
     * Typed as a plain View, so only View methods can be called on it without a cast.
     */
    @NonNull
    public final View leftColumnHeader;
    @NonNull
    public final FrameLayout rightColumnHeader;
    @NonNull
    public final RecyclerView rvLeft;
    @NonNull
    public final RecyclerView rvRight;
    @NonNull
    public final TextView tvFirstTitle;
    @NonNull
    public final TextView tvLeftName;
    @NonNull
    public final TextView tvRightName;
    @NonNull
    public final TextView tvSecondTitle;
    @NonNull
    public final TextView tvThirdTitle;
    @NonNull
    public final TextView tvUpdateTime;
    @NonNull
    private final LinearLayout mboundView0;
    // variables

    public OddsDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 12 covers root slot 0 plus slots 1 to 11, so it must stay above the highest
        // slot in the table.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        // Each cast must match the view class used in the layout. A mismatch throws
        // ClassCastException when the binding is built.
        this.ivBack = (ImageView) bindings[1];
        this.leftColumnHeader = (View) bindings[7];
        this.rightColumnHeader = (FrameLayout) bindings[8];
        this.rvLeft = (RecyclerView) bindings[10];
        this.rvRight = (RecyclerView) bindings[11];
        this.tvFirstTitle = (TextView) bindings[5];
        this.tvLeftName = (TextView) bindings[2];
        this.tvRightName = (TextView) bindings[3];
        this.tvSecondTitle = (TextView) bindings[6];
        this.tvThirdTitle = (TextView) bindings[9];
        this.tvUpdateTime = (TextView) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Slot 0 is the root view, so this removes the layout tag that bind() checks. Calling
        // bind() on the same root again then fails that check.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so it can be retrieved from the view later.
        setRootTag(root);
        // Replaces the all-ones start value with the single invalidate bit and schedules a rebind.
        // hasPendingBindings then reports true until executeBindings runs.
        invalidateAll();
    }

    @NonNull
    public static OddsDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from activity_odds_detail carries this tag. Any other view,
        // including one with a null tag, throws, and its tag is shown in the message.
        if (!"layout/activity_odds_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OddsDetailBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        // Flags are written under this object's lock, the same lock executeBindings takes to read
        // and clear them.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // No variables: the value is dropped and true is returned, like the other bindings without
        // variables.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing in one locked step means a rebind requested while bindings run sets
        // fresh bits instead of having them wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Nothing is bound from the layout; the screen sets these views itself.
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
