/*
 * Exposes the views of a tabbed screen with no bound data: a top header with a return image, a
 * radio group of three buttons, a second header with an image, and a NoScrollViewPager. The static
 * table gives the views with ids slots 1 to 9. The constructor asks mapBindings for ten slots,
 * casts each slot into its field, stores this binding on the root and requests a first pass. The
 * dirty-flag methods share the instance lock and only record whether that pass is still pending.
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

public class SoccerBallGameTabBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.header_top, 1);
        sViewsWithIds.put(R.id.return_iv, 2);
        sViewsWithIds.put(R.id.group, 3);
        sViewsWithIds.put(R.id.football, 4);
        sViewsWithIds.put(R.id.all, 5);
        sViewsWithIds.put(R.id.basketball, 6);
        sViewsWithIds.put(R.id.header_rl, 7);
        sViewsWithIds.put(R.id.header, 8);
        sViewsWithIds.put(R.id.viewPager, 9);
    }
    /**
     * Starts at -1, so every bit is set and hasPendingBindings returns true before any pass.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final RadioButton all;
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

    public SoccerBallGameTabBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        // Each cast must match the view type in the layout, or it fails here with
        // ClassCastException.
        this.all = (RadioButton) bindings[5];
        this.basketball = (RadioButton) bindings[6];
        this.football = (RadioButton) bindings[4];
        this.group = (RadioGroup) bindings[3];
        this.header = (ImageView) bindings[8];
        this.headerRl = (RelativeLayout) bindings[7];
        this.headerTop = (RelativeLayout) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root carries a layout tag to clear, because the other views are matched by id.
        this.rootLayout.setTag(null);
        this.returnIv = (ImageView) bindings[2];
        this.viewPager = (NoScrollViewPager) bindings[9];
        // Stores this binding on the root so it can be found from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x1 rather than merging is enough, because this binding uses a single
            // flag.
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
    public static SoccerBallGameTabBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view whose tag does not name this layout is rejected with a RuntimeException that
        // includes the tag.
        if (!"layout/activity_soccerballgametab_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SoccerBallGameTabBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist here, so every id is reported as set and the value is ignored.
        return true;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and zeroing under the lock ends the pending state, and no view depends on
            // the flags.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
// batch finished
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no change is ever handled.
        return false;
    }
}
