/*
 * Wraps an inflated fragment_livegamehorse view tree and exposes its sixteen id'd views as typed
 * final fields. The constructor maps the tree once into a 17-slot array, casts each slot, clears
 * the root's marker tag and marks the binding dirty. bind is the checked way to build a binding
 * for an existing root. No expressions are bound, so the dirty flag, guarded by the instance lock,
 * only records whether executeBindings has run since the last invalidateAll.
 */
package com.sylevo.caibo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylevo.caibo.R;

/**
 * Binds the fragment_livegamehorse layout: the live-room H5 game: intro with rank tabs and web
 * view, the game and page web views, loading text, close button and the collapsed timer. It has no
 * variables.
 */
public class FragmentLiveGameHorseBinding extends ViewDataBinding {

    /**
     * Null means mapBindings walks the tree without any included sub-layouts.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    /**
     * Slots 1 to 9 hold the intro views, 10 and 11 the page and game web views, and 12 to 16 the
     * loading text and bottom controls.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0 is the root; every other view is found by its id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bg_image, 1);
        sViewsWithIds.put(R.id.game_info_layout, 2);
        sViewsWithIds.put(R.id.title_image, 3);
        sViewsWithIds.put(R.id.icon_image, 4);
        sViewsWithIds.put(R.id.enter_view, 5);
        // The three rank buttons take consecutive slots 6 to 8, right before rank_web_view in slot
        // 9.
        sViewsWithIds.put(R.id.rank_button1, 6);
        sViewsWithIds.put(R.id.rank_button2, 7);
        sViewsWithIds.put(R.id.rank_button3, 8);
        sViewsWithIds.put(R.id.rank_web_view, 9);
        sViewsWithIds.put(R.id.page_web_view, 10);
        sViewsWithIds.put(R.id.game_web_view, 11);
        sViewsWithIds.put(R.id.loading_view, 12);
        sViewsWithIds.put(R.id.bottom_layout, 13);
        sViewsWithIds.put(R.id.close_button, 14);
        sViewsWithIds.put(R.id.collapsed_view, 15);
        sViewsWithIds.put(R.id.cover_view, 16);
    }

    // views
    @NonNull
    public final ImageView bgImage;
    @NonNull
    public final RelativeLayout bottomLayout;
    @NonNull
    public final ImageView closeButton;
    /**
     * Typed as Chronometer, so the layout must declare that class or a subclass for the
     * constructor's cast to succeed.
     */
    @NonNull
    public final Chronometer collapsedView;
    /**
     * Declared as plain View, so the cover casts without error whatever view class the layout
     * uses.
     */
    @NonNull
    public final View coverView;
    @NonNull
    public final TextView enterView;
    @NonNull
    public final LinearLayout gameInfoLayout;
    @NonNull
    public final WebView gameWebView;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView loadingView;
    @NonNull
    public final WebView pageWebView;
    @NonNull
    public final TextView rankButton1;
    @NonNull
    public final TextView rankButton2;
    @NonNull
    public final TextView rankButton3;
    @NonNull
    public final WebView rankWebView;
    @NonNull
    public final ImageView titleImage;
    @NonNull
    private final RelativeLayout mboundView0;
    // variables

    public FragmentLiveGameHorseBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable fields are registered, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        // 17 is one past slot 16, cover_view; every slot in sViewsWithIds must stay below this
        // size.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.bgImage = (ImageView) bindings[1];
        this.bottomLayout = (RelativeLayout) bindings[13];
        this.closeButton = (ImageView) bindings[14];
        this.collapsedView = (Chronometer) bindings[15];
        this.coverView = (View) bindings[16];
        this.enterView = (TextView) bindings[5];
        this.gameInfoLayout = (LinearLayout) bindings[2];
        this.gameWebView = (WebView) bindings[11];
        this.iconImage = (ImageView) bindings[4];
        this.loadingView = (TextView) bindings[12];
        this.pageWebView = (WebView) bindings[10];
        this.rankButton1 = (TextView) bindings[6];
        this.rankButton2 = (TextView) bindings[7];
        this.rankButton3 = (TextView) bindings[8];
        this.rankWebView = (WebView) bindings[9];
        this.titleImage = (ImageView) bindings[3];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Removes the marker tag that bind checks.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static FragmentLiveGameHorseBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag fails the equals check and throws, and so does the marker of any other
        // layout.
        if (!"layout/fragment_livegamehorse_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentLiveGameHorseBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the initial all-ones value with a single bit; both values count as
            // pending.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // For example, right after the constructor the flag is 1, so this returns true; after
            // executeBindings it is 0 and this returns false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variableId, including an unknown one, is reported as accepted.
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
        synchronized (this) {
            // Copy and reset happen under the same lock that invalidateAll uses, so an
            // invalidation arriving after the reset sets the flag again instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Nothing is bound from the layout; the screen sets these views itself.
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
