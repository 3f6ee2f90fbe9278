/*
 * Callback that takes two strings, named selected and disabled.
 */
package com.sylevo.cp365.callback;

public interface StringPairListener {

    void onPairSelected(String selected, String disabled);
}
