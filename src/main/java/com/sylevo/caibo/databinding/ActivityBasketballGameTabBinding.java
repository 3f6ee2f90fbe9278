/*
 * Gives typed, final references to the views of the basketball game tab screen: a header bar with
 * a return image, a radio group holding football and basketball buttons, a header image and a
 * NoScrollViewPager. The constructor has mapBindings walk the inflated hierarchy once and fill an
 * array by the slots in the static id table. It then casts each slot into its field. No layout
 * variables exist, so the dirty flag only records whether the one scheduled rebind has run.
 */
package com.sylevo.caibo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.sylevo.caibo.R;
import com.sylevo.cp365.customview.NoScrollViewPager;

public class ActivityBasketballGameTabBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final RadioButton basketball;
    @NonNull
    public final RadioButton football;
    @NonNull
    public final RadioGroup group;
    @NonNull
    public final ImageView header;
    @NonNull
    public final RelativeLayout headerRelativeLayout;
    @NonNull
    public final RelativeLayout headerTop;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final ImageView returnButton;
    private long dirtyFlags = -1;
    @NonNull
    public final NoScrollViewPager viewPager;

    static {
        sViewsWithIds.put(R.id.header_top, 1);
        sViewsWithIds.put(R.id.return_iv, 2);
        sViewsWithIds.put(R.id.group, 3);
        sViewsWithIds.put(R.id.football, 4);
        sViewsWithIds.put(R.id.basketball, 5);
        sViewsWithIds.put(R.id.header_rl, 6);
        sViewsWithIds.put(R.id.header, 7);
        sViewsWithIds.put(R.id.viewPager, 8);
    }

    public ActivityBasketballGameTabBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 9 is the root slot plus the eight table entries; the cast of bindings[8] below
        // needs at least that size.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.basketball = (RadioButton) bindings[5];
        this.football = (RadioButton) bindings[4];
        this.group = (RadioGroup) bindings[3];
        this.header = (ImageView) bindings[7];
        this.headerRelativeLayout = (RelativeLayout) bindings[6];
        this.headerTop = (RelativeLayout) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's tag once mapBindings has used it to find the root.
        this.rootLayout.setTag(null);
        this.returnButton = (ImageView) bindings[2];
        this.viewPager = (NoScrollViewPager) bindings[8];
        setRootTag(root);
        // Sets the pending mark and schedules executeBindings, so hasPendingBindings reports true
        // until that runs.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and stores nothing, since the layout declares no variables.
        return true;
    }

    @NonNull
    public static ActivityBasketballGameTabBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from another layout, or one with no tag at all, fails this check and reaches the
        // exception below.
        if ("layout/activity_basketballgametab_0".equals(view.getTag())) {
            return new ActivityBasketballGameTabBinding(bindingComponent, view);
        }
        throw new RuntimeException(new StringBuilder().append("view tag isn't correct on view:").append(view.getTag()).toString());
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
