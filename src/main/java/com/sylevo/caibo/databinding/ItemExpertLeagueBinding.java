/*
 * Binds one league row that shows a match's short league name, its match time and a plan-count
 * line built from the count plus a string resource. setInfo stores the match item and schedules a
 * rebind. executeBindings then reads the three fields and pushes them into views, passing the time
 * string to MatchInfoBindings.setMatchTime for display. The home name, away name and league_info
 * container are only exposed by id for the caller to fill; nothing in this class writes to them.
 */
package com.sylevo.caibo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylevo.caibo.R;
import com.sylevo.cp365.binding.MatchInfoBindings;
import com.valrovo.expert.data.LeastMatchListInfo;

public class ItemExpertLeagueBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.league_info, 4);
        sViewsWithIds.put(R.id.homeName, 5);
        sViewsWithIds.put(R.id.awayName, 6);
    }

    // views
    @NonNull
    public final TextView awayName;
    @NonNull
    public final TextView homeName;
    @NonNull
    public final LinearLayout leagueInfo;
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * These three bound views are private and are written only by executeBindings.
     */
    @NonNull
    private final TextView leagueName;
    @NonNull
    private final TextView matchTime;
    @NonNull
    private final TextView planCount;
    // variables
    @Nullable
    private LeastMatchListInfo.LeastMatchInfo info;
    /**
     * Bit 0x1 marks a new item and 0x2 an invalidateAll; the starting value -1L keeps a binding
     * pending until the constructor's invalidateAll replaces it.
     */
    private long dirtyFlags = -1L;

    public ItemExpertLeagueBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 7 holds the root, the three tagged bound views and the three id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.awayName = (TextView) bindings[6];
        this.homeName = (TextView) bindings[5];
        this.leagueInfo = (LinearLayout) bindings[4];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.leagueName = (TextView) bindings[1];
        this.leagueName.setTag(null);
        this.matchTime = (TextView) bindings[2];
        this.matchTime.setTag(null);
        this.planCount = (TextView) bindings[3];
        this.planCount.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ItemExpertLeagueBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/item_expert_league_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemExpertLeagueBinding(bindingComponent, view);
    }

    /**
     * Stores the item, then raises bit 0x1 under the lock and notifies property id 5, the same id
     * that setVariable checks.
     */
    public void setInfo(@Nullable LeastMatchListInfo.LeastMatchInfo info) {
        this.info = info;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 5 selects the info variable; any other id returns false without storing.
        if (5 == variableId) {
            setInfo((LeastMatchListInfo.LeastMatchInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String infoLeagueNameSimply = null;
        String infoPlanCountRecomm = null;
        String infoPlanCount = null;
        String infoMatchTime = null;
        LeastMatchListInfo.LeastMatchInfo info = this.info;

        // Either external bit causes all three fields to be read at once.
        if ((dirtyFlags & 0x3L) != 0) {


            // With info null all three strings stay null. For example, a plan count of "12" yields
            // the text 12 followed directly by the str_recomment resource.
            if (info != null) {
                // read info.getMatchTime()
                infoMatchTime = info.getMatchTime();
                // read info.getLeagueNameSimply()
                infoLeagueNameSimply = info.getLeagueNameSimply();
                // read info.getPlanCount()
                infoPlanCount = info.getPlanCount();
            }
            // read (info.getPlanCount()) + (planCount.getResources().getString(R.string.str_recomment))
            infoPlanCountRecomm = (infoPlanCount) + (planCount.getResources().getString(R.string.str_recomment));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.leagueName, infoLeagueNameSimply);
            // Passes the raw time string; how it is formatted is decided inside MatchInfoBindings.
            MatchInfoBindings.setMatchTime(this.matchTime, infoMatchTime);
            TextViewBindingAdapter.setText(this.planCount, infoPlanCountRecomm);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single 0x2 bit is enough to force the next pass to rebind every view.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit remains from setInfo or invalidateAll.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
