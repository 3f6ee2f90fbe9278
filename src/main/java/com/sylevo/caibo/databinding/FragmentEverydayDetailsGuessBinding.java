/*
 * Wraps an inflated fragment_everyday_details_guess view tree and hands out its views as typed
 * final fields. The constructor walks the tree once through mapBindings, casts each slot into a
 * field, then marks the binding dirty. Because the layout binds no expressions, executeBindings
 * only clears that mark. bind is the checked way to build a binding for an existing root, and the
 * dirty flag, guarded by the instance lock, is the only mutable state.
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
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylevo.caibo.R;

/**
 * Binds the fragment_everyday_details_guess layout: the play tabs and pager, the gold balance, four
 * stake buttons and the layer the coins fly over. It has no variables.
 */
public class FragmentEverydayDetailsGuessBinding extends ViewDataBinding {

    /**
     * Null tells mapBindings the layout has no included sub-layouts to bind.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    /**
     * Maps a view's resource id to its slot in the array that mapBindings returns.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0 is the root; every other view is found by its id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab_layout, 1);
        sViewsWithIds.put(R.id.view_pager, 2);
        sViewsWithIds.put(R.id.gold_text, 3);
        // Each stake button comes just before its amount text, so button N sits in slot 4 plus 2N
        // and its text one slot later; for N = 2 that gives slots 8 and 9.
        sViewsWithIds.put(R.id.amount_button0, 4);
        sViewsWithIds.put(R.id.amount_view0, 5);
        sViewsWithIds.put(R.id.amount_button1, 6);
        sViewsWithIds.put(R.id.amount_view1, 7);
        sViewsWithIds.put(R.id.amount_button2, 8);
        sViewsWithIds.put(R.id.amount_view2, 9);
        sViewsWithIds.put(R.id.amount_button3, 10);
        sViewsWithIds.put(R.id.amount_view3, 11);
        sViewsWithIds.put(R.id.bet_container, 12);
    }

    // views
    @NonNull
    public final RelativeLayout amountButton0;
    @NonNull
    public final RelativeLayout amountButton1;
    @NonNull
    public final RelativeLayout amountButton2;
    @NonNull
    public final RelativeLayout amountButton3;
    @NonNull
    public final TextView amountView0;
    @NonNull
    public final TextView amountView1;
    @NonNull
    public final TextView amountView2;
    @NonNull
    public final TextView amountView3;
    @NonNull
    public final FrameLayout betContainer;
    @NonNull
    public final TextView goldText;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    private final FrameLayout mboundView0;
    // variables

    public FragmentEverydayDetailsGuessBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 is the count of observable local fields, which matches onFieldChange never
        // handling any.
        super(bindingComponent, root, 0);
        // 13 is one past the highest slot, 12, so bet_container still fits in the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        // Each cast must match the view class declared in the layout, or construction fails with a
        // ClassCastException.
        this.amountButton0 = (RelativeLayout) bindings[4];
        this.amountButton1 = (RelativeLayout) bindings[6];
        this.amountButton2 = (RelativeLayout) bindings[8];
        this.amountButton3 = (RelativeLayout) bindings[10];
        this.amountView0 = (TextView) bindings[5];
        this.amountView1 = (TextView) bindings[7];
        this.amountView2 = (TextView) bindings[9];
        this.amountView3 = (TextView) bindings[11];
        this.betContainer = (FrameLayout) bindings[12];
        this.goldText = (TextView) bindings[3];
        this.tabLayout = (TabLayout) bindings[1];
        this.viewPager = (ViewPager) bindings[2];
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the layout marker tag that bind compares against.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static FragmentEverydayDetailsGuessBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The literal is on the left, so a null tag gives false and throws the RuntimeException
        // rather than a NullPointerException.
        if (!"layout/fragment_everyday_details_guess_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentEverydayDetailsGuessBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough because the layout has no variables to track separately; any
            // nonzero value counts as pending.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The flag starts at all ones, becomes 1 in the constructor and drops to 0 after
            // executeBindings, so this reports true from construction until the first binding
            // pass.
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
            // Reading and zeroing under one lock means an invalidateAll that lands during a pass
            // still leaves a nonzero flag for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Nothing is bound from the layout; the screen sets these views itself.
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
