/*
 * Binds the football match detail layout: it resolves 27 views by id plus the root, and keeps all
 * but the root in public fields for the activity to fill in. No data is bound. The only state is
 * dirtyFlags, which invalidateAll() sets and executeBindings() clears under the instance lock. The
 * fields are final, so the view lookup happens once, in the constructor.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylevo.caibo.R;
import com.sylevo.cp365.customview.FlipTextView;

public class ActivityFootballGameDetailBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long dirtyFlags = -1L;
    /**
     * These views are public so the activity can set text, images and listeners directly; nothing
     * in this binding writes to them after the constructor.
     */
    @NonNull
    public final TextView analyzeTv;
    @NonNull
    public final LinearLayout bonusLayout;
    @NonNull
    public final FlipTextView bonusMsgTv;
    @NonNull
    public final TextView matchDate;
    @NonNull
    public final TextView matchTime;
    @NonNull
    public final ImageView guestIndex;
    @NonNull
    public final TextView guestName;
    @NonNull
    public final TextView guestPercent;
    @NonNull
    public final ImageView hostIndex;
    @NonNull
    public final TextView hostName;
    @NonNull
    public final TextView hostPercent;
    @NonNull
    public final ImageView sameLevelIndex;
    @NonNull
    public final TextView sameLevelName;
    @NonNull
    public final TextView sameLevelPercent;
    @NonNull
    public final RelativeLayout detailsTab;
    @NonNull
    public final TextView titleGuest;
    @NonNull
    public final ImageView titleHeadArrow;
    @NonNull
    public final ImageView titleHead;
    @NonNull
    public final TextView titleHost;
    @NonNull
    public final TextView titleScore;
    @NonNull
    public final TextView titleTime;
    @NonNull
    public final ImageView returnIv;
    @NonNull
    public final RelativeLayout titleLayout;
    @NonNull
    public final ImageView historyIv;
    @NonNull
    public final ImageView indicator;
    /**
     * The root stays private; callers reach it through the base class's getRoot().
     */
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager viewPager;

    static {
        // Each id gets a fixed slot from 1 to 27, and the constructor reads slot N back as the
        // view for that id. Adding a view therefore means adding an entry here, raising the size
        // passed to mapBindings, and reading the new slot.
        sViewsWithIds.put(R.id.football_detail_title, 1);
        sViewsWithIds.put(R.id.football_detail_return_iv, 2);
        sViewsWithIds.put(R.id.details_title_host, 3);
        sViewsWithIds.put(R.id.details_title_score, 4);
        sViewsWithIds.put(R.id.details_title_time, 5);
        sViewsWithIds.put(R.id.details_title_guest, 6);
        sViewsWithIds.put(R.id.details_title_head_iv, 7);
        sViewsWithIds.put(R.id.details_title_head_arrow, 8);
        sViewsWithIds.put(R.id.details_match_date, 9);
        sViewsWithIds.put(R.id.details_match_time, 10);
        sViewsWithIds.put(R.id.details_support_hostIndex, 11);
        sViewsWithIds.put(R.id.details_support_hostPercent, 12);
        sViewsWithIds.put(R.id.details_support_hostName, 13);
        sViewsWithIds.put(R.id.details_support_sameLevelIndex, 14);
        sViewsWithIds.put(R.id.details_support_sameLevelPercent, 15);
        sViewsWithIds.put(R.id.details_support_sameLevelName, 16);
        sViewsWithIds.put(R.id.details_support_guestIndex, 17);
        sViewsWithIds.put(R.id.details_support_guestPercent, 18);
        sViewsWithIds.put(R.id.details_support_guestName, 19);
        sViewsWithIds.put(R.id.details_bonus_layout, 20);
        sViewsWithIds.put(R.id.details_bonus_msg_tv, 21);
        sViewsWithIds.put(R.id.details_tab, 22);
        sViewsWithIds.put(R.id.tabLayout, 23);
        sViewsWithIds.put(R.id.analyze_tv, 24);
        sViewsWithIds.put(R.id.indicator, 25);
        sViewsWithIds.put(R.id.history_iv, 26);
        sViewsWithIds.put(R.id.viewpager, 27);
    }

    public ActivityFootballGameDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 28 covers slot 0 for the root plus slots 1 to 27 from the table above.
        Object[] views = mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds);
        // Fields are read by slot number, not in slot order: analyzeTv is slot 24 because
        // R.id.analyze_tv was registered with 24.
        this.analyzeTv = (TextView) views[24];
        this.bonusLayout = (LinearLayout) views[20];
        // Each cast must match the view class in the layout; a different class in slot 21 would
        // throw ClassCastException here.
        this.bonusMsgTv = (FlipTextView) views[21];
        this.matchDate = (TextView) views[9];
        this.matchTime = (TextView) views[10];
        this.guestIndex = (ImageView) views[17];
        this.guestName = (TextView) views[19];
        this.guestPercent = (TextView) views[18];
        this.hostIndex = (ImageView) views[11];
        this.hostName = (TextView) views[13];
        this.hostPercent = (TextView) views[12];
        this.sameLevelIndex = (ImageView) views[14];
        this.sameLevelName = (TextView) views[16];
        this.sameLevelPercent = (TextView) views[15];
        this.detailsTab = (RelativeLayout) views[22];
        this.titleGuest = (TextView) views[6];
        this.titleHeadArrow = (ImageView) views[8];
        this.titleHead = (ImageView) views[7];
        this.titleHost = (TextView) views[3];
        this.titleScore = (TextView) views[4];
        this.titleTime = (TextView) views[5];
        this.returnIv = (ImageView) views[2];
        this.titleLayout = (RelativeLayout) views[1];
        this.historyIv = (ImageView) views[26];
        this.indicator = (ImageView) views[25];
        this.rootLayout = (RelativeLayout) views[0];
        // Only the root carries a tag to clear; every other view was found by id.
        this.rootLayout.setTag(null);
        this.tabLayout = (TabLayout) views[23];
        this.viewPager = (ViewPager) views[27];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ActivityFootballGameDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view inflated from another layout, or one with no tag, throws instead of being wrapped
        // in this binding.
        if ("layout/activity_football_game_detail_0".equals(view.getTag())) {
            return new ActivityFootballGameDetailBinding(bindingComponent, view);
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
            // The pass only consumes the flag, so a later invalidateAll() just schedules another
            // pass that changes no view.
            long dirtyFlags = this.dirtyFlags;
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
        // No observed fields, so every change callback is ignored.
        return false;
    }
}
