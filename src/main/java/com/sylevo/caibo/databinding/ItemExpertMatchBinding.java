/*
 * Binds one match row for expert listings: a league name, a "home vs guest" line, a
 * recommendation-count line, the match time and three odds cells. setInfo stores the item and sets
 * bit 0x1. executeBindings then reads the item once, records two tests as branch bits (whether the
 * spf odds are empty and whether the plan count exceeds 99), and uses those bits to decide which
 * strings to build. Every view is private and written only here, so callers drive the row only
 * through setInfo or setVariable with id 5.
 */
package com.sylevo.caibo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.caibo.R;
import com.sylevo.cp365.binding.MatchInfoBindings;
import com.valrovo.expert.data.LeastMatchListInfo;

public class ItemExpertMatchBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final TextView leagueName;
    @NonNull
    private final TextView matchTime;
    @NonNull
    private final TextView matchVs;
    @NonNull
    private final TextView oddsFirst;
    @NonNull
    private final TextView oddsSecond;
    @NonNull
    private final TextView oddsThird;
    @NonNull
    private final TextView recommend;
    @NonNull
    private final LinearLayout rootLayout;
    // variables
    @Nullable
    private LeastMatchListInfo.LeastMatchInfo info;
    /**
     * Bit 0x1 means a new item, 0x2 means invalidateAll, 0x4 and 0x8 mean a plan count at most 99
     * or over 99, and 0x10 and 0x20 mean spf odds present or empty. -1L keeps everything pending
     * until the constructor's invalidateAll.
     */
    private long dirtyFlags = -1L;

    public ItemExpertMatchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 8 holds the root plus seven tagged text views in slots 1 through 7.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.leagueName = (TextView) bindings[1];
        this.leagueName.setTag(null);
        this.matchVs = (TextView) bindings[2];
        this.matchVs.setTag(null);
        this.recommend = (TextView) bindings[3];
        this.recommend.setTag(null);
        this.matchTime = (TextView) bindings[4];
        this.matchTime.setTag(null);
        this.oddsFirst = (TextView) bindings[5];
        this.oddsFirst.setTag(null);
        this.oddsSecond = (TextView) bindings[6];
        this.oddsSecond.setTag(null);
        this.oddsThird = (TextView) bindings[7];
        this.oddsThird.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ItemExpertMatchBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/item_expert_match_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemExpertMatchBinding(bindingComponent, view);
    }

    /**
     * Stores the item before flagging bit 0x1, notifies property id 5 and schedules a rebind; null
     * is accepted.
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
        // 5 selects the info variable; other ids return false, and a value of the wrong type
        // throws ClassCastException.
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
        String infoMatchTime = null;
        boolean infoSpfSpEmpty = false;
        String infoGuestNameSimply = null;
        String infoLeagueNameSimply = null;
        String infoSpfSp = null;
        String infoPlanCount = null;
        String infoRangQiuSp = null;
        boolean infoPlanCountOver99 = false;
        LeastMatchListInfo.LeastMatchInfo info = this.info;

        // Runs on either external bit. The branch bits below are ORed only into the local
        // snapshot, never into the field, so they last for this pass only.
        if ((dirtyFlags & 0x3L) != 0) {


            // With info null every field stays null, which makes the spf test count as empty.
            if (info != null) {
                // read info.getMatchTime()
                infoMatchTime = info.getMatchTime();
                // read info.getGuestNameSimply()
                infoGuestNameSimply = info.getGuestNameSimply();
                // read info.getLeagueNameSimply()
                infoLeagueNameSimply = info.getLeagueNameSimply();
                // read info.getSpfSp()
                infoSpfSp = info.getSpfSp();
                // read info.getPlanCount()
                infoPlanCount = info.getPlanCount();
                // read info.getRangQiuSp()
                infoRangQiuSp = info.getRangQiuSp();
            }
            // read info.getSpfSp().empty
            infoSpfSpEmpty = TextUtils.isEmpty(infoSpfSp);
            // read Integer.valueOf(info.getPlanCount())
            Integer infoPlanCountValue = parsePlanCount(infoPlanCount);
            // A null or non-numeric plan count gives null here, which safeUnbox reads as 0, so it
            // counts as at most 99.
            if ((dirtyFlags & 0x3L) != 0) {
                // Exactly one of 0x20 (empty spf) or 0x10 (spf present) is set each time this
                // block runs.
                if (infoSpfSpEmpty) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            // read Integer.valueOf(info.getPlanCount()) > 99
            infoPlanCountOver99 = DynamicUtil.safeUnbox(infoPlanCountValue) > 99;
            if ((dirtyFlags & 0x3L) != 0) {
                // For example, a plan count of "150" parses to 150 and sets 0x8, while "99" or a
                // missing count sets 0x4.
                if (infoPlanCountOver99) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
        }
        String infoHostNameSimply = null;
        String infoHostNameBracketLeft = null;
        // One spf bit is set on every full pass, so the host name is always read; the bracketed
        // form is built only in the empty-spf case, 0x20.
        if ((dirtyFlags & 0x30L) != 0) {
            // read info.getHostNameSimply()
            infoHostNameSimply = (info != null) ? (info.getHostNameSimply()) : (null);
            if ((dirtyFlags & 0x20L) != 0) {
                // Begins the handicap form: the host name followed by the str_bracket_left
                // resource.
                infoHostNameBracketLeft = infoHostNameSimply + matchVs.getResources().getString(R.string.str_bracket_left);
            }
        }
        String recommendText = null;
        if ((dirtyFlags & 0x3L) != 0) {
            // more than 99 plans are shown with the str_more99 text instead of the count
            String planCountText = infoPlanCountOver99 ? recommend.getResources().getString(R.string.str_more99) : infoPlanCount;
            // For example, a count of "150" gives str_recomment followed by str_more99, while "12"
            // gives str_recomment followed by 12.
            recommendText = recommend.getResources().getString(R.string.str_recomment) + planCountText;
        }
        String infoHostNameWithRq = null;
        if ((dirtyFlags & 0x20L) != 0) {
            // Appends the item's rq value and then str_bracket_right, giving host, left bracket,
            // rq, right bracket.
            String infoHostNameRq = infoHostNameBracketLeft + (info != null ? info.getRq() : null);
            infoHostNameWithRq = infoHostNameRq + matchVs.getResources().getString(R.string.str_bracket_right);
        }
        String matchVsText = null;
        if ((dirtyFlags & 0x3L) != 0) {
            // without spf odds the home side is shown with its handicap
            String matchVsHost = (infoSpfSpEmpty ? infoHostNameWithRq : infoHostNameSimply) + matchVs.getResources().getString(R.string.str_vs);
            // Appends the guest name after the host part and str_vs; when spf odds are present the
            // plain host name is used, so no handicap appears.
            matchVsText = matchVsHost + infoGuestNameSimply;
        }

        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.leagueName, infoLeagueNameSimply);
            TextViewBindingAdapter.setText(this.matchVs, matchVsText);
            TextViewBindingAdapter.setText(this.recommend, recommendText);
            MatchInfoBindings.setMatchTime(this.matchTime, infoMatchTime);
            // All three cells receive the same spf and rang-qiu strings, and the last argument (0,
            // 1, 2) is the only thing that differs between the calls.
            MatchInfoBindings.setSpfOdds(this.oddsFirst, infoSpfSp, infoRangQiuSp, 0);
            MatchInfoBindings.setSpfOdds(this.oddsSecond, infoSpfSp, infoRangQiuSp, 1);
            MatchInfoBindings.setSpfOdds(this.oddsThird, infoSpfSp, infoRangQiuSp, 0x2);
        }
    }

    @Nullable
    private static Integer parsePlanCount(@Nullable String text) {
        try {
            return Integer.valueOf(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with 0x2, which is enough to make the next pass rebuild every
            // string.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from setInfo or invalidateAll until executeBindings clears the field.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
