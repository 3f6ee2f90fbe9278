/*
 * Fills one football match row from a single matchData object, passing the whole object to a
 * SoccerMatchBindings adapter for each of the twelve views. setMatchData stores the object, ORs
 * flag 0x1 and requests a rebind, and invalidateAll sets 0x2. executeBindings takes and clears the
 * bits under the lock. It calls all twelve adapters when a bit was set and matchData is not null,
 * and otherwise calls none.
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
import android.widget.TextView;

import com.sylevo.caibo.R;
import com.sylevo.cp365.binding.SoccerMatchBindings;
import com.sylevo.cp365.caibodata.SockerBallMatchData;

/**
 * Binds the item_sockerballlist layout: one football guess match, filled from matchData through
 * SoccerMatchBindings.
 */
public class ListItemSockerBallBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0 is the root; every other view is found by its id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.league_text, 1);
        sViewsWithIds.put(R.id.time_text, 2);
        sViewsWithIds.put(R.id.collect_icon, 3);
        sViewsWithIds.put(R.id.host_icon, 4);
        sViewsWithIds.put(R.id.host_name, 5);
        sViewsWithIds.put(R.id.score_text, 6);
        sViewsWithIds.put(R.id.guest_icon, 7);
        sViewsWithIds.put(R.id.guest_name, 8);
        sViewsWithIds.put(R.id.remain_time_text, 9);
        sViewsWithIds.put(R.id.all_gold_text, 10);
        sViewsWithIds.put(R.id.guess_count_text, 11);
        sViewsWithIds.put(R.id.bet_view, 12);
    }

    // views
    @NonNull
    public final TextView allGoldText;
    @NonNull
    public final ImageView betView;
    @NonNull
    public final ImageView collectIcon;
    @NonNull
    public final TextView guessCountText;
    @NonNull
    public final ImageView guestIcon;
    @NonNull
    public final TextView guestName;
    @NonNull
    public final ImageView hostIcon;
    @NonNull
    public final TextView hostName;
    @NonNull
    public final TextView leagueText;
    @NonNull
    public final TextView remainTimeText;
    @NonNull
    public final TextView scoreText;
    @NonNull
    public final TextView timeText;
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    @Nullable
    private SockerBallMatchData.MatchData matchData;

    public ListItemSockerBallBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Thirteen slots: the root at 0 and the twelve ids at 1 to 12; each cast below uses the
        // index the static map gives its id, and a mismatch throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.allGoldText = (TextView) bindings[10];
        this.betView = (ImageView) bindings[12];
        this.collectIcon = (ImageView) bindings[3];
        this.guessCountText = (TextView) bindings[11];
        this.guestIcon = (ImageView) bindings[7];
        this.guestName = (TextView) bindings[8];
        this.hostIcon = (ImageView) bindings[4];
        this.hostName = (TextView) bindings[5];
        this.leagueText = (TextView) bindings[1];
        this.remainTimeText = (TextView) bindings[9];
        this.scoreText = (TextView) bindings[6];
        this.timeText = (TextView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The initial flag 0x2 triggers a pass, but with matchData still null no adapter runs.
        invalidateAll();
    }

    @NonNull
    public static ListItemSockerBallBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other tag, null included, throws with the tag in the message; a matching view gets a
        // new binding on each call.
        if (!"layout/item_sockerballlist_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListItemSockerBallBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; 0x2 still falls inside the 0x3 mask, so the next pass with
            // data refreshes every view.
            mDirtyFlags = 0x2L;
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
        // Only id 16 is handled; other ids return false, and a value of another type for id 16
        // throws ClassCastException.
        if (16 == variableId) {
            setMatchData((SockerBallMatchData.MatchData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setMatchData(@Nullable SockerBallMatchData.MatchData matchData) {
        this.matchData = matchData;
        synchronized (this) {
            // OR keeps a pending invalidate bit, though both bits lead to the same full refresh.
            mDirtyFlags |= 0x1L;
        }
        // Property listeners for id 16 are told at once; the views change only when the requested
        // pass runs.
        notifyPropertyChanged(16);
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
            // Zeroing under the setter's lock lets a setMatchData during the pass set a fresh bit
            // and schedule another pass.
            mDirtyFlags = 0;
        }
        // The field is read once, so all twelve adapters get the same object even if setMatchData
        // replaces it mid-pass.
        SockerBallMatchData.MatchData matchData = this.matchData;
        // The adapters read matchData without a null check, so a pass before setMatchData leaves
        // the views as laid out.
        if ((dirtyFlags & 0x3L) != 0 && matchData != null) {
            // After a match was shown, setMatchData(null) clears the bit without calling any
            // adapter, so the views keep the previous match's values.
            SoccerMatchBindings.setLeagueName(this.leagueText, matchData);
            SoccerMatchBindings.setTimeText(this.timeText, matchData);
            SoccerMatchBindings.setCollectIcon(this.collectIcon, matchData);
            SoccerMatchBindings.setHostIcon(this.hostIcon, matchData);
            SoccerMatchBindings.setHostName(this.hostName, matchData);
            SoccerMatchBindings.setScore(this.scoreText, matchData);
            SoccerMatchBindings.setGuestIcon(this.guestIcon, matchData);
            SoccerMatchBindings.setGuestName(this.guestName, matchData);
            SoccerMatchBindings.setRemainTime(this.remainTimeText, matchData);
            SoccerMatchBindings.setAllGold(this.allGoldText, matchData);
            SoccerMatchBindings.setGuessCount(this.guessCountText, matchData);
            SoccerMatchBindings.setBetState(this.betView, matchData);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): matchData
        flag 1 (0x2L): null
    flag mapping end*/
}
