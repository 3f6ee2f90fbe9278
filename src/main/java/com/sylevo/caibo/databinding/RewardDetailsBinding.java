/*
 * Fills four of the five text views of a reward entry from a RewardDetail, and leaves the amount
 * to the screen. Callers set the model through setRewardDetail or setVariable with id 20. Either
 * path marks bit 0x1 dirty and requests a rebind. invalidateAll marks bit 0x2 instead. When the
 * rebind runs, executeBindings takes and clears both bits under the lock and, if either was set,
 * copies the four getters' strings into their views. A null model blanks those four views.
 */
package com.sylevo.caibo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.caibo.R;
import com.sylevo.cp365.caibodata.RewardDetail;

/**
 * Binds the activity_rewarddetails layout: one reward entry; rewardDetail fills type, time, order
 * id and remark, the screen sets the amount.
 */
public class RewardDetailsBinding extends ViewDataBinding {

    /**
     * Null: the layout includes no sub-layouts.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    /**
     * Maps view ids to array slots for the single mapBindings pass.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0 is the root; every other view is found by its id.
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 5 are used, so the constructor asks mapBindings for 6 slots.
        sViewsWithIds.put(R.id.tv_goal_amount, 1);
        sViewsWithIds.put(R.id.tv_type, 2);
        sViewsWithIds.put(R.id.tv_create_time, 3);
        sViewsWithIds.put(R.id.tv_order_id, 4);
        sViewsWithIds.put(R.id.tv_remark, 5);
    }

    // views
    @NonNull
    public final TextView tvCreateTime;
    @NonNull
    public final TextView tvGoalAmount;
    @NonNull
    public final TextView tvOrderId;
    @NonNull
    public final TextView tvRemark;
    @NonNull
    public final TextView tvType;
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    @Nullable
    private RewardDetail rewardDetail;

    /**
     * The rewardDetail field starts null, so the first rebind after construction writes null into
     * the four bound views.
     */
    public RewardDetailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Array size 6 must stay above the highest slot in the table.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.tvCreateTime = (TextView) bindings[3];
        this.tvGoalAmount = (TextView) bindings[1];
        this.tvOrderId = (TextView) bindings[4];
        this.tvRemark = (TextView) bindings[5];
        this.tvType = (TextView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0x2, which the 0x3 mask in executeBindings picks up, so the first pass runs
        // even if no model was set.
        invalidateAll();
    }

    @NonNull
    public static RewardDetailsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any root not inflated from activity_rewarddetails, or with no tag, throws with the tag
        // it found.
        if (!"layout/activity_rewarddetails_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RewardDetailsBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses 0x2 so that a full refresh is kept apart from the model-change bit 0x1. Both
            // are covered by the same mask.
            mDirtyFlags = 0x2L;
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
        // 20 is the only id this binding accepts. Any other id returns false and changes nothing.
        if (20 == variableId) {
            // A value of another type under id 20 throws ClassCastException. Null is accepted and
            // clears the model.
            setRewardDetail((RewardDetail) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setRewardDetail(@Nullable RewardDetail rewardDetail) {
        // The field is written outside the lock. executeBindings reads it after releasing its own
        // lock, so it sees whatever value was last stored.
        this.rewardDetail = rewardDetail;
        synchronized (this) {
            // ORed in so that a pending 0x2 from invalidateAll is kept.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners with the same id 20 that setVariable accepts.
        notifyPropertyChanged(20);
        // Schedules executeBindings instead of running it now, so several quick sets lead to one
        // pass that reads the latest model.
        super.requestRebind();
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
            // Resets the flags before the views are written. A set made during the write then
            // marks a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String rewardDetailType = null;
        String rewardDetailCreateTime = null;
        String rewardDetailOrderId = null;
        String rewardDetailRemark = null;
        // Read once into a local so that all four getters come from the same object even if the
        // field is set again meanwhile.
        RewardDetail rewardDetail = this.rewardDetail;
        // Example: right after construction the flags are 0x2, and 0x2 & 0x3 = 2, so this runs.
        // With a model set later the flags are 0x1, and 0x1 & 0x3 = 1. With 0 nothing is read or
        // written.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null model the four strings stay null, so the views below are set to null
            // text.
            if (rewardDetail != null) {
                // read rewardDetail.getOpt_type2_info()
                rewardDetailType = rewardDetail.getOpt_type2_info();
                // read rewardDetail.getCreate_time()
                rewardDetailCreateTime = rewardDetail.getCreate_time();
                // read rewardDetail.getOrder_id()
                rewardDetailOrderId = rewardDetail.getOrder_id();
                // read rewardDetail.getRemark()
                rewardDetailRemark = rewardDetail.getRemark();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // tvGoalAmount is left to the screen, which styles the number and the unit apart.
            TextViewBindingAdapter.setText(this.tvType, rewardDetailType);
            // Each view gets its getter's string as is, with no formatting or defaults. A null
            // from a getter gives a null text.
            TextViewBindingAdapter.setText(this.tvCreateTime, rewardDetailCreateTime);
            TextViewBindingAdapter.setText(this.tvOrderId, rewardDetailOrderId);
            TextViewBindingAdapter.setText(this.tvRemark, rewardDetailRemark);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rewardDetail
        flag 1 (0x2L): null
    flag mapping end*/
}
