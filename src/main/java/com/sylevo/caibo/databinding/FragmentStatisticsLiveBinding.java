/*
 * Holds typed references to the views of a live statistics screen whose root is a ScrollView. The
 * title row shows league text, start time, both team logos, names and scores. Below it, a content
 * area holds a not-started layout, a stats layout of home/away value pairs with some progress
 * bars, an arrow image and a detail layout. The constructor has mapBindings fill a 35-slot array
 * in one pass and casts each slot into a public final field, after bind has checked the root's
 * layout tag. With no layout variables, the flag methods only record that a rebind is pending, and
 * executeBindings clears that record without touching any view.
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
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.sylevo.caibo.R;

/**
 * Binds the fragment_statistics_live layout: the basketball live statistics: match header,
 * per-statistic home/away values with ratio bars and the detail part. It has no variables.
 */
public class FragmentStatisticsLiveBinding extends ViewDataBinding {

    /**
     * Null because the layout has no bound include layouts; it is passed as is to mapBindings.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    /**
     * Maps view id to slot index. Slot 0 is the ScrollView root, and the highest value, 34, is why
     * the array has 35 slots.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0 is the root; every other view is found by its id.
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 9 are the title row: the layout, league text and start time, then home logo,
        // name and score, away score, and guest logo and name.
        sViewsWithIds.put(R.id.layout_title, 1);
        sViewsWithIds.put(R.id.tv_league_info, 2);
        sViewsWithIds.put(R.id.tv_match_start_time, 3);
        sViewsWithIds.put(R.id.iv_home_logo, 4);
        sViewsWithIds.put(R.id.tv_home_name, 5);
        sViewsWithIds.put(R.id.tv_home_score, 6);
        sViewsWithIds.put(R.id.tv_away_score, 7);
        sViewsWithIds.put(R.id.iv_guest_logo, 8);
        sViewsWithIds.put(R.id.tv_guest_name, 9);
        // Slots 10 to 14 are the content, not-started and stats layouts, followed by the two
        // pre-name texts.
        sViewsWithIds.put(R.id.layout_content, 10);
        sViewsWithIds.put(R.id.layout_not_started, 11);
        sViewsWithIds.put(R.id.layout_stats, 12);
        sViewsWithIds.put(R.id.tv_home_name_pre, 13);
        sViewsWithIds.put(R.id.tv_guest_name_pre, 14);
        // The 90001 to 90003 entries each get only a home text and an away text, with no bar
        // between them.
        sViewsWithIds.put(R.id.tv_home90001, 15);
        sViewsWithIds.put(R.id.tv_away90001, 16);
        sViewsWithIds.put(R.id.tv_home90002, 17);
        sViewsWithIds.put(R.id.tv_away90002, 18);
        sViewsWithIds.put(R.id.tv_home90003, 19);
        sViewsWithIds.put(R.id.tv_away90003, 20);
        // From 90008 on, each entry is a triple of home text, ProgressBar and away text at
        // consecutive slots, for example 21, 22 and 23 for 90008. The combined row follows the
        // same pattern at 30 to 32.
        sViewsWithIds.put(R.id.tv_home90008, 21);
        sViewsWithIds.put(R.id.progress90008, 22);
        sViewsWithIds.put(R.id.tv_away90008, 23);
        sViewsWithIds.put(R.id.tv_home90009, 24);
        sViewsWithIds.put(R.id.progress90009, 25);
        sViewsWithIds.put(R.id.tv_away90009, 26);
        sViewsWithIds.put(R.id.tv_home90012, 27);
        sViewsWithIds.put(R.id.progress90012, 28);
        sViewsWithIds.put(R.id.tv_away90012, 29);
        sViewsWithIds.put(R.id.tv_home_combined, 30);
        sViewsWithIds.put(R.id.progress_combined, 31);
        sViewsWithIds.put(R.id.tv_away_combined, 32);
        // Slots 33 and 34 are the last two and set the array's upper bound.
        sViewsWithIds.put(R.id.iv_arrow, 33);
        sViewsWithIds.put(R.id.layout_detail, 34);
    }

    // views
    @NonNull
    public final ImageView ivArrow;
    @NonNull
    public final ImageView ivGuestLogo;
    @NonNull
    public final ImageView ivHomeLogo;
    @NonNull
    public final LinearLayout layoutContent;
    @NonNull
    public final LinearLayout layoutDetail;
    @NonNull
    public final LinearLayout layoutNotStarted;
    @NonNull
    public final LinearLayout layoutStats;
    @NonNull
    public final RelativeLayout layoutTitle;
    /**
     * Each bar shares its suffix with the home/away texts around it. Nothing in this class sets a
     * bar's max or progress.
     */
    @NonNull
    public final ProgressBar progress90008;
    @NonNull
    public final ProgressBar progress90009;
    @NonNull
    public final ProgressBar progress90012;
    @NonNull
    public final ProgressBar progressCombined;
    @NonNull
    public final TextView tvAway90001;
    @NonNull
    public final TextView tvAway90002;
    @NonNull
    public final TextView tvAway90003;
    @NonNull
    public final TextView tvAway90008;
    @NonNull
    public final TextView tvAway90009;
    @NonNull
    public final TextView tvAway90012;
    @NonNull
    public final TextView tvAwayCombined;
    @NonNull
    public final TextView tvAwayScore;
    @NonNull
    public final TextView tvGuestName;
    @NonNull
    public final TextView tvGuestNamePre;
    @NonNull
    public final TextView tvHome90001;
    @NonNull
    public final TextView tvHome90002;
    @NonNull
    public final TextView tvHome90003;
    @NonNull
    public final TextView tvHome90008;
    @NonNull
    public final TextView tvHome90009;
    @NonNull
    public final TextView tvHome90012;
    @NonNull
    public final TextView tvHomeCombined;
    @NonNull
    public final TextView tvHomeName;
    @NonNull
    public final TextView tvHomeNamePre;
    @NonNull
    public final TextView tvHomeScore;
    @NonNull
    public final TextView tvLeagueInfo;
    @NonNull
    public final TextView tvMatchStartTime;
    /**
     * Typed as ScrollView, so the layout's root must be a ScrollView or the cast in the
     * constructor fails.
     */
    @NonNull
    private final ScrollView mboundView0;
    // variables

    public FragmentStatisticsLiveBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The binding watches zero observable fields.
        super(bindingComponent, root, 0);
        // A single walk of the tree fills all 35 slots. Any view whose type differs from the cast
        // below throws ClassCastException during construction.
        final Object[] bindings = mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds);
        // The assignment order does not matter, only that each field reads the slot its id was
        // mapped to. For example, tvHome90012 must read slot 27, matching the map above.
        this.ivArrow = (ImageView) bindings[33];
        this.ivGuestLogo = (ImageView) bindings[8];
        this.ivHomeLogo = (ImageView) bindings[4];
        this.layoutContent = (LinearLayout) bindings[10];
        this.layoutDetail = (LinearLayout) bindings[34];
        this.layoutNotStarted = (LinearLayout) bindings[11];
        this.layoutStats = (LinearLayout) bindings[12];
        this.layoutTitle = (RelativeLayout) bindings[1];
        this.progress90008 = (ProgressBar) bindings[22];
        this.progress90009 = (ProgressBar) bindings[25];
        this.progress90012 = (ProgressBar) bindings[28];
        this.progressCombined = (ProgressBar) bindings[31];
        this.tvAway90001 = (TextView) bindings[16];
        this.tvAway90002 = (TextView) bindings[18];
        this.tvAway90003 = (TextView) bindings[20];
        this.tvAway90008 = (TextView) bindings[23];
        this.tvAway90009 = (TextView) bindings[26];
        this.tvAway90012 = (TextView) bindings[29];
        this.tvAwayCombined = (TextView) bindings[32];
        this.tvAwayScore = (TextView) bindings[7];
        this.tvGuestName = (TextView) bindings[9];
        this.tvGuestNamePre = (TextView) bindings[14];
        this.tvHome90001 = (TextView) bindings[15];
        this.tvHome90002 = (TextView) bindings[17];
        this.tvHome90003 = (TextView) bindings[19];
        this.tvHome90008 = (TextView) bindings[21];
        this.tvHome90009 = (TextView) bindings[24];
        this.tvHome90012 = (TextView) bindings[27];
        this.tvHomeCombined = (TextView) bindings[30];
        this.tvHomeName = (TextView) bindings[5];
        this.tvHomeNamePre = (TextView) bindings[13];
        this.tvHomeScore = (TextView) bindings[6];
        this.tvLeagueInfo = (TextView) bindings[2];
        this.tvMatchStartTime = (TextView) bindings[3];
        // Slot 0 holds root itself, because mapBindings reserves that slot for the root.
        this.mboundView0 = (ScrollView) bindings[0];
        // Drops the layout tag string that bind() matched. setRootTag then attaches this binding
        // to root so the view can lead back to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static FragmentStatisticsLiveBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Calling equals on the literal handles a null tag safely. A missing or foreign tag throws
        // a RuntimeException naming the tag found, before any cast is attempted.
        if (!"layout/fragment_statistics_live_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentStatisticsLiveBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the only flag bit, replacing the all-ones start value.
            mDirtyFlags = 0x1L;
        }
        // Queues executeBindings for later instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction or invalidateAll until executeBindings zeroes the flags.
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
        // Copies and clears the flags under the lock. A later invalidateAll sets the bit again and
        // causes another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Nothing is bound from the layout; the screen sets these views itself.
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
