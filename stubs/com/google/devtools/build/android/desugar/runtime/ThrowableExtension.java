/*
 * Stand-in for desugar's runtime ThrowableExtension (added by the Android build's desugaring, not
 * served as a library): only the member the app calls.
 */
package com.google.devtools.build.android.desugar.runtime;

public final class ThrowableExtension {

    private ThrowableExtension() {
    }

    public static void printStackTrace(Throwable throwable) {
        throwable.printStackTrace();
    }
}
