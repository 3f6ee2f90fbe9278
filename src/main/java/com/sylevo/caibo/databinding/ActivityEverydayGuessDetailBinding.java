/*
 * Holds references to the 35 views named in the ID table of a match detail screen. These are a top
 * banner with a head image, name and attention text, a title bar with host, guest, score and time,
 * a support section of three index/percent/name groups, a bonus line with a FlipTextView, and a
 * tab strip over a ViewPager. The constructor calls mapBindings() with a 36-slot array, casts each
 * slot into its field and flags a pending rebind. bind() only accepts a view tagged with this
 * layout's name, and the dirty flag is the only state that changes.
 */
package com.sylevo.caibo.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylevo.caibo.R;
import com.sylevo.cp365.customview.FlipTextView;

public class ActivityEverydayGuessDetailBinding extends android.databinding.ViewDataBinding {

    /**
     * Slot 0 of the mapped array is the view passed to the constructor; this field keeps it
     * privately as a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView advanceAttentionHostTv;

    @NonNull
    public final ImageView advanceCloseIv;

    @NonNull
    public final ImageView advanceHostHeadIv;

    @NonNull
    public final TextView advanceHostNameTv;

    @NonNull
    public final RelativeLayout advanceTitleView;

    @NonNull
    public final TextView analyzeTv;

    @NonNull
    public final RelativeLayout bottomContent;

    @NonNull
    public final LinearLayout detailsBonusLayout;

    /**
     * Typed as FlipTextView, so the layout must declare that class at R.id.details_bonus_msg_tv or
     * the constructor's cast fails.
     */
    @NonNull
    public final FlipTextView detailsBonusMsgTv;

    @NonNull
    public final RelativeLayout detailsChanceView;

    @NonNull
    public final TextView detailsMatchDate;

    @NonNull
    public final TextView detailsMatchTime;

    @NonNull
    public final ImageView detailsSupportGuestIndex;

    @NonNull
    public final TextView detailsSupportGuestName;

    @NonNull
    public final TextView detailsSupportGuestPercent;

    @NonNull
    public final ImageView detailsSupportHostIndex;

    @NonNull
    public final TextView detailsSupportHostName;

    @NonNull
    public final TextView detailsSupportHostPercent;

    @NonNull
    public final ImageView detailsSupportSameLevelIndex;

    @NonNull
    public final TextView detailsSupportSameLevelName;

    @NonNull
    public final TextView detailsSupportSameLevelPercent;

    @NonNull
    public final RelativeLayout detailsTab;

    @NonNull
    public final TextView detailsTitleGuest;

    @NonNull
    public final ImageView detailsTitleHeadArrow;

    @NonNull
    public final ImageView detailsTitleHeadIv;

    @NonNull
    public final TextView detailsTitleHost;

    @NonNull
    public final TextView detailsTitleScore;

    @NonNull
    public final TextView detailsTitleTime;

    @NonNull
    public final TextView detailsTitleVs;

    @NonNull
    public final ImageView footballDetailReturnIv;

    @NonNull
    public final RelativeLayout footballDetailTitle;

    @NonNull
    public final ImageView historyIv;

    @NonNull
    public final ImageView indicator;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager viewPager;
    
    /**
     * Starts at -1 with every bit set. invalidateAll() in the constructor narrows it to 0x1, and
     * executeBindings() zeroes it.
     */
    private long mDirtyFlags = -1L;
    
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots follow the order the IDs are listed, 1 through 35. Together with slot 0 for the
        // root, this gives the 36 passed to mapBindings().
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.advance_title_view, 1);
        // Some IDs mix upper and lower case, such as advance_hostHead_iv. Resource IDs are
        // case-sensitive, so the lookup needs this exact spelling.
        sViewsWithIds.put(R.id.advance_hostHead_iv, 2);
        sViewsWithIds.put(R.id.advance_hostName_tv, 3);
        sViewsWithIds.put(R.id.advance_attentionHost_tv, 4);
        sViewsWithIds.put(R.id.advance_close_iv, 5);
        sViewsWithIds.put(R.id.football_detail_title, 6);
        sViewsWithIds.put(R.id.football_detail_return_iv, 7);
        sViewsWithIds.put(R.id.details_title_host, 8);
        sViewsWithIds.put(R.id.details_title_vs, 9);
        sViewsWithIds.put(R.id.details_title_score, 10);
        sViewsWithIds.put(R.id.details_title_time, 11);
        sViewsWithIds.put(R.id.details_title_guest, 12);
        sViewsWithIds.put(R.id.details_title_head_iv, 13);
        sViewsWithIds.put(R.id.details_title_head_arrow, 14);
        sViewsWithIds.put(R.id.bottomcontent, 15);
        sViewsWithIds.put(R.id.details_match_date, 16);
        sViewsWithIds.put(R.id.details_match_time, 17);
        sViewsWithIds.put(R.id.details_chance_view, 18);
        // The support section has three groups of index image, percent text and name text, at
        // slots 19 to 21, 22 to 24 and 25 to 27. Within each group the percent slot comes before
        // the name slot.
        sViewsWithIds.put(R.id.details_support_hostIndex, 19);
        sViewsWithIds.put(R.id.details_support_hostPercent, 20);
        sViewsWithIds.put(R.id.details_support_hostName, 21);
        sViewsWithIds.put(R.id.details_support_sameLevelIndex, 22);
        sViewsWithIds.put(R.id.details_support_sameLevelPercent, 23);
        sViewsWithIds.put(R.id.details_support_sameLevelName, 24);
        sViewsWithIds.put(R.id.details_support_guestIndex, 25);
        sViewsWithIds.put(R.id.details_support_guestPercent, 26);
        sViewsWithIds.put(R.id.details_support_guestName, 27);
        sViewsWithIds.put(R.id.details_bonus_layout, 28);
        sViewsWithIds.put(R.id.details_bonus_msg_tv, 29);
        sViewsWithIds.put(R.id.details_tab, 30);
        sViewsWithIds.put(R.id.tabLayout, 31);
        sViewsWithIds.put(R.id.analyze_tv, 32);
        sViewsWithIds.put(R.id.indicator, 33);
        sViewsWithIds.put(R.id.history_iv, 34);
        // This screen's pager uses R.id.viewpager in lower case, a different resource from the
        // R.id.viewPager used by the expert rank and square bindings.
        sViewsWithIds.put(R.id.viewpager, 35);
    }
    
    public ActivityEverydayGuessDetailBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The length 36 must stay one above the largest slot, 35, so any new table entry needs
        // this number raised with it.
        final Object[] bindings = mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds);
        // Fields are assigned in name order, not slot order, so each index must match the slot
        // given to that view's ID. For example, advanceAttentionHostTv reads slot 4 because
        // R.id.advance_attentionHost_tv maps to 4.
        this.advanceAttentionHostTv = (TextView) bindings[4];
        this.advanceCloseIv = (ImageView) bindings[5];
        this.advanceHostHeadIv = (ImageView) bindings[2];
        this.advanceHostNameTv = (TextView) bindings[3];
        this.advanceTitleView = (RelativeLayout) bindings[1];
        this.analyzeTv = (TextView) bindings[32];
        this.bottomContent = (RelativeLayout) bindings[15];
        this.detailsBonusLayout = (LinearLayout) bindings[28];
        this.detailsBonusMsgTv = (FlipTextView) bindings[29];
        this.detailsChanceView = (RelativeLayout) bindings[18];
        this.detailsMatchDate = (TextView) bindings[16];
        this.detailsMatchTime = (TextView) bindings[17];
        this.detailsSupportGuestIndex = (ImageView) bindings[25];
        this.detailsSupportGuestName = (TextView) bindings[27];
        this.detailsSupportGuestPercent = (TextView) bindings[26];
        this.detailsSupportHostIndex = (ImageView) bindings[19];
        this.detailsSupportHostName = (TextView) bindings[21];
        this.detailsSupportHostPercent = (TextView) bindings[20];
        this.detailsSupportSameLevelIndex = (ImageView) bindings[22];
        this.detailsSupportSameLevelName = (TextView) bindings[24];
        this.detailsSupportSameLevelPercent = (TextView) bindings[23];
        this.detailsTab = (RelativeLayout) bindings[30];
        this.detailsTitleGuest = (TextView) bindings[12];
        this.detailsTitleHeadArrow = (ImageView) bindings[14];
        this.detailsTitleHeadIv = (ImageView) bindings[13];
        this.detailsTitleHost = (TextView) bindings[8];
        this.detailsTitleScore = (TextView) bindings[10];
        this.detailsTitleTime = (TextView) bindings[11];
        this.detailsTitleVs = (TextView) bindings[9];
        this.footballDetailReturnIv = (ImageView) bindings[7];
        this.footballDetailTitle = (RelativeLayout) bindings[6];
        this.historyIv = (ImageView) bindings[34];
        this.indicator = (ImageView) bindings[33];
        // Clearing the root's tag after reading it means a second bind() on the same view fails
        // the tag check.
        this.rootView = (LinearLayout) bindings[0];
        this.rootView.setTag(null);
        this.tabLayout = (TabLayout) bindings[31];
        this.viewPager = (ViewPager) bindings[35];
        setRootTag(root);
        // Leaves the flag at 0x1 and asks for a rebind, so hasPendingBindings() reports true until
        // executeBindings() runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @NonNull
    public static ActivityEverydayGuessDetailBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only the exact tag string passes. A null tag also fails and appears as "null" in the
        // exception message.
        if (!"layout/activity_everyday_guess_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityEverydayGuessDetailBinding(bindingComponent, view);
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
    /**
     * Takes the flags and zeroes them under the lock. With no expressions to apply, clearing the
     * pending state is the only effect.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Returns false because no observed fields are registered, matching the 0 passed to the
     * superclass constructor.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
