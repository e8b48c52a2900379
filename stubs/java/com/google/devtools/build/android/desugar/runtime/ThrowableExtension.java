// Stand-in for the desugar runtime ThrowableExtension (tool-synthesized, no artifact): only the members the app calls.
package com.google.devtools.build.android.desugar.runtime;

/**
 * Left in the code by the desugar tool; on Android the platform Throwable already does this.
 */
public final class ThrowableExtension {

    private ThrowableExtension() {
    }

    public static void printStackTrace(Throwable throwable) {
        throwable.printStackTrace();
    }
}
