/*
 * Maps the ten views of the activity_basketball_sort_event layout into final fields once, in the
 * constructor: mapBindings walks the root into a ten-slot array, and the static id table says
 * which slot each id lands in. No expression is bound, so the dirty flag only records that a
 * rebind was asked for; executeBindings clears it and touches no view.
 */
package com.sylevo.caibo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.caibo.R;

/**
 * Binds the activity_basketball_sort_event layout: the title bar, league/type tabs, the grouped
 * league list, the option grid, the empty text and select-all/none. It has no variables.
 */
public class BasketballSortEventBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // With no included layouts, mapBindings is given null for them and walks only this
        // layout's own views.
        sIncludes = null;
        // Slot 0 is the root; every other view is found by its id.
        sViewsWithIds = new SparseIntArray();
        // Each slot number here must equal the index the constructor reads, e.g. confirm_btn goes
        // to slot 3 and confirmBtn is bindings[3]; a mismatch puts the wrong view in a field or
        // fails its cast.
        sViewsWithIds.put(R.id.back_btn, 1);
        sViewsWithIds.put(R.id.title_tv, 2);
        sViewsWithIds.put(R.id.confirm_btn, 3);
        sViewsWithIds.put(R.id.tab_layout, 4);
        sViewsWithIds.put(R.id.league_list_view, 5);
        sViewsWithIds.put(R.id.content_list_view, 6);
        sViewsWithIds.put(R.id.empty_view, 7);
        sViewsWithIds.put(R.id.select_all_btn, 8);
        sViewsWithIds.put(R.id.deselect_all_btn, 9);
    }

    // views
    @NonNull
    public final ImageView backBtn;
    @NonNull
    public final TextView confirmBtn;
    @NonNull
    public final GridView contentListView;
    @NonNull
    public final TextView deselectAllBtn;
    @NonNull
    public final TextView emptyView;
    @NonNull
    public final ExpandableListView leagueListView;
    @NonNull
    public final TextView selectAllBtn;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final TextView titleTv;
    /**
     * The root LinearLayout is held privately, only so its tag can be cleared in the constructor.
     */
    @NonNull
    private final LinearLayout mboundView0;
    // variables

    public BasketballSortEventBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 10 is the root plus the nine views with ids, so it must stay above the highest
        // slot, 9, or reading bindings[9] goes out of range.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.backBtn = (ImageView) bindings[1];
        this.confirmBtn = (TextView) bindings[3];
        this.contentListView = (GridView) bindings[6];
        this.deselectAllBtn = (TextView) bindings[9];
        this.emptyView = (TextView) bindings[7];
        this.leagueListView = (ExpandableListView) bindings[5];
        this.selectAllBtn = (TextView) bindings[8];
        this.tabLayout = (TabLayout) bindings[4];
        this.titleTv = (TextView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's plain tag carried the layout marker that bind checks; it is cleared once the
        // views are mapped.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starting dirty and asking for a rebind makes executeBindings run once after creation.
        invalidateAll();
    }

    @NonNull
    public static BasketballSortEventBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view from another layout, or with no tag, throws here; calling equals on the literal
        // keeps a null tag from causing a NullPointerException.
        if (!"layout/activity_basketball_sort_event_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BasketballSortEventBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, because invalidateAll sets
            // the flag to 1.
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
        synchronized (this) {
            // Reading and zeroing under the same lock as invalidateAll makes hasPendingBindings
            // turn false once this has run.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Nothing is bound from the layout; the screen sets these views itself.
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
