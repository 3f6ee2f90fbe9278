/*
 * Callback that passes a View together with an int position.
 */
package com.sylevo.cp365.callback;

import android.view.View;

public interface ViewPositionListener {

    void onViewPosition(View view, int position);
}
