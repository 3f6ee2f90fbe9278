/*
 * Binds one football match row, and unlike the bindings above it has a variable: a
 * LiveFootballMatchData.DataBean held in data. setData, or setVariable with id 8, stores the bean,
 * sets dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2 instead. When the
 * rebind runs, executeBindings takes and clears the flags and, if either bit is set, copies the
 * bean's league name and match time into their two TextViews. The other ten views are only exposed
 * as fields for outside code to fill.
 */
package com.sylevo.caibo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.caibo.R;
import com.sylevo.cp365.caibodata.LiveFootballMatchData;

/**
 * Binds the item_football_events layout: one football match row; data fills the league name and
 * match time, the adapter sets the rest.
 */
public class ItemFootballEventsBinding extends ViewDataBinding {

    /**
     * Null because no bound include layouts exist.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    /**
     * Maps id to slot, with the root at 0. The highest value, 12, gives the 13-slot array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0 is the root; every other view is found by its id.
        sViewsWithIds = new SparseIntArray();
        // Only these first two slots, league name and match time, are written by executeBindings.
        sViewsWithIds.put(R.id.league_name_text, 1);
        sViewsWithIds.put(R.id.match_time_text, 2);
        sViewsWithIds.put(R.id.status_text, 3);
        sViewsWithIds.put(R.id.focus_image, 4);
        sViewsWithIds.put(R.id.home_logo_image, 5);
        sViewsWithIds.put(R.id.home_name_text, 6);
        sViewsWithIds.put(R.id.score_text, 7);
        sViewsWithIds.put(R.id.not_started_view, 8);
        sViewsWithIds.put(R.id.guest_logo_image, 9);
        sViewsWithIds.put(R.id.guest_name_text, 10);
        sViewsWithIds.put(R.id.win_view, 11);
        sViewsWithIds.put(R.id.live_tag_text, 12);
    }

    // views
    @NonNull
    public final ImageView focusImage;
    @NonNull
    public final ImageView guestLogoImage;
    @NonNull
    public final TextView guestNameText;
    @NonNull
    public final ImageView homeLogoImage;
    @NonNull
    public final TextView homeNameText;
    @NonNull
    public final TextView leagueNameText;
    @NonNull
    public final TextView liveTagText;
    @NonNull
    public final TextView matchTimeText;
    @NonNull
    public final ImageView notStartedView;
    @NonNull
    public final TextView scoreText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final ImageView winView;
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    @Nullable
    private LiveFootballMatchData.DataBean data;

    public ItemFootballEventsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Walks the tree once into 13 slots. Each cast below must match the layout's view type or
        // construction throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.focusImage = (ImageView) bindings[4];
        this.guestLogoImage = (ImageView) bindings[9];
        this.guestNameText = (TextView) bindings[10];
        this.homeLogoImage = (ImageView) bindings[5];
        this.homeNameText = (TextView) bindings[6];
        this.leagueNameText = (TextView) bindings[1];
        this.liveTagText = (TextView) bindings[12];
        this.matchTimeText = (TextView) bindings[2];
        this.notStartedView = (ImageView) bindings[8];
        this.scoreText = (TextView) bindings[7];
        this.statusText = (TextView) bindings[3];
        this.winView = (ImageView) bindings[11];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag string that bind() matched. setRootTag then attaches this binding
        // to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ItemFootballEventsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null or foreign tag fails equals and throws before any cast.
        if (!"layout/item_football_events_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemFootballEventsBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses plain assignment, so a pending 0x1 is dropped. Nothing is lost, because
            // executeBindings tests both bits with the same 0x3 mask and reads this.data either
            // way.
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
        // Only id 8 is taken, the same id setData reports through notifyPropertyChanged. Any other
        // id returns false to signal the value was not used. A value of another type throws
        // ClassCastException at the cast, while null passes through.
        if (8 == variableId) {
            setData((LiveFootballMatchData.DataBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setData(@Nullable LiveFootballMatchData.DataBean data) {
        // The bean is stored before the flag is set, so the rebind that the flag triggers reads
        // the new bean.
        this.data = data;
        synchronized (this) {
            // OR keeps any 0x2 bit from invalidateAll pending.
            mDirtyFlags |= 0x1L;
        }
        // Tells registered property callbacks that variable 8 changed.
        notifyPropertyChanged(8);
        // Queues executeBindings. Several setData calls made before it runs collapse into one pass
        // that uses the last bean.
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
            mDirtyFlags = 0;
        }
        String dataLeagueName = null;
        String dataMatchTime = null;
        // Read once into a local so both strings come from the same bean even if setData runs
        // meanwhile.
        LiveFootballMatchData.DataBean data = this.data;
        // Either bit triggers the work. For example, flags 0x2 from invalidateAll give 0x2 & 0x3 =
        // 2, which is not 0, so both texts refresh even without setData.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null bean both strings stay null, and the two TextViews end up showing no
            // text.
            if (data != null) {
                // read data.getLeague_name()
                dataLeagueName = data.getLeague_name();
                // read data.getMatch_time()
                dataMatchTime = data.getMatch_time();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // TextViewBindingAdapter.setText skips the set when the new text equals what the view
            // already shows.
            TextViewBindingAdapter.setText(this.leagueNameText, dataLeagueName);
            TextViewBindingAdapter.setText(this.matchTimeText, dataMatchTime);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
