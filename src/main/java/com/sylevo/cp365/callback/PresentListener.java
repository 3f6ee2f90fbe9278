/*
 * Callback that receives the PresentBean that was selected.
 */
package com.sylevo.cp365.callback;

import com.sylevo.cp365.caibodata.PresentBean;

public interface PresentListener {

    void onPresentSelected(PresentBean bean);

}
