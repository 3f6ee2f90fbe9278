/*
 * Gives a list item holder typed access to a match card: a RelativeLayout root with a cover image,
 * three text views (time, home, away) and an image marker. The static table fixes slots 1 to 5,
 * and the constructor casts them into public final fields. The root is exposed too. bind rejects
 * views whose tag is not this layout's tag. No data is bound, and the monitor-guarded dirtyFlags
 * only records whether a rebind is pending.
 */
package com.sylevo.caibo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylevo.caibo.R;

public class CoverItemMatchBinding extends ViewDataBinding {
    
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * The id-to-slot table that mapBindings consults. It is filled once in the static block.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final ImageView coverTakePart;
    @NonNull
    public final TextView guessMatchAway;
    @NonNull
    public final TextView guessMatchHome;
    @NonNull
    public final TextView guessMatchTime;
    /**
     * -1 keeps the binding pending until executeBindings stores 0.
     */
    private long dirtyFlags = -1;
    
    public CoverItemMatchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        // Six slots: the root at 0 and five ids at 1 to 5.
        Object[] os = mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds);
        this.coverImage = (ImageView)os[1];
        this.rootLayout = (RelativeLayout)os[0];
        // The root is read from slot 0 and its layout tag is cleared after bind has matched it.
        this.rootLayout.setTag(null);
        this.coverTakePart = (ImageView)os[5];
        this.guessMatchAway = (TextView)os[4];
        this.guessMatchHome = (TextView)os[3];
        // Slots 2, 3 and 4 hold the time, home and away text views in that order, matching the
        // static table.
        this.guessMatchTime = (TextView)os[2];
        setRootTag(view);
        // Attaches the binding, then marks it dirty and requests a rebind.
        invalidateAll();
    }
    
    @NonNull
    public static CoverItemMatchBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag makes equals return false, so an untagged view throws "view tag isn't correct
        // on view:null".
        if ("layout/cover_item_match_0".equals(view.getTag())) {
            return new CoverItemMatchBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Every id is accepted and nothing is stored.
        return true;
    }
    
    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears the flags atomically with respect to invalidateAll and hasPendingBindings.
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // Requested only after the flag is set and the lock is released.
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }
    
    static {
        sViewsWithIds = new SparseIntArray();
        // Example: R.id.cover_iv maps to 1, so os[1] is cast to ImageView and becomes coverImage.
        // Renumbering a slot means changing the matching cast in the constructor.
        sViewsWithIds.put(R.id.cover_iv, 1);
        sViewsWithIds.put(R.id.guess_match_time, 2);
        sViewsWithIds.put(R.id.guess_match_home, 3);
        sViewsWithIds.put(R.id.guess_match_away, 4);
        sViewsWithIds.put(R.id.cover_take_part, 5);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so there are never changes to report.
        return false;
    }
}
