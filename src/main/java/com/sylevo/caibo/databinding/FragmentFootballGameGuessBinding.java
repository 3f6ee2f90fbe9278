/*
 * Gives typed access to the 29 views of a RelativeLayout-rooted form. These are a RadioGroup with
 * two RadioButtons, a number TextView, and three rows of six views named host, sameLevel and
 * guest. A confirm ImageView, four gold-add TextViews and balance and bet-number TextViews
 * complete the set. bind checks the root's layout tag, then the constructor maps the tree into
 * thirty slots through sViewsWithIds, casts each slot to its field and flags a first pass. Nothing
 * binds data here, so a pass only clears dirtyFlags.
 */
package com.sylevo.caibo.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylevo.caibo.R;

public class FragmentFootballGameGuessBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Fields are declared alphabetically, not by slot; the constructor pairs each with its slot,
     * so check there when ids move.
     */
    @NonNull
    public final TextView betGuestMy;
    @NonNull
    public final TextView betGuestName;
    @NonNull
    public final TextView betGuestOdds;
    @NonNull
    public final ImageView betGuestSeal;
    @NonNull
    public final ImageView betGuestSelect;
    @NonNull
    public final TextView betGuestSum;
    @NonNull
    public final TextView betHostMy;
    @NonNull
    public final TextView betHostName;
    @NonNull
    public final TextView betHostOdds;
    @NonNull
    public final ImageView betHostSeal;
    @NonNull
    public final ImageView betHostSelect;
    @NonNull
    public final TextView betHostSum;
    @NonNull
    public final TextView betSameLevelMy;
    @NonNull
    public final TextView betSameLevelName;
    @NonNull
    public final TextView betSameLevelOdds;
    @NonNull
    public final ImageView betSameLevelSeal;
    @NonNull
    public final ImageView betSameLevelSelect;
    @NonNull
    public final TextView betSameLevelSum;
    @NonNull
    public final TextView footballGuessBalance;
    @NonNull
    public final TextView footballGuessBetNumber;
    @NonNull
    public final ImageView footballGuessConfirm;
    @NonNull
    public final TextView footballGuessNumberTv;
    @NonNull
    public final TextView goldAddFirst;
    @NonNull
    public final TextView goldAddFourth;
    @NonNull
    public final TextView goldAddSecond;
    @NonNull
    public final TextView goldAddThird;
    @NonNull
    public final RadioButton guessPlayTypeLet;
    @NonNull
    public final RadioGroup guessPlayTypeRadioGroup;
    @NonNull
    public final RadioButton guessPlayTypeSpf;
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Starts at -1, every bit set, so the binding counts as pending even before the constructor's
     * invalidateAll sets it to 1.
     */
    private long dirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.guess_playType_radioGroup, 1);
        sViewsWithIds.put(R.id.guess_playType_spf, 2);
        sViewsWithIds.put(R.id.guess_playType_let, 3);
        sViewsWithIds.put(R.id.football_guess_number_tv, 4);
        // Each row takes six consecutive slots in the same order (select, name, odds, sum, my,
        // seal): host 5 to 10, sameLevel 11 to 16, guest 17 to 22.
        sViewsWithIds.put(R.id.bet_host_select, 5);
        sViewsWithIds.put(R.id.bet_host_name, 6);
        sViewsWithIds.put(R.id.bet_host_odds, 7);
        sViewsWithIds.put(R.id.bet_host_sum, 8);
        sViewsWithIds.put(R.id.bet_host_my, 9);
        sViewsWithIds.put(R.id.bet_host_seal, 10);
        sViewsWithIds.put(R.id.bet_sameLevel_select, 11);
        sViewsWithIds.put(R.id.bet_sameLevel_name, 12);
        sViewsWithIds.put(R.id.bet_sameLevel_odds, 13);
        sViewsWithIds.put(R.id.bet_sameLevel_sum, 14);
        sViewsWithIds.put(R.id.bet_sameLevel_my, 15);
        sViewsWithIds.put(R.id.bet_sameLevel_seal, 16);
        sViewsWithIds.put(R.id.bet_guest_select, 17);
        sViewsWithIds.put(R.id.bet_guest_name, 18);
        sViewsWithIds.put(R.id.bet_guest_odds, 19);
        sViewsWithIds.put(R.id.bet_guest_sum, 20);
        sViewsWithIds.put(R.id.bet_guest_my, 21);
        sViewsWithIds.put(R.id.bet_guest_seal, 22);
        sViewsWithIds.put(R.id.football_guess_confirm, 23);
        // The four gold-add views take slots 24 to 27 in first-to-fourth order, though their
        // fields are listed first, fourth, second, third.
        sViewsWithIds.put(R.id.gold_add_first, 24);
        sViewsWithIds.put(R.id.gold_add_second, 25);
        sViewsWithIds.put(R.id.gold_add_third, 26);
        sViewsWithIds.put(R.id.gold_add_fourth, 27);
        sViewsWithIds.put(R.id.football_guess_balance, 28);
        sViewsWithIds.put(R.id.football_guess_betNumber, 29);
    }

    public FragmentFootballGameGuessBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Thirty slots cover the root at 0 plus ids 1 to 29; adding a slot beyond 29 to
        // sViewsWithIds needs a larger count here.
        Object[] bindings = mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds);
        // A ClassCastException on any of these casts means the view at that id is not the declared
        // widget type, for example an ImageView placed where bet_guest_my expects a TextView.
        this.betGuestMy = (TextView) bindings[21];
        this.betGuestName = (TextView) bindings[18];
        this.betGuestOdds = (TextView) bindings[19];
        this.betGuestSeal = (ImageView) bindings[22];
        this.betGuestSelect = (ImageView) bindings[17];
        this.betGuestSum = (TextView) bindings[20];
        this.betHostMy = (TextView) bindings[9];
        this.betHostName = (TextView) bindings[6];
        this.betHostOdds = (TextView) bindings[7];
        this.betHostSeal = (ImageView) bindings[10];
        this.betHostSelect = (ImageView) bindings[5];
        this.betHostSum = (TextView) bindings[8];
        this.betSameLevelMy = (TextView) bindings[15];
        this.betSameLevelName = (TextView) bindings[12];
        this.betSameLevelOdds = (TextView) bindings[13];
        this.betSameLevelSeal = (ImageView) bindings[16];
        this.betSameLevelSelect = (ImageView) bindings[11];
        this.betSameLevelSum = (TextView) bindings[14];
        this.footballGuessBalance = (TextView) bindings[28];
        this.footballGuessBetNumber = (TextView) bindings[29];
        this.footballGuessConfirm = (ImageView) bindings[23];
        this.footballGuessNumberTv = (TextView) bindings[4];
        this.goldAddFirst = (TextView) bindings[24];
        this.goldAddFourth = (TextView) bindings[27];
        this.goldAddSecond = (TextView) bindings[25];
        this.goldAddThird = (TextView) bindings[26];
        this.guessPlayTypeLet = (RadioButton) bindings[3];
        this.guessPlayTypeRadioGroup = (RadioGroup) bindings[1];
        this.guessPlayTypeSpf = (RadioButton) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the layout tag that mapBindings used to recognise the root as slot 0.
        this.rootLayout.setTag(null);
        // Attaches this binding to the root so it can be looked up from the view afterwards.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                // Both -1 and 1 count as pending; only the 0 left by executeBindings does not.
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and drops the value; no field stores variables.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The snapshot is taken and reset under the lock, so an invalidateAll racing with this
            // pass is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only ever sets 1, so after construction the flag holds 1 or 0.
            this.dirtyFlags = 1;
        }
        // Called outside the lock, so scheduling the pass does not hold this object's monitor.
        requestRebind();
    }

    @NonNull
    public static FragmentFootballGameGuessBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Tag layout/fragment_football_game_guess_0 must match exactly; its _0 suffix is read by
        // mapBindings as slot 0, and any other tag throws with that tag in the message.
        if ("layout/fragment_football_game_guess_0".equals(view.getTag())) {
            return new FragmentFootballGameGuessBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the super call registered 0 observable fields, so no field change
        // can trigger a rebind.
        return false;
    }
}
