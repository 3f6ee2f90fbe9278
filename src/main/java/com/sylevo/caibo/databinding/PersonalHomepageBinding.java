/*
 * Exposes the eleven id-carrying views of a user's home page: the header widgets plus the tab
 * strip, its indicator and the pager. The constructor resolves them in one pass of mapBindings
 * against the static id-to-slot table, then casts slot by slot, so table, array size and casts
 * must change together. No layout expressions exist, so executeBindings only resets the dirty
 * flags, and every text, image and tab set-up is left to the owning screen. bind() accepts only a
 * root tagged for activity_personal_homepage.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.caibo.R;

/**
 * Binds the activity_personal_homepage layout: the user header (background, avatar, name,
 * signature, follow and fan counts, follow button) and the tabbed pager. It has no variables.
 */
public class PersonalHomepageBinding extends ViewDataBinding {

    /**
     * Null because the layout has no included layouts that need their own bindings.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    /**
     * Filled once in the static block and read by every constructor call.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0 is the root; every other view is found by its id.
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow the order of the views in the table, not the field order. The
        // constructor's casts use these same numbers.
        sViewsWithIds.put(R.id.homepage_bg_iv, 1);
        sViewsWithIds.put(R.id.homepage_return_iv, 2);
        sViewsWithIds.put(R.id.homepage_head_iv, 3);
        sViewsWithIds.put(R.id.homepage_name_tv, 4);
        sViewsWithIds.put(R.id.homepage_signature_tv, 5);
        sViewsWithIds.put(R.id.homepage_follow_tv, 6);
        sViewsWithIds.put(R.id.homepage_fans_tv, 7);
        sViewsWithIds.put(R.id.homepage_attention, 8);
        sViewsWithIds.put(R.id.homepage_tablayout, 9);
        sViewsWithIds.put(R.id.homepage_indicator, 10);
        sViewsWithIds.put(R.id.homepage_viewpager, 11);
    }

    // views
    @NonNull
    public final TextView homepageAttention;
    @NonNull
    public final ImageView homepageBgIv;
    @NonNull
    public final TextView homepageFansTv;
    @NonNull
    public final TextView homepageFollowTv;
    @NonNull
    public final ImageView homepageHeadIv;
    @NonNull
    public final View homepageIndicator;
    @NonNull
    public final TextView homepageNameTv;
    @NonNull
    public final ImageView homepageReturnIv;
    @NonNull
    public final TextView homepageSignatureTv;
    @NonNull
    public final TabLayout homepageTablayout;
    @NonNull
    public final ViewPager homepageViewpager;
    @NonNull
    private final LinearLayout mboundView0;
    // variables

    public PersonalHomepageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 12 is slot 0 for the root plus the eleven ids in the table.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        // Field order differs from slot order, so each cast names its slot explicitly. Swapping
        // two numbers would cast the wrong view or throw ClassCastException.
        this.homepageAttention = (TextView) bindings[8];
        this.homepageBgIv = (ImageView) bindings[1];
        this.homepageFansTv = (TextView) bindings[7];
        this.homepageFollowTv = (TextView) bindings[6];
        this.homepageHeadIv = (ImageView) bindings[3];
        // The indicator is held as a plain View, so only View methods such as visibility or
        // position are available without a cast.
        this.homepageIndicator = (View) bindings[10];
        this.homepageNameTv = (TextView) bindings[4];
        this.homepageReturnIv = (ImageView) bindings[2];
        this.homepageSignatureTv = (TextView) bindings[5];
        this.homepageTablayout = (TabLayout) bindings[9];
        this.homepageViewpager = (ViewPager) bindings[11];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag after mapping. Afterwards this root cannot pass bind()'s
        // tag check a second time.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Setting the single invalidate bit here makes hasPendingBindings true until the scheduled
        // executeBindings clears it.
        invalidateAll();
    }

    @NonNull
    public static PersonalHomepageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag comparison runs with the literal first, so a view with a null tag reaches the
        // throw instead of a NullPointerException.
        if (!"layout/activity_personal_homepage_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PersonalHomepageBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which is enough because 0x1 is the only flag this binding
            // uses.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending. Only executeBindings resets the flags to zero.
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
        // Taking the lock keeps a concurrent invalidateAll from being lost between the read and
        // the reset.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Nothing is bound from the layout; the screen sets these views itself.
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
