/*
 * Binds the charge-center activity layout. The constructor resolves fourteen views plus the root
 * LinearLayout from the inflated tree into final fields, then schedules a first binding pass. The
 * layout declares no variables, so setVariable, onFieldChange and executeBindings have nothing to
 * push into views. The class exposes the views to the activity code and keeps the dirty-flag
 * bookkeeping that ViewDataBinding expects. The view references are fixed at construction and
 * never reassigned.
 */
package com.sylevo.caibo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.sylevo.caibo.R;

public class ActivityChargeCenterBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array built by mapBindings, and each number must match
     * the index cast in the constructor; for example, R.id.view_pager goes to slot 14, which is
     * read back as the ViewPager.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar_actionbar, 1);
        sViewsWithIds.put(R.id.treasuretitle, 2);
        sViewsWithIds.put(R.id.account_detail_tv, 3);
        sViewsWithIds.put(R.id.charge_change_bean, 4);
        sViewsWithIds.put(R.id.charge_packages, 5);
        sViewsWithIds.put(R.id.live_recharge_head, 6);
        sViewsWithIds.put(R.id.live_recharge_nickName, 7);
        sViewsWithIds.put(R.id.package_count, 8);
        sViewsWithIds.put(R.id.bean_count, 9);
        sViewsWithIds.put(R.id.crystal_count, 10);
        sViewsWithIds.put(R.id.group, 11);
        sViewsWithIds.put(R.id.first, 12);
        sViewsWithIds.put(R.id.second, 13);
        sViewsWithIds.put(R.id.view_pager, 14);
    }

    // views
    @NonNull
    public final TextView accountDetailTv;
    @NonNull
    public final TextView beanCount;
    @NonNull
    public final ImageView chargeChangeBean;
    @NonNull
    public final ImageView chargePackages;
    @NonNull
    public final TextView crystalCount;
    @NonNull
    public final RadioButton first;
    @NonNull
    public final RadioGroup group;
    @NonNull
    public final ImageView liveRechargeHead;
    @NonNull
    public final TextView liveRechargeNickName;
    @NonNull
    public final TextView packageCount;
    @NonNull
    public final RadioButton second;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView treasureTitle;
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Starts with every bit set so hasPendingBindings reports true from creation; the
     * constructor's invalidateAll then narrows it to 0x1.
     */
    private long dirtyFlags = -1L;

    public ActivityChargeCenterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 15 covers slot 0 for the root plus the id-mapped slots 1 through 14 listed in the
        // static block; an index of 15 or more would not fit.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.accountDetailTv = (TextView) bindings[3];
        this.beanCount = (TextView) bindings[9];
        this.chargeChangeBean = (ImageView) bindings[4];
        this.chargePackages = (ImageView) bindings[5];
        this.crystalCount = (TextView) bindings[10];
        this.first = (RadioButton) bindings[12];
        this.group = (RadioGroup) bindings[11];
        this.liveRechargeHead = (ImageView) bindings[6];
        this.liveRechargeNickName = (TextView) bindings[7];
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root's tag is cleared here because every other view is found by id, not by tag;
        // setRootTag then attaches this binding to the root.
        this.rootLayout.setTag(null);
        this.packageCount = (TextView) bindings[8];
        this.second = (RadioButton) bindings[13];
        this.toolbar = (Toolbar) bindings[1];
        this.treasureTitle = (TextView) bindings[2];
        this.viewPager = (ViewPager) bindings[14];
        setRootTag(root);
        // Sets the dirty bit and requests a rebind, so a first pass is scheduled as soon as the
        // object exists.
        invalidateAll();
    }

    @NonNull
    public static ActivityChargeCenterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a root whose tag is this layout's marker string; any other view, including
        // one with a null tag, raises a RuntimeException, because the slot indexes above hold only
        // for this layout.
        if (!"layout/activity_charge_center_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityChargeCenterBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and returns true for any id and value, since this layout has no variables
        // to receive.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock so an invalidateAll running concurrently is
        // not lost; the snapshot is not used afterwards because there is nothing to bind.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // batch finished
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true from construction or invalidateAll until executeBindings clears the flags.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
