/*
 * Binds the football match layout to typed fields: a tab strip, a tv_unread text and a
 * NonSwipeableViewPager, plus two matching groups of seven views each. Each group holds a layout,
 * a time text, a ball image, top and bottom team texts, and top and bottom score texts. All
 * seventeen views are found by id in one pass when the binding is built. No variables or observed
 * fields exist, so the remaining methods only set, test and clear a single dirty bit under the
 * instance lock.
 */
package com.sylevo.caibo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylevo.caibo.R;
import com.sylevo.cp365.customview.NonSwipeableViewPager;

public class FragmentLiveFootballMatchBinding extends ViewDataBinding {
    /**
     * Slots 4 to 10 hold the first group and slots 11 to 17 the second, in the same order, so each
     * group-2 view sits seven slots after its group-1 twin.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tablayout, 1);
        sViewsWithIds.put(R.id.tv_unread, 2);
        sViewsWithIds.put(R.id.viewpager, 3);
        sViewsWithIds.put(R.id.rl_view1, 4);
        sViewsWithIds.put(R.id.tv_time1, 5);
        sViewsWithIds.put(R.id.iv_ball1, 6);
        sViewsWithIds.put(R.id.tv_team_top1, 7);
        sViewsWithIds.put(R.id.tv_team_bottom1, 8);
        sViewsWithIds.put(R.id.tv_score_top1, 9);
        sViewsWithIds.put(R.id.tv_score_bottom1, 10);
        sViewsWithIds.put(R.id.rl_view2, 11);
        sViewsWithIds.put(R.id.tv_time2, 12);
        sViewsWithIds.put(R.id.iv_ball2, 13);
        sViewsWithIds.put(R.id.tv_team_top2, 14);
        sViewsWithIds.put(R.id.tv_team_bottom2, 15);
        sViewsWithIds.put(R.id.tv_score_top2, 16);
        sViewsWithIds.put(R.id.tv_score_bottom2, 17);
    }

    // views
    @NonNull
    public final ImageView ballImage1;
    @NonNull
    public final ImageView ballImage2;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final RelativeLayout layout1;
    @NonNull
    public final RelativeLayout layout2;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final TextView scoreBottom1;
    @NonNull
    public final TextView scoreBottom2;
    @NonNull
    public final TextView scoreTop1;
    @NonNull
    public final TextView scoreTop2;
    @NonNull
    public final TextView teamBottom1;
    @NonNull
    public final TextView teamBottom2;
    @NonNull
    public final TextView teamTop1;
    @NonNull
    public final TextView teamTop2;
    @NonNull
    public final TextView time1;
    @NonNull
    public final TextView time2;
    @NonNull
    public final TextView unreadText;
    @NonNull
    public final NonSwipeableViewPager viewPager;
    // runtime
    private long mDirtyFlags = -1L;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public FragmentLiveFootballMatchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eighteen slots: the root at 0 and the seventeen mapped views at 1 to 17. For example,
        // tv_score_bottom2 is mapped to 17 and is cast to TextView as scoreBottom2.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.ballImage1 = (ImageView) bindings[6];
        this.ballImage2 = (ImageView) bindings[13];
        // The root must be a RelativeLayout, or this cast throws ClassCastException.
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's layout tag after mapping.
        this.rootLayout.setTag(null);
        this.layout1 = (RelativeLayout) bindings[4];
        this.layout2 = (RelativeLayout) bindings[11];
        this.tabLayout = (TabLayout) bindings[1];
        this.scoreBottom1 = (TextView) bindings[10];
        this.scoreBottom2 = (TextView) bindings[17];
        this.scoreTop1 = (TextView) bindings[9];
        this.scoreTop2 = (TextView) bindings[16];
        this.teamBottom1 = (TextView) bindings[8];
        this.teamBottom2 = (TextView) bindings[15];
        this.teamTop1 = (TextView) bindings[7];
        this.teamTop2 = (TextView) bindings[14];
        this.time1 = (TextView) bindings[5];
        this.time2 = (TextView) bindings[12];
        this.unreadText = (TextView) bindings[2];
        this.viewPager = (NonSwipeableViewPager) bindings[3];
        // Records this binding on the root view, so it can be retrieved from that view.
        setRootTag(root);
        // Sets the dirty bit and schedules the first pass, after every field above has been
        // assigned.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no variables, so any id is reported as set.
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
                // Any non-zero value, either the initial -1 or the 1 set by invalidateAll, means a
                // pass is owed.
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // There are no observed fields, so changes never trigger a rebind.
        return false;
    }

    @NonNull
    public static FragmentLiveFootballMatchBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag must be exactly this layout's tag; otherwise a RuntimeException carrying the
        // found tag is thrown.
        if (!"layout/fragment_live_football_match_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentLiveFootballMatchBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

}
