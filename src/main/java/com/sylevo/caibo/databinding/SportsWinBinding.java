/*
 * Gives the step-win screen typed handles on its twenty-six mapped views and binds no data. The
 * constructor lets mapBindings fill 27 slots from the id table and casts each slot to its view
 * type, including two ViewPagers, a TabLayout and an IconPagerIndicator. It then clears the root
 * tag and marks the binding dirty. One lock-guarded flag word tracks pending work: invalidateAll
 * sets it and executeBindings only clears it, so hasPendingBindings turns false after the first
 * pass. Pagers, tabs, texts and images are all driven by the caller through the public fields.
 */
package com.sylevo.caibo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.sylevo.caibo.R;
import com.sylevo.cp365.customview.IconPagerIndicator;

/**
 * Binds the activity_sportswin layout: the step-win page: step cards with their indicator, figures,
 * cash, props, the five-day progress, the blessing bag and the rank tabs. It has no variables.
 */
public class SportsWinBinding extends ViewDataBinding {

    /**
     * Null because the layout has no included sub-layouts to bind.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    /**
     * Maps each id to the slot that the constructor casts. Changing a number here without changing
     * the matching cast puts the wrong view in a field.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0 is the root; every other view is found by its id.
        sViewsWithIds = new SparseIntArray();
        // Slots group as follows: scroll view 1, step pager and indicator 2-3, info image 4,
        // figures 5-7, cash texts 8-10, props 11-13, day and progress row 14-22, blessing bag 23,
        // rank tabs and pager 24-25, and top_bar last at 26.
        sViewsWithIds.put(R.id.scroll_view, 1);
        sViewsWithIds.put(R.id.step_view_pager, 2);
        sViewsWithIds.put(R.id.step_indicator, 3);
        sViewsWithIds.put(R.id.sportswin_info_view, 4);
        sViewsWithIds.put(R.id.distance_tv, 5);
        sViewsWithIds.put(R.id.calorie_tv, 6);
        sViewsWithIds.put(R.id.intelligence_tv, 7);
        sViewsWithIds.put(R.id.available_cash_tv, 8);
        sViewsWithIds.put(R.id.draw_money_tv, 9);
        sViewsWithIds.put(R.id.conversions_tv, 10);
        sViewsWithIds.put(R.id.double_props_iv, 11);
        sViewsWithIds.put(R.id.triple_props_iv, 12);
        sViewsWithIds.put(R.id.four_props_iv, 13);
        // Days and progress images alternate. Each of days one to four is followed by its progress
        // image, and day five has none, which gives five day texts and four progress images.
        sViewsWithIds.put(R.id.day_one_tv, 14);
        sViewsWithIds.put(R.id.progress_one_iv, 15);
        sViewsWithIds.put(R.id.day_two_tv, 16);
        sViewsWithIds.put(R.id.progress_two_iv, 17);
        sViewsWithIds.put(R.id.day_three_tv, 18);
        sViewsWithIds.put(R.id.progress_three_iv, 19);
        sViewsWithIds.put(R.id.day_four_tv, 20);
        sViewsWithIds.put(R.id.progress_four_iv, 21);
        sViewsWithIds.put(R.id.day_five_tv, 22);
        sViewsWithIds.put(R.id.blessing_bag_btn, 23);
        sViewsWithIds.put(R.id.rank_tab_layout, 24);
        sViewsWithIds.put(R.id.rank_view_pager, 25);
        sViewsWithIds.put(R.id.top_bar, 26);
    }

    // views
    @NonNull
    public final TextView availableCashTv;
    @NonNull
    public final TextView blessingBagBtn;
    @NonNull
    public final TextView calorieTv;
    @NonNull
    public final TextView conversionsTv;
    @NonNull
    public final TextView dayFiveTv;
    @NonNull
    public final TextView dayFourTv;
    @NonNull
    public final TextView dayOneTv;
    @NonNull
    public final TextView dayThreeTv;
    @NonNull
    public final TextView dayTwoTv;
    @NonNull
    public final TextView distanceTv;
    @NonNull
    public final ImageView doublePropsIv;
    @NonNull
    public final TextView drawMoneyTv;
    @NonNull
    public final ImageView fourPropsIv;
    @NonNull
    public final TextView intelligenceTv;
    @NonNull
    public final ImageView progressFourIv;
    @NonNull
    public final ImageView progressOneIv;
    @NonNull
    public final ImageView progressThreeIv;
    @NonNull
    public final ImageView progressTwoIv;
    /**
     * Nothing in this class links this TabLayout to rankViewPager; they are separate slots, 24 and
     * 25.
     */
    @NonNull
    public final TabLayout rankTabLayout;
    @NonNull
    public final ViewPager rankViewPager;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final ImageView sportswinInfoView;
    /**
     * The cast in the constructor requires the view in slot 3 to be an IconPagerIndicator, or
     * construction throws ClassCastException.
     */
    @NonNull
    public final IconPagerIndicator stepIndicator;
    @NonNull
    public final ViewPager stepViewPager;
    @NonNull
    public final RelativeLayout topBar;
    @NonNull
    public final ImageView triplePropsIv;
    /**
     * The root here is a RelativeLayout, and the slot 0 cast expects that type.
     */
    @NonNull
    private final RelativeLayout mboundView0;
    // variables

    public SportsWinBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 27 slots: the root plus the twenty-six mapped ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds);
        this.availableCashTv = (TextView) bindings[8];
        this.blessingBagBtn = (TextView) bindings[23];
        this.calorieTv = (TextView) bindings[6];
        this.conversionsTv = (TextView) bindings[10];
        this.dayFiveTv = (TextView) bindings[22];
        this.dayFourTv = (TextView) bindings[20];
        this.dayOneTv = (TextView) bindings[14];
        this.dayThreeTv = (TextView) bindings[18];
        this.dayTwoTv = (TextView) bindings[16];
        this.distanceTv = (TextView) bindings[5];
        this.doublePropsIv = (ImageView) bindings[11];
        this.drawMoneyTv = (TextView) bindings[9];
        this.fourPropsIv = (ImageView) bindings[13];
        this.intelligenceTv = (TextView) bindings[7];
        this.progressFourIv = (ImageView) bindings[21];
        this.progressOneIv = (ImageView) bindings[15];
        this.progressThreeIv = (ImageView) bindings[19];
        this.progressTwoIv = (ImageView) bindings[17];
        this.rankTabLayout = (TabLayout) bindings[24];
        this.rankViewPager = (ViewPager) bindings[25];
        this.scrollView = (ScrollView) bindings[1];
        this.sportswinInfoView = (ImageView) bindings[4];
        this.stepIndicator = (IconPagerIndicator) bindings[3];
        this.stepViewPager = (ViewPager) bindings[2];
        this.topBar = (RelativeLayout) bindings[26];
        this.triplePropsIv = (ImageView) bindings[12];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's layout tag, so bind on this same root would now fail its tag check.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after every field is assigned and sets the flag word to 0x1, replacing its all-ones
        // start value.
        invalidateAll();
    }

    @NonNull
    public static SportsWinBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null or different tag throws before any view is cast.
        if (!"layout/activity_sportswin_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SportsWinBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single flag 0x1 marks a full pass, since there are no variables.
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for later rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true until the scheduled executeBindings zeroes the word.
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
        // Reading and zeroing under the lock used by invalidateAll keeps a flag raised after this
        // point for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Nothing is bound from the layout; the screen sets these views itself.
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
