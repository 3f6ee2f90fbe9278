/*
 * Holds typed references to the views of one released-plan row so an adapter can fill them
 * directly. The constructor maps the inflated tree once, using the id-to-slot table built in the
 * static block, and casts each slot to its field. bind() is the checked entry point: it first
 * confirms that the root carries this layout's tag. Binding state is a single dirty flag under the
 * instance lock: invalidateAll sets it and requests a rebind, and executeBindings only clears it.
 */
package com.pridavio.expert.recommend.app.databinding;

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

import com.pridavio.expert.recommend.app.R;

/**
 * Binds the released_betting_item_layout layout: one released plan row: one or two matches, the
 * play type, the price and the review/sale/result stamp. It has no variables.
 */
public class ReleasedBettingViews extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No included layouts, so mapBindings gets null here and walks only the ids listed below.
        sIncludes = null;
        // Slot 0 is the root; every other view is found by its id.
        sViewsWithIds = new SparseIntArray();
        // Each number is the array slot the constructor casts from: teams_text is bindings[1] and
        // status_image is bindings[8], so both sides must change together.
        sViewsWithIds.put(R.id.teams_text, 1);
        sViewsWithIds.put(R.id.match_info_text, 2);
        sViewsWithIds.put(R.id.play_type_text, 3);
        sViewsWithIds.put(R.id.second_match_layout, 4);
        sViewsWithIds.put(R.id.second_teams_text, 5);
        sViewsWithIds.put(R.id.second_match_info_text, 6);
        sViewsWithIds.put(R.id.price_text, 7);
        sViewsWithIds.put(R.id.status_image, 8);
    }

    // views
    @NonNull
    public final TextView matchInfoText;
    @NonNull
    public final TextView playTypeText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView secondMatchInfoText;
    @NonNull
    public final LinearLayout secondMatchLayout;
    @NonNull
    public final TextView secondTeamsText;
    @NonNull
    public final ImageView statusImage;
    @NonNull
    public final TextView teamsText;
    @NonNull
    private final RelativeLayout mboundView0;
    // variables

    public ReleasedBettingViews(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 is the count of observed local fields, matching onFieldChange, which always
        // returns false.
        super(bindingComponent, root, 0);
        // 9 slots are the root at 0 plus the eight ids; adding an id to the table needs this size
        // raised too.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.matchInfoText = (TextView) bindings[2];
        this.playTypeText = (TextView) bindings[3];
        this.priceText = (TextView) bindings[7];
        this.secondMatchInfoText = (TextView) bindings[6];
        this.secondMatchLayout = (LinearLayout) bindings[4];
        this.secondTeamsText = (TextView) bindings[5];
        this.statusImage = (ImageView) bindings[8];
        this.teamsText = (TextView) bindings[1];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's layout tag, so a second bind() on the same root finds null and throws.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ReleasedBettingViews bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root from another layout, or one already bound, fails this check.
        if (!"layout/released_betting_item_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ReleasedBettingViews(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit suffices with no variables; this replaces the all-ones starting value.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True between invalidateAll and the next executeBindings.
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
        // Read and reset under the lock invalidateAll uses, so a flag set at the same moment is
        // either seen here or kept for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Nothing is bound from the layout; the screen sets these views itself.
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
