/*
 * Caches findViewById results per id in a SparseArray stored as the view's tag, so repeated
 * lookups on a reused row skip the tree search. The view's tag must be unused or already hold this
 * SparseArray, or the cast throws. A lookup that returned null is retried on the next call.
 */
package com.pridavio.expert.recommend.app.util;

import android.util.SparseArray;
import android.view.View;

public class ViewCache {

    @SuppressWarnings("unchecked")
    public static <T extends View> T findViewCached(View view, int id) {
        SparseArray<View> viewCache = (SparseArray<View>) view.getTag();
        if (viewCache == null) {
            viewCache = new SparseArray<View>();
            view.setTag(viewCache);
        }
        View target = viewCache.get(id);
        if (target == null) {
            target = view.findViewById(id);
            viewCache.put(id, target);
        }
        return (T) target;
    }
}
