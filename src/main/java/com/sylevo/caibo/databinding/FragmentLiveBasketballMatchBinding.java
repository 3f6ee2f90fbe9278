/*
 * Binds the basketball match layout, a tab strip, a tv_unread text and a NonSwipeableViewPager
 * inside a relative layout, to typed view fields. The constructor looks the views up once by id.
 * Afterwards the class holds only a dirty bit, which invalidateAll sets, hasPendingBindings reads
 * and executeBindings clears, always under the instance lock.
 */
package com.sylevo.caibo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylevo.caibo.R;
import com.sylevo.cp365.customview.NonSwipeableViewPager;

public class FragmentLiveBasketballMatchBinding extends ViewDataBinding {
    /**
     * Slots 1 to 3 of the bindings array go to tablayout, tv_unread and viewpager.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tablayout, 1);
        sViewsWithIds.put(R.id.tv_unread, 2);
        sViewsWithIds.put(R.id.viewpager, 3);
    }

    // views
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final TextView unreadText;
    @NonNull
    public final NonSwipeableViewPager viewPager;
    @NonNull
    private final RelativeLayout rootLayout;
    // runtime
    private long mDirtyFlags = -1L;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public FragmentLiveBasketballMatchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots, with the root at 0. viewpager lands in slot 3 and is cast to
        // NonSwipeableViewPager, so the layout must use that class there.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the layout tag the root carried; setRootTag then attaches the binding itself to
        // the root.
        this.rootLayout.setTag(null);
        this.tabLayout = (TabLayout) bindings[1];
        this.unreadText = (TextView) bindings[2];
        this.viewPager = (NonSwipeableViewPager) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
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

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @NonNull
    public static FragmentLiveBasketballMatchBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag differs, including an untagged one, with a RuntimeException
        // naming the tag found.
        if (!"layout/fragment_live_basketball_match_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentLiveBasketballMatchBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Takes and clears the flags in one locked step, so a concurrent invalidateAll is not
            // lost between the read and the reset.
            mDirtyFlags = 0;
        }
    }

}
