/*
 * Holds typed references to the twenty views of the bet result screen's home, draw and away
 * columns, and binds no data into them. The constructor has mapBindings fill an array of slots
 * using the static id table, casts each slot to its field, clears the root's layout tag and marks
 * the binding dirty. bind is the checked entry point: it verifies the root's tag before
 * constructing. Dirty state is one lock-guarded flag word: invalidateAll sets it, executeBindings
 * clears it and hasPendingBindings reads it. Text, images and visibility are set by the caller
 * through the public fields.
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
 * Binds the fragment_sockerballbetresult layout: the result home/draw/away bet areas: odds, pool
 * total, my amount, horse view and the pause mask. It has no variables.
 */
public class SockerBallBetResultBinding extends ViewDataBinding {

    /**
     * Null because the layout has no included sub-layouts whose bindings would need to be built
     * alongside this one.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the array that mapBindings fills. The constructor reads the
     * same slot numbers, so a slot changed here must be changed in the matching cast as well.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0 is the root; every other view is found by its id.
        sViewsWithIds = new SparseIntArray();
        // Slots run home 1-7, draw 8-13 and away 14-20. The draw column has no team name view, so
        // it has six slots against the others' seven.
        sViewsWithIds.put(R.id.home_team_name_tv, 1);
        sViewsWithIds.put(R.id.home_bet_layout, 2);
        sViewsWithIds.put(R.id.home_horse_view, 3);
        sViewsWithIds.put(R.id.home_odds_tv, 4);
        sViewsWithIds.put(R.id.home_total_tv, 5);
        sViewsWithIds.put(R.id.home_my_amount_tv, 6);
        sViewsWithIds.put(R.id.home_pause_view, 7);
        sViewsWithIds.put(R.id.draw_bet_layout, 8);
        sViewsWithIds.put(R.id.draw_horse_view, 9);
        sViewsWithIds.put(R.id.draw_odds_tv, 10);
        sViewsWithIds.put(R.id.draw_total_tv, 11);
        sViewsWithIds.put(R.id.draw_my_amount_tv, 12);
        sViewsWithIds.put(R.id.draw_pause_view, 13);
        sViewsWithIds.put(R.id.away_team_name_tv, 14);
        sViewsWithIds.put(R.id.away_bet_layout, 15);
        sViewsWithIds.put(R.id.away_horse_view, 16);
        sViewsWithIds.put(R.id.away_odds_tv, 17);
        sViewsWithIds.put(R.id.away_total_tv, 18);
        sViewsWithIds.put(R.id.away_my_amount_tv, 19);
        sViewsWithIds.put(R.id.away_pause_view, 20);
    }

    // views
    @NonNull
    public final RelativeLayout awayBetLayout;
    @NonNull
    public final LiveHorseView awayHorseView;
    @NonNull
    public final TextView awayMyAmountTv;
    @NonNull
    public final TextView awayOddsTv;
    @NonNull
    public final ImageView awayPauseView;
    @NonNull
    public final TextView awayTeamNameTv;
    @NonNull
    public final TextView awayTotalTv;
    @NonNull
    public final RelativeLayout drawBetLayout;
    @NonNull
    public final LiveHorseView drawHorseView;
    @NonNull
    public final TextView drawMyAmountTv;
    @NonNull
    public final TextView drawOddsTv;
    @NonNull
    public final ImageView drawPauseView;
    @NonNull
    public final TextView drawTotalTv;
    @NonNull
    public final RelativeLayout homeBetLayout;
    @NonNull
    public final LiveHorseView homeHorseView;
    @NonNull
    public final TextView homeMyAmountTv;
    @NonNull
    public final TextView homeOddsTv;
    @NonNull
    public final ImageView homePauseView;
    @NonNull
    public final TextView homeTeamNameTv;
    @NonNull
    public final TextView homeTotalTv;
    @NonNull
    private final LinearLayout mboundView0;
    // variables

    public SockerBallBetResultBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 is the number of observable fields this binding listens to, which matches
        // onFieldChange returning false.
        super(bindingComponent, root, 0);
        // 21 is the slot count: the root plus the twenty mapped ids. Adding a view to the id table
        // means raising this number and adding a cast below.
        final Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        this.awayBetLayout = (RelativeLayout) bindings[15];
        this.awayHorseView = (LiveHorseView) bindings[16];
        this.awayMyAmountTv = (TextView) bindings[19];
        this.awayOddsTv = (TextView) bindings[17];
        this.awayPauseView = (ImageView) bindings[20];
        this.awayTeamNameTv = (TextView) bindings[14];
        this.awayTotalTv = (TextView) bindings[18];
        this.drawBetLayout = (RelativeLayout) bindings[8];
        this.drawHorseView = (LiveHorseView) bindings[9];
        this.drawMyAmountTv = (TextView) bindings[12];
        this.drawOddsTv = (TextView) bindings[10];
        this.drawPauseView = (ImageView) bindings[13];
        this.drawTotalTv = (TextView) bindings[11];
        this.homeBetLayout = (RelativeLayout) bindings[2];
        this.homeHorseView = (LiveHorseView) bindings[3];
        this.homeMyAmountTv = (TextView) bindings[6];
        this.homeOddsTv = (TextView) bindings[4];
        this.homePauseView = (ImageView) bindings[7];
        this.homeTeamNameTv = (TextView) bindings[1];
        this.homeTotalTv = (TextView) bindings[5];
        // Slot 0 holds the root LinearLayout. Clearing its tag removes the layout tag that bind
        // checks, so calling bind again on this same root would fail that check.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so the library can find the binding again from the
        // view.
        setRootTag(root);
        // Runs only after every field is assigned. It replaces the all-ones starting value of
        // mDirtyFlags with the single bit 0x1.
        invalidateAll();
    }

    @NonNull
    public static SockerBallBetResultBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from another layout, or one with no tag, throws here instead of having its
        // children cast field by field.
        if (!"layout/fragment_sockerballbetresult_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SockerBallBetResultBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag used, and it stands for a full pass because there are no
            // variables to track separately.
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings to run later instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction until the first executeBindings zeroes the word.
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
        // Reading and zeroing under the same lock as invalidateAll means a flag set after this
        // point survives for the next pass and is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Nothing is bound from the layout; the screen sets these views itself.
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
