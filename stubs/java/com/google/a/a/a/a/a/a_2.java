// Stand-in for the obfuscated copy of the desugar runtime ThrowableExtension, as the app names it
// (com.google.a.a.a.a.a.a_2.b(Throwable)): only the members the app calls.
package com.google.a.a.a.a.a;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

public final class a_2 {

    private a_2() {
    }

    /** printStackTrace(Throwable) */
    public static void b(Throwable throwable) {
        ThrowableExtension.printStackTrace(throwable);
    }
}
