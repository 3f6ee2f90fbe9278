/*
 * Wraps an inflated fragment_match_details_live_count view tree and exposes its 22 id'd views as
 * typed final fields. Most statistics use three consecutive slots in the order home text, bar,
 * away text. Corners and cards use only a home and an away text, and the list takes the last slot.
 * The constructor maps the tree once, casts each slot and marks the binding dirty; with no
 * expressions bound, executeBindings only resets that flag, which the instance lock guards. bind
 * checks the root's marker tag before building a binding.
 */
package com.sylevo.caibo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.sylevo.caibo.R;

/**
 * Binds the fragment_match_details_live_count layout: the live technical statistics: paired
 * home/away figures with ratio bars, card and corner counts and the list. It has no variables.
 */
public class FragmentMatchDetailsLiveCountBinding extends ViewDataBinding {

    /**
     * Null means no included sub-layouts are bound.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    /**
     * Resource id to slot index, read by mapBindings while it walks the tree.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0 is the root; every other view is found by its id.
        sViewsWithIds = new SparseIntArray();
        // The stat90008, stat90009, attacks, kql and shoot groups each take three slots in home,
        // bar, away order; stat90008 fills slots 1 to 3 and shoot fills 13 to 15.
        sViewsWithIds.put(R.id.stat90008_home_text, 1);
        sViewsWithIds.put(R.id.stat90008_progress, 2);
        sViewsWithIds.put(R.id.stat90008_away_text, 3);
        sViewsWithIds.put(R.id.stat90009_home_text, 4);
        sViewsWithIds.put(R.id.stat90009_progress, 5);
        sViewsWithIds.put(R.id.stat90009_away_text, 6);
        sViewsWithIds.put(R.id.attacks_home_text, 7);
        sViewsWithIds.put(R.id.attacks_progress, 8);
        sViewsWithIds.put(R.id.attacks_away_text, 9);
        sViewsWithIds.put(R.id.kql_home_text, 10);
        sViewsWithIds.put(R.id.kql_progress, 11);
        sViewsWithIds.put(R.id.kql_away_text, 12);
        sViewsWithIds.put(R.id.shoot_home_text, 13);
        sViewsWithIds.put(R.id.shoot_progress, 14);
        sViewsWithIds.put(R.id.shoot_away_text, 15);
        // From here on, each home slot is followed directly by its away slot, with no bar: corners
        // 16 and 17, red cards 18 and 19, yellow cards 20 and 21.
        sViewsWithIds.put(R.id.corner_home_text, 16);
        sViewsWithIds.put(R.id.corner_away_text, 17);
        sViewsWithIds.put(R.id.red_card_home_text, 18);
        sViewsWithIds.put(R.id.red_card_away_text, 19);
        sViewsWithIds.put(R.id.yellow_card_home_text, 20);
        sViewsWithIds.put(R.id.yellow_card_away_text, 21);
        // The list is the last slot, 22; a view added after it means raising the 23 passed to
        // mapBindings.
        sViewsWithIds.put(R.id.stats_recycler_view, 22);
    }

    // views
    @NonNull
    public final TextView attacksAwayText;
    @NonNull
    public final TextView attacksHomeText;
    /**
     * One of five ProgressBar fields; each comes from the slot between its home and away texts.
     */
    @NonNull
    public final ProgressBar attacksProgress;
    @NonNull
    public final TextView cornerAwayText;
    @NonNull
    public final TextView cornerHomeText;
    @NonNull
    public final TextView kqlAwayText;
    @NonNull
    public final TextView kqlHomeText;
    @NonNull
    public final ProgressBar kqlProgress;
    @NonNull
    public final TextView redCardAwayText;
    @NonNull
    public final TextView redCardHomeText;
    @NonNull
    public final TextView shootAwayText;
    @NonNull
    public final TextView shootHomeText;
    @NonNull
    public final ProgressBar shootProgress;
    @NonNull
    public final TextView stat90008AwayText;
    @NonNull
    public final TextView stat90008HomeText;
    @NonNull
    public final ProgressBar stat90008Progress;
    @NonNull
    public final TextView stat90009AwayText;
    @NonNull
    public final TextView stat90009HomeText;
    @NonNull
    public final ProgressBar stat90009Progress;
    @NonNull
    public final RecyclerView statsRecyclerView;
    @NonNull
    public final TextView yellowCardAwayText;
    @NonNull
    public final TextView yellowCardHomeText;
    /**
     * The root is cast as a ScrollView, so the layout's outermost element must be one for the slot
     * 0 cast to succeed.
     */
    @NonNull
    private final ScrollView mboundView0;
    // variables

    public FragmentMatchDetailsLiveCountBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero local observable fields, which is consistent with onFieldChange returning false.
        super(bindingComponent, root, 0);
        // 23 is slot 22 plus one; each index read below must stay under it.
        final Object[] bindings = mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds);
        this.attacksAwayText = (TextView) bindings[9];
        // Each group's home text is its first slot, so attacks has its home text in 7, its bar in
        // 8 and its away text in 9.
        this.attacksHomeText = (TextView) bindings[7];
        this.attacksProgress = (ProgressBar) bindings[8];
        this.cornerAwayText = (TextView) bindings[17];
        this.cornerHomeText = (TextView) bindings[16];
        this.kqlAwayText = (TextView) bindings[12];
        this.kqlHomeText = (TextView) bindings[10];
        this.kqlProgress = (ProgressBar) bindings[11];
        this.redCardAwayText = (TextView) bindings[19];
        this.redCardHomeText = (TextView) bindings[18];
        this.shootAwayText = (TextView) bindings[15];
        this.shootHomeText = (TextView) bindings[13];
        this.shootProgress = (ProgressBar) bindings[14];
        this.stat90008AwayText = (TextView) bindings[3];
        this.stat90008HomeText = (TextView) bindings[1];
        this.stat90008Progress = (ProgressBar) bindings[2];
        this.stat90009AwayText = (TextView) bindings[6];
        this.stat90009HomeText = (TextView) bindings[4];
        this.stat90009Progress = (ProgressBar) bindings[5];
        this.statsRecyclerView = (RecyclerView) bindings[22];
        this.yellowCardAwayText = (TextView) bindings[21];
        this.yellowCardHomeText = (TextView) bindings[20];
        this.mboundView0 = (ScrollView) bindings[0];
        // Clears the marker tag that bind tests for.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static FragmentMatchDetailsLiveCountBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag is compared to the literal, so a null or foreign tag throws instead of building
        // a binding over the wrong views.
        if (!"layout/fragment_match_details_live_count_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMatchDetailsLiveCountBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One nonzero bit marks the whole binding as needing a pass.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending from construction until the first executeBindings resets the flag to 0, and
            // again after each invalidateAll.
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

    /**
     * Runs on the rebind that requestRebind schedules; here it only consumes the dirty flag.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and zeroing the flag in one locked step keeps an invalidateAll from another
            // thread from being cleared without a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Nothing is bound from the layout; the screen sets these views itself.
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
