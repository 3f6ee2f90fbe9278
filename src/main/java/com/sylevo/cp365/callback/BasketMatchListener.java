/*
 * Callback that receives the ScoreliveBasketMatch that was selected.
 */
package com.sylevo.cp365.callback;

import com.sylevo.cp365.caibodata.ScoreliveBasketMatch;

public interface BasketMatchListener {
    void onMatchSelected(ScoreliveBasketMatch match);
}
