/*
 * Fills one rank row from a rank list entity: the rank number through RankBindings, the nickname,
 * and a highlight text showing the amount with 元 or the step count with 步, chosen by isMoneyRank.
 * Each setter ORs its own bit (entity 0x1, isMoneyRank 0x2) and requests a rebind, and
 * invalidateAll sets 0x4. executeBindings clears the bits and rewrites only the views those bits
 * reach. headImage is mapped but not written here.
 */
package com.sylevo.caibo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.caibo.R;
import com.sylevo.cp365.binding.RankBindings;
import com.sylevo.cp365.caibodata.StepRank;

/**
 * Binds the item_sportswinrank layout: one rank row; entity fills rank, name and the ranked figure,
 * isMoneyRank picks cash or steps.
 */
public class ItemSportswinrankBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0 is the root; every other view is found by its id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rank_text, 1);
        sViewsWithIds.put(R.id.head_image, 2);
        sViewsWithIds.put(R.id.nick_name_text, 3);
        sViewsWithIds.put(R.id.highlight_text, 4);
    }

    // views
    @NonNull
    public final ImageView headImage;
    @NonNull
    public final TextView highlightText;
    @NonNull
    public final TextView nickNameText;
    @NonNull
    public final TextView rankText;
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    @Nullable
    private StepRank.DataEntity.RanklistEntity entity;
    private boolean isMoneyRank;

    public ItemSportswinrankBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root at 0 and rank, head image, nickname and highlight at 1 to 4,
        // matching the indexes used in the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.headImage = (ImageView) bindings[2];
        this.highlightText = (TextView) bindings[4];
        this.nickNameText = (TextView) bindings[3];
        this.rankText = (TextView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ItemSportswinrankBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/item_sportswinrank_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSportswinrankBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 lies inside both masks 0x5 and 0x7, so an invalidate rewrites all three bound
            // texts, to null if no entity is set.
            mDirtyFlags = 0x4L;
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
        // Id 3 sets the entity and id 14 the flag; the boolean cast unboxes, so null or a
        // non-Boolean for id 14 throws, and other ids return false.
        if (3 == variableId) {
            setEntity((StepRank.DataEntity.RanklistEntity) variable);
        } else if (14 == variableId) {
            setIsMoneyRank((boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setEntity(@Nullable StepRank.DataEntity.RanklistEntity entity) {
        this.entity = entity;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    public void setIsMoneyRank(boolean isMoneyRank) {
        this.isMoneyRank = isMoneyRank;
        synchronized (this) {
            // Only bit 0x2 is set, so a change of isMoneyRank alone rewrites the highlight but
            // leaves rank and nickname as they are.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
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
            dirtyFlags = mDirtyFlags;
            // Same lock as the setters, so a bit set during the pass survives for the next one.
            mDirtyFlags = 0;
        }
        String entityRankNo = null;
        String entityNickName = null;
        String highlightValue = null;
        StepRank.DataEntity.RanklistEntity entity = this.entity;
        boolean isMoneyRank = this.isMoneyRank;
        if ((dirtyFlags & 0x7L) != 0) {
            // Mask 0x5 is entity or invalidate; with only 0x2 set these reads are skipped, and so
            // are the writes that would use them.
            if ((dirtyFlags & 0x5L) != 0 && entity != null) {
                // read entity.getRankNo()
                entityRankNo = entity.getRankNo();
                // read entity.getNickName()
                entityNickName = entity.getNickName();
            }
            // Example: isMoneyRank true and an amount of 50 give "50元", while false and 8000 steps
            // give "8000步"; a null entity leaves the value null and clears the text.
            if (entity != null) {
                // isMoneyRank ? entity.getAmount() + "元" : entity.getStepNum() + "步"
                highlightValue = isMoneyRank ? entity.getAmount() + "元" : entity.getStepNum() + "步";
            }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // Ranks 1 to 3 show a medal instead of the number.
            RankBindings.setRankNo(this.rankText, entityRankNo);
            TextViewBindingAdapter.setText(this.nickNameText, entityNickName);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Mask 0x7 means any of the three bits, so the highlight follows changes to either
            // variable.
            TextViewBindingAdapter.setText(this.highlightText, highlightValue);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): entity
        flag 1 (0x2L): isMoneyRank
        flag 2 (0x4L): null
    flag mapping end*/
}
