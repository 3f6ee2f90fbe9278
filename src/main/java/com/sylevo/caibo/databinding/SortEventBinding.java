/*
 * Holds the views of a selection screen: a toolbar with a back image, title and confirm text,
 * tabs, an expandable list, a grid with an empty-state text, three action texts and a sidebar
 * stub. Several fields are named for their role rather than their id: check_all feeds
 * selectAllButton, clear feeds deselectAllButton and gridview feeds contentList. The constructor
 * fills fourteen slots, wraps the sidebar stub in a ViewStubProxy and stores this binding on the
 * root. executeBindings clears the flags and forwards the pass to the sidebar's binding once that
 * binding exists.
 */
package com.sylevo.caibo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylevo.caibo.R;

public class SortEventBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.theme_toolbar_actionbar, 1);
        sViewsWithIds.put(R.id.theme_toolbar_return, 2);
        sViewsWithIds.put(R.id.toolbar_name, 3);
        sViewsWithIds.put(R.id.confirm, 4);
        sViewsWithIds.put(R.id.tablayout, 5);
        sViewsWithIds.put(R.id.all_layout, 6);
        sViewsWithIds.put(R.id.league_list, 7);
        sViewsWithIds.put(R.id.sidebar_layout, 8);
        sViewsWithIds.put(R.id.gridview, 9);
        sViewsWithIds.put(R.id.emptytext, 10);
        sViewsWithIds.put(R.id.five_league, 11);
        sViewsWithIds.put(R.id.check_all, 12);
        sViewsWithIds.put(R.id.clear, 13);
    }
    /**
     * Every bit is set at the start, so the binding counts as pending until the first pass.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final RelativeLayout allLayout;
    @NonNull
    public final TextView selectAllButton;
    @NonNull
    public final TextView deselectAllButton;
    @NonNull
    public final TextView confirmButton;
    @NonNull
    public final TextView emptyView;
    @NonNull
    public final TextView fiveLeagueButton;
    @NonNull
    public final GridView contentList;
    @NonNull
    public final ExpandableListView leagueListView;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final ViewStubProxy sidebarLayout;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final Toolbar themeToolbarActionbar;
    @NonNull
    public final ImageView backView;
    @NonNull
    public final TextView titleText;

    public SortEventBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 14 must stay one above the highest slot in the table.
        Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.allLayout = (RelativeLayout) bindings[6];
        this.selectAllButton = (TextView) bindings[12];
        this.deselectAllButton = (TextView) bindings[13];
        this.confirmButton = (TextView) bindings[4];
        this.emptyView = (TextView) bindings[10];
        this.fiveLeagueButton = (TextView) bindings[11];
        this.contentList = (GridView) bindings[9];
        this.leagueListView = (ExpandableListView) bindings[7];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Callers reach the sidebar through this proxy, both before and after the stub inflates.
        this.sidebarLayout = new ViewStubProxy((ViewStub) bindings[8]);
        // Gives the proxy this binding's component, which it uses when it creates a binding for
        // the inflated sidebar layout.
        this.sidebarLayout.setContainingBinding(this);
        this.tabLayout = (TabLayout) bindings[5];
        this.themeToolbarActionbar = (Toolbar) bindings[1];
        // theme_toolbar_return feeds backView and toolbar_name feeds titleText, so the field names
        // do not match the ids.
        this.backView = (ImageView) bindings[2];
        this.titleText = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override public void invalidateAll() {
        synchronized (this) {
            // Assigning a single flag is enough, because no data is bound in this layout.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @NonNull
    public static SortEventBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag must name this layout, otherwise the call throws and the message includes
        // the tag it found.
        if (!"layout/activity_sort_event_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SortEventBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so any id is reported as set and the value is ignored.
        return true;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Stays null until the sidebar stub inflates a layout that has a binding. Before that, the
        // pass does nothing beyond clearing the flags.
        if (sidebarLayout.getBinding() != null) {
            executeBindingsOn(sidebarLayout.getBinding());
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a change is never handled.
        return false;
    }
}
