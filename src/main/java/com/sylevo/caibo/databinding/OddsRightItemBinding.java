/*
 * Gives the odds list adapter typed access to the seven id-carrying views of one odds change row.
 * One mapBindings pass over the row's tree fills an eight-slot array, indexed through the static
 * id-to-slot table. Each slot is then cast to its field. No data is bound from the layout, so a
 * row's content comes only from whoever holds these fields.
 */
package com.sylevo.caibo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.caibo.R;

/**
 * Binds the item_odds_detail_right layout: one odds change: the three values, the change time and
 * the closing line. It has no variables.
 */
public class OddsRightItemBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    /**
     * Built once per class. Slot 0 is left for the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0 is the root; every other view is found by its id.
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 7 are used, which is why mapBindings is given a size of 8.
        sViewsWithIds.put(R.id.tv_win, 1);
        sViewsWithIds.put(R.id.tv_same, 2);
        // extraCellA and extraCellB are held only as View and FrameLayout, so text calls on them
        // need a cast.
        sViewsWithIds.put(R.id.extra_cell_a, 3);
        sViewsWithIds.put(R.id.extra_cell_b, 4);
        sViewsWithIds.put(R.id.tv_lost, 5);
        sViewsWithIds.put(R.id.tv_change_date, 6);
        sViewsWithIds.put(R.id.last_line, 7);
    }

    // views
    @NonNull
    public final View extraCellA;
    @NonNull
    public final FrameLayout extraCellB;
    @NonNull
    public final View lastLine;
    @NonNull
    public final TextView tvChangeDate;
    @NonNull
    public final TextView tvLost;
    @NonNull
    public final TextView tvSame;
    @NonNull
    public final TextView tvWin;
    @NonNull
    private final LinearLayout mboundView0;
    // variables

    public OddsRightItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 8 must exceed the highest slot number. Raise it together with any new table
        // entry.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        // A cast fails with ClassCastException if the layout's view class differs from the field
        // type.
        this.extraCellA = (View) bindings[3];
        this.extraCellB = (FrameLayout) bindings[4];
        this.lastLine = (View) bindings[7];
        this.tvChangeDate = (TextView) bindings[6];
        this.tvLost = (TextView) bindings[5];
        this.tvSame = (TextView) bindings[2];
        this.tvWin = (TextView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the layout tag from the root, so a later bind() on this same row view no longer
        // passes the tag check.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the single invalidate bit and requests a rebind, so the row reports pending
        // bindings until the next pass.
        invalidateAll();
    }

    @NonNull
    public static OddsRightItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view inflated from any other layout, or carrying no tag, makes this throw with the tag
        // it found.
        if (!"layout/item_odds_detail_right_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OddsRightItemBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs the flags, since 0x1 is the only bit this class uses.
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
        // The flags are read and reset atomically. Their value is not used further because nothing
        // here depends on them.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Nothing is bound from the layout; the screen sets these views itself.
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
