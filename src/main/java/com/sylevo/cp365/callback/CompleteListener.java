/*
 * Single no-argument callback, signalled through onComplete.
 */
package com.sylevo.cp365.callback;

public interface CompleteListener {

    void onComplete();
}
