/*
 * Gives a screen typed references to the twelve views of an odd/even bet panel, six per side, and
 * runs the rebind cycle with nothing to bind. The constructor has mapBindings walk the inflated
 * tree into a 13-slot array, casts each slot into a final field, clears the root's layout tag,
 * stores itself on the root and then marks itself dirty. Callers write to the public view fields
 * directly. invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags under the
 * instance lock: it is set to 1, reported as pending, then reset to 0 when the scheduled rebind
 * runs.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylevo.caibo.R;
import com.sylevo.cp365.suixinbo.customviews.LiveHorseView;

/**
 * Binds the fragment_everyday_betsingledouble layout: the two odd/even bet areas: odds, pool total,
 * my count, a horse view for the coins and the suspended mask. It has no variables.
 */
public class EverydayBetSingleDoubleBinding extends ViewDataBinding {

    /**
     * Null, so mapBindings is given no included layouts to bind.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array; every slot number must stay below the
     * count of 13 passed to mapBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0 is the root; every other view is found by its id.
        sViewsWithIds = new SparseIntArray();
        // Home takes slots 1 to 6 and away takes 7 to 12, in the same order: bet layout, horse
        // view, odds, total, my count, suspended mask. Each away slot is the home slot plus 6, so
        // away_odds sits at 9 against home_odds at 3.
        sViewsWithIds.put(R.id.home_bet_layout, 1);
        sViewsWithIds.put(R.id.home_horse_view, 2);
        sViewsWithIds.put(R.id.home_odds, 3);
        sViewsWithIds.put(R.id.home_total_count, 4);
        sViewsWithIds.put(R.id.home_my_count, 5);
        sViewsWithIds.put(R.id.home_suspended_view, 6);
        sViewsWithIds.put(R.id.away_bet_layout, 7);
        sViewsWithIds.put(R.id.away_horse_view, 8);
        sViewsWithIds.put(R.id.away_odds, 9);
        sViewsWithIds.put(R.id.away_total_count, 10);
        sViewsWithIds.put(R.id.away_my_count, 11);
        sViewsWithIds.put(R.id.away_suspended_view, 12);
    }

    // views
    @NonNull
    public final RelativeLayout awayBetLayout;
    @NonNull
    public final LiveHorseView awayHorseView;
    @NonNull
    public final TextView awayMyCount;
    @NonNull
    public final TextView awayOdds;
    @NonNull
    public final ImageView awaySuspendedView;
    @NonNull
    public final TextView awayTotalCount;
    @NonNull
    public final RelativeLayout homeBetLayout;
    @NonNull
    public final LiveHorseView homeHorseView;
    @NonNull
    public final TextView homeMyCount;
    @NonNull
    public final TextView homeOdds;
    @NonNull
    public final ImageView homeSuspendedView;
    @NonNull
    public final TextView homeTotalCount;
    /**
     * The root layout, kept private; its layout tag is cleared once this binding is made.
     */
    @NonNull
    private final LinearLayout mboundView0;
    // variables

    public EverydayBetSingleDoubleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Each cast below must match the view type in the layout, or construction fails with a
        // ClassCastException. Each index must match sViewsWithIds: homeOdds reads slot 3 because
        // home_odds was put at 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.awayBetLayout = (RelativeLayout) bindings[7];
        this.awayHorseView = (LiveHorseView) bindings[8];
        this.awayMyCount = (TextView) bindings[11];
        this.awayOdds = (TextView) bindings[9];
        this.awaySuspendedView = (ImageView) bindings[12];
        this.awayTotalCount = (TextView) bindings[10];
        this.homeBetLayout = (RelativeLayout) bindings[1];
        this.homeHorseView = (LiveHorseView) bindings[2];
        this.homeMyCount = (TextView) bindings[5];
        this.homeOdds = (TextView) bindings[3];
        this.homeSuspendedView = (ImageView) bindings[6];
        this.homeTotalCount = (TextView) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        // With the root's tag cleared, a later bind on the same view fails the tag check and
        // throws.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so that it can be found again from the view.
        setRootTag(root);
        // By this point the field initializer has set the flags to all ones; this call overwrites
        // them with 1 and schedules one rebind.
        invalidateAll();
    }

    @NonNull
    public static EverydayBetSingleDoubleBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null or different tag fails equals and throws. Only a root inflated from this layout
        // and not yet bound passes.
        if (!"layout/fragment_everyday_betsingledouble_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EverydayBetSingleDoubleBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough because nothing else changes to track.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from invalidateAll until executeBindings resets the flags.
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
        synchronized (this) {
            // The flags are read and reset under the lock. An invalidateAll from another thread is
            // then either taken by this pass or left set for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Nothing is bound from the layout; the screen sets these views itself.
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
