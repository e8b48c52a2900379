// Stand-in for ByteDance AppLog (com.ss.android.common.d.b), not served by any registry: the
// obfuscated name of the register event the app calls; b is EventUtils.setRegister.
package com.ss.android.common.d;

import com.ss.android.common.lib.EventUtils;

public class b {
    public static void b(String method, boolean isSuccess) {
        EventUtils.setRegister(method, isSuccess);
    }
}
