/*
 * Collects the views of a search screen: a toolbar, a cancel text, an edit field with a close
 * icon, and two lists, one for results and one for search history. mapBindings() uses the ID table
 * to put each view in its slot of a 6-slot array, with the LinearLayout root at slot 0, and the
 * constructor casts each slot into its field. bind() checks the layout tag first. invalidateAll(),
 * hasPendingBindings() and executeBindings() share one dirty flag, guarded by the binding's own
 * lock.
 */
package com.sylevo.caibo.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.caibo.R;
import com.sylevo.cp365.customview.EditTextWithCloseIcon;

public class ActivityCrazySearchBinding extends android.databinding.ViewDataBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView cancelSearch;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final EditTextWithCloseIcon searchEdit;

    @NonNull
    public final RecyclerView searchHistory;

    @NonNull
    public final Toolbar toolbarActionbar;
    
    private long mDirtyFlags = -1L;
    
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_actionbar, 1);
        // The cancel text view is found by R.id.canclesearch. The field name cancelSearch has no
        // effect on the lookup.
        sViewsWithIds.put(R.id.canclesearch, 2);
        sViewsWithIds.put(R.id.search_edit, 3);
        sViewsWithIds.put(R.id.recyclerview, 4);
        sViewsWithIds.put(R.id.search_history, 5);
    }
    
    public ActivityCrazySearchBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots are needed: slot 0 for the root plus the IDs mapped to slots 1 through 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.cancelSearch = (TextView) bindings[2];
        this.rootView = (LinearLayout) bindings[0];
        this.rootView.setTag(null);
        this.recyclerView = (RecyclerView) bindings[4];
        // The cast needs the layout to use EditTextWithCloseIcon at R.id.search_edit. A plain
        // EditText there would throw a ClassCastException.
        this.searchEdit = (EditTextWithCloseIcon) bindings[3];
        // The two RecyclerViews sit in separate slots, 4 for results and 5 for history. Swapping
        // their table entries would swap which list each field refers to.
        this.searchHistory = (RecyclerView) bindings[5];
        this.toolbarActionbar = (Toolbar) bindings[1];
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
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @NonNull
    public static ActivityCrazySearchBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_crazy_search_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCrazySearchBinding(bindingComponent, view);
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
