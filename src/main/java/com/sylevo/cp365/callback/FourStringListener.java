/*
 * Callback that passes four strings: tag, mixid, issue and mergetype.
 */
package com.sylevo.cp365.callback;

public interface FourStringListener {
    void onActionSelected(String tag, String mixid, String issue, String mergetype);
}
