/*
 * Binds a layout holding a return icon, a RadioGroup with two RadioButtons, a header image inside
 * a RelativeLayout, and a NoScrollViewPager. Each is resolved by id into a public field. With no
 * variables, executeBindings() only clears the flag set by the constructor's invalidateAll().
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

public class ActivityFootballGameTabBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long dirtyFlags = -1L;
    @NonNull
    public final RadioButton basketball;
    @NonNull
    public final RadioButton football;
    @NonNull
    public final RadioGroup group;
    @NonNull
    public final ImageView header;
    @NonNull
    public final RelativeLayout headerRl;
    @NonNull
    public final RelativeLayout headerTop;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final ImageView returnIv;
    @NonNull
    public final NoScrollViewPager viewPager;

    static {
        // Eight ids map to slots 1 to 8. The constructor casts slot 3 to RadioGroup and slots 4
        // and 5 to RadioButton, so these ids must name views of those classes.
        sViewsWithIds.put(R.id.header_top, 1);
        sViewsWithIds.put(R.id.return_iv, 2);
        sViewsWithIds.put(R.id.group, 3);
        sViewsWithIds.put(R.id.football, 4);
        sViewsWithIds.put(R.id.basketball, 5);
        sViewsWithIds.put(R.id.header_rl, 6);
        sViewsWithIds.put(R.id.header, 7);
        sViewsWithIds.put(R.id.viewPager, 8);
    }

    public ActivityFootballGameTabBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Nine slots: the root at 0 plus the eight ids above.
        Object[] views = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.basketball = (RadioButton) views[5];
        this.football = (RadioButton) views[4];
        this.group = (RadioGroup) views[3];
        this.header = (ImageView) views[7];
        this.headerRl = (RelativeLayout) views[6];
        this.headerTop = (RelativeLayout) views[1];
        this.rootLayout = (LinearLayout) views[0];
        // Only the root had a tag to clear; the rest were found by id.
        this.rootLayout.setTag(null);
        this.returnIv = (ImageView) views[2];
        this.viewPager = (NoScrollViewPager) views[8];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ActivityFootballGameTabBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout passes; any other tag, or none, throws.
        if ("layout/activity_footballgametab_0".equals(view.getTag())) {
            return new ActivityFootballGameTabBinding(bindingComponent, view);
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
            // Zeroing the flags is the whole pass, since no view takes a bound value.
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
        // No observed fields, so change callbacks are ignored.
        return false;
    }
}
