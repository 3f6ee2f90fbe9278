/*
 * Holds typed references to the total-goals bet grid and runs the rebind cycle with nothing to
 * bind. The grid is a content column and eight options, each with a bet area, odds text, amount
 * text, horse view, lock icon and count text. The constructor has mapBindings fill a 50-slot array
 * from the id map, casts each slot into a final field, clears the root's layout tag, stores itself
 * on the root and marks itself dirty. Callers write to the public view fields directly.
 * invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags under the instance lock:
 * it goes to 1 when a rebind is requested and back to 0 when it runs.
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
 * Binds the fragment_everyday_betallscore layout: the total-goals bet grid: per option a bet area
 * with odds, pool total, user count, horse view and lock icon. It has no variables.
 */
public class FragmentEverydayBetallscoreBinding extends ViewDataBinding {

    /**
     * Null, so mapBindings is given no included layouts to bind.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array; every slot must stay below the array
     * size of 50 passed to mapBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Set before the map is built; both statics are ready before any constructor reads them.
        sIncludes = null;
        // Slot 0 is the root; every other view is found by its id.
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is the content column. Options 1 to 5 then take six slots each, starting at 2, in
        // this order: bet area, odds, amount, horse view, lock icon, count text. Option k starts
        // at 2 + 6 × (k − 1), so option 4 starts at 20 and its count text is at 25.
        sViewsWithIds.put(R.id.content_view, 1);
        sViewsWithIds.put(R.id.bet_area1, 2);
        sViewsWithIds.put(R.id.odds_text1, 3);
        sViewsWithIds.put(R.id.amount_text1, 4);
        sViewsWithIds.put(R.id.horse_view1, 5);
        sViewsWithIds.put(R.id.lock_icon1, 6);
        sViewsWithIds.put(R.id.count_text1, 7);
        sViewsWithIds.put(R.id.bet_area2, 8);
        sViewsWithIds.put(R.id.odds_text2, 9);
        sViewsWithIds.put(R.id.amount_text2, 10);
        sViewsWithIds.put(R.id.horse_view2, 11);
        sViewsWithIds.put(R.id.lock_icon2, 12);
        sViewsWithIds.put(R.id.count_text2, 13);
        sViewsWithIds.put(R.id.bet_area3, 14);
        sViewsWithIds.put(R.id.odds_text3, 15);
        sViewsWithIds.put(R.id.amount_text3, 16);
        sViewsWithIds.put(R.id.horse_view3, 17);
        sViewsWithIds.put(R.id.lock_icon3, 18);
        sViewsWithIds.put(R.id.count_text3, 19);
        sViewsWithIds.put(R.id.bet_area4, 20);
        sViewsWithIds.put(R.id.odds_text4, 21);
        sViewsWithIds.put(R.id.amount_text4, 22);
        sViewsWithIds.put(R.id.horse_view4, 23);
        sViewsWithIds.put(R.id.lock_icon4, 24);
        sViewsWithIds.put(R.id.count_text4, 25);
        sViewsWithIds.put(R.id.bet_area5, 26);
        sViewsWithIds.put(R.id.odds_text5, 27);
        sViewsWithIds.put(R.id.amount_text5, 28);
        sViewsWithIds.put(R.id.horse_view5, 29);
        sViewsWithIds.put(R.id.lock_icon5, 30);
        sViewsWithIds.put(R.id.count_text5, 31);
        // Options 6, 7 and minus one take only five slots each here, starting at 32, 37 and 42,
        // without their count texts.
        sViewsWithIds.put(R.id.bet_area6, 32);
        sViewsWithIds.put(R.id.odds_text6, 33);
        sViewsWithIds.put(R.id.amount_text6, 34);
        sViewsWithIds.put(R.id.horse_view6, 35);
        sViewsWithIds.put(R.id.lock_icon6, 36);
        sViewsWithIds.put(R.id.bet_area7, 37);
        sViewsWithIds.put(R.id.odds_text7, 38);
        sViewsWithIds.put(R.id.amount_text7, 39);
        sViewsWithIds.put(R.id.horse_view7, 40);
        sViewsWithIds.put(R.id.lock_icon7, 41);
        sViewsWithIds.put(R.id.bet_area_minus_one, 42);
        sViewsWithIds.put(R.id.odds_text_minus_one, 43);
        sViewsWithIds.put(R.id.amount_text_minus_one, 44);
        sViewsWithIds.put(R.id.horse_view_minus_one, 45);
        sViewsWithIds.put(R.id.lock_icon_minus_one, 46);
        // Their count texts come last, at 47, 48 and 49. An id put above 49 would fall outside the
        // 50-slot array unless that count were raised too.
        sViewsWithIds.put(R.id.count_text6, 47);
        sViewsWithIds.put(R.id.count_text7, 48);
        sViewsWithIds.put(R.id.count_text_minus_one, 49);
    }

    // views
    @NonNull
    public final TextView amountText1;
    @NonNull
    public final TextView amountText2;
    @NonNull
    public final TextView amountText3;
    @NonNull
    public final TextView amountText4;
    @NonNull
    public final TextView amountText5;
    @NonNull
    public final TextView amountText6;
    @NonNull
    public final TextView amountText7;
    /**
     * The minus-one option's amount text, taken from slot 44 (its group starts at 42, plus offset
     * 2).
     */
    @NonNull
    public final TextView amountTextMinusOne;
    @NonNull
    public final RelativeLayout betArea1;
    @NonNull
    public final RelativeLayout betArea2;
    @NonNull
    public final RelativeLayout betArea3;
    @NonNull
    public final RelativeLayout betArea4;
    @NonNull
    public final RelativeLayout betArea5;
    @NonNull
    public final RelativeLayout betArea6;
    @NonNull
    public final RelativeLayout betArea7;
    @NonNull
    public final RelativeLayout betAreaMinusOne;
    /**
     * The column under the root that holds the option areas, taken from slot 1.
     */
    @NonNull
    public final LinearLayout contentView;
    @NonNull
    public final TextView countText1;
    @NonNull
    public final TextView countText2;
    @NonNull
    public final TextView countText3;
    @NonNull
    public final TextView countText4;
    @NonNull
    public final TextView countText5;
    /**
     * Count texts 6, 7 and minus one come from the tail slots 47 to 49, not from inside their
     * option groups.
     */
    @NonNull
    public final TextView countText6;
    @NonNull
    public final TextView countText7;
    @NonNull
    public final TextView countTextMinusOne;
    /**
     * A view type from another package; whatever view the layout has at slot 5 must be of that
     * type or the cast fails.
     */
    @NonNull
    public final LiveHorseView horseView1;
    @NonNull
    public final LiveHorseView horseView2;
    @NonNull
    public final LiveHorseView horseView3;
    @NonNull
    public final LiveHorseView horseView4;
    @NonNull
    public final LiveHorseView horseView5;
    @NonNull
    public final LiveHorseView horseView6;
    @NonNull
    public final LiveHorseView horseView7;
    @NonNull
    public final LiveHorseView horseViewMinusOne;
    @NonNull
    public final ImageView lockIcon1;
    @NonNull
    public final ImageView lockIcon2;
    @NonNull
    public final ImageView lockIcon3;
    @NonNull
    public final ImageView lockIcon4;
    @NonNull
    public final ImageView lockIcon5;
    @NonNull
    public final ImageView lockIcon6;
    @NonNull
    public final ImageView lockIcon7;
    @NonNull
    public final ImageView lockIconMinusOne;
    @NonNull
    public final TextView oddsText1;
    @NonNull
    public final TextView oddsText2;
    @NonNull
    public final TextView oddsText3;
    @NonNull
    public final TextView oddsText4;
    @NonNull
    public final TextView oddsText5;
    @NonNull
    public final TextView oddsText6;
    @NonNull
    public final TextView oddsText7;
    @NonNull
    public final TextView oddsTextMinusOne;
    /**
     * The root layout, kept private; its layout tag is cleared once this binding is made.
     */
    @NonNull
    private final LinearLayout mboundView0;
    // variables

    public FragmentEverydayBetallscoreBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 50 is the root plus the 49 mapped ids, and the array length must cover the highest slot,
        // 49.
        final Object[] bindings = mapBindings(bindingComponent, root, 50, sIncludes, sViewsWithIds);
        // Each field reads the slot its id was given. Amount is offset 2 in its group, so
        // amountText1 reads 2 + 2 = 4 and amountText2 reads 8 + 2 = 10.
        this.amountText1 = (TextView) bindings[4];
        this.amountText2 = (TextView) bindings[10];
        this.amountText3 = (TextView) bindings[16];
        this.amountText4 = (TextView) bindings[22];
        this.amountText5 = (TextView) bindings[28];
        // amountText6 and amountText7 are only five slots apart, 34 and 39, because options 6
        // onward have no count slot in their group.
        this.amountText6 = (TextView) bindings[34];
        this.amountText7 = (TextView) bindings[39];
        this.amountTextMinusOne = (TextView) bindings[44];
        this.betArea1 = (RelativeLayout) bindings[2];
        this.betArea2 = (RelativeLayout) bindings[8];
        this.betArea3 = (RelativeLayout) bindings[14];
        this.betArea4 = (RelativeLayout) bindings[20];
        this.betArea5 = (RelativeLayout) bindings[26];
        this.betArea6 = (RelativeLayout) bindings[32];
        this.betArea7 = (RelativeLayout) bindings[37];
        this.betAreaMinusOne = (RelativeLayout) bindings[42];
        this.contentView = (LinearLayout) bindings[1];
        this.countText1 = (TextView) bindings[7];
        this.countText2 = (TextView) bindings[13];
        this.countText3 = (TextView) bindings[19];
        this.countText4 = (TextView) bindings[25];
        this.countText5 = (TextView) bindings[31];
        // These three read the tail slots instead of a group offset, so their indexes do not
        // follow the stride of 6 used above.
        this.countText6 = (TextView) bindings[47];
        this.countText7 = (TextView) bindings[48];
        this.countTextMinusOne = (TextView) bindings[49];
        this.horseView1 = (LiveHorseView) bindings[5];
        this.horseView2 = (LiveHorseView) bindings[11];
        this.horseView3 = (LiveHorseView) bindings[17];
        this.horseView4 = (LiveHorseView) bindings[23];
        this.horseView5 = (LiveHorseView) bindings[29];
        this.horseView6 = (LiveHorseView) bindings[35];
        this.horseView7 = (LiveHorseView) bindings[40];
        this.horseViewMinusOne = (LiveHorseView) bindings[45];
        this.lockIcon1 = (ImageView) bindings[6];
        this.lockIcon2 = (ImageView) bindings[12];
        this.lockIcon3 = (ImageView) bindings[18];
        this.lockIcon4 = (ImageView) bindings[24];
        this.lockIcon5 = (ImageView) bindings[30];
        this.lockIcon6 = (ImageView) bindings[36];
        this.lockIcon7 = (ImageView) bindings[41];
        this.lockIconMinusOne = (ImageView) bindings[46];
        this.oddsText1 = (TextView) bindings[3];
        this.oddsText2 = (TextView) bindings[9];
        this.oddsText3 = (TextView) bindings[15];
        this.oddsText4 = (TextView) bindings[21];
        this.oddsText5 = (TextView) bindings[27];
        this.oddsText6 = (TextView) bindings[33];
        this.oddsText7 = (TextView) bindings[38];
        this.oddsTextMinusOne = (TextView) bindings[43];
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
    public static FragmentEverydayBetallscoreBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null or different tag fails equals and throws. Only a root inflated from this layout
        // and not yet bound passes.
        if (!"layout/fragment_everyday_betallscore_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentEverydayBetallscoreBinding(bindingComponent, view);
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

    /**
     * Returning false means no field change ever triggers a rebind.
     */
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
