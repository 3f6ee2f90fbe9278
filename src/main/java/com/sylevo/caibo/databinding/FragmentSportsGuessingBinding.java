/*
 * Binds a sports guessing fragment layout to one GuessInfoBean. The bean's activity description
 * fills a text view, and its code string decides which of five entry rows are visible. Callers
 * build the binding through bind, which checks the root view's layout tag, and then pass data with
 * setGuessInfo or setVariable(11, ...). Each setter, and invalidateAll, marks bits in mDirtyFlags
 * under the object lock and requests a rebind. executeBindings later takes and clears those bits
 * in one step and pushes the text and visibilities to the views. The icon and title fields are
 * only looked up here and are never written.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylevo.caibo.R;
import com.sylevo.cp365.caibodata.SportGuessInfoData;

/**
 * Dirty bit 1 marks a new guessInfo and bit 2 marks a full invalidation; executeBindings reacts to
 * either of them through the mask 3.
 */
public class FragmentSportsGuessingBinding extends ViewDataBinding {

    /**
     * Null because no included layouts are passed to mapBindings.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps resource ids of views that have an id but no binding tag to their slot in the bindings
     * array, slots 7 to 16; slots 0 to 6 are found through tags instead.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    public final TextView tvActivityDescription;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * The only bound variable; null hides all five rows and passes a null description to the text
     * view.
     */
    @Nullable
    private SportGuessInfoData.GuessInfoBean guessInfo;
    @NonNull
    public final TextView fansCreateTitle;
    @NonNull
    public final ImageView fansCreateIcon;
    @NonNull
    public final TextView footballGameTitle;
    @NonNull
    public final ImageView footballGameIcon;
    @NonNull
    public final TextView horseGameTitle;
    @NonNull
    public final ImageView horseGameIcon;
    @NonNull
    public final TextView stepForWinTitle;
    @NonNull
    public final ImageView stepForWinIcon;
    @NonNull
    public final TextView treasureTitle;
    @NonNull
    public final ImageView treasureIcon;
    @NonNull
    public final RelativeLayout layoutCode5;
    @NonNull
    public final RelativeLayout layoutCode3;
    @NonNull
    public final RelativeLayout layoutCode4;
    @NonNull
    public final RelativeLayout layoutCode1;
    @NonNull
    public final RelativeLayout layoutCode2;
    /**
     * Starting at -1 sets every bit, so the binding counts as pending until the constructor's
     * invalidateAll narrows the flags to 2; every access is guarded by synchronized(this).
     */
    private long mDirtyFlags = -1L;

    static {
        // Each slot number here must match the index the constructor reads, or the cast there
        // fails or picks the wrong view.
        sViewsWithIds.put(R.id.stepworwinicon, 7);
        sViewsWithIds.put(R.id.stepforwin_title, 8);
        sViewsWithIds.put(R.id.treasureicon, 9);
        sViewsWithIds.put(R.id.treasure_title, 10);
        sViewsWithIds.put(R.id.footballgameicon, 11);
        sViewsWithIds.put(R.id.footballgame_title, 12);
        sViewsWithIds.put(R.id.horsegameicon, 13);
        sViewsWithIds.put(R.id.horsegame_title, 14);
        sViewsWithIds.put(R.id.fanscreateicon, 15);
        sViewsWithIds.put(R.id.fanscreate_title, 16);
    }

    public FragmentSportsGuessingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Walks the view tree once and returns 17 views indexed by slot; the size must cover the
        // highest slot, 16.
        Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.tvActivityDescription = (TextView) bindings[1];
        // Views found through a tag have that tag cleared once found; views found by id, such as
        // the icons and titles, keep their tags.
        this.tvActivityDescription.setTag(null);
        this.fansCreateTitle = (TextView) bindings[16];
        this.fansCreateIcon = (ImageView) bindings[15];
        this.footballGameTitle = (TextView) bindings[12];
        this.footballGameIcon = (ImageView) bindings[11];
        this.horseGameTitle = (TextView) bindings[14];
        this.horseGameIcon = (ImageView) bindings[13];
        this.layoutCode5 = (RelativeLayout) bindings[6];
        this.layoutCode5.setTag(null);
        this.layoutCode3 = (RelativeLayout) bindings[4];
        this.layoutCode3.setTag(null);
        this.layoutCode4 = (RelativeLayout) bindings[5];
        this.layoutCode4.setTag(null);
        this.layoutCode1 = (RelativeLayout) bindings[2];
        this.layoutCode1.setTag(null);
        this.layoutCode2 = (RelativeLayout) bindings[3];
        this.layoutCode2.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.stepForWinTitle = (TextView) bindings[8];
        this.stepForWinIcon = (ImageView) bindings[7];
        this.treasureTitle = (TextView) bindings[10];
        this.treasureIcon = (ImageView) bindings[9];
        setRootTag(root);
        // Sets bit 2 and schedules the first pass, so the description and visibilities are applied
        // even if setGuessInfo is never called.
        invalidateAll();
    }

    @NonNull
    public static FragmentSportsGuessingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root whose tag equals this layout's tag string is accepted; any other tag,
        // including null, ends in the RuntimeException below.
        if ("layout/fragment_sports_guessing_0".equals(view.getTag())) {
            return new FragmentSportsGuessingBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void setGuessInfo(@Nullable SportGuessInfoData.GuessInfoBean guessInfo) {
        // The field is written before the dirty bit is set, so the pass triggered below sees the
        // new value.
        this.guessInfo = guessInfo;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Notifies property observers under id 11, the same id setVariable accepts for this value.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        // Any other id returns false; a non-null value of another type fails the cast with a
        // ClassCastException, while null passes.
        if (11 == variableId) {
            setGuessInfo((SportGuessInfoData.GuessInfoBean) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means a setter call during this pass marks a
            // fresh bit and causes another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String guessInfoCode;
        int layoutCode1VISIBLEGONE = 0;
        boolean containStr1 = false;
        int layoutCode5VISIBLEGONE = 0;
        boolean containStr5 = false;
        int layoutCode4VISIBLEGONE = 0;
        boolean containStr4 = false;
        int layoutCode3VISIBLEGONE = 0;
        boolean containStr3 = false;
        int layoutCode2VISIBLEGONE = 0;
        boolean containStr2 = false;
        String guessInfoActivityDescription = null;
        SportGuessInfoData.GuessInfoBean guessInfo = this.guessInfo;
        // True when bit 1 (new guessInfo) or bit 2 (full invalidation) is set.
        if ((dirtyFlags & 3) != 0) {
            if (guessInfo != null) {
                guessInfoActivityDescription = guessInfo.getActivityDescription();
                guessInfoCode = guessInfo.getCode();
            } else {
                guessInfoCode = null;
            }
            // each entry is shown only when the code contains its number
            if (guessInfoCode != null) {
                // contains matches anywhere in the string, so code "135" shows rows 1, 3 and 5 and
                // hides rows 2 and 4; a null code leaves all five false, so every row is hidden.
                containStr1 = guessInfoCode.contains("1");
                containStr5 = guessInfoCode.contains("5");
                containStr4 = guessInfoCode.contains("4");
                containStr3 = guessInfoCode.contains("3");
                containStr2 = guessInfoCode.contains("2");
            }
            if ((dirtyFlags & 3) != 0) {
                if (containStr1) {
                    dirtyFlags |= 128;
                } else {
                    dirtyFlags |= 64;
                }
            }
            if ((dirtyFlags & 3) != 0) {
                if (containStr5) {
                    dirtyFlags |= 512;
                } else {
                    dirtyFlags |= 256;
                }
            }
            if ((dirtyFlags & 3) != 0) {
                if (containStr4) {
                    dirtyFlags |= 32;
                } else {
                    dirtyFlags |= 16;
                }
            }
            if ((dirtyFlags & 3) != 0) {
                if (containStr3) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }
            if ((dirtyFlags & 3) != 0) {
                if (containStr2) {
                    dirtyFlags |= 2048;
                } else {
                    dirtyFlags |= 1024;
                }
            }
            // GONE removes the row from layout entirely rather than just hiding it, so visible
            // rows close up the space.
            layoutCode1VISIBLEGONE = containStr1 ? View.VISIBLE : View.GONE;
            layoutCode5VISIBLEGONE = containStr5 ? View.VISIBLE : View.GONE;
            layoutCode4VISIBLEGONE = containStr4 ? View.VISIBLE : View.GONE;
            layoutCode3VISIBLEGONE = containStr3 ? View.VISIBLE : View.GONE;
            layoutCode2VISIBLEGONE = containStr2 ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 3) != 0) {
            // The adapter only calls setText when the new text differs from what the view already
            // shows.
            TextViewBindingAdapter.setText(this.tvActivityDescription, guessInfoActivityDescription);
            this.layoutCode5.setVisibility(layoutCode5VISIBLEGONE);
            this.layoutCode3.setVisibility(layoutCode3VISIBLEGONE);
            this.layoutCode4.setVisibility(layoutCode4VISIBLEGONE);
            this.layoutCode1.setVisibility(layoutCode1VISIBLEGONE);
            this.layoutCode2.setVisibility(layoutCode2VISIBLEGONE);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than OR-ing them, so a pending bit 1 is dropped; bit 2
            // alone still passes the mask 3 and re-reads guessInfo.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending stays true until executeBindings zeroes the flags.
        boolean pending = true;
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                pending = false;
            }
        }
        return pending;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }
}
