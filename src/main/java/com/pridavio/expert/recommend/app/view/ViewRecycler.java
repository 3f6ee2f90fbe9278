/*
 * Keeps detached item views for reuse, with one position-keyed SparseArray per view type.
 * setViewTypeCount must be called first, since it creates those arrays. scrapActiveViews and
 * addScrapView fill them, and getScrapView takes views back out, preferring the view last stored
 * at the requested position.
 */
package com.pridavio.expert.recommend.app.view;

import android.annotation.SuppressLint;
import android.os.Build;
import android.util.SparseArray;
import android.view.View;

public class ViewRecycler {

    /**
     * Indexed by view type; each array maps a position to the view last stored there.
     */
    private SparseArray<View>[] scrapViews;
    private int viewTypeCount;
    /**
     * Alias of the type-0 scrap, used when there is a single view type.
     */
    private SparseArray<View> currentScrapViews;
    private View[] activeViews = new View[0];
    private int[] activeViewTypes = new int[0];

    /**
     * Removes and returns the view stored under the exact position. If there is none, it falls
     * back to the entry with the highest key, and it returns null when the array is empty.
     */
    static View retrieveFromScrap(SparseArray<View> scrapViews, int position) {
        int size = scrapViews.size();
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                int fromPosition = scrapViews.keyAt(i);
                View view = scrapViews.get(fromPosition);
                if (fromPosition == position) {
                    scrapViews.remove(fromPosition);
                    return view;
                }
            }
            int index = size - 1;
            View r = scrapViews.valueAt(index);
            scrapViews.remove(scrapViews.keyAt(index));
            return r;
        } else {
            return null;
        }
    }

    /**
     * Caps each type's scrap at the number of active view slots, dropping the highest positions
     * first: with 5 scraps and 3 slots, the entries at indices 4 and 3 go.
     */
    private void trimScrapViews() {
       
        int activeViews = this.activeViews.length;
       
        final int typeCount = viewTypeCount;
        final SparseArray<View>[] scrapViews = this.scrapViews;
        for (int i = 0; i < typeCount; ++i) {
            final SparseArray<View> scrap = scrapViews[i];
            final int scrapCount = scrap.size();
            final int excess = scrapCount - activeViews;
            int last = scrapCount - 1;
            for (int j = 0; j < excess; j++) {
                scrap.remove(scrap.keyAt(last--));
            }
        }
    }

    public View getScrapView(int position, int type) {
        if (viewTypeCount == 1) {
            return retrieveFromScrap(currentScrapViews, position);
        } else {
            // A type outside the range yields null rather than an index error.
            return (type >= 0 && type < scrapViews.length) ? retrieveFromScrap(scrapViews[type], position) : null;
        }
    }

    @SuppressLint({"NewApi"})
    public void scrapActiveViews() {
        final View[] activeViews = this.activeViews;
        final int[] activeViewTypes = this.activeViewTypes;
        final boolean multipleScraps = viewTypeCount > 1;

        SparseArray<View> scrapViews = currentScrapViews;
        SparseArray<View> targetScrap = null;
        // Each non-null active view is moved into scrap under its slot index, and its slot is
        // cleared with type -1. Views whose type is not scrappable are dropped.
        for (int i = activeViews.length - 1; i >= 0; i--) {
            final View victim = activeViews[i];
            if (victim != null) {
                
                int whichScrap = activeViewTypes[i];
                
                activeViews[i] = null;
                activeViewTypes[i] = -1;
                if (isViewTypeScrappable(whichScrap)) {
                   
                    if (multipleScraps) {
                        targetScrap = this.scrapViews[whichScrap];
                    } else {
                        targetScrap = scrapViews;
                    }

                    targetScrap.put(i, victim);
                    if (Build.VERSION.SDK_INT >= 14) {
                        victim.setAccessibilityDelegate(null);
                    }
                }
            }
        }
        trimScrapViews();
    }

    

    public void setViewTypeCount(int viewTypeCount) {
        // Replaces all scrap arrays with empty ones, so any views already kept are discarded.
        if (viewTypeCount < 1) {
            throw new IllegalArgumentException("Can't have a viewTypeCount < 1");
        }
        SparseArray<View>[] scrapViews = new SparseArray[viewTypeCount];
        for (int i = 0; i < viewTypeCount; i++) {
            scrapViews[i] = new SparseArray<>();
        }

        this.viewTypeCount = viewTypeCount;
        currentScrapViews = scrapViews[0];
        this.scrapViews = scrapViews;
    }

    
    @SuppressLint({"NewApi"})
    public void addScrapView(View scrap, int position, int viewType) {
       
        if (viewTypeCount == 1) {
            currentScrapViews.put(position, scrap);
        } else {
            // With several types, viewType is used as an index without a range check, and an
            // existing entry at the same position is replaced.
            scrapViews[viewType].put(position, scrap);
        }
        if (Build.VERSION.SDK_INT >= 14) {
            scrap.setAccessibilityDelegate(null);
        }

    }

    /**
     * Types below zero are never kept; subclasses can override this to exclude more.
     */
    protected boolean isViewTypeScrappable(int type) {
        return type >= 0;
    }
}
