/*
 * Looks up thirteen views by id and exposes them as public fields. Among them are a toolbar, a
 * HorizontalScrollView, an IssueDateLayout, a pull-to-refresh frame with a RecyclerView, an
 * emptyText view and a loading bar with its layout. No data is bound. dirtyFlags is the only
 * mutable state: invalidateAll() sets it and executeBindings() clears it, both under the instance
 * lock.
 */
package com.sylevo.caibo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.caibo.R;
import com.sylevo.cp365.customview.IssueDateLayout;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class ActivityFullTimeBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long dirtyFlags = -1L;
    @NonNull
    public final ImageView calendar;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final HorizontalScrollView idHorizontalScrollView;
    @NonNull
    public final ContentLoadingProgressBar includeLoadingProgressbar;
    @NonNull
    public final IssueDateLayout issueDate;
    @NonNull
    public final LinearLayout llLoading;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final PtrFrameLayout ptrFrameLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView sort;
    @NonNull
    public final Toolbar themeToolbarActionbar;
    @NonNull
    public final ImageView themeToolbarReturn;
    @NonNull
    public final TextView toolbarName;
    @NonNull
    public final View view;

    static {
        sViewsWithIds.put(R.id.theme_toolbar_actionbar, 1);
        sViewsWithIds.put(R.id.theme_toolbar_return, 2);
        sViewsWithIds.put(R.id.toolbar_name, 3);
        sViewsWithIds.put(R.id.sort, 4);
        // The field calendar is read from R.id.calender in slot 5, so the id and the field are
        // spelled differently.
        sViewsWithIds.put(R.id.calender, 5);
        // R.id.view fills slot 6 and is kept as a plain View, so any view class in the layout fits
        // that cast.
        sViewsWithIds.put(R.id.view, 6);
        sViewsWithIds.put(R.id.id_horizontal_scroll_view, 7);
        sViewsWithIds.put(R.id.issue_date, 8);
        sViewsWithIds.put(R.id.ptrFrameLayout, 9);
        sViewsWithIds.put(R.id.recyclerView, 10);
        sViewsWithIds.put(R.id.emptytext, 11);
        sViewsWithIds.put(R.id.ll_loading, 12);
        sViewsWithIds.put(R.id.include_loading_progressbar, 13);
    }

    public ActivityFullTimeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fourteen slots: the root at 0 plus slots 1 to 13 above.
        Object[] views = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.calendar = (ImageView) views[5];
        this.emptyText = (TextView) views[11];
        this.idHorizontalScrollView = (HorizontalScrollView) views[7];
        this.includeLoadingProgressbar = (ContentLoadingProgressBar) views[13];
        this.issueDate = (IssueDateLayout) views[8];
        this.llLoading = (LinearLayout) views[12];
        this.rootLayout = (LinearLayout) views[0];
        // Only the root's tag is cleared, because every other view here is found by id.
        this.rootLayout.setTag(null);
        this.ptrFrameLayout = (PtrFrameLayout) views[9];
        this.recyclerView = (RecyclerView) views[10];
        this.sort = (TextView) views[4];
        this.themeToolbarActionbar = (Toolbar) views[1];
        this.themeToolbarReturn = (ImageView) views[2];
        this.toolbarName = (TextView) views[3];
        this.view = (View) views[6];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ActivityFullTimeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; any other tag, or none, throws.
        if ("layout/activity_full_time_0".equals(view.getTag())) {
            return new ActivityFullTimeBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            // The pass only consumes the flag, since no view here takes a bound value.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 stands for a full refresh, which stays pending until executeBindings() clears it.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so every change callback is ignored.
        return false;
    }
}
