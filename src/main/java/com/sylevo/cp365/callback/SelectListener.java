/*
 * Single no-argument callback, invoked through onSelected.
 */
package com.sylevo.cp365.callback;

public interface SelectListener {

    void onSelected();
}
