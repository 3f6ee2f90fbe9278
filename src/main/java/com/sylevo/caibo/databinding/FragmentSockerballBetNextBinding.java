/*
 * Holds typed references to the views of one next-goal betting panel. The home and away columns
 * each have a team name, layout, horse view, odds, total, user amount and paused image, and the
 * draw column has the same views minus the team name. The constructor asks the data binding
 * library's mapBindings to walk the inflated tree once into a 21-slot array, then casts each slot
 * into a public final field. The static bind method checks the root's layout tag before building
 * an instance. There are no layout expressions, so the flag methods only track whether a rebind is
 * pending, and executeBindings just clears that state.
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
 * Binds the fragment_sockerballbetnext layout: the next-goal home/draw/away bet areas: odds, pool
 * total, user amount, horse view and the paused mask. It has no variables.
 */
public class FragmentSockerballBetNextBinding extends ViewDataBinding {

    /**
     * Null because the layout pulls in no bound include layouts; it is handed straight to
     * mapBindings.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the array mapBindings returns. Slot 0 is kept for the root,
     * so the highest value here, 20, is why the array below has 21 slots.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0 is the root; every other view is found by its id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.home_team_name_tv, 1);
        sViewsWithIds.put(R.id.home_layout, 2);
        sViewsWithIds.put(R.id.home_horse_view, 3);
        sViewsWithIds.put(R.id.home_odds_tv, 4);
        sViewsWithIds.put(R.id.home_total_tv, 5);
        sViewsWithIds.put(R.id.home_user_amount_tv, 6);
        sViewsWithIds.put(R.id.home_paused_view, 7);
        // The draw column has no team-name view, so it takes only slots 8 to 13. The home column
        // uses 1 to 7 and the away column uses 14 to 20.
        sViewsWithIds.put(R.id.draw_layout, 8);
        sViewsWithIds.put(R.id.draw_horse_view, 9);
        sViewsWithIds.put(R.id.draw_odds_tv, 10);
        sViewsWithIds.put(R.id.draw_total_tv, 11);
        sViewsWithIds.put(R.id.draw_user_amount_tv, 12);
        sViewsWithIds.put(R.id.draw_paused_view, 13);
        sViewsWithIds.put(R.id.away_team_name_tv, 14);
        sViewsWithIds.put(R.id.away_layout, 15);
        sViewsWithIds.put(R.id.away_horse_view, 16);
        sViewsWithIds.put(R.id.away_odds_tv, 17);
        sViewsWithIds.put(R.id.away_total_tv, 18);
        sViewsWithIds.put(R.id.away_user_amount_tv, 19);
        sViewsWithIds.put(R.id.away_paused_view, 20);
    }

    // views
    @NonNull
    public final LiveHorseView awayHorseView;
    @NonNull
    public final RelativeLayout awayLayout;
    @NonNull
    public final TextView awayOddsTv;
    @NonNull
    public final ImageView awayPausedView;
    @NonNull
    public final TextView awayTeamNameTv;
    @NonNull
    public final TextView awayTotalTv;
    @NonNull
    public final TextView awayUserAmountTv;
    @NonNull
    public final LiveHorseView drawHorseView;
    /** The "no goal" side of the next-goal market: the draw column. */
    @NonNull
    public final LiveHorseView noGoalHorseView;
    @NonNull
    public final RelativeLayout drawLayout;
    @NonNull
    public final TextView drawOddsTv;
    @NonNull
    public final ImageView drawPausedView;
    @NonNull
    public final TextView drawTotalTv;
    @NonNull
    public final TextView drawUserAmountTv;
    @NonNull
    public final LiveHorseView homeHorseView;
    @NonNull
    public final RelativeLayout homeLayout;
    @NonNull
    public final TextView homeOddsTv;
    @NonNull
    public final ImageView homePausedView;
    @NonNull
    public final TextView homeTeamNameTv;
    @NonNull
    public final TextView homeTotalTv;
    @NonNull
    public final TextView homeUserAmountTv;
    @NonNull
    private final LinearLayout mboundView0;
    // variables

    public FragmentSockerballBetNextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument is the number of observable fields this binding listens to, which is
        // none here.
        super(bindingComponent, root, 0);
        // Walks root once and fills one entry per slot. For example, the view with id
        // away_paused_view lands in bindings[20] and is cast to ImageView below, so a view of
        // another type in the layout throws ClassCastException during construction.
        final Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        this.awayHorseView = (LiveHorseView) bindings[16];
        this.awayLayout = (RelativeLayout) bindings[15];
        this.awayOddsTv = (TextView) bindings[17];
        this.awayPausedView = (ImageView) bindings[20];
        this.awayTeamNameTv = (TextView) bindings[14];
        this.awayTotalTv = (TextView) bindings[18];
        this.awayUserAmountTv = (TextView) bindings[19];
        this.drawHorseView = (LiveHorseView) bindings[9];
        // Both fields point at the same view object, so anything set through noGoalHorseView shows
        // in drawHorseView, and the reverse.
        this.noGoalHorseView = this.drawHorseView;
        this.drawLayout = (RelativeLayout) bindings[8];
        this.drawOddsTv = (TextView) bindings[10];
        this.drawPausedView = (ImageView) bindings[13];
        this.drawTotalTv = (TextView) bindings[11];
        this.drawUserAmountTv = (TextView) bindings[12];
        this.homeHorseView = (LiveHorseView) bindings[3];
        this.homeLayout = (RelativeLayout) bindings[2];
        this.homeOddsTv = (TextView) bindings[4];
        this.homePausedView = (ImageView) bindings[7];
        this.homeTeamNameTv = (TextView) bindings[1];
        this.homeTotalTv = (TextView) bindings[5];
        this.homeUserAmountTv = (TextView) bindings[6];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag string that bind() matched, since mapping no longer needs it.
        // setRootTag then attaches this binding to the root so it can be found from the view
        // later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static FragmentSockerballBetNextBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Calling equals on the literal handles a null tag without a NullPointerException. A
        // missing or foreign tag throws before any cast is tried, and the message names the tag
        // that was found.
        if (!"layout/fragment_sockerballbetnext_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSockerballBetNextBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // There is only one flag bit; this replaces the all-ones start value of the field.
            mDirtyFlags = 0x1L;
        }
        // Queues executeBindings for later instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction or invalidateAll until executeBindings has zeroed the
            // flags.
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
        // Reads and zeroes the flags under the lock. An invalidateAll that arrives after this
        // block sets the bit again and triggers another pass rather than being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Nothing is bound from the layout; the screen sets these views itself.
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
