/*
 * Holds view references for a sports schedule fragment layout whose RelativeLayout root contains a
 * ViewPager and a live icon. There are no bound variables: bind checks the root's layout tag and
 * builds the binding, and executeBindings only clears the dirty flags. Anything shown in viewPager
 * or ivLive is therefore set by whoever holds these fields.
 */
package com.sylevo.caibo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.sylevo.caibo.R;

public class FragmentSportsScheduleBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    public final ImageView ivLive;
    @NonNull
    private final RelativeLayout rlRoot;
    @NonNull
    public final ViewPager viewPager;
    private long mDirtyFlags = -1L;

    static {
        // The viewPager and the live icon have no binding tags, so they are found by id into slots
        // 1 and 2.
        sViewsWithIds.put(R.id.viewpager, 1);
        sViewsWithIds.put(R.id.liveicon, 2);
    }

    public FragmentSportsScheduleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Returns three slots: the root at 0 plus the two id-mapped views.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.ivLive = (ImageView) bindings[2];
        this.rlRoot = (RelativeLayout) bindings[0];
        this.rlRoot.setTag(null);
        this.viewPager = (ViewPager) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static FragmentSportsScheduleBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/fragment_sports_schedule_0".equals(view.getTag())) {
            return new FragmentSportsScheduleBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Returns true for every id and ignores the value, since nothing here is bound.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the pass's only effect; it ends the pending state reported by
            // hasPendingBindings.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets one bit, so hasPendingBindings reports true until the next pass.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        boolean pending = false;
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                pending = true;
            }
        }
        return pending;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
